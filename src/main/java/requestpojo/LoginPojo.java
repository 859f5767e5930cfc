/*
 * Bundles the eleven values of a login request into one object whose Gson form uses the
 * @SerializedName keys. All values are Strings and are set together through a single positional
 * constructor, while the setters change single fields afterwards. There is no no-argument
 * constructor, so code that creates an instance supplies all eleven values, though any of them may
 * be null.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class LoginPojo {
    @SerializedName(value = "UserID")
    String UserID;

    @SerializedName(value = "Password")
    String Password;

    @SerializedName(value = "LoginType")
    String LoginType;

    @SerializedName(value = "DeviceID")
    String DeviceID;

    @SerializedName(value = "CHC_CatType")
    String CHC_CatType;

    @SerializedName(value = "NotificationToken")
    String NotificationToken;

    @SerializedName(value = "LanguageCode")
    String LanguageCode;

    @SerializedName(value = "LoginFlag")
    String LoginFlag;

    @SerializedName(value = "OTP")
    String OTP;

    @SerializedName(value = "Name")
    String Name;

    @SerializedName(value = "PreviousLoginByGuest")
    String PreviousLoginByGuest;


    /**
     * Every argument is a String and is matched by position. Swapping two of them, such as
     * deviceID and notificationToken, still compiles but sends each value under the other's key.
     */
    public LoginPojo(String userID, String password, String loginType, String deviceID, String CHC_CatType, String notificationToken, String languageCode, String loginFlag, String OTP, String name, String previousLoginByGuest) {
        UserID = userID;
        Password = password;
        LoginType = loginType;
        DeviceID = deviceID;
        // The this. prefix is needed here and for OTP because those parameters have exactly the
        // field's name. The other parameters differ only in the case of their first letter, so the
        // bare name already refers to the field.
        this.CHC_CatType = CHC_CatType;
        NotificationToken = notificationToken;
        LanguageCode = languageCode;
        LoginFlag = loginFlag;
        this.OTP = OTP;
        Name = name;
        PreviousLoginByGuest = previousLoginByGuest;
    }

    public String getCHC_CatType() {
        return CHC_CatType;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getLoginFlag() {
        return LoginFlag;
    }

    public String getLoginType() {
        return LoginType;
    }

    public String getName() {
        return Name;
    }

    public String getNotificationToken() {
        return NotificationToken;
    }

    public String getOTP() {
        return OTP;
    }

    public String getPassword() {
        return Password;
    }

    public String getPreviousLoginByGuest() {
        return PreviousLoginByGuest;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCHC_CatType(String CHC_CatType) {
        this.CHC_CatType = CHC_CatType;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setLoginFlag(String loginFlag) {
        LoginFlag = loginFlag;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNotificationToken(String notificationToken) {
        NotificationToken = notificationToken;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPreviousLoginByGuest(String previousLoginByGuest) {
        PreviousLoginByGuest = previousLoginByGuest;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
