package Model;

/**
 * One scheme of the multi-select list: its key, its name and whether it is ticked ("true" or
 * "false").
 */
public class SchemeStatusModel {

    private String key;
    private String value;
    /**
     * Kept as the text "true" or "false", not a boolean, so compare it as a string.
     */
    private String status;

    public SchemeStatusModel(String key, String value, String status) {
        this.key = key;
        this.value = value;
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only setter: key and value stay as constructed, only the tick changes.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
