/*
 * Expandable list group: a title plus its FooterContent children, both passed straight to
 * ExpandableGroup's constructor.
 */
package sydabex.id.app.co.sydabex.modelData;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FooterListData extends ExpandableGroup<FooterContent> {

    public static final int HEADER_TYPE = 0;
    public static final int EVENT_TYPE = 1;


    public FooterListData(String title, List<FooterContent> items) {
        super(title, items);
    }
}
