/*
 * Pairs a language code with an implement category ID, both Strings that Gson maps to the keys
 * LanguageCode and ImplementCategoryID; the constructor sets both, and the accessors only read or
 * replace them without checking either value.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class ImplementCategoryMasterPojo {

    @SerializedName("LanguageCode")
    private String LanguageCode;

    @SerializedName("ImplementCategoryID")
    private String ImplementCategoryID;

    public ImplementCategoryMasterPojo(String languageCode, String implementCategoryID) {
        LanguageCode = languageCode;
        ImplementCategoryID = implementCategoryID;
    }

    public String getImplementCategoryID() {
        return ImplementCategoryID;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setImplementCategoryID(String implementCategoryID) {
        ImplementCategoryID = implementCategoryID;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }
}
