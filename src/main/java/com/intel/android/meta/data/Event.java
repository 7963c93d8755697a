/*
 * Holds an event's name, venue and date as strings that can cross a process boundary in a Parcel.
 * writeToParcel writes the three fields in a fixed order, and CREATOR rebuilds an Event through
 * the Parcel constructor, which reads them back in that order. The getters pass each field through
 * Place.getString again, so a null read from a parcel reads back like a null given to the
 * constructor.
 */
package com.intel.android.meta.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Event implements Parcelable {

    /**
     * Null arguments are stored as "", as in Place.
     */
    public Event(String name, String venue, String date) {
        mName = Place.getString(name);
        mVenue = Place.getString(venue);
        mDate = Place.getString(date);
    }

    /**
     * Must read in writeToParcel's order; reordering either side swaps values between fields.
     */
    public Event(Parcel src) {
        mName = src.readString();
        mVenue = src.readString();
        mDate = src.readString();
    }

    public String getName() {
        return Place.getString(mName);
    }
    public String getVenue() {
        return Place.getString(mVenue);
    }
    public String getDate() {
        return Place.getString(mDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Same order as the Parcel constructor reads them.
        out.writeString(mName);
        out.writeString(mVenue);
        out.writeString(mDate);
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    private String mName;
    private String mVenue;
    private String mDate;

}
