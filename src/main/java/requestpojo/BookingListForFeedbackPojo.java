/*
 * Holds the token, language code and booking status, and optionally a branch id, which Gson writes
 * under the annotated keys as a request body. Two constructors cover the cases with and without a
 * branch id; the shorter one leaves CHCBranchId null, which a default Gson leaves out of the JSON
 * instead of sending an empty value.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class BookingListForFeedbackPojo {

    @SerializedName("token")
    String token;

    @SerializedName("LanguageCode")
    String LanguageCode;

    @SerializedName("BookingStatus")
    String BookingStatus;

    @SerializedName("CHCBranchId")
    String CHCBranchId;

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

    /**
     * Use this form when no branch id should be sent; CHCBranchId can still be filled later
     * through its setter.
     */
    public BookingListForFeedbackPojo(String token, String languageCode, String bookingStatus) {
        this.token = token;
        LanguageCode = languageCode;
        BookingStatus = bookingStatus;
    }

    public BookingListForFeedbackPojo(String token, String languageCode, String bookingStatus, String CHCBranchId) {
        this.token = token;
        LanguageCode = languageCode;
        BookingStatus = bookingStatus;
        this.CHCBranchId = CHCBranchId;
    }
}
