// Stand-in for Carbon's ScrollView (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.widget.ScrollView lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollView extends android.widget.ScrollView {
    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
