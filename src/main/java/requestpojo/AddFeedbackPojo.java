/*
 * Holds one feedback submission for a booking as plain String fields that Gson writes into a JSON
 * body, each under the key named in its @SerializedName annotation rather than its Java name. A
 * caller builds it with the constructor, which fills every field except CHCBranchId, then may
 * change single values through the setters before passing the object to Gson. Gson reads and
 * writes the fields directly, so the getters and setters serve Java callers only, and renaming a
 * field does not change the JSON unless its annotation changes too.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

/**
 * Java code must pass all thirteen constructor arguments in order, and since every one is a
 * String, swapping two of them compiles without complaint and sends each value under the other's
 * key.
 */
public class AddFeedbackPojo {

    /**
     * The constructor does not take this value, so it stays null until setCHCBranchId is called;
     * with Gson's default settings a null field is left out of the JSON entirely.
     */
    @SerializedName("CHCBranchId")
    String CHCBranchId;

    /**
     * Written under the lower-case key "token", unlike the capitalised keys around it; the JSON
     * key must match the server's spelling exactly, case included.
     */
    @SerializedName("token")
    String token;
    @SerializedName("BookingID")
    String BookingID;

    /**
     * Rating is a String, so it is sent as a JSON string even when it holds digits, and nothing
     * here checks its range or format.
     */
    @SerializedName("Rating")
    String Rating;

    @SerializedName("Remark")
    String Remark;

    /**
     * The constructor takes these answers in the same order as they are declared here, with
     * languageCode placed between FBPaymentReceivedTimely and FBImplementReached.
     */
    @SerializedName("FBDeliveryTimely")
    String FBDeliveryTimely;

    @SerializedName("FBQualityOfImplements")
    String FBQualityOfImplements;
    @SerializedName("FBTotalRentReasonable")
    String FBTotalRentReasonable;
    @SerializedName("FBBehaviorOfServiceProvider")
    String FBBehaviorOfServiceProvider;
    @SerializedName("FBFARCorrectInput")
    String FBFARCorrectInput;
    @SerializedName("FBTimelyLandAvailable")
    String FBTimelyLandAvailable;
    @SerializedName("FBPaymentReceivedTimely")
    String FBPaymentReceivedTimely;

    @SerializedName("LanguageCode")
    String LanguageCode;

    @SerializedName("FBImplementReached")
    String FBImplementReached;



    public String getBookingID() {
        return BookingID;
    }

    public String getCHCBranchId() {
        return CHCBranchId;
    }

    public String getFBBehaviorOfServiceProvider() {
        return FBBehaviorOfServiceProvider;
    }

    public String getFBDeliveryTimely() {
        return FBDeliveryTimely;
    }

    public String getFBFARCorrectInput() {
        return FBFARCorrectInput;
    }

    public String getFBImplementReached() {
        return FBImplementReached;
    }

    public String getFBPaymentReceivedTimely() {
        return FBPaymentReceivedTimely;
    }

    public String getFBQualityOfImplements() {
        return FBQualityOfImplements;
    }

    public String getFBTimelyLandAvailable() {
        return FBTimelyLandAvailable;
    }

    public String getFBTotalRentReasonable() {
        return FBTotalRentReasonable;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getRating() {
        return Rating;
    }

    public String getRemark() {
        return Remark;
    }

    public String getToken() {
        return token;
    }

    public void setBookingID(String bookingID) {
        BookingID = bookingID;
    }

    public void setCHCBranchId(String CHCBranchId) {
        this.CHCBranchId = CHCBranchId;
    }

    public void setFBBehaviorOfServiceProvider(String FBBehaviorOfServiceProvider) {
        this.FBBehaviorOfServiceProvider = FBBehaviorOfServiceProvider;
    }

    public void setFBDeliveryTimely(String FBDeliveryTimely) {
        this.FBDeliveryTimely = FBDeliveryTimely;
    }

    public void setFBFARCorrectInput(String FBFARCorrectInput) {
        this.FBFARCorrectInput = FBFARCorrectInput;
    }

    public void setFBImplementReached(String FBImplementReached) {
        this.FBImplementReached = FBImplementReached;
    }

    public void setFBPaymentReceivedTimely(String FBPaymentReceivedTimely) {
        this.FBPaymentReceivedTimely = FBPaymentReceivedTimely;
    }

    public void setFBQualityOfImplements(String FBQualityOfImplements) {
        this.FBQualityOfImplements = FBQualityOfImplements;
    }

    public void setFBTimelyLandAvailable(String FBTimelyLandAvailable) {
        this.FBTimelyLandAvailable = FBTimelyLandAvailable;
    }

    public void setFBTotalRentReasonable(String FBTotalRentReasonable) {
        this.FBTotalRentReasonable = FBTotalRentReasonable;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Copies each argument into its field with no checks, so a null argument becomes a null field;
     * CHCBranchId is the one field left unset.
     */
    public AddFeedbackPojo(String token, String bookingID, String rating, String remark, String FBDeliveryTimely, String FBQualityOfImplements, String FBTotalRentReasonable, String FBBehaviorOfServiceProvider, String FBFARCorrectInput, String FBTimelyLandAvailable, String FBPaymentReceivedTimely, String languageCode, String FBImplementReached) {
        this.token = token;
        BookingID = bookingID;
        Rating = rating;
        Remark = remark;
        this.FBDeliveryTimely = FBDeliveryTimely;
        this.FBQualityOfImplements = FBQualityOfImplements;
        this.FBTotalRentReasonable = FBTotalRentReasonable;
        this.FBBehaviorOfServiceProvider = FBBehaviorOfServiceProvider;
        this.FBFARCorrectInput = FBFARCorrectInput;
        this.FBTimelyLandAvailable = FBTimelyLandAvailable;
        this.FBPaymentReceivedTimely = FBPaymentReceivedTimely;
        LanguageCode = languageCode;
        this.FBImplementReached = FBImplementReached;
    }
}
