/*
 * Wraps a mobile number sent under the key "MobileNo" for a farmer lookup request. The constructor
 * sets it, and setMobileNo replaces it.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class FarmerExistPojo {

    @SerializedName(value = "MobileNo")
    private String MobileNo;

    public FarmerExistPojo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}
