/*
 * Holds a language code and a district code, both set by the only constructor, and Gson writes
 * them under LanguageCode and District_Code.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class SubDistrictMasterPojo {

    @SerializedName(value = "LanguageCode")
    private String LanguageCode;

    /**
     * The key keeps its underscore as District_Code, unlike the DistrictCode key in the farmer
     * registration request.
     */
    @SerializedName(value = "District_Code")
    private String District_Code;

    public SubDistrictMasterPojo(String languageCode, String district_Code) {
        LanguageCode = languageCode;
        District_Code = district_Code;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }
}
