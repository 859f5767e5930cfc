/*
 * Replaces the shared server on Host.PORT with a bare HttpServer that records the method and raw
 * body of the login call and answers with a fixed JSON string. It then checks three things through
 * an asynchronous enqueue: the request is a POST with the form field EncryptedRequest, the field's
 * value decodes back to exactly what the app passed, and the callback runs on the main looper.
 */
package app.caltevik.com.caltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import service.ApiUtils;

@RunWith(RobolectricTestRunner.class)
public class ServiceWiringTest {

    @Test
    public void encryptedRequestReachesTheServerAndTheReplyArrivesOnTheMainLooper() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        // Frees Host.PORT so this server can bind the address the app's service was built with.
        Host.stopServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Host.PORT), 0);
        server.createContext("/chcapp/Account/Login", exchange -> {
            received.set(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The reply is a JSON string literal with its quotes, and the test expects the body
            // without them, so the converter must parse it as JSON.
            byte[] reply = "\"sealed+reply=\"".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            AtomicReference<String> body = new AtomicReference<>();
            AtomicReference<Thread> thread = new AtomicReference<>();
            // The argument holds +, /, = and @, which form encoding changes, so the last assertion
            // proves that decoding restores it unchanged.
            ApiUtils.getAPIService().userLogin("a+b/c=@device-1").enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    thread.set(Thread.currentThread());
                    body.set(response.body());
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    thread.set(Thread.currentThread());
                    body.set("failure: " + t);
                }
            });
            // Robolectric's paused main looper holds the posted callback until idle() runs it, so
            // the test polls every 20 ms for up to 20 s.
            long deadline = System.currentTimeMillis() + 20000;
            while (body.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("sealed+reply=", body.get());
            // Retrofit must deliver the callback on the main thread, not on the network thread.
            assertEquals(Looper.getMainLooper().getThread(), thread.get());
            assertTrue(received.get().startsWith("POST EncryptedRequest="));
            assertEquals("a+b/c=@device-1", URLDecoder.decode(received.get().substring("POST EncryptedRequest=".length()), "UTF-8"));
        } finally {
            // Releases the port even when an assertion fails.
            server.stop(0);
        }
    }
}
