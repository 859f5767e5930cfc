/*
 * Carries the same sale-listing keys as ImplementSellEntryPojo, minus LanguageCode and
 * CHCBranchId, plus an Id key. Every field is a String or a boxed type with @Expose, so unset
 * fields are null and dropped from default Gson output. Each shared key is declared separately in
 * both classes, so changing one leaves the other unchanged.
 */
package requestpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSaleDetailsPojo {

    @SerializedName(value = "CompanyName")
    @Expose
    private String companyName;

    /**
     * Id is a separate field from ImpelemntId. Both are Integer and are written as JSON numbers
     * when set, so an Id of 42 goes out as 42.
     */
    @SerializedName(value = "Id")
    @Expose
    private Integer id;

    @SerializedName(value = "ImpDetailsSpecification")
    @Expose
    private String impDetailsSpecification;

    /**
     * Boolean lets an unset subsidy flag stay null and be left out, rather than being sent as
     * false. The same holds for SellerHypothentication.
     */
    @SerializedName(value = "ImpGovtSubsidy")
    @Expose
    private Boolean impGovtSubsidy;

    /**
     * Photo slots 1 to 4 pair by number with ImpPhotoName1 to ImpPhotoName4. Nothing here links a
     * photo to its name, so callers keep the numbers aligned.
     */
    @SerializedName(value = "ImpPhoto1")
    @Expose
    private String impPhoto1;

    @SerializedName(value = "ImpPhoto2")
    @Expose
    private String impPhoto2;

    @SerializedName(value = "ImpPhoto3")
    @Expose
    private String impPhoto3;

    @SerializedName(value = "ImpPhoto4")
    @Expose
    private String impPhoto4;

    @SerializedName(value = "ImpPhotoName1")
    @Expose
    private String impPhotoName1;

    @SerializedName(value = "ImpPhotoName2")
    @Expose
    private String impPhotoName2;

    @SerializedName(value = "ImpPhotoName3")
    @Expose
    private String impPhotoName3;

    @SerializedName(value = "ImpPhotoName4")
    @Expose
    private String impPhotoName4;

    @SerializedName(value = "ImpelemntId")
    @Expose
    private Integer impelemntId;

    @SerializedName(value = "Make")
    @Expose
    private String make;

    @SerializedName(value = "Model")
    @Expose
    private String model;

    @SerializedName(value = "SellerHypothentication")
    @Expose
    private Boolean sellerHypothentication;

    /**
     * Double is written as a JSON number such as 150000.0. A null price is omitted rather than
     * sent as 0.
     */
    @SerializedName(value = "SellingPrice")
    @Expose
    private Double sellingPrice;

    /**
     * The key token is lowercase while the others here start in uppercase; the annotation string
     * decides this.
     */
    @SerializedName(value = "token")
    @Expose
    private String token;

    @SerializedName(value = "UserType")
    @Expose
    private String userType;

    /**
     * Both year fields are Integer, so Gson writes them as JSON numbers, not as strings.
     */
    @SerializedName(value = "YearOfMenufacture")
    @Expose
    private Integer yearOfMenufacture;

    @SerializedName(value = "YearofPurchase")
    @Expose
    private Integer yearofPurchase;

    public String getCompanyName() {
        return companyName;
    }

    public Integer getId() {
        return id;
    }

    public String getImpDetailsSpecification() {
        return impDetailsSpecification;
    }

    public Boolean getImpGovtSubsidy() {
        return impGovtSubsidy;
    }

    public String getImpPhoto1() {
        return impPhoto1;
    }

    public String getImpPhoto2() {
        return impPhoto2;
    }

    public String getImpPhoto3() {
        return impPhoto3;
    }

    public String getImpPhoto4() {
        return impPhoto4;
    }

    public String getImpPhotoName1() {
        return impPhotoName1;
    }

    public String getImpPhotoName2() {
        return impPhotoName2;
    }

    public String getImpPhotoName3() {
        return impPhotoName3;
    }

    public String getImpPhotoName4() {
        return impPhotoName4;
    }

    public Integer getImpelemntId() {
        return impelemntId;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public Boolean getSellerHypothentication() {
        return sellerHypothentication;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public String getToken() {
        return token;
    }

    public String getUserType() {
        return userType;
    }

    public Integer getYearOfMenufacture() {
        return yearOfMenufacture;
    }

    public Integer getYearofPurchase() {
        return yearofPurchase;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImpDetailsSpecification(String impDetailsSpecification) {
        this.impDetailsSpecification = impDetailsSpecification;
    }

    public void setImpGovtSubsidy(Boolean impGovtSubsidy) {
        this.impGovtSubsidy = impGovtSubsidy;
    }

    public void setImpPhoto1(String impPhoto1) {
        this.impPhoto1 = impPhoto1;
    }

    public void setImpPhoto2(String impPhoto2) {
        this.impPhoto2 = impPhoto2;
    }

    public void setImpPhoto3(String impPhoto3) {
        this.impPhoto3 = impPhoto3;
    }

    public void setImpPhoto4(String impPhoto4) {
        this.impPhoto4 = impPhoto4;
    }

    public void setImpPhotoName1(String impPhotoName1) {
        this.impPhotoName1 = impPhotoName1;
    }

    public void setImpPhotoName2(String impPhotoName2) {
        this.impPhotoName2 = impPhotoName2;
    }

    public void setImpPhotoName3(String impPhotoName3) {
        this.impPhotoName3 = impPhotoName3;
    }

    public void setImpPhotoName4(String impPhotoName4) {
        this.impPhotoName4 = impPhotoName4;
    }

    public void setImpelemntId(Integer impelemntId) {
        this.impelemntId = impelemntId;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSellerHypothentication(Boolean sellerHypothentication) {
        this.sellerHypothentication = sellerHypothentication;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setYearOfMenufacture(Integer yearOfMenufacture) {
        this.yearOfMenufacture = yearOfMenufacture;
    }

    public void setYearofPurchase(Integer yearofPurchase) {
        this.yearofPurchase = yearofPurchase;
    }
}
