/*
 * Holds the fields for a group-wise CHC registration request and maps each one to the JSON key
 * named in its @SerializedName annotation, so Gson writes and reads those exact keys, case
 * included. The main constructor fills every field except townName and IsAbove5Km, and IsAbove5Km
 * can then be set through its setter. townName has no working writer here, so it only carries a
 * value when Gson fills it while reading JSON. With Gson's default settings, fields left null are
 * left out of the written JSON.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * All fields are package-private, but Gson still serializes them, because it reads every
 * non-transient instance field through reflection whatever its access modifier.
 */
public class CHCRegistrationGroupWisePojo {

    /**
     * Neither the constructor nor setTownName assigns this field, so on an object built in code it
     * stays null and, by Gson default, does not appear in the output.
     */
    @SerializedName(value = "TownName")
    String townName;

    /**
     * The Java name town_CODE differs from the JSON key "TownCode". Only the annotation value
     * decides what the server sees, so renaming the field is harmless but editing the annotation
     * changes the request.
     */
    @SerializedName(value = "TownCode")
    String town_CODE;

    /**
     * This is not a constructor parameter, so it stays null unless setIsAbove5Km is called before
     * serialization.
     */
    @SerializedName(value = "IsAbove5Km")
    String IsAbove5Km;

    @SerializedName(value = "CHCTypeCategory")
    String CHCTypeCategory;

    @SerializedName(value = "IdTypeDocName")
    String IdTypeDocName;

    @SerializedName(value = "IdTypeId")
    String IdTypeId;

    @SerializedName(value = "IdTypeasBase64")
    String IdTypeasBase64;

    @SerializedName(value = "Email")
    String Email;

    @SerializedName(value = "CHCName")
    String CHCName;

    @SerializedName(value = "CHCTypeID")
    String CHCTypeID;

    @SerializedName(value = "CHCCenterPhoto")
    String CHCCenterPhoto;

    @SerializedName(value = "Address")
    String Address;

    @SerializedName(value = "State_CODE")
    String State_CODE;

    @SerializedName(value = "District_CODE")
    String District_CODE;

    @SerializedName(value = "Block_CODE")
    String Block_CODE;

    @SerializedName(value = "SubDistrict_CODE")
    String SubDistrict_CODE;

    @SerializedName(value = "Village_CODE")
    String Village_CODE;

    /**
     * These keys are lower-case while most other keys are capitalised. Gson matches keys exactly,
     * so the case must stay as written. Coordinates travel as strings, and this class does no
     * numeric parsing or range check.
     */
    @SerializedName(value = "longitude")
    String longitude;

    @SerializedName(value = "latitude")
    String latitude;

    @SerializedName(value = "ContactPersonName")
    String ContactPersonName;

    @SerializedName(value = "ContactPersonMobile")
    String ContactPersonMobile;

    @SerializedName(value = "Pincode")
    String Pincode;

    /**
     * The value is kept and serialized exactly as passed in, under the key "Password". No
     * transformation happens in this class.
     */
    @SerializedName(value = "Password")
    String Password;

    @SerializedName(value = "Estblshmnt_Year")
    String Estblshmnt_Year;

    @SerializedName(value = "Estblshmnt_Month")
    String Estblshmnt_Month;

    @SerializedName(value = "SchemeId")
    String SchemeId;

    @SerializedName(value = "photoasBase64")
    String photoasBase64;

    @SerializedName(value = "DeviceID")
    String DeviceID;

    @SerializedName(value = "EstblshmntBy")
    String EstblshmntBy;

    @SerializedName(value = "GSTNo")
    String GSTNo;

    /**
     * This is the only list-typed field, and it serializes as a JSON array of numbers, for example
     * [1, 4] for a list holding 1 and 4. A null list is omitted by default, while an empty list is
     * written as [].
     */
    @SerializedName(value = "SchemeTypeId")
    ArrayList<Integer> SchemeTypeId;

    @SerializedName(value = "CHC_CatTypeID")
    String CHC_CatTypeID;

    @SerializedName(value = "AdharNo_Pan_SocityNo")
    String AdharNo_Pan_SocityNo;

    @SerializedName(value = "CHCRegionalName")
    String CHCRegionalName;

    @SerializedName(value = "RegionalAdress")
    String RegionalAdress;

    @SerializedName(value = "RegionalContactPersonName")
    String RegionalContactPersonName;

    @SerializedName(value = "LanguageCode")
    String LanguageCode;

    /**
     * This value comes only from the constructor, because setlG_Flag leaves the field unchanged.
     */
    @SerializedName(value = "LG_Flag")
    String lG_Flag;

    /**
     * This takes 36 positional arguments, most of them String, so passing two adjacent strings in
     * swapped order still compiles and silently sends each value under the other's key. The
     * parameter order does not follow the field declaration order: town_CODE comes last although
     * its field is declared second. townName and IsAbove5Km are not parameters. Each argument is
     * assigned to exactly one field, with no validation or null check.
     */
    public CHCRegistrationGroupWisePojo(String CHCTypeCategory, String idTypeDocName, String idTypeId,
                                        String idTypeasBase64, String email, String CHCName, String CHCTypeID,
                                        String CHCCenterPhoto, String address, String state_CODE, String district_CODE,
                                        String block_CODE, String subDistrict_CODE, String village_CODE,
                                        String longitude, String latitude, String contactPersonName,
                                        String contactPersonMobile, String pincode, String password,
                                        String estblshmnt_Year, String estblshmnt_Month, String schemeId,
                                        String photoasBase64, String deviceID, String estblshmntBy, String GSTNo,
                                        ArrayList<Integer> schemeTypeId, String CHC_CatTypeID,
                                        String adharNo_Pan_SocityNo, String CHCRegionalName, String regionalAdress,
                                        String regionalContactPersonName, String languageCode, String lG_Flag,
                                        String town_CODE) {
        this.CHCTypeCategory = CHCTypeCategory;
        IdTypeDocName = idTypeDocName;
        IdTypeId = idTypeId;
        IdTypeasBase64 = idTypeasBase64;
        this.Email = email;
        this.CHCName = CHCName;
        this.CHCTypeID = CHCTypeID;
        this.CHCCenterPhoto = CHCCenterPhoto;
        Address = address;
        State_CODE = state_CODE;
        District_CODE = district_CODE;
        Block_CODE = block_CODE;
        SubDistrict_CODE = subDistrict_CODE;
        Village_CODE = village_CODE;
        this.longitude = longitude;
        this.latitude = latitude;
        ContactPersonName = contactPersonName;
        ContactPersonMobile = contactPersonMobile;
        Pincode = pincode;
        Password = password;
        Estblshmnt_Year = estblshmnt_Year;
        Estblshmnt_Month = estblshmnt_Month;
        SchemeId = schemeId;
        this.photoasBase64 = photoasBase64;
        DeviceID = deviceID;
        EstblshmntBy = estblshmntBy;
        this.GSTNo = GSTNo;
        // The list reference is stored as given and is not copied. Adding an element to the
        // caller's list after construction, but before serialization, therefore changes the array
        // that is sent.
        SchemeTypeId = schemeTypeId;
        this.CHC_CatTypeID = CHC_CatTypeID;
        AdharNo_Pan_SocityNo = adharNo_Pan_SocityNo;
        this.CHCRegionalName = CHCRegionalName;
        RegionalAdress = regionalAdress;
        RegionalContactPersonName = regionalContactPersonName;
        LanguageCode = languageCode;
        this.lG_Flag = lG_Flag;
        // The last parameter fills the field declared second, so callers must pass the town code
        // at the end of the argument list.
        this.town_CODE = town_CODE;

    }

    /**
     * This returns null for any instance built with the constructor, because only Gson
     * deserialization can fill townName.
     */
    public String getTownName() {
        return townName;
    }

    // Intentionally does not store the value.
    public void setTownName(String townName) {
    }

    /**
     * This returns the value passed to the constructor, or a value filled by Gson. A later call to
     * setlG_Flag has no effect on it.
     */
    public String getlG_Flag() {
        return lG_Flag;
    }

    // Intentionally does not store the value.
    public void setlG_Flag(String lG_Flag) {
    }

    /**
     * This returns the constructor's last argument. A later call to setTown_CODE does not change
     * it.
     */
    public String getTown_CODE() {
        return town_CODE;
    }

    // Intentionally does not store the value.
    public void setTown_CODE(String town_CODE) {
    }

    /**
     * This stays null until setIsAbove5Km runs, since the constructor leaves the field unset.
     */
    public String getIsAbove5Km() {
        return IsAbove5Km;
    }

    public void setIsAbove5Km(String isAbove5Km) {
        IsAbove5Km = isAbove5Km;
    }

    public String getCHCTypeCategory() {
        return CHCTypeCategory;
    }

    public void setCHCTypeCategory(String CHCTypeCategory) {
        this.CHCTypeCategory = CHCTypeCategory;
    }

    public String getIdTypeDocName() {
        return IdTypeDocName;
    }

    public void setIdTypeDocName(String idTypeDocName) {
        IdTypeDocName = idTypeDocName;
    }

    public String getIdTypeId() {
        return IdTypeId;
    }

    public void setIdTypeId(String idTypeId) {
        IdTypeId = idTypeId;
    }

    public String getIdTypeasBase64() {
        return IdTypeasBase64;
    }

    public void setIdTypeasBase64(String idTypeasBase64) {
        IdTypeasBase64 = idTypeasBase64;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCHCName() {
        return CHCName;
    }

    public void setCHCName(String CHCName) {
        this.CHCName = CHCName;
    }

    public String getCHCTypeID() {
        return CHCTypeID;
    }

    public void setCHCTypeID(String CHCTypeID) {
        this.CHCTypeID = CHCTypeID;
    }

    public String getCHCCenterPhoto() {
        return CHCCenterPhoto;
    }

    public void setCHCCenterPhoto(String CHCCenterPhoto) {
        this.CHCCenterPhoto = CHCCenterPhoto;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getState_CODE() {
        return State_CODE;
    }

    public void setState_CODE(String state_CODE) {
        State_CODE = state_CODE;
    }

    public String getDistrict_CODE() {
        return District_CODE;
    }

    public void setDistrict_CODE(String district_CODE) {
        District_CODE = district_CODE;
    }

    public String getBlock_CODE() {
        return Block_CODE;
    }

    public void setBlock_CODE(String block_CODE) {
        Block_CODE = block_CODE;
    }

    public String getSubDistrict_CODE() {
        return SubDistrict_CODE;
    }

    public void setSubDistrict_CODE(String subDistrict_CODE) {
        SubDistrict_CODE = subDistrict_CODE;
    }

    public String getVillage_CODE() {
        return Village_CODE;
    }

    public void setVillage_CODE(String village_CODE) {
        Village_CODE = village_CODE;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getContactPersonName() {
        return ContactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        ContactPersonName = contactPersonName;
    }

    public String getContactPersonMobile() {
        return ContactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        ContactPersonMobile = contactPersonMobile;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    /**
     * This returns the same string that was given to the constructor or to setPassword, unchanged.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getEstblshmnt_Year() {
        return Estblshmnt_Year;
    }

    public void setEstblshmnt_Year(String estblshmnt_Year) {
        Estblshmnt_Year = estblshmnt_Year;
    }

    public String getEstblshmnt_Month() {
        return Estblshmnt_Month;
    }

    public void setEstblshmnt_Month(String estblshmnt_Month) {
        Estblshmnt_Month = estblshmnt_Month;
    }

    public String getSchemeId() {
        return SchemeId;
    }

    public void setSchemeId(String schemeId) {
        SchemeId = schemeId;
    }

    public String getPhotoasBase64() {
        return photoasBase64;
    }

    public void setPhotoasBase64(String photoasBase64) {
        this.photoasBase64 = photoasBase64;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getEstblshmntBy() {
        return EstblshmntBy;
    }

    public void setEstblshmntBy(String estblshmntBy) {
        EstblshmntBy = estblshmntBy;
    }

    public String getGSTNo() {
        return GSTNo;
    }

    public void setGSTNo(String GSTNo) {
        this.GSTNo = GSTNo;
    }

    /**
     * This returns the stored list itself, so changes the caller makes to the returned list also
     * change what this object serializes.
     */
    public ArrayList<Integer> getSchemeTypeId() {
        return SchemeTypeId;
    }

    public void setSchemeTypeId(ArrayList<Integer> schemeTypeId) {
        SchemeTypeId = schemeTypeId;
    }

    public String getCHC_CatTypeID() {
        return CHC_CatTypeID;
    }

    public void setCHC_CatTypeID(String CHC_CatTypeID) {
        this.CHC_CatTypeID = CHC_CatTypeID;
    }

    public String getAdharNo_Pan_SocityNo() {
        return AdharNo_Pan_SocityNo;
    }

    public void setAdharNo_Pan_SocityNo(String adharNo_Pan_SocityNo) {
        AdharNo_Pan_SocityNo = adharNo_Pan_SocityNo;
    }

    public String getCHCRegionalName() {
        return CHCRegionalName;
    }

    public void setCHCRegionalName(String CHCRegionalName) {
        this.CHCRegionalName = CHCRegionalName;
    }

    public String getRegionalAdress() {
        return RegionalAdress;
    }

    public void setRegionalAdress(String regionalAdress) {
        RegionalAdress = regionalAdress;
    }

    public String getRegionalContactPersonName() {
        return RegionalContactPersonName;
    }

    public void setRegionalContactPersonName(String regionalContactPersonName) {
        RegionalContactPersonName = regionalContactPersonName;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }
}
