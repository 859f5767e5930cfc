/*
 * Wraps a single device id string sent under the key "DeviceID". The constructor sets it, and
 * setDeviceID replaces it.
 */
package requestpojo;

import com.google.gson.annotations.SerializedName;

public class DeviceIdPojo {

    @SerializedName(value = "DeviceID")
    private String DeviceID;

    public DeviceIdPojo(String deviceID) {
        DeviceID = deviceID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }
}
