/*
 * Connects ActivityUbahPassword's fields, save button and back button to views under the source
 * view. It keeps the two clickable views so that unbind can detach their listeners after nulling
 * the target's fields; unbind may run only once.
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
import carbon.widget.LinearLayout;

import sydabex.id.app.co.sydabex.R;

public class ActivityUbahPassword_ViewBinding implements Unbinder {
  private ActivityUbahPassword target;

  /**
   * Holds the save button for unbind; view2131296416 holds the back button.
   */
  private View view2131296438;

  private View view2131296416;

  @UiThread
  public ActivityUbahPassword_ViewBinding(ActivityUbahPassword target) {
    // With only the activity given, lookups start at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUbahPassword_ViewBinding(final ActivityUbahPassword target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is absent from the layout; the string names the field in that error.
    target.fieldCurrentPassword = Utils.findRequiredViewAsType(source, R.id.field_current_password, "field 'fieldCurrentPassword'", EditText.class);
    target.fieldNewPassword = Utils.findRequiredViewAsType(source, R.id.field_new_password, "field 'fieldNewPassword'", EditText.class);
    target.fieldRepeatNewPassword = Utils.findRequiredViewAsType(source, R.id.field_repeat_new_password, "field 'fieldRepeatNewPassword'", EditText.class);
    target.boxName = Utils.findRequiredViewAsType(source, R.id.box_name, "field 'boxName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_password, "field 'btnSavePassword' and method 'didTapSavePassword'");
    target.btnSavePassword = Utils.castView(view, R.id.btn_save_password, "field 'btnSavePassword'", Button.class);
    view2131296438 = view;
    // Clicks that follow too closely on one just handled are ignored, so a double tap calls
    // didTapSavePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapSavePassword();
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
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUbahPassword target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldCurrentPassword = null;
    target.fieldNewPassword = null;
    target.fieldRepeatNewPassword = null;
    target.boxName = null;
    target.btnSavePassword = null;
    target.btnNavBack = null;
    target.actionBar = null;

    // Detaching the listeners drops the references to the activity held by the anonymous listener
    // classes.
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
