// Stand-in for Carbon's RelativeLayout (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.widget.RelativeLayout lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RelativeLayout extends android.widget.RelativeLayout {
    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
