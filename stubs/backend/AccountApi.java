/*
 * Stand-in (not the real backend): the account endpoints of the in-memory replacement for the
 * app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Sign-up with e-mail confirmation, login, sessions, passwords, the own profile, presence, the
 * device token, and the time zones of a country. Error bodies are {"error": text}, which the
 * screens show; the login's 403 means "update the app".
 */
public class AccountApi
{
    static final int MIN_PASSWORD_LENGTH = 8;

    private final Store store;

    public AccountApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.post("/api/v1/login", false, this::login);
        r.post("/api/v1/signup", false, this::signup);
        r.post("/api/v1/update_role", true, this::updateRole);
        r.post("/api/v1/reset_password", false, this::resetPassword);
        r.post("/api/v1/resend_confirmation_email", false, this::resendConfirmation);
        r.put("/api/v1/logout", true, this::logout);
        r.post("/api/v1/change_password", true, this::changePassword);
        r.get("/api/v1/users/basic_info", true, q -> Reply.ok(store.ownAccount(q.user, q.token)));
        r.put("/api/v1/users/update_device_token", true, this::updateDeviceToken);
        r.put("/api/v1/users/update_user_status", true, this::updateUserStatus);
        r.put("/api/v1/users/{id}", true, this::updateUser);
        r.post("/home/get_timezone", false, this::countryTimeZones);
        // The links in the mail the server sends
        r.get("/users/confirmation", false, this::confirm);
        r.get("/users/password/edit", false, this::resetPasswordForm);
        r.post("/users/password", false, this::setPasswordFromForm);
    }

    private Reply login(Request q)
    {
        JsonElement version = q.json.get("version");
        if (version == null || !version.isJsonPrimitive() || version.getAsDouble() < store.minAppVersion)
            return Reply.error(403, "A new version of the app is available. Please update it to continue.");
        User user = store.userByEmail(q.text("email"));
        if (user == null) return Reply.error(404, "No account is registered with this email.");
        if (!user.password.equals(q.text("password"))) return Reply.error(401, "Invalid email or password.");
        if (!user.confirmed) return Reply.error(401, "Account not confirmed");
        return Reply.ok(store.ownAccount(user, store.newSession(user)));
    }

    private Reply signup(Request q)
    {
        String type = userType(q);
        JsonObject data = Request.obj(q.json, "user");
        String email = Request.str(data, "email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return Reply.error(422, "Email is invalid");
        if (store.userByEmail(email) != null) return Reply.error(422, "Email has already been taken");
        if (blank(Request.str(data, "name"))) return Reply.error(422, "Name can't be blank");
        String password = Request.str(data, "password");
        String problem = passwordProblem(password, Request.str(data, "password_confirmation"));
        if (problem != null) return Reply.error(422, problem);
        checkTerms(data);
        User user = new User(store.nextId(), type, email.trim(), password, store.now());
        user.referralToken = store.randomToken(20);
        user.confirmationToken = store.randomToken(24);
        applyProfile(user, data);
        store.users.put(user.id, user);
        sendConfirmation(user);
        JsonObject reply = store.ownAccount(user, store.newSession(user));
        reply.addProperty("message", "A confirmation link has been sent to " + user.email + ".");
        return Reply.json(201, reply);
    }

    private Reply updateRole(Request q)
    {
        String type = userType(q);
        JsonObject data = Request.obj(q.json, "user");
        checkTerms(data);
        q.user.userType = type;
        q.user.haveIncompleteDetails = false;
        applyProfile(q.user, data);
        return Reply.ok(store.ownAccount(q.user, q.token));
    }

    private Reply resetPassword(Request q)
    {
        User user = store.userByEmail(q.text("email"));
        if (user == null) return Reply.error(404, "No account is registered with this email.");
        user.resetPasswordToken = store.randomToken(24);
        String link = store.baseUrl + "/users/password/edit?reset_password_token=" + user.resetPasswordToken;
        store.mail(user.email, "Reset password instructions",
                "Someone asked to change your password. Open this link to choose a new one: " + link, link);
        return Reply.message(200, "You will receive an email with instructions on how to reset your password in a few minutes.");
    }

    private Reply resendConfirmation(Request q)
    {
        User user = store.userByEmail(q.text("email"));
        if (user == null) return Reply.error(404, "No account is registered with this email.");
        if (user.confirmed) return Reply.error(422, "Account already confirmed");
        sendConfirmation(user);
        return Reply.message(200, "A confirmation link has been sent to " + user.email + ".");
    }

    private Reply logout(Request q)
    {
        store.tokens.remove(q.token);
        store.setPresence(q.user, "offline");
        return Reply.message(200, "Logged out successfully.");
    }

    private Reply changePassword(Request q)
    {
        if (!q.user.password.equals(q.text("old_password"))) return Reply.error(422, "Current password is incorrect");
        String password = q.text("password");
        String problem = passwordProblem(password, q.text("password_confirmation"));
        if (problem != null) return Reply.error(422, problem);
        if (password.equals(q.user.password)) return Reply.error(422, "New password must differ from the current one");
        q.user.password = password;
        return Reply.message(200, "Password changed successfully.");
    }

    private Reply updateDeviceToken(Request q)
    {
        String token = q.text("device_token");
        if (blank(token)) return Reply.error(422, "Device token can't be blank");
        q.user.deviceToken = token;
        return Reply.message(200, "Device token updated.");
    }

    /** The app calls it on opening its home screen: the user is online. */
    private Reply updateUserStatus(Request q)
    {
        store.setPresence(q.user, "online");
        return Reply.message(200, "Status updated.");
    }

    /** JSON (flat, or inside "user") or multipart with the picture in part user[picture]. */
    private Reply updateUser(Request q)
    {
        q.requireOwn("id");
        JsonObject data = q.json.has("user") ? Request.obj(q.json, "user") : q.json;
        for (Map.Entry<String, String> f : q.fields.entrySet()) data.addProperty(f.getKey(), f.getValue());
        applyProfile(q.user, data);
        Request.Upload picture = q.files.containsKey("user[picture]") ? q.files.get("user[picture]") : q.files.get("picture");
        if (picture != null) q.user.picture = store.saveFile(picture.fileName, picture.type, picture.data);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Profile updated successfully.");
        reply.add("user", store.ownAccount(q.user, q.token));
        return Reply.ok(reply);
    }

    /** {"country": English name or ISO code} -> {"country": ISO code, "time_zones": [IANA ids]}. */
    private Reply countryTimeZones(Request q)
    {
        String country = q.text("country");
        String iso = null;
        if (country != null && country.trim().matches("[A-Za-z]{2}")) iso = country.trim().toUpperCase(Locale.ROOT);
        else if (country != null) {
            for (String code : ULocale.getISOCountries()) {
                if (countryKey(new ULocale("", code).getDisplayCountry(ULocale.ENGLISH)).equals(countryKey(country))
                        || countryKey(new Locale("", code).getDisplayCountry(Locale.ENGLISH)).equals(countryKey(country))) {
                    iso = code;
                    break;
                }
            }
        }
        if (iso == null) return Reply.error(404, "Unknown country");
        JsonArray zones = new JsonArray();
        for (String id : new TreeSet<>(TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, iso, null)))
            zones.add(new JsonPrimitive(id));
        JsonObject reply = new JsonObject();
        reply.addProperty("country", iso);
        reply.add("time_zones", zones);
        return Reply.ok(reply);
    }

    /** A country name compared loosely: any case, "&" or "and", "St." or "Saint". */
    private static String countryKey(String name)
    {
        return name.trim().toLowerCase(Locale.ROOT).replace("&", "and").replace("st. ", "saint ").replaceAll("\\s+", " ");
    }

    private Reply confirm(Request q)
    {
        String token = q.query.get("confirmation_token");
        for (User u : store.users.values()) {
            if (token != null && token.equals(u.confirmationToken)) {
                u.confirmed = true;
                u.confirmationToken = null;
                return Reply.html(200, "Account confirmed", "<p>Your account " + u.email + " is confirmed. You can sign in now.</p>");
            }
        }
        return Reply.html(404, "Invalid link", "<p>This confirmation link is invalid or was already used.</p>");
    }

    private Reply resetPasswordForm(Request q)
    {
        String token = q.query.get("reset_password_token");
        if (userByResetToken(token) == null)
            return Reply.html(404, "Invalid link", "<p>This reset link is invalid or was already used.</p>");
        return Reply.html(200, "Change your password", "<form method=\"post\" action=\"/users/password\">"
                + "<input type=\"hidden\" name=\"reset_password_token\" value=\"" + token + "\">"
                + "<p><input type=\"password\" name=\"password\" placeholder=\"New password\"></p>"
                + "<p><input type=\"password\" name=\"password_confirmation\" placeholder=\"Confirm new password\"></p>"
                + "<p><button type=\"submit\">Change my password</button></p></form>");
    }

    private Reply setPasswordFromForm(Request q)
    {
        User user = userByResetToken(q.fields.get("reset_password_token"));
        if (user == null) return Reply.html(404, "Invalid link", "<p>This reset link is invalid or was already used.</p>");
        String problem = passwordProblem(q.fields.get("password"), q.fields.get("password_confirmation"));
        if (problem != null) return Reply.html(422, "Password not changed", "<p>" + problem + "</p>");
        user.password = q.fields.get("password");
        user.resetPasswordToken = null;
        return Reply.html(200, "Password changed", "<p>Your password has been changed. You can sign in now.</p>");
    }

    private User userByResetToken(String token)
    {
        for (User u : store.users.values())
            if (token != null && token.equals(u.resetPasswordToken)) return u;
        return null;
    }

    private void sendConfirmation(User user)
    {
        String link = store.baseUrl + "/users/confirmation?confirmation_token=" + user.confirmationToken;
        store.mail(user.email, "Confirm your account",
                "Welcome " + user.name + "! Confirm your account through this link: " + link, link);
    }

    private static String userType(Request q)
    {
        String type = q.text("user_type");
        if (!"student".equals(type) && !"tutor".equals(type)) throw Reply.fail(422, "User type must be student or tutor");
        return type;
    }

    /** What is wrong with a new password, or null. */
    private static String passwordProblem(String password, String confirmation)
    {
        if (password == null || password.length() < MIN_PASSWORD_LENGTH)
            return "Password is too short (minimum is " + MIN_PASSWORD_LENGTH + " characters)";
        if (confirmation != null && !confirmation.equals(password)) return "Password confirmation doesn't match Password";
        return null;
    }

    private static void checkTerms(JsonObject data)
    {
        if (!"1".equals(Request.str(data, "terms_of_service"))) throw Reply.fail(422, "Terms of service must be accepted");
    }

    /** Copies the profile values present in data; lists may come as arrays or as JSON-array text. */
    static void applyProfile(User u, JsonObject data)
    {
        String v;
        if ((v = Request.str(data, "name")) != null) u.name = v;
        if ((v = Request.str(data, "gender")) != null) u.gender = v.toLowerCase(Locale.ROOT);
        if ((v = Request.str(data, "phone")) != null) u.phone = v;
        if ((v = Request.str(data, "time_zone")) != null) u.timeZone = v;
        if ((v = Request.str(data, "city")) != null) u.city = v;
        if ((v = Request.str(data, "country")) != null) u.country = v;
        if ((v = Request.str(data, "address")) != null) u.address = v;
        if ((v = Request.str(data, "birth_date")) != null) u.birthDate = v;
        if ((v = Request.str(data, "sect")) != null) u.sect = v;
        if ((v = Request.str(data, "fiqah")) != null) u.fiqah = v;
        if ((v = Request.str(data, "summary")) != null) u.summary = v;
        if ((v = Request.str(data, "rate")) != null) u.rate = v;
        if ((v = Request.str(data, "preferred_gender")) != null) u.preferredGender = v;
        if ((v = Request.str(data, "preferred_hourly_rate")) != null) u.preferredHourlyRate = v;
        if ((v = Request.str(data, "messages_enabled")) != null) u.messagesEnabled = Boolean.parseBoolean(v);
        if ((v = Request.str(data, "have_incomplete_details")) != null) u.haveIncompleteDetails = Boolean.parseBoolean(v);
        if (data.has("language_ids")) u.languageIds = stringArray(data.get("language_ids"));
        if (data.has("skill_ids")) {
            JsonArray skills = stringArray(data.get("skill_ids"));
            for (JsonElement s : skills)
                if (!s.getAsString().matches("[1-4]")) throw Reply.fail(422, "Unknown skill id " + s.getAsString());
            u.skillIds = skills;
        }
    }

    private static JsonArray stringArray(JsonElement e)
    {
        try {
            if (e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
        } catch (RuntimeException notJson) {
            throw Reply.fail(422, "Malformed list " + e.getAsString());
        }
        JsonArray out = new JsonArray();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(new JsonPrimitive(x.getAsString()));
        return out;
    }

    private static boolean blank(String s)
    {
        return s == null || s.trim().isEmpty();
    }
}
