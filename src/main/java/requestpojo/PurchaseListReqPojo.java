/*
 * Carries the inputs of a purchase listing request: an implement id, a language code, a position
 * given as latitude and longitude strings, a NearByCHC number and a token. The class only stores
 * these values so that Gson can write them under their annotated keys.
 */
package requestpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseListReqPojo {

    @SerializedName(value = "CHCImplementID")
    @Expose
    private Integer cHCImplementID;

    @SerializedName(value = "LanguageCode")
    @Expose
    private String languageCode;

    /**
     * The coordinates are Strings, so Gson writes them as JSON strings, for example "28.61" rather
     * than 28.61. Callers convert the number to text before setting it.
     */
    @SerializedName(value = "latitude")
    @Expose
    private String latitude;

    @SerializedName(value = "longitude")
    @Expose
    private String longitude;

    @SerializedName(value = "NearByCHC")
    @Expose
    private Integer nearByCHC;

    @SerializedName(value = "token")
    @Expose
    private String token;

    public Integer getCHCImplementID() {
        return cHCImplementID;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getNearByCHC() {
        return nearByCHC;
    }

    public String getToken() {
        return token;
    }

    public void setCHCImplementID(Integer cHCImplementID) {
        this.cHCImplementID = cHCImplementID;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNearByCHC(Integer nearByCHC) {
        this.nearByCHC = nearByCHC;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
