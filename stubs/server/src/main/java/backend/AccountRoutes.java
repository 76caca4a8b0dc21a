/*
 * Part of the backend stand-in (see BackendServer): accounts, sessions and the single sign-on
 * (IAccount, IAuthentication). The accounts are the seed's accounts.json; sign-ups add to them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class AccountRoutes implements Routes {

    private final SecureRandom random = new SecureRandom();
    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("{kindSession}/account/login", this::login);
        server.post("{kindSession}/account/profile", this::profile);
        server.post("{kindSession}/account/islogin", r -> sessionOf(r) == null ? Replies.invalidSession() : Replies.ok());
        server.post("{kindSession}/account/logout", this::logout);
        server.post("{kindSession}/account/forgot", this::forgot);
        server.post("{kindSession}/account/change_password", this::changePassword);
        server.post("{kindSession}/account/new", this::newUser);
        server.post("{kindSession}/account/update", this::updateUser);
        server.post("{kindSession}/account/cancel", this::cancel);
        server.post("sso/login", this::ssoLogin);
        server.post("sso/forgot", this::ssoForgot);
        server.post("sso/register", this::newUser);
        server.post("sso/profile", this::ssoProfile);
        server.post("sso/logout", this::logout);
        server.post("sso/validate", r -> sessionOf(r) == null ? Replies.invalidSession() : Replies.ok());
        server.post("sso/permits", r -> sessionOf(r) == null ? Replies.invalidSession() : Replies.ok());
        server.post("sso/access-token", this::accessToken);
        server.post("sso/validate-phone", this::validatePhone);
        server.post("sso/validate-ip", r -> Replies.ok());
        server.post("sso/validate-sns", this::validateSns);
        server.post("sso/send2AFCode", this::sendCode);
        server.post("google/captchaEnterprise", this::evaluateCaptcha);
        server.post("validations/paymentAgreement", this::paymentAgreement);
    }

    /** The account of the request's session ("id_session", or a token issued by the sign-on). */
    private JsonObject sessionOf(Request r) {
        for (String key : new String[]{"id_session", "idSession", "token", "refreshToken", "accessToken"}) {
            JsonObject account = store.session(r.text(key));
            if (account != null) {
                return account;
            }
        }
        String authorization = r.authorization();
        return authorization == null ? null : store.session(authorization.replaceFirst("^Bearer ", ""));
    }

    /** The user name of a login-like request: a home account's phone, a business account's e-mail. */
    private static String username(Request r) {
        for (String key : new String[]{"phone", "email", "username", "user"}) {
            String value = r.plain(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private static String kind(JsonObject account) {
        return account.get("kind").getAsString();
    }

    private static String field(JsonObject account, String key) {
        JsonElement e = account.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Legacy login: the account of that kind, with that password, gets a new session. */
    private Object login(Request r) {
        JsonObject account = store.account(username(r));
        if (account == null || !kind(account).equals(r.path("kindSession"))
                || !field(account, "password").equals(r.plain("password"))) {
            return Replies.error("01", "¡Los datos de acceso que ingresaste son incorrectos! Por favor, verifícalos y vuelve a intentarlo.");
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("id_session", store.openSession(account));
        for (String key : new String[]{"name", "lastname", "surname", "activation", "infinitum", "message", "email", "mobile", "rol"}) {
            reply.addProperty(key, field(account, key));
        }
        if (kind(account).equals("business")) {
            reply.addProperty("company", field(account, "company"));
            reply.addProperty("rfc", field(account, "rfc"));
            reply.add("businessBeen", account.getAsJsonArray("businesses").deepCopy());
        } else {
            reply.add("phone", account.getAsJsonArray("lines").deepCopy());
        }
        return reply;
    }

    /** The profile of the session's account. */
    private Object profile(Request r) {
        JsonObject account = sessionOf(r);
        if (account == null) {
            return Replies.invalidSession();
        }
        JsonObject reply = Replies.ok();
        for (String key : new String[]{"name", "lastname", "surname", "email", "mobile", "rol"}) {
            reply.addProperty(key, field(account, key));
        }
        reply.addProperty("phone", account.getAsJsonArray("lines").get(0).getAsString());
        return reply;
    }

    private Object logout(Request r) {
        if (sessionOf(r) == null) {
            return Replies.invalidSession();
        }
        for (String key : new String[]{"id_session", "idSession", "token", "refreshToken", "accessToken"}) {
            store.closeSession(r.text(key));
        }
        return Replies.ok();
    }

    /** Sends the password reminder to the account's e-mail; an unknown user gets an error. */
    private Object forgot(Request r) {
        JsonObject account = store.account(username(r));
        if (account == null) {
            return Replies.error("02", "El usuario que ingresaste no está registrado.");
        }
        return Replies.result("00", "Enviamos las instrucciones para recuperar tu contraseña a " + field(account, "email"));
    }

    /**
     * Sign-on recovery: mails a reset code to the account's e-mail (kept as its "PASSWORD-RESET"
     * code); an unknown user gets a 404 whose "message" the app shows.
     */
    private Object ssoForgot(Request r) {
        JsonObject account = store.account(username(r));
        if (account == null) {
            JsonObject reply = Replies.error("02", "El correo que ingresaste no está registrado.");
            reply.addProperty("message", reply.get("description").getAsString());
            return Reply.status(404, reply);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.codeSent("PASSWORD-RESET", field(account, "email"), code);
        System.out.println("E-mail to " + field(account, "email") + ": password reset code " + code);
        JsonObject reply = Replies.result("00", "Enviamos las instrucciones para recuperar tu contraseña a " + field(account, "email"));
        reply.addProperty("message", reply.get("description").getAsString());
        return reply;
    }

    /** Checks the current password and that the new one is confirmed, then changes it. */
    private Object changePassword(Request r) {
        JsonObject account = sessionOf(r);
        if (account == null) {
            return Replies.invalidSession();
        }
        String current = r.plain("current_password");
        String next = r.plain("new_password");
        if (!field(account, "password").equals(current)) {
            return Replies.error("03", "La contraseña actual no es correcta.");
        }
        if (next == null || next.isEmpty() || !next.equals(r.plain("confirm_password"))) {
            return Replies.error("04", "La nueva contraseña y su confirmación no coinciden.");
        }
        account.addProperty("password", next);
        return Replies.ok();
    }

    /** Registers a new account of the path's kind; a phone or e-mail already registered is refused. */
    private Object newUser(Request r) {
        String kind = r.path("kindSession") != null ? r.path("kindSession") : r.plain("company") != null ? "business" : "home";
        String phone = r.plain("phone");
        String email = r.plain("email");
        if (email == null || email.isEmpty() || r.plain("password") == null
                || store.account(email) != null || (phone != null && store.account(phone) != null)) {
            return Replies.error("05", "Ya existe una cuenta con esos datos o faltan datos para el registro.");
        }
        JsonObject account = store.addAccount(kind, email, r.plain("password"), phone);
        for (String key : new String[]{"name", "lastname", "surname", "mobile", "company", "rfc"}) {
            account.addProperty(key, r.plain(key) == null ? "" : r.plain(key));
        }
        account.addProperty("paperless", "1".equals(r.plain("pples")));
        return Replies.result("00", "Tu cuenta fue creada. Ingresa con tu usuario y contraseña.");
    }

    /** Updates the personal data of the session's account. */
    private Object updateUser(Request r) {
        JsonObject account = sessionOf(r);
        if (account == null) {
            return Replies.invalidSession();
        }
        for (String key : new String[]{"name", "lastname", "surname", "mobile", "email", "rol"}) {
            String value = r.plain(key);
            if (value != null && !value.isEmpty()) {
                account.addProperty(key, value);
            }
        }
        return Replies.ok();
    }

    /** Files a cancellation request for one of the session's lines and gives its folio. */
    private Object cancel(Request r) {
        JsonObject account = sessionOf(r);
        if (account == null) {
            return Replies.invalidSession();
        }
        String phone = r.plain("phone");
        if (phone != null && !Store.hasLine(account, phone)) {
            return Replies.error("06", "La línea " + phone + " no pertenece a tu cuenta.");
        }
        return Replies.result("00", "Tu solicitud de cancelación quedó registrada con el folio C" + (100000 + random.nextInt(900000)));
    }

    /** Sign-on login: the right password gives a refresh token (a session). */
    private Object ssoLogin(Request r) {
        JsonObject account = store.account(username(r));
        JsonObject reply = new JsonObject();
        if (account == null || !field(account, "password").equals(r.plain("password"))) {
            reply.addProperty("code", "01");
            reply.addProperty("description", "Usuario o contraseña incorrectos.");
            reply.addProperty("message", "Usuario o contraseña incorrectos.");
            return Reply.status(401, reply);
        }
        reply.addProperty("refreshToken", store.openSession(account));
        return reply;
    }

    /** Sign-on profile of the token's account. */
    private Object ssoProfile(Request r) {
        JsonObject account = sessionOf(r);
        if (account == null) {
            return Reply.status(401, Replies.invalidSession());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isBusiness", kind(account).equals("business") ? "1" : "0");
        reply.addProperty("name", field(account, "name"));
        reply.addProperty("lastname", field(account, "lastname"));
        reply.addProperty("surname", field(account, "surname"));
        reply.addProperty("email", field(account, "email"));
        reply.addProperty("phone", account.getAsJsonArray("lines").size() > 0 ? account.getAsJsonArray("lines").get(0).getAsString() : "");
        reply.addProperty("mobilePhone", field(account, "mobile"));
        reply.addProperty("rfc", field(account, "rfc"));
        reply.add("lines", account.getAsJsonArray("lines").deepCopy());
        if (kind(account).equals("business")) {
            reply.add("businessBeen", account.getAsJsonArray("businesses").deepCopy());
        }
        return reply;
    }

    /** A short-lived access token for the web pages, from a valid refresh token. */
    private Object accessToken(Request r) {
        JsonObject account = sessionOf(r);
        if (account == null) {
            return Reply.status(401, Replies.invalidSession());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("accessToken", store.openSession(account));
        reply.addProperty("refreshToken", r.text("refreshToken") != null ? r.text("refreshToken") : store.openSession(account));
        return reply;
    }

    /** Whether a phone number is a registered line. */
    private Object validatePhone(Request r) {
        return store.owner(r.plain("phone")) != null ? Replies.ok()
                : Replies.error("07", "El número que ingresaste no es una línea registrada.");
    }

    /** Login through a social network: the e-mail it gives must belong to an account. */
    private Object validateSns(Request r) {
        JsonObject account = store.account(r.plain("email"));
        if (account == null) {
            return Reply.status(404, Replies.error("08", "No hay una cuenta con ese correo."));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("email", field(account, "email"));
        reply.addProperty("refreshToken", store.openSession(account));
        return reply;
    }

    /** Sends a 2FA code to a line or an e-mail: a new six-digit code, kept for it in "codes". */
    private Object sendCode(Request r) {
        String target = username(r);
        if (target == null || store.account(target) == null) {
            return Replies.error("09", "No encontramos el número o correo para enviar el código.");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject codes = store.data("accounts").has("codes") ? store.data("accounts").getAsJsonObject("codes") : new JsonObject();
        codes.addProperty(target, code);
        store.data("accounts").add("codes", codes);
        JsonObject reply = Replies.ok();
        reply.addProperty("message", "Enviamos un código de verificación a " + target);
        return reply;
    }

    /** A reCAPTCHA token is valid when it is not empty. */
    private Object evaluateCaptcha(Request r) {
        String token = r.text("token");
        return token == null || token.isEmpty() ? Replies.error("10", "No pudimos validar que no eres un robot.") : Replies.ok();
    }

    /** The payment agreement of a line: its debt and the date it must be paid by. */
    private Object paymentAgreement(Request r) {
        JsonObject account = store.owner(r.plain("phone"));
        if (account == null) {
            return Replies.error("11", "El número que ingresaste no es una línea registrada.");
        }
        JsonObject reply = Replies.ok();
        JsonElement agreement = store.data("accounts").getAsJsonObject("agreements").get(r.plain("phone"));
        reply.addProperty("agreement", agreement == null ? "N" : "S");
        reply.addProperty("endDateAgreement", agreement == null ? "" : agreement.getAsJsonObject().get("endDate").getAsString());
        reply.addProperty("debtDue", agreement == null ? "0.00" : agreement.getAsJsonObject().get("debtDue").getAsString());
        return reply;
    }
}
