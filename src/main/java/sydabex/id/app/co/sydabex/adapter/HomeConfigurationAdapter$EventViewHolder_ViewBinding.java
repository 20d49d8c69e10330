/*
 * Fills an EventViewHolder's category text and chevron image from the row view by id, and nulls
 * both fields on unbind. Calling unbind a second time on the same instance throws, because the
 * target has already been cleared.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class HomeConfigurationAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private HomeConfigurationAdapter.EventViewHolder target;

  @UiThread
  public HomeConfigurationAdapter$EventViewHolder_ViewBinding(
      HomeConfigurationAdapter.EventViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks this id or holds another widget
    // type.
    target.txtInfoCategory = Utils.findRequiredViewAsType(source, R.id.txt_info_category, "field 'txtInfoCategory'", TextView.class);
    target.imgInfoChevron = Utils.findRequiredViewAsType(source, R.id.img_info_chevron, "field 'imgInfoChevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeConfigurationAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfoCategory = null;
    target.imgInfoChevron = null;
  }
}
