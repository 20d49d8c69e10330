/*
 * Shows the stored user's name, email and picture on a profile screen. onCreate reads the first
 * DataUser from the default Realm, fills the name field, shows the email without letting it take
 * focus, and loads the picture with Glide. Button taps reach the no-argument handlers below
 * through ActivitySettingProfile_ViewBinding.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.realm.Realm;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.modelData.DataUser;

public class ActivitySettingProfile extends AppCompatActivity {

    @BindView(R.id.account_pic) ImageView accountPic;
    @BindView(R.id.field_username) EditText fieldUsername;
    @BindView(R.id.box_name) LinearLayout boxName;
    @BindView(R.id.field_email) EditText fieldEmail;
    @BindView(R.id.box_email) LinearLayout boxEmail;
    @BindView(R.id.btn_save_profile) Button btnSaveProfile;
    @BindView(R.id.btn_nav_back) AppCompatImageButton btnNavBack;
    @BindView(R.id.action_bar) AppBarLayout actionBar;
    @BindView(R.id.btn_edit_account_pic)
    AppCompatImageButton btnEditAccountPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_setting_profile);
        ButterKnife.bind(this);
        Realm realm = Realm.getDefaultInstance();
        DataUser user = realm.where(DataUser.class).findFirst();
        fieldUsername.setText(user.getName());
        fieldEmail.setText(user.getEmail());
        fieldEmail.setFocusable(false);
        // Glide first shows a half-size thumbnail while the full image loads, and it caches both
        // the source and the resized images on disk. dontAnimate comes after crossFade, so no fade
        // is played.
        Glide.with(ActivitySettingProfile.this)
                .load(user.getImage_url())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(accountPic);
    }

    public void didTapTakePicture() {
    }

    /**
     * Takes no View argument because the binding calls it without one, unlike the other
     * activities' didTapBack(View).
     */
    public void didTapBack() {
        onBackPressed();
    }

    public void didTapSaveProfile() {
    }
}
