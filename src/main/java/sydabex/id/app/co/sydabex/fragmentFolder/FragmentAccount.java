/*
 * Shows a logged-in shopper's account screen. onCreateView reads the first DataUser from the
 * default Realm, fills name, email and picture when one exists, and wires three buttons. Two
 * buttons open settings activities; the third logs out. Logout clears the token through
 * UserHelper, opens SplashActivity, which picks the next screen from what is still stored, and
 * finishes this activity.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.realm.Realm;
import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.helperPackage.UserHelper;
import sydabex.id.app.co.sydabex.main_activity.ActivitySettingProfile;
import sydabex.id.app.co.sydabex.main_activity.ActivityUbahPassword;
import sydabex.id.app.co.sydabex.main_activity.SplashActivity;
import sydabex.id.app.co.sydabex.modelData.DataUser;

/**
 * Account tab of a logged-in shopper: the stored profile, its settings screens and logout.
 */
public class FragmentAccount extends Fragment {

    public FragmentAccount() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pp_fragment_account, container, false);
        // With no stored user the three views keep their layout defaults, but the buttons are
        // still wired.
        DataUser dataUser = Realm.getDefaultInstance().where(DataUser.class).findFirst();
        if (dataUser != null) {
            ((TextView) view.findViewById(R.id.account_name)).setText(dataUser.getName());
            ((TextView) view.findViewById(R.id.account_email)).setText(dataUser.getEmail());
            // DiskCacheStrategy.ALL keeps both the downloaded picture and its resized form on
            // disk, so the picture reappears without a new download.
            Glide.with(getContext()).load(dataUser.getImage_url())
                    .thumbnail(0.5f)
                    .crossFade()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) view.findViewById(R.id.account_pic));
        }
        view.findViewById(R.id.btn_setting_profile).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), ActivitySettingProfile.class)));
        view.findViewById(R.id.btn_change_password).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), ActivityUbahPassword.class)));
        view.findViewById(R.id.btn_logout).setOnClickListener(v -> didTapLogout());
        return view;
    }

    /**
     * As on the store side: the stored user and token go, and the app starts again from the splash
     * screen.
     */
    public void didTapLogout() {
        // Runs before SplashActivity starts, so whatever it clears is already gone when the splash
        // screen reads the stored user.
        new UserHelper(getContext()).removeAcessToken();
        getActivity().startActivity(new Intent(getContext(), SplashActivity.class));
        // Finishing removes this screen, so Back from the splash flow does not return to the
        // logged-out account view.
        getActivity().finish();
    }
}
