// The app's API server, a small working replacement for the one the app was written against (not available).
// Loopback HTTP: every request the JVM's proxy setting sends here, whatever host and path its URL names, is
// answered by its c= command, with the app's transport both ways (JSON, gzip, DES, Base64). It also stands in
// for OSS (PUT and GET of objects) and serves the images it stores. Run alone:
//   mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer [-Dstubserver.port=8080]
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class StubServer {
    static final String KEY = "CHANGEME";

    /** One API command: reads the request, answers with the fields to add to a success reply. */
    public interface Command {
        void run(JsonObject request, JsonObject reply, Store store);
    }

    /** A refused request: its errorCode and errorMsg go back to the app. */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static StubServer instance;

    private final Map<String, Command> commands = new HashMap<>();
    private final Store store = new Store();
    private HttpServer server;

    public StubServer() {
        IndexCommands.register(commands);
        AccountCommands.register(commands);
        HomeCommands.register(commands);
        DeliverCommands.register(commands);
        MineCommands.register(commands);
    }

    /** The server of this JVM, started on the port of the proxy setting at first use. */
    public static synchronized StubServer get() {
        if (instance == null) {
            instance = new StubServer();
            instance.start(Integer.getInteger("http.proxyPort", 0));
        }
        return instance;
    }

    public Store store() {
        return store;
    }

    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: port " + port, e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        URI uri = exchange.getRequestURI();
        String command = query(uri.getRawQuery(), "c");
        byte[] answer;
        int status = 200;
        String contentType = "text/plain; charset=utf-8";
        if (command != null) {
            answer = encode(answer(command, decode(body)));
        } else {
            String key = uri.getPath().replaceFirst("^/+", "");
            if ("PUT".equals(exchange.getRequestMethod())) {
                store.putObject(key, body);
                // The ETag sent back here is the hex of Arrays.hashCode of the body, unlike OSS,
                // whose ETag for a simple PUT is the MD5 of the object's bytes.
                exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                answer = new byte[0];
            } else {
                answer = store.getObject(key);
                if (answer == null) {
                    // A missing key gets a 404 with an empty body here, unlike OSS, which sends an
                    // XML error body with the code NoSuchKey.
                    status = 404;
                    answer = new byte[0];
                } else {
                    // The content type is chosen only by the key's ".png" suffix, anything else
                    // being called JPEG, unlike OSS, which returns the Content-Type stored with
                    // the object at upload.
                    contentType = key.endsWith(".png") ? "image/png" : "image/jpeg";
                }
            }
        }
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    /** The reply to one command, as JSON text. */
    String answer(String command, String requestJson) {
        JsonObject reply = new JsonObject();
        try {
            Command handler = commands.get(command);
            if (handler == null) {
                throw new ApiError("99999", "未知的接口 c=" + command);
            }
            JsonObject request = JsonParser.parseString(requestJson).getAsJsonObject();
            synchronized (store) {
                handler.run(request, reply, store);
            }
            reply.addProperty("errorCode", "00000");
            reply.addProperty("errorMsg", "成功");
        } catch (ApiError e) {
            reply = new JsonObject();
            reply.addProperty("errorCode", e.code);
            reply.addProperty("errorMsg", e.getMessage());
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("errorCode", "99998");
            reply.addProperty("errorMsg", "请求有误");
        }
        return reply.toString();
    }

    private static String query(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    // Base64 text -> DES -> gunzip -> JSON
    static String decode(byte[] body) {
        try {
            byte[] des = Base64.getMimeDecoder().decode(body);
            byte[] zipped = cipher(Cipher.DECRYPT_MODE).doFinal(des);
            return new String(readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(zipped))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    // JSON -> gzip -> DES -> Base64 text
    static byte[] encode(String json) {
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(zipped);
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
            gzip.close();
            byte[] des = cipher(Cipher.ENCRYPT_MODE).doFinal(zipped.toByteArray());
            return Base64.getEncoder().encode(des);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public static void main(String[] args) {
        int port = new StubServer().start(Integer.getInteger("stubserver.port", 8080));
        System.out.println("Stub server listening on http://127.0.0.1:" + port
                + " (point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }
}
