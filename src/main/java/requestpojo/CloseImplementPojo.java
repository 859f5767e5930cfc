/*
 * Holds the request for closing a CHC implement: a token, the implement id, the purchaser's name
 * and mobile number, and the actual selling price. There is no explicit constructor, so callers
 * start from the implicit no-argument one, where every field is null, and fill the fields through
 * the setters.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class CloseImplementPojo {

    @SerializedName(value = "token")
    private String token;

    /**
     * The id is a boxed Integer, so an unset id stays null and is omitted by Gson's defaults
     * instead of being sent as 0. Its key is "CHCImplementId", although the field and accessors
     * use the spelling cHCImpelemntId.
     */
    @SerializedName(value = "CHCImplementId")
    private Integer cHCImpelemntId;

    @SerializedName(value = "PurchaserName")
    private String PurchaserName;

    /**
     * The JSON key is spelled "PuchaserMobileNo", matching the field, while the name field above
     * uses "PurchaserName". Each key must stay exactly as annotated.
     */
    @SerializedName(value = "PuchaserMobileNo")
    private String PuchaserMobileNo;

    /**
     * The price is a boxed Double, written as a JSON number, for example 12500.0, and omitted
     * while null.
     */
    @SerializedName(value = "ActualSellingPrice")
    private Double ActualSellingPrice;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getCHCImpelemntId() {
        return cHCImpelemntId;
    }

    public void setCHCImpelemntId(Integer cHCImpelemntId) {
        this.cHCImpelemntId = cHCImpelemntId;
    }

    public String getPurchaserName() {
        return PurchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        PurchaserName = purchaserName;
    }

    public String getPuchaserMobileNo() {
        return PuchaserMobileNo;
    }

    public void setPuchaserMobileNo(String puchaserMobileNo) {
        PuchaserMobileNo = puchaserMobileNo;
    }

    public Double getActualSellingPrice() {
        return ActualSellingPrice;
    }

    public void setActualSellingPrice(Double actualSellingPrice) {
        ActualSellingPrice = actualSellingPrice;
    }
}
