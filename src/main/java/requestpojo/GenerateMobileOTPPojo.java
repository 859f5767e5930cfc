/*
 * Wraps a single mobile number string, which Gson maps to the JSON key MobileNumber; the
 * constructor and setter store it unchanged, with no format check.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class GenerateMobileOTPPojo {

    @SerializedName("MobileNumber")
    String MobileNumber;

    public GenerateMobileOTPPojo(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
}
