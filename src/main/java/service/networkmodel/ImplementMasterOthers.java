/*
 * Holds the same Status, Message and Data envelope as ImplementMaster, but under a separate type
 * with its own nested Implement record. Each record carries a category id, an implement id, a name
 * and a string distance flag. Because the nested types are distinct, a list from one class cannot
 * be assigned to the other without copying each record.
 */
package service.networkmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImplementMasterOthers {

    /**
     * Data stays null, not an empty list, when the response has no Data key.
     */
    @Expose
    @SerializedName("Data")
    List<Implement> Data;

    @Expose
    @SerializedName("Message")
    String Message;

    @Expose
    @SerializedName("Status")
    String Status;

    public List<Implement> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    public void setData(List<Implement> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * The class is not static, so each record built in Java code needs an enclosing
     * ImplementMasterOthers instance.
     */
    public class Implement
    {
        @Expose
        @SerializedName("ImplementCategoryID")
        int ImplementCategoryID;

        @Expose
        @SerializedName("ImplementID")
        int ImplementID;

        @Expose
        @SerializedName("ImplementName")
        String ImplementName;

        /**
         * distance_flag keeps the snake_case key the JSON uses, unlike the other capitalized keys,
         * and its getter and setter follow the same spelling.
         */
        @Expose
        @SerializedName("distance_flag")
        String distance_flag;

        public String getDistance_flag() {
            return distance_flag;
        }

        public int getImplementCategoryID() {
            return ImplementCategoryID;
        }

        public int getImplementID() {
            return ImplementID;
        }

        public String getImplementName() {
            return ImplementName;
        }

        public void setDistance_flag(String distance_flag) {
            this.distance_flag = distance_flag;
        }

        public void setImplementCategoryID(int implementCategoryID) {
            ImplementCategoryID = implementCategoryID;
        }

        public void setImplementID(int implementID) {
            ImplementID = implementID;
        }

        public void setImplementName(String implementName) {
            ImplementName = implementName;
        }
    }
}
