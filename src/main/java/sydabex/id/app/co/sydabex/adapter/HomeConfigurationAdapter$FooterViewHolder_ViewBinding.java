/*
 * Fills a FooterViewHolder's article text view from the row view by id and nulls it again on
 * unbind. Unbinding the same instance twice throws, because the first call clears the target.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class HomeConfigurationAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private HomeConfigurationAdapter.FooterViewHolder target;

  @UiThread
  public HomeConfigurationAdapter$FooterViewHolder_ViewBinding(
      HomeConfigurationAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched widget type raises an error that names this field.
    target.txtInfoArticle = Utils.findRequiredViewAsType(source, R.id.txt_info_article, "field 'txtInfoArticle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeConfigurationAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfoArticle = null;
  }
}
