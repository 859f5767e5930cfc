/*
 * Holds one farmer record mapped to and from JSON by Gson. It covers personal details, land area,
 * location code and name pairs from state down to village and town, coordinates and a value under
 * LG_Flag. All fields are private Strings read and written through plain accessors with no checks
 * or defaults, so an absent key shows up as null from the matching getter. Unlike ChcDetailModel,
 * no getter here replaces null with an empty string.
 */
package Model;

import com.google.gson.annotations.SerializedName;

public class FarmerDetailModel {
    @SerializedName("RegionalName")    private String RegionalName;
    @SerializedName("Address")    private String Address;
    @SerializedName("AdharNo")    private String AdharNo;
    /**
     * Several keys differ from their field names. BlockCode, DistrictCode, StateCode, VillageCode,
     * SubDistrictCode and TownCode fill fields ending in _CODE, so these wire names do not match
     * the State_CODE style keys that ChcDetailModel reads.
     */
    @SerializedName("BlockCode")    private String Block_CODE;
    @SerializedName("BlockName")    private String BlockName;
    @SerializedName("DistrictCode")    private String District_CODE;
    @SerializedName("DistrictName")    private String DistrictName;
    @SerializedName("FarmerName")    private String FarmerName;
    @SerializedName("FatherHusbandName")    private String FatherHusbandName;
    /**
     * Land area is text. Parse it before doing arithmetic, and expect null when the key is absent.
     */
    @SerializedName("LandArea")    private String LandArea;
    @SerializedName("MobileNo")    private String MobileNo;
    /**
     * The key is PinCode with a capital C, where ChcDetailModel reads Pincode. Because Gson
     * matching is case-sensitive, the two models do not pick up this value from the same key.
     */
    @SerializedName("PinCode")    private String PinCode;
    @SerializedName("RegionalAdress")    private String RegionalAdress;
    @SerializedName("RegionalFatherHusbandName")    private String RegionalFatherHusbandName;
    @SerializedName("StateCode")    private String State_CODE;
    @SerializedName("StateName")    private String StateName;
    @SerializedName("VillageCode")    private String Village_CODE;
    @SerializedName("VillageName")    private String VillageName;
    @SerializedName("SubDistrictCode")    private String SubDistrict_CODE;
    /**
     * The key SubDistrictName fills SubdistrictName, whose lowercase d carries into
     * getSubdistrictName and setSubdistrictName.
     */
    @SerializedName("SubDistrictName")    private String SubdistrictName;
    @SerializedName("Password")    private String Password;
    /**
     * The keys longitude and latitude are lowercase. Declaration order differs from the accessors
     * below but has no effect on mapping.
     */
    @SerializedName("longitude")    private String longitude;
    @SerializedName("latitude")    private String latitude;
    @SerializedName("TownCode")    private String town_CODE;
    @SerializedName("TownName")    private String TownName;
    @SerializedName("LG_Flag")    private String LG_Flag;

    public String getAddress() {
        return Address;
    }

    public String getAdharNo() {
        return AdharNo;
    }

    public String getBlockName() {
        return BlockName;
    }

    public String getBlock_CODE() {
        return Block_CODE;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getDistrict_CODE() {
        return District_CODE;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public String getFatherHusbandName() {
        return FatherHusbandName;
    }

    public String getLandArea() {
        return LandArea;
    }

    public String getMobileNo() {
        return MobileNo;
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

    public String getStateName() {
        return StateName;
    }

    public String getState_CODE() {
        return State_CODE;
    }

    public String getSubDistrict_CODE() {
        return SubDistrict_CODE;
    }

    /**
     * Returns the stored value unchanged, whether null or the literal text null. It has none of
     * the filtering in ChcDetailModel.getSubDistrictName.
     */
    public String getSubdistrictName() {
        return SubdistrictName;
    }

    public String getVillageName() {
        return VillageName;
    }

    public String getVillage_CODE() {
        return Village_CODE;
    }


    /**
     * Setters store the argument unchanged, null included. Nothing trims, validates or converts,
     * so, for example, setMobileNo accepts text of any length.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setAdharNo(String adharNo) {
        AdharNo = adharNo;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public void setBlock_CODE(String block_CODE) {
        Block_CODE = block_CODE;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setDistrict_CODE(String district_CODE) {
        District_CODE = district_CODE;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        FatherHusbandName = fatherHusbandName;
    }

    public void setLandArea(String landArea) {
        LandArea = landArea;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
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

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public void setState_CODE(String state_CODE) {
        State_CODE = state_CODE;
    }

    public void setSubDistrict_CODE(String subDistrict_CODE) {
        SubDistrict_CODE = subDistrict_CODE;
    }

    public void setSubdistrictName(String subdistrictName) {
        SubdistrictName = subdistrictName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public void setVillage_CODE(String village_CODE) {
        Village_CODE = village_CODE;
    }


    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getTown_CODE() {
        return town_CODE;
    }

    public void setTown_CODE(String town_CODE) {
        this.town_CODE = town_CODE;
    }

    public String getTownName() {
        return TownName;
    }

    public void setTownName(String TownName) {
        this.TownName = TownName;
    }

    public String getLG_Flag() {
        return LG_Flag;
    }

    public void setLG_Flag(String LG_Flag) {
        this.LG_Flag = LG_Flag;
    }
}
