/*
 * Holds one branch or centre record that Gson reads from JSON. Each field is bound to its JSON key
 * through @SerializedName, so the key strings, not the Java field names, decide the wire format.
 * Every value is kept as a String, including codes, coordinates, pincode and date, and any parsing
 * or checking is left to callers. The class implements Serializable, so a whole instance can be
 * written with standard Java serialization. Beyond plain accessors there is no logic, and the
 * 29-argument constructor fills every field at once.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no no-argument constructor, so Gson creates instances without running the constructor
 * below. Any key missing from the JSON therefore leaves its field null rather than taking a
 * default.
 */
public class GovernmentBranchesResponse implements Serializable {

    /**
     * The annotation string must match the JSON key exactly, case included. Renaming the Java
     * field is harmless, but editing the string changes which key is read and written.
     */
    @SerializedName("ID")
    private String ID;
    @SerializedName("LoginID")
    private String LoginID;
    @SerializedName("UserID")
    private String UserID;
    @SerializedName("UserType")
    private String UserType;
    @SerializedName("CHCName")
    private String CHCName;
    @SerializedName("Address")
    private String Address;
    /**
     * Gson reads either a JSON string or a JSON number into these String code fields. A number 7
     * arrives as "7", while a string such as "07" keeps its leading zero, so compare codes as
     * text.
     */
    @SerializedName("State_CODE")
    private String State_CODE;
    @SerializedName("District_CODE")
    private String District_CODE;
    @SerializedName("SubDistrict_CODE")
    private String SubDistrict_CODE;
    @SerializedName("Block_CODE")
    private String Block_CODE;
    @SerializedName("Village_CODE")
    private String Village_CODE;
    @SerializedName("ContactPersonName")
    private String ContactPersonName;
    @SerializedName("ContactPersonAddress")
    private String ContactPersonAddress;
    /**
     * Contact details are stored raw, and this class does no format check on the mobile number or
     * e-mail.
     */
    @SerializedName("ContactPersonMobile")
    private String ContactPersonMobile;
    @SerializedName("ContactPersonEmail")
    private String ContactPersonEmail;
    @SerializedName("ContactPersonRegionalName")
    private String ContactPersonRegionalName;
    @SerializedName("Pincode")
    private String Pincode;
    /**
     * The longitude and latitude keys are lowercase while most other keys are capitalised, so the
     * JSON must use exactly these spellings. Both are Strings and must be parsed, for example with
     * Double.parseDouble, before any numeric use.
     */
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("RegionalName")
    private String RegionalName;
    @SerializedName("RegionalAddress")
    private String RegionalAddress;
    @SerializedName("LanguageCode")
    private String LanguageCode;
    /**
     * Holds whatever text the JSON carries for the photo; nothing here loads or checks it.
     */
    @SerializedName("BranchCenterPhoto")
    private String BranchCenterPhoto;
    /**
     * Nothing here ties StateName to State_CODE, or the other name fields to their codes. Each
     * setter changes only its own field, so a caller that edits a code must also update the
     * matching name if the two are to agree.
     */
    @SerializedName("StateName")
    private String StateName;
    @SerializedName("DistrictName")
    private String DistrictName;
    @SerializedName("BlockName")
    private String BlockName;
    @SerializedName("SubDistrictName")
    private String SubDistrictName;
    @SerializedName("VillageName")
    private String VillageName;
    /**
     * Kept as the raw text from the JSON; this class does no date parsing or time zone handling.
     */
    @SerializedName("AddedDate")
    private String AddedDate;

    /**
     * Parameters follow the field declaration order, and all 29 are Strings. Swapping two
     * arguments still compiles and silently puts a value in the wrong field, so pass them in
     * exactly this order.
     */
    public GovernmentBranchesResponse(String ID, String loginID, String userID, String userType, String CHCName, String address, String state_CODE, String district_CODE, String subDistrict_CODE, String block_CODE, String village_CODE, String contactPersonName, String contactPersonAddress, String contactPersonMobile, String contactPersonEmail, String contactPersonRegionalName, String pincode, String longitude, String latitude, String regionalName, String regionalAddress, String languageCode, String branchCenterPhoto, String stateName, String districtName, String blockName, String subDistrictName, String villageName, String addedDate) {
        // this. is needed only where a parameter has the same name as its field (ID, CHCName,
        // longitude, latitude). The other parameters start lowercase, so their plain assignments
        // reach the fields directly.
        this.ID = ID;
        LoginID = loginID;
        UserID = userID;
        UserType = userType;
        this.CHCName = CHCName;
        Address = address;
        State_CODE = state_CODE;
        District_CODE = district_CODE;
        SubDistrict_CODE = subDistrict_CODE;
        Block_CODE = block_CODE;
        Village_CODE = village_CODE;
        ContactPersonName = contactPersonName;
        ContactPersonAddress = contactPersonAddress;
        ContactPersonMobile = contactPersonMobile;
        ContactPersonEmail = contactPersonEmail;
        ContactPersonRegionalName = contactPersonRegionalName;
        Pincode = pincode;
        this.longitude = longitude;
        this.latitude = latitude;
        RegionalName = regionalName;
        RegionalAddress = regionalAddress;
        LanguageCode = languageCode;
        BranchCenterPhoto = branchCenterPhoto;
        StateName = stateName;
        DistrictName = districtName;
        BlockName = blockName;
        SubDistrictName = subDistrictName;
        VillageName = villageName;
        AddedDate = addedDate;
    }

    /**
     * The accessors below are listed alphabetically, not in field order. Each one reads or writes
     * its field directly, with no copying or validation.
     */
    public String getAddedDate() {
        return AddedDate;
    }

    public void setAddedDate(String addedDate) {
        AddedDate = addedDate;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public String getBlock_CODE() {
        return Block_CODE;
    }

    public void setBlock_CODE(String block_CODE) {
        Block_CODE = block_CODE;
    }

    public String getBranchCenterPhoto() {
        return BranchCenterPhoto;
    }

    public void setBranchCenterPhoto(String branchCenterPhoto) {
        BranchCenterPhoto = branchCenterPhoto;
    }

    public String getCHCName() {
        return CHCName;
    }

    public void setCHCName(String CHCName) {
        this.CHCName = CHCName;
    }

    public String getContactPersonAddress() {
        return ContactPersonAddress;
    }

    public void setContactPersonAddress(String contactPersonAddress) {
        ContactPersonAddress = contactPersonAddress;
    }

    public String getContactPersonEmail() {
        return ContactPersonEmail;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        ContactPersonEmail = contactPersonEmail;
    }

    public String getContactPersonMobile() {
        return ContactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        ContactPersonMobile = contactPersonMobile;
    }

    public String getContactPersonName() {
        return ContactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        ContactPersonName = contactPersonName;
    }

    public String getContactPersonRegionalName() {
        return ContactPersonRegionalName;
    }

    public void setContactPersonRegionalName(String contactPersonRegionalName) {
        ContactPersonRegionalName = contactPersonRegionalName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getDistrict_CODE() {
        return District_CODE;
    }

    public void setDistrict_CODE(String district_CODE) {
        District_CODE = district_CODE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getRegionalAddress() {
        return RegionalAddress;
    }

    public void setRegionalAddress(String regionalAddress) {
        RegionalAddress = regionalAddress;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String regionalName) {
        RegionalName = regionalName;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getState_CODE() {
        return State_CODE;
    }

    public void setState_CODE(String state_CODE) {
        State_CODE = state_CODE;
    }

    public String getSubDistrictName() {
        return SubDistrictName;
    }

    public void setSubDistrictName(String subDistrictName) {
        SubDistrictName = subDistrictName;
    }

    public String getSubDistrict_CODE() {
        return SubDistrict_CODE;
    }

    public void setSubDistrict_CODE(String subDistrict_CODE) {
        SubDistrict_CODE = subDistrict_CODE;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public String getVillage_CODE() {
        return Village_CODE;
    }

    public void setVillage_CODE(String village_CODE) {
        Village_CODE = village_CODE;
    }
}
