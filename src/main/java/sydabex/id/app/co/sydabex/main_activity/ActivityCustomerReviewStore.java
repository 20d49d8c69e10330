/*
 * Shows a review form with a rating bar and a text field. One onClick handles the close and save
 * buttons, and each of them calls onBackPressed.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.EditText;

import carbon.widget.Button;

import sydabex.id.app.co.sydabex.R;

/**
 * Views are looked up by id into typed fields, so the layout must hold all four ids with matching
 * types. A mismatch throws ClassCastException.
 */
public class ActivityCustomerReviewStore extends AppCompatActivity implements View.OnClickListener {


    AppCompatImageButton btn_nav_close;
    Button btn_save_review;
    AppCompatRatingBar rating_bar;
    EditText reviewText;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_add_review);


        btn_nav_close = findViewById(R.id.btn_nav_close);
        btn_save_review = findViewById(R.id.btn_save_review);
        reviewText=findViewById(R.id.reviewText);
        rating_bar=findViewById(R.id.rating_bar);


        // The activity itself listens to both buttons, so onClick tells them apart by view id.
        btn_nav_close.setOnClickListener(this);
        btn_save_review.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only the two registered ids are handled; an id from any other view matches no case and
        // has no effect.
        switch (view.getId()) {
            case R.id.btn_nav_close:
                onBackPressed();
                break;

            case R.id.btn_save_review:
                    onBackPressed();
                break;
        }
    }
}
