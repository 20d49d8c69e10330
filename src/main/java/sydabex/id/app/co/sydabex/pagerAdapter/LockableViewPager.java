/*
 * ViewPager with one flag that controls both touch hooks. When swipeable is false, both hooks
 * return false without calling super, so drags never move the pager. When it is true, the pager
 * behaves like a normal ViewPager.
 */
package sydabex.id.app.co.sydabex.pagerAdapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off; setCurrentItem still changes the page.
 */
public class LockableViewPager extends ViewPager {

    private boolean swipeable = true;

    /**
     * This is the only constructor, the two-argument one used when inflating from a layout.
     */
    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves touch events to the child views instead of the pager.
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeable && super.onTouchEvent(event);
    }
}
