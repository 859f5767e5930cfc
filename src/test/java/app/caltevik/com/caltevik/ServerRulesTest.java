/*
 * Checks the in-process ChcServer's rules through the app's own Retrofit service and CommomBehav
 * encryption, just as the app would call them. Each request body is the JSON sealed with
 * CommomBehav.Encrypt under a key, followed by "@" and the device id. The call helper opens a
 * reply with that same key. The key request is sealed with the device id itself, and every later
 * request uses the Randomkey it returns.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import chcserver.ChcServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import requestpojo.DeviceIdPojo;
import requestpojo.GenerateMobileOTPPojo;
import requestpojo.LoginPojo;
import retrofit2.Call;
import retrofit2.Response;
import service.ApiUtils;
import service.Service;
import utils.CommomBehav;

/** The rules of the replacement server that the jobs rest on, through the app's own calls. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    /**
     * Both the device id sent after "@" and the key that seals the first request.
     */
    private static final String DEVICE = "device-1";
    // the server (and with it Host's settings) before the service: ApiUtils reads its address once, when first loaded
    private final ChcServer server = Host.server();
    private final Service service = ApiUtils.getAPIService();

    @Test
    public void theServerReadsTheAppsEncryptionAndTheAppReadsTheServersReply() throws IOException {
        String request = new Gson().toJson(new DeviceIdPojo(DEVICE));
        JsonObject issued = call(service.getEncValue(CommomBehav.Encrypt(request, DEVICE) + "@" + DEVICE), DEVICE);
        String key = issued.get("Randomkey").getAsString();
        // The server records each issued key under its device id, so the two must match.
        assertEquals(server.keys.get(DEVICE), key);

        // later requests of the device are read with the issued key, and with no other
        JsonObject languages = call(service.getLanguage(CommomBehav.Encrypt(request, key) + "@" + DEVICE), key);
        assertEquals(server.seed.get("languages"), languages.get("Data"));
        // The same request sealed with the device id, not the issued key, comes back with no body.
        Response<String> sealedWithTheDeviceId = service.getLanguage(CommomBehav.Encrypt(request, DEVICE) + "@" + DEVICE).execute();
        assertNull(sealedWithTheDeviceId.body());
    }

    @Test
    public void aWrongPasswordOrOtpIsRefusedAndTheRightOneAccepted() throws IOException {
        // Each test gets its own key, so neither depends on the other's run.
        String key = call(service.getEncValue(CommomBehav.Encrypt(new Gson().toJson(new DeviceIdPojo(DEVICE)), DEVICE) + "@" + DEVICE), DEVICE)
                .get("Randomkey").getAsString();

        // The seeded account is refused with a password one character off and accepted with the
        // right one.
        assertEquals("Invalid User ID or Password.", login(key, "PWD", md5("Govt@12345"), "").get("Message").getAsString());
        JsonObject in = login(key, "PWD", md5("Govt@1234"), "");
        assertEquals("Success", in.get("Status").getAsString());
        // The token comes back under the field name "AccessTokem", spelled that way, and the
        // server keeps it.
        assertTrue(server.tokens.containsKey(in.get("AccessTokem").getAsString()));

        call(service.sendOtp(CommomBehav.Encrypt(new Gson().toJson(new GenerateMobileOTPPojo("9000000001")), key) + "@" + DEVICE), key);
        String otp = server.otpOf("9000000001");
        // Builds a wrong OTP that is sure to differ from the real one: 654321 when the server
        // issued 123456, otherwise 123456.
        assertEquals("Invalid OTP.", login(key, "OTP", "", otp.equals("123456") ? "654321" : "123456").get("Message").getAsString());
        assertEquals("Success", login(key, "OTP", "", otp).get("Status").getAsString());
    }

    /**
     * The flag picks the check: "PWD" sends the hashed password with an empty OTP, and "OTP" sends
     * the OTP with an empty password.
     */
    private JsonObject login(String key, String flag, String password, String otp) throws IOException {
        LoginPojo pojo = new LoginPojo("9000000001", password, "CHC", DEVICE, "G", "", "1", flag, otp, "", "false");
        return call(service.userLogin(CommomBehav.Encrypt(new Gson().toJson(pojo), key) + "@" + DEVICE), key);
    }

    private static String md5(String password) {
        // Strips any line breaks from the hash so the value sent is one line.
        return CommomBehav.md5(password).replace("\n", "");
    }

    /**
     * Runs the call synchronously, so the key passed in must be the one that sealed the request.
     */
    private static JsonObject call(Call<String> call, String key) throws IOException {
        return new Gson().fromJson(CommomBehav.Decrypt(call.execute().body(), key), JsonObject.class);
    }
}
