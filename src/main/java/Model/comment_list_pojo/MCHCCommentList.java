/*
 * Models one comment tied to a CHC implement id as Gson reads it: its author ids and name, its
 * text, date and ids, and a nested list of MCHCCommentReplyList replies. Every field carries
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation maps all of them, just as a
 * default Gson does. The fields typed Object are left in whatever form Gson's generic adapter
 * produces.
 */
package Model.comment_list_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MCHCCommentList {

    @Expose
    @SerializedName(value = "CHCBuyerUserId")
    private String cHCBuyerUserId;
    /**
     * Integer fields accept a JSON number or a numeric string such as "42", but a fractional value
     * such as 4.5 makes parsing fail.
     */
    @Expose
    @SerializedName(value = "CHCImplementId")
    private Integer cHCImplementId;
    /**
     * Typed Object, so Gson picks the type per reply: a JSON number such as 15 becomes Double
     * 15.0, a string stays a String, an object becomes a map and null stays null; cast or convert
     * with that in mind.
     */
    @Expose
    @SerializedName(value = "CHCSellerUserId")
    private Object cHCSellerUserId;
    @Expose
    @SerializedName(value = "Comment")
    private String comment;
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
     * A boxed Boolean is null when IsReply is absent, so unboxing it in a condition throws
     * NullPointerException; Gson also reads the string "true" as true and any other string as
     * false.
     */
    @Expose
    @SerializedName(value = "IsReply")
    private Boolean isReply;
    /**
     * Null when the key is missing and an empty list for []; the getter returns this same list, so
     * changes a caller makes to it show up here.
     */
    @Expose
    @SerializedName(value = "mCHCCommentReplyList")
    private List<MCHCCommentReplyList> mCHCCommentReplyList = null;
    @Expose
    @SerializedName(value = "Name")
    private String name;
    /**
     * Unlike ReplyId in MCHCCommentReplyList, which is an Integer, this one is Object, so the same
     * JSON value 7 reads as Integer 7 there but as Double 7.0 here.
     */
    @Expose
    @SerializedName(value = "ReplyId")
    private Object replyId;
    /**
     * The key "token" is lower-case, unlike most keys here, and must match the reply exactly.
     */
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

    public List<MCHCCommentReplyList> getMCHCCommentReplyList() {
        return mCHCCommentReplyList;
    }

    public String getName() {
        return name;
    }

    public Object getReplyId() {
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

    public void setMCHCCommentReplyList(List<MCHCCommentReplyList> mCHCCommentReplyList) {
        this.mCHCCommentReplyList = mCHCCommentReplyList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplyId(Object replyId) {
        this.replyId = replyId;
    }

    public void setToken(Object token) {
        this.token = token;
    }

}
