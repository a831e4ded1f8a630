/*
 * Answers the app's REST v2 calls from in-memory maps. handle strips the /rest/v2/ prefix and
 * serves photo downloads and temp-account creation without a caller. Any other call first resolves
 * the caller's Account from the Authorization header, then routes on the method and the first path
 * segments to the kid and test handlers while holding that account's lock. Accounts are keyed
 * user: plus the email from SignIn, or temp: plus the issued token, and linking a temporary
 * account moves its kids into the user account and drops the temporary one. An unknown caller gets
 * 401, and an unmatched route or an unknown kid or test id gets 404.
 */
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
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the IndigoKids backend (REST v2), not the real service: it keeps each caller's data in
 * memory and answers from that state, the request and its content file. Callers are Auth0 users
 * ({@code Authorization: Bearer <token from SignIn>}) and temporary accounts (the raw token that
 * {@code GET temp-account/} issued). Billing stays unpaid: nothing here activates a subscription, only a
 * test's own call to {@link #setSubscription}.
 * <p>
 * Catalogue rule: a paid or trial account has every base skill of the content file available; an unpaid
 * account has only the first two, never all of them. An activity group is available when the catalogue rule
 * makes the base skill of each of its activities available.
 * <p>
 * Test rule: a test asks the first question of each base skill. An answer scores 100 for yes, 50 for
 * sometimes and 0 for no (the app's own answer strings). A skill answered "sometimes" gets its follow-up
 * question, once: while any follow-up is open the answers come back unfinished. Then the test finishes: each
 * skill's result is the mean score of its answers against the content file's target, the conclusion names the
 * skills below target, the next control date is 30 days on, and the state and the history are written. A
 * test started while a control test is requested is a control test.
 */
public final class Backend implements HttpHandler {
    private static final Gson GSON = new Gson();

    static final class Kid {
        final JsonObject child;
        final JsonObject state = new JsonObject();
        final Set<String> favorites = new HashSet<>();
        final Set<String> viewed = new HashSet<>();
        final JsonArray history = new JsonArray();
        final Map<String, Integer> groupIds = new HashMap<>();

        Kid(JsonObject child) {
            this.child = child;
            state.addProperty("testRequested", true);
        }
    }

    static final class Session {
        final String id = UUID.randomUUID().toString();
        final Kid kid;
        final boolean control;
        final Map<Integer, String[]> questions = new LinkedHashMap<>();
        final Map<Integer, String> answers = new HashMap<>();
        String conclusion;
        String nextControlDate;

        Session(Kid kid, boolean control) {
            this.kid = kid;
            this.control = control;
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
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger historyIds = new AtomicInteger();
    private final AtomicInteger groupIds = new AtomicInteger();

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
                if (path[0].equals("test") && path.length > 1) return test(exchange, method, path, account);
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
                JsonObject available = new JsonObject();
                available.add("baseSkillIds", GSON.toJsonTree(availableSkills(account)));
                return available;
            }
            case "GET activities all":
                return groups(kid, availableSkills(account));
            case "POST activities favorite":
                kid.favorites.add(GSON.fromJson(StandIns.body(exchange), JsonObject.class).get("id").getAsString());
                return status();
            case "DELETE activities favorite":
                kid.favorites.remove(path[4]);
                return status();
            case "POST activities viewed":
                kid.viewed.add(GSON.fromJson(StandIns.body(exchange), JsonObject.class).get("id").getAsString());
                return status();
            case "POST test": {
                JsonElement current = kid.state.get("currentTestId");
                Session session = current == null || current.isJsonNull() ? null : sessions.get(current.getAsString());
                if (session == null) {
                    session = new Session(kid, kid.state.get("testRequested").getAsBoolean());
                    int number = 0;
                    for (JsonElement skill : content.getAsJsonArray("baseSkills")) {
                        JsonArray asked = skill.getAsJsonObject().getAsJsonArray("questions");
                        session.questions.put(++number, new String[]{skill.getAsJsonObject().get("id").getAsString(), asked.get(0).getAsString(), asked.get(1).getAsString()});
                    }
                    sessions.put(session.id, session);
                    kid.state.addProperty("currentTestId", session.id);
                }
                JsonObject started = new JsonObject();
                started.addProperty("testId", session.id);
                started.addProperty("isControl", session.control);
                return started;
            }
            case "GET history":
                return kid.history;
            default:
                if (route.startsWith("GET history ")) return skillHistory(kid, path[3]);
                return null;
        }
    }

    private Object test(HttpExchange exchange, String method, String[] path, Account account) throws IOException {
        Session session = sessions.get(path[1]);
        if (session == null || !account.kids.containsValue(session.kid)) return null;
        if (method.equals("GET") && path.length == 3 && path[2].equals("conclusion")) {
            if (session.conclusion == null) return null;
            JsonObject conclusion = new JsonObject();
            conclusion.addProperty("testId", session.id);
            conclusion.addProperty("conclusion", session.conclusion);
            conclusion.addProperty("nextControlDate", session.nextControlDate);
            return conclusion;
        }
        if (method.equals("GET")) {
            JsonArray questions = new JsonArray();
            session.questions.forEach((id, question) -> {
                if (session.answers.containsKey(id)) return;
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("text", question[1]);
                questions.add(item);
            });
            return questions;
        }
        JsonObject answers = GSON.fromJson(StandIns.body(exchange), JsonObject.class);
        JsonObject scores = content.getAsJsonObject("answers");
        for (String id : answers.keySet()) {
            String answer = answers.get(id).getAsString();
            if (session.questions.containsKey(Integer.valueOf(id)) && scores.has(answer)) session.answers.put(Integer.valueOf(id), answer);
        }
        boolean more = false;
        for (Map.Entry<Integer, String[]> question : new ArrayList<>(session.questions.entrySet())) {
            String[] asked = question.getValue();
            if (asked[2] != null && "sometimes".equals(session.answers.get(question.getKey()))) {
                session.questions.put(session.questions.size() + 1, new String[]{asked[0], asked[2], null});
                asked[2] = null;
                more = true;
            }
        }
        more |= session.answers.size() < session.questions.size();
        JsonObject response = new JsonObject();
        response.addProperty("finished", !more);
        if (!more && session.conclusion == null) finish(session, scores);
        response.addProperty("conclusion", session.conclusion);
        response.addProperty("nextControlDate", session.nextControlDate);
        return response;
    }

    private void finish(Session session, JsonObject scores) {
        Kid kid = session.kid;
        Date now = new Date();
        JsonArray results = new JsonArray();
        List<String> toPractise = new ArrayList<>();
        JsonArray previous = kid.history.size() == 0 ? null : kid.history.get(kid.history.size() - 1).getAsJsonObject().getAsJsonArray("results");
        for (JsonElement element : content.getAsJsonArray("baseSkills")) {
            JsonObject skill = element.getAsJsonObject();
            int sum = 0;
            int count = 0;
            for (Map.Entry<Integer, String[]> question : session.questions.entrySet()) {
                if (question.getValue()[0].equals(skill.get("id").getAsString())) {
                    sum += scores.get(session.answers.get(question.getKey())).getAsInt();
                    count++;
                }
            }
            JsonObject result = new JsonObject();
            result.add("id", skill.get("id"));
            result.add("caption", skill.get("title"));
            result.addProperty("result", sum / count);
            result.add("target", skill.get("target"));
            result.addProperty("historyResult", previous == null ? 0 : previous.get(results.size()).getAsJsonObject().get("result").getAsInt());
            results.add(result);
            if (sum / count < skill.get("target").getAsInt()) toPractise.add(skill.get("title").getAsString());
        }
        session.nextControlDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH)
                .format(new Date(now.getTime() + 30L * 86_400_000));
        session.conclusion = toPractise.isEmpty()
                ? "Every skill is on target. Keep playing the <activities:exercises> you like."
                : "To practise: " + String.join(", ", toPractise) + ". Your plan of <activities:exercises> is ready.";
        JsonObject entry = new JsonObject();
        entry.addProperty("id", historyIds.incrementAndGet());
        entry.addProperty("testDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(now));
        entry.addProperty("testId", session.id);
        entry.addProperty("isControl", session.control);
        entry.add("age", age(kid.child.get("dateOfBirth").getAsString(), now));
        entry.add("results", results);
        kid.history.add(entry);
        kid.state.addProperty("testRequested", false);
        kid.state.add("currentTestId", null);
        if (session.control) kid.state.addProperty("lastControlDate", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format(now));
        kid.state.addProperty("nextControlDate", session.nextControlDate);
    }

    private static JsonObject skillHistory(Kid kid, String skillId) {
        JsonArray series = new JsonArray();
        for (JsonElement element : kid.history) {
            JsonObject entry = element.getAsJsonObject();
            for (JsonElement result : entry.getAsJsonArray("results")) {
                if (!result.getAsJsonObject().get("id").getAsString().equals(skillId)) continue;
                JsonObject point = new JsonObject();
                point.add("testDate", entry.get("testDate"));
                point.add("isControl", entry.get("isControl"));
                point.add("age", entry.get("age"));
                point.add("points", result.getAsJsonObject().get("result"));
                point.add("target", result.getAsJsonObject().get("target"));
                series.add(point);
            }
        }
        JsonObject skillHistory = new JsonObject();
        skillHistory.addProperty("id", Math.abs((kid.child.get("id").getAsString() + skillId).hashCode()));
        skillHistory.add("history", series);
        return skillHistory;
    }

    private static JsonObject age(String dateOfBirth, Date now) {
        LocalDate born = LocalDate.parse(dateOfBirth);
        Period period = Period.between(born, now.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        JsonObject age = new JsonObject();
        age.addProperty("years", period.getYears());
        age.addProperty("months", period.getMonths());
        age.addProperty("days", period.getDays());
        return age;
    }

    /** The ids of the base skills that the catalogue rule makes available to this account. */
    private List<String> availableSkills(Account account) {
        List<String> skills = new ArrayList<>();
        JsonArray all = content.getAsJsonArray("baseSkills");
        for (int i = 0; i < (account.active ? all.size() : 2); i++) skills.add(all.get(i).getAsJsonObject().get("id").getAsString());
        return skills;
    }

    /**
     * The content file's activity groups, with this kid's favourite and viewed flags and the group rule's availability.
     * A group's id is this kid's own, numbered in content order, as the app stores the groups of all children keyed
     * by id alone and lists them in id order.
     */
    private JsonArray groups(Kid kid, List<String> availableSkills) {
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
            group.addProperty("id", kid.groupIds.computeIfAbsent(group.get("groupId").getAsString(), key -> groupIds.incrementAndGet()));
            JsonArray activities = new JsonArray();
            boolean available = true;
            for (JsonElement id : group.getAsJsonArray("activities")) {
                JsonObject activity = content.getAsJsonObject("activities").getAsJsonObject(id.getAsString()).deepCopy();
                available &= availableSkills.contains(activity.get("baseSkill").getAsString());
                activity.addProperty("id", id.getAsString());
                activity.add("baseSkill", skills.get(activity.get("baseSkill").getAsString()));
                activity.addProperty("favorite", kid.favorites.contains(id.getAsString()));
                activity.addProperty("viewed", kid.viewed.contains(id.getAsString()));
                activities.add(activity);
            }
            group.add("activities", activities);
            group.addProperty("isAvailable", available);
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
