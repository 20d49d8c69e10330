/*
 * Attaches ActivityPaymentSnapJS's back button, app bar and WebView fields to the layout, sends
 * back-button taps to didTapBack, and undoes this in unbind. Only the back button gets a listener,
 * so it is the only view kept for unbind to detach.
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

import sydabex.id.app.co.sydabex.R;

public class ActivityPaymentSnapJS_ViewBinding implements Unbinder {
  private ActivityPaymentSnapJS target;

  private View btnNavBackView;

  @UiThread
  public ActivityPaymentSnapJS_ViewBinding(ActivityPaymentSnapJS target) {
    // Searches from the window's decor view, the root of the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPaymentSnapJS_ViewBinding(final ActivityPaymentSnapJS target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    btnNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapBack(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    // Throws if the layout has no webview of type WebView, so onCreate can use the field without a
    // null check.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPaymentSnapJS target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavBack = null;
    target.actionBar = null;
    target.webview = null;

    btnNavBackView.setOnClickListener(null);
    btnNavBackView = null;
  }
}
