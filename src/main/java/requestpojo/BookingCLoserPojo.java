/*
 * Collects the actual hours of service, actual area operated and total cost for a booking,
 * together with the token, names and language code, all as Strings that Gson writes under their
 * annotated keys. Callers build it with the eight-argument constructor, which leaves CHCBranchId
 * null, and can fill that or any other value through the setters before serialization.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class BookingCLoserPojo {

    /**
     * Set only through setCHCBranchId; while it is null, a default Gson instance leaves it out of
     * the JSON.
     */
    @SerializedName("CHCBranchId")
    private String CHCBranchId;

    @SerializedName("token")
    String token;

    @SerializedName("BookingID")
    String BookingID;

    /**
     * Hours, area and cost are kept as Strings, so they are sent exactly as typed, e.g. "2.5"
     * stays the JSON string "2.5" rather than a number, and no arithmetic or validation happens
     * here.
     */
    @SerializedName("ActualHoursofService")
    String ActualHoursofService;

    @SerializedName("ActualAreaOperated")
    String ActualAreaOperated;

    @SerializedName("TotalCost")
    String TotalCost;


    @SerializedName("LanguageCode")
    private String LanguageCode;

    @SerializedName("ChcName")
    private String ChcName;

    @SerializedName("FarmerName")
    private String FarmerName;

    public String getActualAreaOperated() {
        return ActualAreaOperated;
    }

    public String getActualHoursofService() {
        return ActualHoursofService;
    }

    public String getBookingID() {
        return BookingID;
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

    public String getTotalCost() {
        return TotalCost;
    }

    public void setActualAreaOperated(String actualAreaOperated) {
        ActualAreaOperated = actualAreaOperated;
    }

    public void setActualHoursofService(String actualHoursofService) {
        ActualHoursofService = actualHoursofService;
    }

    public void setBookingID(String bookingID) {
        BookingID = bookingID;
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

    public void setTotalCost(String totalCost) {
        TotalCost = totalCost;
    }

    /**
     * Arguments follow the field declaration order with CHCBranchId skipped, and each is assigned
     * one to one without checks.
     */
    public BookingCLoserPojo(String token, String bookingID, String actualHoursofService, String actualAreaOperated, String totalCost, String languageCode, String chcName, String farmerName) {
        this.token = token;
        BookingID = bookingID;
        ActualHoursofService = actualHoursofService;
        ActualAreaOperated = actualAreaOperated;

        TotalCost = totalCost;

        LanguageCode = languageCode;
        ChcName = chcName;
        FarmerName = farmerName;
    }
}
