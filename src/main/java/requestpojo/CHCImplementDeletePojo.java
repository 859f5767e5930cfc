/*
 * Holds a token and an Integer implement id, plus an optional branch id, which Gson writes as JSON
 * under the annotated keys. The two-argument constructor leaves CHCBranchId null, while the
 * three-argument one sets it.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class CHCImplementDeletePojo {
    @SerializedName("token")
    private String token;

    /**
     * As an Integer, the id is sent as a JSON number such as 42, not the string "42", and it may
     * be null.
     */
    @SerializedName("CHCImplementID")
    private Integer CHCImplementID;


    public CHCImplementDeletePojo(String token, Integer CHCImplementID) {
        this.token = token;
        this.CHCImplementID = CHCImplementID;

    }

    public Integer getCHCImplementID() {
        return CHCImplementID;
    }

    @SerializedName("CHCBranchId")
    private String CHCBranchId;


    public CHCImplementDeletePojo(String token, Integer CHCImplementID, String CHCBranchId) {
        this.token = token;
        this.CHCImplementID = CHCImplementID;
        this.CHCBranchId = CHCBranchId;
    }

    public String getCHCBranchId() {
        return CHCBranchId;
    }

    public String getToken() {
        return token;
    }

    public void setCHCBranchId(String CHCBranchId) {
        this.CHCBranchId = CHCBranchId;
    }

    public void setCHCImplementID(Integer CHCImplementID) {
        this.CHCImplementID = CHCImplementID;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
