/*
 * Gson maps the Status, Message and Data keys. Each Data element becomes a Datum of this package,
 * not the year Datum, and a missing key leaves its field null.
 */
package Model.res_purchase_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a list of used implements on sale nearby.
 */
public class PurchaseListResPojo {

    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Data")
    private List<Datum> Data;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<Datum> getData() {
        return Data;
    }
}
