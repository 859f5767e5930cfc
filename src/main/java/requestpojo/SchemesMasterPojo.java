/*
 * Pairs a language code with a CHC type id for a schemes request. Both values are set by the only
 * constructor and written by Gson under the keys LanguageCode and CHCTypeId.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class SchemesMasterPojo {
    @SerializedName(value = "LanguageCode")
    String LanguageCode;

    @SerializedName(value = "CHCTypeId")
    String CHCTypeId;

    public SchemesMasterPojo(String languageCode, String CHCTypeId) {
        LanguageCode = languageCode;
        this.CHCTypeId = CHCTypeId;
    }


    public String getCHCTypeId() {
        return CHCTypeId;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setCHCTypeId(String CHCTypeId) {
        this.CHCTypeId = CHCTypeId;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }
}
