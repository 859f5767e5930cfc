/*
 * Holds a language code and a state code for a district list request, sent under "LanguageCode"
 * and "State_Code". The constructor takes them in that order, and the setters replace each one.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class DistrictMasterPojo {

    @SerializedName(value = "LanguageCode")
    private String LanguageCode;

    /**
     * This key is "State_Code", while the CHC registration requests use "State_CODE". Gson matches
     * case exactly, so these two spellings are different keys.
     */
    @SerializedName(value = "State_Code")
    private String State_Code;

    public DistrictMasterPojo(String languageCode, String state_Code) {
        LanguageCode = languageCode;
        State_Code = state_Code;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public String getState_Code() {
        return State_Code;
    }

    public void setState_Code(String state_Code) {
        State_Code = state_Code;
    }
}
