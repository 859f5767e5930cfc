// Replacement of the app's backend server: its encrypted form protocol, in-memory data, master lists from /seed.json.
package chcserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Serves POST /chcapp/{Controller}/{Action} (form field EncryptedRequest = Encrypt(json, key) + "@" + deviceId,
 * reply = JSON string literal of Encrypt(replyJson, key)), the store listing page (GET /store...) and the
 * uploaded photos (GET any path ending in a stored file name, also in absolute form through a proxy setting).
 */
public class ChcServer {

    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();

    public final JsonObject seed;
    /** deviceId -> session key, mobile -> last OTP, access token -> user id. */
    public final Map<String, String> keys = new ConcurrentHashMap<>(), otps = new ConcurrentHashMap<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Records by id: accounts (Role Farmer/CHC/Other), government branches, implements for hire, bookings, feedback, sale posts, comments. */
    public final Map<Integer, JsonObject> users = new ConcurrentSkipListMap<>(), branches = new ConcurrentSkipListMap<>(),
            implementsForHire = new ConcurrentSkipListMap<>(), bookings = new ConcurrentSkipListMap<>(),
            feedback = new ConcurrentSkipListMap<>(), sales = new ConcurrentSkipListMap<>(), comments = new ConcurrentSkipListMap<>();
    /** Uploaded photos by file name. */
    public final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    /** The version the store listing page publishes; another value than the app's versionName brings up its update prompt. */
    public volatile String publishedVersion = System.getProperty("chc.publishedVersion", "1.0");

    private final AtomicInteger ids = new AtomicInteger(100);
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private HttpServer http;

    public ChcServer() {
        seed = GSON.fromJson(new InputStreamReader(ChcServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : seed.getAsJsonArray("accounts")) users.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("branches")) branches.put(e.getAsJsonObject().get("ID").getAsInt(), e.getAsJsonObject().deepCopy());
        routes();
    }

    public static ChcServer start(int port) {
        try {
            ChcServer s = new ChcServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last issued for the mobile (GenerateMobileOTP, ForgetPassword), or null. */
    public String otpOf(String mobile) {
        return otps.get(mobile);
    }

    public static void main(String[] args) {
        ChcServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("chc.port", "8080")));
        System.out.println("http://127.0.0.1:" + s.port() + "/chcapp/");
    }

    // ---------------------------------------------------------------- protocol

    /** AES/CBC/PKCS5Padding, key = first 16 bytes of SHA-256(key), output Base64(IV || ciphertext). */
    public static String encrypt(String plain, String key) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            byte[] c = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, 16 + c.length);
            System.arraycopy(c, 0, out, 16, c.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text, String key) throws Exception {
        byte[] in = Base64.getMimeDecoder().decode(text);
        return new String(cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return c;
    }

    /** Base64 of the MD5 digest, the form the app sends passwords in. */
    public static String md5(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws java.io.IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                if (path.startsWith("/store")) send(ex, 200, "text/html", storePage().getBytes(StandardCharsets.UTF_8));
                else if (photos.containsKey(name)) send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", photos.get(name));
                else send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Function<JsonObject, JsonObject> route = path.startsWith("/chcapp/") ? routes.get(path.substring(8)) : null;
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (route == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (path.endsWith("Account/UpdatefcmTokenUpdate")) {
                send(ex, 200, "application/json", GSON.toJson(GSON.toJson(call(route, GSON.fromJson(body, JsonObject.class)))).getBytes(StandardCharsets.UTF_8));
            } else {
                String field = "";
                for (String kv : body.split("&"))
                    if (kv.startsWith("EncryptedRequest=")) field = URLDecoder.decode(kv.substring(17), "UTF-8");
                int at = field.lastIndexOf('@');
                String device = at < 0 ? "" : field.substring(at + 1);
                String key = path.endsWith("Account/GetKey") ? device : keys.get(device);
                JsonObject req;
                try {
                    req = GSON.fromJson(decrypt(field.substring(0, Math.max(at, 0)), key), JsonObject.class);
                } catch (Exception e) {
                    send(ex, 400, "text/plain", new byte[0]);
                    return;
                }
                req.addProperty("@device", device);
                String reply = encrypt(GSON.toJson(call(route, req)), key);
                send(ex, 200, "application/json", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    private synchronized JsonObject call(Function<JsonObject, JsonObject> route, JsonObject req) {
        try {
            return route.apply(req);
        } catch (Fail f) {
            return fail(f.getMessage());
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A listing page that the app's selector ".hAyfc .htlgb" reads: its eighth match holds the published version. */
    private String storePage() {
        String[] rows = {"Updated", "Size", "Installs", "Content rating", "Offered by", "Permissions", "Interactive elements", publishedVersion};
        StringBuilder b = new StringBuilder("<html><body>");
        for (String r : rows) b.append("<div class=\"hAyfc\"><span class=\"htlgb\">").append(r).append("</span></div>");
        return b.append("</body></html>").toString();
    }

    // ---------------------------------------------------------------- helpers

    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** The first of the keys that holds a non-empty value, as text; "" when none. */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        return "";
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static JsonObject ok(String message, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("Status", "Success");
        o.addProperty("Message", message);
        return o;
    }

    static JsonObject fail(String message) {
        return obj("Status", "Failure", "Message", message);
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.2f", d);
    }

    static double km(String lat1, String lng1, String lat2, String lng2) {
        double a1 = Math.toRadians(num(lat1)), a2 = Math.toRadians(num(lat2)), dl = Math.toRadians(num(lng2) - num(lng1));
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    JsonArray seedRows(String list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** Key/value rows of a master list whose parent "p" is the given code (any parent when null). */
    JsonArray keyValues(String list, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seedRows(list, r -> parent == null || parent.equals(s(r, "p"))))
            out.add(obj("Key", s(e.getAsJsonObject(), "Key"), "value", s(e.getAsJsonObject(), "value")));
        return out;
    }

    String nameOf(String list, String key) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (!key.isEmpty() && (key.equals(s(e.getAsJsonObject(), "Key")) || key.equals(s(e.getAsJsonObject(), "ImplementID"))))
                return s(e.getAsJsonObject(), "value", "ImplementName");
        return "";
    }

    JsonObject masterList(String list, String parent, boolean emptyFails) {
        JsonArray rows = keyValues(list, parent);
        return rows.size() == 0 && emptyFails ? fail("No record is found.") : ok("", "Data", rows);
    }

    int newId() {
        return ids.incrementAndGet();
    }

    void savePhoto(String name, String base64) {
        if (!name.isEmpty() && !base64.isEmpty()) photos.put(name, Base64.getMimeDecoder().decode(base64));
    }

    /** Copies the request's fields into a record, leaving out the session fields and the named ones. */
    static JsonObject merge(JsonObject into, JsonObject from, String... skip) {
        List<String> left = new ArrayList<>(Arrays.asList(skip));
        left.addAll(Arrays.asList("token", "Token", "@device", "photoasBase64", "LanguageCode"));
        for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!left.contains(e.getKey())) into.add(e.getKey(), e.getValue());
        return into;
    }

    /** The account that the request's token belongs to. */
    JsonObject user(JsonObject req) {
        Integer id = tokens.get(s(req, "token", "Token"));
        if (id == null || !users.containsKey(id)) throw new Fail("Session expired. Please login again.");
        return users.get(id);
    }

    JsonObject findUser(String role, String catType, String mobile) {
        for (JsonObject u : users.values())
            if (role.equalsIgnoreCase(s(u, "Role")) && mobile.equals(s(u, "MobileNo")) && (!role.equals("CHC") || catType.equalsIgnoreCase(s(u, "CatType"))))
                return u;
        return null;
    }

    static int id(JsonObject o, String key) {
        return (int) num(s(o, key));
    }

    static boolean isFarmer(JsonObject u) {
        return !"CHC".equals(s(u, "Role"));
    }

    static String nameOfUser(JsonObject u) {
        return s(u, "CHCName", "FarmerName", "Name");
    }

    static String branch(String id) {
        return id.isEmpty() ? "0" : id;
    }

    /** The hiring centre that offers implements: a branch of a government CHC, or the CHC itself. */
    JsonObject provider(String chcId, String branchId) {
        JsonObject p = branch(branchId).equals("0") ? users.get((int) num(chcId)) : branches.get((int) num(branchId));
        if (p == null) throw new Fail("CHC not found.");
        return p;
    }

    JsonObject ownBranch(JsonObject u, String branchId) {
        JsonObject b = branches.get((int) num(branchId));
        if (b == null || id(b, "ParentId") != id(u, "Id")) throw new Fail("Branch not found.");
        return b;
    }

    String rating(String chcId, String branchId) {
        double sum = 0;
        int n = 0;
        for (JsonObject f : feedback.values()) {
            JsonObject b = bookings.get(id(f, "BookingID"));
            if ("Farmer".equals(s(f, "Side")) && b != null && chcId.equals(s(b, "CHCID")) && branch(branchId).equals(s(b, "ChcBranchId")) && num(s(f, "Rating")) > 0) {
                sum += num(s(f, "Rating"));
                n++;
            }
        }
        return n == 0 ? "NA" : String.format(Locale.US, "%.1f", sum / n);
    }

    boolean hasFeedback(int bookingId, String side) {
        for (JsonObject f : feedback.values()) if (id(f, "BookingID") == bookingId && side.equals(s(f, "Side"))) return true;
        return false;
    }

    JsonObject booking(JsonObject req, JsonObject u) {
        JsonObject b = bookings.get(id(req, "BookingID"));
        if (b == null || id(b, isFarmer(u) ? "FarmerID" : "CHCID") != id(u, "Id")) throw new Fail("Booking not found.");
        return b;
    }

    /** Estimated cost: land x per-acre rate, else hours of service x per-hour rate, summed over the booked implements. */
    static String estimate(JsonObject b) {
        double total = 0, land = num(s(b, "LandAreatobeOperated"));
        String[] from = s(b, "TimeofServicefrom").split(":"), to = s(b, "TimeofSericeto").split(":");
        double hours = from.length == 2 && to.length == 2 ? Math.max(0, num(to[0]) + num(to[1]) / 60 - num(from[0]) - num(from[1]) / 60) : 0;
        for (JsonElement e : b.getAsJsonArray("objFarmerImplementsBookingDetails")) {
            JsonObject i = e.getAsJsonObject();
            total += land > 0 && num(s(i, "cost_per_acre")) > 0 ? land * num(s(i, "cost_per_acre")) : Math.max(hours, 1) * num(s(i, "cost_per_hour"));
        }
        return money(total);
    }

    JsonObject bookingList(Predicate<JsonObject> keep, JsonObject viewer) {
        JsonArray out = new JsonArray();
        for (JsonObject b : ((ConcurrentSkipListMap<Integer, JsonObject>) bookings).descendingMap().values()) {
            if (!keep.test(b)) continue;
            JsonObject v = b.deepCopy();
            // the farmer's card dials FarmerMobileNo, so on the farmer's side it carries the CHC's number
            if (isFarmer(viewer)) v.addProperty("FarmerMobileNo", s(b, "CHCMobileNo"));
            if (!s(b, "BookingStatus").equalsIgnoreCase("Closed")) v.addProperty("TotalCost", estimate(b));
            out.add(v);
        }
        return out.size() == 0 ? fail("No booking found.") : ok("", "Data", out);
    }

    JsonObject sale(JsonObject req, JsonObject u, String idKey) {
        JsonObject p = sales.get(id(req, idKey));
        if (p == null || !s(p, "CHCUserID").equals(s(u, "Id"))) throw new Fail("Record not found.");
        return p;
    }

    void salePhotos(JsonObject post, JsonObject req) {
        for (int n = 1; n <= 4; n++) {
            String name = s(req, "ImpPhotoName" + n), data = s(req, "ImpPhoto" + n);
            savePhoto(name, data);
            if (!data.isEmpty() || name.isEmpty()) post.addProperty("ImpPhoto" + n, data.isEmpty() ? null : name);
            post.addProperty("ImpPhotoName" + n, name);
        }
    }

    JsonObject commentRow(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonArray replies = new JsonArray();
        for (JsonObject r : comments.values()) if (id(r, "ReplyId") == id(c, "Id") && "true".equals(s(r, "IsReply"))) replies.add(r.deepCopy());
        v.add("mCHCCommentReplyList", replies);
        return v;
    }

    static String incomplete(JsonObject u) {
        for (String k : new String[]{"CHCName", "ContactPersonName", "Address", "CHCCenterPhoto"}) if (s(u, k).isEmpty()) return "1";
        return "0";
    }

    int implementCount(JsonObject u) {
        int n = 0;
        for (JsonObject i : implementsForHire.values()) if (id(i, "ChcId") == id(u, "Id")) n++;
        return n;
    }

    JsonObject loginReply(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, id(u, "Id"));
        boolean feedbackDue = false;
        for (JsonObject b : bookings.values())
            feedbackDue |= isFarmer(u) && id(b, "FarmerID") == id(u, "Id") && s(b, "BookingStatus").equals("Closed") && !hasFeedback(id(b, "BookingID"), "Farmer");
        String state = s(u, "StateCode", "State_CODE"), district = s(u, "DistrictCode", "District_CODE"), sub = s(u, "SubDistrictCode", "SubDistrict_CODE");
        String block = s(u, "BlockCode", "Block_CODE"), town = s(u, "TownCode");
        return ok("Login Successfully.", "Data", "Success", "AccessTokem", token, "UserId", s(u, "Id"), "UserName", nameOfUser(u),
                "MobileNo", s(u, "MobileNo"), "Email", s(u, "Email"), "Latitude", s(u, "latitude"), "Longitude", s(u, "longitude"),
                "StateCode", state, "StateName", nameOf("states", state), "DistrictCode", district, "DistrictName", nameOf("districts", district),
                "SubDistrictCode", sub, "SubDistrictName", nameOf("subDistricts", sub), "Block", block, "BlockName", nameOf("blocks", block),
                "TownCode", town, "TownName", nameOf("towns", town), "LG_Flag", s(u, "LG_Flag"), "CHCTypeID", s(u, "CHCTypeID"),
                "PwdChangeFlag", s(u, "PwdChangeFlag").isEmpty() ? "true" : s(u, "PwdChangeFlag"), "FeedbackStatus", feedbackDue ? "1" : "0",
                "ImplementAddedcount", String.valueOf(implementCount(u)), "IncompleteProfile", isFarmer(u) ? "0" : incomplete(u));
    }

    static JsonObject loginFail(String message) {
        return obj("Status", "Failure", "Message", message, "Data", "Error");
    }

    /** Adds the names of the location codes a record holds. */
    JsonObject withNames(JsonObject r) {
        JsonObject v = r.deepCopy();
        v.remove("Password");
        v.addProperty("StateName", nameOf("states", s(r, "StateCode", "State_CODE")));
        v.addProperty("DistrictName", nameOf("districts", s(r, "DistrictCode", "District_CODE")));
        v.addProperty("SubDistrictName", nameOf("subDistricts", s(r, "SubDistrictCode", "SubDistrict_CODE")));
        v.addProperty("BlockName", nameOf("blocks", s(r, "BlockCode", "Block_CODE")));
        v.addProperty("VillageName", nameOf("villages", s(r, "VillageCode", "Village_CODE")));
        v.addProperty("TownName", nameOf("towns", s(r, "TownCode")));
        return v;
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String path, Function<JsonObject, JsonObject> handler) {
        routes.put(path, handler);
    }

    private void routes() {
        // ---- Account
        on("Account/GetKey", r -> {
            String key = UUID.randomUUID().toString().replace("-", "");
            keys.put(s(r, "@device"), key);
            return ok("", "Randomkey", key, "AppVersion", publishedVersion);
        });
        on("Account/Login", r -> {
            String type = s(r, "LoginType"), mobile = s(r, "UserID");
            boolean byOtp = s(r, "LoginFlag").equalsIgnoreCase("OTP");
            if (byOtp && !s(r, "OTP").equals(otps.get(mobile))) return loginFail("Invalid OTP.");
            if (type.equalsIgnoreCase("Other")) {
                JsonObject g = findUser("Other", "", mobile);
                if (g == null) {
                    int id = newId();
                    users.put(id, g = obj("Id", id, "Role", "Other", "MobileNo", mobile));
                }
                if (!s(r, "Name").isEmpty()) g.addProperty("Name", s(r, "Name"));
                g.addProperty("NotificationToken", s(r, "NotificationToken"));
                return ok("Login Successfully.", "Data", "Success", "Name", s(g, "Name"), "UserName", s(g, "Name"), "MobileNo", mobile);
            }
            JsonObject u = findUser(type.equalsIgnoreCase("CHC") ? "CHC" : "Farmer", s(r, "CHC_CatType"), mobile);
            if (u == null) return loginFail("User is not registered.");
            boolean guestBefore = "true".equalsIgnoreCase(s(r, "PreviousLoginByGuest")) && findUser("Other", "", mobile) != null;
            if (!byOtp && !guestBefore && !s(r, "Password").equals(s(u, "Password"))) return loginFail("Invalid User ID or Password.");
            u.addProperty("NotificationToken", s(r, "NotificationToken"));
            u.addProperty("DeviceID", s(r, "DeviceID"));
            return loginReply(u);
        });
        on("Account/ForgetPassword", r -> {
            String mobile = s(r, "MobileNo");
            if (findUser(s(r, "CHC_CatType").isEmpty() ? "Farmer" : "CHC", s(r, "CHC_CatType"), mobile) == null) return fail("No account is registered with this mobile number.");
            String otp = String.format("%06d", RANDOM.nextInt(1000000));
            otps.put(mobile, otp);
            return ok("OTP has been sent to your registered mobile number.", "OTP", otp);
        });
        on("Account/ResetPassword", r -> {
            JsonObject u = findUser(s(r, "CHC_CatType").isEmpty() ? "Farmer" : "CHC", s(r, "CHC_CatType"), s(r, "MobileNo"));
            if (u == null) return fail("No account is registered with this mobile number.");
            String password = "Chc@" + String.format("%04d", RANDOM.nextInt(10000));
            u.addProperty("Password", md5(password));
            u.addProperty("PwdChangeFlag", "false");
            return ok("Your password has been reset. Your new password is " + password);
        });
        on("Account/ChangePassword", r -> {
            JsonObject u = user(r);
            if (!s(r, "OldPwd").equals(s(u, "Password"))) return fail("Old password is incorrect.");
            u.addProperty("Password", s(r, "NewPwd"));
            u.addProperty("PwdChangeFlag", "true");
            return ok("Password changed successfully.", "Data", "Success");
        });
        on("Account/FarmerRegistration", r -> {
            String mobile = s(r, "MobileNo");
            if (!s(r, "OTP").equals(otps.get(mobile))) return fail("Invalid OTP.");
            if (findUser("Farmer", "", mobile) != null) return fail("This mobile number is already registered.");
            int id = newId();
            users.put(id, merge(obj("Id", id, "Role", "Farmer", "PwdChangeFlag", "false", "AddedDate", now()), r, "OTP"));
            return ok("Farmer registered successfully.");
        });
        on("Account/CheckFarmerRegistration", r -> ok("", "UserExist", findUser("Farmer", "", s(r, "MobileNo")) == null ? "0" : "1"));
        on("Account/FarmerRegistrationDetailbyToken", r -> ok("", "Data", withNames(user(r))));
        on("Account/UpdateFarmerRegistration", r -> {
            merge(user(r), r, "MobileNo", "Password");
            return ok("Profile updated successfully.");
        });
        on("Account/CHCRegistrationGroupWise", r -> {
            String mobile = s(r, "ContactPersonMobile");
            String by = s(r, "EstblshmntBy"), cat = s(r, "CHC_CatTypeID");
            if (!Arrays.asList("F", "S", "E").contains(cat)) cat = by.equals("6") ? "F" : by.equals("7") ? "E" : "S";
            if (findUser("CHC", cat, mobile) != null) return fail("This mobile number is already registered.");
            savePhoto(s(r, "CHCCenterPhoto"), s(r, "photoasBase64"));
            savePhoto(s(r, "IdTypeDocName"), s(r, "IdTypeasBase64"));
            int id = newId();
            users.put(id, merge(obj("Id", id, "Role", "CHC", "CatType", cat, "MobileNo", mobile, "PwdChangeFlag", "true", "AddedDate", now()), r, "IdTypeasBase64"));
            return ok("CHC registered successfully.");
        });
        on("Account/CHCRegistrationDetailbyToken", r -> {
            JsonObject v = withNames(user(r));
            v.addProperty("CHCTypeCategoryName", nameOf("chcTypes", s(v, "CHCTypeID")));
            v.addProperty("EstablishedByName", nameOf("groups", s(v, "EstblshmntBy")));
            return ok("", "Data", v);
        });
        on("Account/CHCUpdateRegistrationGroupWise", r -> {
            JsonObject u = user(r);
            savePhoto(s(r, "CHCCenterPhoto"), s(r, "photoasBase64"));
            merge(u, r, "ContactPersonMobile", "Password");
            return ok("Profile updated successfully.", "IncompleteProfile", incomplete(u));
        });
        on("Account/BranchRegistration", r -> {
            JsonObject u = user(r);
            if (!"G".equals(s(u, "CatType"))) return fail("Only a government CHC can add branches.");
            int id = newId();
            savePhoto(s(r, "BranchCenterPhoto"), s(r, "photoasBase64"));
            branches.put(id, merge(obj("ID", id, "ParentId", s(u, "Id"), "LoginID", "G" + s(u, "MobileNo") + "B" + id, "AddedDate", now()), r, "ID", "LoginID", "UserID", "UserType"));
            return ok("Branch registered successfully. Login ID: G" + s(u, "MobileNo") + "B" + id);
        });
        on("Account/CHCUpdateBrachDetail", r -> {
            JsonObject b = ownBranch(user(r), s(r, "ID"));
            savePhoto(s(r, "BranchCenterPhoto"), s(r, "photoasBase64"));
            merge(b, r, "ID");
            return ok("Branch updated successfully.");
        });
        on("Account/GetBrachDetailListbyToken", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject b : branches.values()) if (id(b, "ParentId") == id(u, "Id")) out.add(withNames(b));
            return ok("", "Data", out);
        });
        on("Account/GetBrachListbyToken", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject b : branches.values()) if (id(b, "ParentId") == id(u, "Id")) out.add(obj("Key", s(b, "ID"), "value", s(b, "CHCName")));
            return ok("", "Data", out);
        });
        on("Account/GetfcmTokenUpdate", r -> ok("", "Data", s(user(r), "NotificationToken")));
        on("Account/UpdatefcmTokenUpdate", r -> {
            int n = 0;
            for (JsonObject u : users.values())
                if (s(u, "DeviceID").equals(s(r, "DeviceId")) || s(u, "MobileNo").equals(s(r, "UserId_MobileNo")) || s(u, "Id").equals(s(r, "UserId_MobileNo"))) {
                    u.addProperty("NotificationToken", s(r, "NotificationToken"));
                    n++;
                }
            return n == 0 ? fail("User not found.") : ok("Token updated successfully.");
        });

        // ---- Master
        on("Master/LanguageMaster", r -> ok("", "Data", seed.getAsJsonArray("languages").deepCopy()));
        on("Master/StateMaster", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("states"))
                out.add(obj("State_Code", s(e.getAsJsonObject(), "Key"), "State_Name", s(e.getAsJsonObject(), "value"), "State_Short_Name", s(e.getAsJsonObject(), "short")));
            return ok("", "Data", out);
        });
        on("Master/DistrictMaster", r -> masterList("districts", s(r, "State_Code"), false));
        on("Master/SubDistrictMaster", r -> masterList("subDistricts", s(r, "District_Code"), false));
        on("Master/BlockMaster", r -> masterList("blocks", s(r, "Sub_District_Code"), false));
        on("Master/VillageMaster", r -> {
            String block = branch(s(r, "Block_Code"));
            JsonArray out = new JsonArray();
            for (JsonElement e : seedRows("villages", v -> s(v, "p").equals(s(r, "Sub_District_Code")) && (block.equals("0") || block.equals(s(v, "b")))))
                out.add(obj("Key", s(e.getAsJsonObject(), "Key"), "value", s(e.getAsJsonObject(), "value")));
            return out.size() == 0 ? fail("No Village is found.") : ok("", "Data", out);
        });
        on("Master/TownMaster", r -> masterList("towns", s(r, "District_Code"), true));
        on("Master/CHCTypeMaster", r -> masterList("chcTypes", null, false));
        on("Master/SchemesMaster", r -> masterList("schemes", s(r, "CHCTypeId"), false));
        on("Master/CHCForMaster", r -> masterList("chcFor", null, false));
        on("Master/GroupsCategoryMaster", r -> masterList("groups", null, false));
        on("Master/CHCIDProofTypeMaster", r -> masterList("idProofs", null, false));
        on("Master/UnitMaster", r -> masterList("units", null, false));
        on("Master/CropMaster", r -> masterList("crops", null, false));
        on("Master/DistanceMaster", r -> ok("", "Data", seed.getAsJsonArray("distances").deepCopy()));
        on("Master/ImplementsMaster", r -> ok("", "Data", seed.getAsJsonArray("implements").deepCopy()));
        on("Master/ImplementsMasterPANIndia", r -> ok("", "Data", seedRows("implements", i -> s(i, "distance_flag").equals("1"))));
        on("Master/ImplementCategoryMaster", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seedRows("implements", i -> s(i, "ImplementCategoryID").equals(s(r, "ImplementCategoryID"))))
                out.add(obj("Key", s(e.getAsJsonObject(), "ImplementID"), "value", s(e.getAsJsonObject(), "ImplementName")));
            return ok("", "Data", out);
        });
        on("Master/CheckPanAadharSocitieNoExists", r -> {
            boolean exists = false;
            for (JsonObject u : users.values()) exists |= !s(r, "PanAadharSocitieNo").isEmpty() && s(r, "PanAadharSocitieNo").equalsIgnoreCase(s(u, "AdharNo_Pan_SocityNo"));
            return ok("", "Data", exists ? "1" : "0");
        });
        on("Master/GenerateMobileOTP", r -> {
            String mobile = s(r, "MobileNumber"), otp = String.format("%06d", RANDOM.nextInt(1000000));
            otps.put(mobile, otp);
            JsonObject u = findUser("Farmer", "", mobile);
            if (u == null) u = findUser("Other", "", mobile);
            return ok("OTP has been sent to " + mobile + ".", "OTP", otp, "UserExist", u == null ? "0" : "1", "UserName", nameOfUser(u));
        });
        Function<JsonObject, JsonObject> search = r -> {
            List<String> wanted = new ArrayList<>();
            if (r.get("CHCImplementID") != null && r.get("CHCImplementID").isJsonArray())
                for (JsonElement e : r.getAsJsonArray("CHCImplementID")) if (!e.getAsString().equals("0")) wanted.add(e.getAsString());
            double radius = num(s(r, "NearByCHC")) >= 500 ? Double.MAX_VALUE : num(s(r, "NearByCHC"));
            Map<String, JsonObject> first = new LinkedHashMap<>();
            for (JsonObject i : implementsForHire.values())
                if (wanted.isEmpty() || wanted.contains(s(i, "ImplementID"))) first.putIfAbsent(s(i, "ChcId") + "/" + s(i, "BranchId"), i);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject i : first.values()) {
                JsonObject p = provider(s(i, "ChcId"), s(i, "BranchId"));
                double d = km(s(r, "Latitude"), s(r, "Longitude"), s(p, "latitude"), s(p, "longitude"));
                if (d <= radius)
                    found.add(obj("Name", s(p, "CHCName"), "value", s(p, "CHCName"), "CHC_UserId", s(i, "ChcId"), "CHCTransactionId", s(i, "BranchId"),
                            "CHCUsertypeID", s(i, "BranchId").equals("0") ? "1" : "2", "Latitude", s(p, "latitude"), "Longitude", s(p, "longitude"),
                            "MobileNo", s(p, "ContactPersonMobile", "MobileNo"), "Address", s(p, "Address"), "Distance", String.format(Locale.US, "%.2f", d),
                            "Rating", rating(s(i, "ChcId"), s(i, "BranchId")), "HiringCost", s(i, "cost_per_hour"), "Rate", s(i, "cost_per_hour"),
                            "UnitName", "Hour", "cost_per_hour", s(i, "cost_per_hour"), "cost_per_acre", s(i, "cost_per_acre")));
            }
            found.sort((a, b) -> Double.compare(num(s(a, "Distance")), num(s(b, "Distance"))));
            JsonArray out = new JsonArray();
            found.forEach(out::add);
            return out.size() == 0 ? fail("No CHC is found within the selected distance.") : ok("", "Data", out);
        };
        on("Master/CHCListBYImplementsOther", search);
        on("Master/CHCListBYImplements", search);
        on("Master/ImplementsListBYCHC", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : implementsForHire.values())
                if (s(i, "ChcId").equals(s(r, "CHCUserID")) && s(i, "BranchId").equals(branch(s(r, "CHCTransactionId")))
                        && (branch(s(r, "CHCImplementID")).equals("0") || s(i, "ImplementID").equals(s(r, "CHCImplementID"))))
                    out.add(i.deepCopy());
            return ok("", "Data", out);
        });

        // ---- Implement
        on("Implement/CHCImplement", r -> {
            JsonObject u = user(r);
            String master = s(r, "CHCImplementID"), br = branch(s(r, "CHCBranchId"));
            if (!br.equals("0")) ownBranch(u, br);
            if (nameOf("implements", master).isEmpty()) return fail("Select a valid implement.");
            savePhoto(s(r, "ImplementPhoto"), s(r, "photoasBase64"));
            int id = newId();
            implementsForHire.put(id, obj("Id", id, "ChcId", s(u, "Id"), "BranchId", br, "ImplementID", master, "CHCImplementID", master,
                    "ImplementName", nameOf("implements", master), "Specification", s(r, "Specification"), "NoOfImplements", (int) num(s(r, "NoOfImplements")),
                    "cost_per_hour", s(r, "cost_per_hour"), "cost_per_acre", s(r, "cost_per_acre"), "HiringCost", (int) num(s(r, "cost_per_hour")),
                    "UnitName", "Hour", "ImplementPhoto", s(r, "ImplementPhoto"), "ImplementPhotoPath", s(r, "ImplementPhoto"), "AddedDate", now()));
            return ok("Implement added successfully.", "Data", "Success", "ImplementAddedcount", String.valueOf(implementCount(u)));
        });
        on("Implement/CHCImplementUpdate", r -> {
            JsonObject u = user(r), i = implementsForHire.get(id(r, "CHCImplementID"));
            if (i == null || id(i, "ChcId") != id(u, "Id")) return fail("Implement not found.");
            if (!s(r, "photoasBase64").isEmpty()) {
                savePhoto(s(r, "ImplementPhoto"), s(r, "photoasBase64"));
                i.addProperty("ImplementPhoto", s(r, "ImplementPhoto"));
                i.addProperty("ImplementPhotoPath", s(r, "ImplementPhoto"));
            }
            i.addProperty("Specification", s(r, "Specification"));
            i.addProperty("NoOfImplements", (int) num(s(r, "NoOfImplements")));
            i.addProperty("cost_per_hour", s(r, "cost_per_hour", "HiringCost"));
            i.addProperty("cost_per_acre", s(r, "cost_per_acre"));
            i.addProperty("HiringCost", (int) num(s(i, "cost_per_hour")));
            return ok("Implement updated successfully.");
        });
        on("Implement/CHCImplementDelete", r -> {
            JsonObject u = user(r), i = implementsForHire.get(id(r, "CHCImplementID"));
            if (i == null || id(i, "ChcId") != id(u, "Id")) return fail("Implement not found.");
            implementsForHire.remove(id(i, "Id"));
            return ok("Implement deleted successfully.");
        });
        on("Implement/CHCImplementList", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject i : implementsForHire.values())
                if (id(i, "ChcId") == id(u, "Id") && s(i, "BranchId").equals(branch(s(r, "CHCBranchId")))) out.add(i.deepCopy());
            return ok("", "Data", out);
        });
        on("Implement/GetImplementsDetail_by_CHCAndImplements", r -> {
            List<String> wanted = new ArrayList<>();
            for (JsonElement e : r.getAsJsonArray("IMPL_ID")) wanted.add(e.getAsString());
            for (JsonObject i : implementsForHire.values())
                if (s(i, "ChcId").equals(s(r, "UserID")) && s(i, "BranchId").equals(branch(s(r, "CHCTransactionId"))) && wanted.contains(s(i, "ImplementID")))
                    return ok("", "Data", obj("CHCImplementID", id(i, "ImplementID"), "CHCImplementName", s(i, "ImplementName"), "NoOfImplements", id(i, "NoOfImplements"),
                            "Specification", s(i, "Specification"), "ImplementPhoto", s(i, "ImplementPhoto"), "HiringCost", s(i, "cost_per_hour"),
                            "UnitName", "Hour", "cost_per_hour", s(i, "cost_per_hour"), "cost_per_acre", s(i, "cost_per_acre")));
            return fail("Implement not found.");
        });
        on("Implement/FarmerImplementBooking", r -> {
            JsonObject f = user(r);
            String chc = s(r, "CHCUserId"), br = branch(s(r, "CHCTransactionId"));
            JsonObject p = provider(chc, br);
            int id = newId();
            JsonArray items = new JsonArray();
            List<String> wanted = new ArrayList<>();
            for (JsonElement e : r.getAsJsonArray("ImplementList")) wanted.add(e.getAsString());
            for (JsonObject i : implementsForHire.values())
                if (s(i, "ChcId").equals(chc) && s(i, "BranchId").equals(br) && wanted.contains(s(i, "ImplementID")))
                    items.add(obj("ID", newId(), "Fk_BookingID", id, "ImplementID", id(i, "ImplementID"), "ImplementName", s(i, "ImplementName"),
                            "HiringCost", num(s(i, "cost_per_hour")), "HiringUnit", "1", "UnitName", "Hour", "cost_per_hour", s(i, "cost_per_hour"), "cost_per_acre", s(i, "cost_per_acre")));
            if (items.size() == 0) return fail("The selected implements are not available at this CHC.");
            String village = s(r, "VillageCode").isEmpty() ? s(f, "VillageCode") : s(r, "VillageCode");
            bookings.put(id, obj("BookingID", id, "BookingPIN", String.format("%04d", RANDOM.nextInt(10000)), "BookingStatus", "Pending", "AddedDate", now(),
                    "CHCID", (int) num(chc), "ChcBranchId", br, "CHCName", s(p, "CHCName"), "CHCAddress", s(p, "Address"), "CHCMobileNo", s(p, "ContactPersonMobile", "MobileNo"),
                    "FarmerID", id(f, "Id"), "FarmerName", nameOfUser(f), "FarmerMobileNo", s(f, "MobileNo"), "FarmerAddress", s(r, "Address").isEmpty() ? s(f, "Address") : s(r, "Address"),
                    "FarmerVillage", nameOf("villages", village).isEmpty() ? nameOf("towns", s(f, "TownCode")) : nameOf("villages", village),
                    "Distance", s(r, "Distance"), "ServiceDateFrom", s(r, "ServiceDateFrom"), "ServiceDateTo", s(r, "ServiceDateTo"),
                    "TimeofServicefrom", s(r, "TimeofServicefrom"), "TimeofSericeto", s(r, "TimeofSericeto"), "LandAreatobeOperated", num(s(r, "LandAreatobeOperated")),
                    "CropID", (int) num(s(r, "CropID")), "CropNm", nameOf("crops", s(r, "CropID")), "DescriptionOfActivity", s(r, "DescriptionOfActivity"),
                    "objFarmerImplementsBookingDetails", items));
            return ok("Your booking has been sent to the CHC. Booking ID: " + id);
        });
        on("Implement/GetBookingList", r -> {
            JsonObject u = user(r);
            String status = s(r, "BookingStatus"), br = branch(s(r, "CHCBranchId"));
            return bookingList(b -> (isFarmer(u) ? id(b, "FarmerID") == id(u, "Id") : id(b, "CHCID") == id(u, "Id") && (br.equals("0") || br.equals(s(b, "ChcBranchId"))))
                    && (status.isEmpty() || status.equalsIgnoreCase(s(b, "BookingStatus"))), u);
        });
        on("Implement/GetBookingListByStatus", r -> {
            JsonObject u = user(r);
            String br = branch(s(r, "CHCBranchId"));
            return bookingList(b -> id(b, "CHCID") == id(u, "Id") && (br.equals("0") || br.equals(s(b, "ChcBranchId"))) && s(r, "BookingStatus").equalsIgnoreCase(s(b, "BookingStatus")), u);
        });
        on("Implement/CHCUpdateBookingDetails", r -> {
            JsonObject u = user(r), b = booking(r, u);
            if (!s(b, "BookingStatus").equals("Pending")) return fail("This booking is no longer pending.");
            if (s(r, "Status").equalsIgnoreCase("true")) {
                b.addProperty("BookingStatus", "Confirm");
                return ok("Booking confirmed successfully.");
            }
            b.addProperty("BookingStatus", "Rejected");
            b.addProperty("ReasonofCancelation", s(r, "Remarks"));
            b.addProperty("CanceledBy", nameOfUser(u));
            b.addProperty("CanceledByUserType", "CHC");
            return ok("Booking rejected.");
        });
        on("Implement/BookingCancelByFarmer", r -> {
            JsonObject u = user(r), b = booking(r, u);
            if (!s(b, "BookingStatus").equals("Pending")) return fail("Only a pending booking can be cancelled.");
            b.addProperty("BookingStatus", "Cancelled");
            b.addProperty("CanceledBy", nameOfUser(u));
            b.addProperty("CanceledByUserType", "Farmer");
            return ok("Booking cancelled successfully.", "Data", "Success");
        });
        on("Implement/BookingCLoser", r -> {
            JsonObject u = user(r), b = booking(r, u);
            if (!s(b, "BookingStatus").equals("Confirm")) return fail("Only a confirmed booking can be closed.");
            b.addProperty("TotalCost", s(r, "TotalCost").isEmpty() ? estimate(b) : s(r, "TotalCost"));
            b.addProperty("BookingStatus", "Closed");
            b.addProperty("ActualHoursofService", s(r, "ActualHoursofService"));
            b.addProperty("ActualAreaOperated", s(r, "ActualAreaOperated"));
            b.addProperty("BookingCloserDate", now());
            return ok("Booking closed successfully.", "Data", "Success");
        });

        // ---- Feedback
        on("Feedback/BookingListForFeedback", r -> {
            JsonObject u = user(r);
            String br = branch(s(r, "CHCBranchId"));
            return bookingList(isFarmer(u)
                    ? b -> id(b, "FarmerID") == id(u, "Id") && (s(b, "BookingStatus").equals("Confirm") || s(b, "BookingStatus").equals("Closed")) && !hasFeedback(id(b, "BookingID"), "Farmer")
                    : b -> id(b, "CHCID") == id(u, "Id") && (br.equals("0") || br.equals(s(b, "ChcBranchId"))) && s(b, "BookingStatus").equalsIgnoreCase(s(r, "BookingStatus"))
                    && !hasFeedback(id(b, "BookingID"), "CHC"), u);
        });
        on("Feedback/AddFeedback", r -> {
            JsonObject u = user(r), b = booking(r, u);
            String side = isFarmer(u) ? "Farmer" : "CHC";
            if (hasFeedback(id(b, "BookingID"), side)) return fail("Feedback is already given for this booking.");
            int id = newId();
            feedback.put(id, merge(obj("Id", id, "Side", side, "AddedDate", now()), r));
            return ok("Feedback submitted successfully.", "Data", "Success");
        });

        // ---- SalesPurchase
        on("SalesPurchase/CHCSalePurchaseYear", r -> {
            // the seed's years, with the years since its newest one up to this one in front
            JsonArray years = seed.getAsJsonArray("years").deepCopy(), out = new JsonArray();
            out.add(years.remove(0));
            for (int y = java.time.Year.now().getValue(); y > years.get(0).getAsJsonObject().get("Year").getAsInt(); y--) out.add(obj("Id", y, "Year", y));
            out.addAll(years);
            return ok("", "Data", out);
        });
        on("SalesPurchase/CHCImplementSales", r -> {
            JsonObject u = user(r);
            String br = branch(s(r, "CHCBranchId"));
            if (!br.equals("0")) ownBranch(u, br);
            int id = newId();
            JsonObject post = merge(obj("Id", id, "CHCUserID", s(u, "Id"), "BranchId", br, "ImpelementName", nameOf("implements", s(r, "ImpelemntId")),
                    "Open", true, "AddedDate", now()), r, "ImpPhoto1", "ImpPhoto2", "ImpPhoto3", "ImpPhoto4", "CHCBranchId");
            salePhotos(post, r);
            sales.put(id, post);
            return ok("Sale details submitted successfully.");
        });
        on("SalesPurchase/CHCSaleImplementList", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject p : sales.values())
                if (s(p, "CHCUserID").equals(s(u, "Id")) && s(p, "BranchId").equals(branch(s(r, "CHCBranchId"))) && "true".equals(s(p, "Open"))) out.add(p.deepCopy());
            return ok("", "Data", out);
        });
        on("SalesPurchase/CHCSalesImplementUpdate", r -> {
            JsonObject p = sale(r, user(r), "Id");
            merge(p, r, "Id", "ImpPhoto1", "ImpPhoto2", "ImpPhoto3", "ImpPhoto4", "ImpelemntId", "CompanyName");
            salePhotos(p, r);
            return ok("Sale details updated successfully.");
        });
        on("SalesPurchase/CHCSaleImplementDelete", r -> {
            sales.remove(id(sale(r, user(r), "Id"), "Id"));
            return ok("Record deleted successfully.");
        });
        on("SalesPurchase/CHCSalesCloseImplement", r -> {
            JsonObject p = sale(r, user(r), "CHCImplementId");
            p.addProperty("Open", false);
            merge(p, r, "CHCImplementId");
            return ok("Implement closed as sold.");
        });
        on("SalesPurchase/CHCPurchaseImplementList", r -> {
            JsonObject u = user(r);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : sales.values()) {
                JsonObject seller = provider(s(p, "CHCUserID"), s(p, "BranchId"));
                double d = km(s(r, "latitude"), s(r, "longitude"), s(seller, "latitude"), s(seller, "longitude"));
                if ("true".equals(s(p, "Open")) && !s(p, "CHCUserID").equals(s(u, "Id")) && d <= num(s(r, "NearByCHC"))
                        && (id(r, "CHCImplementID") == 0 || s(p, "ImpelemntId").equals(s(r, "CHCImplementID")))) {
                    JsonObject v = p.deepCopy();
                    v.addProperty("SellingPrice", Math.round(num(s(p, "SellingPrice"))));
                    v.addProperty("MobileNo", s(seller, "ContactPersonMobile", "MobileNo"));
                    v.addProperty("Distance", String.format(Locale.US, "%.2f", d));
                    // the purchase cards read every photo slot as text: an empty slot is ""
                    for (int n = 1; n <= 4; n++) if (s(v, "ImpPhoto" + n).isEmpty()) v.addProperty("ImpPhoto" + n, "");
                    found.add(v);
                }
            }
            found.sort((a, b) -> Double.compare(num(s(a, "Distance")), num(s(b, "Distance"))));
            JsonArray out = new JsonArray();
            found.forEach(out::add);
            return ok("", "Data", out);
        });
        on("SalesPurchase/CHCGetComment", r -> {
            JsonObject u = user(r), post = sales.get(id(r, "CHCImplementId"));
            if (post == null) return fail("Record not found.");
            boolean seller = s(post, "CHCUserID").equals(s(u, "Id"));
            JsonArray out = new JsonArray();
            for (JsonObject c : comments.values())
                if (id(c, "CHCImplementId") == id(post, "Id") && !"true".equals(s(c, "IsReply")) && (seller || s(c, "AuthorId").equals(s(u, "Id")))) out.add(commentRow(c));
            return ok("", "Data", obj("mCHCCommentList", out));
        });
        on("SalesPurchase/CHCAddComment", r -> {
            JsonObject u = user(r);
            boolean reply = "true".equals(s(r, "IsReply"));
            JsonObject parent = reply ? comments.get(id(r, "ReplyId")) : null;
            JsonObject post = sales.get(reply && parent != null ? id(parent, "CHCImplementId") : id(r, "CHCImplementId"));
            if (post == null || s(r, "Comment").isEmpty()) return fail("Record not found.");
            int id = newId();
            comments.put(id, obj("Id", id, "commentId", id, "CHCImplementId", id(post, "Id"), "CHCSellerUserId", s(post, "CHCUserID"),
                    "CHCBuyerUserId", reply ? s(parent, "CHCBuyerUserId") : s(u, "Id"), "AuthorId", s(u, "Id"), "Name", nameOfUser(u),
                    "Comment", s(r, "Comment"), "IsReply", reply, "ReplyId", reply ? id(parent, "Id") : null, "CreatedDate", now()));
            return ok("Comment posted successfully.", "CommentRowId", id);
        });
    }
}
