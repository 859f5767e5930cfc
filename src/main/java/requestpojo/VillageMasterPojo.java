/*
 * Carries the three codes of a village-master lookup. Gson writes each field under its
 * @SerializedName key, so the JSON keys stay fixed whatever the Java names become.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class VillageMasterPojo {

    @SerializedName("LanguageCode")
    private String LanguageCode;

    @SerializedName("Block_Code")
    private String Block_Code;

    @SerializedName("Sub_District_Code")
    private String Sub_District_Code;

    /**
     * Arguments run language, block, sub-district, which is not the field order of
     * ServiceEnc.getVillageMaster.
     */
    public VillageMasterPojo(String languageCode, String block_Code, String sub_District_Code) {
        LanguageCode = languageCode;
        Block_Code = block_Code;
        Sub_District_Code = sub_District_Code;
    }

    public String getBlock_Code() {
        return Block_Code;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public String getSub_District_Code() {
        return Sub_District_Code;
    }

    public void setBlock_Code(String block_Code) {
        Block_Code = block_Code;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setSub_District_Code(String sub_District_Code) {
        Sub_District_Code = sub_District_Code;
    }
}
