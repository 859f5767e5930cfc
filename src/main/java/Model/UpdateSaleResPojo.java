package Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply to a change of a sale entry or its comments; a posted comment gets back its row id.
 */
public class UpdateSaleResPojo {

    @Expose
    @SerializedName("Status")
    private String Status;
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Integer, not int, so a reply without "CommentRowId" leaves it null rather than 0.
     */
    @Expose
    @SerializedName("CommentRowId")
    private Integer CommentRowId;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public Integer getCommentRowId() {
        return CommentRowId;
    }
}
