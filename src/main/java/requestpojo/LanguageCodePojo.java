/*
 * Carries a language code, and optionally a CHC type, as a JSON object built through one of two
 * constructors. The one-argument constructor leaves CHCType null, so default Gson output then
 * carries only the LanguageCode key.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class LanguageCodePojo {
    public LanguageCodePojo(String languageCode) {
        LanguageCode = languageCode;
    }

    public LanguageCodePojo(String languageCode, String CHCType) {
        this.LanguageCode = languageCode;
        this.CHCType = CHCType;
    }

    @SerializedName(value = "LanguageCode")
    private String LanguageCode;

    @SerializedName(value = "CHCType")
    private String CHCType;

    public String getCHCType() {
        return CHCType;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setCHCType(String CHCType) {
        this.CHCType = CHCType;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

}
