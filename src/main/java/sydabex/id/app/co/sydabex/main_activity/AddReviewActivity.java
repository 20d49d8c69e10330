/*
 * Lets the user rate and review a transaction. ButterKnife.bind attaches the views in onCreate,
 * and didTapReview first runs validate. It then sends the idtransaction extra, the rating and the
 * review text through AddReviewController. Success shows a thank-you dialog whose OK opens
 * MainActivity and finishes this screen; failure shows the returned message.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.widget.EditText;

import butterknife.ButterKnife;

import carbon.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import sydabex.id.app.co.sydabex.MainActivity;
import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.AddReviewController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

public class AddReviewActivity extends AppCompatActivity {

    AppCompatImageButton btnNavClose;
    AppCompatRatingBar ratingBar;
    EditText reviewText;
    Button btnSaveReview;
    AppBarLayout actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_add_review);
        ButterKnife.bind(this);


    }

    public void didTapBack() {
        onBackPressed();
    }

    public void didTapReview() {
        if (!validate()) {
            return;
        }
        new AddReviewController(getApplicationContext(), this)
                .dokonfirmasiandarating(getIntent().getStringExtra("idtransaction"),
                        String.valueOf(ratingBar.getRating()), reviewText.getText().toString(), new LoginInterface() {
                            @Override
                            public void onSuccess(String response) {

                                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddReviewActivity.this).title("Sydabex")
                                        .iconRes(R.drawable.bg_login).limitIconToDefaultSize()
                                        .content("Terimakasih review dan konfirmasi pengiriman anda")
                                        .positiveText("OK");

                                MaterialDialog dialog = builder.build();
                                dialog.show();
                                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        Intent intent = new Intent(AddReviewActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onError(String response) {

                                // The error dialog shows the response text exactly as the
                                // controller returns it.
                                new MessageDialogUtility(response, "Sydabex", getApplicationContext(), AddReviewActivity.this,
                                        null, false)
                                        .showConfirmMessageDialog();
                            }
                        });
    }


    /**
     * Runs both checks even when the first fails, so an empty review and a zero rating are
     * reported together. It returns true only when the text is non-empty and the rating is not
     * zero.
     */
    public boolean validate() {
        boolean valid = true;

        String strreviewtext = reviewText.getText().toString();
        float floatreviewrating = ratingBar.getRating();
        if (strreviewtext.isEmpty()) {
            reviewText.setError("Berikan review kepada kami");
            valid = false;
        } else {
            // Clears an error left on the field by an earlier failed attempt.
            reviewText.setError(null);
        }
        if (floatreviewrating == 0) {
            new MaterialDialog.Builder(this).title("Sydabex")
                    .iconRes(R.mipmap.ic_launcher).limitIconToDefaultSize()
                    .content("berikan nilai rating pada kami")
                    .negativeText("OK")
                    .build()
                    .show();
            valid = false;
        }

        return valid;
    }

}
