/*
 * Holds a token, a language code and a booking status, optionally with a branch ID and CHC and
 * farmer names, for Gson to map to JSON. Three constructors, taking three, four and six arguments,
 * each set a growing prefix of these fields. Any field a constructor does not set stays null until
 * a setter fills it. Under Gson's default settings null fields are left out of the JSON, so the
 * constructor chosen decides which keys appear.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class GetBookingListByStatusPojo {
    @SerializedName("token")
    String token;
    @SerializedName("LanguageCode")
    String LanguageCode;
    @SerializedName("BookingStatus")
    String BookingStatus;

    @SerializedName("CHCBranchId")
    String CHCBranchId;
    @SerializedName("ChcName")
    private String ChcName;
    @SerializedName("FarmerName")
    private String FarmerName;

    /**
     * Leaves CHCBranchId, ChcName and FarmerName null. For example, given only a token, a language
     * code and a status, a default-configured Gson writes just the keys token, LanguageCode and
     * BookingStatus.
     */
    public GetBookingListByStatusPojo(String token, String languageCode, String bookingStatus) {
        this.token = token;
        LanguageCode = languageCode;
        BookingStatus = bookingStatus;
    }

    public GetBookingListByStatusPojo(String token, String languageCode, String bookingStatus, String CHCBranchId) {
        this.token = token;
        LanguageCode = languageCode;
        BookingStatus = bookingStatus;
        this.CHCBranchId = CHCBranchId;
    }

    /**
     * This is the only constructor that sets ChcName and FarmerName; otherwise those two fields
     * can be filled only through their setters.
     */
    public GetBookingListByStatusPojo(String token, String languageCode, String bookingStatus, String CHCBranchId, String chcName, String farmerName) {
        this.token = token;
        LanguageCode = languageCode;
        BookingStatus = bookingStatus;
        this.CHCBranchId = CHCBranchId;
        ChcName = chcName;
        FarmerName = farmerName;
    }

    public String getBookingStatus() {
        return BookingStatus;
    }

    public String getCHCBranchId() {
        return CHCBranchId;
    }

    public String getChcName() {
        return ChcName;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getToken() {
        return token;
    }

    public void setBookingStatus(String bookingStatus) {
        BookingStatus = bookingStatus;
    }

    public void setCHCBranchId(String CHCBranchId) {
        this.CHCBranchId = CHCBranchId;
    }

    public void setChcName(String chcName) {
        ChcName = chcName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
