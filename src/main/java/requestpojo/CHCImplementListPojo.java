/*
 * Holds a token and, optionally, a branch id and language code, which Gson writes under the
 * annotated keys. The three constructors add one field at a time: (token), (token, branch id),
 * (token, branch id, language code). Fields a constructor skips stay null and, with default Gson
 * settings, are left out of the JSON.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class CHCImplementListPojo {
    @SerializedName("token")
    private String token;

    @SerializedName("CHCBranchId")
    private String CHCBranchId;
    @SerializedName("LanguageCode")
    private String LanguageCode;

    public CHCImplementListPojo(String token) {
        this.token = token;
    }

    public CHCImplementListPojo(String token, String CHCBranchId) {
        this.token = token;
        this.CHCBranchId = CHCBranchId;
    }

    public CHCImplementListPojo(String token, String CHCBranchId, String languageCode) {
        this.token = token;
        this.CHCBranchId = CHCBranchId;
        LanguageCode = languageCode;
    }



    public String getCHCBranchId() {
        return CHCBranchId;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getToken() {
        return token;
    }

    public void setCHCBranchId(String CHCBranchId) {
        this.CHCBranchId = CHCBranchId;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
