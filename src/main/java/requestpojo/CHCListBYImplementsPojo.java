/*
 * Holds a language code, a list of implement ids, a token, a NearByCHC value, total hours, total
 * land and coordinates, which Gson writes as one JSON object under the annotated keys. The
 * constructor sets all eight fields, and the id list becomes a JSON array of strings.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CHCListBYImplementsPojo {
    @SerializedName("LanguageCode")
    private String LanguageCode;

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it after
     * construction and before serialization show up in the JSON; an empty list is sent as [] and a
     * null one is left out by default.
     */
    @SerializedName("CHCImplementID")
    private ArrayList<String> CHCImplementID;

    @SerializedName("token")
    private String token;

    @SerializedName("NearByCHC")
    private String NearByCHC;

    @SerializedName("TotalHr")
    private String TotalHr;

    @SerializedName("TotalLand")
    private String TotalLand;

    @SerializedName("Latitude")
    String Latitude;
    @SerializedName("Longitude")
    String Longitude;

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getTotalHr() {
        return TotalHr;
    }

    public String getTotalLand() {
        return TotalLand;
    }

    public void setTotalHr(String totalHr) {
        TotalHr = totalHr;
    }

    public void setTotalLand(String totalLand) {
        TotalLand = totalLand;
    }

    public String getNearByCHC() {
        return NearByCHC;
    }

    public void setNearByCHC(String nearByCHC) {
        NearByCHC = nearByCHC;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Latitude comes before longitude here, and every argument except the id list is a String, so
     * numeric values keep whatever text the caller passes.
     */
    public CHCListBYImplementsPojo(String languageCode, ArrayList<String> CHCImplementID, String token,String nearByCHC,String totalHr
    ,String totalLand,String latitude,String longitude) {
        LanguageCode = languageCode;
        this.CHCImplementID = CHCImplementID;
        this.token = token;
        NearByCHC = nearByCHC;
        TotalHr = totalHr;
        TotalLand = totalLand;
        Latitude=latitude;
        Longitude=longitude;
    }



    public ArrayList<String> getCHCImplementID() {
        return CHCImplementID;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setCHCImplementID(ArrayList<String> CHCImplementID) {
        this.CHCImplementID = CHCImplementID;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }
}
