/*
 * Carries five String identifiers, including a language code, that Gson writes into a JSON request
 * body under the keys given by the @SerializedName annotations. The constructor sets all five at
 * once, so a built instance has no null field unless a null is passed in, and the setters let a
 * caller change one value afterwards.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class AllImplementOtherPojo {

    @SerializedName("CHCUserID")
    private String CHCUserID;
    @SerializedName("LANG_CODE")
    private String LANG_CODE;
    @SerializedName("CHCImplementID")
    private String CHCImplementID;
    @SerializedName("CHCTransactionId")
    private String CHCTransactionId;
    @SerializedName("CHCUsertypeID")
    private String CHCUsertypeID;

    /**
     * Argument order matches field order; all are Strings, so two swapped arguments compile and
     * are sent as given.
     */
    public AllImplementOtherPojo(String CHCUserID, String LANG_CODE, String CHCImplementID, String CHCTransactionId, String CHCUsertypeID) {
        this.CHCUserID = CHCUserID;
        this.LANG_CODE = LANG_CODE;
        this.CHCImplementID = CHCImplementID;
        this.CHCTransactionId = CHCTransactionId;
        this.CHCUsertypeID = CHCUsertypeID;
    }

    public String getCHCImplementID() {
        return CHCImplementID;
    }

    public String getCHCTransactionId() {
        return CHCTransactionId;
    }

    public String getCHCUserID() {
        return CHCUserID;
    }

    public String getCHCUsertypeID() {
        return CHCUsertypeID;
    }

    public String getLANG_CODE() {
        return LANG_CODE;
    }

    public void setCHCImplementID(String CHCImplementID) {
        this.CHCImplementID = CHCImplementID;
    }

    public void setCHCTransactionId(String CHCTransactionId) {
        this.CHCTransactionId = CHCTransactionId;
    }

    public void setCHCUserID(String CHCUserID) {
        this.CHCUserID = CHCUserID;
    }

    public void setCHCUsertypeID(String CHCUsertypeID) {
        this.CHCUsertypeID = CHCUsertypeID;
    }

    public void setLANG_CODE(String LANG_CODE) {
        this.LANG_CODE = LANG_CODE;
    }
}
