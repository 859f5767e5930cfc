package requestpojo;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for deleting one sale entry by its row id.
 */
public class DeleteSaleReqPojo {

    /**
     * Gson writes this field under the JSON name "Id", with a capital I. Only setters exist
     * because the object is only built and serialised, never read back.
     */
    @SerializedName(value = "Id")
    private Integer Id;

    @SerializedName(value = "token")
    private String token;

    public void setId(Integer id) {
        Id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
