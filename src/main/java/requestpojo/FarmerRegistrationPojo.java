/*
 * Holds a farmer's registration details as twenty-three String fields, and Gson maps each one to
 * the JSON key in its @SerializedName. The constructor sets every field in one call, and each
 * getter and setter just reads or replaces one field, with no validation, trimming or conversion.
 * As a result, values such as the mobile number, pin code, land area and coordinates are sent as
 * text exactly as given. The regional name, address and father or husband name are separate fields
 * that the caller fills; nothing here derives them from the plain versions.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class FarmerRegistrationPojo {
    @SerializedName("AdharNo")
    private String AdharNo;

    @SerializedName("FarmerName")
    private String FarmerName;

    @SerializedName("MobileNo")
    private String MobileNo;

    @SerializedName("FatherHusbandName")
    private String FatherHusbandName;

    /**
     * The password, like the OTP below, is stored and serialized exactly as passed; nothing in
     * this class transforms or masks it.
     */
    @SerializedName("Password")
    private String Password;

    @SerializedName("Address")
    private String Address;

    /**
     * Because the pin code is a String, leading zeros survive serialization, which an int field
     * could not hold.
     */
    @SerializedName("PinCode")
    private String PinCode;

    /**
     * The district, block, sub-district, village, state and town codes are independent fields.
     * Nothing here checks that they belong together, so the caller must supply a consistent set.
     */
    @SerializedName("DistrictCode")
    private String DistrictCode;

    @SerializedName("BlockCode")
    private String BlockCode;

    @SerializedName("SubDistrictCode")
    private String SubDistrictCode;

    @SerializedName("VillageCode")
    private String VillageCode;

    @SerializedName("StateCode")
    private String StateCode;

    /**
     * Unlike most keys here, longitude and latitude are lower-case. Gson matches keys by exact
     * case, so these annotation strings must stay as written.
     */
    @SerializedName("longitude")
    private String longitude;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("DeviceID")
    private String DeviceID;

    @SerializedName("LandArea")
    private String LandArea;

    @SerializedName("RegionalName")
    private String RegionalName;

    /**
     * The key is RegionalAdress exactly as written in the annotation, and the getter and setter
     * use the same spelling.
     */
    @SerializedName("RegionalAdress")
    private String RegionalAdress;

    @SerializedName("RegionalFatherHusbandName")
    private String RegionalFatherHusbandName;

    @SerializedName("LanguageCode")
    private String LanguageCode;

    @SerializedName("TownCode")
    private String TownCode;

    /**
     * This value is passed through as a plain string; nothing in this class gives its values any
     * meaning.
     */
    @SerializedName("LG_Flag")
    private String LG_Flag;

    @SerializedName("OTP")
    private String OTP;

    /**
     * The constructor takes twenty-three String parameters in a fixed order. Swapping two of them,
     * for example latitude and longitude, still compiles and silently sends each value under the
     * other's key, so match this order at every call site.
     */
    public FarmerRegistrationPojo(String adharNo, String farmerName, String mobileNo, String fatherHusbandName, String password, String address, String pinCode, String districtCode, String blockCode, String subDistrictCode, String villageCode, String stateCode, String longitude, String latitude, String deviceID, String landArea, String regionalName, String regionalAdress, String regionalFatherHusbandName, String languageCode, String townCode, String LG_Flag, String OTP) {
        AdharNo = adharNo;
        FarmerName = farmerName;
        MobileNo = mobileNo;
        FatherHusbandName = fatherHusbandName;
        Password = password;
        Address = address;
        PinCode = pinCode;
        DistrictCode = districtCode;
        BlockCode = blockCode;
        SubDistrictCode = subDistrictCode;
        VillageCode = villageCode;
        StateCode = stateCode;
        this.longitude = longitude;
        this.latitude = latitude;
        DeviceID = deviceID;
        LandArea = landArea;
        RegionalName = regionalName;
        RegionalAdress = regionalAdress;
        RegionalFatherHusbandName = regionalFatherHusbandName;
        LanguageCode = languageCode;
        TownCode = townCode;
        this.LG_Flag = LG_Flag;
        this.OTP = OTP;
    }

    public String getAddress() {
        return Address;
    }

    public String getAdharNo() {
        return AdharNo;
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public String getFatherHusbandName() {
        return FatherHusbandName;
    }

    public String getLG_Flag() {
        return LG_Flag;
    }

    public String getLandArea() {
        return LandArea;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getOTP() {
        return OTP;
    }

    public String getPassword() {
        return Password;
    }

    public String getPinCode() {
        return PinCode;
    }

    public String getRegionalAdress() {
        return RegionalAdress;
    }

    public String getRegionalFatherHusbandName() {
        return RegionalFatherHusbandName;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public String getStateCode() {
        return StateCode;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public String getTownCode() {
        return TownCode;
    }

    public String getVillageCode() {
        return VillageCode;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAdharNo(String adharNo) {
        AdharNo = adharNo;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        FatherHusbandName = fatherHusbandName;
    }

    public void setLG_Flag(String LG_Flag) {
        this.LG_Flag = LG_Flag;
    }

    public void setLandArea(String landArea) {
        LandArea = landArea;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public void setRegionalAdress(String regionalAdress) {
        RegionalAdress = regionalAdress;
    }

    public void setRegionalFatherHusbandName(String regionalFatherHusbandName) {
        RegionalFatherHusbandName = regionalFatherHusbandName;
    }

    public void setRegionalName(String regionalName) {
        RegionalName = regionalName;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public void setSubDistrictCode(String subDistrictCode) {
        SubDistrictCode = subDistrictCode;
    }

    public void setTownCode(String townCode) {
        TownCode = townCode;
    }

    public void setVillageCode(String villageCode) {
        VillageCode = villageCode;
    }
}
