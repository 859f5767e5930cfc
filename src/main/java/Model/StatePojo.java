/*
 * Models a state-list JSON reply: Gson fills Status and Message and turns the Data array into Data
 * items, each holding a state's code, full name and short name. Both the reply and its items
 * implement Serializable, so the whole list can pass through Java serialization.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StatePojo implements Serializable {

    /**
     * A missing or null Data key leaves this list null rather than empty, so check it before
     * iterating.
     */
    @SerializedName(value = "Data")
    ArrayList<Data> Data;
    @SerializedName(value = "Message")
    String Message;
    @SerializedName(value = "Status")
    String Status;

    public java.util.ArrayList<StatePojo.Data> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    public void setData(java.util.ArrayList<StatePojo.Data> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * As a non-static inner class, each Data keeps a hidden reference to an enclosing StatePojo,
     * and Java serialization writes that reference along with the item, which the outer class's
     * Serializable declaration allows.
     */
    public class Data implements Serializable {
        @SerializedName(value = "State_Code")
        String State_Code;
        @SerializedName(value = "State_Name")
        String State_Name;
        @SerializedName(value = "State_Short_Name")
        String State_Short_Name;

        public String getState_Code() {
            return State_Code;
        }

        public String getState_Name() {
            return State_Name;
        }

        public String getState_Short_Name() {
            return State_Short_Name;
        }

        public void setState_Code(String state_Code) {
            State_Code = state_Code;
        }

        public void setState_Name(String state_Name) {
            State_Name = state_Name;
        }

        public void setState_Short_Name(String state_Short_Name) {
            State_Short_Name = state_Short_Name;
        }
    }
}
