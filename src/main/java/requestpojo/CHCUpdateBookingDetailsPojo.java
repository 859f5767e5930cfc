/*
 * Carries the JSON body for updating a booking: a token, the booking id, the new status, remarks,
 * a language code and display names for the implement, the CHC and the farmer. The constructor
 * fills all eight fields, and each field is written under the key in its annotation. Every value
 * is a String, and this class does no parsing or validation.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class CHCUpdateBookingDetailsPojo {

    /**
     * The key here is lower-case "token", unlike the capitalised keys of the other fields. Gson
     * matches keys exactly, so the case must stay as written.
     */
    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "BookingID")
    private String BookingID;

    @SerializedName(value = "Status")
    private String Status;

    @SerializedName(value = "Remarks")
    private String Remarks;

    /**
     * Unlike the other fields this one is package-private rather than private. Gson serializes it
     * all the same, so the access modifier has no effect on the JSON.
     */
    @SerializedName(value = "LanguageCode")
    String LanguageCode;

    @SerializedName(value = "ImplementName")
    private String ImplementName;

    @SerializedName(value = "ChcName")
    private String ChcName;

    @SerializedName(value = "FarmerName")
    private String FarmerName;

    /**
     * The arguments are all Strings assigned positionally, so the order must follow the parameter
     * list. For example, swapping status and remarks would send each under the other's key without
     * any error.
     */
    public CHCUpdateBookingDetailsPojo(String token, String bookingID, String status, String remarks, String languageCode, String implementName, String chcName, String farmerName) {
        this.token = token;
        BookingID = bookingID;
        Status = status;
        Remarks = remarks;
        LanguageCode = languageCode;
        ImplementName = implementName;
        ChcName = chcName;
        FarmerName = farmerName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBookingID() {
        return BookingID;
    }

    public void setBookingID(String bookingID) {
        BookingID = bookingID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public String getImplementName() {
        return ImplementName;
    }

    public void setImplementName(String implementName) {
        ImplementName = implementName;
    }

    public String getChcName() {
        return ChcName;
    }

    public void setChcName(String chcName) {
        ChcName = chcName;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }
}
