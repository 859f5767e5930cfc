package Model.sell_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a list of the implements a CHC offers for sale.
 */
public class SellListResPojo {

    @Expose
    @SerializedName("Status")
    private String Status;
    /**
     * This package's Datum; the reply has no "Message", so only status and list arrive.
     */
    @Expose
    @SerializedName("Data")
    private List<Datum> Data;

    public String getStatus() {
        return Status;
    }

    public List<Datum> getData() {
        return Data;
    }
}
