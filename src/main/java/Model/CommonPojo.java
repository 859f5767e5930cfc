/*
 * Models a response envelope that Gson maps through @SerializedName: Status, Message, a Randomkey
 * string, an AppVersion string and a Data list of key/value pairs. The class stores these as
 * received and adds no logic.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonPojo {

    /**
     * Null when the response has no Data key, which is distinct from an empty list.
     */
    @SerializedName("Data")    ArrayList<Data> Data;
    @SerializedName("Message")    String Message;
    @SerializedName("Status")    String Status;
    @SerializedName("Randomkey")    String Randomkey;
    @SerializedName("AppVersion")    String AppVersion;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public ArrayList<CommonPojo.Data> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getRandomkey() {
        return Randomkey;
    }

    public String getStatus() {
        return Status;
    }

    public void setData(ArrayList<CommonPojo.Data> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setRandomkey(String randomkey) {
        Randomkey = randomkey;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Each entry holds one pair. Its keys are Key with a capital K and value in lowercase, and
     * both must match the JSON case exactly.
     */
    public class Data implements Serializable{

        @SerializedName("value")    String value;
        @SerializedName("Key")    String Key;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            Key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
