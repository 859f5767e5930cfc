/*
 * Bundles a list of IMPL_ID strings with a user ID, token, language code, transaction ID and
 * user-type ID into one Serializable object. It is built through a single constructor, and Gson
 * maps its fields to JSON keys.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetImplementDetail implements Serializable {


    /**
     * Gson writes this list as a JSON array of strings. By default a null list is omitted, while
     * an empty one becomes [].
     */
    @SerializedName("IMPL_ID")   private ArrayList<String> IMPL_ID;

    @SerializedName("UserID")    private String UserID;

    @SerializedName("token")    private String token;

    @SerializedName("LanguageCode")  private String LanguageCode;

    @SerializedName("CHCTransactionId")   private String CHCTransactionId;
    @SerializedName("CHCUsertypeID")     private String CHCUsertypeID;

    /**
     * Keeps the caller's list itself rather than a copy, so adding to or clearing that list
     * afterwards changes what this object holds. The five String parameters can be swapped without
     * a compile error.
     */
    public GetImplementDetail(ArrayList<String> IMPL_ID, String UserID, String token, String languageCode,
                              String CHCTransactionId, String CHCUsertypeID) {
        this.IMPL_ID = IMPL_ID;
        this.UserID = UserID;
        this.token = token;
        this.LanguageCode = languageCode;
        this.CHCTransactionId = CHCTransactionId;
        this.CHCUsertypeID = CHCUsertypeID;
    }

    public String getCHCTransactionId() {
        return CHCTransactionId;
    }

    public String getCHCUsertypeID() {
        return CHCUsertypeID;
    }

    public void setCHCTransactionId(String CHCTransactionId) {
        this.CHCTransactionId = CHCTransactionId;
    }

    public void setCHCUsertypeID(String CHCUsertypeID) {
        this.CHCUsertypeID = CHCUsertypeID;
    }

    public ArrayList<String> getIMPL_ID() {
        return IMPL_ID;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getToken() {
        return token;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * Stores the list passed in by reference, the same as the constructor.
     */
    public void setIMPL_ID(ArrayList<String> IMPL_ID) {
        this.IMPL_ID = IMPL_ID;
    }

    public void setLanguageCode(String languageCode) {
        this.LanguageCode = languageCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }
}
