/*
 * Holds a language code and a token, which Gson maps to the keys LanguageCode and token; because
 * both fields are Strings, implementing Serializable also lets the object pass through standard
 * Java serialization.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetGovtBranchesPojo implements Serializable {

    @SerializedName("LanguageCode")
    private String LanguageCode;

    @SerializedName("token")
    String token;

    /**
     * The language code comes first and the token second, the reverse of the order used by the
     * booking-list classes, so check the argument order at call sites.
     */
    public GetGovtBranchesPojo(String languageCode, String token) {
        LanguageCode = languageCode;
        this.token = token;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getToken() {
        return token;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
