/*
 * Binds ActivitySettingProfile's picture, text fields, layout boxes and buttons to the layout. It
 * sends taps on the edit-picture, save and back buttons to didTapTakePicture, didTapSaveProfile
 * and didTapBack. The constructor assigns each looked-up view into the activity and holds on to
 * the three clickable views, since unbind must remove their listeners after the activity's fields
 * are cleared. A binding can be unbound once; after that target is null and a further unbind
 * throws.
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
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import sydabex.id.app.co.sydabex.R;

public class ActivitySettingProfile_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; null once unbound.
   */
  private ActivitySettingProfile target;

  private View btnEditAccountPicView;

  private View btnSaveProfileView;

  private View btnNavBackView;

  @UiThread
  public ActivitySettingProfile_ViewBinding(ActivitySettingProfile target) {
    // Delegates with the decor view as root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySettingProfile_ViewBinding(final ActivitySettingProfile target,
      View source) {
    this.target = target;

    View view;
    target.accountPic = Utils.findRequiredViewAsType(source, R.id.account_pic, "field 'accountPic'", ImageView.class);
    // findRequiredView is used instead of the typed lookup because the same View is needed both
    // for the cast field and for the listener. The cast then checks that it is an
    // AppCompatImageButton.
    view = Utils.findRequiredView(source, R.id.btn_edit_account_pic, "field 'btnEditAccountPic' and method 'didTapTakePicture'");
    target.btnEditAccountPic = Utils.castView(view, R.id.btn_edit_account_pic, "field 'btnEditAccountPic'", AppCompatImageButton.class);
    btnEditAccountPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers take no arguments, so the clicked view p0 is not passed on.
        target.didTapTakePicture();
      }
    });
    target.fieldUsername = Utils.findRequiredViewAsType(source, R.id.field_username, "field 'fieldUsername'", EditText.class);
    target.boxName = Utils.findRequiredViewAsType(source, R.id.box_name, "field 'boxName'", LinearLayout.class);
    target.fieldEmail = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'fieldEmail'", EditText.class);
    target.boxEmail = Utils.findRequiredViewAsType(source, R.id.box_email, "field 'boxEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_profile, "field 'btnSaveProfile' and method 'didTapSaveProfile'");
    target.btnSaveProfile = Utils.castView(view, R.id.btn_save_profile, "field 'btnSaveProfile'", Button.class);
    btnSaveProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapSaveProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    btnNavBackView = view;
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
    ActivitySettingProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. The listeners below are
    // removed too, since each captures target and would otherwise keep the activity reachable from
    // the views.
    target.accountPic = null;
    target.btnEditAccountPic = null;
    target.fieldUsername = null;
    target.boxName = null;
    target.fieldEmail = null;
    target.boxEmail = null;
    target.btnSaveProfile = null;
    target.btnNavBack = null;
    target.actionBar = null;

    btnEditAccountPicView.setOnClickListener(null);
    btnEditAccountPicView = null;
    btnSaveProfileView.setOnClickListener(null);
    btnSaveProfileView = null;
    btnNavBackView.setOnClickListener(null);
    btnNavBackView = null;
  }
}
