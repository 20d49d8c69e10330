/*
 * Connects ActivityOrderStepPersonal's view fields to the layout and routes taps on the back and
 * continue buttons to didTapBack and didContinue. The constructor looks each id up in the given
 * view tree and assigns the result straight into the activity's fields. It keeps the two clickable
 * views so unbind can later detach their listeners. unbind reverses all this and can run only once
 * per binding.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.EditText;

import sydabex.id.app.co.sydabex.R;

public class ActivityOrderStepPersonal_ViewBinding implements Unbinder {
  private ActivityOrderStepPersonal target;

  private View btnNavBackView;

  private View btnContinueView;

  @UiThread
  public ActivityOrderStepPersonal_ViewBinding(ActivityOrderStepPersonal target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderStepPersonal_ViewBinding(final ActivityOrderStepPersonal target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field for the error Butter Knife raises when the id is absent or
    // the view has another type, so binding fails at once rather than leaving a null field.
    target.fieldFullName = Utils.findRequiredViewAsType(source, R.id.field_full_name, "field 'fieldFullName'", EditText.class);
    target.fieldEmail = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'fieldEmail'", EditText.class);
    target.fieldPhoneNumber = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'fieldPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    btnNavBackView = view;
    // DebouncingOnClickListener ignores extra taps that arrive before the first has been handled,
    // so a quick double tap on continue does not call didContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapBack(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'didContinue'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didContinue(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderStepPersonal target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldFullName = null;
    target.fieldEmail = null;
    target.fieldPhoneNumber = null;
    target.btnNavBack = null;
    target.actionBar = null;
    target.btnContinue = null;

    btnNavBackView.setOnClickListener(null);
    btnNavBackView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
