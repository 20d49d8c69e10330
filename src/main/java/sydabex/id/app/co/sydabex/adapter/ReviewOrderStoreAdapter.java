/*
 * Shows the items of one transaction in a list where each row can be tapped to mark the item
 * available or not and can have its price changed. A tap runs toggleSelection, which records the
 * adapter position in the shared positionTap list, sets the ProductCart's available flag to "1" or
 * "0" and shows or hides the selected overlay. The option button opens a confirmation dialog,
 * changeItem then prompts for a number, and saveAvailability sends a JSON body with idTrans, the
 * item id, the typed total and the item's current flag through SaveStoreProductController. Success
 * shows a confirmation dialog; failure shows an error message.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.SaveStoreProductController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.ProductCart;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

public class ReviewOrderStoreAdapter extends RecyclerView.Adapter<ReviewOrderStoreAdapter.MyViewHolder> {

    public List<ProductCart> productCartList;
    private Context context;
    public  Activity activity;
    /**
     * Adapter positions currently toggled on, shared by every holder; a position is added only
     * when not already present and removed by value, so each appears at most once.
     */
    public ArrayList<Integer> positionTap = new ArrayList<>();
    /**
     * Sent as transaction_id in every price update built by changeItem.
     */
    public String idTrans;

    /**
     * id becomes idTrans; the list is kept by reference, so flag changes made by toggleSelection
     * land on the caller's ProductCart objects.
     */
    public ReviewOrderStoreAdapter(Context context, List<ProductCart> productCartList, Activity activity, String id) {
        this.context = context;
        this.productCartList = productCartList;
        this.activity = activity;
        this.idTrans = id;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageStoreB)
        AppCompatImageView imageStoreB;
        @BindView(R.id.item_pic)
        FrameLayout itemPic;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_pieces)
        TextView itemPieces;
        @BindView(R.id.btn_item_option)
        AppCompatImageButton btnItemOption;
        @BindView(R.id.selected)
        FrameLayout selected;
        /**
         * Set on every bind so the click handlers act on the item now shown in this row, not the
         * one the holder first showed.
         */
        ProductCart productCart;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("move to other ");
                    // getAdapterPosition gives the row's position at tap time; that number, not
                    // the item, is what positionTap records.
                    toggleSelection(getAdapterPosition(),productCart);

                }
            });

            btnItemOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("cek done ");
                    // This dialog only asks for confirmation; the positive callback set below
                    // calls changeItem with the row's current item.
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                            .title("Sydabex")
                            .iconRes(R.mipmap.ic_launcher)
                            .limitIconToDefaultSize()
                            .content("Apa mau ubah data harga item?")
                            .positiveText("OK")
                            .negativeText("Batal");
                    MaterialDialog materialDialog = builder.build();
                    materialDialog.show();

                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            changeItem(productCart);
                        }
                    });

                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    });
                }
            });
        }

        public void changeItem(final ProductCart productCart1){
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .title(R.string.app_name)
                    .content("Ubah harga item")
                    .positiveText("OK")
                    .negativeText("Batal")
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .input("Harga barang", productCart1.getPrice().toString(), new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Body shape: transaction_id plus an items array holding one object
                            // with item_id, total and available. Example: typing 15000 for an item
                            // flagged "1" sends total "15000" and available "1"; total goes out as
                            // the typed string.
                            JsonArray jsonArray = new JsonArray();
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("transaction_id",idTrans);
                            JsonObject jsonObject1 = new JsonObject();
                            jsonObject1.addProperty("item_id",productCart1.getIdProduct());
                            jsonObject1.addProperty("total",input.toString());
                            // Reads the flag as it stands now, so a tap on the row before editing
                            // changes what is sent.
                            jsonObject1.addProperty("available",productCart1.getAvailable());
                            jsonArray.add(jsonObject1);
                            jsonObject.add("items",jsonArray);
                            saveAvailability(jsonObject);
                        }
                    });
            MaterialDialog materialDialog = builder.build();
            materialDialog.show();

          builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                }
            });
        }

        public void saveAvailability(JsonObject jsonObject){
            // A new controller for each save; the outcome arrives through the LoginInterface
            // callbacks below.
            SaveStoreProductController saveStoreProductController = new SaveStoreProductController(context, activity);
            saveStoreProductController.doSaveAvailbility(jsonObject, new LoginInterface() {
                @Override
                public void onSuccess(String message) {
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                            .title(R.string.app_name)
                            .iconRes(R.mipmap.ic_launcher)
                            .limitIconToDefaultSize()
                            .content("Berhasil update item barang")
                            .positiveText("OK");
                    MaterialDialog materialDialog = builder.build();
                    materialDialog.show();

                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            activity.onBackPressed();
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    // Shows its own fixed text; the message passed to onError is not displayed.
                    new MessageDialogUtility("Gagal melakukan review order","Sydabex",context,activity,null,false).showConfirmMessageDialog();
                }
            });
        }

        /**
         * Example: tap 2 gives [2] and flag "1"; tap 5 gives [2,5] and flag "1"; tap 5 again finds
         * 5, takes it out of the list and sets item 5 to "0". Item 2 stays recorded with "1".
         */
        public void  toggleSelection(int positions, ProductCart pcart){
            // An empty list needs no search: the position is added and the item flagged "1", as in
            // the not-found branch below.
            if (positionTap.isEmpty()){
                positionTap.add(positions);
                pcart.setAvailable("1");
                selected.setVisibility(View.VISIBLE);
            }else {
                boolean elememnt = false;
                for (int i = 0; i < positionTap.size(); i++){
                    // The Integer taken from the list is unboxed here, so this compares values,
                    // not object identity.
                    if (positionTap.get(i) == positions){
                        elememnt = true;
                    }
                }

                if (elememnt){
                    // Boxing selects remove(Object), which deletes the matching value; remove(int)
                    // would instead delete whatever sits at that index.
                    positionTap.remove(Integer.valueOf(positions));
                    pcart.setAvailable("0");
                    selected.setVisibility(View.GONE);
                }else{
                    positionTap.add(positions);
                    pcart.setAvailable("1");
                    selected.setVisibility(View.VISIBLE);
                }

            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as ShoppingCartAdapter_V2.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.pp_row_cart_item_v2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductCart productCart = productCartList.get(position);
        System.out.println("nilai product "+productCart.getNameProduct());
        holder.productCart = productCart;
        holder.itemName.setText(productCart.getNameProduct().toString());
        // Price is shown raw after "Rp ", with no number formatting.
        holder.itemPrice.setText("Rp "+productCart.getPrice().toString());
        // Example: counter 3 and unit "kg" show "3 x kg".
        holder.itemPieces.setText(productCart.getCounter()+" x " +productCart.getUnitProduct());

        Glide.with(context)
                .load(productCart.getUrlImage())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageStoreB);

        // The overlay follows the item's available flag on every bind, so recycled rows match
        // their item: "0" or the text "null" in any case hide it, and any other value, such as
        // "1", shows it.
        if (productCart.getAvailable().equalsIgnoreCase("null") || productCart.getAvailable().equalsIgnoreCase("0")){
            holder.selected.setVisibility(View.GONE);
        }else{
           holder.selected.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return productCartList.size();
    }
}
