/*
 * Supplies three fixed ViewPager tabs for the store side (home, transactions, account), returning
 * the same fragment instances that were passed to the constructor; unlike TabsPagerAdapter it has
 * no login flag.
 */
package sydabex.id.app.co.sydabex.tabMenuPackager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import sydabex.id.app.co.sydabex.fragmentFolder.FragmentHomeStore;
import sydabex.id.app.co.sydabex.fragmentFolder.FragmentStoreAccount;
import sydabex.id.app.co.sydabex.fragmentFolder.FragmentStoreTransaction;

public class TabsStoreAdapter extends FragmentStatePagerAdapter {

    public FragmentHomeStore homeFragment;
    public FragmentStoreTransaction storeTransaction;
    public FragmentStoreAccount fragmentStoreAccount;


    public TabsStoreAdapter(FragmentManager fm, FragmentHomeStore home, FragmentStoreTransaction storeTransaction, FragmentStoreAccount fm_account) {
        super(fm);
        this.homeFragment = home;
        this.storeTransaction = storeTransaction;
        this.fragmentStoreAccount = fm_account;
    }

    @Override
    public Fragment getItem(int i) {
        // Indexes 0 to 2 map to the three fragments; getCount of 3 keeps the pager from asking for
        // others, and any other index yields null.
        switch (i) {
            case 0:
                return homeFragment;
            case 1:
                return storeTransaction;
            case 2:
                return fragmentStoreAccount;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
