/*
 * Holds one record of a sell-list response for Gson. It shares most keys with the purchase-list
 * record in the sibling package but uses its own types: SellingPrice is a Double, and Source,
 * token, Addedby, LastModifiedDate, UserType, IsActive and IsDeleted are typed Object. It also
 * adds CHCImpelemntId and LanguageCode and has no MobileNo. Each field has a getter and setter
 * that pass the value through unchanged, and the class implements Serializable.
 */
package Model.sell_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Since no serialVersionUID is declared, changing the set or types of fields alters the derived
 * value and breaks reading previously serialized instances.
 */
public class Datum implements Serializable {

    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("CHCUserID")
    private String cHCUserID;
    @Expose
    @SerializedName("ImpelemntId")
    private Integer impelemntId;
    @Expose
    @SerializedName("YearofPurchase")
    private Integer yearofPurchase;
    /**
     * Unlike the purchase-list record, the price here is a Double. A fractional value such as 12.5
     * parses as given, and an integral value such as 1500 becomes 1500.0.
     */
    @Expose
    @SerializedName("SellingPrice")
    private Double sellingPrice;
    @Expose
    @SerializedName("SellerHypothentication")
    private Boolean sellerHypothentication;
    @Expose
    @SerializedName("Make")
    private String make;
    @Expose
    @SerializedName("Model")
    private String model;
    @Expose
    @SerializedName("ImpelementName")
    private String impelementName;
    @Expose
    @SerializedName("ImpDetailsSpecification")
    private String impDetailsSpecification;
    @Expose
    @SerializedName("YearOfMenufacture")
    private Integer yearOfMenufacture;
    @Expose
    @SerializedName("ImpPhoto1")
    private String impPhoto1;
    @Expose
    @SerializedName("ImpPhoto2")
    private String impPhoto2;
    @Expose
    @SerializedName("ImpPhoto3")
    private String impPhoto3;
    @Expose
    @SerializedName("ImpPhoto4")
    private String impPhoto4;
    @Expose
    @SerializedName("CHCImpelemntId")
    private Integer cHCImpelemntId;
    @Expose
    @SerializedName("CompanyName")
    private String companyName;
    @Expose
    @SerializedName("ImpGovtSubsidy")
    private Boolean impGovtSubsidy;
    /**
     * Object-typed fields receive whatever Gson's default Object handling builds from the JSON
     * value: a String, a Boolean, a Double for any number under default settings, a List for an
     * array, a map for an object, or null. Code reading these getters must check the runtime type
     * before casting.
     */
    @Expose
    @SerializedName("Source")
    private Object source;
    /**
     * token is an Object here, not a String as in the purchase-list record. A JSON number in this
     * key therefore stays a Double instead of being turned into text.
     */
    @Expose
    @SerializedName("token")
    private Object token;
    @Expose
    @SerializedName("Addedby")
    private Object addedby;
    /**
     * LastModifiedDate is not parsed as a date; a JSON string stays a String and
     * getLastModifiedDate returns it as such.
     */
    @Expose
    @SerializedName("LastModifiedDate")
    private Object lastModifiedDate;
    @Expose
    @SerializedName("UserType")
    private Object userType;
    @Expose
    @SerializedName("ImpPhotoName1")
    private String impPhotoName1;
    @Expose
    @SerializedName("ImpPhotoName2")
    private String impPhotoName2;
    @Expose
    @SerializedName("ImpPhotoName3")
    private String impPhotoName3;
    @Expose
    @SerializedName("ImpPhotoName4")
    private String impPhotoName4;
    /**
     * A JSON true here arrives as Boolean.TRUE, but a JSON 1 arrives as the Double 1.0, so a plain
     * cast to Boolean fails for the second form.
     */
    @Expose
    @SerializedName("IsActive")
    private Object isActive;
    @Expose
    @SerializedName("IsDeleted")
    private Object isDeleted;

    /**
     * Gson reads and writes the fields directly rather than through these methods. Renaming or
     * reordering accessors therefore does not change the JSON mapping.
     */
    public Object getAddedby() {
        return addedby;
    }

    public void setAddedby(Object addedby) {
        this.addedby = addedby;
    }

    public Integer getCHCImpelemntId() {
        return cHCImpelemntId;
    }

    public void setCHCImpelemntId(Integer cHCImpelemntId) {
        this.cHCImpelemntId = cHCImpelemntId;
    }

    public String getCHCUserID() {
        return cHCUserID;
    }

    public void setCHCUserID(String cHCUserID) {
        this.cHCUserID = cHCUserID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImpDetailsSpecification() {
        return impDetailsSpecification;
    }

    public void setImpDetailsSpecification(String impDetailsSpecification) {
        this.impDetailsSpecification = impDetailsSpecification;
    }

    public Boolean getImpGovtSubsidy() {
        return impGovtSubsidy;
    }

    public void setImpGovtSubsidy(Boolean impGovtSubsidy) {
        this.impGovtSubsidy = impGovtSubsidy;
    }

    public String getImpPhoto1() {
        return impPhoto1;
    }

    public void setImpPhoto1(String impPhoto1) {
        this.impPhoto1 = impPhoto1;
    }

    public String getImpPhoto2() {
        return impPhoto2;
    }

    public void setImpPhoto2(String impPhoto2) {
        this.impPhoto2 = impPhoto2;
    }

    public String getImpPhoto3() {
        return impPhoto3;
    }

    public void setImpPhoto3(String impPhoto3) {
        this.impPhoto3 = impPhoto3;
    }

    public String getImpPhoto4() {
        return impPhoto4;
    }

    public void setImpPhoto4(String impPhoto4) {
        this.impPhoto4 = impPhoto4;
    }

    public String getImpPhotoName1() {
        return impPhotoName1;
    }

    public void setImpPhotoName1(String impPhotoName1) {
        this.impPhotoName1 = impPhotoName1;
    }



    public String getImpPhotoName2() {
        return impPhotoName2;
    }

    public void setImpPhotoName2(String impPhotoName2) {
        this.impPhotoName2 = impPhotoName2;
    }

    public String getImpPhotoName3() {
        return impPhotoName3;
    }

    public void setImpPhotoName3(String impPhotoName3) {
        this.impPhotoName3 = impPhotoName3;
    }
    public String getImpPhotoName4() {
        return impPhotoName4;
    }



    public void setImpPhotoName4(String impPhotoName4) {
        this.impPhotoName4 = impPhotoName4;
    }

    public Integer getImpelemntId() {
        return impelemntId;
    }

    public void setImpelemntId(Integer impelemntId) {
        this.impelemntId = impelemntId;
    }

    /**
     * These accessors are spelled ImplementName, while the field and its JSON key keep the
     * ImpelementName spelling. The mapping follows the field's annotation, not the method name.
     */
    public String getImplementName() {
        return impelementName;
    }

    public void setImplementName(String impelementName) {
        this.impelementName = impelementName;
    }

    public Object getIsActive() {
        return isActive;
    }

    public void setIsActive(Object isActive) {
        this.isActive = isActive;
    }

    public Object getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Object getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Object lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Declared after the accessors that use it, which Java permits for fields. Gson maps it by its
     * LanguageCode key like the others, and it is null when that key is absent.
     */
    @Expose
    @SerializedName("LanguageCode")
    private String languageCode;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Boolean getSellerHypothentication() {
        return sellerHypothentication;
    }

    public void setSellerHypothentication(Boolean sellerHypothentication) {
        this.sellerHypothentication = sellerHypothentication;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    /**
     * Returns a boxed Double that is null when the key was absent or null. Unboxing it to double
     * without a check throws NullPointerException.
     */
    public Double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    /**
     * Returns Object because UserType is typed loosely here, while the purchase-list record holds
     * it as a String. Callers expecting text must check the runtime type first.
     */
    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public Integer getYearOfMenufacture() {
        return yearOfMenufacture;
    }

    public void setYearOfMenufacture(Integer yearOfMenufacture) {
        this.yearOfMenufacture = yearOfMenufacture;
    }

    /**
     * Year values are boxed Integers. Gson's Integer handling also accepts a quoted numeric string
     * such as "2019", while a non-numeric string makes parsing fail.
     */
    public Integer getYearofPurchase() {
        return yearofPurchase;
    }

    public void setYearofPurchase(Integer yearofPurchase) {
        this.yearofPurchase = yearofPurchase;
    }

}
