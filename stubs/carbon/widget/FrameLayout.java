// Stand-in for Carbon's FrameLayout (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.widget.FrameLayout lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FrameLayout extends android.widget.FrameLayout {
    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
