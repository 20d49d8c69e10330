/*
 * Binds ActivityChat's fields to the views under a given root and routes clicks on the back and
 * send buttons to didTapNavBack and didTapSendChat. Each view is looked up as required, so a
 * missing id or a wrong view type fails during binding rather than later. unbind reverses this: it
 * nulls the fields and detaches both click listeners, and it can run only once.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.ConstraintLayout;
import carbon.widget.EditText;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class ActivityChat_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private ActivityChat target;

  /**
   * Kept, like btnSendView, so that unbind can remove the click listener set here.
   */
  private View btnNavBackView;

  private View btnSendView;

  public ActivityChat_ViewBinding(ActivityChat target) {
    // Binds against the window's decor view, which holds the content set by setContentView, so
    // this must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChat_ViewBinding(final ActivityChat target, View source) {
    this.target = target;

    View view;
    target.chatRecyler = Utils.findRequiredViewAsType(source, R.id.chat_recyler, "field 'chatRecyler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_nav_back, "field 'btnNavBack' and method 'didTapNavBack'");
    target.btnNavBack = Utils.castView(view, R.id.btn_nav_back, "field 'btnNavBack'", AppCompatImageButton.class);
    btnNavBackView = view;
    // The debouncing listener collapses rapid repeated clicks into a single call of didTapNavBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapNavBack();
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeTransactionId = Utils.findRequiredViewAsType(source, R.id.store_transaction_id, "field 'storeTransactionId'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", AppBarLayout.class);
    target.chatEditField = Utils.findRequiredViewAsType(source, R.id.chat_edit_field, "field 'chatEditField'", EditText.class);
    target.textBox = Utils.findRequiredViewAsType(source, R.id.text_box, "field 'textBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'didTapSendChat'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", AppCompatImageButton.class);
    btnSendView = view;
    // The same debouncing applies to send, so a quick double tap leads to one didTapSendChat call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didTapSendChat();
      }
    });
    target.sendBox = Utils.findRequiredViewAsType(source, R.id.send_box, "field 'sendBox'", RelativeLayout.class);
    target.chatBox = Utils.findRequiredViewAsType(source, R.id.chat_box, "field 'chatBox'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ActivityChat target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecyler = null;
    target.btnNavBack = null;
    target.storeName = null;
    target.storeTransactionId = null;
    target.actionBar = null;
    target.chatEditField = null;
    target.textBox = null;
    target.btnSend = null;
    target.sendBox = null;
    target.chatBox = null;

    // The listeners are detached because they capture the activity, and the views would otherwise
    // keep referring to it.
    btnNavBackView.setOnClickListener(null);
    btnNavBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
