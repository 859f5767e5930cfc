/*
 * Describes one comment about an implement: it names the buyer, the seller and the implement, and
 * can mark itself as a reply through IsReply and ReplyId. Fields are filled through setters and
 * written to JSON under their annotated keys.
 */
package requestpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostCommentReqPojo {

    @SerializedName(value = "CHCBuyerUserId")
    @Expose
    private String cHCBuyerUserId;

    @SerializedName(value = "CHCImplementId")
    @Expose
    private Integer cHCImplementId;

    @SerializedName(value = "CHCSellerUserId")
    @Expose
    private String cHCSellerUserId;

    @SerializedName(value = "Comment")
    @Expose
    private String comment;

    /**
     * This is a primitive boolean, so it defaults to false and is always written. The boxed and
     * String fields, by contrast, drop out of default Gson output when they are null.
     */
    @SerializedName(value = "IsReply")
    @Expose
    private boolean isReply;

    @SerializedName(value = "ReplyId")
    @Expose
    private Integer replyId;

    @SerializedName(value = "token")
    @Expose
    private String token;

    public String getCHCBuyerUserId() {
        return cHCBuyerUserId;
    }

    public Integer getCHCImplementId() {
        return cHCImplementId;
    }

    public String getCHCSellerUserId() {
        return cHCSellerUserId;
    }

    public String getComment() {
        return comment;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public String getToken() {
        return token;
    }

    /**
     * The accessors are named isReply and setReply, following the Java bean convention for a
     * boolean rather than the field name.
     */
    public boolean isReply() {
        return isReply;
    }

    public void setCHCBuyerUserId(String cHCBuyerUserId) {
        this.cHCBuyerUserId = cHCBuyerUserId;
    }

    public void setCHCImplementId(Integer cHCImplementId) {
        this.cHCImplementId = cHCImplementId;
    }

    public void setCHCSellerUserId(String cHCSellerUserId) {
        this.cHCSellerUserId = cHCSellerUserId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
