package Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the registered details of one farmer.
 */
public class FarmerDetailPojo {

    @Expose
    @SerializedName("Status")
    private String Status;
    /**
     * A single object, not a list; null when the reply has no "Data" key.
     */
    @Expose
    @SerializedName("Data")
    private FarmerDetailModel Data;

    public String getStatus() {
        return Status;
    }

    public FarmerDetailModel getData() {
        return Data;
    }
}
