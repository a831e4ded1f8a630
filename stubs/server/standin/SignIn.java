/*
 * Answers the Auth0 authentication paths that the app's SDK calls: handle routes each request to a
 * method that reads the JSON body or query and writes JSON back. Users, access tokens, refresh
 * tokens and one-time authorization codes live in four concurrent maps that share User objects, so
 * a token or code leads back to its user. authorize must run before its authorization_code grant.
 * verify needs the email to have signed up first, or it throws.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Auth0 sign-in service, not a rebuild of it: it serves what the Auth0 Android SDK asks
 * for the app's calls. Accounts are emails with passwords; a sign-up's email stays unverified until
 * {@link #verify(String)}, which stands for the link in the mail Auth0 would send. Social connections
 * sign in one user per connection. Tokens are opaque; ID tokens are RS256 JWTs checked against
 * {@code /.well-known/jwks.json}.
 */
public final class SignIn implements HttpHandler {
    private static final Gson GSON = new Gson();
    private static final String KEY_ID = "standin";

    private static final class User {
        final String email;
        final String password;
        final String sub = "auth0|" + UUID.randomUUID();
        boolean verified;

        User(String email, String password, boolean verified) {
            this.email = email;
            this.password = password;
            this.verified = verified;
        }
    }

    private static final class Code {
        final User user;
        final String challenge;
        final String nonce;

        Code(User user, String challenge, String nonce) {
            this.user = user;
            this.challenge = challenge;
            this.nonce = nonce;
        }
    }

    private final String issuer;
    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();

    SignIn(String issuer) throws Exception {
        this.issuer = issuer;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
    }

    /** The email whose link in the sign-up mail was followed. */
    public void verify(String email) {
        users.get(email).verified = true;
    }

    /** The email of the user an access token was issued to, or null. */
    public String emailOf(String accessToken) {
        User user = accessTokens.get(accessToken);
        return user == null ? null : user.email;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if (method.equals("POST") && path.equals("/oauth/token")) {
                token(exchange, GSON.fromJson(StandIns.body(exchange), JsonObject.class));
            } else if (method.equals("POST") && path.equals("/dbconnections/signup")) {
                signUp(exchange, GSON.fromJson(StandIns.body(exchange), JsonObject.class));
            } else if (method.equals("POST") && path.equals("/dbconnections/change_password")) {
                // Ignores the request and sends no mail, unlike Auth0, which mails a reset link to
                // a known email.
                StandIns.send(exchange, 200, "text/plain", "We've just sent you an email to reset your password.");
            } else if (method.equals("GET") && path.equals("/userinfo")) {
                userInfo(exchange);
            } else if (method.equals("GET") && path.equals("/authorize")) {
                authorize(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else if (method.equals("GET") && path.equals("/.well-known/jwks.json")) {
                jwks(exchange);
            } else {
                StandIns.send(exchange, 404, "application/json", error("not_found", path));
            }
        } catch (RuntimeException e) {
            StandIns.send(exchange, 400, "application/json", error("invalid_request", String.valueOf(e.getMessage())));
        }
    }

    private void token(HttpExchange exchange, JsonObject request) throws IOException {
        String grant = request.get("grant_type").getAsString();
        // client_id is only copied into the ID token's audience and is never checked, unlike
        // Auth0, which rejects an unknown client.
        String clientId = request.get("client_id").getAsString();
        User user = null;
        String nonce = null;
        if (grant.equals("http://auth0.com/oauth/grant-type/password-realm") || grant.equals("password")) {
            User candidate = users.get(request.get("username").getAsString());
            if (candidate != null && candidate.password.equals(request.get("password").getAsString())) user = candidate;
        } else if (grant.equals("refresh_token")) {
            user = refreshTokens.get(request.get("refresh_token").getAsString());
        } else if (grant.equals("authorization_code")) {
            Code code = codes.remove(request.get("code").getAsString());
            if (code != null && code.challenge.equals(challenge(request.get("code_verifier").getAsString()))) {
                user = code.user;
                nonce = code.nonce;
            }
        }
        if (user == null) {
            StandIns.send(exchange, 403, "application/json", error("invalid_grant",
                    grant.equals("refresh_token") ? "Unknown or invalid refresh token." : "Wrong email or password."));
            return;
        }
        String scope = request.has("scope") ? request.get("scope").getAsString() : "openid";
        JsonObject credentials = new JsonObject();
        String accessToken = newToken();
        // Access tokens stay valid for as long as this server runs, whatever expires_in says,
        // unlike Auth0, whose /userinfo refuses expired ones.
        accessTokens.put(accessToken, user);
        credentials.addProperty("access_token", accessToken);
        credentials.addProperty("id_token", idToken(user, clientId, nonce));
        credentials.addProperty("token_type", "Bearer");
        credentials.addProperty("expires_in", 86400);
        credentials.addProperty("scope", scope);
        if (scope.contains("offline_access")) {
            String refreshToken = grant.equals("refresh_token") ? request.get("refresh_token").getAsString() : newToken();
            refreshTokens.put(refreshToken, user);
            credentials.addProperty("refresh_token", refreshToken);
        }
        StandIns.send(exchange, 200, "application/json", credentials.toString());
    }

    private void signUp(HttpExchange exchange, JsonObject request) throws IOException {
        String email = request.get("email").getAsString();
        User user = new User(email, request.get("password").getAsString(), false);
        if (users.putIfAbsent(email, user) != null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "user_exists");
            error.addProperty("description", "The user already exists.");
            error.addProperty("statusCode", 400);
            StandIns.send(exchange, 400, "application/json", error.toString());
            return;
        }
        JsonObject created = new JsonObject();
        created.addProperty("_id", user.sub);
        created.addProperty("email", email);
        created.addProperty("email_verified", false);
        StandIns.send(exchange, 200, "application/json", created.toString());
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        User user = header == null ? null : accessTokens.get(header.replaceFirst("^Bearer ", ""));
        if (user == null) {
            StandIns.send(exchange, 401, "application/json", error("invalid_token", "Invalid access token."));
            return;
        }
        StandIns.send(exchange, 200, "application/json", profile(user).toString());
    }

    private void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        // Issues a code at once with no login page, unlike Auth0. Any connection name is accepted,
        // and the same name always signs in the same verified user.
        String connection = query.getOrDefault("connection", "social");
        User user = users.computeIfAbsent(connection + "@" + connection + ".social",
                email -> new User(email, UUID.randomUUID().toString(), true));
        String code = newToken();
        codes.put(code, new Code(user, query.get("code_challenge"), query.get("nonce")));
        String redirect = query.get("redirect_uri") + "?code=" + code + "&state=" + query.get("state");
        exchange.getResponseHeaders().set("Location", redirect);
        StandIns.send(exchange, 302, "text/plain", "");
    }

    private void jwks(HttpExchange exchange) throws IOException {
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        Map<String, String> jwk = new HashMap<>();
        jwk.put("kty", "RSA");
        jwk.put("use", "sig");
        jwk.put("alg", "RS256");
        jwk.put("kid", KEY_ID);
        jwk.put("n", base64(unsigned(key.getModulus())));
        jwk.put("e", base64(unsigned(key.getPublicExponent())));
        StandIns.send(exchange, 200, "application/json", GSON.toJson(Map.of("keys", new Object[]{jwk})));
    }

    private String idToken(User user, String clientId, String nonce) {
        JsonObject claims = profile(user);
        long now = System.currentTimeMillis() / 1000;
        claims.addProperty("iss", issuer);
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 36000);
        if (nonce != null) claims.addProperty("nonce", nonce);
        String signed = base64("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"" + KEY_ID + "\"}") + "." + base64(claims.toString());
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(signed.getBytes(StandardCharsets.US_ASCII));
            return signed + "." + base64(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject profile(User user) {
        JsonObject profile = new JsonObject();
        profile.addProperty("sub", user.sub);
        profile.addProperty("email", user.email);
        profile.addProperty("email_verified", user.verified);
        return profile;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return base64(bytes);
    }

    private static String challenge(String verifier) {
        try {
            return base64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String base64(String text) {
        return base64(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String error(String error, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        json.addProperty("error_description", description);
        return json.toString();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
