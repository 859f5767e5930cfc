/*
 * Carries two strings, sent under "PanAadharSocitieNo" and "UserType", for a request that checks
 * whether a number already exists. The constructor fills both fields, and the setters replace
 * them.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class CheckPanAadharSocitieNoExistsPojo {

    @SerializedName(value = "PanAadharSocitieNo")
    String PanAadharSocitieNo;

    @SerializedName(value = "UserType")
    String UserType;

    /**
     * The number is the first argument and the user type is the second. Both are stored unchanged,
     * with no format check.
     */
    public CheckPanAadharSocitieNoExistsPojo(String panAadharSocitieNo, String userType) {
        PanAadharSocitieNo = panAadharSocitieNo;
        UserType = userType;
    }

    public String getPanAadharSocitieNo() {
        return PanAadharSocitieNo;
    }

    public void setPanAadharSocitieNo(String panAadharSocitieNo) {
        PanAadharSocitieNo = panAadharSocitieNo;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
