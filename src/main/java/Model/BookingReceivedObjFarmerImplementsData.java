/*
 * Each field is filled by Gson from the JSON key in its annotation, and the accessors only read or
 * replace single fields. Costs come in two forms: a Float hiring cost and separate per-hour and
 * per-acre strings.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One implement line within a booking, used by both BookingReceivedData and BookingCloserData. It
 * is Serializable, so a parent serialized through Java serialization can carry this list with its
 * elements.
 */
public class BookingReceivedObjFarmerImplementsData implements Serializable {

    public String getCost_per_acre() {
        return cost_per_acre;
    }

    public void setCost_per_acre(String cost_per_acre) {
        this.cost_per_acre = cost_per_acre;
    }

    public String getCost_per_hour() {
        return cost_per_hour;
    }

    public void setCost_per_hour(String cost_per_hour) {
        this.cost_per_hour = cost_per_hour;
    }

    /**
     * Held as text, like the hiring cost in AllImplementDetailResponse, so a JSON number 300 is
     * stored as "300" and must be parsed before use.
     */
    @SerializedName("cost_per_hour")
    private String cost_per_hour;

    @SerializedName("cost_per_acre")
    private String cost_per_acre;
    @SerializedName("Fk_BookingID")
    private Integer fkBookingID;
    /**
     * A Float keeps about seven significant digits, so a cost such as 16777217 reads back as
     * 16777216; a missing key leaves it null.
     */
    @SerializedName("HiringCost")
    private Float HiringCost;
    /**
     * Read from the key "HiringUnit" and kept apart from UnitName, which has its own key; neither
     * is derived from the other here.
     */
    @SerializedName("HiringUnit")
    private String HiringUnit;
    /**
     * Gson fills it from the key "ID"; the accessors are getID and setID despite the lowercase
     * field name.
     */
    @SerializedName("ID")
    private Integer iD;
    @SerializedName("ImplementID")
    private Integer implementID;
    @SerializedName("ImplementName")
    private String implementName;
    @SerializedName("UnitName")
    private String UnitName;

    public Integer getFkBookingID() {
        return fkBookingID;
    }

    public Float getHiringCost() {
        return HiringCost;
    }

    public String getHiringUnit() {
        return HiringUnit;
    }

    public Integer getID() {
        return iD;
    }

    public Integer getImplementID() {
        return implementID;
    }

    public String getImplementName() {
        return implementName;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setFkBookingID(Integer fkBookingID) {
        this.fkBookingID = fkBookingID;
    }

    public void setHiringCost(Float hiringCost) {
        HiringCost = hiringCost;
    }

    public void setHiringUnit(String hiringUnit) {
        HiringUnit = hiringUnit;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public void setImplementID(Integer implementID) {
        this.implementID = implementID;
    }

    public void setImplementName(String implementName) {
        this.implementName = implementName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }
}
