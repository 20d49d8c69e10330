/*
 * Connects FragmentLogin's annotated fields and click handlers to the views of its inflated
 * layout. The constructor, run by ButterKnife.bind, looks up each id in the source view, stores it
 * into the fragment's field, and gives the four buttons listeners that call the matching didTap
 * method. unbind reverses all of this and may run only once.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

/**
 * Holds the fragment and each clickable view so unbind can later clear them.
 */
public class FragmentLogin_ViewBinding implements Unbinder {
  private FragmentLogin target;

  /**
   * Kept only so unbind can detach this button's click listener.
   */
  private View view2131296408;

  private View view2131296447;

  private View view2131296400;

  private View view2131296413;

  @UiThread
  public FragmentLogin_ViewBinding(final FragmentLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the layout lacks the id or the view
    // has another type, so a mismatched layout fails at bind time rather than at first use.
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", TextView.class);
    target.fieldEmailUsername = Utils.findRequiredViewAsType(source, R.id.field_email_username, "field 'fieldEmailUsername'", EditText.class);
    target.boxEmail = Utils.findRequiredViewAsType(source, R.id.box_email, "field 'boxEmail'", LinearLayout.class);
    target.fieldPassword = Utils.findRequiredViewAsType(source, R.id.field_password, "field 'fieldPassword'", EditText.class);
    target.boxPassword = Utils.findRequiredViewAsType(source, R.id.box_password, "field 'boxPassword'", LinearLayout.class);
    // For clickable views, lookup and cast are split so the raw View can both fill the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_forgot, "field 'btnForgot' and method 'didTapForgot'");
    target.btnForgot = Utils.castView(view, R.id.btn_forgot, "field 'btnForgot'", Button.class);
    view2131296408 = view;
    // The debouncing listener ignores a click that follows another before the main thread returns
    // to its queue, which filters double taps that would open two screens or send two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapForgot();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up_test, "field 'btnSignUpTest' and method 'didTapSignup'");
    target.btnSignUpTest = Utils.castView(view, R.id.btn_sign_up_test, "field 'btnSignUpTest'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapSignup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'didTapLoginFB'");
    target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapLoginFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'didTapLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLogin target = this.target;
    // A second call throws, so double unbinding shows up at once instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment itself lives on, for
    // example on the back stack.
    target.loginTitle = null;
    target.fieldEmailUsername = null;
    target.boxEmail = null;
    target.fieldPassword = null;
    target.boxPassword = null;
    target.btnForgot = null;
    target.btnSignUpTest = null;
    target.btnFacebook = null;
    target.btnLogin = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
