/*
 * Maps one implement record from JSON through Gson, mixing String, Integer and plain Object
 * fields. With no declared constructor, the class gets the implicit no-argument one, which Gson
 * uses. Every field therefore starts null and stays null for any key the JSON leaves out.
 * Object-typed fields take whatever JSON shape arrives, so callers must check the runtime type
 * before casting, and the accessors pass values through with no conversion.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImplementationAndHiringData implements Serializable {

    @SerializedName("AddedBy")
    private String addedBy;
    @SerializedName("AddedDate")
    private String addedDate;
    /**
     * The JSON key is CHC_UserID, but its accessors are named getCHCID and setCHCID, so search by
     * both names when tracing this value.
     */
    @SerializedName("CHC_UserID")
    private String CHC_UserID;
    /**
     * Integer wrappers let a missing or null key stay null. Assigning one of these to an int
     * unboxes it and throws NullPointerException when it is null.
     */
    @SerializedName("CHCImplementID")
    private Integer cHCImplementID;
    /**
     * Cost per acre and cost per hour stay Strings here while HiringCost is an Integer, so
     * comparing them needs parsing on one side.
     */
    @SerializedName("cost_per_acre")
    private String cost_per_acre;
    @SerializedName("cost_per_hour")
    private String cost_per_hour;
    /**
     * Fields typed Object get Gson's generic mapping: a JSON string becomes a String, any number a
     * Double (5 arrives as 5.0), true/false a Boolean, an object a Map and an array a List.
     * Casting that 5.0 to Integer throws ClassCastException.
     */
    @SerializedName("DBTCHCUserID")
    private Object dBTCHCUserID;
    @SerializedName("FinYear")
    private String finYear;
    /**
     * Unlike the String HiringCost in ImplementHiringDAO, this one is an Integer. Gson rejects a
     * decimal value such as 150.5 with JsonSyntaxException, and the whole parse fails.
     */
    @SerializedName("HiringCost")
    private Integer hiringCost;
    @SerializedName("HiringUnit")
    private Object hiringUnit;
    /**
     * Id and CHCImplementID are separate JSON keys mapped to separate fields. Since equals and
     * hashCode are not overridden, two records with the same Id are still different objects to
     * collections.
     */
    @SerializedName("Id")
    private Integer id;
    @SerializedName("ImplementCategoryID")
    private Object implementCategoryID;
    @SerializedName("ImplementCategoryName")
    private Object implementCategoryName;
    @SerializedName("ImplementName")
    private String implementName;
    @SerializedName("ImplementPhoto")
    private Object implementPhoto;
    /**
     * Unlike its neighbours, this field's name starts uppercase, which is why its setter assigns
     * it without this.
     */
    @SerializedName("ImplementPhotoPath")
    private Object ImplementPhotoPath;
    @SerializedName("ImplementSubsidyID")
    private Object implementSubsidyID;
    @SerializedName("ImplementSubsidyName")
    private Object implementSubsidyName;
    @SerializedName("LastModifiedBy")
    private Object lastModifiedBy;
    @SerializedName("LastModifiedDate")
    private Object lastModifiedDate;
    @SerializedName("NoOfImplements")
    private Integer noOfImplements;
    @SerializedName("Specification")
    private String specification;
    /**
     * StateCode is an Integer here, while GovernmentBranchesResponse keeps State_CODE as a String,
     * so matching the two needs a conversion.
     */
    @SerializedName("StateCode")
    private Integer stateCode;
    /**
     * UnitID and UnitName are separate fields, and setting one does not change the other, so keep
     * them in agreement by hand.
     */
    @SerializedName("UnitID")
    private Integer UnitID;

    @SerializedName("UnitName")
    private String UnitName;

    public String getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public String getCHCID() {
        return CHC_UserID;
    }

    public void setCHCID(String CHCID) {
        this.CHC_UserID = CHCID;
    }

    public Integer getCHCImplementID() {
        return cHCImplementID;
    }

    public void setCHCImplementID(Integer cHCImplementID) {
        this.cHCImplementID = cHCImplementID;
    }

    public String getCost_per_acre() {
        return cost_per_acre;
    }

    public void setCost_per_acre(String cost_per_acre) {
        this.cost_per_acre = cost_per_acre;
    }

    public String getCost_per_hour() {
        return cost_per_hour;
    }

    public void setCost_per_hour(String cost_per_hour) {
        this.cost_per_hour = cost_per_hour;
    }

    public Object getDBTCHCUserID() {
        return dBTCHCUserID;
    }

    public void setDBTCHCUserID(Object dBTCHCUserID) {
        this.dBTCHCUserID = dBTCHCUserID;
    }

    public String getFinYear() {
        return finYear;
    }

    public void setFinYear(String finYear) {
        this.finYear = finYear;
    }

    public Integer getHiringCost() {
        return hiringCost;
    }

    public void setHiringCost(Integer hiringCost) {
        this.hiringCost = hiringCost;
    }

    public Object getHiringUnit() {
        return hiringUnit;
    }

    public void setHiringUnit(Object hiringUnit) {
        this.hiringUnit = hiringUnit;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getImplementCategoryID() {
        return implementCategoryID;
    }

    public void setImplementCategoryID(Object implementCategoryID) {
        this.implementCategoryID = implementCategoryID;
    }

    public Object getImplementCategoryName() {
        return implementCategoryName;
    }

    public void setImplementCategoryName(Object implementCategoryName) {
        this.implementCategoryName = implementCategoryName;
    }

    public String getImplementName() {
        return implementName;
    }

    public void setImplementName(String implementName) {
        this.implementName = implementName;
    }

    public Object getImplementPhoto() {
        return implementPhoto;
    }

    public void setImplementPhoto(Object implementPhoto) {
        this.implementPhoto = implementPhoto;
    }

    public Object getImplementPhotoPath() {
        return ImplementPhotoPath;
    }

    public void setImplementPhotoPath(Object implementPhotoPath) {
        ImplementPhotoPath = implementPhotoPath;
    }

    public Object getImplementSubsidyID() {
        return implementSubsidyID;
    }

    public void setImplementSubsidyID(Object implementSubsidyID) {
        this.implementSubsidyID = implementSubsidyID;
    }

    public Object getImplementSubsidyName() {
        return implementSubsidyName;
    }

    public void setImplementSubsidyName(Object implementSubsidyName) {
        this.implementSubsidyName = implementSubsidyName;
    }

    public Object getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(Object lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Object getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Object lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Integer getNoOfImplements() {
        return noOfImplements;
    }

    public void setNoOfImplements(Integer noOfImplements) {
        this.noOfImplements = noOfImplements;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public Integer getStateCode() {
        return stateCode;
    }

    public void setStateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }

    public Integer getUnitID() {
        return UnitID;
    }

    public void setUnitID(Integer unitID) {
        UnitID = unitID;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }
}
