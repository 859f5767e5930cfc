/*
 * Holds a set of string values for one CHC record, with a plain getter and setter for each field.
 * No method validates, converts or derives anything: every setter stores exactly the reference it
 * is given, null included, and every getter returns the stored reference unchanged. The fields
 * have package access, so code in package fragment can also read and write them directly,
 * bypassing the accessors entirely.
 */
package fragment;

public class ChcDetailModel {
    /**
     * All fields default to null, so a getter on a fresh instance returns null until the matching
     * setter or a direct field write from this package assigns a value.
     */
    String AdharNo_Pan_SocityNo;
    String Password;
    String EstblshmntBy;
    String GSTN_NO;
    String Address;
    String Block_CODE;
    String CHC_CatTypeID;
    String CHCRegionalName;
    String CHCName;
    String CHCTypeCategory;
    String CHCTypeID;
    String Village_CODE;
    String Email;
    String District_CODE;
    String Estblshmnt_Month;
    String Estblshmnt_Year;
    /**
     * photoasBase64, CHCCenterPhoto and IdTypeasBase64 are ordinary Strings here; this class
     * neither encodes nor decodes their contents, so any conversion is left to the caller.
     */
    String photoasBase64;
    String CHCCenterPhoto;
    String ContactPersonMobile;
    String ContactPersonName;
    String DeviceID;
    String IdTypeDocName;
    String IdTypeId;
    String IdTypeasBase64;
    /**
     * latitude and longitude are kept as text with no numeric parsing or range check, so a value
     * such as "abc" is stored and returned unchanged.
     */
    String latitude;
    String longitude;
    String Pincode;
    String RegionalAdress;
    String RegionalContactPersonName;
    String SchemeId;
    String State_CODE;
    String Status;
    String SubDistrict_CODE;

    /**
     * Getters do no copying or defaulting: each returns the field as-is, which is null if it was
     * never set.
     */
    public String getAddress() {
        return Address;
    }

    public String getAdharNo_Pan_SocityNo() {
        return AdharNo_Pan_SocityNo;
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

    public String getCHCTypeID() {
        return CHCTypeID;
    }

    public String getCHC_CatTypeID() {
        return CHC_CatTypeID;
    }

    public String getContactPersonMobile() {
        return ContactPersonMobile;
    }

    public String getContactPersonName() {
        return ContactPersonName;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getDistrict_CODE() {
        return District_CODE;
    }

    public String getEmail() {
        return Email;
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

    public String getGSTN_NO() {
        return GSTN_NO;
    }

    public String getIdTypeDocName() {
        return IdTypeDocName;
    }

    public String getIdTypeId() {
        return IdTypeId;
    }

    public String getIdTypeasBase64() {
        return IdTypeasBase64;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Returns the password exactly as it was last set; nothing in this class transforms it.
     */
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

    public String getState_CODE() {
        return State_CODE;
    }

    public String getStatus() {
        return Status;
    }

    public String getSubDistrict_CODE() {
        return SubDistrict_CODE;
    }

    public String getVillage_CODE() {
        return Village_CODE;
    }

    /**
     * Here the parameter differs from the field only in case (address vs Address), so the plain
     * assignment reaches the field without needing this.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setAdharNo_Pan_SocityNo(String adharNo_Pan_SocityNo) {
        AdharNo_Pan_SocityNo = adharNo_Pan_SocityNo;
    }

    public void setBlock_CODE(String block_CODE) {
        Block_CODE = block_CODE;
    }

    /**
     * The parameter has exactly the field's name, so this. is required; without it the assignment
     * would write the parameter to itself and leave the field null.
     */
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

    public void setCHCTypeID(String CHCTypeID) {
        this.CHCTypeID = CHCTypeID;
    }

    public void setCHC_CatTypeID(String CHC_CatTypeID) {
        this.CHC_CatTypeID = CHC_CatTypeID;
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

    public void setDistrict_CODE(String district_CODE) {
        District_CODE = district_CODE;
    }

    public void setEmail(String email) {
        Email = email;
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

    public void setGSTN_NO(String GSTN_NO) {
        this.GSTN_NO = GSTN_NO;
    }

    public void setIdTypeDocName(String idTypeDocName) {
        IdTypeDocName = idTypeDocName;
    }

    public void setIdTypeId(String idTypeId) {
        IdTypeId = idTypeId;
    }

    public void setIdTypeasBase64(String idTypeasBase64) {
        IdTypeasBase64 = idTypeasBase64;
    }

    /**
     * latitude, longitude and photoasBase64 start lower-case, so their parameters share the field
     * names exactly and only this. makes the assignment target the field.
     */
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

    public void setState_CODE(String state_CODE) {
        State_CODE = state_CODE;
    }

    /**
     * Status is kept as free text; no set of allowed values is enforced here.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public void setSubDistrict_CODE(String subDistrict_CODE) {
        SubDistrict_CODE = subDistrict_CODE;
    }

    public void setVillage_CODE(String village_CODE) {
        Village_CODE = village_CODE;
    }
}
