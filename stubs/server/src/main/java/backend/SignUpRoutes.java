/*
 * Part of the backend stand-in (see BackendServer): the sign-up service (ISignUp, "registro/*"),
 * which answers with Spanish keys ("codigo", "descripcion"; "00" is success). A Telmex line is a
 * line of an account or one of accounts.json's "subscribers" (lines on record that have no account
 * yet, with their holder's data); accounts.json's "blacklist" lists the refused mobiles, e-mails
 * and lines. Each sign-up in progress (its token, the codes sent and the ones checked) is kept by
 * line under "signUps"; the codes themselves go to the Store (Store.lastCode) and to stdout.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

final class SignUpRoutes implements Routes {

    private static final List<String> MEDIA = Arrays.asList("REGISTRO-CEL", "REGISTRO-CORREO", "REGISTRO-IVR");
    /** A mobile tied to this many accounts can't be given to another one. */
    private static final int ACCOUNTS_PER_MOBILE = 3;

    private final SecureRandom random = new SecureRandom();
    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("registro/validarTelefono", this::validatePhone);
        server.post("registro/consultarCuenta", this::accountExists);
        server.post("registro/datosCliente", this::holderData);
        server.post("registro/listaNegra", this::blacklist);
        server.post("registro/validarCelular", this::validateMobile);
        server.post("registro/enviarCodigo2FA", this::sendCode);
        server.post("registro/validarCodigo2FA", this::checkCode);
        server.post("registro/alta", this::signUp);
    }

    /** A Telmex line answers its regime, service type and a new token for this sign-up. */
    private Object validatePhone(Request r) {
        String phone = digits(r.plain("telefono"));
        if (phone.length() != 10) {
            return answer("03", "Ingresa los 10 dígitos de tu número Telmex.");
        }
        JsonObject holder = holder(phone);
        if (holder == null) {
            return answer("01", "El número que ingresaste no es una línea Telmex. Verifícalo e inténtalo de nuevo.");
        }
        JsonObject signUp = new JsonObject();
        signUp.addProperty("token", UUID.randomUUID().toString());
        signUp.add("sent", new JsonObject());
        signUp.add("checked", new JsonArray());
        signUps().add(phone, signUp);
        JsonObject reply = answer("00", "Línea validada.");
        reply.addProperty("regimen", text(holder, "regime"));
        reply.addProperty("tipoServicio", text(holder, "serviceType"));
        reply.addProperty("token", text(signUp, "token"));
        return reply;
    }

    /** "00" when an account has the line or the e-mail; "01" when none does. */
    private Object accountExists(Request r) {
        String phone = digits(r.plain("telefono"));
        String email = email(r.plain("correo"));
        if ((!phone.isEmpty() && store.owner(phone) != null) || (!email.isEmpty() && store.account(email) != null)) {
            return answer("00", "Ya existe una cuenta Mi Telmex con este CAMPO_DINAMICO./nInicia sesión con tu usuario y contraseña.");
        }
        return answer("01", "No hay una cuenta Mi Telmex con esos datos.");
    }

    /** The holder's data on file for the line; names and contacts go in the field encryption. */
    private Object holderData(Request r) {
        String phone = digits(r.plain("telefono"));
        JsonObject holder = holder(phone);
        if (holder == null) {
            return answer("01", "No encontramos los datos del titular de la línea " + phone + ".");
        }
        JsonObject reply = answer("00", "Datos del titular.");
        reply.addProperty("telefono", phone);
        reply.addProperty("nombreCliente", encrypt(text(holder, "name")));
        reply.addProperty("apellidoCliente", encrypt((text(holder, "lastname") + " " + text(holder, "surname")).trim()));
        reply.addProperty("razonSocial", encrypt(text(holder, "company")));
        reply.addProperty("correo", encrypt(text(holder, "email")));
        reply.addProperty("celular", encrypt(text(holder, "mobile")));
        return reply;
    }

    /** A blacklisted e-mail is refused with "01", a blacklisted line or mobile with "06". */
    private Object blacklist(Request r) {
        JsonObject lists = store.data("accounts").getAsJsonObject("blacklist");
        if (listed(lists.getAsJsonArray("emails"), email(r.plain("correo")))) {
            return answer("01", "El correo que ingresaste no puede usarse para crear una cuenta Mi Telmex./nIngresa otro correo.");
        }
        for (String phone : new String[]{digits(r.plain("telefono")), digits(r.plain("celular"))}) {
            if (listed(lists.getAsJsonArray("mobiles"), phone) || listed(lists.getAsJsonArray("lines"), phone)) {
                return answer("06", "El número " + phone + " no puede usarse para crear una cuenta Mi Telmex.");
            }
        }
        return answer("00", "Datos sin restricciones.");
    }

    /** A mobile of 10 digits that fewer than three accounts have; "01" when it is in three already. */
    private Object validateMobile(Request r) {
        String mobile = digits(r.plain("celular"));
        if (mobile.length() != 10) {
            return answer("02", "El celular debe tener 10 dígitos.");
        }
        int accounts = 0;
        for (JsonElement e : store.accounts()) {
            if (mobile.equals(digits(text(e.getAsJsonObject(), "mobile")))) {
                accounts++;
            }
        }
        return accounts >= ACCOUNTS_PER_MOBILE
                ? answer("01", "El celular " + mobile + " ya está registrado en " + ACCOUNTS_PER_MOBILE + " cuentas Mi Telmex./nIngresa otro número.")
                : answer("00", "Celular válido.");
    }

    /**
     * Sends a new four-digit code by the medium: an SMS to the mobile ("REGISTRO-CEL"), an e-mail
     * ("REGISTRO-CORREO") or a call to the line itself ("REGISTRO-IVR", whose "dato" is empty).
     */
    private Object sendCode(Request r) {
        String phone = digits(r.plain("telefono"));
        String medium = r.plain("medio");
        if (holder(phone) == null) {
            return answer("01", "El número que ingresaste no es una línea Telmex.");
        }
        if (!MEDIA.contains(medium)) {
            return answer("03", "No podemos enviar el código por ese medio.");
        }
        String target = medium.equals("REGISTRO-CORREO") ? email(r.plain("dato")) : digits(r.plain("dato"));
        if (medium.equals("REGISTRO-IVR") && target.isEmpty()) {
            target = phone;
        }
        if (medium.equals("REGISTRO-CORREO") ? !target.contains("@") : target.length() != 10) {
            return answer("04", "Ingresa un " + (medium.equals("REGISTRO-CORREO") ? "correo" : "número") + " válido para recibir tu código.");
        }
        String code = String.format("%04d", random.nextInt(10_000));
        store.codeSent(medium, target, code);
        progress(phone).getAsJsonObject("sent").addProperty(medium, target);
        String via = medium.equals("REGISTRO-CEL") ? "SMS" : medium.equals("REGISTRO-CORREO") ? "E-mail" : "Call";
        System.out.println(via + " to " + target + ": " + code);
        JsonObject reply = answer("00", "Enviamos un código de verificación a " + target + ".");
        reply.addProperty("telefono", phone);
        reply.addProperty("correo2FA", medium.equals("REGISTRO-CORREO") ? target : "");
        reply.addProperty("celular2FA", medium.equals("REGISTRO-CEL") ? target : "");
        return reply;
    }

    /** The code typed must be the last one sent, by that medium, for the line's sign-up ("02" otherwise). */
    private Object checkCode(Request r) {
        String phone = digits(r.plain("telefono"));
        String medium = r.plain("medio");
        JsonObject signUp = signUps().getAsJsonObject(phone);
        JsonElement target = signUp == null ? null : signUp.getAsJsonObject("sent").get(medium);
        if (target == null) {
            return answer("03", "Solicita un código de verificación para continuar.");
        }
        String code = r.plain("codigo");
        if (code == null || !code.trim().equals(store.lastCode(medium, target.getAsString()))) {
            return answer("02", "Código incorrecto, verifícalo y vuelve a intentarlo.");
        }
        signUp.getAsJsonArray("checked").add(medium);
        return answer("00", "Código verificado.");
    }

    /**
     * Creates the account of a Telmex line that has none, once the sign-up's token is given back
     * and one of its codes was checked. The password comes in the field encryption.
     */
    private Object signUp(Request r) {
        String phone = digits(r.plain("telefono"));
        String email = email(r.plain("correo"));
        String password = r.plain("password");
        JsonObject holder = holder(phone);
        JsonObject signUp = signUps().getAsJsonObject(phone);
        if (holder == null) {
            return answer("81", "El número " + phone + " no es una línea Telmex.");
        }
        if (store.owner(phone) != null) {
            return answer("42", "La línea " + phone + " ya tiene una cuenta Mi Telmex./nInicia sesión con tu usuario y contraseña.");
        }
        if (!email.isEmpty() && store.account(email) != null) {
            return answer("43", "El correo " + email + " ya está registrado en una cuenta Mi Telmex./nInicia sesión con tu usuario y contraseña.");
        }
        if (signUp == null || text(signUp, "token").isEmpty() || !text(signUp, "token").equals(r.plain("token"))
                || signUp.getAsJsonArray("checked").size() == 0) {
            return answer("80", "No pudimos validar tu registro. Inicia de nuevo el registro de tu línea.");
        }
        if (password == null || password.isEmpty()) {
            return answer("82", "Ingresa una contraseña para tu cuenta.");
        }
        boolean business = "C".equals(text(holder, "regime"));
        JsonObject account = store.addAccount(business ? "business" : "home", email, password, phone);
        String lastnames = r.plain("apellidos") == null ? "" : r.plain("apellidos").trim();
        int space = lastnames.indexOf(' ');
        account.addProperty("name", r.plain("nombre") == null ? "" : r.plain("nombre").trim());
        account.addProperty("lastname", space < 0 ? lastnames : lastnames.substring(0, space));
        account.addProperty("surname", space < 0 ? "" : lastnames.substring(space + 1).trim());
        account.addProperty("mobile", digits(r.plain("celular")));
        account.addProperty("paperless", "TRUE".equalsIgnoreCase(r.plain("paperless")));
        account.addProperty("infinitum", Arrays.asList("10", "19", "20").contains(text(holder, "serviceType")) ? "0" : "1");
        if (business) {
            String company = text(holder, "company");
            account.addProperty("company", company);
            JsonObject firm = new JsonObject();
            firm.addProperty("businessName", company);
            firm.addProperty("rfc", "");
            JsonArray lines = new JsonArray();
            lines.add(phone);
            firm.add("phoneLinesList", lines);
            account.getAsJsonArray("businesses").add(firm);
        }
        signUps().remove(phone);
        JsonObject reply = answer("00", "¡Listo! Tu cuenta Mi Telmex fue creada.");
        reply.addProperty("correo", email);
        reply.addProperty("esNegocio", business ? "1" : "0");
        reply.addProperty("telefono", phone);
        return reply;
    }

    // ------------------------------------------------------------------ lookups

    /**
     * The line's record: its "subscribers" entry, or for a line of an account, the account's data
     * (regime "C" for a business, service type "1I" with Infinitum, "10" without). Null when the
     * number is no Telmex line.
     */
    private JsonObject holder(String phone) {
        JsonObject listed = store.data("accounts").getAsJsonObject("subscribers").getAsJsonObject(phone);
        if (listed != null) {
            return listed;
        }
        JsonObject account = store.owner(phone);
        if (account == null) {
            return null;
        }
        JsonObject holder = new JsonObject();
        holder.addProperty("regime", "business".equals(text(account, "kind")) ? "C" : "F");
        holder.addProperty("serviceType", "1".equals(text(account, "infinitum")) ? "1I" : "10");
        for (String key : new String[]{"name", "lastname", "surname", "company", "email", "mobile"}) {
            holder.addProperty(key, text(account, key));
        }
        return holder;
    }

    private JsonObject signUps() {
        if (!store.data("accounts").has("signUps")) {
            store.data("accounts").add("signUps", new JsonObject());
        }
        return store.data("accounts").getAsJsonObject("signUps");
    }

    /** The line's sign-up in progress; one that skipped validarTelefono starts without a token. */
    private JsonObject progress(String phone) {
        JsonObject signUp = signUps().getAsJsonObject(phone);
        if (signUp == null) {
            signUp = new JsonObject();
            signUp.addProperty("token", "");
            signUp.add("sent", new JsonObject());
            signUp.add("checked", new JsonArray());
            signUps().add(phone, signUp);
        }
        return signUp;
    }

    private static boolean listed(JsonArray list, String value) {
        if (list == null || value.isEmpty()) {
            return false;
        }
        for (JsonElement e : list) {
            if (e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject answer(String code, String description) {
        JsonObject reply = new JsonObject();
        reply.addProperty("codigo", code);
        reply.addProperty("descripcion", description);
        return reply;
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The digits of a phone number as typed ("55 1234-5678" gives "5512345678"); null gives "". */
    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }

    private static String email(String value) {
        return value == null ? "" : value.trim().toLowerCase();
    }

    /** A field in the field encryption; an empty one stays empty. */
    private static String encrypt(String value) {
        return value.isEmpty() ? "" : Replies.encrypt(value);
    }
}
