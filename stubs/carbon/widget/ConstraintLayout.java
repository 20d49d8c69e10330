// Stand-in for Carbon's ConstraintLayout (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.support.constraint.ConstraintLayout lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends android.support.constraint.ConstraintLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
