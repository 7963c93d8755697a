/*
 * Checks that Place's constructor and getters turn null into "", while its setters store null as
 * given. Such a field still reads back as "" from its getter, but toString prints it as null.
 */
package com.intel.android.meta.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceTest
{

    @Test
    public void nullsReadBackAsEmptyAndSettersStoreAsGiven()
    {
        Place place = new Place(null, null, null, null);
        assertEquals("Place : , , , ", place.toString());
        assertEquals("", place.getVenue() + place.getCity() + place.getState() + place.getCategories());

        place.setCity("Oakland");
        place.setState(null);
        place.setCategories(null);
        assertEquals("Oakland", place.getCity());
        assertEquals("", place.getState() + place.getCategories());
        // toString shows the stored fields: "" from the constructor, null from the setters.
        assertEquals("Place : , Oakland, null, null", place.toString());
    }
}
