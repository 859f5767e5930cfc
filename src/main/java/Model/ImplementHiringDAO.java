/*
 * Describes one entry that Gson reads from JSON: a name and id, location, contact details,
 * distance and rating, plus cost and unit fields. Every value is a String, so callers must parse
 * amounts, distances and coordinates before any arithmetic. @SerializedName binds each field to
 * its JSON key, and instances come either from Gson or from the 15-argument constructor.
 */
package Model;

import com.google.gson.annotations.SerializedName;

/**
 * Without a no-argument constructor, Gson allocates instances without running the constructor, so
 * keys missing from the JSON leave their fields null.
 */
public class ImplementHiringDAO {

    @SerializedName("name")
    String name;
    @SerializedName("id")
    String id;
    @SerializedName("latitude")
    String latitude;
    @SerializedName("longitude")
    String longitude;
    @SerializedName("HiringCost")
    String HiringCost;
    @SerializedName("MobileNo")
    String MobileNo;
    @SerializedName("Address")
    String Address;
    /**
     * Distance and Rating arrive as text, and sorting these strings puts "10" before "9". Parse
     * them to numbers first when ranking.
     */
    @SerializedName("Distance")
    String Distance;
    @SerializedName("Rating")
    String Rating;
    /**
     * The JSON key is Rate, while the field and accessors say ratePerUnit, so code that reads the
     * raw JSON must look for Rate.
     */
    @SerializedName("Rate")
    String ratePerUnit;
    @SerializedName("UnitName")
    String unitName;


    /**
     * Takes 15 Strings in a fixed order. Since all share one type, a swapped pair compiles without
     * warning and lands in the wrong field.
     */
    public ImplementHiringDAO(String name, String id, String latitude, String longitude, String hiringCost, String mobileNo, String address, String distance, String rating, String ratePerUnit, String unitName, String cost_per_hour, String cost_per_acre, String CHCTransactionId, String CHCUsertypeID) {
        this.name = name;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        HiringCost = hiringCost;
        MobileNo = mobileNo;
        Address = address;
        Distance = distance;
        Rating = rating;
        this.ratePerUnit = ratePerUnit;
        this.unitName = unitName;
        this.cost_per_hour = cost_per_hour;
        this.CHCTransactionId = CHCTransactionId;
        this.CHCUsertypeID = CHCUsertypeID;
    }


    /**
     * These four fields are declared after the constructor but are ordinary instance fields. Their
     * JSON keys cost_per_hour, cost_per_acre, CHCTransactionId and CHCUsertypeID must match
     * exactly.
     */
    @SerializedName("cost_per_hour")
    private String cost_per_hour;

    @SerializedName("cost_per_acre")
    private String cost_per_acre;

    @SerializedName("CHCTransactionId")
    private String CHCTransactionId;

    @SerializedName("CHCUsertypeID")
    private String CHCUsertypeID;

    public String getCHCUsertypeID() {
        return CHCUsertypeID;
    }

    public void setCHCUsertypeID(String CHCUsertypeID) {
        this.CHCUsertypeID = CHCUsertypeID;
    }

    public String getCHCTransactionId() {
        return CHCTransactionId;
    }

    public void setCHCTransactionId(String CHCTransactionId) {
        this.CHCTransactionId = CHCTransactionId;
    }

    public String getCost_per_hour() {
        return cost_per_hour;
    }

    public void setCost_per_hour(String cost_per_hour) {
        this.cost_per_hour = cost_per_hour;
    }

    public String getCost_per_acre() {
        return cost_per_acre;
    }

    public void setCost_per_acre(String cost_per_acre) {
        this.cost_per_acre = cost_per_acre;
    }

    public String getRatePerUnit() {
        return ratePerUnit;
    }

    public void setRatePerUnit(String ratePerUnit) {
        this.ratePerUnit = ratePerUnit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHiringCost() {
        return HiringCost;
    }

    public void setHiringCost(String hiringCost) {
        HiringCost = hiringCost;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }
}
