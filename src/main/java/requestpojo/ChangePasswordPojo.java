/*
 * Carries a password change request made of a token, the old password and the new password under
 * the keys "token", "OldPwd" and "NewPwd". The constructor fills all three fields, and the setters
 * replace them individually.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordPojo {

    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "OldPwd")
    private String OldPwd;

    @SerializedName(value = "NewPwd")
    private String NewPwd;

    /**
     * The old and new passwords are both Strings in adjacent positions, so passing them in reverse
     * order compiles but sends them reversed. No comparison between them happens here.
     */
    public ChangePasswordPojo(String token, String oldPwd, String newPwd) {
        this.token = token;
        OldPwd = oldPwd;
        NewPwd = newPwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOldPwd() {
        return OldPwd;
    }

    public void setOldPwd(String oldPwd) {
        OldPwd = oldPwd;
    }

    public String getNewPwd() {
        return NewPwd;
    }

    public void setNewPwd(String newPwd) {
        NewPwd = newPwd;
    }
}
