/*
 * Holds a closed booking as Gson reads it from JSON: the planned request (crop, land area, service
 * dates and times), the farmer and centre identities, cancellation details, the figures recorded
 * at closing, and a list of implement lines. No constructor is declared, so Gson uses the default
 * one, and every field starts null until a matching key fills it. Getters return the stored
 * references directly and setters replace them, with no parsing or checks.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes bytes written before the change fail to deserialize with
 * InvalidClassException.
 */
public class BookingCloserData implements Serializable {
    /**
     * Arrives as text while the planned area is a Double, so comparing planned and actual area
     * needs a parse, for example "2.5" into 2.5.
     */
    @SerializedName("ActualAreaOperated")
    private String ActualAreaOperated;
    @SerializedName("ActualHoursofService")
    private String ActualHoursofService;
    @SerializedName("BookingCloserDate")
    private String BookingCloserDate;
    /**
     * Kept as a String, so a PIN sent as the JSON string "0042" keeps its leading zeros.
     */
    @SerializedName("BookingPIN")
    private String BookingPIN;
    @SerializedName("DescriptionOfActivity")
    private String DescriptionOfActivity;
    @SerializedName("Distance")
    private String Distance;
    @SerializedName("FarmerAddress")
    private String FarmerAddress;
    @SerializedName("FarmerVillage")
    private String FarmerVillage;
    /**
     * Text rather than a number; Gson also turns a JSON number such as 1500 into "1500", and any
     * arithmetic needs parsing first.
     */
    @SerializedName("TotalCost")
    private String TotalCost;
    @SerializedName("AddedDate")
    private String addedDate;
    /**
     * Wrapper types are null when the key is absent, and unboxing such a null into an int throws
     * NullPointerException.
     */
    @SerializedName("BookingID")
    private Integer bookingID;
    @SerializedName("BookingStatus")
    private String bookingStatus;
    @SerializedName("CHCID")
    private Integer cHCID;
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
    @SerializedName("FarmerID")
    private Integer farmerID;
    @SerializedName("FarmerName")
    private String farmerName;
    /**
     * A JSON value of 2.5 lands here as 2.5, a missing key leaves null, and a non-numeric value
     * makes Gson throw JsonSyntaxException.
     */
    @SerializedName("LandAreatobeOperated")
    private Double landAreatobeOperated;
    @SerializedName("ReasonofCancelation")
    private String reasonofCancelation;
    @SerializedName("ServiceDateFrom")
    private String serviceDateFrom;
    @SerializedName("ServiceDateTo")
    private String serviceDateTo;
    /**
     * Gson matches the key "TimeofSericeto" letter for letter, so changing the key text stops this
     * field from being filled; the getter and setter carry the same spelling.
     */
    @SerializedName("TimeofSericeto")
    private String timeofSericeto;
    @SerializedName("TimeofServicefrom")
    private String timeofServicefrom;
    /**
     * The explicit null only restates the default: with the key absent the getter returns null
     * rather than an empty list, and with the key present Gson builds an ArrayList. Its elements
     * are Serializable, so a booking filled by Gson can go through Java serialization.
     */
    @SerializedName("objFarmerImplementsBookingDetails")
    private List<BookingReceivedObjFarmerImplementsData> objFarmerImplementsBookingDetails = null;

    public String getActualAreaOperated() {
        return ActualAreaOperated;
    }

    public String getActualHoursofService() {
        return ActualHoursofService;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public String getBookingCloserDate() {
        return BookingCloserDate;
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
     * Returns the same list object held in the field, so adding or removing items through it
     * changes this booking.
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

    public String getTotalCost() {
        return TotalCost;
    }

    /**
     * Named with a lowercase c after get, unlike getCHCID in BookingReceivedData, so code moving
     * between the two classes must use different accessor names.
     */
    public Integer getcHCID() {
        return cHCID;
    }

    public String getcHCName() {
        return cHCName;
    }

    public void setActualAreaOperated(String actualAreaOperated) {
        ActualAreaOperated = actualAreaOperated;
    }

    public void setActualHoursofService(String actualHoursofService) {
        ActualHoursofService = actualHoursofService;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public void setBookingCloserDate(String bookingCloserDate) {
        BookingCloserDate = bookingCloserDate;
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
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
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

    public void setTotalCost(String totalCost) {
        TotalCost = totalCost;
    }

    public void setcHCID(Integer cHCID) {
        this.cHCID = cHCID;
    }

    public void setcHCName(String cHCName) {
        this.cHCName = cHCName;
    }
}
