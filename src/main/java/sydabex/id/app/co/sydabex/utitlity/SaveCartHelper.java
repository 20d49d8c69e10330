package sydabex.id.app.co.sydabex.utitlity;

import android.content.Context;

import io.realm.Realm;
import sydabex.id.app.co.sydabex.interfaceHandler.HandlerInterface;
import sydabex.id.app.co.sydabex.modelData.ProductCart;

/**
 * Keeps the cart lines in the default Realm. Each write is committed before its callback runs,
 * because the callers read the cart again at once.
 */
public class SaveCartHelper {

    Context context;
    Realm realm;

    public SaveCartHelper(Context context) {
        this.context = context;
        this.realm = Realm.getDefaultInstance();
    }

    ProductCart findStored(ProductCart productCart) {
        return realm.where(ProductCart.class).equalTo("idProduct", productCart.getIdProduct()).findFirst();
    }

    public boolean findTheId(ProductCart productCart) {
        return findStored(productCart) != null;
    }

    /**
     * The add pop-up always starts at 1, so the chosen quantity is added to the stored one.
     */
    public void updateCart(ProductCart productCart, HandlerInterface handlerInterface) {
        commit(r -> {
            ProductCart stored = findStored(productCart);
            stored.setCounter(stored.getCounter() + productCart.getCounter());
        }, handlerInterface);
    }

    public void insertCartToLocal(ProductCart productCart, HandlerInterface handlerInterface) {
        commit(r -> r.copyToRealm(productCart), handlerInterface);
    }

    /**
     * Runs the write, then reports its outcome.
     */
    void commit(Realm.Transaction transaction, HandlerInterface handlerInterface) {
        try {
            realm.executeTransaction(transaction);
        } catch (RuntimeException e) {
            handlerInterface.onError(e.toString());
            return;
        }
        handlerInterface.onSuccess("sukses");
    }

    public void clearCarts() {
        realm.executeTransaction(r -> r.where(ProductCart.class).findAll().deleteAllFromRealm());
    }
}
