package sydabex.id.app.co.sydabex.fragmentFolder;

/**
 * The store's home page: HomeFragment whose category buttons open the store catalogue.
 */
public class FragmentHomeStore extends HomeFragment {

    @Override
    boolean forStore() {
        return true;
    }
}
