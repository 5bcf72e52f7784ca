/*
 * Stand-in for the app's own HTTP API servers (the food API on the work link and the social API),
 * which can't be had here: a small working server on OkHttp's MockWebServer, which takes request
 * lines as lenient as the real servers do (the favourites list comes as raw JSON in the query,
 * which com.sun.net.httpserver refuses). It serves the data
 * in server-data.json and keeps accounts, favourites, likes and support messages while it runs.
 * The app reaches it through the JVM's proxy settings, so the URLs in the app stay as they are:
 * the API over HTTPS (a CONNECT tunnel, with a certificate for the API hosts that keytool makes
 * and the JVM is told to trust), and over plain HTTP only the images.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class ApiServer {

    private static final File KEY_STORE = new File("target/stand-in-server.p12");
    private static final String KEY_STORE_PASSWORD = "stand-in";

    private final JsonObject data;
    private final byte[] placeholder;
    private final Map<String, Integer> accounts = new HashMap<>();
    private final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();

    public ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server-data.json");
             InputStream image = ApiServer.class.getResourceAsStream("/placeholder.png")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            placeholder = new Buffer().readFrom(image).readByteArray();
        }
        for (JsonElement email : data.getAsJsonArray("accounts")) {
            accounts.put(email.getAsString(), accounts.size() + 1);
        }
        for (JsonElement message : data.getAsJsonArray("support")) {
            JsonObject seeded = copy(message.getAsJsonObject());
            seeded.addProperty("id", messages.size() + 1);
            seeded.addProperty("status", 1);
            seeded.addProperty("read", false);
            messages.add(seeded);
        }
    }

    /**
     * Listens on the loopback address, plain HTTP on the given port (0 takes a free one) and HTTPS
     * on a free one. Returns the plain port.
     */
    public int start(int port) throws IOException {
        http.setDispatcher(dispatcher(false));
        https.setDispatcher(dispatcher(true));
        // MockWebServer 3.3 can't record a TLS 1.3 request, so the tunnel speaks TLS 1.2.
        https.useHttps(tls().getSocketFactory(), true);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        http.start(InetAddress.getLoopbackAddress(), port);
        https.start(InetAddress.getLoopbackAddress(), 0);
        return http.getPort();
    }

    private Dispatcher dispatcher(boolean secure) {
        MockResponse tunnel = new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("CONNECT") ? tunnel : handle(request.getPath(), secure);
            }

            @Override
            public MockResponse peek() {
                return secure ? tunnel : super.peek();
            }
        };
    }

    /**
     * TLS 1.2 with the key store's certificate for the API hosts, which keytool makes once.
     */
    private static SSLContext tls() throws IOException {
        try {
            if (!KEY_STORE.exists() && new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=main.example", "-ext", "SAN=dns:main.example,dns:kitchen-site.example",
                    "-storetype", "PKCS12", "-keystore", KEY_STORE.getPath(), "-storepass", KEY_STORE_PASSWORD)
                    .inheritIO().start().waitFor() != 0) {
                throw new IOException("keytool could not make " + KEY_STORE);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                keys.load(in, KEY_STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, KEY_STORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLSv1.2");
            tls.init(keyManagers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        try {
            http.shutdown();
            https.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Answers one request target; through a proxy it is the whole URL, so the host is dropped.
     * Over plain HTTP only the images are served.
     */
    private MockResponse handle(String target, boolean secure) {
        if (target.startsWith("http://")) {
            target = target.substring(target.indexOf('/', "http://".length()));
        }
        int mark = target.indexOf('?');
        String path = mark < 0 ? target : target.substring(0, mark);
        if (path.startsWith("/api/images/")) {
            // Every image path gets the same placeholder PNG, whatever recipe or project it names,
            // whereas the real API serves each path's own picture.
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(placeholder));
        }
        if (!secure) {
            return new MockResponse().setResponseCode(403);
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(path, query(mark < 0 ? null : target.substring(mark + 1)));
        }
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8");
        if (answer == null) {
            response.setResponseCode(404);
            answer = new JsonObject();
            answer.addProperty("success", 0);
        }
        return response.setBody(answer.toString());
    }

    private JsonObject answer(String path, Map<String, String> query) {
        switch (path) {
            case "/api/an/category_recipe.php":
                return list("category_recipe", data.getAsJsonArray("category_recipe"));
            case "/api/an/ingredients.php":
                return list("ingredients", data.getAsJsonArray("ingredients"));
            case "/api/an/app_recipe_sync.php":
                return nextRecipe(Integer.parseInt(query.get("recipe_id")));
            case "/api/an/synchronization.php":
                return favorites(query);
            case "/api/an/like.php":
                return like(query);
            case "/api/an/support.php":
                return support(query);
            case "/api/auth.php":
                return login(query.get("name"));
            case "/api/settings.php": {
                JsonArray apps = new JsonArray();
                apps.add(data.get("settings"));
                return list("app_android", apps);
            }
            case "/api/dev.php":
                return developers(query);
            default:
                return null;
        }
    }

    private static JsonObject list(String key, JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        answer.add(key, items);
        return answer;
    }

    /**
     * The first recipe whose id is above the given one, with its links; none left gives empty
     * lists.
     */
    private JsonObject nextRecipe(int after) {
        JsonObject next = null;
        for (JsonElement element : data.getAsJsonArray("recipe")) {
            JsonObject recipe = element.getAsJsonObject();
            int id = recipe.get("id").getAsInt();
            if (id > after && (next == null || id < next.get("id").getAsInt())) {
                next = recipe;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        JsonArray recipes = new JsonArray();
        int id = -1;
        if (next != null) {
            id = next.get("id").getAsInt();
            JsonObject recipe = copy(next);
            recipe.addProperty("r_like", likeCount(id));
            recipes.add(recipe);
        }
        answer.add("recipe", recipes);
        for (String key : new String[]{"ingredients_to_recipe", "steps_to_recipe", "recipe_to_category"}) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : data.getAsJsonArray(key)) {
                if (row.getAsJsonObject().get("recipe_id").getAsInt() == id) {
                    rows.add(row);
                }
            }
            answer.add(key, rows);
        }
        return answer;
    }

    private JsonObject favorites(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        if ("update_favorites".equals(query.get("action"))) {
            // The list PostFavorite writes: f_status 1 adds the recipe to that account, 0 removes it.
            for (JsonElement element : new JsonParser().parse(query.get("favorites")).getAsJsonArray()) {
                JsonObject favorite = element.getAsJsonObject();
                Set<Integer> account = favoritesOf(favorite.get("a_id").getAsInt());
                int recipe = favorite.get("recipe_id").getAsInt();
                if (favorite.get("f_status").getAsInt() == 1) {
                    account.add(recipe);
                } else {
                    account.remove(recipe);
                }
            }
            answer.addProperty("success", true);
            return answer;
        }
        JsonArray list = new JsonArray();
        for (int recipe : favoritesOf(Integer.parseInt(query.get("a_id")))) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("recipe_id", recipe);
            list.add(favorite);
        }
        JsonObject favoritesAnswer = new JsonObject();
        favoritesAnswer.add("favorites", list);
        answer.addProperty("status", 1);
        answer.add("answer", favoritesAnswer);
        return answer;
    }

    private Set<Integer> favoritesOf(int account) {
        return favorites.computeIfAbsent(account, key -> new LinkedHashSet<>());
    }

    private JsonObject like(Map<String, String> query) {
        int account = Integer.parseInt(query.get("a_id"));
        int recipe = Integer.parseInt(query.get("recipe_id"));
        Set<Integer> liked = likes.computeIfAbsent(recipe, key -> new LinkedHashSet<>());
        if ("update".equals(query.get("action")) && !liked.remove(account)) {
            liked.add(account);
        }
        JsonObject like = new JsonObject();
        like.addProperty("vision", liked.contains(account) ? 1 : 0);
        like.addProperty("count", likeCount(recipe));
        JsonArray list = new JsonArray();
        list.add(like);
        JsonObject recipeLike = new JsonObject();
        recipeLike.add("recipe_like", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("answer", recipeLike);
        return answer;
    }

    private int likeCount(int recipe) {
        int count = likes.containsKey(recipe) ? likes.get(recipe).size() : 0;
        for (JsonElement element : data.getAsJsonArray("recipe")) {
            if (element.getAsJsonObject().get("id").getAsInt() == recipe) {
                count += element.getAsJsonObject().get("r_like").getAsInt();
            }
        }
        return count;
    }

    private JsonObject support(Map<String, String> query) {
        int account = Integer.parseInt(query.get("a_id"));
        JsonObject answer = new JsonObject();
        switch (query.get("action")) {
            case "send": {
                JsonObject message = new JsonObject();
                message.addProperty("id", messages.size() + 1);
                message.addProperty("a_id", account);
                message.addProperty("recall", query.get("recall"));
                message.addProperty("answer", "");
                message.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                message.addProperty("status", 0);
                message.addProperty("read", true);
                messages.add(message);
                answer.addProperty("status", 1);
                return answer;
            }
            case "get_list": {
                JsonArray list = new JsonArray();
                for (JsonObject message : messages) {
                    if (message.get("a_id").getAsInt() == account) {
                        message.addProperty("read", true);
                        list.add(message);
                    }
                }
                answer.addProperty("status", list.size() == 0 ? 0 : 1);
                if (list.size() > 0) {
                    JsonObject answerList = new JsonObject();
                    answerList.add("answer_list", list);
                    answer.add("answer", answerList);
                }
                return answer;
            }
            case "get_status": {
                boolean unread = false;
                for (JsonObject message : messages) {
                    unread |= message.get("a_id").getAsInt() == account && !message.get("read").getAsBoolean();
                }
                answer.addProperty("status", unread ? 1 : 0);
                if (unread) {
                    answer.addProperty("message", data.get("support_status").getAsString());
                }
                return answer;
            }
            default:
                return null;
        }
    }

    /**
     * The same id for the same email; a missing or empty email fails.
     */
    private JsonObject login(String email) {
        JsonObject answer = new JsonObject();
        if (email == null || email.isEmpty()) {
            answer.addProperty("success", 0);
            answer.addProperty("message", "no account name");
            return answer;
        }
        Integer id = accounts.get(email);
        if (id == null) {
            id = accounts.size() + 1;
            accounts.put(email, id);
        }
        JsonObject account = new JsonObject();
        account.addProperty("a_id", id);
        answer.addProperty("success", 1);
        answer.addProperty("message", "ok");
        answer.add("account", account);
        return answer;
    }

    private JsonObject developers(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        if ("get_status".equals(query.get("action"))) {
            answer.addProperty("status", data.get("developers_status").getAsString());
            return answer;
        }
        String name = "app_name_" + query.get("lang");
        JsonArray projects = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("projects")) {
            JsonObject source = element.getAsJsonObject();
            JsonObject project = new JsonObject();
            for (String key : new String[]{"app_android_images", "app_android_link", "color", "category"}) {
                project.add(key, source.get(key));
            }
            project.add(name, source.get(name));
            projects.add(project);
        }
        answer.add("projects", projects);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                }
            }
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    /**
     * Routes the JVM's HTTP and HTTPS traffic to this server, as a device's network would reach
     * the real hosts, and has the JVM trust its certificate.
     */
    public void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        System.setProperty("javax.net.ssl.trustStore", KEY_STORE.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEY_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
