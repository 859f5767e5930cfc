/*
 * Gathers the details of one branch: ids, name and address, administrative codes, a contact
 * person, location, regional-language text, photo data, scheme type ids, and a year and month.
 * Gson maps each field to the JSON key in its @SerializedName. The single constructor sets every
 * field except IsAbove5Km, which only setIsAbove5Km fills, so it stays null unless the caller sets
 * it. Most fields are public and the accessors only read or assign, so changing a field directly
 * has the same effect, and Gson reads the fields themselves either way. Every field is a String,
 * an int or an ArrayList of Integer, so implementing Serializable lets the whole object pass
 * through Java serialization.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GovernmentAddBranchPojo implements Serializable {
    /**
     * This field is private and not set by the constructor; while it is null, a default-configured
     * Gson omits it from the JSON.
     */
    @SerializedName("IsAbove5Km")
    private String IsAbove5Km;
    /**
     * The list is stored by reference, both from the constructor's scheme_ids argument and through
     * setSchemeTypeId, so later changes to the caller's list appear in the serialized output. Gson
     * writes it as a JSON array of numbers, for example [1, 4].
     */
    @SerializedName("SchemeTypeId")
    public ArrayList<Integer> SchemeTypeId;
    /**
     * The int fields are primitives, so they default to 0 and are always written as JSON numbers,
     * never omitted; a caller cannot leave one out, only send 0.
     */
    @SerializedName("ID")
    public int ID;
    @SerializedName("LoginID")
    public String LoginID;
    @SerializedName("UserID")
    public int UserID;
    @SerializedName("UserType")
    public int UserType;
    @SerializedName("CHCName")
    public String CHCName;
    @SerializedName("Address")
    public String Address;
    /**
     * The administrative codes are ints, so they are sent as JSON numbers and cannot carry leading
     * zeros, whereas the pin code is a String and is sent as written.
     */
    @SerializedName("State_CODE")
    public int State_CODE;
    @SerializedName("District_CODE")
    public int District_CODE;
    @SerializedName("SubDistrict_CODE")
    public int SubDistrict_CODE;
    @SerializedName("Block_CODE")
    public int Block_CODE;
    @SerializedName("Village_CODE")
    public int Village_CODE;
    @SerializedName("ContactPersonName")
    public String ContactPersonName;
    @SerializedName("ContactPersonAddress")
    public String ContactPersonAddress;
    @SerializedName("ContactPersonMobile")
    public String ContactPersonMobile;
    @SerializedName("ContactPersonEmail")
    public String ContactPersonEmail;
    @SerializedName("ContactPersonRegionalName")
    public String ContactPersonRegionalName;
    @SerializedName("Pincode")
    public String Pincode;
    /**
     * The coordinates are Strings, so Gson writes them as JSON strings, for example "28.61", not
     * as numbers.
     */
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("RegionalName")
    public String RegionalName;
    @SerializedName("RegionalAddress")
    public String RegionalAddress;
    @SerializedName("LanguageCode")
    public String LanguageCode;
    /**
     * This is a plain String that the class neither encodes nor checks. Whatever text the caller
     * passes is written unchanged, and its length adds directly to the size of the JSON.
     */
    @SerializedName("photoasBase64")
    public String photoasBase64;
    @SerializedName("BranchCenterPhoto")
    public String BranchCenterPhoto;
    @SerializedName("token")
    public String token;
    /**
     * Year and Month are private Strings, filled from the constructor's last two arguments.
     */
    @SerializedName("Year")
    private String Year;
    @SerializedName("Month")
    private String Month;

    /**
     * The twenty-eight parameters mix ints and Strings in a fixed order, and many neighbours share
     * a type, such as the five int codes or the String contact fields. A swapped pair therefore
     * still compiles but sends wrong values. The scheme list comes after token in the parameter
     * list even though it is assigned first; the order of assignment has no effect, because each
     * assignment is independent of the others.
     */
    public GovernmentAddBranchPojo(int id, String loginID, int userID, int userType, String CHCName,
                                   String address, int state_CODE, int district_CODE, int subDistrict_CODE,
                                   int block_CODE, int village_CODE, String contactPersonName,
                                   String contactPersonAddress, String contactPersonMobile,
                                   String contactPersonEmail, String contactPersonRegionalName,
                                   String pincode, String longitude, String latitude, String regionalName,
                                   String regionalAddress, String languageCode, String photoasBase64,
                                   String branchCenterPhoto, String token, ArrayList<Integer> scheme_ids, String year, String month) {
        this.SchemeTypeId = scheme_ids;
        this.ID = id;
        this.LoginID = loginID;
        this.UserID = userID;
        this.UserType = userType;
        this.CHCName = CHCName;
        this.Address = address;
        this.State_CODE = state_CODE;
        this.District_CODE = district_CODE;
        this.SubDistrict_CODE = subDistrict_CODE;
        this.Block_CODE = block_CODE;
        this.Village_CODE = village_CODE;
        this.ContactPersonName = contactPersonName;
        this.ContactPersonAddress = contactPersonAddress;
        this.ContactPersonMobile = contactPersonMobile;
        this.ContactPersonEmail = contactPersonEmail;
        this.ContactPersonRegionalName = contactPersonRegionalName;
        this.Pincode = pincode;
        this.longitude = longitude;
        this.latitude = latitude;
        this.RegionalName = regionalName;
        this.RegionalAddress = regionalAddress;
        this.LanguageCode = languageCode;
        this.photoasBase64 = photoasBase64;
        this.BranchCenterPhoto = branchCenterPhoto;
        this.token = token;
        this.Year = year;
        this.Month = month;
    }

    public String getAddress() {
        return Address;
    }

    public int getBlock_CODE() {
        return Block_CODE;
    }

    public String getBranchCenterPhoto() {
        return BranchCenterPhoto;
    }

    public String getCHCName() {
        return CHCName;
    }

    public String getContactPersonAddress() {
        return ContactPersonAddress;
    }

    public String getContactPersonEmail() {
        return ContactPersonEmail;
    }

    public String getContactPersonMobile() {
        return ContactPersonMobile;
    }

    public String getContactPersonName() {
        return ContactPersonName;
    }

    public String getContactPersonRegionalName() {
        return ContactPersonRegionalName;
    }

    public int getDistrict_CODE() {
        return District_CODE;
    }

    public int getID() {
        return ID;
    }

    public String getIsAbove5Km() {
        return IsAbove5Km;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLoginID() {
        return LoginID;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMonth() {
        return Month;
    }

    public String getPhotoasBase64() {
        return photoasBase64;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getRegionalAddress() {
        return RegionalAddress;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public ArrayList<Integer> getSchemeTypeId() {
        return SchemeTypeId;
    }

    public int getState_CODE() {
        return State_CODE;
    }

    public int getSubDistrict_CODE() {
        return SubDistrict_CODE;
    }

    public String getToken() {
        return token;
    }

    public int getUserID() {
        return UserID;
    }

    public int getUserType() {
        return UserType;
    }

    public int getVillage_CODE() {
        return Village_CODE;
    }

    public String getYear() {
        return Year;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBlock_CODE(int block_CODE) {
        Block_CODE = block_CODE;
    }

    public void setBranchCenterPhoto(String branchCenterPhoto) {
        BranchCenterPhoto = branchCenterPhoto;
    }

    public void setCHCName(String CHCName) {
        this.CHCName = CHCName;
    }

    public void setContactPersonAddress(String contactPersonAddress) {
        ContactPersonAddress = contactPersonAddress;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        ContactPersonEmail = contactPersonEmail;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        ContactPersonMobile = contactPersonMobile;
    }

    public void setContactPersonName(String contactPersonName) {
        ContactPersonName = contactPersonName;
    }

    public void setContactPersonRegionalName(String contactPersonRegionalName) {
        ContactPersonRegionalName = contactPersonRegionalName;
    }

    public void setDistrict_CODE(int district_CODE) {
        District_CODE = district_CODE;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * This setter is the only way to give IsAbove5Km a value; call it before serialization if that
     * key needs to be sent.
     */
    public void setIsAbove5Km(String isAbove5Km) {
        IsAbove5Km = isAbove5Km;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setPhotoasBase64(String photoasBase64) {
        this.photoasBase64 = photoasBase64;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public void setRegionalAddress(String regionalAddress) {
        RegionalAddress = regionalAddress;
    }

    public void setRegionalName(String regionalName) {
        RegionalName = regionalName;
    }

    public void setSchemeTypeId(ArrayList<Integer> schemeTypeId) {
        SchemeTypeId = schemeTypeId;
    }

    public void setState_CODE(int state_CODE) {
        State_CODE = state_CODE;
    }

    public void setSubDistrict_CODE(int subDistrict_CODE) {
        SubDistrict_CODE = subDistrict_CODE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setVillage_CODE(int village_CODE) {
        Village_CODE = village_CODE;
    }

    public void setYear(String year) {
        Year = year;
    }
}
