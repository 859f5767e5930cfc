/*
 * Carries a booking ID, implement name, CHC name, farmer name and token as one object. It is built
 * in a single constructor call and turned to JSON by Gson under the keys given in @SerializedName.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FarmerBookingCloseData implements Serializable {

    @SerializedName("BookingID")  private String BookingID;
    @SerializedName("ImplementName") private String ImplementName;
    @SerializedName("ChcName")  private String ChcName;
    @SerializedName("FarmerName")  private String FarmerName;
    @SerializedName("token") private String token;

    /**
     * Parameter order is token first, then BookingID, ImplementName, ChcName and FarmerName. All
     * are Strings, so swapped arguments still compile. Null arguments are stored, and Gson leaves
     * null fields out of its output by default.
     */
    public FarmerBookingCloseData(String token, String BookingID, String ImplementName, String ChcName, String FarmerName) {
        this.token = token;
        this.BookingID = BookingID;
        this.ImplementName = ImplementName;
        this.ChcName = ChcName;
        this.FarmerName = FarmerName;
    }

    public String getBookingID() {
        return BookingID;
    }

    public void setBookingID(String bookingID) {
        this.BookingID = bookingID;
    }

    public String getChcName() {
        return ChcName;
    }

    public void setChcName(String chcName) {
        this.ChcName = chcName;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        this.FarmerName = farmerName;
    }

    public String getImplementName() {
        return ImplementName;
    }

    public void setImplementName(String implementName) {
        this.ImplementName = implementName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
