/*
 * Sends a token together with a CHC branch id and a language code, all three set by the
 * constructor. Both ids are Integer, so Gson writes them as JSON numbers, and a null passed for
 * either one is left out of default output.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class TokenBranchIDPojo {

    @SerializedName(value = "token")
    String token;

    @SerializedName(value = "CHCBranchId")
    Integer cHCBranchId;

    @SerializedName(value = "LanguageCode")
    Integer languageCode;

    public TokenBranchIDPojo(String token, Integer cHCBranchId, Integer languageCode) {
        this.token = token;
        this.cHCBranchId = cHCBranchId;
        this.languageCode = languageCode;
    }

    public Integer getLanguageCode() {
        return languageCode;
    }

    public String getToken() {
        return token;
    }

    public Integer getcHCBranchId() {
        return cHCBranchId;
    }

    public void setLanguageCode(Integer languageCode) {
        this.languageCode = languageCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setcHCBranchId(Integer cHCBranchId) {
        this.cHCBranchId = cHCBranchId;
    }
}
