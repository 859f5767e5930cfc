/*
 * Gson maps Status and Data; each Data element is a Model.year.Datum holding an Id and a Year. A
 * missing key stays null.
 */
package Model.year;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a list of selectable years.
 */
public class YearResPojo {

    @Expose
    @SerializedName("Status")
    private String Status;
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
