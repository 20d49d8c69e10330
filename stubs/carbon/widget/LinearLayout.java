// Stand-in for Carbon's LinearLayout (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.widget.LinearLayout lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayout extends android.widget.LinearLayout {
    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
