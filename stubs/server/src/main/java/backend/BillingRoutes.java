/*
 * Part of the backend stand-in (see BackendServer): balance, receipts, payments, saved cards and
 * paperless billing (IBalance, IInvoice, IPayment, ICard, IPaperless). The data of each phone line
 * is in billing.json under "lines"; what is owed is computed from the line's balance (previous
 * balance - payments + new charges), so a payment raises "payments" and the total goes down.
 */
package backend;

import com.blitz.telmex.util.CifradoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Registers the billing endpoints on the BackendServer and answers them from the Store's "billing"
 * data, changing that data in place; register keeps the Store that every lookup reads. Most
 * handlers are wrapped by guard, so a Fail thrown anywhere below them becomes the reply body with
 * HTTP 200, while downloadInvoice and payWithCodi turn a Fail into 401/404 or 500 themselves. A
 * line is resolved through the session's account (line) or through any owner (anyLine). Every
 * amount passed to applyPayment comes from amount, which checks it against owed: last_balance
 * minus payments plus sub_total and taxes, floored at zero. applyPayment and undoPayment move the
 * balance's payments figure up and down, and payWithOtherCard (and payWithSavedCard when it is
 * sent one) first uses up a one-use token that the token handler issued for the same phone.
 */
final class BillingRoutes implements Routes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter MOMENT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final String[] MONTHS = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

    /** A refusal that ends a handler: its reply goes back as it is. */
    private static final class Fail extends RuntimeException {
        final JsonObject reply;

        Fail(JsonObject reply) {
            super(reply.get("description").getAsString(), null, false, false);
            this.reply = reply;
        }

        Fail(String code, String description) {
            this(Replies.error(code, description));
        }
    }

    /** A line of the session's account together with its billing data. */
    private record Line(JsonObject account, String phone, JsonObject data) {
    }

    private Store store;

    @Override
    public void register(BackendServer server, Store store) {
        this.store = store;
        server.post("{kindSession}/balance/inquiry", guard(this::balance));
        server.post("{kindSession}/balance/payback", guard(this::payback));
        server.post("{kindSession}/balance/credit", guard(this::credit));
        server.post("{kindSession}/balance/purse", guard(this::purse));
        server.post("mobile/getOrders", guard(this::orders));
        server.post("store/order", guard(this::orders));
        server.post("{kindSession}/invoice/available-months", guard(this::months));
        server.post("{kindSession}/invoice/months", guard(this::months));
        server.post("{kindSession}/invoice/send", guard(this::sendInvoice));
        server.post("{kindSession}/invoice/download", this::downloadInvoice);
        server.post("payment/{kindSession}/getToken", guard(this::token));
        server.post("payment/{kindSession}/getPaymentUrl", guard(this::paymentUrl));
        server.post("payment/cancel", guard(r -> undoPayment(r, "cancelado")));
        server.post("payment/{kindSession}/abandonmentPayment", guard(r -> undoPayment(r, "abandonado")));
        server.post("payment/{kindSession}/pay", guard(this::payWithSavedCard));
        server.post("payment/{kindSession}/pay_with_other_card", guard(this::payWithOtherCard));
        server.post("claro/pay", guard(this::payWithClaro));
        server.post("codi/payment", this::payWithCodi);
        server.post("paymentOutside/balance", guard(this::outsideBalance));
        server.post("paymentOutside/getPaymentUrl", guard(this::outsidePaymentUrl));
        server.post("{kindSession}/card/get", guard(this::getCard));
        server.post("{kindSession}/card/register", guard(this::registerCard));
        server.post("{kindSession}/card/delete", guard(this::deleteCard));
        server.post("{kindSession}/card/update", guard(this::updateCard));
        server.post("paperless/changeStatus", guard(this::changePaperless));
        server.post("paperless/getStatus", guard(this::paperlessStatus));
    }

    private static BackendServer.Handler guard(BackendServer.Handler handler) {
        return r -> {
            try {
                return handler.handle(r);
            } catch (Fail refusal) {
                return refusal.reply;
            }
        };
    }

    // ------------------------------------------------------------------ balance

    /**
     * The line's current balance: what is owed now, the previous balance, payments and due date. A
     * session asks for its own lines, or for any Telmex line that it pays.
     */
    private Object balance(Request r) {
        String phone = r.plain("phone");
        Line line = phone != null && Store.hasLine(account(r), phone) ? line(r, phone) : anyLine(phone);
        JsonObject b = line.data.getAsJsonObject("balance");
        JsonObject reply = Replies.result("00", "Consulta de saldo exitosa");
        reply.addProperty("month", text(b, "month"));
        reply.addProperty("expiration", text(b, "expiration"));
        reply.addProperty("charge", money(charge(b)));
        reply.addProperty("last_balance", money(num(b, "last_balance")));
        reply.addProperty("taxes", money(num(b, "taxes")));
        reply.addProperty("sub_total", money(num(b, "sub_total")));
        reply.addProperty("payments", money(num(b, "payments")));
        reply.addProperty("total", money(owed(line)));
        for (String key : new String[]{"activation", "infinitum", "message"}) {
            reply.addProperty(key, text(line.account, key));
        }
        return reply;
    }

    /** Payback points of a card of the account's lines, once its NIP matches. */
    private Object payback(Request r) {
        JsonObject account = account(r);
        String card = r.plain("card");
        for (JsonElement phone : account.getAsJsonArray("lines")) {
            JsonObject data = lines().getAsJsonObject(phone.getAsString());
            JsonObject payback = data == null ? null : data.getAsJsonObject("payback");
            if (payback != null && text(payback, "card").equals(card)) {
                if (!text(payback, "nip").equals(r.plain("nip"))) {
                    return Replies.error("B02", "El NIP de tu tarjeta Payback es incorrecto.");
                }
                JsonObject reply = Replies.result("00", "Consulta de puntos exitosa");
                reply.addProperty("points", text(payback, "points"));
                reply.addProperty("balance", money(num(payback, "balance")));
                return reply;
            }
        }
        return Replies.error("B01", "La tarjeta Payback no está asociada a tu cuenta.");
    }

    /** The line's credit available for the store. */
    private Object credit(Request r) {
        Line line = line(r, r.plain("phone"));
        JsonObject reply = Replies.result("00", "Consulta de crédito exitosa");
        reply.addProperty("available", money(num(line.data, "credit")));
        return reply;
    }

    /** The line's purse: credited, used, canceled, what is available and its movements. */
    private Object purse(Request r) {
        Line line = line(r, r.plain("phone"));
        JsonObject purse = line.data.getAsJsonObject("purse");
        JsonObject reply = Replies.result("00", "Consulta de monedero exitosa");
        double total = num(purse, "total");
        double used = num(purse, "used");
        double canceled = num(purse, "canceled");
        reply.addProperty("total", money(total));
        reply.addProperty("used", money(used));
        reply.addProperty("canceled", money(canceled));
        reply.addProperty("available", money(Math.max(0, total - used - canceled)));
        JsonArray movements = new JsonArray();
        for (JsonElement e : purse.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject movement = new JsonObject();
            movement.addProperty("date", text(t, "date"));
            movement.addProperty("description", text(t, "description"));
            movement.addProperty("amount", money(num(t, "amount")));
            movements.add(movement);
        }
        JsonObject transactions = new JsonObject();
        transactions.add("transaction", movements);
        reply.add("transactions", transactions);
        return reply;
    }

    /** The store orders of the line and where they are. */
    private Object orders(Request r) {
        Line line = line(r, r.plain("phone"));
        JsonArray orders = line.data.getAsJsonArray("orders");
        JsonObject reply = Replies.result("00", orders.isEmpty() ? "No tienes pedidos en curso" : "Consulta de pedidos exitosa");
        reply.add("orders", orders.deepCopy());
        return reply;
    }

    // ------------------------------------------------------------------ receipts

    /** The months whose receipt the line has, newest first ("yyyyMM"). */
    private Object months(Request r) {
        Line line = line(r, r.plain("phone"));
        List<String> months = new ArrayList<>(line.data.getAsJsonObject("receipts").keySet());
        months.sort((a, b) -> b.compareTo(a));
        JsonArray list = new JsonArray();
        months.forEach(list::add);
        JsonObject available = new JsonObject();
        available.add("month", list);
        JsonObject reply = Replies.result("00", "Meses disponibles");
        reply.add("available", available);
        return reply;
    }

    /** Sends the receipt of a month the line has to the e-mail given (the account's by default). */
    private Object sendInvoice(Request r) {
        Line line = line(r, r.plain("phone"));
        String month = receiptMonth(line, r.plain("date"));
        String email = r.plain("email");
        if (email == null || email.isBlank()) {
            email = text(line.account, "email");
        }
        return Replies.result("00", "Enviamos tu recibo de " + monthName(month) + " al correo " + email + ".");
    }

    /** The receipt of a month as a PDF; an unknown session, number or month is an HTTP error. */
    private Object downloadInvoice(Request r) {
        try {
            Line line = line(r, r.plain("phone"));
            String month = receiptMonth(line, r.plain("date"));
            return Reply.bytes("application/pdf", receiptPdf(line, month));
        } catch (Fail refusal) {
            return Reply.status(text(refusal.reply, "code").equals("T65") ? 401 : 404, refusal.reply);
        }
    }

    private static String receiptMonth(Line line, String month) {
        if (month == null || !line.data.getAsJsonObject("receipts").has(month)) {
            throw new Fail("R01", "No hay un recibo disponible del mes seleccionado.");
        }
        return month;
    }

    // ------------------------------------------------------------------ payments

    /** Opens a card payment for a line that owes something: issues the token that the charge needs. */
    private Object token(Request r) {
        Line line = line(r, r.plain("phone"));
        if (owed(line) <= 0) {
            return Replies.error("T67", "Tu línea " + line.phone + " no tiene saldo pendiente por pagar.");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject issued = new JsonObject();
        issued.addProperty("phone", line.phone);
        tokens().add(token, issued);
        JsonObject reply = Replies.result("T66", "Token generado");
        reply.add("access", access(token));
        return reply;
    }

    /** Card payment through the payment gateway: the charge is applied and the gateway page returned. */
    private Object paymentUrl(Request r) {
        Line line = line(r, r.plain("phone"));
        return paymentUrl(line, amount(line, r.plain("total")));
    }

    private Object paymentUrl(Line line, double amount) {
        JsonObject payment = applyPayment(line, amount, "Pasarela", "", "");
        String page = "<html><body style='font-family:sans-serif'><h2>Pago con tarjeta</h2>"
                + "<p>Línea: " + line.phone + "</p><p>Monto: " + money(amount) + "</p>"
                + "<p>Folio: " + text(payment, "id") + "</p><p>Autorización: " + text(payment, "bank_reference")
                + "</p><p>Tu pago fue aplicado.</p></body></html>";
        String url = "data:text/html;charset=utf-8;base64,"
                + Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8));
        JsonObject reply = Replies.result("T11", "Pago registrado con folio " + text(payment, "id"));
        reply.addProperty("url", Replies.encrypt(url));
        reply.addProperty("id", Replies.encrypt(text(payment, "id")));
        return reply;
    }

    /** Cancels or abandons an applied payment by its id: what it paid is owed again. */
    private Object undoPayment(Request r, String status) {
        JsonObject account = store.session(r.text("id_session"));
        String id = firstPlain(r, "id", "id_payment", "idPago", "folio");
        for (String phone : lines().keySet()) {
            for (JsonElement e : lines().getAsJsonObject(phone).getAsJsonArray("payments")) {
                JsonObject payment = e.getAsJsonObject();
                if (!text(payment, "id").equals(id) || (account != null && !Store.hasLine(account, phone))) {
                    continue;
                }
                if (!text(payment, "status").equals("aplicado")) {
                    return Replies.error("T81", "El pago " + id + " ya fue " + text(payment, "status") + ".");
                }
                JsonObject balance = lines().getAsJsonObject(phone).getAsJsonObject("balance");
                balance.addProperty("payments", round(num(balance, "payments") - num(payment, "amount")));
                payment.addProperty("status", status);
                JsonObject reply = Replies.result("00", "El pago " + id + " fue " + status + ".");
                reply.addProperty("id", id);
                return reply;
            }
        }
        return Replies.error("T80", "No encontramos el pago " + id + ".");
    }

    /**
     * Charges the card that the form gives (Amex flow), with a token issued for that line. The form
     * sends the expiration as YYMM.
     */
    private Object payWithOtherCard(Request r) {
        Line line = line(r, r.plain("phone"));
        String token = r.text("token");
        useToken(token, line);
        JsonObject card = r.body().has("card") && r.body().get("card").isJsonObject()
                ? r.body().getAsJsonObject("card") : r.body();
        String number = digits(clear(card, "number"));
        String expiration = digits(clear(card, "expiration"));
        checkCard(number, expiration.length() == 4 ? expiration.substring(2) + expiration.substring(0, 2) : expiration);
        double amount = amount(line, r.plain("amount"));
        JsonObject payment = applyPayment(line, amount, "Tarjeta", cardType(number), mask(number));
        String save = clear(card, "save");
        if (save != null && (save.equalsIgnoreCase("SI") || save.equalsIgnoreCase("YES"))) {
            line.data.add("card", savedCard(number, clear(card, "expiration"), clear(card, "name")));
        }
        return paymentReply(payment, token);
    }

    /** Charges the line's saved card. */
    private Object payWithSavedCard(Request r) {
        Line line = line(r, r.plain("phone"));
        String token = r.text("token");
        if (token != null && !token.isEmpty()) {
            useToken(token, line);
        }
        JsonObject card = line.data.getAsJsonObject("card");
        if (card == null) {
            return Replies.error("T71", "No tienes una tarjeta guardada para la línea " + line.phone + ".");
        }
        double amount = amount(line, firstPlain(r, "amount", "total"));
        JsonObject payment = applyPayment(line, amount, "Tarjeta", text(card, "type_card"), text(card, "number"));
        return paymentReply(payment, token);
    }

    /**
     * Claro Pay: a code from the wallet (6 digits, or 12 on the older payment screen) pays the line
     * (the amount given, or all it owes). The older screen sends the line as "phone" and the amount
     * as the customer reference.
     */
    private Object payWithClaro(Request r) {
        String code = firstPlain(r, "concept", "code", "claroPayCode");
        String phone = firstPlain(r, "phone", "customerReference", "reference");
        Line line = r.text("id_session") != null ? line(r, phone) : anyLine(phone);
        JsonObject reply = new JsonObject();
        JsonObject access = Replies.result("00", "Acceso autorizado");
        JsonObject response;
        if (code == null || !code.matches("\\d{6}|\\d{12}")) {
            response = Replies.result("T20", "Código inválido");
            response.addProperty("paymentCode", "T20");
            response.addProperty("descriptionPayment", "El código de Claro Pay no es válido, genera uno nuevo en tu app.");
        } else {
            String given = r.plain("phone") != null ? r.plain("customerReference") : r.plain("amount");
            double amount = amount(line, given == null || given.isEmpty() ? money(owed(line)) : given);
            JsonObject payment = applyPayment(line, amount, "Claro Pay", "", "");
            response = Replies.result("00", "Pago aplicado");
            response.addProperty("paymentCode", "T55");
            response.addProperty("auth", Replies.encrypt(text(payment, "bank_reference")));
            response.addProperty("descriptionPayment", "Pagaste " + money(amount) + " de la línea " + line.phone + ".");
        }
        reply.add("access", access);
        reply.add("response", response);
        return reply;
    }

    /** CoDi: the payment request to the bank app is applied; a refusal is an HTTP 500 with a message. */
    private Object payWithCodi(Request r) {
        try {
            String phone = firstPlain(r, "phone", "telephone");
            Line line = r.text("id_session") != null ? line(r, phone) : anyLine(phone);
            JsonObject payment = applyPayment(line, amount(line, firstPlain(r, "amount", "total")), "CoDi", "", "");
            JsonObject reply = Replies.result("00", "Enviamos la solicitud de pago CoDi a tu banca móvil.");
            reply.addProperty("id", text(payment, "id"));
            reply.addProperty("reference", text(payment, "bank_reference"));
            return reply;
        } catch (Fail refusal) {
            JsonObject reply = refusal.reply.deepCopy();
            reply.addProperty("message", text(reply, "description"));
            return Reply.status(500, reply);
        }
    }

    /** Paying without logging in: any Telmex line's current and overdue balance and its due date. */
    private Object outsideBalance(Request r) {
        Line line = anyLine(r.plain("phone"));
        JsonObject b = line.data.getAsJsonObject("balance");
        JsonObject reply = Replies.result("00", "Consulta de saldo exitosa");
        reply.addProperty("currentBalance", Replies.encrypt(money(owed(line))));
        reply.addProperty("lastBalance", Replies.encrypt(money(Math.max(0, round(num(b, "last_balance") - num(b, "payments"))))));
        reply.addProperty("expirationDate", Replies.encrypt(text(b, "expiration")));
        return reply;
    }

    /** Paying without logging in: the card page of the gateway, which applies the amount to the line. */
    private Object outsidePaymentUrl(Request r) {
        Line line = anyLine(r.plain("phone"));
        String email = r.plain("email");
        if (email == null || !email.contains("@")) {
            return Replies.error("01", "El correo electrónico no es válido.");
        }
        JsonObject reply = (JsonObject) paymentUrl(line, amount(line, r.plain("amount")));
        reply.addProperty("code", "00");
        return reply;
    }

    private void useToken(String token, Line line) {
        JsonObject issued = token == null ? null : tokens().getAsJsonObject(token);
        if (issued == null || !text(issued, "phone").equals(line.phone)) {
            throw new Fail("T70", "La sesión de pago no es válida o ya expiró, inténtalo de nuevo.");
        }
        tokens().remove(token);
    }

    /** Records the payment on the line and lowers what it owes. */
    private JsonObject applyPayment(Line line, double amount, String method, String typeCard, String numberCard) {
        JsonObject balance = line.data.getAsJsonObject("balance");
        balance.addProperty("payments", round(num(balance, "payments") + amount));
        int id = data().get("sequence").getAsInt() + 1;
        data().addProperty("sequence", id);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", String.valueOf(id));
        payment.addProperty("phone", line.phone);
        payment.addProperty("date", LocalDateTime.now().format(MOMENT));
        payment.addProperty("amount", amount);
        payment.addProperty("method", method);
        payment.addProperty("type_card", typeCard);
        payment.addProperty("number_card", numberCard);
        payment.addProperty("bank_reference", String.format("%06d", (id * 7919L) % 1_000_000));
        payment.addProperty("status", "aplicado");
        line.data.getAsJsonArray("payments").add(payment);
        return payment;
    }

    private static JsonObject paymentReply(JsonObject payment, String token) {
        JsonObject reply = Replies.result("T55", "Tu pago de " + money(num(payment, "amount")) + " fue aplicado.");
        reply.add("access", access(token == null ? "" : token));
        JsonObject fields = new JsonObject();
        fields.addProperty("id", Replies.encrypt(text(payment, "id")));
        fields.addProperty("phone", Replies.encrypt(lineOf(payment)));
        fields.addProperty("amount", Replies.encrypt(money(num(payment, "amount"))));
        fields.addProperty("date", Replies.encrypt(text(payment, "date")));
        fields.addProperty("type_card", Replies.encrypt(text(payment, "type_card")));
        fields.addProperty("number_card", Replies.encrypt(text(payment, "number_card")));
        fields.addProperty("bank_reference", Replies.encrypt(text(payment, "bank_reference")));
        reply.add("payment", fields);
        return reply;
    }

    private static JsonObject access(String token) {
        JsonObject access = Replies.result("00", "Acceso autorizado");
        access.addProperty("token", token);
        return access;
    }

    /** An amount to pay: more than zero and no more than the line owes. */
    private static double amount(Line line, String text) {
        double amount;
        try {
            amount = round(Double.parseDouble(text.replace("$", "").replace(",", "").trim()));
        } catch (RuntimeException e) {
            throw new Fail("T72", "El monto a pagar no es válido.");
        }
        double owed = owed(line);
        if (amount <= 0 || amount > owed) {
            throw new Fail("T72", "El monto a pagar debe ser mayor a $0.00 y no mayor a " + money(owed) + ".");
        }
        return amount;
    }

    private static void checkCard(String number, String expiration) {
        if (number.length() < 15 || number.length() > 16 || !luhn(number)) {
            throw new Fail("T73", "Tu tarjeta fue rechazada, verifica el número.");
        }
        String e = digits(expiration);
        if (e.length() == 4 || e.length() == 6) {
            int month = Integer.parseInt(e.substring(0, 2));
            int year = Integer.parseInt(e.substring(2));
            LocalDate end = LocalDate.of(year < 100 ? 2000 + year : year, Math.max(1, Math.min(12, month)), 1).plusMonths(1);
            if (!end.isAfter(LocalDate.now())) {
                throw new Fail("T74", "Tu tarjeta está vencida.");
            }
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static String cardType(String number) {
        return number.startsWith("34") || number.startsWith("37") ? "AMEX"
                : number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTERCARD" : "OTRA";
    }

    private static String mask(String number) {
        return "*".repeat(Math.max(0, number.length() - 4)) + number.substring(Math.max(0, number.length() - 4));
    }

    // ------------------------------------------------------------------ saved card

    /** The saved card of the line (the account's first line when none is given). */
    private Object getCard(Request r) {
        Line line = cardLine(r);
        JsonObject card = line.data.getAsJsonObject("card");
        if (card == null) {
            return Replies.error("C01", "No tienes una tarjeta registrada.");
        }
        JsonObject reply = Replies.result("00", "Tarjeta registrada");
        reply.add("card", card.deepCopy());
        return reply;
    }

    /** Saves a valid card for the line, in place of the one it had. */
    private Object registerCard(Request r) {
        Line line = cardLine(r);
        JsonObject input = cardInput(r);
        String number = digits(clear(input, "number"));
        checkCard(number, clear(input, "expiration"));
        line.data.add("card", savedCard(number, clear(input, "expiration"), clear(input, "name")));
        return Replies.result("00", "Tu tarjeta terminación " + number.substring(number.length() - 4) + " fue registrada.");
    }

    /** Forgets the line's saved card. */
    private Object deleteCard(Request r) {
        Line line = cardLine(r);
        if (line.data.remove("card") == null) {
            return Replies.error("C01", "No tienes una tarjeta registrada.");
        }
        return Replies.result("00", "Tu tarjeta fue eliminada.");
    }

    /** Changes the expiration or holder name of the saved card (or replaces its number). */
    private Object updateCard(Request r) {
        Line line = cardLine(r);
        JsonObject card = line.data.getAsJsonObject("card");
        if (card == null) {
            return Replies.error("C01", "No tienes una tarjeta registrada.");
        }
        JsonObject input = cardInput(r);
        String number = digits(clear(input, "number"));
        String expiration = clear(input, "expiration");
        if (!number.isEmpty() || (expiration != null && !expiration.isEmpty())) {
            checkCard(number.isEmpty() ? "4111111111111111" : number, expiration);
        }
        if (!number.isEmpty()) {
            card.addProperty("number", mask(number));
            card.addProperty("type_card", cardType(number));
            card.addProperty("kind", cardType(number).substring(0, 1));
        }
        if (expiration != null && !expiration.isEmpty()) {
            card.addProperty("expiration", expiration);
        }
        String name = clear(input, "name");
        if (name != null && !name.isEmpty()) {
            card.addProperty("name", name);
        }
        return Replies.result("00", "Tu tarjeta fue actualizada.");
    }

    private Line cardLine(Request r) {
        String phone = r.plain("phone");
        if (phone == null || phone.isEmpty()) {
            phone = account(r).getAsJsonArray("lines").get(0).getAsString();
        }
        return line(r, phone);
    }

    private static JsonObject cardInput(Request r) {
        JsonElement card = r.body().get("card");
        return card != null && card.isJsonObject() ? card.getAsJsonObject() : r.body();
    }

    private static JsonObject savedCard(String number, String expiration, String name) {
        JsonObject card = new JsonObject();
        card.addProperty("kind", cardType(number).substring(0, 1));
        card.addProperty("type_card", cardType(number));
        card.addProperty("number", mask(number));
        card.addProperty("expiration", expiration == null ? "" : expiration);
        card.addProperty("name", name == null ? "" : name);
        return card;
    }

    // ------------------------------------------------------------------ paperless

    /**
     * Signs the line up for paperless receipts (P01) or cancels it (P02). Sign-up and cancel post the
     * same body, so an explicit "status"/"action" decides when sent; otherwise the status flips.
     */
    private Object changePaperless(Request r) {
        Line line = line(r, r.plain("phone"));
        JsonObject paperless = line.data.getAsJsonObject("paperless");
        String wanted = firstPlain(r, "status", "action", "operation");
        boolean active = !text(paperless, "status").equals("P02");
        boolean signUp = wanted == null ? !active
                : wanted.matches("(?i)P01|1|true|a|alta|activar|activate|signup|on");
        paperless.addProperty("status", signUp ? "P01" : "P02");
        paperless.addProperty("date", LocalDate.now().format(DAY));
        String email = r.plain("email");
        return paperlessReply(line, signUp
                ? "Activamos el recibo digital de la línea " + line.phone + "; lo recibirás en " + (email == null ? text(line.account, "email") : email) + "."
                : "Cancelamos el recibo digital de la línea " + line.phone + "; volverás a recibirlo impreso.");
    }

    /** The line's paperless status: P01 active, P02 inactive, P03 activation in progress. */
    private Object paperlessStatus(Request r) {
        Line line = line(r, r.plain("phone"));
        String status = text(line.data.getAsJsonObject("paperless"), "status");
        return paperlessReply(line, switch (status) {
            case "P01" -> "La línea tiene recibo digital.";
            case "P03" -> "La activación del recibo digital está en proceso.";
            default -> "La línea recibe su recibo impreso.";
        });
    }

    private static JsonObject paperlessReply(Line line, String message) {
        JsonObject paperless = line.data.getAsJsonObject("paperless");
        JsonObject reply = Replies.result(text(paperless, "status"), message);
        reply.addProperty("phone", line.phone);
        reply.addProperty("date", text(paperless, "date"));
        reply.addProperty("offline", "0");
        reply.addProperty("message", message);
        return reply;
    }

    // ------------------------------------------------------------------ receipt PDF

    /** A one-page PDF receipt of the line for the month (Helvetica, WinAnsi text). */
    private static byte[] receiptPdf(Line line, String month) {
        double total = num(line.data.getAsJsonObject("receipts"), month);
        String holder = text(line.account, "name") + " " + text(line.account, "lastname") + " " + text(line.account, "surname");
        JsonArray businesses = line.account.getAsJsonArray("businesses");
        for (JsonElement e : businesses == null ? new JsonArray() : businesses) {
            if (e.getAsJsonObject().getAsJsonArray("phoneLinesList").contains(new JsonPrimitive(line.phone))) {
                holder = text(e.getAsJsonObject(), "businessName");
            }
        }
        String[] rows = {"Telmex - Recibo de servicio", "Periodo: " + monthName(month), "Titular: " + holder,
                "Línea: " + line.phone, "Total del periodo: " + money(total)};
        StringBuilder content = new StringBuilder("BT /F1 14 Tf 72 720 Td 20 TL");
        for (String row : rows) {
            content.append(" (").append(row.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        content.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length(); // one byte per character in ISO-8859-1
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String monthName(String month) {
        int m = Integer.parseInt(month.substring(4, 6));
        return MONTHS[m - 1] + " " + month.substring(0, 4);
    }

    // ------------------------------------------------------------------ lookups

    private JsonObject data() {
        return store.data("billing");
    }

    private JsonObject lines() {
        return data().getAsJsonObject("lines");
    }

    private JsonObject tokens() {
        if (!data().has("tokens")) {
            data().add("tokens", new JsonObject());
        }
        return data().getAsJsonObject("tokens");
    }

    /** The account of the request's session, or the invalid-session refusal. */
    private JsonObject account(Request r) {
        JsonObject account = store.session(r.text("id_session"));
        if (account == null) {
            account = store.session(r.text("idSession"));
        }
        if (account == null) {
            throw new Fail(Replies.invalidSession());
        }
        return account;
    }

    /** A line of the session's account; another number is refused. */
    private Line line(Request r, String phone) {
        JsonObject account = account(r);
        if (phone == null || !Store.hasLine(account, phone)) {
            throw new Fail("T02", "El número " + (phone == null ? "" : phone) + " no está asociado a tu cuenta.");
        }
        return lineData(account, phone);
    }

    /** Any known line (payments made without a session, e.g. paying another line). */
    private Line anyLine(String phone) {
        JsonObject account = phone == null ? null : store.owner(phone);
        if (account == null) {
            throw new Fail("T02", "El número " + (phone == null ? "" : phone) + " no es una línea Telmex.");
        }
        return lineData(account, phone);
    }

    private Line lineData(JsonObject account, String phone) {
        JsonObject data = lines().getAsJsonObject(phone);
        if (data == null) {
            throw new Fail("T03", "No hay información de facturación de la línea " + phone + ".");
        }
        return new Line(account, phone, data);
    }

    /** The phone line that a payment paid. */
    private static String lineOf(JsonObject payment) {
        JsonElement phone = payment.get("phone");
        return phone == null ? "" : phone.getAsString();
    }

    private static String firstPlain(Request r, String... keys) {
        for (String key : keys) {
            String value = r.plain(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** A field of a nested object in clear (the app encrypts the card fields one by one). */
    private static String clear(JsonObject o, String key) {
        String value = o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            return CifradoUtil.decrypt(value);
        } catch (Exception notEncrypted) {
            return value;
        }
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("\\D", "");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double charge(JsonObject balance) {
        return round(num(balance, "sub_total") + num(balance, "taxes"));
    }

    /** What the line owes now: previous balance - payments + this period's charges. */
    private static double owed(Line line) {
        JsonObject b = line.data.getAsJsonObject("balance");
        return Math.max(0, round(num(b, "last_balance") - num(b, "payments") + charge(b)));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return (value < 0 ? "-" : "") + String.format(Locale.US, "$%,.2f", Math.abs(value));
    }
}
