package sydabex.id.app.co.sydabex.adapter;

/**
 * Type of the unused HomeFragment.mAdapter field.
 */
public class SlideHomePagerAdapter {
}
