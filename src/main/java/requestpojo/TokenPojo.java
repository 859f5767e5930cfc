/*
 * Wraps a token and, optionally, a language code. The one-argument constructor leaves LanguageCode
 * null, so default Gson output then carries only the token key.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class TokenPojo {

    @SerializedName(value = "token")
    String token;

    public TokenPojo(String token) {
        this.token = token;
    }
    public TokenPojo(String token, String languageCode) {

        this.token = token;
        this.LanguageCode = languageCode;
    }

    @SerializedName(value = "LanguageCode")
    String LanguageCode;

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
