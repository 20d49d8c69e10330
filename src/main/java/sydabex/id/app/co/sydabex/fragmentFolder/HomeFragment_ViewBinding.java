/*
 * Binds HomeFragment's recyclerHome to the layout's recycler_home view and nulls it on unbind; a
 * second unbind throws IllegalStateException.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.RecyclerView;

import sydabex.id.app.co.sydabex.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws if recycler_home is missing or is not a carbon RecyclerView.
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHome = null;
  }
}
