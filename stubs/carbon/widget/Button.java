// Stand-in for Carbon's Button (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.support.v7.widget.AppCompatButton lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.support.v7.widget.AppCompatButton {
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
