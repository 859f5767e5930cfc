/*
 * Carries one reply holding a list of government branch records plus status and message strings;
 * Gson fills each field from the JSON key in its @SerializedName.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AllGovernmentBranchResponse implements Serializable {
    public AllGovernmentBranchResponse(ArrayList<GovernmentBranchesResponse> data, String status, String message) {
        Data = data;
        Status = status;
        Message = message;
    }

    public ArrayList<GovernmentBranchesResponse> getData() {
        return Data;
    }

    public void setData(ArrayList<GovernmentBranchesResponse> data) {
        Data = data;
    }

    /**
     * Stays null when the reply has no Data key, so a caller must check for null before iterating
     * the result of getData.
     */
    @SerializedName("Data")
    ArrayList<GovernmentBranchesResponse> Data;

    @SerializedName("Message")
    String Message;

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @SerializedName("Status")
    String Status;

}
