package Model.year;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one selectable year and its row id.
 */
public class Datum {

    /**
     * Integer, so a missing "Id" or "Year" stays null rather than 0.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Year")
    private Integer year;

    public Integer getId() {
        return id;
    }

    public Integer getYear() {
        return year;
    }
}
