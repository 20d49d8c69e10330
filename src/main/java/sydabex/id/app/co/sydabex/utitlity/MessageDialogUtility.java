package sydabex.id.app.co.sydabex.utitlity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import sydabex.id.app.co.sydabex.R;

/**
 * A titled message with one OK button. OK opens purposeActivity when one is given and, when flag
 * is set, finishes the activity.
 */
public class MessageDialogUtility {

    String message;
    String title;
    Context context;
    Activity activity;
    Class purposeActivity;
    boolean flag;

    public MessageDialogUtility(String message, String title, Context context, Activity activity, Class purposeActivity, boolean flag) {
        this.message = message;
        this.title = title;
        this.context = context;
        this.activity = activity;
        this.purposeActivity = purposeActivity;
        this.flag = flag;
    }

    /**
     * The dialog is built on the activity: the context is often the application context, which
     * cannot show a window.
     */
    public void showConfirmMessageDialog() {
        new MaterialDialog.Builder(activity)
                .title(title)
                .iconRes(R.mipmap.ic_launcher)
                .limitIconToDefaultSize()
                .content(message)
                .positiveText("OK")
                .onPositive((dialog, which) -> {
                    if (purposeActivity != null) {
                        activity.startActivity(new Intent(activity, purposeActivity));
                    }
                    if (flag) {
                        activity.finish();
                    }
                })
                .show();
    }
}
