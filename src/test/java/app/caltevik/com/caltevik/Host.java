package app.caltevik.com.caltevik;

import java.io.IOException;
import java.net.ServerSocket;

/** The machine around the app under test: the loopback port that its server answers on. */
public final class Host {
    public static final int PORT = freePort();

    static {
        System.setProperty("chc.baseUrl", "http://127.0.0.1:" + PORT + "/chcapp/");
    }

    private Host() {
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
