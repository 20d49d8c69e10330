package sydabex.id.app.co.sydabex.utitlity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

import io.realm.Realm;
import sydabex.id.app.co.sydabex.modelData.ProductCart;

public class HelperUtility {

    /**
     * Every cart line stored in the default Realm, as a detached copy. Never null.
     */
    public static List<ProductCart> getCartList() {
        Realm realm = Realm.getDefaultInstance();
        return realm.copyFromRealm(realm.where(ProductCart.class).findAll());
    }

    /**
     * 15000.0 becomes "Rp. 15.000": dots group the thousands and there are no decimals.
     */
    public static String formatrupiah(double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        return "Rp. " + new DecimalFormat("#,##0", symbols).format(value);
    }
}
