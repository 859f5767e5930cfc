package service;

public class ApiUtils {

    /**
     * The trailing slash is required. Retrofit resolves each relative path against this base, and
     * without the slash the last segment "chcapp" would be replaced rather than extended.
     * The setting chc.baseUrl points it at another server, such as a replacement on this machine.
     */
    public static final String BASE_URL = System.getProperty("chc.baseUrl", "https://chc-service.example/chcapp/");

    private ApiUtils() {

    }

    public static Service getAPIService() {

        return WebServiceCall.getClient(BASE_URL).create(Service.class);
    }
}
