/*
 * Connects ActivityCustomerTransactionDetail's view fields to the views of its layout and routes
 * four button clicks to its methods. Built with only an activity, it searches from the window's
 * decor view, so setContentView must already have run. Each required lookup throws when the id is
 * absent or the view has another type, which makes a layout change fail at bind time rather than
 * later. unbind nulls every field and removes the four listeners, and it may run only once.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ActivityCustomerTransactionDetail_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks bindings as already cleared.
     */
    private ActivityCustomerTransactionDetail target;

    /**
     * The four clickable views are kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View view2131296416;
    private View view2131296418;
    private View view2131296453;
    private View view2131296397;

    @UiThread
    public ActivityCustomerTransactionDetail_ViewBinding(ActivityCustomerTransactionDetail target) {
        // The decor view is the root of the whole window, so any id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCustomerTransactionDetail_ViewBinding(final ActivityCustomerTransactionDetail target,
                                                         View source) {
        this.target = target;

        View view;
        // Plain view fields are looked up and cast in one step; the quoted text names the field
        // for the error thrown when the view is absent or of another type.
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.top_space, "field 'topSpace'", Space.class);
        target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
        target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
        target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
        target.totalShopping = Utils.findRequiredViewAsType(source, R.id.total_shopping, "field 'totalShopping'", TextView.class);
        target.btnAddReview = Utils.findRequiredViewAsType(source, R.id.btn_add_review, "field 'btnAddReview'", Button.class);
        target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'ratingTitle'", TextView.class);
        target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", AppCompatRatingBar.class);
        target.ratingComment = Utils.findRequiredViewAsType(source, R.id.rating_comment, "field 'ratingComment'", TextView.class);
        target.reviewBox = Utils.findRequiredViewAsType(source, R.id.review_box, "field 'reviewBox'", ConstraintLayout.class);
        target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottom_space, "field 'bottomSpace'", Space.class);
        target.specBox = Utils.findRequiredViewAsType(source, R.id.spec_box, "field 'specBox'", ConstraintLayout.class);
        target.orderItems = Utils.findRequiredViewAsType(source, R.id.order_items, "field 'orderItems'", RecyclerView.class);
        // Clickable views are looked up, then cast separately; the quoted text names both the
        // field and its click method, for the error message.
        view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
        target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
        view2131296416 = view;
        // DebouncingOnClickListener ignores a second click delivered before the first has been
        // handled, so a quick double tap calls didTapBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTapBack();
            }
        });
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.storeTransactionId = Utils.findRequiredViewAsType(source, R.id.store_transaction_id, "field 'storeTransactionId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_nav_chat, "field 'btnNavChat' and method 'didTapChat'");
        target.btnNavChat = Utils.castView(view, R.id.btn_nav_chat, "field 'btnNavChat'", AppCompatImageButton.class);
        view2131296418 = view;
        // Chat clicks go to didTapChat, whose userid extra depends on the transaction fetch having
        // already set store_id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTapChat();
            }
        });
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_to_payment, "field 'btnToPayment' and method 'payClicked'");
        target.btnToPayment = Utils.castView(view, R.id.btn_to_payment, "field 'btnToPayment'", Button.class);
        view2131296453 = view;
        // Payment clicks go to payClicked; a disabled button delivers none.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delivery_confirmed, "field 'btnDeliveryConfirmed' and method 'didTapDeliveryConfirmation'");
        target.btnDeliveryConfirmed = Utils.castView(view, R.id.btn_delivery_confirmed, "field 'btnDeliveryConfirmed'", Button.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTapDeliveryConfirmation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCustomerTransactionDetail target = this.target;
        // A second unbind call throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object still exists.
        target.topSpace = null;
        target.addressTitle = null;
        target.addressContent = null;
        target.totalTitle = null;
        target.totalShopping = null;
        target.btnAddReview = null;
        target.ratingTitle = null;
        target.ratingStars = null;
        target.ratingComment = null;
        target.reviewBox = null;
        target.bottomSpace = null;
        target.specBox = null;
        target.orderItems = null;
        target.btnNavBack = null;
        target.storeName = null;
        target.storeTransactionId = null;
        target.btnNavChat = null;
        target.actionBar = null;
        target.btnToPayment = null;
        target.btnDeliveryConfirmed = null;

        // Removing the listeners drops their references to the activity's handlers.
        view2131296416.setOnClickListener(null);
        view2131296416 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
    }
}
