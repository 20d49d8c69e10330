/*
 * Feeds a RecyclerView of chat messages from a list the caller supplies; the adapter keeps that
 * list and appends to it in place. getItemViewType chooses one of three row kinds per position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only message rows.
 * The loading footer is a flag, not a list entry, so it always sits at index dataChats.size(), and
 * getItemCount adds one slot for it. addAll inserts new messages before the footer, which pushes
 * it down to stay last.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.TextView;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.main_activity.ActivityChat;
import sydabex.id.app.co.sydabex.modelData.DataChat;

/**
 * Chat bubbles: tipe 0 is the user's own message, anything else the other party's. While more
 * pages remain, one loading row follows the last message.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ME = 0;
    private static final int TYPE_OTHER = 1;
    private static final int TYPE_LOADING = 2;

    /**
     * The caller's own list, not a copy, so appends made by addAll are also visible to the caller.
     */
    private List<DataChat> dataChats;
    /**
     * When true, one extra slot after the last message shows the loading row.
     */
    private boolean isLoadingAdded = false;

    /**
     * Only the list is kept; the context and both activity arguments are not stored.
     */
    public ChatAdapter(Context context, List<DataChat> dataChats, Activity activity, ActivityChat activityChat) {
        this.dataChats = dataChats;
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView chatMessage;
        TextView chatTime;

        MessageViewHolder(View view) {
            super(view);
            chatMessage = view.findViewById(R.id.chat_message);
            chatTime = view.findViewById(R.id.chat_time);
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 messages and the footer on, positions 0 to 4 are messages and position 5 is the
        // footer.
        if (isLoadingAdded && position == dataChats.size()) {
            return TYPE_LOADING;
        }
        // Only a tipe of exactly 0 gets the own-message layout; 1 and any other value get the
        // other-party layout.
        return dataChats.get(position).getTipe() == 0 ? TYPE_ME : TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.pp_row_loading, parent, false));
        }
        int layout = viewType == TYPE_ME ? R.layout.pp_row_chat_me : R.layout.pp_row_chat_other;
        return new MessageViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are skipped because they carry no data, and their position equals
        // dataChats.size(), which would be out of range for get.
        if (holder instanceof MessageViewHolder) {
            DataChat dataChat = dataChats.get(position);
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            messageHolder.chatMessage.setText(dataChat.getMessage());
            messageHolder.chatTime.setText(dataChat.getTime());
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 messages with the footer on gives 6 rows, and 5 without it gives 5.
        return dataChats.size() + (isLoadingAdded ? 1 : 0);
    }

    public void addAll(List<DataChat> moreChats) {
        // The start index is read before appending, so the notification covers exactly the new
        // rows: 5 existing plus 3 new notifies positions 5 to 7.
        int start = dataChats.size();
        dataChats.addAll(moreChats);
        notifyItemRangeInserted(start, moreChats.size());
    }

    public void addLoadingFooter() {
        // Without this guard a second call would announce an insertion while the count stays the
        // same, and the RecyclerView would fall out of step with getItemCount.
        if (isLoadingAdded) {
            return;
        }
        isLoadingAdded = true;
        notifyItemInserted(dataChats.size());
    }

    public void removeLoadingFooter() {
        if (!isLoadingAdded) {
            return;
        }
        isLoadingAdded = false;
        // The flag is cleared first and the list is unchanged, so dataChats.size() is the index
        // where the footer was.
        notifyItemRemoved(dataChats.size());
    }
}
