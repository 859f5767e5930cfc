/*
 * Holds one CHC record, which Gson maps to and from JSON through the @SerializedName key on each
 * field. Gson reads and writes the fields directly, so values from a parsed response never pass
 * through a setter, and the setters only matter for code that fills an object by hand. Most
 * getters return the stored value as it is, including null for an absent key. Four getters instead
 * return an empty string for a missing value. Location is kept as parallel code and name pairs
 * from state down to village and town.
 */
package Model;

import com.google.gson.annotations.SerializedName;

public class ChcDetailModel {

    /**
     * Every field is a String, including codes, IDs, month, year and coordinates. Numeric use
     * needs parsing by the caller, and an absent JSON key leaves the field null.
     */
    @SerializedName("CHC_CatTypeID")    String CHC_CatTypeID;
    @SerializedName("CHCName")    String CHCName;
    @SerializedName("CHCTypeID")    String CHCTypeID;
    /**
     * The annotation string is the wire name and the Java name is not. Renaming a field is
     * harmless, but editing the annotation changes which key is read and written.
     */
    @SerializedName("State_CODE")    String State_CODE;
    @SerializedName("StateName")    String StateName;
    @SerializedName("District_CODE")    String District_CODE;
    @SerializedName("DistrictName")    String DistrictName;
    @SerializedName("SubDistrict_CODE")    String SubDistrict_CODE;
    @SerializedName("SubDistrictName")    String SubDistrictName;
    @SerializedName("Block_CODE")    String Block_CODE;
    @SerializedName("BlockName")    String BlockName;
    @SerializedName("Village_CODE")    String Village_CODE;
    @SerializedName("VillageName")    String VillageName;

    @SerializedName("Address")    String Address;
    @SerializedName("Pincode")    String Pincode;

    /**
     * Month and year of establishment are separate strings, and nothing in this class checks their
     * range or combines them.
     */
    @SerializedName("Estblshmnt_Month")    String Estblshmnt_Month;
    @SerializedName("Estblshmnt_Year")    String Estblshmnt_Year;
    @SerializedName("ContactPersonName")    String ContactPersonName;
    @SerializedName("ContactPersonMobile")    String ContactPersonMobile;
    @SerializedName("GSTNo")    String GSTNo;
    @SerializedName("CHCCenterPhoto")    String CHCCenterPhoto;
    @SerializedName("EstblshmntBy")    String EstblshmntBy;
    @SerializedName("EstablishedByName")    String EstablishedByName;
    @SerializedName("RegionalAdress")    String RegionalAdress;
    @SerializedName("CHCRegionalName")    String CHCRegionalName;
    @SerializedName("RegionalContactPersonName")    String RegionalContactPersonName;

    @SerializedName("AdharNo_Pan_SocityNo")    String AdharNo_Pan_SocityNo;
    @SerializedName("Password")    String Password;
    @SerializedName("DeviceID")    String DeviceID;
    @SerializedName("SchemeId")    String SchemeId;
    @SerializedName("Status")    String Status;

    /**
     * Coordinates use the lowercase keys latitude and longitude, unlike the capitalised keys
     * around them. Gson matches keys case-sensitively, so the case must match the JSON exactly.
     */
    @SerializedName("latitude")    String latitude;
    @SerializedName("longitude")    String longitude;

    @SerializedName("IdTypeId")    String IdTypeId;   // this key contain value of id type,
    @SerializedName("IdTypeDocName")    String IdTypeDocName;
    /**
     * These fields hold whatever text arrives under their keys; this class neither encodes nor
     * decodes it.
     */
    @SerializedName("IdTypeasBase64")    String IdTypeasBase64;

    @SerializedName("CHCTypeCategory")    String CHCTypeCategory;


    @SerializedName("CHCTypeCategoryName")
    String CHCTypeCategoryName;

    @SerializedName("photoasBase64")    String photoasBase64;

    /**
     * The JSON key TownCode fills the differently named field town_CODE, so searching for the key
     * name will not find the field.
     */
    @SerializedName("TownCode")
    String town_CODE;

    @SerializedName("TownName")
    String townName;

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getTown_CODE() {
        return town_CODE;
    }

    public void setTown_CODE(String town_CODE) {
        this.town_CODE = town_CODE;
    }

    public String getAddress() {
        return Address;
    }

    public String getAdharNo_Pan_SocityNo() {
        return AdharNo_Pan_SocityNo;
    }

    public String getBlockName() {
        return BlockName;
    }

    public String getBlock_CODE() {
        return Block_CODE;
    }

    public String getCHCCenterPhoto() {
        return CHCCenterPhoto;
    }

    public String getCHCName() {
        return CHCName;
    }

    public String getCHCRegionalName() {
        return CHCRegionalName;
    }

    public String getCHCTypeCategory() {
        return CHCTypeCategory;
    }

    public String getCHC_CatTypeID() {
        return CHC_CatTypeID;
    }

    public String getCHCTypeCategoryName() {
        return CHCTypeCategoryName;
    }

    public String getCHCTypeID() {
        return CHCTypeID;
    }

    public String getContactPersonMobile() {
        return ContactPersonMobile;
    }

    /**
     * Returns an empty string instead of null, so callers can display or concatenate it without a
     * null check. For example, a response without ContactPersonName yields "" here while the field
     * itself stays null.
     */
    public String getContactPersonName() {
        String contactPersonName = "";
        if(ContactPersonName != null){
            contactPersonName = ContactPersonName;
        }else {
            contactPersonName = "";
        }
        return contactPersonName;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getDistrict_CODE() {
        return District_CODE;
    }

    public String getEstablishedByName() {
        return EstablishedByName;
    }

    public String getEstblshmntBy() {
        return EstblshmntBy;
    }

    public String getEstblshmnt_Month() {
        return Estblshmnt_Month;
    }

    public String getEstblshmnt_Year() {
        return Estblshmnt_Year;
    }

    /**
     * Uses the same null-to-empty rule as getContactPersonName. A missing GSTNo gives "", and any
     * other value, including an empty or blank one, is returned unchanged.
     */
    public String getGSTNo() {
        String gstNo="";
        if(GSTNo== null)
        {
            gstNo="";
        }else {
            gstNo=GSTNo;
        }
        return gstNo;
    }

    public String getIdTypeasBase64() {
        return IdTypeasBase64;
    }

    public String getIdTypeDocName() {
        return IdTypeDocName;
    }

    public String getIdTypeId() {
        return IdTypeId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPassword() {
        return Password;
    }

    public String getPhotoasBase64() {
        return photoasBase64;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getRegionalAdress() {
        return RegionalAdress;
    }

    public String getRegionalContactPersonName() {
        return RegionalContactPersonName;
    }

    public String getSchemeId() {
        return SchemeId;
    }

    public String getStateName() {
        return StateName;
    }

    public String getState_CODE() {
        return State_CODE;
    }

    public String getStatus() {
        return Status;
    }

    public String getSubDistrict_CODE() {
        return SubDistrict_CODE;
    }

    /**
     * Treats both null and the literal text null, in any letter case, as absent. A value of "NULL"
     * or "null" yields "", while "Ward 3" is returned as is. Only this getter filters the text
     * null; the other getters pass it through.
     */
    public String getSubDistrictName() {
        String subdistrictName = "";
        if(SubDistrictName != null   && !SubDistrictName.equalsIgnoreCase("null")){
            subdistrictName = SubDistrictName;
        }else {
            subdistrictName = "";
        }
        return subdistrictName;
    }

    public String getVillageName() {
        return VillageName;
    }

    public String getVillage_CODE() {
        return Village_CODE;
    }

    /**
     * Reads the Email field, which is declared further down beside its annotation. As in getGSTNo,
     * a null value becomes "".
     */
    public String getEmail() {
        String email="";
        if(Email== null)
        {
            email="";
        }else {
            email=Email;
        }
        return email;
    }


    /**
     * Setters assign directly with no validation or trimming. For example, setPincode accepts any
     * text and setLatitude does not check a numeric range.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setAdharNo_Pan_SocityNo(String adharNo_Pan_SocityNo) {
        AdharNo_Pan_SocityNo = adharNo_Pan_SocityNo;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public void setBlock_CODE(String block_CODE) {
        Block_CODE = block_CODE;
    }

    public void setCHCCenterPhoto(String CHCCenterPhoto) {
        this.CHCCenterPhoto = CHCCenterPhoto;
    }

    public void setCHCName(String CHCName) {
        this.CHCName = CHCName;
    }

    public void setCHCRegionalName(String CHCRegionalName) {
        this.CHCRegionalName = CHCRegionalName;
    }

    public void setCHCTypeCategory(String CHCTypeCategory) {
        this.CHCTypeCategory = CHCTypeCategory;
    }

    public void setCHC_CatTypeID(String CHC_CatTypeID) {
        this.CHC_CatTypeID = CHC_CatTypeID;
    }

    public void setCHCTypeCategoryName(String CHCTypeCategoryName) {
        this.CHCTypeCategoryName = CHCTypeCategoryName;
    }

    public void setCHCTypeID(String CHCTypeID) {
        this.CHCTypeID = CHCTypeID;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        ContactPersonMobile = contactPersonMobile;
    }

    public void setContactPersonName(String contactPersonName) {
        ContactPersonName = contactPersonName;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setDistrict_CODE(String district_CODE) {
        District_CODE = district_CODE;
    }

    /**
     * Stores the value unchanged, null included; the empty-string substitution happens only when
     * getEmail reads it.
     */
    public void setEmail(String email) {
        Email = email;
    }

    public void setEstablishedByName(String establishedByName) {
        EstablishedByName = establishedByName;
    }

    public void setEstblshmntBy(String estblshmntBy) {
        EstblshmntBy = estblshmntBy;
    }

    public void setEstblshmnt_Month(String estblshmnt_Month) {
        Estblshmnt_Month = estblshmnt_Month;
    }

    public void setEstblshmnt_Year(String estblshmnt_Year) {
        Estblshmnt_Year = estblshmnt_Year;
    }

    public void setGSTNo(String GSTNo) {
        this.GSTNo = GSTNo;
    }

    public void setIdTypeasBase64(String idTypeasBase64) {
        IdTypeasBase64 = idTypeasBase64;
    }

    public void setIdTypeDocName(String idTypeDocName) {
        IdTypeDocName = idTypeDocName;
    }

    public void setIdTypeId(String idTypeId) {
        IdTypeId = idTypeId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPhotoasBase64(String photoasBase64) {
        this.photoasBase64 = photoasBase64;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public void setRegionalAdress(String regionalAdress) {
        RegionalAdress = regionalAdress;
    }

    public void setRegionalContactPersonName(String regionalContactPersonName) {
        RegionalContactPersonName = regionalContactPersonName;
    }

    public void setSchemeId(String schemeId) {
        SchemeId = schemeId;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public void setState_CODE(String state_CODE) {
        State_CODE = state_CODE;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setSubDistrict_CODE(String subDistrict_CODE) {
        SubDistrict_CODE = subDistrict_CODE;
    }

    /**
     * Stores the value as given. The null and "null" filtering happens only on read in
     * getSubDistrictName, so the field itself may still hold either.
     */
    public void setSubDistrictName(String subDistrictName) {
        SubDistrictName = subDistrictName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public void setVillage_CODE(String village_CODE) {
        Village_CODE = village_CODE;
    }

    /**
     * Declared after the accessors, but Gson maps it like every other field regardless of where it
     * sits in the class.
     */
    @SerializedName("Email")
    String Email;

    /**
     * The JSON key LG_Flag fills the field lG_Flag. The accessors getlG_Flag and setlG_Flag follow
     * the field name rather than the key.
     */
    @SerializedName("LG_Flag")
    String lG_Flag;

    public String getlG_Flag () {
        return lG_Flag;
    }

    public void setlG_Flag(String lG_Flag) {
        this.lG_Flag = lG_Flag;
    }


}
