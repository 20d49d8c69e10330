/*
 * Connects the layout's views to the fields of ActivityStoreTransactionDetail and routes four
 * button taps to its handler methods, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by id inside the given source view and assigns it to the matching field. It
 * also keeps the clickable views so that unbind can later detach their listeners. unbind clears
 * the target's fields and those listeners, and it can succeed only once per binding.
 */
package sydabex.id.app.co.sydabex.main_activity.store;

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

public class ActivityStoreTransactionDetail_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    private ActivityStoreTransactionDetail target;

    /**
     * Kept only so that unbind can remove each button's click listener after the target's fields
     * are cleared.
     */
    private View btnNavBackView;
    private View btnNavChatView;
    private View btnReviseOrderView;
    private View btnSendDeliveryView;

    public ActivityStoreTransactionDetail_ViewBinding(ActivityStoreTransactionDetail target) {
        // When no source view is given, lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityStoreTransactionDetail_ViewBinding(final ActivityStoreTransactionDetail target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the stated class.
        // The quoted text names the field in that error message.
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.top_space, "field 'topSpace'", Space.class);
        target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
        target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
        target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
        target.totalShopping = Utils.findRequiredViewAsType(source, R.id.total_shopping, "field 'totalShopping'", TextView.class);
        target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'ratingTitle'", TextView.class);
        target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", AppCompatRatingBar.class);
        target.ratingComment = Utils.findRequiredViewAsType(source, R.id.rating_comment, "field 'ratingComment'", TextView.class);
        target.reviewBox = Utils.findRequiredViewAsType(source, R.id.review_box, "field 'reviewBox'", ConstraintLayout.class);
        target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottom_space, "field 'bottomSpace'", Space.class);
        target.specBox = Utils.findRequiredViewAsType(source, R.id.spec_box, "field 'specBox'", ConstraintLayout.class);
        // Each clickable view is found once, cast into its field and given a
        // DebouncingOnClickListener that calls the target's handler. That listener ignores further
        // taps until the first one has been handled.
        view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapBack'");
        target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
        btnNavBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTapBack();
            }
        });
        target.consumerName = Utils.findRequiredViewAsType(source, R.id.consumer_name, "field 'consumerName'", TextView.class);
        target.storeTransactionId = Utils.findRequiredViewAsType(source, R.id.store_transaction_id, "field 'storeTransactionId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_nav_chat, "field 'btnNavChat' and method 'didTapchat'");
        target.btnNavChat = Utils.castView(view, R.id.btn_nav_chat, "field 'btnNavChat'", AppCompatImageButton.class);
        btnNavChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTapchat();
            }
        });
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
        target.orderItems = Utils.findRequiredViewAsType(source, R.id.order_items, "field 'orderItems'", RecyclerView.class);
        target.btnOrderRefuse = Utils.findRequiredViewAsType(source, R.id.btn_order_refuse, "field 'btnOrderRefuse'", Button.class);
        target.btnOrderAccept = Utils.findRequiredViewAsType(source, R.id.btn_order_accept, "field 'btnOrderAccept'", Button.class);
        target.confirmBox = Utils.findRequiredViewAsType(source, R.id.confirm_box, "field 'confirmBox'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_revise_order, "field 'btnReviseOrder' and method 'didTapRevisiOrder'");
        target.btnReviseOrder = Utils.castView(view, R.id.btn_revise_order, "field 'btnReviseOrder'", Button.class);
        btnReviseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTapRevisiOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_delivery, "field 'btnSendDelivery' and method 'didTapSendDelivery'");
        target.btnSendDelivery = Utils.castView(view, R.id.btn_send_delivery, "field 'btnSendDelivery'", Button.class);
        btnSendDeliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.didTapSendDelivery();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityStoreTransactionDetail target = this.target;
        // A second call finds target null and throws, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer holds the activity.
        this.target = null;

        target.topSpace = null;
        target.addressTitle = null;
        target.addressContent = null;
        target.totalTitle = null;
        target.totalShopping = null;
        target.ratingTitle = null;
        target.ratingStars = null;
        target.ratingComment = null;
        target.reviewBox = null;
        target.bottomSpace = null;
        target.specBox = null;
        target.btnNavBack = null;
        target.consumerName = null;
        target.storeTransactionId = null;
        target.btnNavChat = null;
        target.actionBar = null;
        target.orderItems = null;
        target.btnOrderRefuse = null;
        target.btnOrderAccept = null;
        target.confirmBox = null;
        target.btnReviseOrder = null;
        target.btnSendDelivery = null;

        // Removing the listeners drops the anonymous classes, each of which holds a reference to
        // the target.
        btnNavBackView.setOnClickListener(null);
        btnNavBackView = null;
        btnNavChatView.setOnClickListener(null);
        btnNavChatView = null;
        btnReviseOrderView.setOnClickListener(null);
        btnReviseOrderView = null;
        btnSendDeliveryView.setOnClickListener(null);
        btnSendDeliveryView = null;
    }
}
