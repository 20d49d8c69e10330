/*
 * Shows notifications in a RecyclerView, one pp_row_notification row each. Each bind reads the
 * item at its position from the caller's list, and the row count always follows that list's
 * current size. A caller that changes the list must also call a notify method before the rows
 * update.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.TextView;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.modelData.NotificationData;

/**
 * One row per notification: subject, description and date as received.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private List<NotificationData> notificationDataList;

    /**
     * The activity argument is not stored; only the list reference is kept.
     */
    public NotificationAdapter(Activity activity, List<NotificationData> notificationDataList) {
        this.notificationDataList = notificationDataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView notifSubject;
        TextView notifDescription;
        TextView notifDate;

        /**
         * Looks up the three text views once per row, so binding only sets their text.
         */
        public MyViewHolder(View view) {
            super(view);
            notifSubject = view.findViewById(R.id.notif_subject);
            notifDescription = view.findViewById(R.id.notif_description);
            notifDate = view.findViewById(R.id.notif_date);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pp_row_notification, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NotificationData notificationData = notificationDataList.get(position);
        holder.notifSubject.setText(notificationData.getSubjectNotif());
        holder.notifDescription.setText(notificationData.getDescriptionNotif());
        // The date is shown exactly as getDateTim returns it, with no parsing or formatting.
        holder.notifDate.setText(notificationData.getDateTim());
    }

    @Override
    public int getItemCount() {
        return notificationDataList.size();
    }
}
