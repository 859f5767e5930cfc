/*
 * Carries a branch update, with block and village codes, coordinates and photo data, keyed by ID
 * and token, for Gson to write as JSON under the annotated keys. It implements Serializable and
 * every field is a String, so an instance can also go through Java object serialization as is. The
 * constructor fills eight of the nine fields; IsAbove5Km is set only through its setter.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BranchUpdatePojo implements Serializable {
    @SerializedName("ID")
    private String ID;

    @SerializedName("token")
    private String token;

    @SerializedName("Block_CODE")
    private String Block_CODE;
    @SerializedName("Village_CODE")
    private String Village_CODE;

    /**
     * Coordinates are Strings, so their precision and format are whatever the caller supplies; the
     * constructor takes longitude before latitude, the same order as the fields.
     */
    @SerializedName("longitude")
    private String longitude;

    @SerializedName("latitude")
    private String latitude;

    /**
     * photoasBase64 and BranchCenterPhoto are separate JSON keys; both values are sent unchanged,
     * with no encoding or size check here, so a large photo string makes a large request body.
     */
    @SerializedName("photoasBase64")
    private String photoasBase64;

    @SerializedName("BranchCenterPhoto")
    private String BranchCenterPhoto;

    @SerializedName("IsAbove5Km")
    private String IsAbove5Km;

    public String getBlock_CODE() {
        return Block_CODE;
    }

    public String getBranchCenterPhoto() {
        return BranchCenterPhoto;
    }

    public String getID() {
        return ID;
    }

    public String getIsAbove5Km() {
        return IsAbove5Km;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhotoasBase64() {
        return photoasBase64;
    }

    public String getToken() {
        return token;
    }

    public String getVillage_CODE() {
        return Village_CODE;
    }

    public void setBlock_CODE(String block_CODE) {
        Block_CODE = block_CODE;
    }

    public void setBranchCenterPhoto(String branchCenterPhoto) {
        BranchCenterPhoto = branchCenterPhoto;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIsAbove5Km(String isAbove5Km) {
        IsAbove5Km = isAbove5Km;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhotoasBase64(String photoasBase64) {
        this.photoasBase64 = photoasBase64;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVillage_CODE(String village_CODE) {
        Village_CODE = village_CODE;
    }

    public BranchUpdatePojo(String ID, String token, String block_CODE, String village_CODE, String longitude, String latitude, String photoasBase64, String branchCenterPhoto) {

        this.ID = ID;
        this.token = token;
        Block_CODE = block_CODE;
        Village_CODE = village_CODE;
        this.longitude = longitude;
        this.latitude = latitude;
        this.photoasBase64 = photoasBase64;
        BranchCenterPhoto = branchCenterPhoto;
    }
}
