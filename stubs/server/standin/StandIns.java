package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-ins for the two outside services IndigoKids calls and that can't be had here: its backend
 * (REST v2, {@link Backend}) and its Auth0 sign-in service ({@link SignIn}). Both are served over HTTPS by
 * one server bound to this machine only, with the key pair of the keystore named by the setting
 * {@code standin.keystore} (the build makes it; the test JVM trusts it through {@code javax.net.ssl.trustStore}).
 * The app finds the backend through the setting {@code indigokids.api.url} and Auth0 through its
 * {@code com_auth0_domain} string, {@code localhost:18443}.
 */
public final class StandIns {
    public static final int PORT = 18443;

    private static StandIns running;

    public final SignIn signIn;
    public final Backend backend;
    private final HttpsServer server;

    private StandIns(int port, String keyStore, char[] password) throws Exception {
        signIn = new SignIn("https://localhost:" + port + "/");
        backend = new Backend(signIn);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/rest/v2/", backend);
        server.createContext("/", signIn);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * Starts the stand-ins, with the settings of the run, and points the app at them. The JVM's properties keep the
     * server that runs: a test runner that loads these classes again in another class loader stops it and starts
     * its own, and the first loader starts its own again when it comes back.
     */
    public static synchronized StandIns start() throws Exception {
        if (running == null || System.getProperties().get(StandIns.class.getName()) != running.server) {
            Object earlier = System.getProperties().get(StandIns.class.getName());
            if (earlier != null) ((HttpsServer) earlier).stop(0);
            running = new StandIns(PORT, System.getProperty("standin.keystore"),
                    System.getProperty("standin.keystore.password", "indigokids").toCharArray());
            System.getProperties().put(StandIns.class.getName(), running.server);
            System.setProperty("indigokids.api.url", "https://localhost:" + PORT + "/rest/v2/");
        }
        return running;
    }

    /** Runs the stand-ins alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in: " + System.getProperty("indigokids.api.url"));
        System.out.println("Auth0 stand-in:   https://localhost:" + PORT + "/");
        Thread.currentThread().join();
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
