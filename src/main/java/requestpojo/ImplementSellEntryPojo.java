/*
 * Holds the fields of one implement sale listing so that Gson can turn it into a JSON object whose
 * keys are the @SerializedName strings, not the Java field names. Callers fill it through the
 * setters and read it back through the getters; each method only stores or returns one field.
 * Every field is a String or a boxed type, so anything left unset stays null, and Gson in its
 * default setup leaves null fields out of the JSON. Every field carries @Expose, so the output is
 * the same whether or not the Gson instance skips fields without that annotation.
 */
package requestpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImplementSellEntryPojo {

    /**
     * The JSON key comes from this annotation: renaming the Java field leaves the output
     * unchanged, but editing the string changes the key that is sent.
     */
    @SerializedName(value = "CompanyName")
    @Expose
    private String companyName;

    @SerializedName(value = "ImpDetailsSpecification")
    @Expose
    private String impDetailsSpecification;

    /**
     * Boolean rather than boolean keeps an unset flag apart from false. An unset value is null and
     * is dropped from default Gson output instead of being sent as false.
     */
    @SerializedName(value = "ImpGovtSubsidy")
    @Expose
    private Boolean impGovtSubsidy;

    /**
     * The four photo slots pair by number with the four ImpPhotoName fields below. Nothing here
     * links a photo to its name, so callers must keep slot 1 with name 1, slot 2 with name 2, and
     * so on.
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

    /**
     * The key ImpelemntId is sent exactly as spelled in the annotation.
     */
    @SerializedName(value = "ImpelemntId")
    @Expose
    private Integer impelemntId;

    /**
     * This field has package access, unlike its private neighbours, so classes in requestpojo can
     * write it without calling the setter. Because it is an Integer, Gson writes it as a JSON
     * number: a code of 2 goes out as 2, not "2", unlike the String LanguageCode in most other
     * request classes here.
     */
    @SerializedName(value = "LanguageCode")
    @Expose
    Integer languageCode;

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
     * Double is written as a JSON number, so a price of 150000.0 goes out as 150000.0. A null
     * price is omitted rather than sent as 0.
     */
    @SerializedName(value = "SellingPrice")
    @Expose
    private Double sellingPrice;

    /**
     * This key is lowercase while the others start in uppercase; the annotation string, not the
     * field name, decides this.
     */
    @SerializedName(value = "token")
    @Expose
    private String token;

    @SerializedName(value = "UserType")
    @Expose
    private String userType;

    @SerializedName(value = "YearOfMenufacture")
    @Expose
    private Integer yearOfMenufacture;

    @SerializedName(value = "YearofPurchase")
    @Expose
    private Integer yearofPurchase;

    /**
     * The field name starts with a lowercase c, which is why its accessors are getcHCBranchId and
     * setcHCBranchId.
     */
    @SerializedName(value = "CHCBranchId")
    @Expose
    private Integer cHCBranchId;

    public String getCompanyName() {
        return companyName;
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

    public Integer getLanguageCode() {
        return languageCode;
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

    public Integer getcHCBranchId() {
        return cHCBranchId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setLanguageCode(Integer languageCode) {
        this.languageCode = languageCode;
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

    public void setcHCBranchId(Integer cHCBranchId) {
        this.cHCBranchId = cHCBranchId;
    }
}
