/*
 * Wraps a reply whose Data key holds a JSON array, which Gson reads into a list of
 * AllGovernmentDetail, together with the Status and Message texts.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GovernmentDetailResponse implements Serializable {
    /**
     * If the Data key is absent or null, the list stays null rather than empty, so check for null
     * before iterating.
     */
    @SerializedName("Data")
    ArrayList<AllGovernmentDetail> Data;
    @SerializedName("Status")
    String Status;
    @SerializedName("Message")
    String Message;

    public GovernmentDetailResponse(ArrayList<AllGovernmentDetail> data, String status, String message) {
        Data = data;
        Status = status;
        Message = message;
    }

    public ArrayList<AllGovernmentDetail> getData() {
        return Data;
    }

    public void setData(ArrayList<AllGovernmentDetail> data) {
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
