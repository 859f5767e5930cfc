/*
 * Carries six strings naming a device, its notification token and the user it belongs to, plus a
 * login type and a CHC type. With no @SerializedName, Gson's default naming uses each field name
 * as its JSON key exactly, e.g. Login_Type and UserId_MobileNo, so renaming a field renames the
 * key.
 */
package Model;

import java.io.Serializable;

public class UpdateFCMToken implements Serializable {


    String CHCType;
    String DeviceId;
    String Login_Type;
    String NotificationToken;
    /**
     * TokenId is a separate value from NotificationToken; Gson's default serializer omits any
     * field left null, so an unset token is absent from the JSON rather than sent as null.
     */
    String TokenId;
    String UserId_MobileNo;

    public String getCHCType() {
        return CHCType;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getLogin_Type() {
        return Login_Type;
    }

    public String getNotificationToken() {
        return NotificationToken;
    }

    public String getTokenId() {
        return TokenId;
    }

    public String getUserId_MobileNo() {
        return UserId_MobileNo;
    }

    public void setCHCType(String CHCType) {
        this.CHCType = CHCType;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setLogin_Type(String login_Type) {
        Login_Type = login_Type;
    }

    public void setNotificationToken(String notificationToken) {
        NotificationToken = notificationToken;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    public void setUserId_MobileNo(String userId_MobileNo) {
        UserId_MobileNo = userId_MobileNo;
    }
}
