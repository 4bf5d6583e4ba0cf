// Stand-in for the app's outside servers: Firebase Remote Config and Storage (read by the Firebase
// stand-ins), the content host (previews, packs, images), the art-style service
// (session/upload/result) and the effect-generation service (create/progress). One JDK HTTP server
// on the loopback address; its port is the one setting (system property standin.port, default
// 18080, so that the address http://127.0.0.1:18080/ has the 23 characters the app cuts from it).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class Backend {
    /** The folder of content files and JSON documents, relative to the project folder. */
    public static final File FILES = new File("stubs/standin/files");

    private static HttpServer server;
    private static final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();

    private Backend() {
    }

    public static int port() {
        return Integer.getInteger("standin.port", 18080);
    }

    public static String address() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** GET address()+path; any status but 200 is an IOException. */
    public static byte[] get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(address() + path).openConnection();
        try {
            if (c.getResponseCode() != 200) throw new IOException(path + ": HTTP " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            c.disconnect();
        }
    }

    /**
     * Starts the server once per process. When the port is already taken (a server started by an
     * earlier class loader or another process), that server is used and this returns false.
     */
    public static synchronized boolean start() throws IOException {
        if (server != null) return true;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
        } catch (BindException e) {
            return false;
        }
        server.createContext("/", Backend::handle);
        server.start();
        return true;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in backend at " + address());
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals("remote-config")) {
                send(ex, 200, document("remote-config.json"));
            } else if (path.startsWith("storage/")) {
                send(ex, 200, document(path + ".json"));
            } else if (path.equals("art/service/GetSessionTokenV1")) {
                send(ex, 200, json("{\"data\":{\"sessionId\":\"s" + ids.incrementAndGet() + "\"}}"));
            } else if (path.equals("art/service/UploadV2")) {
                // The body is the Base64 JPEG; the result is ready at once.
                String id = "a" + ids.incrementAndGet();
                byte[] picture = Base64.getMimeDecoder().decode(body);
                results.put("art/images/generated/" + id + ".jpg", transform(picture, "jpg"));
                send(ex, 200, json("{\"data\":\"" + id + "\"}"));
            } else if (path.equals("art/service/GetSubmissionResultV2")) {
                String id = query.getOrDefault("submissionId", "");
                String file = results.containsKey("art/images/generated/" + id + ".jpg") ? "\"" + id + ".jpg\"" : "null";
                send(ex, 200, json("{\"data\":{\"filepath\":" + file + "}}"));
            } else if (path.equals("gen/api") && "create".equals(query.get("act"))) {
                String id = "g" + ids.incrementAndGet();
                byte[] picture = part(body, ex.getRequestHeaders().getFirst("Content-Type"), "file");
                results.put("gen/out/" + id + ".png", transform(picture, "png"));
                send(ex, 200, json("{\"pid\":\"" + id + "\"}"));
            } else if (path.equals("gen/api") && "progress".equals(query.get("act"))) {
                String out = "gen/out/" + query.get("id") + ".png";
                send(ex, 200, json("{\"pimageurl\":\"" + (results.containsKey(out) ? address() + out : "") + "\"}"));
            } else if (results.containsKey(path)) {
                send(ex, 200, results.get(path));
            } else {
                File f = new File(FILES, path);
                boolean inside = f.getCanonicalPath().startsWith(FILES.getCanonicalPath() + File.separator);
                if (inside && f.isFile()) send(ex, 200, Files.readAllBytes(f.toPath()));
                else send(ex, 404, json("{\"error\":\"not found\"}"));
            }
        } catch (Exception e) {
            send(ex, 500, json("{\"error\":\"" + e.getClass().getSimpleName() + "\"}"));
        }
    }

    /** A JSON document of the files folder, with $BASE replaced by this server's address. */
    private static byte[] document(String name) throws IOException {
        File f = new File(FILES, name);
        if (!f.isFile()) throw new IOException(name);
        return json(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("$BASE", address()));
    }

    private static byte[] json(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Always sends a Content-Length (the app's downloaders divide by it). */
    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new ConcurrentHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The bytes of the named part of a multipart/form-data body. */
    static byte[] part(byte[] body, String contentType, String name) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("name=\"" + name + "\"");
        if (at < 0) throw new IOException("no part " + name);
        int start = text.indexOf("\r\n\r\n", at) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The image service's work: the picture's colours inverted, written in the given format. */
    static byte[] transform(byte[] picture, String format) throws IOException {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(picture));
        if (in == null) throw new IOException("not an image");
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                out.setRGB(x, y, ~in.getRGB(x, y) & 0xffffff);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, format, bytes);
        return bytes.toByteArray();
    }
}
