/*
 * Carries one implement booking as sixteen Strings and one list of Strings, and Gson maps each
 * field to the JSON key named in its @SerializedName rather than to the Java field name. The
 * constructor fills all seventeen fields in one call. The getters and setters only read or replace
 * single fields, with no checks or conversion, so any format for dates, times, land area or
 * distance must already be in the strings the caller passes. Gson reads the fields directly by
 * reflection, so the getters have no effect on the JSON it produces.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FarmerImplementBookingPojo {
    /**
     * The JSON key comes only from the annotation string, so a Java field can be renamed freely,
     * but the annotation text must stay exactly as written to keep the same key.
     */
    @SerializedName("CHCUserId")
    private String CHCUserId;

    @SerializedName("ServiceDateFrom")
    private String ServiceDateFrom;

    @SerializedName("ServiceDateTo")
    private String ServiceDateTo;

    @SerializedName("TimeofServicefrom")
    private String TimeofServicefrom;

    @SerializedName("TimeofSericeto")
    private String TimeofSericeto;

    @SerializedName("LandAreatobeOperated")
    private String LandAreatobeOperated;

    @SerializedName("CropID")
    private String CropID;

    @SerializedName("token")
    private String token;

    /**
     * The list is stored by reference, both here and in setImplementList, so items the caller adds
     * or removes after construction still appear when the object is serialized; under Gson's
     * default settings a null list is left out of the JSON.
     */
    @SerializedName("ImplementList")
    private ArrayList<String> ImplementList;

    @SerializedName("VillageCode")
    private String VillageCode;

    @SerializedName("Address")
    private String Address;

    @SerializedName("LanguageCode")
    private String LanguageCode;

    @SerializedName("ImplementName")
    private String ImplementName;

    @SerializedName("Distance")
    private String Distance;

    /**
     * This field is package-private rather than private, which makes no difference to Gson: it
     * still writes the field, under the capitalized key DescriptionOfActivity.
     */
    @SerializedName("DescriptionOfActivity")
    String descriptionOfActivity;

    @SerializedName("CHCTransactionId")
    private String CHCTransactionId;

    @SerializedName("CHCUsertypeID")
    private String CHCUsertypeID;

    /**
     * There are seventeen parameters, sixteen of them Strings, so arguments passed in the wrong
     * order still compile and only show up as wrong JSON values; keep every call site in this
     * order. The last parameter, CHCUsertype, is stored in CHCUsertypeID.
     */
    public FarmerImplementBookingPojo(String CHCUserId, String serviceDateFrom, String serviceDateTo, String timeofServicefrom, String timeofSericeto, String landAreatobeOperated, String cropID, String token, ArrayList<String> implementList, String villageCode, String address, String languageCode, String implementName, String distance, String descriptionOfActivity, String CHCTransactionId, String CHCUsertype) {
        this.CHCUserId = CHCUserId;
        ServiceDateFrom = serviceDateFrom;
        ServiceDateTo = serviceDateTo;
        TimeofServicefrom = timeofServicefrom;
        TimeofSericeto = timeofSericeto;
        LandAreatobeOperated = landAreatobeOperated;
        CropID = cropID;
        this.token = token;
        ImplementList = implementList;
        VillageCode = villageCode;
        Address = address;
        LanguageCode = languageCode;
        ImplementName = implementName;
        Distance = distance;
        this.descriptionOfActivity = descriptionOfActivity;
        this.CHCTransactionId = CHCTransactionId;
        CHCUsertypeID = CHCUsertype;
    }

    public String getAddress() {
        return Address;
    }

    public String getCHCTransactionId() {
        return CHCTransactionId;
    }

    public String getCHCUserId() {
        return CHCUserId;
    }

    public String getCHCUsertypeID() {
        return CHCUsertypeID;
    }

    public String getCropID() {
        return CropID;
    }

    public String getDescriptionOfActivity() {
        return descriptionOfActivity;
    }

    public String getDistance() {
        return Distance;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this object's contents.
     */
    public ArrayList<String> getImplementList() {
        return ImplementList;
    }

    public String getImplementName() {
        return ImplementName;
    }

    public String getLandAreatobeOperated() {
        return LandAreatobeOperated;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getServiceDateFrom() {
        return ServiceDateFrom;
    }

    public String getServiceDateTo() {
        return ServiceDateTo;
    }

    public String getTimeofSericeto() {
        return TimeofSericeto;
    }

    public String getTimeofServicefrom() {
        return TimeofServicefrom;
    }

    public String getToken() {
        return token;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCHCTransactionId(String CHCTransactionId) {
        this.CHCTransactionId = CHCTransactionId;
    }

    public void setCHCUserId(String CHCUserId) {
        this.CHCUserId = CHCUserId;
    }

    public void setCHCUsertypeID(String CHCUsertypeID) {
        this.CHCUsertypeID = CHCUsertypeID;
    }

    public void setCropID(String cropID) {
        CropID = cropID;
    }

    public void setDescriptionOfActivity(String descriptionOfActivity) {
        this.descriptionOfActivity = descriptionOfActivity;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public void setImplementList(ArrayList<String> implementList) {
        ImplementList = implementList;
    }

    public void setImplementName(String implementName) {
        ImplementName = implementName;
    }

    public void setLandAreatobeOperated(String landAreatobeOperated) {
        LandAreatobeOperated = landAreatobeOperated;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setServiceDateFrom(String serviceDateFrom) {
        ServiceDateFrom = serviceDateFrom;
    }

    public void setServiceDateTo(String serviceDateTo) {
        ServiceDateTo = serviceDateTo;
    }

    public void setTimeofSericeto(String timeofSericeto) {
        TimeofSericeto = timeofSericeto;
    }

    public void setTimeofServicefrom(String timeofServicefrom) {
        TimeofServicefrom = timeofServicefrom;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVillageCode(String villageCode) {
        VillageCode = villageCode;
    }
}
