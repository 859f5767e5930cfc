/*
 * Describes one implement entry, with its ids, state code, scheme and subsidy ids, count,
 * financial year, per-hour and per-acre costs, specification and photo data, for Gson to write
 * under the annotated keys. The sixteen-argument constructor fills every field except
 * CHCTypeCategory, DistrictCode, SubDistrictCode and VillageCode. Only CHCTypeCategory among those
 * four has a setter.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class CHCImplementPojo {

    /**
     * These first three fields are package-private, unlike the rest, so other classes in
     * requestpojo can read or write them directly without the accessors.
     */
    @SerializedName("CHCBranchId")
    String CHCBranchId;
    @SerializedName("LanguageCode")
    String LanguageCode;
    /**
     * Set only through setCHCTypeCategory; while null, a default Gson leaves it out.
     */
    @SerializedName("CHCTypeCategory")
    String CHCTypeCategory;


    /**
     * DistrictCode, SubDistrictCode and VillageCode are still null after the constructor runs, so
     * with default Gson settings they are absent from the JSON.
     */
    @SerializedName("DistrictCode")
    private String DistrictCode;
    @SerializedName("SubDistrictCode")
    private String SubDistrictCode;
    @SerializedName("VillageCode")
    private String VillageCode;

    @SerializedName("CHCImplementID")
    private String CHCImplementID;

    @SerializedName("StateCode")
    private String StateCode;

    @SerializedName("DBTCHCUserID")
    private String DBTCHCUserID;

    @SerializedName("ImplementPhoto")
    private String ImplementPhoto;

    @SerializedName("CHCID")
    private String CHCID;
    @SerializedName("SchemeID")
    private String SchemeID;
    @SerializedName("ImplementSubsidyID")
    private String ImplementSubsidyID;

    /**
     * The only numeric field here, so Gson writes it as a JSON number; its accessors are named
     * getNoOfImplement and setNoOfImplement, without the trailing s.
     */
    @SerializedName("NoOfImplements")
    private Integer NoOfImplements;

    @SerializedName("FinYear")
    private String FinYear;
    /**
     * The Java names are camelCase but the JSON keys are cost_per_hour and cost_per_acre; the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("cost_per_hour")
    private String costPerHour;
    @SerializedName("cost_per_acre")
    private String costPerAcre;

    @SerializedName("Specification")
    private String Specification;

    @SerializedName("photoasBase64")
    private String photoasBase64;

    /**
     * Written as "Token" with a capital T, while the other request classes in this package use
     * "token"; editing this annotation changes the key the server receives.
     */
    @SerializedName("Token")
    private String Token;


    /**
     * Fifteen of the sixteen arguments are Strings, so a swapped pair such as costPerHour and
     * costPerAcre compiles and is sent under the wrong keys; token comes near the end, after
     * photoasBase64, not first.
     */
    public CHCImplementPojo(String CHCImplementID, String stateCode, String DBTCHCUserID, String implementPhoto, String CHCID, String schemeID, String implementSubsidyID, Integer noOfImplements, String finYear, String costPerHour, String costPerAcre, String specification, String photoasBase64, String token, String languageCode, String CHCBranchId) {
        this.CHCImplementID = CHCImplementID;
        this.StateCode = stateCode;
        this.DBTCHCUserID = DBTCHCUserID;

        this.ImplementPhoto = implementPhoto;
        this.CHCID = CHCID;
        this.SchemeID = schemeID;
        this.ImplementSubsidyID = implementSubsidyID;
        this.NoOfImplements = noOfImplements;
        this.FinYear = finYear;

        this.costPerHour = costPerHour;
        this.costPerAcre = costPerAcre;

        this.Specification = specification;

        this.photoasBase64 = photoasBase64;
        this.Token = token;
        this.LanguageCode = languageCode;
        this.CHCBranchId = CHCBranchId;
    }


    public String getCHCBranchId() {
        return CHCBranchId;
    }

    public String getCHCID() {
        return CHCID;
    }
    public String getCHCImplementID() {
        return CHCImplementID;
    }

    public String getCHCTypeCategory() {
        return CHCTypeCategory;
    }

    public String getCostPerAcre() {
        return costPerAcre;
    }

    public String getCostPerHour() {
        return costPerHour;
    }

    public String getDBTCHCUserID() {
        return DBTCHCUserID;
    }

    public String getFinYear() {
        return FinYear;
    }
    public String getImplementPhoto() {
        return ImplementPhoto;
    }

    public String getImplementSubsidyID() {
        return ImplementSubsidyID;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public Integer getNoOfImplement() {
        return NoOfImplements;
    }

    public String getPhotoasBase64() {
        return photoasBase64;
    }


    public String getSchemeID() {
        return SchemeID;
    }

    public String getSpecification() {
        return Specification;
    }

    public String getStateCode() {
        return StateCode;
    }

    public String getToken() {
        return Token;
    }


    public void setCHCBranchId(String CHCBranchId) {
        this.CHCBranchId = CHCBranchId;
    }

    public void setCHCID(String CHCID) {
        this.CHCID = CHCID;
    }

    public void setCHCImplementID(String CHCImplementID) {
        this.CHCImplementID = CHCImplementID;
    }

    public void setCHCTypeCategory(String CHCTypeCategory) {
        this.CHCTypeCategory = CHCTypeCategory;
    }

    public void setCostPerAcre(String costPerAcre) {
        this.costPerAcre = costPerAcre;
    }

    public void setCostPerHour(String costPerHour) {
        this.costPerHour = costPerHour;
    }

    public void setDBTCHCUserID(String DBTCHCUserID) {
        this.DBTCHCUserID = DBTCHCUserID;
    }

    public void setFinYear(String finYear) {
        FinYear = finYear;
    }


    public void setImplementPhoto(String implementPhoto) {
        ImplementPhoto = implementPhoto;
    }

    public void setImplementSubsidyID(String implementSubsidyID) {
        ImplementSubsidyID = implementSubsidyID;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }

    public void setNoOfImplement(Integer noOfImplements) {
        NoOfImplements = noOfImplements;
    }

    public void setPhotoasBase64(String photoasBase64) {
        this.photoasBase64 = photoasBase64;
    }


    public void setSchemeID(String schemeID) {
        SchemeID = schemeID;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public void setToken(String token) {
        Token = token;
    }
}
