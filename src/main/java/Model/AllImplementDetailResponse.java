/*
 * Describes one implement offered for hire, with its count, specification, a photo string and
 * three cost strings, as read from JSON by Gson or built through the all-fields constructor.
 * Getters and setters read and replace single fields, and nothing here computes or checks a value.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllImplementDetailResponse implements Serializable {

    /**
     * Arguments go straight into fields in the listed order; HiringCost, UnitName, cost_per_hour
     * and cost_per_acre are consecutive Strings, so swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public AllImplementDetailResponse(int CHCImplementID, String CHCImplementName, int NoOfImplements,
                                      String specification, String ImplementPhoto, String HiringCost, String UnitName,
                                      String cost_per_hour, String cost_per_acre) {
        this.CHCImplementID = CHCImplementID;
        this.CHCImplementName = CHCImplementName;
        this.NoOfImplements = NoOfImplements;
        Specification = specification;
        this.ImplementPhoto = ImplementPhoto;
        this.HiringCost = HiringCost;
        this.UnitName = UnitName;
        this.cost_per_hour = cost_per_hour;
        this.cost_per_acre = cost_per_acre;
    }

    public int getCHCImplementID() {
        return CHCImplementID;
    }

    public String getCHCImplementName() {
        return CHCImplementName;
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

    public String getImplementPhoto() {
        return ImplementPhoto;
    }

    public int getNoOfImplements() {
        return NoOfImplements;
    }

    public String getSpecification() {
        return Specification;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setCHCImplementID(int CHCImplementID) {
        this.CHCImplementID = CHCImplementID;
    }

    public void setCHCImplementName(String CHCImplementName) {
        this.CHCImplementName = CHCImplementName;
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

    public void setImplementPhoto(String implementPhoto) {
        ImplementPhoto = implementPhoto;
    }

    public void setNoOfImplements(int noOfImplements) {
        NoOfImplements = noOfImplements;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    /**
     * A primitive int, so a missing key or a JSON null leaves it at 0, which cannot be told apart
     * from a real id of 0.
     */
    @SerializedName("CHCImplementID")
    private int CHCImplementID;
    @SerializedName("CHCImplementName")
    private String CHCImplementName;
    /**
     * Same rule as the id: an absent count reads as 0, and a non-numeric string makes Gson throw
     * JsonSyntaxException during parsing.
     */
    @SerializedName("NoOfImplements")
    private int NoOfImplements;
    @SerializedName("Specification")
    private String Specification;
    @SerializedName("ImplementPhoto")
    private String ImplementPhoto;
    /**
     * Kept as text, so Gson accepts a JSON number like 250.5 and stores "250.5"; callers must
     * parse it before doing arithmetic.
     */
    @SerializedName("HiringCost")
    private String HiringCost;
    @SerializedName("UnitName")
    private String UnitName;
    /**
     * This key is snake_case, unlike the capitalised keys above, and Gson matches it exactly as
     * written.
     */
    @SerializedName("cost_per_hour")
    private String cost_per_hour;
    @SerializedName("cost_per_acre")
    private String cost_per_acre;
}
