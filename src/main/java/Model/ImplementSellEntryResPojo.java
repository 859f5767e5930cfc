/*
 * Gson reads only the Status and Message keys of the reply into these fields; either stays null
 * when the reply lacks it.
 */
package Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply to a new sale entry.
 */
public class ImplementSellEntryResPojo {

    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Message")
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
