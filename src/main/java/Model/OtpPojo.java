/*
 * Holds the Status, Message and OTP strings that Gson reads from a reply. Its implicit no-argument
 * constructor leaves any absent key null.
 */
package Model;

import com.google.gson.annotations.SerializedName;

public class OtpPojo {

    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;
    /**
     * The field is named otp, but the JSON key and the accessor names use OTP.
     */
    @SerializedName("OTP")
    private String otp;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOTP() {
        return otp;
    }

    public void setOTP(String otp) {
        this.otp = otp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
