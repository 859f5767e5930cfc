/*
 * Models a response envelope whose Data key holds a list of CHC entries, which Gson maps through
 * @SerializedName. Each entry carries location, contact, rating, distance and cost values. Status
 * and Message sit beside the list at the top level, and the class does not interpret either. Every
 * value in an entry is kept as a String, numeric-looking or not.
 */
package Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonCHCPojo {

    /**
     * Stays null when the JSON has no Data key, while an empty JSON array gives an empty list, so
     * callers must handle both cases before iterating.
     */
    @SerializedName("Data") ArrayList<Data>  Data;
    @SerializedName("Message")  String Message;
    @SerializedName("Status")   String Status;

    public ArrayList<Data> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    public void setData(ArrayList<Data> data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Non-static inner class, so in Java each instance is tied to an enclosing CommonCHCPojo. Most
     * fields are package-private. The transaction, user-type and cost fields are private and
     * reachable only through their accessors.
     */
    public class Data implements Serializable{

        /**
         * The keys value, cost_per_hour and cost_per_acre are lowercase while the rest are
         * capitalised, and Gson matches each by exact case.
         */
        @SerializedName("value")  String value;
        @SerializedName("Latitude")   String Latitude;
        @SerializedName("Longitude")   String Longitude;
        @SerializedName("Address")   String Address;
        /**
         * The keys UnitName and Rate are read into unitName and ratePerUnit, whose Java names
         * differ from the keys.
         */
        @SerializedName("UnitName")   String unitName;
        @SerializedName("Rate")   String ratePerUnit;
        @SerializedName("CHC_UserId")   String CHC_UserId;
        @SerializedName("Name")   String Name;
        @SerializedName("MobileNo")   String MobileNo;
        @SerializedName("Rating")   String Rating;
        /**
         * Distance, Rating and HiringCost are raw strings. Any sorting or arithmetic must parse
         * them first, and an absent key leaves null.
         */
        @SerializedName("Distance")   String Distance;
        @SerializedName("HiringCost")   String HiringCost;
        @SerializedName("CHCUsertypeID")   private  String CHCUsertypeID;
        @SerializedName("CHCTransactionId")   private  String CHCTransactionId;

        @SerializedName("cost_per_hour")
        private String cost_per_hour;

        public String getCost_per_hour() {
            return cost_per_hour;
        }

        public void setCost_per_hour(String cost_per_hour) {
            this.cost_per_hour = cost_per_hour;
        }

        public String getCost_per_acre() {
            return cost_per_acre;
        }

        public void setCost_per_acre(String cost_per_acre) {
            this.cost_per_acre = cost_per_acre;
        }

        /**
         * Declared after its accessors; placement has no effect on Gson mapping.
         */
        @SerializedName("cost_per_acre")
        private String cost_per_acre;



        public String getCHCTransactionId() {
            return CHCTransactionId;
        }

        public void setCHCTransactionId(String CHCTransactionId) {
            this.CHCTransactionId = CHCTransactionId;
        }


        public String getCHCUsertypeID() {
            return CHCUsertypeID;
        }

        public void setCHCUsertypeID(String CHCUsertypeID) {
            this.CHCUsertypeID = CHCUsertypeID;
        }


        public String getValue() {
            return value;
        }

        public String getAddress() {
            return Address;
        }

        public String getCHC_UserId() {
            return CHC_UserId;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getName() {
            return Name;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getRating() {
            return Rating;
        }

        public String getRatePerUnit() {
            return ratePerUnit;
        }

        public String getHiringCost() {
            return HiringCost;
        }

        public String getDistance() {
            return Distance;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public void setCHC_UserId(String CHC_UserId) {
            this.CHC_UserId = CHC_UserId;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setUnitName(String unitName) {
        }

        public void setRating(String rating) {
            Rating = rating;
        }

        public void setRatePerUnit(String ratePerUnit) {
        }

        public void setHiringCost(String hiringCost) {
            HiringCost = hiringCost;
        }

        public void setDistance(String distance) {
            Distance = distance;
        }


    }
}
