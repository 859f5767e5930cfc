/*
 * Holds an OTP string together with a Status and a Message. Gson maps all three through
 * @SerializedName, and the single constructor sets them together.
 */
package Model;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordOtpModel {

    @SerializedName("OTP")
    private String OTP;

    @SerializedName("Status")
    private String Status;

    @SerializedName("Message")
    private String Message;

    /**
     * Arguments are stored as given, null included.
     */
    public ForgetPasswordOtpModel(String OTP, String Status, String Message) {
        this.OTP = OTP;
        this.Status = Status;
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }



    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }



}
