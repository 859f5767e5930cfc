/*
 * Holds one record of a purchase-list response, which Gson reads from and writes to JSON through
 * the @SerializedName keys. Each field has a plain getter and setter with no logic between them,
 * so values pass in and out unchanged and nothing is validated or derived. The class implements
 * Serializable, and every field type it uses (String, Integer, Boolean) is itself serializable, so
 * whole instances can go through Java object serialization.
 */
package Model.res_purchase_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change no longer
 * read back into this class.
 */
public class Datum implements Serializable {

    @Expose
    @SerializedName("token")
    private String token;
    /**
     * Boxed Integer and Boolean fields stay null when the JSON omits the key or sends null.
     * Callers that unbox them into int or boolean must check for null first.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("CHCUserID")
    private String cHCUserID;
    /**
     * Key strings must match the JSON spelling exactly, including ImpelemntId here and
     * ImpelementName, SellerHypothentication and YearOfMenufacture below. The Java field name can
     * be changed freely, but if the annotation value changes, Gson leaves the field null without
     * an error.
     */
    @Expose
    @SerializedName("ImpelemntId")
    private Integer impelemntId;
    @Expose
    @SerializedName("YearofPurchase")
    private Integer yearofPurchase;
    /**
     * SellingPrice is an Integer here. A JSON value of 1500.0 is accepted as 1500, but 1500.5
     * makes Gson parsing of this record fail rather than being rounded.
     */
    @Expose
    @SerializedName("SellingPrice")
    private Integer sellingPrice;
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
    @SerializedName("MobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("ImpDetailsSpecification")
    private String impDetailsSpecification;
    @Expose
    @SerializedName("ImpGovtSubsidy")
    private Boolean impGovtSubsidy;
    @Expose
    @SerializedName("YearOfMenufacture")
    private Integer yearOfMenufacture;
    @Expose
    @SerializedName("CompanyName")
    private String companyName;
    @Expose
    @SerializedName("UserType")
    private String userType;
    /**
     * The four photo fields and four photo-name fields are independent of each other. Only the
     * shared numeric suffix links ImpPhotoN to ImpPhotoNameN, and any of them may be null.
     */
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
     * Accessors return the stored reference itself, and setters store the argument as given with
     * no null check or copy. A null set here appears in the JSON output only if the Gson instance
     * is configured to serialize nulls.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCHCUserID() {
        return cHCUserID;
    }

    public void setCHCUserID(String cHCUserID) {
        this.cHCUserID = cHCUserID;
    }

    public Integer getImpelemntId() {
        return impelemntId;
    }

    public void setImpelemntId(Integer impelemntId) {
        this.impelemntId = impelemntId;
    }

    public Integer getYearofPurchase() {
        return yearofPurchase;
    }

    public void setYearofPurchase(Integer yearofPurchase) {
        this.yearofPurchase = yearofPurchase;
    }

    public Integer getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Integer sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * Besides true and false, null is a third possible value.
     * Boolean.TRUE.equals(getSellerHypothentication()) tests it without risking an unboxing
     * NullPointerException.
     */
    public Boolean getSellerHypothentication() {
        return sellerHypothentication;
    }

    public void setSellerHypothentication(Boolean sellerHypothentication) {
        this.sellerHypothentication = sellerHypothentication;
    }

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

    public String getImpelementName() {
        return impelementName;
    }

    public void setImpelementName(String impelementName) {
        this.impelementName = impelementName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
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

    public Integer getYearOfMenufacture() {
        return yearOfMenufacture;
    }

    public void setYearOfMenufacture(Integer yearOfMenufacture) {
        this.yearOfMenufacture = yearOfMenufacture;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns whatever string the JSON held for this slot; the class does not check its format or
     * whether it is empty.
     */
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

    /**
     * Like the other photo-name getters, this returns null when the response omitted
     * ImpPhotoName4.
     */
    public String getImpPhotoName4() {
        return impPhotoName4;
    }

    public void setImpPhotoName4(String impPhotoName4) {
        this.impPhotoName4 = impPhotoName4;
    }

}
