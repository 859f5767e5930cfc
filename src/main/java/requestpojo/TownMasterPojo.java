/*
 * Holds a language code and a district code set by its constructor. It has the same keys as
 * SubDistrictMasterPojo, so the two classes produce identical JSON for the same inputs.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class TownMasterPojo {
    @SerializedName(value = "LanguageCode")
    private String LanguageCode;

    @SerializedName(value = "District_Code")
    private String District_Code;

    public TownMasterPojo(String languageCode, String district_Code) {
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
