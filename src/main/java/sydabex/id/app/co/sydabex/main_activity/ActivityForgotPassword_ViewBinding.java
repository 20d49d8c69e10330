/*
 * Connects ActivityForgotPassword's seven view fields to its layout and routes the submit and back
 * buttons to didTapForgot and didTapBack through debouncing listeners. Built with only an
 * activity, it searches from the window's decor view. Each required lookup throws when a view is
 * absent or of another type. unbind nulls the fields, removes both listeners and may run only
 * once.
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
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ActivityForgotPassword_ViewBinding implements Unbinder {
    private ActivityForgotPassword target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131296449;
    private View view2131296416;

    @UiThread
    public ActivityForgotPassword_ViewBinding(ActivityForgotPassword activity) {
        // The decor view covers the whole window, so setContentView must run before this.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ActivityForgotPassword_ViewBinding(final ActivityForgotPassword target, View source) {
        this.target = target;

        View view;
        target.forgotTitle = Utils.findRequiredViewAsType(source, R.id.forgot_title, "field 'forgotTitle'", TextView.class);
        target.forgotSubtitle = Utils.findRequiredViewAsType(source, R.id.forgot_subtitle, "field 'forgotSubtitle'", TextView.class);
        target.fieldEmailUsername = Utils.findRequiredViewAsType(source, R.id.field_email_username, "field 'fieldEmailUsername'", EditText.class);
        target.boxEmail = Utils.findRequiredViewAsType(source, R.id.box_email, "field 'boxEmail'", LinearLayout.class);
        // The quoted text names the field and its click method for the error thrown when
        // btn_submit is absent.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'didTapForgot'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296449 = view;
        // A double tap on submit calls didTapForgot once, because the debouncing listener drops a
        // click arriving before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTapForgot();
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
        ActivityForgotPassword target = this.target;
        // A second call throws, since the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgotTitle = null;
        target.forgotSubtitle = null;
        target.fieldEmailUsername = null;
        target.boxEmail = null;
        target.btnSubmit = null;
        target.btnNavBack = null;
        target.actionBar = null;

        // Removing the listeners drops their references to the activity's methods.
        view2131296449.setOnClickListener(null);
        view2131296449 = null;
        view2131296416.setOnClickListener(null);
        view2131296416 = null;
    }
}
