/*
 * Stands in for the platform geocoder under Robolectric, answering from a fixed table of four
 * places instead of any real lookup. A forward lookup returns each known place whose name appears
 * inside the query text. A reverse lookup returns the single place nearest the given point.
 */
package app.caltevik.com.caltevik;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's geocoder, knowing a few places: forward by a name the text holds, reverse to the nearest place. */
@Implements(Geocoder.class)
public class Places {
    /**
     * Insertion order is kept, so forward results come in table order, and in a reverse tie the
     * earlier entry wins.
     */
    static final Map<String, double[]> KNOWN = new LinkedHashMap<>();

    static {
        KNOWN.put("Hazratganj", new double[]{26.8500, 80.9499});
        KNOWN.put("Kasmandi", new double[]{26.9310, 80.7000});
        KNOWN.put("Rahimabad", new double[]{26.9300, 80.7800});
        KNOWN.put("Gooty", new double[]{15.1100, 77.6400});
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        // The first name is always taken, and a later one replaces it only when strictly closer by
        // plain degree distance (hypot of the latitude and longitude differences, not a
        // great-circle distance); e.g. (26.93, 80.70) is 0.001 from Kasmandi and 0.08 from
        // Rahimabad, so Kasmandi.
        String best = null;
        for (String name : KNOWN.keySet())
            if (best == null || Math.hypot(KNOWN.get(name)[0] - lat, KNOWN.get(name)[1] - lng) < Math.hypot(KNOWN.get(best)[0] - lat, KNOWN.get(best)[1] - lng))
                best = name;
        // The max argument is ignored: the table is never empty, so exactly one address comes
        // back.
        return Collections.singletonList(address(best));
    }

    /**
     * Shadows only the listener form of the call, from API 33, and calls the listener
     * synchronously on the calling thread.
     */
    @Implementation(minSdk = 33)
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        if (name == null) throw new IllegalArgumentException("locationName == null");
        List<Address> found = new ArrayList<>();
        // Matching is a case-sensitive substring test that stops adding at max; with no match the
        // listener still receives an empty list.
        for (String place : KNOWN.keySet()) if (name.contains(place) && found.size() < max) found.add(address(place));
        listener.onGeocode(found);
    }

    static Address address(String place) {
        Address a = new Address(Locale.US);
        // Every address gets the same state suffix and the table's coordinates.
        a.setAddressLine(0, place + ", Uttar Pradesh");
        a.setLatitude(KNOWN.get(place)[0]);
        a.setLongitude(KNOWN.get(place)[1]);
        return a;
    }
}
