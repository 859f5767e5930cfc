/*
 * Holds a booking as Gson reads it from JSON: identifiers, status and PIN, centre and farmer
 * contact details, crop and land area, requested service dates and times, cancellation fields and
 * a list of implement lines. It shares most keys with the closed-booking model, but it adds mobile
 * numbers and the centre address and lacks the closing figures. No constructor is declared, so
 * Gson uses the default one and absent keys leave fields null.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, any change to the field set alters the computed one, and
 * bytes serialized earlier then fail with InvalidClassException.
 */
public class BookingReceivedData implements Serializable {
    @SerializedName("AddedDate")
    private String addedDate;
    /**
     * Integer rather than int, so a missing key gives null, and unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("BookingID")
    private Integer bookingID;
    @SerializedName("BookingPIN")
    private String BookingPIN;
    @SerializedName("BookingStatus")
    private String bookingStatus;
    @SerializedName("CHCID")
    private Integer cHCID;
    /**
     * Kept as text, so a number sent as a JSON string such as "0123" keeps its leading zero.
     */
    @SerializedName("CHCMobileNo")
    private String CHCMobileNo;

    /**
     * Spelled getcHCAddress with a lowercase c, while the id and name accessors below use getCHCID
     * and getCHCName; the field is declared just after this pair.
     */
    public String getcHCAddress() {
        return cHCAddress;
    }

    public void setcHCAddress(String cHCAddress) {
        this.cHCAddress = cHCAddress;
    }

    /**
     * Gson fills it from the key "CHCAddress"; the lowercase field name plays no part in matching.
     */
    @SerializedName("CHCAddress")
    private String cHCAddress;
    @SerializedName("CHCName")
    private String cHCName;
    @SerializedName("CanceledBy")
    private String canceledBy;
    @SerializedName("CanceledByUserType")
    private String canceledByUserType;
    @SerializedName("CropID")
    private Integer cropID;
    @SerializedName("CropNm")
    private String cropNm;
    @SerializedName("DescriptionOfActivity")
    private String DescriptionOfActivity;
    @SerializedName("Distance")
    private String Distance;
    @SerializedName("FarmerAddress")
    private String FarmerAddress;
    @SerializedName("FarmerID")
    private Integer farmerID;
    @SerializedName("FarmerMobileNo")
    private String FarmerMobileNo;
    @SerializedName("FarmerName")
    private String farmerName;
    @SerializedName("FarmerVillage")
    private String FarmerVillage;
    /**
     * A Double, so 2.5 arrives as 2.5, a missing key leaves null, and a non-numeric value makes
     * Gson throw JsonSyntaxException.
     */
    @SerializedName("LandAreatobeOperated")
    private Double landAreatobeOperated;
    @SerializedName("ReasonofCancelation")
    private String reasonofCancelation;
    /**
     * Dates and times stay as the strings the server sent; nothing here parses or orders them, so
     * a from date later than the to date passes through unchanged.
     */
    @SerializedName("ServiceDateFrom")
    private String serviceDateFrom;
    @SerializedName("ServiceDateTo")
    private String serviceDateTo;
    /**
     * Gson matches "TimeofSericeto" exactly as spelled, so the key text must stay in step with the
     * JSON the server sends.
     */
    @SerializedName("TimeofSericeto")
    private String timeofSericeto;
    @SerializedName("TimeofServicefrom")
    private String timeofServicefrom;
    /**
     * Null unless the key is present, in which case Gson builds an ArrayList; its Serializable
     * elements let a booking filled this way pass through Java serialization.
     */
    @SerializedName("objFarmerImplementsBookingDetails")
    private List<BookingReceivedObjFarmerImplementsData> objFarmerImplementsBookingDetails = null;

    public String getAddedDate() {
        return addedDate;
    }

    public Integer getBookingID() {
        return bookingID;
    }

    public String getBookingPIN() {
        return BookingPIN;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    /**
     * Returns the value read from the key "CHCID"; it is null when that key is missing.
     */
    public Integer getCHCID() {
        return cHCID;
    }

    public String getCHCMobileNo() {
        return CHCMobileNo;
    }

    public String getCHCName() {
        return cHCName;
    }

    public String getCanceledBy() {
        return canceledBy;
    }

    public String getCanceledByUserType() {
        return canceledByUserType;
    }

    public Integer getCropID() {
        return cropID;
    }

    public String getCropNm() {
        return cropNm;
    }

    public String getDescriptionOfActivity() {
        return DescriptionOfActivity;
    }

    public String getDistance() {
        return Distance;
    }

    public String getFarmerAddress() {
        return FarmerAddress;
    }

    public Integer getFarmerID() {
        return farmerID;
    }

    public String getFarmerMobileNo() {
        return FarmerMobileNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerVillage() {
        return FarmerVillage;
    }

    public Double getLandAreatobeOperated() {
        return landAreatobeOperated;
    }

    /**
     * Hands back the stored list itself, so edits made through it change this booking.
     */
    public List<BookingReceivedObjFarmerImplementsData> getObjFarmerImplementsBookingDetails() {
        return objFarmerImplementsBookingDetails;
    }

    public String getReasonofCancelation() {
        return reasonofCancelation;
    }

    public String getServiceDateFrom() {
        return serviceDateFrom;
    }

    public String getServiceDateTo() {
        return serviceDateTo;
    }

    public String getTimeofSericeto() {
        return timeofSericeto;
    }

    public String getTimeofServicefrom() {
        return timeofServicefrom;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public void setBookingID(Integer bookingID) {
        this.bookingID = bookingID;
    }

    public void setBookingPIN(String bookingPIN) {
        BookingPIN = bookingPIN;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setCHCID(Integer cHCID) {
        this.cHCID = cHCID;
    }

    public void setCHCMobileNo(String CHCMobileNo) {
        this.CHCMobileNo = CHCMobileNo;
    }

    public void setCHCName(String cHCName) {
        this.cHCName = cHCName;
    }

    public void setCanceledBy(String canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCanceledByUserType(String canceledByUserType) {
        this.canceledByUserType = canceledByUserType;
    }

    public void setCropID(Integer cropID) {
        this.cropID = cropID;
    }

    public void setCropNm(String cropNm) {
        this.cropNm = cropNm;
    }

    public void setDescriptionOfActivity(String descriptionOfActivity) {
        DescriptionOfActivity = descriptionOfActivity;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public void setFarmerAddress(String farmerAddress) {
        FarmerAddress = farmerAddress;
    }

    public void setFarmerID(Integer farmerID) {
        this.farmerID = farmerID;
    }

    public void setFarmerMobileNo(String farmerMobileNo) {
        FarmerMobileNo = farmerMobileNo;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setFarmerVillage(String farmerVillage) {
        FarmerVillage = farmerVillage;
    }

    public void setLandAreatobeOperated(Double landAreatobeOperated) {
        this.landAreatobeOperated = landAreatobeOperated;
    }

    /**
     * Keeps the given reference without copying, so the caller and this object share one list.
     */
    public void setObjFarmerImplementsBookingDetails(List<BookingReceivedObjFarmerImplementsData> objFarmerImplementsBookingDetails) {
        this.objFarmerImplementsBookingDetails = objFarmerImplementsBookingDetails;
    }

    public void setReasonofCancelation(String reasonofCancelation) {
        this.reasonofCancelation = reasonofCancelation;
    }

    public void setServiceDateFrom(String serviceDateFrom) {
        this.serviceDateFrom = serviceDateFrom;
    }

    public void setServiceDateTo(String serviceDateTo) {
        this.serviceDateTo = serviceDateTo;
    }

    public void setTimeofSericeto(String timeofSericeto) {
        this.timeofSericeto = timeofSericeto;
    }

    public void setTimeofServicefrom(String timeofServicefrom) {
        this.timeofServicefrom = timeofServicefrom;
    }

}
