/*
 * Holds a user ID, a mobile number and a CHC_CatType string, which Gson writes under the keys
 * UserID, MobileNo and CHC_CatType; the constructor sets all three and the accessors only read or
 * replace them.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordPojo {
    @SerializedName("UserID")
    private String UserID;

    @SerializedName("MobileNo")
    private String MobileNo;

    /**
     * This field is package-private, but Gson still serializes it just like the private fields.
     */
    @SerializedName("CHC_CatType")
    String CHC_CatType;

    public ForgetPasswordPojo(String userID, String mobileNo, String CHC_CatType) {
        UserID = userID;
        MobileNo = mobileNo;
        this.CHC_CatType = CHC_CatType;
    }

    public String getCHC_CatType() {
        return CHC_CatType;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCHC_CatType(String CHC_CatType) {
        this.CHC_CatType = CHC_CatType;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
