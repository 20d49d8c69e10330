/*
 * Connects FragmentStoreAccount's annotated fields and its logout click to views in the inflated
 * layout. The constructor, run by ButterKnife.bind, looks up every id in the source view, stores
 * each into the fragment, and gives the logout button a listener that calls didTapLogout. unbind
 * clears those fields and the listener and may run only once.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class FragmentStoreAccount_ViewBinding implements Unbinder {
  private FragmentStoreAccount target;

  /**
   * Keeps the logout button so unbind can detach its listener.
   */
  private View view2131296414;

  @UiThread
  public FragmentStoreAccount_ViewBinding(final FragmentStoreAccount target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // so a mismatched layout fails at bind time.
    target.accountPic = Utils.findRequiredViewAsType(source, R.id.account_pic, "field 'accountPic'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ConstraintLayout.class);
    target.centerGuide = Utils.findRequiredViewAsType(source, R.id.center_guide, "field 'centerGuide'", Guideline.class);
    target.totalRatingStar = Utils.findRequiredViewAsType(source, R.id.total_rating_star, "field 'totalRatingStar'", AppCompatRatingBar.class);
    target.totalRatingScore = Utils.findRequiredViewAsType(source, R.id.total_rating_score, "field 'totalRatingScore'", TextView.class);
    target.totalTransactionRatio = Utils.findRequiredViewAsType(source, R.id.total_transaction_ratio, "field 'totalTransactionRatio'", TextView.class);
    target.specBox = Utils.findRequiredViewAsType(source, R.id.spec_box, "field 'specBox'", ConstraintLayout.class);
    target.reviewList = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'reviewList'", RecyclerView.class);
    // Lookup and cast are split so the raw View can both fill btnLogout and receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'didTapLogout'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    view2131296414 = view;
    // The debouncing listener ignores a click that follows another before the main thread returns
    // to its queue, so a double tap does not log out twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStoreAccount target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment object lives on;
    // initData's callback relies on reviewList being null here.
    target.accountPic = null;
    target.storeName = null;
    target.storeAddress = null;
    target.headerBg = null;
    target.centerGuide = null;
    target.totalRatingStar = null;
    target.totalRatingScore = null;
    target.totalTransactionRatio = null;
    target.specBox = null;
    target.reviewList = null;
    target.btnLogout = null;

    // Removing the listener breaks the link from the button back to the fragment held by the
    // anonymous listener.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
