/*
 * Carries one language code; with no @SerializedName, Gson's default naming uses the key
 * "LanguageCode".
 */
package Model;

public class SetDataPojo {
    String LanguageCode;

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }
}
