/*
 * Fills HeaderHomeHolder's category text and chevron image fields from its row view; unbind nulls
 * both, so the holder no longer refers to those views.
 */
package sydabex.id.app.co.sydabex.holder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class HeaderHomeHolder_ViewBinding implements Unbinder {
  private HeaderHomeHolder target;

  @UiThread
  public HeaderHomeHolder_ViewBinding(HeaderHomeHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found there is of
    // another type.
    target.txtInfoCategory = Utils.findRequiredViewAsType(source, R.id.txt_info_category, "field 'txtInfoCategory'", TextView.class);
    target.imgInfoChevron = Utils.findRequiredViewAsType(source, R.id.img_info_chevron, "field 'imgInfoChevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderHomeHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfoCategory = null;
    target.imgInfoChevron = null;
  }
}
