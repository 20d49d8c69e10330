/*
 * Connects ContentFooterHolder's label field to the row view with id txt_info_article, and clears
 * that reference again on unbind.
 */
package sydabex.id.app.co.sydabex.holder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ContentFooterHolder_ViewBinding implements Unbinder {
  private ContentFooterHolder target;

  @UiThread
  public ContentFooterHolder_ViewBinding(ContentFooterHolder target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a carbon TextView, so the layout and the field type
    // must agree.
    target.txtInfoArticle = Utils.findRequiredViewAsType(source, R.id.txt_info_article, "field 'txtInfoArticle'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentFooterHolder target = this.target;
    // Because target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfoArticle = null;
  }
}
