/*
 * Gathers a farmer's details for an update request: name, father or husband name, address, land
 * area, pin code, coordinates, a token and the state, district, sub-district, block, village and
 * town codes. All values are Strings, set one at a time through setters and written by Gson under
 * the annotated keys.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class UpdateFarmerRegistrationPojo {

    @SerializedName( value = "Address" )
    String Address;
    @SerializedName( value = "BlockCode" )
    private String BlockCode;
    @SerializedName( value = "DistrictCode" )
    private String DistrictCode;
    @SerializedName( value = "FarmerName" )
    String FarmerName;
    @SerializedName( value = "FatherHusbandName" )
    String FatherHusbandName;
    @SerializedName( value = "LG_Flag" )
    private String LG_Flag;
    /**
     * LandArea and PinCode are Strings, so they are written as JSON strings, for example "2.5" and
     * not 2.5.
     */
    @SerializedName( value = "LandArea" )
    String LandArea;
    @SerializedName( value = "PinCode" )
    String PinCode;
    @SerializedName( value = "StateCode" )
    private String StateCode;
    @SerializedName( value = "SubDistrictCode" )
    private String SubDistrictCode;
    /**
     * The Java name Village_CODE differs from the JSON key. The annotation wins, so a value set
     * through setVillage_CODE goes out under VillageCode.
     */
    @SerializedName( value = "VillageCode" )
    private String Village_CODE;
    /**
     * Unlike its capitalized neighbours, this field is lowercase, so its accessors are getTownCode
     * and setTownCode.
     */
    @SerializedName( value = "TownCode" )
    private String townCode;

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    /**
     * The latitude, longitude and token keys are lowercase, the same as the matching keys in the
     * purchase list request.
     */
    @SerializedName( value = "latitude" )
    String latitude;
    @SerializedName( value = "longitude" )
    String longitude;
    @SerializedName( value = "token" )
    String token;

    public String getAddress() {
        return Address;
    }

    public String getBlockCode() {
        return BlockCode;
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

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPinCode() {
        return PinCode;
    }

    public String getStateCode() {
        return StateCode;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public String getToken() {
        return token;
    }

    public String getVillage_CODE() {
        return Village_CODE;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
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

    public void setLG_Flag(String lgFlag) {
        LG_Flag = lgFlag;
    }

    public void setLandArea(String landArea) {
        LandArea = landArea;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public void setSubDistrictCode(String subDistrictCode) {
        SubDistrictCode = subDistrictCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVillage_CODE(String villageCode) {
        Village_CODE = villageCode;
    }
}
