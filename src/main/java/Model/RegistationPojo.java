/*
 * Holds one JSON reply about a user account as flat strings: Gson fills each field from the key
 * named in its @SerializedName, so a Java field can be renamed freely but changing a key string
 * breaks the mapping. Besides the outcome fields Status, Message and Data, it carries the user's
 * ids, access token, contact details, profile flags and a location given as code and name for
 * state, district, sub-district, block and town. Every field is a String, so callers parse
 * numbers, coordinates and flags themselves. A key absent from the reply leaves its field null.
 */
package Model;

import com.google.gson.annotations.SerializedName;

public class RegistationPojo {

    /**
     * The key is spelled "AccessTokem" exactly, and Gson matches keys case-sensitively, so a reply
     * that spells it any other way leaves this field null.
     */
    @SerializedName(value = "AccessTokem")
    String AccessTokem;

    @SerializedName(value = "Block")
    String Block;

    @SerializedName(value = "BlockName")
    String BlockName;

    @SerializedName(value = "CHCTypeID")
    String CHCTypeID;

    /**
     * Because Data is a String here, the reply's Data value must be a JSON string, number, boolean
     * or null; a JSON object or array under this key makes Gson fail to parse the whole reply.
     */
    @SerializedName(value = "Data")
    String Data;

    @SerializedName(value = "DistrictCode")
    String DistrictCode;

    @SerializedName(value = "DistrictName")
    String DistrictName;

    @SerializedName(value = "Email")
    String Email;

    /**
     * A count kept as text: a JSON number 3 arrives as "3", so callers convert it before doing
     * arithmetic.
     */
    @SerializedName(value = "ImplementAddedcount")
    String ImplementAddedcount;
    @SerializedName(value = "IncompleteProfile")
    String IncompleteProfile;

    /**
     * Gson's string adapter stores a JSON number as its text, so a Latitude of 12.97 arrives as
     * "12.97"; Double.parseDouble on it works, but it throws on a null or empty value.
     */
    @SerializedName(value = "Latitude")
    String Latitude;
    @SerializedName(value = "Longitude")
    String Longitude;
    @SerializedName(value = "Message")
    String Message;
    @SerializedName(value = "MobileNo")
    String MobileNo;
    /**
     * Flags such as PwdChangeFlag and IncompleteProfile stay as raw text: a JSON true is stored as
     * "true" and a number 1 as "1", so callers must compare against the exact form the server
     * sends.
     */
    @SerializedName(value = "PwdChangeFlag")
    String PwdChangeFlag;
    @SerializedName(value = "StateCode")
    String StateCode;
    @SerializedName(value = "StateName")
    String StateName;
    @SerializedName(value = "Status")
    String Status;
    @SerializedName(value = "SubDistrictCode")
    String SubDistrictCode;
    @SerializedName(value = "SubDistrictName")
    String SubDistrictName;
    /**
     * Lower-case field names here and below still bind to the capitalised keys in their
     * annotations, e.g. JSON "TownCode" fills townCode.
     */
    @SerializedName(value = "TownCode")
    String townCode ;
    @SerializedName(value = "TownName")
    String townName ;


    @SerializedName(value = "UserId")
    String UserId;
    @SerializedName(value = "UserName")
    String UserName;
    @SerializedName(value = "FeedbackStatus")
    String feedbackStatus;
    /**
     * The key "LG_Flag" binds to lG_Flag, and its accessors keep that spelling as getlG_Flag and
     * setlG_Flag.
     */
    @SerializedName(value = "LG_Flag")
    String lG_Flag;


    public String getAccessTokem() {
        return AccessTokem;
    }

    public void setAccessTokem(String accessTokem) {
        AccessTokem = accessTokem;
    }

    public String getBlock() {
        return Block;
    }

    public void setBlock(String block) {
        Block = block;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public String getCHCTypeID() {
        return CHCTypeID;
    }

    public void setCHCTypeID(String CHCTypeID) {
        this.CHCTypeID = CHCTypeID;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
    }

    public String getImplementAddedcount() {
        return ImplementAddedcount;
    }

    public void setImplementAddedcount(String implementAddedcount) {
    }

    public String getIncompleteProfile() {
        return IncompleteProfile;
    }

    public void setIncompleteProfile(String incompleteProfile) {
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getPwdChangeFlag() {
        return PwdChangeFlag;
    }

    public void setPwdChangeFlag(String pwdChangeFlag) {
        PwdChangeFlag = pwdChangeFlag;
    }

    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public void setSubDistrictCode(String subDistrictCode) {
        SubDistrictCode = subDistrictCode;
    }

    public String getSubDistrictName() {
        return SubDistrictName;
    }

    public void setSubDistrictName(String subDistrictName) {
        SubDistrictName = subDistrictName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getlG_Flag() {
        return lG_Flag;
    }

    public void setlG_Flag(String lG_Flag) {
    }
}
