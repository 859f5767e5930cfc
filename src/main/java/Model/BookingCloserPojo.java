/*
 * Gson fills Status, Message and Data from the capitalised JSON keys named in the annotations. A
 * key missing from the reply leaves its field null, so getData() can return null.
 */
package Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a list of closed or confirmed bookings.
 */
public class BookingCloserPojo {

    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Data")
    private List<BookingCloserData> Data;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<BookingCloserData> getData() {
        return Data;
    }
}
