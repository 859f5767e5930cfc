/*
 * Builds the JSON body for updating an existing group-wise CHC registration, with a token plus
 * location, photo and contact fields, each sent under the key in its annotation. The constructor
 * fills ten fields. IsAbove5Km, Block_CODE, District_CODE, GSTNo, State_CODE, SubDistrict_CODE and
 * LG_Flag are set only through their setters, so a caller that needs them must call the setters
 * before serialization. With Gson's default settings, fields still null are left out of the JSON.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class CHCUpdateRegistrationGroupWisePojo {

    @SerializedName(value = "token")
    String token;

    @SerializedName(value = "CHCCenterPhoto")
    String CHCCenterPhoto;

    @SerializedName(value = "photoasBase64")
    String photoasBase64;

    @SerializedName(value = "latitude")
    String latitude;

    @SerializedName(value = "longitude")
    String longitude;

    @SerializedName(value = "Address")
    String Address;

    /**
     * The Java name townCode differs from the key "TownCode", which matches the key used by the
     * registration request. Only the annotation value reaches the server.
     */
    @SerializedName(value = "TownCode")
    String townCode;

    @SerializedName(value = "Village_CODE")
    String Village_CODE;

    /**
     * This field is written as "CHCName" even though the Java name starts with a lower-case c. Its
     * accessors follow that spelling, getcHCName and setcHCName.
     */
    @SerializedName(value = "CHCName")
    String cHCName;

    @SerializedName(value = "ContactPersonName")
    String contactPersonName;

    /**
     * This and every field declared after it are outside the constructor, so each one stays null
     * and is omitted from the JSON until its setter runs.
     */
    @SerializedName(value = "IsAbove5Km")
    String IsAbove5Km;

    @SerializedName(value = "Block_CODE")
    String Block_CODE;

    @SerializedName(value = "District_CODE")
    String District_CODE;

    @SerializedName(value = "GSTNo")
    String GSTNo;

    @SerializedName(value = "State_CODE")
    String State_CODE;

    @SerializedName(value = "SubDistrict_CODE")
    String SubDistrict_CODE;

    /**
     * Unlike the registration request, this class has a working setter for the flag, so it can be
     * changed after construction.
     */
    @SerializedName(value = "LG_Flag")
    String lG_Flag;


    /**
     * The ten positional String arguments follow this parameter order, not the field order. For
     * example, townCode comes before village_CODE, and cHCName comes before contactPersonName.
     */
    public CHCUpdateRegistrationGroupWisePojo(String token, String CHCCenterPhoto, String photoasBase64,
                                              String latitude, String longitude, String address, String townCode,
                                              String village_CODE, String cHCName, String contactPersonName) {
        this.token = token;
        this.CHCCenterPhoto = CHCCenterPhoto;
        this.photoasBase64 = photoasBase64;
        this.latitude = latitude;
        this.longitude = longitude;
        this.Address = address;
        this.townCode = townCode;
        this.Village_CODE = village_CODE;
        this.cHCName = cHCName;
        this.contactPersonName = contactPersonName;


    }

    public String getIsAbove5Km() {
        return IsAbove5Km;
    }

    public void setIsAbove5Km(String isAbove5Km) {
        IsAbove5Km = isAbove5Km;
    }

    public String getBlock_CODE() {
        return Block_CODE;
    }

    public void setBlock_CODE(String block_CODE) {
        Block_CODE = block_CODE;
    }

    public String getDistrict_CODE() {
        return District_CODE;
    }

    public void setDistrict_CODE(String district_CODE) {
        District_CODE = district_CODE;
    }

    public String getGSTNo() {
        return GSTNo;
    }

    public void setGSTNo(String GSTNo) {
        this.GSTNo = GSTNo;
    }

    public String getState_CODE() {
        return State_CODE;
    }

    public void setState_CODE(String state_CODE) {
        State_CODE = state_CODE;
    }

    public String getSubDistrict_CODE() {
        return SubDistrict_CODE;
    }

    public void setSubDistrict_CODE(String subDistrict_CODE) {
        SubDistrict_CODE = subDistrict_CODE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCHCCenterPhoto() {
        return CHCCenterPhoto;
    }

    public void setCHCCenterPhoto(String CHCCenterPhoto) {
        this.CHCCenterPhoto = CHCCenterPhoto;
    }

    public String getPhotoasBase64() {
        return photoasBase64;
    }

    public void setPhotoasBase64(String photoasBase64) {
        this.photoasBase64 = photoasBase64;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getVillage_CODE() {
        return Village_CODE;
    }

    public void setVillage_CODE(String village_CODE) {
        Village_CODE = village_CODE;
    }

    public String getcHCName() {
        return cHCName;
    }

    public void setcHCName(String cHCName) {
        this.cHCName = cHCName;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getlG_Flag() {
        return lG_Flag;
    }

    public void setlG_Flag(String lG_Flag) {
        this.lG_Flag = lG_Flag;
    }
}
