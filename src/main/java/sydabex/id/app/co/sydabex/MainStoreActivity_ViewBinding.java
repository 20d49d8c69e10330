/*
 * Binds MainStoreActivity's three tab buttons by id and checks their type, attaching no click
 * handlers, because the activity sets those itself. unbind nulls the buttons and throws
 * IllegalStateException on a second call.
 */
package sydabex.id.app.co.sydabex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainStoreActivity_ViewBinding implements Unbinder {
  private MainStoreActivity target;

  @UiThread
  public MainStoreActivity_ViewBinding(MainStoreActivity target) {
    // Searches the whole window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainStoreActivity_ViewBinding(MainStoreActivity target, View source) {
    this.target = target;

    target.btnTabHome = Utils.findRequiredViewAsType(source, R.id.btn_tab_home, "field 'btnTabHome'", AppCompatButton.class);
    target.btnTabTransaction = Utils.findRequiredViewAsType(source, R.id.btn_tab_transaction, "field 'btnTabTransaction'", AppCompatButton.class);
    target.btnTabUser = Utils.findRequiredViewAsType(source, R.id.btn_tab_user, "field 'btnTabUser'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainStoreActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTabHome = null;
    target.btnTabTransaction = null;
    target.btnTabUser = null;
  }
}
