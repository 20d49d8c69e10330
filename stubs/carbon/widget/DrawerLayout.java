// Stand-in for Carbon's DrawerLayout (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.support.v4.widget.DrawerLayout lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DrawerLayout extends android.support.v4.widget.DrawerLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
