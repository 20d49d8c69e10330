package sydabex.id.app.co.sydabex.holder;

import carbon.widget.ImageView;
import carbon.widget.TextView;

/**
 * Target of the checked-in TestHeaderHolder_ViewBinding; nothing creates it.
 */
public class TestHeaderHolder {
    TextView txtInfoCategory;
    ImageView imgInfoChevron;
}
