// Stand-in for Carbon's TextView (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.support.v7.widget.AppCompatTextView lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextView extends android.support.v7.widget.AppCompatTextView {
    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
