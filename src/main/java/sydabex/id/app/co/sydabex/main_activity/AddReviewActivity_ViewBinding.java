/*
 * Binds an AddReviewActivity's views by id from a source view, wires two click handlers, and
 * undoes both on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Each required lookup throws if the id is missing or the view has the wrong type. The
 * close button calls didTapBack and the save button calls didTapReview through debouncing
 * listeners. unbind may run only once per binding.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;

import sydabex.id.app.co.sydabex.R;

public class AddReviewActivity_ViewBinding implements Unbinder {
  private AddReviewActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the listener after the
   * activity's fields have been set to null.
   */
  private View viewBtnNavClose;

  private View viewBtnSaveReview;

  public AddReviewActivity_ViewBinding(AddReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReviewActivity_ViewBinding(final AddReviewActivity target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.reviewText = Utils.findRequiredViewAsType(source, R.id.reviewText, "field 'reviewText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_nav_close, "field 'btnNavClose' and method 'didTapBack'");
    target.btnNavClose = Utils.castView(view, R.id.btn_nav_close, "field 'btnNavClose'", AppCompatImageButton.class);
    viewBtnNavClose = view;
    // A debouncing listener ignores a repeat click that arrives before the first is handled, so
    // one tap calls didTapBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTapBack();
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_review, "field 'btnSaveReview' and method 'didTapReview'");
    target.btnSaveReview = Utils.castView(view, R.id.btn_save_review, "field 'btnSaveReview'", Button.class);
    viewBtnSaveReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTapReview();
      }
    });
  }

  @Override
  public void unbind() {
    AddReviewActivity target = this.target;
    // this.target is nulled on the first call, so a second unbind fails here instead of touching
    // listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.reviewText = null;
    target.btnNavClose = null;
    target.actionBar = null;
    target.btnSaveReview = null;

    viewBtnNavClose.setOnClickListener(null);
    viewBtnNavClose = null;
    viewBtnSaveReview.setOnClickListener(null);
    viewBtnSaveReview = null;
  }
}
