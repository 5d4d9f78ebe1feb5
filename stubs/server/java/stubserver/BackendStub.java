// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The backend stand-in (stubs/server): a local server that answers every request of the app in place
 * of its backend, reached through the JVM's proxy settings, so the app's code is unchanged.
 *
 * <p>{@link #start()} starts two MockWebServers on 127.0.0.1 — a plain one for http:// and a TLS one
 * that takes CONNECT tunnels for https:// — and points http.proxyHost/Port and https.proxyHost/Port
 * at them. They answer everything themselves and never forward: nothing leaves the machine. The TLS
 * side shows one leaf certificate naming every host the app uses, signed by the CA in the trust store
 * file (-Djavax.net.ssl.trustStore=target/fake-ca.p12, entries "ca-key" and "ca").
 *
 * <p>Once per JVM: the system property {@value #PORTS} holds the ports. Robolectric loads this class
 * again in each sandbox; a start() there finds the servers running and reuses them, and
 * {@link #reset()}, {@link #smsCode} and {@link #control} reach them over a local control path
 * (http://127.0.0.1:plainPort/__stub/...), so they work from any sandbox.
 */
public final class BackendStub {

    /** System property: "plainPort,tlsPort" of the running servers. */
    public static final String PORTS = "stubserver.ports";
    /** The seeded demo account (see data/users.json). */
    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASSWORD = "gk123456";

    /** Held so that its level stays set: MockWebServer logs every request at INFO. */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    /** Set only in the class loader that started the servers. */
    private static MockWebServer plain, tls;
    private static volatile Routes routes;

    private BackendStub() {
    }

    /** Starts the servers (or reuses those already running in this JVM) and sets the proxy properties. */
    public static synchronized void start() {
        String ports = System.getProperty(PORTS);
        if (ports != null && "ok".equals(control("ping"))) {
            setProxy(ports);
            return;
        }
        try {
            QUIET.setLevel(Level.WARNING);
            routes = new Routes(Store.load());
            HandshakeCertificates certificates = certificates();
            warmUpJdkTls();
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(new KeyManager[]{certificates.keyManager()}, null, null);

            plain = new MockWebServer();
            tls = new MockWebServer();
            Dispatcher dispatcher = new ProxyDispatcher();
            for (MockWebServer s : new MockWebServer[]{plain, tls}) {
                s.setDispatcher(dispatcher);
                s.setProtocolNegotiationEnabled(false); // HTTP/1.1 for every client
            }
            tls.useHttps(context.getSocketFactory(), true);
            InetAddress local = InetAddress.getByName("127.0.0.1");
            plain.start(local, 0);
            tls.start(local, 0);
            ports = plain.getPort() + "," + tls.getPort();
            System.setProperty(PORTS, ports);
            setProxy(ports);
            System.out.println("[backend stand-in] listening on 127.0.0.1:" + ports + " (http, https proxy)");
        } catch (Exception e) {
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
    }

    /** Stops the servers (from any class loader) and clears the proxy properties. */
    public static synchronized void stop() {
        if (plain != null) {
            shutdown();
        } else if (System.getProperty(PORTS) != null) {
            control("stop");
        }
        for (String p : new String[]{PORTS, "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(p);
        }
    }

    /** Drops everything users did: the store holds only the seed again. */
    public static void reset() {
        control("reset");
    }

    /** The last SMS code "sent" to a phone (type 10 register, 11 reset password, 16 bind), or null. */
    public static String smsCode(String phone, int type) {
        String code = control("sms?key=" + enc(phone + ":" + type));
        return code == null || code.isEmpty() ? null : code;
    }

    /** The picture code issued under a CaptchaToken, or null. */
    public static String captchaCode(String token) {
        String code = control("captcha?key=" + enc(token));
        return code == null || code.isEmpty() ? null : code;
    }

    /**
     * A control command for the running servers: ping, reset, stop, sms?key=phone:type,
     * captcha?key=token, faults (the fault questions received, as JSON), html?key=path (that API path is
     * answered with an HTML error page instead of JSON, until reset), version?Field=value&... (sets fields
     * of the version record that GetVersion answers, e.g. version?Version=9.9.9&IsShowDialog=true, until
     * reset), served?key=path (how many requests that API path has answered; key=https:path counts those
     * over TLS). Returns the answer, or null when no server answers.
     */
    public static String control(String command) {
        Routes r = routes;
        if (r != null && plain != null) return command(command);
        String ports = System.getProperty(PORTS);
        if (ports == null) return null;
        try {
            URL url = new URL("http://127.0.0.1:" + ports.split(",")[0] + "/__stub/" + command);
            HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            c.setConnectTimeout(2000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static String command(String command) {
        HttpUrl u = HttpUrl.get("http://127.0.0.1/" + command);
        String key = u.queryParameter("key");
        Routes r = routes;
        synchronized (r.store) {
            switch (u.encodedPath()) {
                case "/ping":
                    return "ok";
                case "/reset":
                    routes = new Routes(Store.load());
                    return "ok";
                case "/stop":
                    new Thread(BackendStub::shutdown, "backend stand-in stop").start();
                    return "ok";
                case "/sms":
                    Store.Code sms = r.store.smsCodes.get(key);
                    return sms == null ? "" : sms.value;
                case "/captcha":
                    Store.Code pic = r.store.captchas.get(key);
                    return pic == null ? "" : pic.value;
                case "/faults":
                    return r.fault.reports();
                case "/html":
                    r.htmlPaths.add(key);
                    return "ok";
                case "/served":
                    return String.valueOf(r.served.getOrDefault(key, 0));
                case "/version":
                    for (String name : u.queryParameterNames()) r.store.settings.Version.put(name, u.queryParameter(name));
                    return "ok";
                default:
                    return "unknown command";
            }
        }
    }

    private static synchronized void shutdown() {
        try {
            if (plain != null) plain.shutdown();
            if (tls != null) tls.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        plain = null;
        tls = null;
        routes = null;
    }

    private static void setProxy(String ports) {
        String[] p = ports.split(",");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p[0]);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p[1]);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Answers proxy requests itself: CONNECT opens the tunnel, then each request goes to {@link Routes}. */
    private static final class ProxyDispatcher extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest r) {
            drain();
            if ("CONNECT".equals(r.getMethod())) return new MockResponse(); // 200, then TLS starts
            String target = r.getRequestLine().split(" ")[1];
            try {
                if (r.getHandshake() == null && target.startsWith("/__stub/")) {
                    return Call.text(200, "text/plain; charset=utf-8", command(target.substring(8)));
                }
                // a proxy gets the absolute URI for http://; inside a tunnel the path and the Host header
                HttpUrl url = target.startsWith("http") ? HttpUrl.get(target) : HttpUrl.get("https://" + host(r) + target);
                Map<String, String> headers = new LinkedHashMap<>();
                for (String name : r.getHeaders().names()) headers.put(name, r.getHeader(name));
                Call call = new Call(r.getMethod(), url, headers, r.getBody().readByteArray());
                Routes current = routes;
                synchronized (current.store) {
                    return current.serve(call);
                }
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                System.err.println("[backend stand-in] " + r.getRequestLine() + " failed: " + trace);
                return Call.text(500, "text/plain; charset=utf-8", "backend stand-in error: " + e);
            }
        }

        private static String host(RecordedRequest r) {
            String host = r.getHeader("Host");
            return host == null ? "localhost" : host.replaceFirst(":443$", "");
        }

        /** TLS starts right after the reply to CONNECT. */
        @Override
        public MockResponse peek() {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }

        /** MockWebServer keeps every request for takeRequest(); nobody takes them here, so drop them. */
        private static void drain() {
            try {
                for (MockWebServer s : new MockWebServer[]{plain, tls}) {
                    while (s != null && s.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                        // dropped
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A leaf certificate naming every host of the app, signed by the CA of the trust store file. */
    private static HandshakeCertificates certificates() throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore", "target/fake-ca.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, password);
        }
        X509Certificate caCert = (X509Certificate) ks.getCertificate("ca");
        PrivateKey caKey = (PrivateKey) ks.getKey("ca-key", password);
        if (caCert == null || caKey == null) throw new IllegalStateException(file + " lacks the entries ca and ca-key");
        HeldCertificate ca = new HeldCertificate(new KeyPair(caCert.getPublicKey(), caKey), caCert);
        HeldCertificate.Builder leaf = new HeldCertificate.Builder()
                .signedBy(ca)
                .commonName("backend stand-in")
                .serialNumber(System.currentTimeMillis())
                .duration(365, TimeUnit.DAYS);
        for (String host : Routes.allHosts()) leaf.addSubjectAlternativeName(host);
        return new HandshakeCertificates.Builder().heldCertificate(leaf.build(), ca.certificate()).build();
    }

    /**
     * Robolectric puts Conscrypt first among the security providers; if the JDK's TLS code first
     * initialises after that, it picks Conscrypt's EC parameters and fails (ExceptionInInitializerError
     * in the server thread, the client waits for ever). So the JDK's TLS is initialised once here with
     * Conscrypt out of the list, and Conscrypt is put back where it was.
     */
    private static void warmUpJdkTls() throws Exception {
        Provider conscrypt = Security.getProvider("Conscrypt");
        int position = 0;
        if (conscrypt != null) {
            Provider[] all = Security.getProviders();
            for (int i = 0; i < all.length; i++) if (all[i] == conscrypt) position = i + 1;
            Security.removeProvider(conscrypt.getName());
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, null, null);
            SSLEngine engine = context.createSSLEngine("localhost", 443);
            engine.setUseClientMode(true);
            engine.beginHandshake();
            engine.wrap(ByteBuffer.allocate(0), ByteBuffer.allocate(engine.getSession().getPacketBufferSize()));
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
    }
}
