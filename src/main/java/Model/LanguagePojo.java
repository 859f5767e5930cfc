/*
 * Maps a language-list reply through Gson: Status and Message strings plus a Data array. Each
 * array element is read into the inner Data class, which holds ISO, Language, LanguageCode and
 * ReginalLanguage texts.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LanguagePojo {

    /**
     * Inside this class the name Data is both a field and the inner type. In ArrayList<Data> it
     * means the type, while a plain Data in the accessors means the field.
     */
    @SerializedName("Data")
    ArrayList<Data> Data;

    @SerializedName("Message")
    String Message;

    @SerializedName("Status")
    String Status;

    public ArrayList<Data> getData() {
        return Data;
    }

    public void setData(ArrayList<Data> data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public class Data implements Serializable {
        @SerializedName("ISO")
        String ISO;
        @SerializedName("Language")
        String Language;
        @SerializedName("LanguageCode")
        String LanguageCode;
        /**
         * The key is spelled ReginalLanguage and must stay that way to match the JSON, and the
         * getter and setter keep the same spelling.
         */
        @SerializedName("ReginalLanguage")
        String ReginalLanguage;

        public String getISO() {
            return ISO;
        }

        public void setISO(String ISO) {
            this.ISO = ISO;
        }

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String language) {
            Language = language;
        }

        public String getLanguageCode() {
            return LanguageCode;
        }

        public void setLanguageCode(String languageCode) {
            LanguageCode = languageCode;
        }

        public String getReginalLanguage() {
            return ReginalLanguage;
        }

        public void setReginalLanguage(String reginalLanguage) {
            ReginalLanguage = reginalLanguage;
        }
    }
}
