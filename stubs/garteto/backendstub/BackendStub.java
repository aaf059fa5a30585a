// Stand-in for the app's back-end server: a MockWebServer on loopback serving backend.json.
package garteto.backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import garteto.di.ServiceLocator;
import garteto.network.ApiClient;

/**
 * The back end, started with {@link #start()} (loopback, free port; it also sets the base-URL
 * setting {@code garteto.api.baseUrl} and registers a fresh ApiClient). Data: backend.json beside
 * this class. All bodies are JSON. The viewer is the X-Viewer-Id header, else "viewer_id".
 *
 * <pre>
 * GET    /challenges?state=S                      {"items":[Challenge]}  (state filter optional)
 * GET    /challenges/{id}                         Challenge, 404 if unknown
 * GET    /challenges/{id or name}/participants?next=&limit=   {"items":[ViewerUser],"next":T|null}
 * GET    /users/{id}                              ViewerUser
 * GET    /users?username=NAME                     ViewerUser, 404 if unknown
 * GET    /users/{id}/followers?next=&limit=       {"items":[ViewerUser],"next":T|null}
 * GET    /users/{id}/following?next=&limit=       same; limit defaults to 20
 * POST   /users/{id}/follow                       {"status":"success","following":true,"followersCount":N}
 * POST   /users/{id}/unfollow (or DELETE /users/{id}/follow)   same with following false
 * GET    /shop/items?category=C&free=true|false&q=TEXT&limit=N   {"items":[ShopItem]}
 * POST   /reports/{key}  form or JSON body with "item_id" (and "reason", "item_type")
 *                                                 {"status":"success","id":"N"}, 400 without item_id
 * POST   /reports        same, the body also needs "reason"; each report is kept as
 *                         {"key":..., fields...} (see reports())
 * </pre>
 * Users carry "following" (the viewer follows them), "followersCount", "followingCount".
 * Challenges carry "owner" and "photos" (ImageItem with "user") as objects.
 * A "next" token is opaque: pass it back as it came; a bad one gives 400.
 */
public final class BackendStub extends Dispatcher {
    public static final int DEFAULT_PAGE = 20;

    private static BackendStub running;

    private final Gson gson = new Gson();
    private final long defaultViewer;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<Long, JsonObject> images = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> follows = new LinkedHashMap<>();
    private final List<JsonObject> challenges = new ArrayList<>();
    private final List<JsonObject> shopItems = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    public MockWebServer server;
    private String baseUrl;

    public BackendStub(JsonObject data) {
        defaultViewer = data.get("viewer_id").getAsLong();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("id").getAsLong(), user.getAsJsonObject());
            follows.put(user.getAsJsonObject().get("id").getAsLong(), new LinkedHashSet<>());
        }
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("follows").entrySet()) {
            Set<Long> targets = follows.get(Long.parseLong(entry.getKey()));
            for (JsonElement target : entry.getValue().getAsJsonArray()) {
                targets.add(target.getAsLong());
            }
        }
        for (JsonElement image : data.getAsJsonArray("images")) {
            images.put(image.getAsJsonObject().get("id").getAsLong(), image.getAsJsonObject());
        }
        for (JsonElement challenge : data.getAsJsonArray("challenges")) {
            challenges.add(challenge.getAsJsonObject());
        }
        for (JsonElement item : data.getAsJsonArray("shop_items")) {
            shopItems.add(item.getAsJsonObject());
        }
    }

    /** Loads backend.json, listens on loopback and points the app's base-URL setting at it. */
    public static synchronized BackendStub start() {
        if (running != null) {
            return running;
        }
        try (InputStream in = BackendStub.class.getResourceAsStream("backend.json")) {
            if (in == null) {
                throw new IllegalStateException("backend.json missing beside BackendStub");
            }
            BackendStub stub = new BackendStub(
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            MockWebServer server = new MockWebServer();
            server.setDispatcher(stub);
            server.start(InetAddress.getLoopbackAddress(), 0);
            stub.server = server;
            String url = server.url("/").toString();
            stub.baseUrl = url;
            System.setProperty(ApiClient.BASE_URL_PROPERTY, url);
            ServiceLocator.register(ApiClient.class, new ApiClient(url));
            running = stub;
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static synchronized void stop() {
        if (running == null) {
            return;
        }
        try {
            running.server.shutdown();
        } catch (IOException ignored) {
            // Already closed.
        }
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        running = null;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized boolean isFollowing(long follower, long target) {
        Set<Long> targets = follows.get(follower);
        return targets != null && targets.contains(target);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if (url == null) {
            return error(400, "no url");
        }
        List<String> path = new ArrayList<>(url.pathSegments());
        path.removeIf(String::isEmpty);
        String method = request.getMethod() == null ? "GET" : request.getMethod().toUpperCase(Locale.ROOT);
        long viewer = viewer(request);
        try {
            if (path.size() == 1 && path.get(0).equals("challenges") && method.equals("GET")) {
                return listChallenges(url.queryParameter("state"), viewer);
            }
            if (path.size() == 2 && path.get(0).equals("challenges") && method.equals("GET")) {
                JsonObject challenge = findChallenge(path.get(1));
                return challenge == null ? error(404, "no such challenge") : ok(challengeJson(challenge, viewer));
            }
            if (path.size() == 3 && path.get(0).equals("challenges") && path.get(2).equals("participants")) {
                JsonObject challenge = findChallenge(path.get(1));
                if (challenge == null) {
                    return error(404, "no such challenge");
                }
                return page(ids(challenge.getAsJsonArray("participants")), url, viewer);
            }
            if (path.size() == 1 && path.get(0).equals("users") && method.equals("GET")) {
                return userByName(url.queryParameter("username"), viewer);
            }
            if (path.size() >= 2 && path.get(0).equals("users")) {
                long id = Long.parseLong(path.get(1));
                if (!users.containsKey(id)) {
                    return error(404, "no such user");
                }
                if (path.size() == 2) {
                    return method.equals("GET") ? ok(userJson(id, viewer)) : error(405, "only GET here");
                }
                String action = path.get(2);
                if (action.equals("followers") && method.equals("GET")) {
                    return page(followersOf(id), url, viewer);
                }
                if (action.equals("following") && method.equals("GET")) {
                    return page(new ArrayList<>(follows.get(id)), url, viewer);
                }
                if (action.equals("follow") && method.equals("POST")) {
                    return setFollow(viewer, id, true);
                }
                if ((action.equals("unfollow") && method.equals("POST"))
                        || (action.equals("follow") && method.equals("DELETE"))) {
                    return setFollow(viewer, id, false);
                }
            }
            if (path.size() == 2 && path.get(0).equals("shop") && path.get(1).equals("items") && method.equals("GET")) {
                return shopItems(url);
            }
            if (!path.isEmpty() && path.size() <= 2 && path.get(0).equals("reports") && method.equals("POST")) {
                return report(path.size() == 2 ? path.get(1) : null, request.getBody().readUtf8(),
                        request.getHeader("Content-Type"));
            }
        } catch (NumberFormatException e) {
            return error(400, "bad number: " + e.getMessage());
        }
        return error(404, "no route for " + method + " " + url.encodedPath());
    }

    private MockResponse userByName(String username, long viewer) {
        for (Map.Entry<Long, JsonObject> user : users.entrySet()) {
            if (user.getValue().get("username").getAsString().equals(username)) {
                return ok(userJson(user.getKey(), viewer));
            }
        }
        return error(404, "no such user");
    }

    private long viewer(RecordedRequest request) {
        String header = request.getHeader(ApiClient.VIEWER_HEADER);
        if (header != null) {
            try {
                return Long.parseLong(header);
            } catch (NumberFormatException ignored) {
                // A malformed header counts as no header.
            }
        }
        return defaultViewer;
    }

    private MockResponse listChallenges(String state, long viewer) {
        JsonArray items = new JsonArray();
        for (JsonObject challenge : challenges) {
            if (state == null || state.isEmpty() || state.equals(challenge.get("state").getAsString())) {
                items.add(challengeJson(challenge, viewer));
            }
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return ok(body);
    }

    private JsonObject findChallenge(String id) {
        for (JsonObject challenge : challenges) {
            // Lists of participants are also asked for by the challenge's name.
            if (challenge.get("id").getAsString().equals(id) || id.equals(challenge.get("name").getAsString())) {
                return challenge;
            }
        }
        return null;
    }

    private JsonObject challengeJson(JsonObject challenge, long viewer) {
        JsonObject out = challenge.deepCopy();
        out.remove("participants");
        out.add("owner", userJson(challenge.get("owner").getAsLong(), viewer));
        JsonArray photos = new JsonArray();
        for (JsonElement id : challenge.getAsJsonArray("photos")) {
            JsonObject image = images.get(id.getAsLong()).deepCopy();
            image.add("user", userJson(image.get("user").getAsLong(), viewer));
            photos.add(image);
        }
        out.add("photos", photos);
        return out;
    }

    private JsonObject userJson(long id, long viewer) {
        JsonObject out = users.get(id).deepCopy();
        out.addProperty("following", isFollowing(viewer, id));
        out.addProperty("followersCount", followersOf(id).size());
        out.addProperty("followingCount", follows.get(id).size());
        return out;
    }

    private List<Long> followersOf(long id) {
        List<Long> followers = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> entry : follows.entrySet()) {
            if (entry.getValue().contains(id)) {
                followers.add(entry.getKey());
            }
        }
        return followers;
    }

    private static List<Long> ids(JsonArray array) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement id : array) {
            ids.add(id.getAsLong());
        }
        return ids;
    }

    /** One page of users from the offset in "next"; "next" in the answer is null on the last page. */
    private MockResponse page(List<Long> ids, HttpUrl url, long viewer) {
        int offset = 0;
        String next = url.queryParameter("next");
        if (next != null && !next.isEmpty()) {
            if (!next.startsWith("n") || next.length() < 2) {
                return error(400, "bad next token");
            }
            offset = Integer.parseInt(next.substring(1), 36);
            if (offset < 0 || offset > ids.size()) {
                return error(400, "bad next token");
            }
        }
        String limitParam = url.queryParameter("limit");
        int limit = limitParam == null ? DEFAULT_PAGE : Math.max(1, Integer.parseInt(limitParam));
        int end = Math.min(ids.size(), offset + limit);
        JsonArray items = new JsonArray();
        for (long id : ids.subList(offset, end)) {
            items.add(userJson(id, viewer));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.addProperty("next", end < ids.size() ? "n" + Integer.toString(end, 36) : null);
        return ok(body);
    }

    private MockResponse setFollow(long viewer, long target, boolean follow) {
        if (viewer == target) {
            return error(400, "cannot follow yourself");
        }
        Set<Long> targets = follows.computeIfAbsent(viewer, key -> new LinkedHashSet<>());
        if (follow) {
            targets.add(target);
        } else {
            targets.remove(target);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("following", follow);
        body.addProperty("followersCount", followersOf(target).size());
        return ok(body);
    }

    private MockResponse shopItems(HttpUrl url) {
        String category = url.queryParameter("category");
        String free = url.queryParameter("free");
        String query = url.queryParameter("q");
        String limitParam = url.queryParameter("limit");
        int limit = limitParam == null ? Integer.MAX_VALUE : Math.max(0, Integer.parseInt(limitParam));
        JsonArray items = new JsonArray();
        for (JsonObject item : shopItems) {
            if (items.size() >= limit) {
                break;
            }
            if (category != null && !category.equals(item.get("category").getAsString())) {
                continue;
            }
            if (free != null && Boolean.parseBoolean(free) != item.get("free").getAsBoolean()) {
                continue;
            }
            if (query != null && !item.get("name").getAsString().toLowerCase(Locale.ROOT)
                    .contains(query.toLowerCase(Locale.ROOT))) {
                continue;
            }
            items.add(item.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return ok(body);
    }

    private MockResponse report(String key, String body, String contentType) {
        JsonObject report = new JsonObject();
        if (key != null) {
            report.addProperty("key", key);
        }
        try {
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                HttpUrl form = HttpUrl.get("http://form/?" + body);
                for (String name : form.queryParameterNames()) {
                    report.addProperty(name, form.queryParameter(name));
                }
            } else {
                for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    report.add(field.getKey(), field.getValue());
                }
            }
        } catch (RuntimeException e) {
            return error(400, "report body is neither a form nor a JSON object");
        }
        if (!report.has("item_id") || (key == null && !report.has("reason"))) {
            return error(400, "report needs item_id and a reason");
        }
        reports.add(report);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("id", String.valueOf(reports.size()));
        return ok(answer);
    }

    private MockResponse ok(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private MockResponse error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "error");
        body.addProperty("message", message);
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }
}
