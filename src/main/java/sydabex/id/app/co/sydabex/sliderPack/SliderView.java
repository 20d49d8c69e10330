package sydabex.id.app.co.sydabex.sliderPack;

/**
 * Type of the unused HomeFragment.sliderView field; the home banner uses the daimajia slider.
 */
public class SliderView {
}
