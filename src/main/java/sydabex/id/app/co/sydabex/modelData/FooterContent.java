/*
 * Holds a single name and can be written to and rebuilt from a Parcel, so it can travel inside
 * Bundles and saved state.
 */
package sydabex.id.app.co.sydabex.modelData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One child row of a home footer group. Parcelable because ExpandableGroup parcels its items.
 */
public class FooterContent implements Parcelable {
    String name;

    public FooterContent(String name) {
        this.name = name;
    }

    /**
     * Reads back the one string that writeToParcel wrote; if fields are added, both methods must
     * read and write them in the same order.
     */
    protected FooterContent(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<FooterContent> CREATOR = new Creator<FooterContent>() {
        @Override
        public FooterContent createFromParcel(Parcel in) {
            return new FooterContent(in);
        }

        @Override
        public FooterContent[] newArray(int size) {
            return new FooterContent[size];
        }
    };
}
