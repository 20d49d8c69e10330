/*
 * Binds store reviews into ppstore_row_review rows. Each bind reads the item at its position,
 * copies name, date and text as given, and converts the rating string into stars. A rating that is
 * null or not a number is logged and shown as zero stars, so the row still binds.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.TextView;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.modelData.DataStoreReview;

/**
 * Reviews of the store: reviewer, date, text and stars. The rating arrives as the text of a number.
 */
public class StoreReviewListAdapter extends RecyclerView.Adapter<StoreReviewListAdapter.MyViewHolder> {

    private List<DataStoreReview> dataStoreReviews;

    /**
     * The context and activity arguments are not stored; only the list is kept.
     */
    public StoreReviewListAdapter(Context context, List<DataStoreReview> dataStoreReviews, Activity activity) {
        this.dataStoreReviews = dataStoreReviews;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView reviewName;
        TextView reviewDate;
        TextView reviewText;
        AppCompatRatingBar reviewRating;

        public MyViewHolder(View view) {
            super(view);
            reviewName = view.findViewById(R.id.review_name);
            reviewDate = view.findViewById(R.id.review_date);
            reviewText = view.findViewById(R.id.review_text);
            reviewRating = view.findViewById(R.id.review_rating);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ppstore_row_review, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataStoreReview dataStoreReview = dataStoreReviews.get(position);
        holder.reviewName.setText(dataStoreReview.getNama());
        holder.reviewDate.setText(dataStoreReview.getDateReview());
        holder.reviewText.setText(dataStoreReview.getDescriptionReview());
        // Zero stays as the fallback whenever parsing fails.
        float rating = 0f;
        try {
            // For example "4.5" gives 4.5 stars, while "4,5" throws NumberFormatException and a
            // null rating throws NullPointerException; either leaves 0.
            rating = Float.parseFloat(dataStoreReview.getRatingValue());
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // Set on every bind, so a recycled row never keeps the previous review's stars.
        holder.reviewRating.setRating(rating);
    }

    @Override
    public int getItemCount() {
        return dataStoreReviews.size();
    }
}
