/*
 * Wraps the comment list: Gson fills mCHCCommentList from the key of the same name, and each entry
 * is a comment that may carry its own replies. A missing key leaves the list null, not empty.
 */
package Model.comment_list_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @Expose
    @SerializedName(value = "mCHCCommentList")
    private List<MCHCCommentList> mCHCCommentList = null;

    public List<MCHCCommentList> getMCHCCommentList() {
        return mCHCCommentList;
    }

    public void setMCHCCommentList(List<MCHCCommentList> mCHCCommentList) {
        this.mCHCCommentList = mCHCCommentList;
    }

}
