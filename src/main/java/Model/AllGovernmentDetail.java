/*
 * Holds one string pair read from JSON; Gson matches the capitalised key "Key" and the lowercase
 * key "value" exactly as spelled in the annotations.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllGovernmentDetail implements Serializable {

    public AllGovernmentDetail(String key, String value) {
        Key = key;
        this.value = value;
    }

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @SerializedName("Key")
    private String Key;

    /**
     * Matching is case-sensitive, so a reply that sends "Value" leaves this null.
     */
    @SerializedName("value")
    private String value;
}
