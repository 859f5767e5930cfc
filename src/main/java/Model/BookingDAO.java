/*
 * Holds four display strings for one booking entry, set through the constructor and read back by
 * getters; the Gson keys are lowercase and match the field names.
 */
package Model;

import com.google.gson.annotations.SerializedName;

public class BookingDAO {
    @SerializedName("date")
    String date;

    @SerializedName("name")
    String name;

    @SerializedName("distance")
    String distance;

    @SerializedName("implementName")
    String implementName;

    /**
     * Parameters run name, date, distance, implement name, unlike the field order, and all are
     * Strings, so swapped arguments compile and land in the wrong fields.
     */
    public BookingDAO(String name, String date, String distance, String implementName) {
        this.name = name;
        this.date = date;
        this.distance = distance;
        this.implementName = implementName;
    }

    public String getDate() {
        return date;
    }

    public String getDistance() {
        return distance;
    }

    public String getImplementName() {
        return implementName;
    }

    public String getName() {
        return name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setImplementName(String implementName) {
        this.implementName = implementName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
