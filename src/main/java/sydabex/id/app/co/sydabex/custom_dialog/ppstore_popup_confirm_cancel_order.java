/*
 * Confirmation dialog for cancelling an order by transaction id. Tapping yes sends a reject
 * request through RejectOrderStoreController, and tapping no or the background view closes the
 * dialog.
 */
package sydabex.id.app.co.sydabex.custom_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import carbon.widget.Button;
import carbon.widget.LinearLayout;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.RejectOrderStoreController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;

public class ppstore_popup_confirm_cancel_order extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public android.widget.Button yes, no;
    carbon.widget.Button btn_yes, btn_no;
    LinearLayout popView;
    Context context;
    /**
     * Transaction id handed to doRejectTransaction when the user confirms.
     */
    String idTransactiom;

    public ppstore_popup_confirm_cancel_order(Context context, Activity activity, String idTransactiom) {
        super(activity);
        this.activity = activity;
        this.context = context;
        this.idTransactiom = idTransactiom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppstore_popup_confirm_cancel_order);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        btn_no = findViewById(R.id.btn_no);
        btn_yes = findViewById(R.id.btn_yes);
        popView = findViewById(R.id.popView);
        // Taps on the backdrop layout close the dialog, like the no button.
        popView.setOnClickListener(this);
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
                doReject();
                break;
            case R.id.popView:
                dismiss();
                break;
            default:
                break;
        }
        // Runs after every branch, so the dialog closes as soon as yes is tapped while the reject
        // request carries on, and the dismiss in doReject's success handler then has no further
        // effect.
        dismiss();
    }

    public void doReject() {
        // The request starts with the dialog's own context and the activity, and an error result
        // leaves the dialog's state unchanged.
        new RejectOrderStoreController(getContext(),activity)
                .doRejectTransaction(idTransactiom,
                        new LoginInterface() {
                            @Override
                            public void onSuccess(String response) {
                                dismiss();
                            }

                            @Override
                            public void onError(String result) {

                            }
                        });
    }
}
