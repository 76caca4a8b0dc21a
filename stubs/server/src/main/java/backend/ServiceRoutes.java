/*
 * Part of the backend stand-in (see BackendServer): the services a line contracts and the offers it
 * can take (Claro video and its add-ons, HBO, McAfee, Microsoft 365, upsell packages and streaming,
 * Formula One, Infinitum on demand) plus the 2FA codes that confirm a hire. Seed: services.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceRoutes implements Routes {

    private static final String[] SESSION_KEYS = {"id_session", "idSession", "sessionId", "session_id"};
    private static final String[] PHONE_KEYS = {"phone", "telefono", "phoneNumber", "numero", "line", "linea", "phoneLine"};
    /** Where a hire carries the 2FA code; only a value of 4 to 8 digits counts (so "code" can't be an offer code). */
    private static final String[] CODE_KEYS = {"code2FA", "code2fa", "codigo2FA", "codigo", "otp", "verificationCode", "codeValidation", "token2FA", "code"};
    private static final String[] PRODUCT_KEYS = {"product", "item", "idProduct", "productId", "idPromotion", "name", "nameProduct", "productName", "service"};
    private static final String[] OFFER_KEYS = {"offerCode", "offerId", "idOffer", "serviceCode", "packageCode", "package", "product", "code",
            "entertainment", "entretainment", "streamingCode", "netflixCode", "extra"};
    private static final String[] ORDER_KEYS = {"orderId", "idOrder", "order", "orderNumber", "folio"};
    private static final long CODE_LIFETIME_MS = 30 * 60 * 1000L;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final SecureRandom random = new SecureRandom();
    private Store store;

    /** A refused request: the code and the Spanish message that the screens show. */
    private static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Body {
        JsonObject handle(Request req) throws Exception;
    }

    /** The line a request is about, with its account and its service data. */
    private record Ctx(String phone, JsonObject account, JsonObject line) {
    }

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        // IService
        server.post("{kindSession}/service/account_validation", inBody(this::validateService));
        server.post("{kindSession}/service/contract", asContract(this::contractService));
        server.post("service/claro/validate", inBody(this::validateClaroVideo));
        server.post("service/claro/video", inBody(this::hireClaroVideoLegacy));
        server.post("claro/getProducts", http500(this::claroProducts));
        server.post("claro/contractProduct", http500(this::hireClaroProduct));
        server.post("service/claro/music", inBody(this::hireClaroMusic));
        server.post("vas/mcafee-validate", http500(this::validateMcAfee));
        server.post("vas/mcafee-sign-on", http500(this::signOnMcAfee));
        server.post("hbo/getProduct", http500(this::hboProduct));
        server.post("hbo/contract", http500(this::hireHbo));
        // IMicrosoft (validations/financialValidate is shared with IMcAfee)
        server.post("microsoft365/validatePassword", http500(this::validatePassword));
        server.post("microsoft365/validateAccount", http500(this::validateMicrosoftAccount));
        server.post("microsoft365/createAccountTP", http500(this::createMicrosoftAccount));
        server.post("microsoft365/statusOrder", http500(this::statusOrder));
        server.post("microsoft365/statusOrderTP", http500(this::statusOrder));
        server.post("microsoft365/generateSubscription", http500(this::generateSubscription));
        server.post("microsoft365/subscriptionList", http500(this::subscriptionList));
        server.post("microsoft365/licenseUpgrade", http500(this::upgradeLicenses));
        server.post("validations/financialValidate", http500(this::financialValidate));
        // IUpsell
        server.post("upsell/prices", http500(this::upsellPrices));
        server.post("upsell/offer", http500(this::upsellOffers));
        server.post("upsell/business", http500(this::businessUpsell));
        server.post("upsell/contract", http500(this::upsellContract));
        server.post("upsell/getMoleculeHBO", http500(this::hboMolecule));
        server.post("upsell/unregisterMoleculeHBO", http500(this::unregisterHbo));
        server.post("streaming/getBlockeds", http500(this::blockedServices));
        // IEntertainment, IOnDemand
        server.post("f1/contract", http500(this::hireFormulaOne));
        server.post("ibd/consult", http500(this::consultEvents));
        server.post("ibd/offer", http500(this::offerEvents));
        server.post("ibd/contract", http500(this::hireEvent));
        // IAuthentication and IMcAfee (tae/send2AFCode is shared)
        server.post("tae/send2AFCode", http500(this::send2FACode));
        // ITae: the TAE summary, recharges and recurrent recharges
        server.post("tae/summary", http500(this::taeSummary));
        server.post("tae/recharge", http500(this::taeRecharge));
        server.post("tae/recurrences", http500(this::taeRecurrences));
        server.post("tae/recurrence/delete", http500(this::taeDeleteRecurrence));
        server.post("mcafee/getAntivirus", http500(this::getAntivirus));
        server.post("mcafee/contractAntivirus", http500(this::hireAntivirus));
        // The video conference plans
        server.post("videoConference/getTenure", http500(this::videoConferenceTenure));
        server.post("videoConference/send2FA", http500(this::videoConferenceCode));
        server.post("videoConference/hire", http500(this::hireVideoConference));
    }

    // ---------------------------------------------------------------- reply styles

    /** Legacy beans read a refusal from the body's code and description. */
    private static BackendServer.Handler inBody(Body body) {
        return req -> {
            try {
                return body.handle(req);
            } catch (Refusal r) {
                return Replies.error(r.code, r.getMessage());
            }
        };
    }

    /** ContractServiceBeanTypeAdapter reads a refusal from "error" and "response". */
    private static BackendServer.Handler asContract(Body body) {
        return req -> {
            try {
                return body.handle(req);
            } catch (Refusal r) {
                JsonObject reply = new JsonObject();
                reply.addProperty("error", r.code);
                reply.addProperty("response", r.getMessage());
                return reply;
            }
        };
    }

    /** The newer screens read a refusal from an HTTP 500 body with "code" and "message". */
    private static BackendServer.Handler http500(Body body) {
        return req -> {
            try {
                return body.handle(req);
            } catch (Refusal r) {
                return failure(r.code, r.getMessage());
            } catch (RuntimeException e) { // malformed request data: still the shape the screens parse
                e.printStackTrace();
                return failure("99", "No pudimos procesar tu solicitud. Inténtalo más tarde.");
            }
        };
    }

    private static Reply failure(String code, String message) {
        JsonObject reply = Replies.error(code, message);
        reply.addProperty("message", message);
        return Reply.status(500, reply);
    }

    // ---------------------------------------------------------------- IService

    /** Checks whether the session's line can contract the McAfee product (status 0) or has it (1, 2 in process). */
    private JsonObject validateService(Request req) throws Exception {
        Ctx c = ctx(req, true);
        checkKind(req, c);
        JsonObject product = mcafeeProduct(orDefault(req.plain("product"), "SVAI3"));
        requireActive(c);
        JsonObject owned = find(c.line.getAsJsonArray("mcafee"), "item", str(product, "item"));
        String name = "McAfee " + str(product, "productDescription");
        JsonObject reply = owned == null ? Replies.result("00", "Tu línea puede contratar " + name + ".")
                : Replies.result("02", "Tu línea ya cuenta con " + name + ".");
        reply.addProperty("phone", c.phone);
        reply.addProperty("clio_id", str(c.line, "clioId"));
        reply.addProperty("status", owned == null ? 0 : "S".equals(str(owned, "statusActivation")) ? 2 : 1);
        return reply;
    }

    /** Contracts the validated McAfee product for the line and returns the voucher data. */
    private JsonObject contractService(Request req) throws Exception {
        Ctx c = ctx(req, true);
        checkKind(req, c);
        JsonObject product = mcafeeProduct(orDefault(req.plain("product"), "SVAI3"));
        requireActive(c);
        String clio = req.plain("clio_id");
        if (clio != null && !clio.equals(str(c.line, "clioId"))) {
            throw new Refusal("09", "El identificador de cliente no corresponde a la línea " + c.phone + ".");
        }
        String service = "McAfee " + str(product, "productDescription");
        requireNotOwnedMcAfee(c, product);
        addMcAfee(c, product);
        String folio = String.valueOf(nextFolio());
        LocalDateTime now = LocalDateTime.now();
        JsonObject reply = Replies.result("00", "Tu solicitud de " + service + " quedó registrada con el folio " + folio + ".");
        reply.addProperty("type", orDefault(req.plain("type"), "1"));
        reply.addProperty("request_folio", folio);
        reply.addProperty("order_folio", "OS-" + folio);
        reply.addProperty("phone", c.phone);
        reply.addProperty("product", str(product, "item"));
        reply.addProperty("channel", "APP");
        reply.addProperty("email", orDefault(req.plain("email"), str(c.account, "email")));
        reply.addProperty("header", "¡Listo! Tu solicitud fue registrada");
        reply.addProperty("date", now.format(DAY));
        reply.addProperty("time", now.format(TIME));
        reply.addProperty("service", service);
        reply.addProperty("cost", "$" + str(product, "price") + " al mes");
        reply.addProperty("notes", "Recibirás en tu correo las instrucciones para activar tus dispositivos.");
        reply.addProperty("url", "https://mitelmex.example/mcafee/activar?folio=" + folio);
        reply.addProperty("phone_tag", "Teléfono");
        reply.addProperty("order_tag", "Orden de servicio");
        reply.addProperty("date_tag", "Fecha");
        reply.addProperty("time_tag", "Hora");
        reply.addProperty("service_tag", "Servicio");
        reply.addProperty("url_tag", "Activa tu servicio");
        reply.addProperty("request_tag", "Folio de solicitud");
        return reply;
    }

    /** Code "0" (with the Claro video user id) when the line has Claro video, "1" when it doesn't. */
    private JsonObject validateClaroVideo(Request req) throws Exception {
        Ctx c = ctx(req, false);
        if (!has(c.line, "claro", "CVD")) {
            return Replies.result("1", "Tu línea aún no tiene Claro video.");
        }
        JsonObject reply = Replies.result("0", "Claro video está activo en tu línea.");
        reply.addProperty("idUsuario", str(c.line, "claroUser"));
        return reply;
    }

    /** Legacy hire of Claro video: code "0" and the new Claro video user id. */
    private JsonObject hireClaroVideoLegacy(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        if (has(c.line, "claro", "CVD")) {
            throw new Refusal("02", "Ya cuentas con Claro video.");
        }
        activateClaroVideo(c);
        JsonObject reply = Replies.result("0", "Claro video quedó activado. Ingresa con tu correo " + str(c.account, "email") + ".");
        reply.addProperty("idUsuario", str(c.line, "claroUser"));
        return reply;
    }

    /** The Claro video products the line has and the add-ons it can still hire. */
    private JsonObject claroProducts(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonArray products = new JsonArray();
        JsonArray offers = new JsonArray();
        for (JsonElement e : catalog("claroCatalog")) {
            (has(c.line, "claro", str(e.getAsJsonObject(), "product")) ? products : offers).add(e.deepCopy());
        }
        JsonObject reply = Replies.ok();
        reply.add("products", products);
        reply.add("offerAddons", offers);
        return reply;
    }

    /** Hires a Claro video product or add-on once its 2FA code is confirmed. */
    private JsonObject hireClaroProduct(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonObject product = claroProduct(req);
        String code = str(product, "product");
        requireActive(c);
        if (has(c.line, "claro", code)) {
            throw new Refusal("02", "Ya cuentas con " + str(product, "name") + ".");
        }
        if (!code.equals("CVD") && !code.equals("HBO") && !has(c.line, "claro", "CVD")) {
            throw new Refusal("10", "Primero activa Claro video para agregar " + str(product, "name") + ".");
        }
        checkCode(req, c);
        if (code.equals("CVD")) {
            activateClaroVideo(c);
        } else {
            c.line.getAsJsonArray("claro").add(code);
        }
        return Replies.result("00", "Contrataste " + str(product, "name") + ". Ya puedes disfrutarlo en Claro video.");
    }

    /** Hires Claro música for the line. */
    private JsonObject hireClaroMusic(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        if (c.line.get("claroMusic").getAsBoolean()) {
            throw new Refusal("02", "Ya cuentas con Claro música.");
        }
        c.line.addProperty("claroMusic", true);
        return Replies.result("00", "Claro música quedó activado en tu línea " + c.phone + ".");
    }

    /** Checks that the line can sign on to the McAfee product. */
    private JsonObject validateMcAfee(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonObject product = mcafeeProduct(orDefault(firstPlain(req, PRODUCT_KEYS), "SVAI3"));
        requireActive(c);
        requireNotOwnedMcAfee(c, product);
        JsonObject reply = Replies.result("00", "Tu línea puede contratar McAfee " + str(product, "productDescription") + ".");
        reply.addProperty("phone", c.phone);
        reply.addProperty("clio_id", str(c.line, "clioId"));
        reply.addProperty("status", 0);
        return reply;
    }

    /** Signs the line on to the McAfee product: voucher type "1" with the contact data and the folio URL. */
    private JsonObject signOnMcAfee(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonObject product = mcafeeProduct(orDefault(firstPlain(req, PRODUCT_KEYS), "SVAI3"));
        requireActive(c);
        requireNotOwnedMcAfee(c, product);
        addMcAfee(c, product);
        int folio = nextFolio();
        JsonObject reply = Replies.result("00", "Tu solicitud de McAfee " + str(product, "productDescription") + " quedó registrada con el folio " + folio + ".");
        reply.addProperty("voucherType", "1");
        reply.addProperty("phone", c.phone);
        reply.addProperty("email", str(c.account, "email"));
        reply.addProperty("folioRequest", "https://mitelmex.example/folios/" + folio);
        return reply;
    }

    /** HBO Max as a Claro product: under "products" when the line has it, under "offerAddons" when not. */
    private JsonObject hboProduct(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonObject hbo = find(catalog("claroCatalog"), "product", "HBO");
        JsonArray products = new JsonArray();
        JsonArray offers = new JsonArray();
        (has(c.line, "claro", "HBO") ? products : offers).add(hbo.deepCopy());
        JsonObject reply = Replies.ok();
        reply.add("products", products);
        reply.add("offerAddons", offers);
        return reply;
    }

    /** Hires HBO Max for the line. */
    private JsonObject hireHbo(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        if (has(c.line, "claro", "HBO")) {
            throw new Refusal("02", "Ya cuentas con HBO Max.");
        }
        c.line.getAsJsonArray("claro").add("HBO");
        return Replies.result("00", "HBO Max quedó activado. Ingresa con tu correo " + str(c.account, "email") + ".");
    }

    // ---------------------------------------------------------------- IMicrosoft

    /** Checks a new Microsoft 365 user name and password: "00" valid, "01" bad name, "02" name taken, "03" weak password. */
    private JsonObject validatePassword(Request req) throws Exception {
        session(req);
        Refusal problem = credentialProblem(firstPlain(req, "username", "userName", "user"), req.plain("password"));
        return problem == null ? Replies.result("00", "Usuario y contraseña válidos.") : Replies.error(problem.code, problem.getMessage());
    }

    /** "00" with the Microsoft customer id (also as description) when the line has a Microsoft 365 account, "01" when not. */
    private JsonObject validateMicrosoftAccount(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonObject ms = microsoft(c);
        if (ms == null) {
            return Replies.result("01", "No existe una cuenta Microsoft 365 para la línea " + c.phone + ".");
        }
        JsonObject reply = Replies.result("00", str(ms, "id"));
        reply.addProperty("idMicrosoft", str(ms, "id"));
        return reply;
    }

    /** Creates the line's Microsoft 365 account with its first licenses once the 2FA code is confirmed; description = order id. */
    private JsonObject createMicrosoftAccount(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        if (microsoft(c) != null) {
            throw new Refusal("02", "Ya existe una cuenta Microsoft 365 para la línea " + c.phone + ".");
        }
        String username = firstPlain(req, "username", "userName", "user");
        Refusal problem = credentialProblem(username, req.plain("password"));
        if (problem != null) {
            throw problem;
        }
        Map<String, Integer> products = microsoftProducts(req);
        checkLicenseLimit(products, new JsonArray());
        checkCode(req, c);
        JsonObject ms = new JsonObject();
        ms.addProperty("id", "MS-" + nextFolio());
        ms.addProperty("username", username.toLowerCase());
        ms.add("subscriptions", new JsonArray());
        c.line.add("microsoft", ms);
        if (!products.isEmpty()) {
            addLicenses(cspSubscription(ms), products);
        }
        return orderReply(c, "create", "Tu cuenta Microsoft 365 está en proceso de creación.");
    }

    /** Status of a Microsoft 365 order: IN_PROGRESS on the first check, COMPLETED afterwards; description = status. */
    private JsonObject statusOrder(Request req) throws Exception {
        session(req);
        String id = firstPlain(req, ORDER_KEYS);
        JsonObject order = id == null ? null : data().getAsJsonObject("orders").getAsJsonObject(id);
        if (order == null) {
            throw new Refusal("04", "No existe la orden " + (id == null ? "" : id) + ".");
        }
        int checks = order.get("checks").getAsInt() + 1;
        order.addProperty("checks", checks);
        order.addProperty("status", checks > 1 ? "COMPLETED" : "IN_PROGRESS");
        JsonObject reply = Replies.result("00", str(order, "status"));
        reply.addProperty("status", str(order, "status"));
        reply.addProperty("orderId", id);
        return reply;
    }

    /** Adds Microsoft 365 licenses (a CSP subscription is opened if needed) once the 2FA code is confirmed. */
    private JsonObject generateSubscription(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        JsonObject ms = requireMicrosoft(c);
        Map<String, Integer> products = requireProducts(req);
        JsonObject subscription = cspSubscription(ms);
        checkLicenseLimit(products, subscription.getAsJsonArray("productList"));
        checkCode(req, c);
        addLicenses(subscription, products);
        return orderReply(c, "generate", "Tu suscripción Microsoft 365 está en proceso.");
    }

    /** The line's Microsoft 365 subscriptions and their licenses. */
    private JsonObject subscriptionList(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonObject ms = microsoft(c);
        JsonObject reply = ms == null ? Replies.result("01", "La línea " + c.phone + " no tiene suscripciones Microsoft 365.") : Replies.ok();
        reply.add("subscriptionList", ms == null ? new JsonArray() : ms.getAsJsonArray("subscriptions").deepCopy());
        return reply;
    }

    /** Adds licenses to the existing CSP subscription once the 2FA code is confirmed. */
    private JsonObject upgradeLicenses(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        JsonObject ms = requireMicrosoft(c);
        JsonObject subscription = find(ms.getAsJsonArray("subscriptions"), "cvePlan", "MICROSOFT_CSP");
        String id = firstPlain(req, "subscriptionId", "idSubscription");
        if (subscription == null || (id != null && !id.equals(str(subscription, "idSubscription")))) {
            throw new Refusal("2001", "No encontramos la suscripción a la que quieres agregar licencias.");
        }
        Map<String, Integer> products = requireProducts(req);
        checkLicenseLimit(products, subscription.getAsJsonArray("productList"));
        checkCode(req, c);
        addLicenses(subscription, products);
        return orderReply(c, "upgrade", "Tus nuevas licencias Microsoft 365 están en proceso.");
    }

    /** Financial validation of the line: "00", or 2002 suspended, 2003 balance due, 2004 not Telmex, 2007 cancelled, 2008 cancelling. */
    private JsonObject financialValidate(Request req) throws Exception {
        Ctx c;
        try {
            c = ctx(req, false);
        } catch (Refusal r) {
            if (!r.code.equals("04")) {
                throw r;
            }
            String phone = firstPlain(req, PHONE_KEYS);
            JsonObject reply = Replies.result("2004", r.getMessage());
            reply.addProperty("typeOS", "");
            reply.add("serviceType", serviceType(phone, null));
            return reply;
        }
        String status = str(c.line, "status");
        double due = Double.parseDouble(str(c.line, "balanceDue"));
        JsonObject reply = switch (status) {
            case "suspended" -> Replies.result("2002", "Tu línea " + c.phone + " está suspendida.");
            case "canceled" -> Replies.result("2007", "Tu línea " + c.phone + " está dada de baja.");
            case "canceling" -> Replies.result("2008", "Tu línea " + c.phone + " tiene una baja en proceso.");
            default -> due > 0
                    ? Replies.result("2003", "Tienes un saldo pendiente de $" + str(c.line, "balanceDue") + ". Realiza tu pago para continuar.")
                    : Replies.result("00", "Tu línea está al corriente.");
        };
        reply.addProperty("typeOS", str(c.line, "typeOS"));
        reply.add("serviceType", serviceType(c.phone, c.line));
        return reply;
    }

    // ---------------------------------------------------------------- IUpsell

    /** Streaming prices for the line's package and the faster ones ("prices": entretainment, price, codeService). */
    private JsonObject upsellPrices(Request req) throws Exception {
        Ctx c = ctx(req, false);
        int speed = c.line.get("speed").getAsInt();
        int discountFrom = data().get("streamingDiscountFrom").getAsInt();
        JsonArray prices = new JsonArray();
        for (JsonObject pkg : packagesFor(c)) {
            if (pkg.get("speed").getAsInt() < speed) {
                continue;
            }
            for (JsonElement e : catalog("streaming")) {
                JsonObject s = e.getAsJsonObject();
                if (blocked(c, str(s, "code")) == null) {
                    int price = Integer.parseInt(str(s, "price"));
                    price = pkg.get("speed").getAsInt() >= discountFrom ? price * 8 / 10 : price;
                    prices.add(priceItem(str(s, "code"), String.valueOf(price), str(pkg, "code")));
                }
            }
        }
        JsonObject reply = Replies.ok();
        reply.add("prices", prices);
        return reply;
    }

    /** The packages faster than the line's current one, with the promotions that apply to the line. */
    private JsonObject upsellOffers(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        JsonArray offers = new JsonArray();
        for (JsonObject pkg : packagesFor(c)) {
            if (pkg.get("speed").getAsInt() > c.line.get("speed").getAsInt()) {
                offers.add(pkg.deepCopy());
            }
        }
        if (offers.isEmpty()) {
            throw new Refusal("52", "Ya cuentas con el paquete de mayor velocidad disponible.");
        }
        JsonObject reply = Replies.result("00", "Ofertas disponibles para tu línea " + c.phone + ": " + offers.size() + ".");
        reply.addProperty("currentPackage", str(c.line, "package"));
        JsonArray owned = new JsonArray();
        for (String list : new String[]{"claro", "entertainment"}) {
            c.line.getAsJsonArray(list).forEach(owned::add);
        }
        reply.add("entertainment", owned);
        reply.addProperty("directDebit", c.line.has("directDebitCard"));
        reply.add("promotions", c.line.get("promotions"));
        reply.add("offers", offers);
        return reply;
    }

    /**
     * A business line's upsell: its current package and the faster business packages, each with
     * its services ("serviceCode" and the features), the price of each offer alone ("entretainment"
     * "") and with each streaming service the line may hire, whether it pays by direct debit and
     * its streaming promotions (none). The order itself is upsell/contract.
     */
    private JsonObject businessUpsell(Request req) throws Exception {
        Ctx c = ctx(req, true);
        requireActive(c);
        if (!"business".equals(str(c.account, "kind"))) {
            throw new Refusal("52", "El paquete de negocio solo está disponible para cuentas de negocio.");
        }
        int speed = c.line.get("speed").getAsInt();
        JsonArray packages = new JsonArray();
        JsonArray offers = new JsonArray();
        JsonArray prices = new JsonArray();
        JsonObject current = null;
        for (JsonObject pkg : packagesFor(c)) {
            JsonObject plan = pkg.getAsJsonObject("features").deepCopy();
            plan.addProperty("serviceCode", str(pkg, "code"));
            packages.add(plan);
            JsonObject offer = pkg.deepCopy();
            offer.remove("features");
            offer.addProperty("entertainment", "");
            if (str(pkg, "code").equals(str(c.line, "package"))) {
                current = offer;
            } else if (pkg.get("speed").getAsInt() > speed) {
                offers.add(offer);
                int price = Integer.parseInt(str(pkg, "price"));
                prices.add(priceItem("", String.valueOf(price), str(pkg, "code")));
                for (JsonElement e : catalog("streaming")) {
                    JsonObject s = e.getAsJsonObject();
                    if (blocked(c, str(s, "code")) == null && !has(c.line, "entertainment", str(s, "code"))) {
                        prices.add(priceItem(str(s, "code"), String.valueOf(price + Integer.parseInt(str(s, "price"))), str(pkg, "code")));
                    }
                }
            }
        }
        if (current == null || offers.isEmpty()) {
            throw new Refusal("52", "Ya cuentas con el paquete de mayor velocidad disponible.");
        }
        JsonObject reply = Replies.ok();
        reply.add("current", current);
        reply.add("offers", offers);
        reply.add("prices", prices);
        reply.add("packages", packages);
        reply.addProperty("directDebit", c.line.has("directDebitCard"));
        reply.add("streamingPromotions", new JsonArray());
        return reply;
    }

    /** Hires the upsell package and/or streaming services named in the request once the 2FA code is confirmed. */
    private JsonObject upsellContract(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        JsonObject pkg = null;
        Map<String, JsonObject> streaming = new LinkedHashMap<>();
        for (String key : OFFER_KEYS) {
            String value = req.plain(key);
            JsonObject p = value == null ? null : packagesFor(c).stream().filter(k -> value.equalsIgnoreCase(str(k, "code"))).findFirst().orElse(null);
            JsonObject s = value == null ? null : find(catalog("streaming"), "code", value);
            pkg = p != null ? p : pkg;
            if (s != null) {
                streaming.put(str(s, "code"), s);
            }
        }
        if (pkg == null && streaming.isEmpty()) {
            throw new Refusal("13", "La oferta que elegiste ya no está disponible.");
        }
        if (pkg != null && pkg.get("speed").getAsInt() <= c.line.get("speed").getAsInt()) {
            throw new Refusal(str(pkg, "code").equals(str(c.line, "package")) ? "02" : "12",
                    str(pkg, "code").equals(str(c.line, "package")) ? "Ya cuentas con " + str(pkg, "name") + "."
                            : "Solo puedes cambiar a un paquete de mayor velocidad.");
        }
        for (JsonObject s : streaming.values()) {
            requireNotBlocked(c, str(s, "code"), str(s, "name"));
            if (has(c.line, "entertainment", str(s, "code"))) {
                throw new Refusal("02", "Ya cuentas con " + str(s, "name") + ".");
            }
        }
        checkCode(req, c);
        if (pkg != null) {
            c.line.addProperty("package", str(pkg, "code"));
            c.line.addProperty("speed", pkg.get("speed").getAsInt());
        }
        streaming.keySet().forEach(code -> c.line.getAsJsonArray("entertainment").add(code));
        String order = "OS-" + nextFolio();
        JsonObject reply = Replies.result("00", "Tu contratación quedó registrada con la orden " + order + ".");
        reply.addProperty("serviceOrder", order);
        return reply;
    }

    /** The id of the line's HBO molecule (generated the first time it is asked for). */
    private JsonObject hboMolecule(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireHbo(c);
        if (str(c.line, "hboMolecule") == null) {
            c.line.addProperty("hboMolecule", "MOL-" + c.phone.substring(6) + "-" + nextFolio());
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("idMolecula", str(c.line, "hboMolecule"));
        return reply;
    }

    /** Cancels the line's HBO (checking the molecule id if sent) and returns the cancellation folio. */
    private JsonObject unregisterHbo(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireHbo(c);
        String molecule = firstPlain(req, "idMolecula", "idMolecule", "molecule");
        if (molecule != null && !molecule.equals(str(c.line, "hboMolecule"))) {
            throw new Refusal("14", "La molécula " + molecule + " no corresponde a tu línea.");
        }
        remove(c.line.getAsJsonArray("claro"), "HBO");
        c.line.remove("hboMolecule");
        String folio = "BAJA-" + nextFolio();
        JsonObject reply = Replies.result("00", "Cancelamos HBO Max con el folio " + folio + ".");
        reply.addProperty("folioContract", folio);
        return reply;
    }

    /** The service codes that can't be hired on the line, by category. */
    private JsonObject blockedServices(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonObject reply = Replies.ok();
        reply.add("blockeds", c.line.getAsJsonObject("blockeds").deepCopy());
        return reply;
    }

    // ---------------------------------------------------------------- IEntertainment, IOnDemand

    /** Hires F1 TV Pro once the 2FA code is confirmed; "os" is the service order. */
    private JsonObject hireFormulaOne(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        requireInfinitum(c);
        requireNotBlocked(c, "F1", "F1 TV Pro");
        if (has(c.line, "entertainment", "F1")) {
            throw new Refusal("02", "Ya cuentas con F1 TV Pro.");
        }
        checkCode(req, c);
        c.line.getAsJsonArray("entertainment").add("F1");
        String os = "OS-" + nextFolio();
        JsonObject reply = Replies.result("00", "Contrataste F1 TV Pro con la orden " + os + ".");
        reply.addProperty("os", os);
        return reply;
    }

    /** The on-demand speed events the line has requested. */
    private JsonObject consultEvents(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireInfinitum(c);
        JsonObject reply = Replies.ok();
        reply.add("solicitudesIBD", c.line.getAsJsonArray("ibd").deepCopy());
        return reply;
    }

    /** The on-demand speed products faster than the line's Infinitum. */
    private JsonObject offerEvents(Request req) throws Exception {
        Ctx c = ctx(req, false);
        requireActive(c);
        requireInfinitum(c);
        JsonArray offers = ibdOffers(c);
        if (offers.isEmpty()) {
            throw new Refusal("52", "Tu Infinitum ya es más rápido que los eventos bajo demanda.");
        }
        JsonObject reply = Replies.ok();
        reply.add("offersIBD", offers);
        return reply;
    }

    /** Books an on-demand speed event (product, period, dd/MM/yyyy dates) that doesn't overlap another one. */
    private JsonObject hireEvent(Request req) throws Exception {
        Ctx c = ctx(req, false);
        try {
            requireActive(c);
        } catch (Refusal r) {
            // The on-demand screens read the line's state as a plain number (8: a cancel in process).
            throw new Refusal(String.valueOf(Integer.parseInt(r.code)), r.getMessage());
        }
        requireInfinitum(c);
        String product = req.plain("product");
        if (product == null || find(ibdOffers(c), "product", product) == null) {
            throw new Refusal("13", "El evento elegido no está disponible para tu línea.");
        }
        String period = orDefault(firstPlain(req, "period", "days", "periodo"), "");
        if (!has(data(), "ibdPeriods", period)) {
            throw new Refusal("16", "El periodo debe ser de 3, 7 o 15 días.");
        }
        LocalDate start = day(firstPlain(req, "startDate", "fechaInicio"));
        String endText = firstPlain(req, "endDate", "fechaFin");
        LocalDate end = endText == null ? start.plusDays(Long.parseLong(period) - 1) : day(endText);
        if (start.isBefore(LocalDate.now()) || end.isBefore(start)) {
            throw new Refusal("17", "Las fechas del evento no son válidas: elige a partir de hoy.");
        }
        for (JsonElement e : c.line.getAsJsonArray("ibd")) {
            JsonObject event = e.getAsJsonObject();
            if (!start.isAfter(day(str(event, "endDate"))) && !end.isBefore(day(str(event, "startDate")))) {
                throw new Refusal("18", "Ya tienes un evento del " + str(event, "startDate") + " al " + str(event, "endDate") + ".");
            }
        }
        JsonObject event = new JsonObject();
        event.addProperty("product", product);
        event.addProperty("period", period);
        event.addProperty("startDate", start.format(DAY));
        event.addProperty("endDate", end.format(DAY));
        c.line.getAsJsonArray("ibd").add(event);
        int folio = nextFolio();
        JsonObject reply = Replies.result("00", "Tu evento quedó programado con el folio " + folio + ".");
        reply.addProperty("folio", String.valueOf(folio));
        return reply;
    }

    // ---------------------------------------------------------------- TAE (tiempo aire)

    /** Amounts on sale for a mobile recharge, in pesos. */
    private static final String[] TAE_AMOUNTS = {"20", "30", "50", "100", "150", "200", "300", "500"};

    /** An amount as the amounts on sale are written: "$50.00" gives "50"; not a number gives "". */
    private static String pesos(String amount) {
        try {
            return new java.math.BigDecimal(amount.replace("$", "").replace(",", "").trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The line's TAE records (recharges and recurrences), made on first use. */
    private static JsonObject taeOf(Ctx c) {
        if (!c.line.has("tae")) {
            JsonObject tae = new JsonObject();
            tae.add("recharges", new JsonArray());
            tae.add("recurrences", new JsonArray());
            c.line.add("tae", tae);
        }
        return c.line.getAsJsonObject("tae");
    }

    /** A bundle on sale: its name shows the label (volume, price or days), its description the data it includes. */
    private static JsonObject bundle(String type, String code, String name, String label, String amount, String detail) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("productCode", code);
        b.addProperty("displayName", name);
        b.addProperty("planLabel", label);
        b.addProperty("description", detail);
        b.addProperty("phone", amount);
        b.addProperty("detail", detail);
        b.addProperty("periodName", "30 días");
        b.addProperty("hasInternet", true);
        b.addProperty("hasUnlimited", "UNLIMITED".equals(type));
        b.addProperty("hasPeriod", "PERIOD_INTERNET".equals(type));
        b.addProperty("active", true);
        return b;
    }

    /** Credit, recharge amounts, bundles on sale and the line's recharges as movements. */
    private JsonObject taeSummary(Request req) throws Exception {
        Ctx c = ctx(req, true);
        JsonObject tae = taeOf(c);
        JsonObject credit = new JsonObject();
        // The line's recharge credit ("taeCredit"; none for a line the seed lacks): a recharge records, it does not lower it.
        credit.addProperty("availableAmount", orDefault(str(c.line, "taeCredit"), "0.00"));
        JsonArray amounts = new JsonArray();
        for (String a : TAE_AMOUNTS) {
            amounts.add(a);
        }
        credit.add("amounts", amounts);
        JsonArray bundles = new JsonArray();
        bundles.add(bundle("INTENET", "INT1500", "Internet 1.5 GB", "1.5 GB", "100", "1.5 GB"));
        bundles.add(bundle("UNLIMITED", "ILIM200", "Ilimitado 200", "200", "200", "3 GB"));
        bundles.add(bundle("PERIOD_INTERNET", "PINT30", "Internet 30 días", "30", "150", "2 GB"));
        JsonArray movements = new JsonArray();
        for (JsonElement e : tae.getAsJsonArray("recharges")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("date", str(r, "date"));
            m.addProperty("phone", str(r, "number"));
            m.addProperty("amount", str(r, "amount"));
            m.addProperty("type", str(r, "type"));
            movements.add(m);
        }
        JsonObject reply = Replies.ok();
        reply.add("credit", credit);
        reply.add("bundles", bundles);
        reply.add("movements", movements);
        return reply;
    }

    /**
     * Records a recharge of a 10-digit number with an amount on sale (a 2FA code, when sent, must be
     * the line's pending one); a recurrent one is also kept as a recurrence. Returns the folio.
     */
    private JsonObject taeRecharge(Request req) throws Exception {
        Ctx c = ctx(req, true);
        String number = req.plain("phoneRecharge");
        String amount = req.plain("amount");
        if (number == null || !number.trim().matches("\\d{10}")) {
            throw new Refusal("30", "El número a recargar debe tener 10 dígitos.");
        }
        if (amount == null || amount.isBlank()) {
            throw new Refusal("31", "Elige el monto de la recarga.");
        }
        if (!java.util.Arrays.asList(TAE_AMOUNTS).contains(pesos(amount))) {
            throw new Refusal("32", "El monto de la recarga no está a la venta.");
        }
        String code = req.plain("code2FA");
        if (code != null && !code.isBlank()) {
            // A wrong code is "105", which the code screen shows under its boxes.
            checkCode(req, c, "105");
        }
        boolean recurrent = "true".equalsIgnoreCase(req.plain("recurrent"));
        String plan = req.plain("planName");
        String type = plan == null || plan.isBlank() || "recurrent".equals(plan) || "unique".equals(plan)
                || plan.trim().equals(number.trim()) ? "Recarga" : plan;
        LocalDateTime now = LocalDateTime.now();
        String folio = "TAE-" + nextFolio();
        JsonObject tae = taeOf(c);
        JsonObject record = new JsonObject();
        record.addProperty("folio", folio);
        record.addProperty("number", number.trim());
        record.addProperty("amount", amount.trim());
        record.addProperty("type", type);
        record.addProperty("recurrent", recurrent);
        record.addProperty("date", now.format(DAY) + " " + now.format(TIME));
        tae.getAsJsonArray("recharges").add(record);
        if (recurrent) {
            JsonObject recurrence = new JsonObject();
            recurrence.addProperty("id", folio);
            recurrence.addProperty("number", number.trim());
            recurrence.addProperty("amount", amount.trim());
            recurrence.addProperty("type", type);
            tae.getAsJsonArray("recurrences").add(recurrence);
        }
        JsonObject reply = Replies.result("00", "Tu recarga de $" + amount.trim() + " al " + number.trim() + " quedó registrada con el folio " + folio + ".");
        reply.addProperty("message", "Tu recarga quedó registrada con el folio " + folio + ".");
        reply.addProperty("dateOperation", str(record, "date"));
        reply.addProperty("ticketRecharge", folio);
        return reply;
    }

    /** The line's recurrent recharges. */
    private JsonObject taeRecurrences(Request req) throws Exception {
        Ctx c = ctx(req, true);
        JsonObject reply = Replies.ok();
        reply.add("recurrences", taeOf(c).getAsJsonArray("recurrences").deepCopy());
        return reply;
    }

    /** Cancels one recurrent recharge of the line, by its id (the folio of the recharge that made it). */
    private JsonObject taeDeleteRecurrence(Request req) throws Exception {
        Ctx c = ctx(req, true);
        String id = req.plain("idRecurrence");
        JsonArray recurrences = taeOf(c).getAsJsonArray("recurrences");
        for (int i = 0; i < recurrences.size(); i++) {
            if (id != null && id.equals(str(recurrences.get(i).getAsJsonObject(), "id"))) {
                recurrences.remove(i);
                return Replies.result("00", "Cancelamos la recarga recurrente.");
            }
        }
        throw new Refusal("32", "No encontramos esa recarga recurrente.");
    }

    // ---------------------------------------------------------------- 2FA and McAfee

    /** Generates a 4-digit code for the line, keeps it 30 minutes and "sends" it (printed on the console). */
    private JsonObject send2FACode(Request req) throws Exception {
        Ctx c = ctx(req, false);
        String code = String.format("%04d", random.nextInt(10000));
        JsonObject pending = new JsonObject();
        pending.addProperty("code", code);
        pending.addProperty("product", firstPlain(req, PRODUCT_KEYS));
        pending.addProperty("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
        data().getAsJsonObject("codes2FA").add(c.phone, pending);
        System.out.println("[backend] 2FA code for line " + c.phone + ": " + code);
        String email = str(c.account, "email");
        String mobile = str(c.account, "mobile");
        JsonObject reply = Replies.result("00", "Código enviado.");
        reply.addProperty("message", "Te enviamos un código de verificación a " + mask(email) + " y al celular " + mask(mobile) + ".");
        reply.addProperty("email2FA", email);
        reply.addProperty("cellPhone2FA", mobile);
        return reply;
    }

    /** The McAfee products the line has (with activation status) and the ones it can hire. */
    private JsonObject getAntivirus(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonArray acquired = new JsonArray();
        JsonArray available = new JsonArray();
        for (JsonElement e : catalog("mcafeeCatalog")) {
            JsonObject product = e.getAsJsonObject();
            JsonObject owned = find(c.line.getAsJsonArray("mcafee"), "item", str(product, "item"));
            JsonObject entry = new JsonObject();
            entry.addProperty("item", str(product, "item"));
            entry.addProperty("productDescription", str(product, "productDescription"));
            if (owned != null) {
                entry.addProperty("statusActivation", str(owned, "statusActivation"));
            }
            (owned != null ? acquired : available).add(entry);
        }
        JsonObject reply = Replies.ok();
        reply.add("productsAcquired", acquired);
        reply.add("productsAvailable", available);
        return reply;
    }

    /** Hires a McAfee product once the 2FA code is confirmed; "url" is where its licences are managed. */
    private JsonObject hireAntivirus(Request req) throws Exception {
        Ctx c = ctx(req, false);
        JsonObject product = mcafeeProduct(firstPlain(req, PRODUCT_KEYS));
        requireActive(c);
        requireNotOwnedMcAfee(c, product);
        checkCode(req, c);
        addMcAfee(c, product);
        int folio = nextFolio();
        JsonObject reply = Replies.result("00", "Contrataste McAfee " + str(product, "productDescription") + " con el folio " + folio + ".");
        reply.addProperty("url", "https://mitelmex.example/mcafee/administrar?folio=" + folio);
        return reply;
    }

    // ---------------------------------------------------------------- video conference

    /** The video conference plans the line has hired ("videoConference", "hired") and those on offer. */
    private JsonObject videoConferenceTenure(Request req) throws Exception {
        Ctx c = ctx(req, true);
        JsonObject reply = Replies.result("00", "Planes de videoconferencia.");
        reply.addProperty("phone", c.phone);
        reply.addProperty("ownerName", str(c.account, "name") + " " + str(c.account, "lastname"));
        reply.add("contractedProducts", hiredVideoConference(c));
        reply.add("offers", data().getAsJsonObject("videoConference").getAsJsonArray("offers"));
        return reply;
    }

    /** Sends the code for a plan that the line can hire. */
    private JsonObject videoConferenceCode(Request req) throws Exception {
        requireCanHireVideoConference(ctx(req, true), videoConferenceOffer(req));
        return send2FACode(req);
    }

    /** Hires the plan for the named holder once its code is confirmed; a wrong code is "119", as the code screen reads it. */
    private JsonObject hireVideoConference(Request req) throws Exception {
        Ctx c = ctx(req, true);
        JsonObject offer = videoConferenceOffer(req);
        requireCanHireVideoConference(c, offer);
        JsonObject plan = new JsonObject();
        for (String key : new String[]{"name", "lastName", "email", "mobile"}) {
            if (firstPlain(req, key) == null) {
                throw new Refusal("03", "Completa los datos del titular del plan.");
            }
        }
        checkCode(req, c, "119");
        String folio = "VCR-" + nextFolio();
        plan.addProperty("contractFolio", folio);
        plan.addProperty("product", str(offer, "product"));
        plan.addProperty("startDate", LocalDate.now().format(DAY));
        plan.addProperty("channel", "APP");
        plan.addProperty("user", firstPlain(req, "name") + " " + firstPlain(req, "lastName"));
        plan.addProperty("email", firstPlain(req, "email"));
        plan.addProperty("participantCount", str(offer, "participantCount"));
        plan.addProperty("price", str(offer, "price"));
        hiredVideoConference(c).add(plan);
        JsonObject reply = Replies.result("00", "Tu plan de videoconferencia quedó contratado.");
        reply.addProperty("phone", c.phone);
        reply.addProperty("contractFolio", folio);
        reply.addProperty("product", str(offer, "product"));
        return reply;
    }

    private JsonArray hiredVideoConference(Ctx c) {
        JsonObject hired = data().getAsJsonObject("videoConference").getAsJsonObject("hired");
        if (!hired.has(c.phone)) {
            hired.add(c.phone, new JsonArray());
        }
        return hired.getAsJsonArray(c.phone);
    }

    private JsonObject videoConferenceOffer(Request req) throws Refusal {
        String product = firstPlain(req, "product");
        JsonObject offer = find(data().getAsJsonObject("videoConference").getAsJsonArray("offers"), "product", product);
        if (offer == null) {
            throw new Refusal("13", "El plan de videoconferencia " + orDefault(product, "") + " no existe.");
        }
        return offer;
    }

    /** A line with an overdue balance, or that has the plan already, can't hire it. */
    private void requireCanHireVideoConference(Ctx c, JsonObject offer) throws Refusal {
        String due = orDefault(str(c.line, "balanceDue"), "0");
        if (Double.parseDouble(due) > 0) {
            throw new Refusal("20", "Tu línea tiene un saldo vencido de $" + due + ". Paga tu recibo para contratar una videoconferencia.");
        }
        if (find(hiredVideoConference(c), "product", str(offer, "product")) != null) {
            throw new Refusal("24", "Ya tienes contratado este plan de videoconferencia.");
        }
    }

    // ---------------------------------------------------------------- the line of a request

    /**
     * The session (if sent, it must be open) and the line: the phone in the body, else the session's
     * first line. An account's mobile number stands for its first line. Unknown numbers are refused.
     */
    private Ctx ctx(Request req, boolean sessionRequired) throws Refusal {
        JsonObject session = session(req);
        if (session == null && sessionRequired) {
            throw new Refusal("T65", "Tu sesión ha expirado, ingresa nuevamente.");
        }
        String phone = firstPlain(req, PHONE_KEYS);
        if (phone == null && session == null) {
            throw new Refusal("04", "Indica el número telefónico de la línea.");
        }
        phone = phone == null ? firstLine(session) : phone;
        JsonObject owner = store.owner(phone);
        if (owner == null) {
            owner = byMobile(phone);
            phone = owner == null ? phone : firstLine(owner);
        }
        if (owner == null) {
            throw new Refusal("04", "El número " + phone + " no es una línea Telmex registrada.");
        }
        if (session != null && !str(session, "email").equalsIgnoreCase(str(owner, "email"))) {
            throw new Refusal("05", "El número " + phone + " no pertenece a tu cuenta.");
        }
        return new Ctx(phone, owner, line(phone, owner));
    }

    /** The account of the session sent (refused when it is not open), else of an Authorization bearer, else null. */
    private JsonObject session(Request req) throws Refusal {
        String id = firstText(req, SESSION_KEYS);
        if (id != null) {
            JsonObject session = store.session(id);
            if (session == null) {
                throw new Refusal("T65", "Tu sesión ha expirado, ingresa nuevamente.");
            }
            return session;
        }
        return req.authorization() == null ? null : store.session(req.authorization().replaceFirst("(?i)^bearer\\s+", ""));
    }

    private void checkKind(Request req, Ctx c) throws Refusal {
        if (!str(c.account, "kind").equals(req.path("kindSession"))) {
            throw new Refusal("01", "El tipo de sesión no corresponde a la cuenta.");
        }
    }

    private JsonObject byMobile(String phone) {
        for (JsonElement e : store.accounts()) {
            if (phone.equals(str(e.getAsJsonObject(), "mobile"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The line's service data; a line that the seed lacks starts with nothing contracted. */
    private JsonObject line(String phone, JsonObject account) {
        JsonObject lines = data().getAsJsonObject("lines");
        if (!lines.has(phone)) {
            boolean infinitum = "1".equals(str(account, "infinitum"));
            boolean business = "business".equals(str(account, "kind"));
            JsonObject line = new JsonObject();
            line.addProperty("status", "active");
            line.addProperty("clioId", "CLIO-" + phone.substring(0, 6));
            line.addProperty("balanceDue", "0.00");
            line.addProperty("currentBalance", "0.00");
            line.addProperty("taxes", "0.00");
            line.addProperty("serviceType", business ? "NEGOCIO" : "RESIDENCIAL");
            line.addProperty("typeOS", "");
            line.addProperty("package", !infinitum ? "LINEA" : business ? "NEG50" : "INF40");
            line.addProperty("speed", !infinitum ? 0 : business ? 50 : 40);
            line.add("claroUser", null);
            for (String list : new String[]{"claro", "mcafee", "entertainment", "ibd"}) {
                line.add(list, new JsonArray());
            }
            line.addProperty("claroMusic", false);
            JsonObject blockeds = new JsonObject();
            for (String list : new String[]{"entretainment", "streaming", "standalone", "others"}) {
                blockeds.add(list, new JsonArray());
            }
            line.add("blockeds", blockeds);
            lines.add(phone, line);
        }
        return lines.getAsJsonObject(phone);
    }

    private static void requireActive(Ctx c) throws Refusal {
        switch (str(c.line, "status")) {
            case "suspended" -> throw new Refusal("03", "Tu línea " + c.phone + " está suspendida. Regulariza tu pago para contratar servicios.");
            case "canceled" -> throw new Refusal("07", "Tu línea " + c.phone + " está dada de baja.");
            case "canceling" -> throw new Refusal("08", "Tu línea " + c.phone + " tiene una baja en proceso.");
            default -> {
            }
        }
    }

    private static void requireInfinitum(Ctx c) throws Refusal {
        if (c.line.get("speed").getAsInt() == 0) {
            throw new Refusal("15", "Tu línea " + c.phone + " no tiene Infinitum. Contrátalo para disfrutar este servicio.");
        }
    }

    private static void requireHbo(Ctx c) throws Refusal {
        if (!has(c.line, "claro", "HBO")) {
            throw new Refusal("01", "Tu línea " + c.phone + " no tiene HBO Max contratado.");
        }
    }

    /** The blocked category that holds the code, or null. */
    private static String blocked(Ctx c, String code) {
        JsonObject blockeds = c.line.getAsJsonObject("blockeds");
        for (String category : blockeds.keySet()) {
            if (has(blockeds, category, code)) {
                return category;
            }
        }
        return null;
    }

    private static void requireNotBlocked(Ctx c, String code, String name) throws Refusal {
        if (blocked(c, code) != null) {
            throw new Refusal("119", name + " no está disponible para tu línea " + c.phone + ".");
        }
    }

    // ---------------------------------------------------------------- 2FA check

    private void checkCode(Request req, Ctx c) throws Refusal {
        checkCode(req, c, "21");
    }

    /**
     * Accepts only the code last sent to the line, within its lifetime; an accepted code is spent. A
     * wrong code is refused with {@code wrongCode}, the code the asking screen reads.
     */
    private void checkCode(Request req, Ctx c, String wrongCode) throws Refusal {
        String given = null;
        for (String key : CODE_KEYS) {
            String value = req.plain(key);
            if (value != null && value.trim().matches("\\d{4,8}")) {
                given = value.trim();
                break;
            }
        }
        JsonObject codes = data().getAsJsonObject("codes2FA");
        JsonObject pending = codes.getAsJsonObject(c.phone);
        if (given == null || pending == null) {
            throw new Refusal("23", given == null ? "Ingresa el código de verificación que te enviamos."
                    : "Solicita un código de verificación para continuar.");
        }
        if (pending.get("expires").getAsLong() < System.currentTimeMillis()) {
            codes.remove(c.phone);
            throw new Refusal("22", "El código de verificación expiró. Solicita uno nuevo.");
        }
        if (!given.equals(str(pending, "code"))) {
            throw new Refusal(wrongCode, "El código de verificación es incorrecto. Revísalo e inténtalo de nuevo.");
        }
        codes.remove(c.phone);
    }

    // ---------------------------------------------------------------- products

    private JsonObject mcafeeProduct(String item) throws Refusal {
        JsonObject product = item == null ? null : find(catalog("mcafeeCatalog"), "item", item);
        product = product != null || item == null ? product : find(catalog("mcafeeCatalog"), "productDescription", item.replaceFirst("(?i)^mcafee\\s+", ""));
        if (product == null) {
            throw new Refusal("13", "El producto McAfee " + (item == null ? "" : item) + " no existe.");
        }
        return product;
    }

    private static void requireNotOwnedMcAfee(Ctx c, JsonObject product) throws Refusal {
        JsonObject owned = find(c.line.getAsJsonArray("mcafee"), "item", str(product, "item"));
        if (owned != null) {
            throw new Refusal("02", "S".equals(str(owned, "statusActivation"))
                    ? "Tu McAfee " + str(product, "productDescription") + " está en proceso de activación."
                    : "Ya cuentas con McAfee " + str(product, "productDescription") + ".");
        }
    }

    /** A new McAfee product starts "S" (activation in process). */
    private static void addMcAfee(Ctx c, JsonObject product) {
        JsonObject owned = new JsonObject();
        owned.addProperty("item", str(product, "item"));
        owned.addProperty("statusActivation", "S");
        c.line.getAsJsonArray("mcafee").add(owned);
    }

    /** The Claro catalog entry named by product code, promotion id or name. */
    private JsonObject claroProduct(Request req) throws Refusal {
        for (String key : PRODUCT_KEYS) {
            String value = req.plain(key);
            for (JsonElement e : value == null ? new JsonArray() : catalog("claroCatalog")) {
                JsonObject p = e.getAsJsonObject();
                if (value.equals(str(p, "product")) || value.equals(str(p, "idPromotion")) || value.equalsIgnoreCase(str(p, "name"))) {
                    return p;
                }
            }
        }
        throw new Refusal("13", "El producto que elegiste no está disponible.");
    }

    private void activateClaroVideo(Ctx c) {
        c.line.getAsJsonArray("claro").add("CVD");
        c.line.addProperty("claroUser", "CV-" + nextFolio());
    }

    private JsonArray ibdOffers(Ctx c) {
        JsonArray offers = new JsonArray();
        for (JsonElement e : catalog("ibdCatalog")) {
            if (e.getAsJsonObject().get("speed").getAsInt() > c.line.get("speed").getAsInt()) {
                offers.add(e.deepCopy());
            }
        }
        return offers;
    }

    /** The upsell packages of the account's kind (home or business). */
    private List<JsonObject> packagesFor(Ctx c) {
        List<JsonObject> packages = new ArrayList<>();
        for (JsonElement e : catalog("packages")) {
            if (str(c.account, "kind").equals(str(e.getAsJsonObject(), "kind"))) {
                packages.add(e.getAsJsonObject());
            }
        }
        return packages;
    }

    private static JsonObject priceItem(String entertainment, String price, String service) {
        JsonObject item = new JsonObject();
        item.add("entretainment", value(entertainment));
        item.add("price", value(price));
        item.add("codeService", value(service));
        return item;
    }

    private static JsonObject value(String text) {
        JsonObject value = new JsonObject();
        value.addProperty("value", text);
        return value;
    }

    // ---------------------------------------------------------------- Microsoft 365

    private JsonObject microsoft(Ctx c) {
        JsonElement ms = c.line.get("microsoft");
        return ms == null || ms.isJsonNull() ? null : ms.getAsJsonObject();
    }

    private JsonObject requireMicrosoft(Ctx c) throws Refusal {
        JsonObject ms = microsoft(c);
        if (ms == null) {
            throw new Refusal("2005", "Primero crea tu cuenta Microsoft 365.");
        }
        return ms;
    }

    /** Null when the user name (3-30 of a-z 0-9 . _ -, free) and password (8+, upper, lower, digit) are acceptable. */
    private Refusal credentialProblem(String username, String password) {
        if (username == null || !username.toLowerCase().matches("[a-z0-9._-]{3,30}")) {
            return new Refusal("01", "El usuario debe tener de 3 a 30 letras, números, punto o guion.");
        }
        for (Map.Entry<String, JsonElement> e : data().getAsJsonObject("lines").entrySet()) {
            JsonElement ms = e.getValue().getAsJsonObject().get("microsoft");
            if (ms != null && ms.isJsonObject() && username.equalsIgnoreCase(str(ms.getAsJsonObject(), "username"))) {
                return new Refusal("02", "El usuario " + username + " ya está registrado. Elige otro.");
            }
        }
        if (password == null || password.length() < 8 || !password.matches(".*[A-Z].*") || !password.matches(".*[a-z].*")
                || !password.matches(".*\\d.*") || password.toLowerCase().contains(username.toLowerCase())) {
            return new Refusal("03", "La contraseña debe tener al menos 8 caracteres, mayúsculas, minúsculas y números, y no incluir tu usuario.");
        }
        return null;
    }

    /**
     * The requested licenses by plan code: an array under "products" (or "productList", "licenses")
     * of {cveProduct|key, licenses|qty} objects or "KEY:qty" strings.
     */
    private Map<String, Integer> microsoftProducts(Request req) throws Refusal {
        Map<String, Integer> products = new LinkedHashMap<>();
        for (String key : new String[]{"products", "productList", "licenses"}) {
            JsonElement list = req.body().get(key);
            for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                String code;
                String qty;
                if (e.isJsonObject()) {
                    code = firstOf(e.getAsJsonObject(), "cveProduct", "key", "product");
                    qty = firstOf(e.getAsJsonObject(), "licenses", "qty", "quantity");
                } else {
                    String[] parts = e.getAsString().split(":");
                    code = parts[0];
                    qty = parts.length > 1 ? parts[1] : null;
                }
                if (code == null || find(catalog("microsoftCatalog"), "key", code) == null) {
                    throw new Refusal("13", "El producto Microsoft " + (code == null ? "" : code) + " no existe.");
                }
                int n = qty == null || !qty.matches("\\d+") ? 0 : Integer.parseInt(qty);
                if (n > 0) {
                    products.merge(code, n, Integer::sum);
                }
            }
        }
        return products;
    }

    private Map<String, Integer> requireProducts(Request req) throws Refusal {
        Map<String, Integer> products = microsoftProducts(req);
        if (products.isEmpty()) {
            throw new Refusal("11", "Selecciona al menos una licencia.");
        }
        return products;
    }

    /** Refuses (2009) when a plan would pass the maximum of licenses. */
    private void checkLicenseLimit(Map<String, Integer> products, JsonArray current) throws Refusal {
        int max = data().get("maxLicenses").getAsInt();
        for (Map.Entry<String, Integer> p : products.entrySet()) {
            JsonObject held = find(current, "cveProduct", p.getKey());
            int total = p.getValue() + (held == null ? 0 : Integer.parseInt(str(held, "licenses")));
            if (total > max) {
                throw new Refusal("2009", "No puedes tener más de " + max + " licencias de " + p.getKey() + ".");
            }
        }
    }

    private JsonObject cspSubscription(JsonObject ms) {
        JsonObject subscription = find(ms.getAsJsonArray("subscriptions"), "cvePlan", "MICROSOFT_CSP");
        if (subscription == null) {
            subscription = new JsonObject();
            subscription.addProperty("cvePlan", "MICROSOFT_CSP");
            subscription.addProperty("idSubscription", "SUB-" + nextFolio());
            subscription.add("productList", new JsonArray());
            ms.getAsJsonArray("subscriptions").add(subscription);
        }
        return subscription;
    }

    private static void addLicenses(JsonObject subscription, Map<String, Integer> products) {
        JsonArray list = subscription.getAsJsonArray("productList");
        for (Map.Entry<String, Integer> p : products.entrySet()) {
            JsonObject held = find(list, "cveProduct", p.getKey());
            if (held == null) {
                held = new JsonObject();
                held.addProperty("cveProduct", p.getKey());
                held.addProperty("licenses", "0");
                list.add(held);
            }
            held.addProperty("licenses", String.valueOf(Integer.parseInt(str(held, "licenses")) + p.getValue()));
        }
    }

    /** Opens an order for the Microsoft 365 operation; its id goes back as description and "orderId". */
    private JsonObject orderReply(Ctx c, String type, String message) {
        String id = "ORD-" + nextFolio();
        JsonObject order = new JsonObject();
        order.addProperty("type", type);
        order.addProperty("phone", c.phone);
        order.addProperty("status", "IN_PROGRESS");
        order.addProperty("checks", 0);
        data().getAsJsonObject("orders").add(id, order);
        JsonObject reply = Replies.result("00", id);
        reply.addProperty("orderId", id);
        reply.addProperty("message", message);
        return reply;
    }

    /** The ServiceType shape (telefono, responseCode flags, osTransact) of a financial validation. */
    private static JsonObject serviceType(String phone, JsonObject line) {
        JsonObject codes = new JsonObject();
        codes.addProperty("validatedPhone", line == null ? "N" : "S");
        codes.addProperty("suspendedPhone", flag(line != null && "suspended".equals(str(line, "status"))));
        codes.addProperty("deregisteredPhone", flag(line != null && "canceled".equals(str(line, "status"))));
        codes.addProperty("hasTransactOS", flag(line != null && !str(line, "typeOS").isEmpty()));
        codes.addProperty("serviceType", line == null ? "" : str(line, "serviceType"));
        codes.addProperty("hasDialUp", "N");
        codes.addProperty("hasInfinitum", flag(line != null && line.get("speed").getAsInt() > 0));
        codes.addProperty("debitPhone", flag(line != null && Double.parseDouble(str(line, "balanceDue")) > 0));
        codes.addProperty("balanceDue", line == null ? "0.00" : str(line, "balanceDue"));
        codes.addProperty("currentBalance", line == null ? "0.00" : str(line, "currentBalance"));
        codes.addProperty("taxes", line == null ? "0.00" : str(line, "taxes"));
        JsonObject os = new JsonObject();
        os.addProperty("typeOSDescription", line == null ? "" : str(line, "typeOS"));
        JsonObject type = new JsonObject();
        type.addProperty("telefono", phone);
        type.add("responseCode", codes);
        type.add("osTransact", os);
        return type;
    }

    // ---------------------------------------------------------------- small helpers

    private JsonObject data() {
        return store.data("services");
    }

    private JsonArray catalog(String name) {
        return data().getAsJsonArray(name);
    }

    private int nextFolio() {
        int folio = data().get("nextFolio").getAsInt();
        data().addProperty("nextFolio", folio + 1);
        return folio;
    }

    private static String firstLine(JsonObject account) {
        return account.getAsJsonArray("lines").get(0).getAsString();
    }

    private static String firstPlain(Request req, String... keys) {
        for (String key : keys) {
            String value = req.plain(key);
            if (value != null && !value.isBlank()) {
                return value.trim();
            }
        }
        return null;
    }

    private static String firstText(Request req, String... keys) {
        for (String key : keys) {
            String value = req.text(key);
            if (value != null && !value.isBlank()) {
                return value.trim();
            }
        }
        return null;
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String key : keys) {
            String value = str(o, key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String orDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static String flag(boolean on) {
        return on ? "S" : "N";
    }

    private static boolean has(JsonObject o, String list, String value) {
        for (JsonElement e : o.getAsJsonArray(list)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray list, String value) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAsString().equals(value)) {
                list.remove(i);
            }
        }
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate day(String text) throws Refusal {
        try {
            return LocalDate.parse(text == null ? "" : text, DAY);
        } catch (DateTimeParseException e) {
            throw new Refusal("17", "La fecha " + (text == null ? "" : text) + " no es válida (dd/MM/aaaa).");
        }
    }

    /** "a***@correo.example", "******4321". */
    private static String mask(String contact) {
        if (contact == null) {
            return "";
        }
        int at = contact.indexOf('@');
        return at > 1 ? contact.charAt(0) + "***" + contact.substring(at) : "*".repeat(Math.max(0, contact.length() - 4)) + contact.substring(Math.max(0, contact.length() - 4));
    }
}
