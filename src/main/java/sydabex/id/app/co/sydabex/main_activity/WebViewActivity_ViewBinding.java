/*
 * Connects a WebViewActivity's views to its fields and sends clicks on the back button to
 * didTapBack. The two-argument constructor looks up each id under the given root and fails if a
 * view is missing or of the wrong type. The one-argument form uses the activity's decor view as
 * that root. unbind nulls the fields, detaches the listener and may run only once.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View btnNavBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searching from the decor view reaches every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // The back button is fetched as a plain View so that the same object can both be cast into the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    btnNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because this activity's didTapBack takes a View parameter.
        target.didTapBack(p0);
      }
    });
    target.txtInfoCategory = Utils.findRequiredViewAsType(source, R.id.txt_info_category, "field 'txtInfoCategory'", TextView.class);
    target.txtInfoArticle = Utils.findRequiredViewAsType(source, R.id.txt_info_article, "field 'txtInfoArticle'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.webInfoContent = Utils.findRequiredViewAsType(source, R.id.web_info_content, "field 'webInfoContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // The target being null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavBack = null;
    target.txtInfoCategory = null;
    target.txtInfoArticle = null;
    target.actionBar = null;
    target.webInfoContent = null;

    // Detaching the listener drops its reference to the activity together with the field.
    btnNavBackView.setOnClickListener(null);
    btnNavBackView = null;
  }
}
