package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the IndigoKids backend (REST v2), not the real service: it keeps each caller's data in
 * memory and answers from that state, the request and its content file. Callers are Auth0 users
 * ({@code Authorization: Bearer <token from SignIn>}) and temporary accounts (the raw token that
 * {@code GET temp-account/} issued). Billing stays unpaid: nothing here activates a subscription, only a
 * test's own call to {@link #setSubscription}.
 * <p>
 * Catalogue rule: a paid or trial account has every base skill of the content file available; an unpaid
 * account has only the first two, never all of them.
 */
public final class Backend implements HttpHandler {
    private static final Gson GSON = new Gson();

    static final class Kid {
        final JsonObject child;
        final JsonObject state = new JsonObject();
        final Set<String> favorites = new HashSet<>();
        final Set<String> viewed = new HashSet<>();

        Kid(JsonObject child) {
            this.child = child;
            state.addProperty("testRequested", true);
        }
    }

    static final class Account {
        final Map<String, Kid> kids = new LinkedHashMap<>();
        final Set<String> firebaseTokens = new HashSet<>();
        boolean notifications = true;
        boolean active;
        boolean trial;
    }

    private final SignIn signIn;
    private final JsonObject content;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();

    Backend(SignIn signIn) throws IOException {
        this.signIn = signIn;
        try (InputStreamReader in = new InputStreamReader(
                Backend.class.getResourceAsStream("content.json"), StandardCharsets.UTF_8)) {
            content = GSON.fromJson(in, JsonObject.class);
        }
    }

    /** A test's own call: the account of this email or temporary token is paid, or in trial. */
    public void setSubscription(String emailOrTempToken, boolean active, boolean trial) {
        Account account = accounts.containsKey("temp:" + emailOrTempToken)
                ? accounts.get("temp:" + emailOrTempToken)
                : accounts.computeIfAbsent("user:" + emailOrTempToken, key -> new Account());
        account.active = active;
        account.trial = trial;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/rest/v2/".length()).split("/");
        String method = exchange.getRequestMethod();
        if (method.equals("GET") && path[0].equals("photos") && photos.containsKey(path[1])) {
            byte[] photo = photos.get(path[1]);
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, photo.length);
            exchange.getResponseBody().write(photo);
            exchange.close();
            return;
        }
        if (method.equals("GET") && path[0].equals("temp-account")) {
            String token = UUID.randomUUID().toString();
            accounts.put("temp:" + token, new Account());
            JsonObject response = new JsonObject();
            response.addProperty("token", token);
            reply(exchange, response);
            return;
        }
        Account account = caller(exchange);
        if (account == null) {
            StandIns.send(exchange, 401, "application/json", "{\"error\":\"unauthorized\"}");
            return;
        }
        Object response;
        synchronized (account) {
            response = route(exchange, method, path, account);
        }
        if (response == null) StandIns.send(exchange, 404, "application/json", "{\"error\":\"not found\"}");
        else reply(exchange, response);
    }

    private Object route(HttpExchange exchange, String method, String[] path, Account account) throws IOException {
        String route = method + " " + path[0] + (path.length > 1 ? " " + path[1] : "");
        switch (route) {
            case "POST temp-account": {
                String token = GSON.fromJson(StandIns.body(exchange), JsonObject.class).get("auth0Token").getAsString();
                String email = signIn.emailOf(token.replaceFirst("^Bearer ", ""));
                if (email == null) return null;
                Account user = accounts.computeIfAbsent("user:" + email, key -> new Account());
                user.kids.putAll(account.kids);
                accounts.values().remove(account);
                return status();
            }
            case "GET subscriptions":
            case "POST subscriptions": {
                JsonObject status = new JsonObject();
                status.addProperty("active", account.active);
                status.addProperty("expiration", account.active ? "2099-12-31T00:00:00" : null);
                status.addProperty("isTrial", account.trial);
                status.addProperty("isStoreTrialAvailable", false);
                return status;
            }
            case "GET settings":
                return settings(account);
            case "POST settings":
                account.notifications = GSON.fromJson(StandIns.body(exchange), JsonObject.class).get("notifications").getAsBoolean();
                return settings(account);
            case "POST firebase":
                account.firebaseTokens.add(GSON.fromJson(StandIns.body(exchange), JsonObject.class).get("firebaseToken").getAsString());
                return status();
            case "GET content text":
                return content.get("text");
            case "GET plans Google":
                return content.get("plans");
            case "GET kids": {
                JsonArray kids = new JsonArray();
                account.kids.values().forEach(kid -> kids.add(kid.child));
                return kids;
            }
            case "POST kids": {
                JsonObject child = GSON.fromJson(StandIns.body(exchange), JsonObject.class);
                child.addProperty("id", UUID.randomUUID().toString());
                child.add("photoUrl", null);
                account.kids.put(child.get("id").getAsString(), new Kid(child));
                return child;
            }
            default:
                if (path[0].equals("kids") && path.length > 1) return kid(exchange, method, path, account);
                if (method.equals("DELETE") && path[0].equals("firebase") && path.length == 2) {
                    account.firebaseTokens.remove(path[1]);
                    return status();
                }
                return null;
        }
    }

    private Object kid(HttpExchange exchange, String method, String[] path, Account account) throws IOException {
        Kid kid = account.kids.get(path[1]);
        if (kid == null) return null;
        String route = method + (path.length > 2 ? " " + path[2] : "") + (path.length > 3 ? " " + path[3] : "");
        switch (route) {
            case "GET":
                return kid.child;
            case "PUT": {
                JsonObject changed = GSON.fromJson(StandIns.body(exchange), JsonObject.class);
                for (String field : new String[]{"name", "gender"}) kid.child.add(field, changed.get(field));
                return kid.child;
            }
            case "DELETE":
                account.kids.remove(path[1]);
                return status();
            case "POST photo form": {
                String name = UUID.randomUUID() + ".jpg";
                photos.put(name, Multipart.part(exchange, "photo"));
                kid.child.addProperty("photoUrl", "https://localhost:" + exchange.getLocalAddress().getPort() + "/rest/v2/photos/" + name);
                return kid.child;
            }
            case "GET state":
                return kid.state;
            case "GET milestones": {
                JsonObject milestones = new JsonObject();
                for (JsonElement skill : content.getAsJsonArray("baseSkills")) {
                    JsonObject milestone = skill.getAsJsonObject().deepCopy();
                    milestones.add(milestone.remove("id").getAsString(), milestone);
                }
                return milestones;
            }
            case "GET activities available": {
                JsonArray skills = new JsonArray();
                JsonArray all = content.getAsJsonArray("baseSkills");
                for (int i = 0; i < (account.active ? all.size() : 2); i++) skills.add(all.get(i).getAsJsonObject().get("id"));
                JsonObject available = new JsonObject();
                available.add("baseSkillIds", skills);
                return available;
            }
            case "GET activities all":
                return groups(kid);
            default:
                return null;
        }
    }

    /** The content file's activity groups, with this kid's favourite and viewed flags. */
    private JsonArray groups(Kid kid) {
        Map<String, JsonObject> skills = new HashMap<>();
        for (JsonElement skill : content.getAsJsonArray("baseSkills")) {
            JsonObject baseSkill = new JsonObject();
            baseSkill.add("id", skill.getAsJsonObject().get("id"));
            baseSkill.add("title", skill.getAsJsonObject().get("title"));
            skills.put(baseSkill.get("id").getAsString(), baseSkill);
        }
        JsonArray groups = new JsonArray();
        for (JsonElement element : content.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            JsonArray activities = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("activities")) {
                JsonObject activity = content.getAsJsonObject("activities").getAsJsonObject(id.getAsString()).deepCopy();
                activity.addProperty("id", id.getAsString());
                activity.add("baseSkill", skills.get(activity.get("baseSkill").getAsString()));
                activity.addProperty("favorite", kid.favorites.contains(id.getAsString()));
                activity.addProperty("viewed", kid.viewed.contains(id.getAsString()));
                activities.add(activity);
            }
            group.add("activities", activities);
            group.addProperty("isAvailable", true);
            groups.add(group);
        }
        return groups;
    }

    private Account caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        if (header.startsWith("Bearer ")) {
            String email = signIn.emailOf(header.substring("Bearer ".length()));
            return email == null ? null : accounts.computeIfAbsent("user:" + email, key -> new Account());
        }
        return accounts.get("temp:" + header);
    }

    private static JsonObject settings(Account account) {
        JsonObject settings = new JsonObject();
        settings.addProperty("notifications", account.notifications);
        return settings;
    }

    private static JsonObject status() {
        JsonObject status = new JsonObject();
        status.addProperty("status", true);
        return status;
    }

    private static void reply(HttpExchange exchange, Object response) throws IOException {
        StandIns.send(exchange, 200, "application/json", GSON.toJson(response));
    }
}
