/*
 * Group title row for the expandable home list: ButterKnife fills the two views when the holder is
 * built, and setGroupName copies the group's title into the text view.
 */
package sydabex.id.app.co.sydabex.holder;

import android.view.View;

import butterknife.ButterKnife;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * Title row of a home footer group ("Sydabex", "Beli", "Jual").
 */
public class HeaderHomeHolder extends GroupViewHolder {

    // Bound by HeaderHomeHolder_ViewBinding
    TextView txtInfoCategory;
    ImageView imgInfoChevron;

    public HeaderHomeHolder(View v) {
        super(v);
        // Must run in the constructor, because setGroupName uses txtInfoCategory, which is null
        // until it is bound.
        ButterKnife.bind(this, v);
    }

    public void setGroupName(ExpandableGroup group) {
        txtInfoCategory.setText(group.getTitle());
    }
}
