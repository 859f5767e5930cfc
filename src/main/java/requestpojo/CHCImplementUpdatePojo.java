/*
 * Holds changes to one implement, covering count, specification, photo fields, hiring cost and
 * unit, and per-hour and per-acre costs, together with the token and implement id, for Gson to
 * write under the annotated keys. The constructor sets every field except CHCBranchId, which is
 * filled only through its setter.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class CHCImplementUpdatePojo {

    @SerializedName("token")
    private String token;

    @SerializedName("CHCImplementID")
    private String CHCImplementID;

    /**
     * An Integer, so Gson writes a number such as 3, and a null count is left out under default
     * Gson settings rather than sent as 0.
     */
    @SerializedName("NoOfImplements")
    private Integer NoOfImplements;

    @SerializedName("Specification")
    private String Specification;

    @SerializedName("ImplementPhoto")
    private String ImplementPhoto;

    /**
     * HiringCost and HiringUnit are separate keys from cost_per_hour and cost_per_acre below; both
     * pairs are sent, and nothing here keeps them consistent with each other.
     */
    @SerializedName("HiringCost")
    private String HiringCost;

    @SerializedName("HiringUnit")
    private String HiringUnit;

    @SerializedName("photoasBase64")
    private String photoasBase64;

    @SerializedName("CHCBranchId")
    private String CHCBranchId;

    /**
     * Typed Integer while the other request classes here use String for LanguageCode, so the JSON
     * value is a number, e.g. 1 rather than "1".
     */
    @SerializedName("LanguageCode")
    private Integer LanguageCode;

    /**
     * These field names match their JSON keys, so the annotation only restates them; still, only
     * the annotation decides the key if the field is renamed.
     */
    @SerializedName("cost_per_hour")
    private String cost_per_hour;

    @SerializedName("cost_per_acre")
    private String cost_per_acre;


    /**
     * Parameter names equal field names, so each assignment needs the this. prefix to reach the
     * field rather than the parameter; CHCBranchId is not among the parameters.
     */
    public CHCImplementUpdatePojo(String token, String CHCImplementID,
                                  Integer NoOfImplements, String Specification,
                                  String ImplementPhoto, String HiringCost, String HiringUnit,

                                  String photoasBase64,
                                  Integer LanguageCode, String cost_per_hour, String cost_per_acre) {
        this.token = token;
        this.CHCImplementID = CHCImplementID;
        this.NoOfImplements = NoOfImplements;
        this.Specification = Specification;
        this.ImplementPhoto = ImplementPhoto;
        this.HiringCost = HiringCost;
        this.HiringUnit = HiringUnit;

        this.photoasBase64 = photoasBase64;

        this.LanguageCode = LanguageCode;
        this.cost_per_hour = cost_per_hour;
        this.cost_per_acre = cost_per_acre;
    }

    public String getCHCBranchId() {
        return CHCBranchId;
    }

    public String getCHCImplementID() {
        return CHCImplementID;
    }

    public String getCost_per_acre() {
        return cost_per_acre;
    }

    public String getCost_per_hour() {
        return cost_per_hour;
    }

    public String getHiringCost() {
        return HiringCost;
    }

    public String getHiringUnit() {
        return HiringUnit;
    }

    public String getImplementPhoto() {
        return ImplementPhoto;
    }

    public Integer getLanguageCode() {
        return LanguageCode;
    }

    public Integer getNoOfImplements() {
        return NoOfImplements;
    }

    public String getPhotoasBase64() {
        return photoasBase64;
    }

    public String getSpecification() {
        return Specification;
    }

    public String getToken() {
        return token;
    }

    public void setCHCBranchId(String CHCBranchId) {
        this.CHCBranchId = CHCBranchId;
    }

    public void setCHCImplementID(String CHCImplementID) {
        this.CHCImplementID = CHCImplementID;
    }

    public void setCost_per_acre(String cost_per_acre) {
        this.cost_per_acre = cost_per_acre;
    }

    public void setCost_per_hour(String cost_per_hour) {
        this.cost_per_hour = cost_per_hour;
    }

    public void setHiringCost(String hiringCost) {
        HiringCost = hiringCost;
    }

    public void setHiringUnit(String hiringUnit) {
        HiringUnit = hiringUnit;
    }

    public void setImplementPhoto(String implementPhoto) {
        ImplementPhoto = implementPhoto;
    }

    public void setLanguageCode(Integer languageCode) {
        LanguageCode = languageCode;
    }

    public void setNoOfImplements(Integer noOfImplements) {
        NoOfImplements = noOfImplements;
    }

    public void setPhotoasBase64(String photoasBase64) {
        this.photoasBase64 = photoasBase64;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
