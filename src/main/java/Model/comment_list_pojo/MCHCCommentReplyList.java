/*
 * Models one reply to a comment, with the same keys as MCHCCommentList minus the nested reply
 * list, so replies go only one level deep. ReplyId is an Integer here, while the seller id and
 * token remain Object and follow the same Gson rules as in the comment class.
 */
package Model.comment_list_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MCHCCommentReplyList {

    @Expose
    @SerializedName(value = "CHCBuyerUserId")
    private String cHCBuyerUserId;
    @Expose
    @SerializedName(value = "CHCImplementId")
    private Integer cHCImplementId;
    /**
     * Object-typed like its counterpart in the comment class: a JSON number arrives as a Double, a
     * string as a String and an object as a map.
     */
    @Expose
    @SerializedName(value = "CHCSellerUserId")
    private Object cHCSellerUserId;
    @Expose
    @SerializedName(value = "Comment")
    private String comment;
    /**
     * The lower-case key "commentId" is distinct from "Id" below; both are read separately and
     * neither is derived from the other.
     */
    @Expose
    @SerializedName(value = "commentId")
    private Integer commentId;
    @Expose
    @SerializedName(value = "CreatedDate")
    private String createdDate;
    @Expose
    @SerializedName(value = "Id")
    private Integer id;
    /**
     * Null when IsReply is absent, so test it against Boolean.TRUE rather than unboxing it
     * directly.
     */
    @Expose
    @SerializedName(value = "IsReply")
    private Boolean isReply;
    @Expose
    @SerializedName(value = "Name")
    private String name;
    /**
     * A reply's ReplyId of 7 reads as Integer 7; a fractional or non-numeric value makes the whole
     * parse fail, and a missing key leaves null, which throws if auto-unboxed into an int.
     */
    @Expose
    @SerializedName(value = "ReplyId")
    private Integer replyId;
    @Expose
    @SerializedName(value = "token")
    private Object token;

    public String getCHCBuyerUserId() {
        return cHCBuyerUserId;
    }

    public Integer getCHCImplementId() {
        return cHCImplementId;
    }

    public Object getCHCSellerUserId() {
        return cHCSellerUserId;
    }

    public String getComment() {
        return comment;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsReply() {
        return isReply;
    }

    public String getName() {
        return name;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public Object getToken() {
        return token;
    }

    public void setCHCBuyerUserId(String cHCBuyerUserId) {
        this.cHCBuyerUserId = cHCBuyerUserId;
    }

    public void setCHCImplementId(Integer cHCImplementId) {
        this.cHCImplementId = cHCImplementId;
    }

    public void setCHCSellerUserId(Object cHCSellerUserId) {
        this.cHCSellerUserId = cHCSellerUserId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsReply(Boolean isReply) {
        this.isReply = isReply;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public void setToken(Object token) {
        this.token = token;
    }

}
