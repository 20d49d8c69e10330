/*
 * Fills TestHeaderHolder's category text and chevron image fields from its row view; unbind
 * releases both references.
 */
package sydabex.id.app.co.sydabex.holder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class TestHeaderHolder_ViewBinding implements Unbinder {
  private TestHeaderHolder target;

  @UiThread
  public TestHeaderHolder_ViewBinding(TestHeaderHolder target, View source) {
    this.target = target;

    // Both lookups throw when the id is absent or the view is not the expected carbon widget
    // class.
    target.txtInfoCategory = Utils.findRequiredViewAsType(source, R.id.txt_info_category, "field 'txtInfoCategory'", TextView.class);
    target.imgInfoChevron = Utils.findRequiredViewAsType(source, R.id.img_info_chevron, "field 'imgInfoChevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestHeaderHolder target = this.target;
    // Since target is nulled on the first unbind, calling it again fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfoCategory = null;
    target.imgInfoChevron = null;
  }
}
