/*
 * Builds a two-level expandable list from a list of groups. A group whose title is the text "null"
 * in any case becomes a single header row, and every other group becomes a title row whose
 * children are content rows. getGroupViewType picks the row type and isGroup tells the base
 * adapter which view types are groups. onCreateGroupViewHolder inflates the matching layout and
 * onBindGroupViewHolder fills it, while child rows are inflated once per holder and filled from
 * the group's FooterContent items. The activity and context given to the constructor are handed on
 * to the holders it creates.
 */
package sydabex.id.app.co.sydabex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.holder.ContentFooterHolder;
import sydabex.id.app.co.sydabex.holder.HeaderHomeHolder;
import sydabex.id.app.co.sydabex.holder.HeaderViewHolder;
import sydabex.id.app.co.sydabex.modelData.FooterContent;
import sydabex.id.app.co.sydabex.modelData.FooterListData;

public class HomeConfigurationV2Adapter extends MultiTypeExpandableRecyclerViewAdapter<GroupViewHolder, ContentFooterHolder> {
    /**
     * Static, so each new adapter replaces the context (and on the next line the activity) seen by
     * every instance; holder creation and header binding both read them from here.
     */
    public static Context context;
    public static Activity activity;
    /**
     * Only passed into each HeaderViewHolder when it is created.
     */
    public boolean isFromStore;
    /**
     * Both values must be handled in both switch statements and accepted by isGroup; changing one
     * without the others sends rows to the exception in onCreateGroupViewHolder.
     */
    public static final int FOOTER_TITLE_VIEW_TYPE = 3;
    public static final int HEADER_VIEW_TYPE = 4;

    public HomeConfigurationV2Adapter(Activity activity, Context context, List<? extends ExpandableGroup> groups, boolean isFromStore) {
        super(groups);
        this.activity = activity;
        this.context = context;
        this.groups = groups;
        this.isFromStore = isFromStore;
    }

    List<? extends ExpandableGroup> groups;

    @Override
    public int getGroupViewType(int position, ExpandableGroup group) {
        // Example: a group titled "NULL" or "null" gives 4, a header; one titled "Products" gives
        // 3, a title row. The match is on that literal text, not on a missing title.
        if (group.getTitle().equalsIgnoreCase("null")) {
            return HEADER_VIEW_TYPE;
        } else {
            return FOOTER_TITLE_VIEW_TYPE;
        }
    }


    @Override
    public ContentFooterHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every child row uses the same layout and holder type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pp_row_home_footer_content, parent, false);
        return new ContentFooterHolder(view, activity);
    }

    @Override
    public void onBindChildViewHolder(ContentFooterHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        System.out.println("on bind child view");
        System.out.println("group name : "+group);
        // The cast requires each group that has children to be a FooterListData; childIndex picks
        // from its items in order.
        final FooterContent footerContent = ((FooterListData) group).getItems().get(childIndex);
        System.out.println("footer content "+footerContent.getName());
        holder.setTxtInfoArticle(footerContent.getName());
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        // getItemViewType gives back the value from getGroupViewType for group rows. Header rows
        // get no group data, only the context and activity.
        switch (getItemViewType(flatPosition)) {
            case FOOTER_TITLE_VIEW_TYPE:
                System.out.println("group name data : "+group);
                HeaderHomeHolder footerTitleHolder = (HeaderHomeHolder) holder;
                footerTitleHolder.setGroupName(group);
                break;
            case HEADER_VIEW_TYPE:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.setContext(context);
                headerViewHolder.setActivity(activity);
                break;

        }
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case FOOTER_TITLE_VIEW_TYPE:
                View footerTitleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pp_row_home_footer_title, parent, false);
                return new HeaderHomeHolder(footerTitleView);
            case HEADER_VIEW_TYPE:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pp_row_home_header, parent, false);
                // Header holders receive the activity, context and isFromStore once at creation;
                // onBindGroupViewHolder sets the context and activity again on each bind.
                return new HeaderViewHolder(headerView,activity,context, isFromStore);
        }

        // Reached only for a view type other than FOOTER_TITLE_VIEW_TYPE or HEADER_VIEW_TYPE.
        throw new IllegalArgumentException("Invalid viewType");
    }

    @Override
    public boolean isGroup(int viewType) {
        // The base adapter uses this to route a view type to the group or the child callbacks, so
        // it must be true for each value getGroupViewType can return.
        return viewType == HEADER_VIEW_TYPE || viewType == FOOTER_TITLE_VIEW_TYPE;
    }

}
