/*
 * Binds a list of SubCategoryData to rows that each show the item's name and an image that Glide
 * loads from the item's URL. The constructor keeps the caller's list itself, so getCount and
 * getView read it as it is at call time. Rows are inflated once and then recycled through a
 * ViewHolder kept in each row view's tag.
 */
package sydabex.id.app.co.sydabex.adapter.store;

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

public class SubCategoryStoreAdapter extends BaseAdapter {

	private LayoutInflater layoutinflater;
	private List<SubCategoryData> listStorage;
	private Context context;

	public SubCategoryStoreAdapter(Context context, List<SubCategoryData> subCategoryList) {
		this.context = context;
		layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listStorage = subCategoryList;
	}

	@Override
	public int getCount() {
		return listStorage.size();
	}

	/**
	 * Returns the position index itself, not the SubCategoryData at that position.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the row's child views so a recycled row skips findViewById; it is stored as the row
	 * view's tag.
	 */
	static class ViewHolder {
		TextView subText;
		AppCompatImageView imageCategory;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder listViewHolder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder attached; otherwise the holder is read back from the tag.
		if (convertView == null) {
			listViewHolder = new ViewHolder();
			convertView = layoutinflater.inflate(R.layout.pp_row_sub_category, parent, false);
			listViewHolder.subText = convertView.findViewById(R.id.title_sub_category);
			listViewHolder.imageCategory = convertView.findViewById(R.id.img_product);
			convertView.setTag(listViewHolder);
		} else {
			listViewHolder = (ViewHolder) convertView.getTag();
		}
		System.out.println("url category " + listStorage.get(position).getUrlImage());
		listViewHolder.subText.setText(listStorage.get(position).getName());

		// thumbnail(0.5f) loads a copy at half the target size to show while the full image loads,
		// and DiskCacheStrategy.ALL caches both the original and the resized data.
		Glide.with(context)
				.load(listStorage.get(position).getUrlImage())
				.thumbnail(0.5f)
				.crossFade()
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(listViewHolder.imageCategory);

		return convertView;
	}
}
