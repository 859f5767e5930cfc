/*
 * Holds a generic outcome reply with Status, Message and Data as strings, filled by Gson from
 * those exact keys; Data must be a scalar JSON value, since an object or array under it makes
 * parsing fail.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuccessFailResponsePojo implements Serializable {

    @SerializedName(value = "Data")
    private String Data;

    @SerializedName(value = "Message")
    private String Message;

    @SerializedName(value = "Status")
    private String Status;

    public String getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
