/*
 * Shows a list of DataStore rows (name, address, distance, image and a selected marker) and lets
 * the user keep at most one store selected by tapping rows. Selection lives in two places that
 * must stay in step: each DataStore's selected flag, which onBindViewHolder reads to show or hide
 * the marker, and positionTap, the adapter position of the selected row. Each holder's click
 * listener calls toggleSelection, which updates both and sets the marker on the tapped row
 * directly. When another row was selected, it also hides that row's marker through the
 * RecyclerView given to the constructor.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.FrameLayout;
import carbon.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.modelData.DataStore;

public class ChooseStoreAdapter extends RecyclerView.Adapter<ChooseStoreAdapter.MyViewHolder> {

    private Context context;
    List<DataStore> dataStoreList;
    /**
     * Used only to find the holder of the previously selected row so its marker can be hidden
     * without rebinding it.
     */
    carbon.widget.RecyclerView recyclerView = null;

    public ChooseStoreAdapter(carbon.widget.RecyclerView recyclerView, Context context, List<DataStore> dataStoreList) {
        this.context = context;
        this.dataStoreList = dataStoreList;
        this.recyclerView = recyclerView;

    }

    /**
     * Holds at most one adapter position, the selected row; empty when nothing is selected. All
     * holders share it because MyViewHolder is an inner class.
     */
    ArrayList<Integer> positionTap = new ArrayList<>();

    @Override
    public ChooseStoreAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.pp_row_pick_store, parent, false);

        return new ChooseStoreAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataStore dataStore = dataStoreList.get(position);
        holder.dataStore=dataStore;
        holder.storeName.setText(dataStore.getName());
        holder.storeAddress.setText(dataStore.getAddress());
        // The distance value is printed as given with a km suffix; no unit conversion happens
        // here.
        holder.storeDistance.setText(dataStore.getDistancem() + " km");
        // Both branches are needed because holders are recycled: a marker left visible from an
        // earlier row would otherwise stay on a row whose store is not selected.
        if (dataStore.isSelected()) {
            holder.selected.setVisibility(View.VISIBLE);
        }else{
            holder.selected.setVisibility(View.GONE);
        }
        // Glide loads the image asynchronously into imagestoreaa, first showing a half-size
        // thumbnail, and caches the results on disk.
        Glide.with(context)
                .load(dataStore.getImageurl())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imagestoreaa);
    }

    @Override
    public int getItemCount() {
        return dataStoreList.size();
    }

    /**
     * Inner (non-static) so toggleSelection can reach the adapter's positionTap, dataStoreList and
     * recyclerView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reassigned on every bind, so a click always acts on the store currently shown in this
         * recycled holder.
         */
        DataStore dataStore;
        @BindView(R.id.store_pic)
        FrameLayout storePic;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.store_address)
        TextView storeAddress;
        @BindView(R.id.store_distance)
        TextView storeDistance;
        @BindView(R.id.selected)
        FrameLayout selected;
        @BindView(R.id.imagestoreaa)
        AppCompatImageView imagestoreaa;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("move to other "+getAdapterPosition());
                    toggleSelection(getAdapterPosition(),dataStore);

                }
            });
        }

        // Keeps at most one store selected; tapping the selected store again deselects it
        public void toggleSelection(int pos,DataStore dataStore){
            if(positionTap.isEmpty()) {
                positionTap.add(pos);
                dataStore.setSelected(true);
                selected.setVisibility(View.VISIBLE);
            }else{
                boolean same =false;

                    // Compares the tapped position with the stored entry to decide between
                    // deselecting and moving the selection.
                    for (int a = 0; a < positionTap.size(); a++) {
                        if (positionTap.get(a) == pos) {
                            same = true;
                        }
                    }

                    if (same) {
                        positionTap.clear();
                        dataStore.setSelected(false);
                        selected.setVisibility(View.GONE);
                    } else {
                        // Example: store 2 is selected and store 5 is tapped, so store 2's flag is
                        // cleared, its marker is hidden if its row is on screen, positionTap
                        // becomes [5] and store 5 is marked.
                        int selectedStore=positionTap.get(0);

                        dataStoreList.get(selectedStore).setSelected(false);
                        MyViewHolder viewHolder = (MyViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedStore);
                        // The lookup returns null when the old row is off screen; its flag is
                        // already cleared, so its next bind hides the marker.
                        if (viewHolder != null) {
                            viewHolder.selected.setVisibility(View.GONE);
                        }
                        positionTap.clear();
                        positionTap.add(pos);
                        dataStore.setSelected(true);
                        selected.setVisibility(View.VISIBLE);
                    }

            }
        }
    }


}
