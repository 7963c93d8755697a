/*
 * Holds four text fields that describe a venue and carries them across binder calls as a
 * Parcelable. The getters never return null, because getString maps null to the empty string. The
 * raw fields can still hold null after a setter call or a parcel read.
 */
package com.intel.android.meta.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Place implements Parcelable {

    public static final String STR_EMPTY = "";

    /**
     * Nulls passed here are stored as the empty string, so a Place built this way starts with no
     * null fields.
     */
    public Place(String name, String city, String state, String category) {
        mVenue = getString(name);
        mCity = getString(city);
        mState = getString(state);
        mCategories = getString(category);
    }

    public Place(Parcel src) {
        readFromParcel(src);
    }

    public static String getString(String source) {
        return source != null ? source : STR_EMPTY;
    }
    public String getVenue() {
        return getString(mVenue);
    }
    public String getCity() {
        return getString(mCity);
    }
    public String getState() {
        return getString(mState);
    }
    public String getCategories() {
        return getString(mCategories);
    }

    /**
     * Setters store the value as given, null included; only the getters normalize it.
     */
    public void setCategories(String categories) {
        mCategories = categories;
    }
    public void setCity(String city) {
        mCity = city;
    }
    public void setState(String state) {
        mState = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The four strings go out in this fixed order, and readFromParcel must read them back in
        // the same order or the fields shift.
        out.writeString(mVenue);
        out.writeString(mCity);
        out.writeString(mState);
        out.writeString(mCategories);
    }

    public void readFromParcel(Parcel src) {
        this.mVenue = src.readString();
        this.mCity = src.readString();
        this.mState = src.readString();
        this.mCategories = src.readString();
    }

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Uses the raw fields, so a null field prints as "null" rather than as empty text.
        sb.append("Place : ").append(mVenue).append(", ").append(mCity).append(", ").append(mState).append(", ").append(mCategories);
        return sb.toString();
    }

    private String mVenue;
    private String mCity;
    private String mState;
    private String mCategories;

}
