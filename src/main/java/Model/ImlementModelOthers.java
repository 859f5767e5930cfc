/*
 * Matches ImlementModel field for field, with the same JSON keys and @Expose marks, so one JSON
 * entry parses into either class. The two are still unrelated types, and neither can be assigned
 * to the other.
 */
package Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImlementModelOthers {
    @Expose
    @SerializedName("ImplementID")
    int ImplementID;
    @Expose
    @SerializedName("ImplementCategoryID")
    int ImplementCategoryID;
    @Expose
    @SerializedName("ImplementName")
    String ImplementName;
    @Expose
    @SerializedName("distance_flag")
    String distance_flag;


    /**
     * With no no-argument constructor, Gson creates instances without calling this one. Missing
     * int keys stay 0 and missing strings stay null.
     */
    public ImlementModelOthers(int implementID, int implementCategoryID, String implementName, String distance_flag) {
        ImplementID = implementID;
        ImplementCategoryID = implementCategoryID;
        ImplementName = implementName;
        this.distance_flag = distance_flag;
    }

    public int getImplementID() {
        return ImplementID;
    }

    public void setImplementID(int implementID) {
        ImplementID = implementID;
    }

    public int getImplementCategoryID() {
        return ImplementCategoryID;
    }

    public void setImplementCategoryID(int implementCategoryID) {
        ImplementCategoryID = implementCategoryID;
    }

    public String getImplementName() {
        return ImplementName;
    }

    public void setImplementName(String implementName) {
        ImplementName = implementName;
    }

    public String getDistance_flag() {
        return distance_flag;
    }

    public void setDistance_flag(String distance_flag) {
        this.distance_flag = distance_flag;
    }
}
