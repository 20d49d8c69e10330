// Stand-in for Carbon's ImageView (carbon.widget): no package registry serves the Carbon
// library, so this thin subclass of
// android.support.v7.widget.AppCompatImageView lets layouts and code use it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.support.v7.widget.AppCompatImageView {
    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
