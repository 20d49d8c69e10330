/*
 * Supplies three ViewPager tabs from fragment instances the caller builds and hands in: home,
 * transactions, and a third tab that is the account screen when logged in or the login screen
 * otherwise. The login flag is static, so every instance shares it and each construction
 * overwrites it.
 */
package sydabex.id.app.co.sydabex.tabMenuPackager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import sydabex.id.app.co.sydabex.fragmentFolder.FragmentAccount;
import sydabex.id.app.co.sydabex.fragmentFolder.FragmentLogin;
import sydabex.id.app.co.sydabex.fragmentFolder.HomeFragment;
import sydabex.id.app.co.sydabex.fragmentFolder.TransactionsFragment;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read each time getItem(2) runs; FragmentStatePagerAdapter calls getItem only when it creates
     * a page, so changing this does not swap a third tab that already exists.
     */
    public static boolean isAlreadyLogin = false;
    public HomeFragment homeFragment;
    public TransactionsFragment transactionsFragment;
    public FragmentAccount fragmentAccount;
    public FragmentLogin fragmentLogin;



    public TabsPagerAdapter(FragmentManager fm, HomeFragment home,TransactionsFragment transactionsFragment, FragmentAccount fm_account, FragmentLogin fragmentLogin, boolean isloggedIn) {
        super(fm);
        this.homeFragment = home;
        this.transactionsFragment = transactionsFragment;
        this.fragmentAccount = fm_account;
        this.fragmentLogin = fragmentLogin;
        isAlreadyLogin = isloggedIn;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return homeFragment;
            case 1:
                return transactionsFragment;
            case 2:
                if (isAlreadyLogin) {
                    return fragmentAccount;
                } else {
                    return fragmentLogin;
                }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
