// Stand-in for Carbon's EditText (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.support.v7.widget.AppCompatEditText lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.support.v7.widget.AppCompatEditText {
    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
