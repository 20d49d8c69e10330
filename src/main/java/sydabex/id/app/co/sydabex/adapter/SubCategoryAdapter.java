/*
 * Fills a list widget with one row per SubCategoryData, showing its name and an image loaded from
 * its URL. The constructor keeps the caller's list by reference, so getCount and getView read
 * whatever the list holds when the widget asks. getView reuses recycled rows through a ViewHolder
 * kept in each row's tag, so the views are looked up only once per inflated row.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import carbon.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.modelData.SubCategoryData;

public class SubCategoryAdapter extends BaseAdapter {

    private LayoutInflater layoutinflater;
    private List<SubCategoryData> listStorage;
    private Context context;

    public SubCategoryAdapter(Context context, List<SubCategoryData> subCategoryList) {
        this.context = context;
        // The inflater comes from the context's system service once and is reused for every row
        // this adapter inflates.
        layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listStorage = subCategoryList;
    }

    @Override
    public int getCount() {
        // The count follows the shared list, so items added to it appear only after the widget
        // asks again, for example after notifyDataSetChanged.
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the SubCategoryData at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder listViewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are cached in a holder stored as the tag.
        if (convertView == null) {
            listViewHolder = new ViewHolder();
            convertView = layoutinflater.inflate(R.layout.pp_row_sub_category, parent, false);
            listViewHolder.subText = convertView.findViewById(R.id.title_sub_category);
            listViewHolder.imageCategory = convertView.findViewById(R.id.img_product);

            convertView.setTag(listViewHolder);
        } else {
            // A recycled row's tag holds the ViewHolder this method attached when the row was
            // first inflated.
            listViewHolder = (ViewHolder) convertView.getTag();
        }

        System.out.println("url category " + listStorage.get(position).getUrlImage());
        listViewHolder.subText.setText(listStorage.get(position).getName());
        // Glide shows a half-size thumbnail first, turns animation off and caches both source and
        // resized images on disk; loading into a recycled view replaces its earlier request.
        Glide.with(context)
                .load(listStorage.get(position).getUrlImage())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(listViewHolder.imageCategory);


        return convertView;
    }

    /**
     * Holds the title and image views of one inflated row.
     */
    static class ViewHolder {
        TextView subText;
        AppCompatImageView imageCategory;
    }
}
