// Stand-in for Carbon's RecyclerView (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.support.v7.widget.RecyclerView lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends android.support.v7.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
