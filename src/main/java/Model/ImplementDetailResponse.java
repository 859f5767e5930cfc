/*
 * Uses the same Data, Status and Message envelope as GovernmentDetailResponse, except that Data
 * here is a single AllImplementDetailResponse object.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImplementDetailResponse implements Serializable {
    /**
     * Gson expects a JSON object under Data. If an array arrives there, parsing fails with a
     * JsonSyntaxException instead of filling this field.
     */
    @SerializedName("Data")
    AllImplementDetailResponse Data;
    @SerializedName("Status")
    String Status;
    @SerializedName("Message")
    String Message;

    public ImplementDetailResponse(AllImplementDetailResponse data, String status, String message) {
        Data = data;
        Status = status;
        Message = message;
    }

    public AllImplementDetailResponse getData() {
        return Data;
    }

    public void setData(AllImplementDetailResponse data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
