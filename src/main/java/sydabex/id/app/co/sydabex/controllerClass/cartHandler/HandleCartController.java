/*
 * Saves a product to the local cart through SaveCartHelper, updating it when findTheId returns
 * true and inserting it otherwise. Whatever string the helper reports, the caller receives only
 * "sukses" or "error".
 */
package sydabex.id.app.co.sydabex.controllerClass.cartHandler;

import android.content.Context;

import sydabex.id.app.co.sydabex.interfaceHandler.HandlerInterface;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.SaveCartHelper;

public class HandleCartController {

    /**
     * Passed to a new SaveCartHelper on each doHandlerCart call.
     */
    Context context;
    public HandleCartController(Context context){
        this.context = context;
    }

    public void doHandlerCart(ProductCart productCart, HandlerInterface handleInterface) {
        SaveCartHelper saveCartHelper = new SaveCartHelper(context);
        // Exactly one of the two helper calls runs, so the caller's handler fires once per call
        // provided the helper calls its own handler once.
        if (saveCartHelper.findTheId(productCart)) {
            saveCartHelper.updateCart(productCart,
                    new HandlerInterface() {
                        @Override
                        public void onSuccess(String response) {
                            handleInterface.onSuccess("sukses");
                        }

                        @Override
                        public void onError(String result) {
                            handleInterface.onError("error");
                        }
                    });
        } else {
            saveCartHelper.insertCartToLocal(productCart,
                    new HandlerInterface() {
                        @Override
                        public void onSuccess(String response) {
                            handleInterface.onSuccess("sukses");
                        }

                        @Override
                        public void onError(String result) {
                            handleInterface.onError("error");
                        }
                    });
        }
    }
}
