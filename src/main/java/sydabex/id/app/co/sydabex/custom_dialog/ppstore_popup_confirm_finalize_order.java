/*
 * Centred confirmation dialog in which tapping either the yes or the no button closes it.
 */
package sydabex.id.app.co.sydabex.custom_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import carbon.widget.Button;
import carbon.widget.LinearLayout;

import sydabex.id.app.co.sydabex.R;

public class ppstore_popup_confirm_finalize_order extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public android.widget.Button yes, no;
    carbon.widget.Button btn_yes, btn_no;
    LinearLayout popView;
    public ppstore_popup_confirm_finalize_order(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppstore_popup_confirm_finalize_order);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // Centres the wrap-content window on the screen.
        getWindow().setGravity(Gravity.CENTER);
        btn_no = findViewById(R.id.btn_no);
        btn_yes = findViewById(R.id.btn_yes);
        // Only the two buttons get this listener, so onClick receives only their ids.
        btn_no.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no:
                dismiss();
                break;
            case R.id.btn_yes:
                dismiss();
                break;
            case R.id.popView:
                dismiss();
                break;
            default:
                break;
        }
        // Together with each branch above, this closes the dialog on every click of a registered
        // view.
        dismiss();
    }
}
