/*
 * Holds a language code plus district and sub-district codes as Strings, which Gson writes under
 * the annotated keys as a request body; the constructor fills all three fields.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class BlockMasterPojo {

    @SerializedName("LanguageCode")
    private String LanguageCode;

    @SerializedName("District_Code")
    private String District_Code;

    @SerializedName("Sub_District_Code")
    private String Sub_District_Code;

    public String getDistrict_Code() {
        return District_Code;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getSub_District_Code() {
        return Sub_District_Code;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setSub_District_Code(String sub_District_Code) {
        Sub_District_Code = sub_District_Code;
    }

    /**
     * Arguments are stored as given, so a null code stays null and is left out of the JSON under
     * Gson's default settings.
     */
    public BlockMasterPojo(String languageCode, String district_Code, String sub_District_Code) {

        LanguageCode = languageCode;
        District_Code = district_Code;
        Sub_District_Code = sub_District_Code;
    }
}
