/*
 * Carries a token and a language code, plus an optional branch ID and booking status, as
 * Gson-mapped fields. The two-, three- and four-argument constructors each set one more field, in
 * that order, so any field a caller skips stays null until a setter fills it.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class GetBookingListPojo {


    @SerializedName("token")
    private String token;

    @SerializedName("LanguageCode")
    private String LanguageCode;

    @SerializedName("CHCBranchId")
    private String CHCBranchId;

    @SerializedName("BookingStatus")
    private String BookingStatus;


    public GetBookingListPojo(String token, String languagecode) {
        this.token = token;
        LanguageCode = languagecode;
    }

    /**
     * Leaves BookingStatus null. To send a status without a branch ID, either pass null as the
     * third argument of the four-argument constructor or call setBookingStatus afterwards.
     */
    public GetBookingListPojo(String token, String languageCode, String CHCbranchId) {
        this.token = token;
        LanguageCode = languageCode;
        CHCBranchId = CHCbranchId;
    }

    public GetBookingListPojo(String token, String languageCode, String CHCbranchId, String bookingStatus) {
        this.token = token;
        LanguageCode = languageCode;
        CHCBranchId = CHCbranchId;
        BookingStatus = bookingStatus;
    }

    public String getBookingStatus() {
        return BookingStatus;
    }

    public String getCHCBranchId() {
        return CHCBranchId;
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

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
