package Model.comment_list_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the comments on a sale entry.
 */
public class CommentListResPojo {

    @Expose
    @SerializedName("Status")
    private String Status;
    /**
     * A single Data object from this package, not a list; null if the reply lacks the key.
     */
    @Expose
    @SerializedName("Data")
    private Data Data;

    public String getStatus() {
        return Status;
    }

    public Data getData() {
        return Data;
    }
}
