/*
 * Connects ActivitySignUp's annotated fields and click methods to views in its layout. The
 * constructor looks up each id under the source view, casts it to the field's type and assigns it
 * to the target. It keeps the four clickable views in its own fields, and unbind later uses them
 * to detach their listeners after nulling every target field. Binding happens once per instance,
 * and unbind may be called only once.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ActivitySignUp_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private ActivitySignUp target;

  /**
   * Holds the back button so unbind can detach its listener; the next three view fields do the
   * same for the login, Facebook and sign-up buttons.
   */
  private View view2131296416;

  private View view2131296409;

  private View view2131296400;

  private View view2131296446;

  @UiThread
  public ActivitySignUp_ViewBinding(ActivitySignUp target) {
    // With only the activity given, lookups start at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignUp_ViewBinding(final ActivitySignUp target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    view2131296416 = view;
    // The debouncing listener ignores clicks that follow too closely on one just handled, so a
    // quick double tap calls didTapBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapBack();
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", TextView.class);
    target.fieldEmailUsername = Utils.findRequiredViewAsType(source, R.id.field_email_username, "field 'fieldEmailUsername'", EditText.class);
    target.boxEmail = Utils.findRequiredViewAsType(source, R.id.box_email, "field 'boxEmail'", LinearLayout.class);
    target.fieldPhoneNumber = Utils.findRequiredViewAsType(source, R.id.field_phone_number, "field 'fieldPhoneNumber'", EditText.class);
    target.boxPhoneNumber = Utils.findRequiredViewAsType(source, R.id.box_phone_number, "field 'boxPhoneNumber'", LinearLayout.class);
    target.fieldPassword = Utils.findRequiredViewAsType(source, R.id.field_password, "field 'fieldPassword'", EditText.class);
    target.boxPassword = Utils.findRequiredViewAsType(source, R.id.box_password, "field 'boxPassword'", LinearLayout.class);
    target.fieldRepeatPassword = Utils.findRequiredViewAsType(source, R.id.field_repeat_password, "field 'fieldRepeatPassword'", EditText.class);
    target.boxRepeatPassword = Utils.findRequiredViewAsType(source, R.id.box_repeat_password, "field 'boxRepeatPassword'", LinearLayout.class);
    target.scrim = Utils.findRequiredViewAsType(source, R.id.scrim, "field 'scrim'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_login, "field 'btnGotoLogin' and method 'didTapLogin'");
    target.btnGotoLogin = Utils.castView(view, R.id.btn_goto_login, "field 'btnGotoLogin'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapLogin();
      }
    });
    // Bound only as a field; no click handler is attached to this button.
    target.btnGotoSignupStore = Utils.findRequiredViewAsType(source, R.id.btn_goto_signup_store, "field 'btnGotoSignupStore'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'didTapLoginFB'");
    target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapLoginFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'didTapSubmit'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapSubmit();
      }
    });
    target.scrimBox = Utils.findRequiredViewAsType(source, R.id.scrim_box, "field 'scrimBox'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySignUp target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavBack = null;
    target.actionBar = null;
    target.loginTitle = null;
    target.fieldEmailUsername = null;
    target.boxEmail = null;
    target.fieldPhoneNumber = null;
    target.boxPhoneNumber = null;
    target.fieldPassword = null;
    target.boxPassword = null;
    target.fieldRepeatPassword = null;
    target.boxRepeatPassword = null;
    target.scrim = null;
    target.btnGotoLogin = null;
    target.btnGotoSignupStore = null;
    target.btnFacebook = null;
    target.btnSignUp = null;
    target.scrimBox = null;

    // Detaching the listeners drops the anonymous classes that reference the activity, so views
    // that stay alive no longer hold it.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
