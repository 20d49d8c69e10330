/*
 * Connects Activity_order_step_three's send and back buttons to its fields and to didTapSend and
 * didTapBack. The constructor looks each view up under the given root, failing if an id is
 * missing, and installs debounced click listeners. unbind later nulls the fields and removes the
 * listeners.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;

import sydabex.id.app.co.sydabex.R;

public class Activity_order_step_three_ViewBinding implements Unbinder {
  private Activity_order_step_three target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296444;

  private View view2131296416;

  public Activity_order_step_three_ViewBinding(Activity_order_step_three target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_order_step_three_ViewBinding(final Activity_order_step_three target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_send_order, "field 'btnSendOrder' and method 'didTapSend'");
    target.btnSendOrder = Utils.castView(view, R.id.btn_send_order, "field 'btnSendOrder'", Button.class);
    view2131296444 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap sends the order once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapBack();
      }
    });
  }

  @Override
  public void unbind() {
    Activity_order_step_three target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSendOrder = null;
    target.btnNavBack = null;

    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
