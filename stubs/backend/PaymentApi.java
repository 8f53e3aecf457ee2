/*
 * Stand-in (not the real billing services): the plan orders and subscriptions of the app's REST
 * server and the two payment services the app hands them to, 2Checkout (the hosted checkout page,
 * sale details, stopping a line item's recurring billing) and PayPro (authorisation, order and its
 * Click2Pay page), all on this machine. A billing stand-in: it ALWAYS answers unpaid, charges
 * nothing and records no sale; only a test can put a paid sale in (Store.paidOrders). See
 * BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An order is {"order_id","user_id","plan_id","archive_hours","parental_watch","paypro_id"}; a
 * tutor's One-Click Mail order gets its PayPro id through update_paypro_payment. A tutor's account
 * says is_payment_received false: no evaluation test is ever paid for here.
 * The checkout page and the Click2Pay page return the outcome the way the app reads it
 * (credit_card_processed=N, status=Failure), and the sale search answers 404. An order that a test
 * put in Store.paidOrders is a paid 2Checkout sale (its sale id is the order id): the checkout
 * returns credit_card_processed=Y and the sale search grants the student its plan as
 * User.subscription, {"id","plan_id","number_of_hours","remaining_number_of_hours",
 * "archive_hours","remaining_archive_hours" (seconds),"parental_watch","price_in_cents",
 * "next_bill_due_on","sale_id","suspended"}, until stop_lineitem_recurring suspends it.
 */
public class PaymentApi
{
    /** Classroom hours a month of the plans the app offers (ActivitySplash seeds them), plan ids 9 to 20. */
    private static final int[] PLAN_HOURS = {5, 10, 15, 20, 25, 30, 45, 60, 75, 90, 120, 150};
    private final Store store;
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Set<String> payProTokens = new HashSet<>();
    private final Map<String, JsonObject> payProOrders = new HashMap<>();

    public PaymentApi(Store store)
    {
        this.store = store;
        store.userParts.add((user, o) -> {
            if (!user.isStudent()) o.addProperty("is_payment_received", false);
        });
    }

    public void routes(BackendServer.Router r)
    {
        r.post("/api/v1/students/{id}/orders", true, this::newOrder);
        r.put("/api/v1/students/{userId}/orders/{orderID}", true, q -> {
            q.requireOwn("userId");
            return payProId(order(q.var("orderID"), q.user), q);
        });
        r.post("/api/v1/tutors/update_paypro_payment", true, q -> payProId(order(q.text("order_id"), q.user), q));
        r.put("/api/v1/students/{id}/subscriptions/search_by_sale_id", true, this::searchSale);
        r.post("/checkout/purchase", false, this::checkout);
        r.get("/api/sales/detail_sale", false, this::saleDetails);
        r.post("/api/sales/stop_lineitem_recurring", false, this::stopLineItem);
        r.get("/checkout/return", false, q -> outcome("Order " + q.query.get("merchant_order_id"), "Y".equals(q.query.get("credit_card_processed"))));
        r.post("/ppro/auth", false, this::payProAuth);
        r.post("/ppro/co", false, this::payProOrder);
        r.get("/paypro/pay", false, this::payProPay);
        r.get("/paypro/result", false, q -> outcome("PayPro order " + q.query.get("connect_pay_id"), "Success".equals(q.query.get("status"))));
    }

    /** body {"plan_id","archive_hours","parental_watch"}: 200 {"order_id"}. */
    private Reply newOrder(Request q)
    {
        q.requireOwn("id");
        String planId = q.text("plan_id");
        if (planId == null || !planId.matches("\\d+")) throw Reply.fail(422, "Plan id is required");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", store.nextId());
        order.addProperty("user_id", q.user.id);
        order.addProperty("plan_id", Integer.parseInt(planId));
        order.addProperty("archive_hours", number(q.text("archive_hours")));
        order.addProperty("parental_watch", "1".equals(q.text("parental_watch")) || "true".equals(q.text("parental_watch")));
        orders.put(order.get("order_id").getAsString(), order);
        JsonObject o = new JsonObject();
        o.add("order_id", order.get("order_id"));
        return Reply.ok(o);
    }

    /** body {"paypro_id"}: ties the PayPro order to the user's order. */
    private Reply payProId(JsonObject order, Request q)
    {
        if (q.text("paypro_id") == null) throw Reply.fail(422, "PayPro id is required");
        order.addProperty("paypro_id", q.text("paypro_id"));
        return Reply.message(200, "Order updated");
    }

    /** body {"sale_id": order id}: {"subscription"} once the sale is paid (granted on the first search), else 404. */
    private Reply searchSale(Request q)
    {
        q.requireOwn("id");
        JsonObject order = order(q.text("sale_id"), q.user);
        String id = order.get("order_id").getAsString();
        if (!store.paidOrders.contains(id)) throw Reply.fail(404, "Sale " + id + " is not paid");
        if (q.user.subscription == null || !id.equals(Request.str(q.user.subscription, "sale_id"))) {
            int plan = order.get("plan_id").getAsInt(), hours = plan >= 9 && plan < 9 + PLAN_HOURS.length ? PLAN_HOURS[plan - 9] : 0;
            JsonObject s = new JsonObject();
            s.addProperty("id", store.nextId());
            s.addProperty("plan_id", plan);
            s.addProperty("number_of_hours", hours * 3600);
            s.addProperty("remaining_number_of_hours", hours * 3600);
            s.addProperty("archive_hours", order.get("archive_hours").getAsInt() * 3600);
            s.addProperty("remaining_archive_hours", order.get("archive_hours").getAsInt() * 3600);
            s.add("parental_watch", order.get("parental_watch"));
            s.add("price_in_cents", order.get("price_in_cents"));
            s.addProperty("next_bill_due_on", LocalDateTime.now().plusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
            s.addProperty("sale_id", id);
            s.addProperty("suspended", false);
            q.user.subscription = s;
        }
        JsonObject o = new JsonObject();
        o.add("subscription", q.user.subscription);
        return Reply.ok(o);
    }

    /** 2Checkout's sale details (basic auth), query sale_id: {"sale":{"sale_id","invoices":[{"lineitems":[{"lineitem_id"}]}]}}. */
    private Reply saleDetails(Request q)
    {
        JsonObject order = paidOrder(q, String.valueOf(q.query.get("sale_id")));
        JsonObject lineItem = new JsonObject(), invoice = new JsonObject(), sale = new JsonObject(), o = new JsonObject();
        lineItem.add("lineitem_id", order.get("lineitem_id"));
        invoice.add("lineitems", new JsonArray());
        invoice.getAsJsonArray("lineitems").add(lineItem);
        sale.add("sale_id", order.get("order_id"));
        sale.add("invoices", new JsonArray());
        sale.getAsJsonArray("invoices").add(invoice);
        o.addProperty("response_code", "OK");
        o.add("sale", sale);
        return Reply.ok(o);
    }

    /** 2Checkout's stop_lineitem_recurring (basic auth), query lineitem_id: suspends the subscription of that sale. */
    private Reply stopLineItem(Request q)
    {
        String lineItem = String.valueOf(q.query.get("lineitem_id"));
        JsonObject order = orders.values().stream().filter(o -> lineItem.equals(Request.str(o, "lineitem_id"))).findFirst().orElse(null);
        order = paidOrder(q, order == null ? null : order.get("order_id").getAsString());
        JsonObject subscription = store.users.get(order.get("user_id").getAsInt()).subscription;
        if (subscription == null || !order.get("order_id").getAsString().equals(Request.str(subscription, "sale_id"))
                || subscription.get("suspended").getAsBoolean()) throw Reply.fail(400, "Lineitem is not scheduled to recur");
        subscription.addProperty("suspended", true);
        JsonObject o = new JsonObject();
        o.addProperty("response_code", "OK");
        o.addProperty("response_message", "Recurring billing stopped for lineitem");
        return Reply.ok(o);
    }

    /** The paid order of this sale id, for a caller with the seller's API login (basic auth); else 401 or 404. */
    private JsonObject paidOrder(Request q, String saleId)
    {
        if (!String.valueOf(q.header("Authorization")).startsWith("Basic ")) throw Reply.fail(401, "Authentication required");
        if (!store.paidOrders.contains(saleId)) throw Reply.fail(404, "Unable to find record");
        return orders.get(saleId);
    }

    /**
     * The hosted checkout: the app posts the order and billing fields (form-encoded). It sends the
     * browser back to the seller with the order id and credit_card_processed=N (Y for a paid sale).
     */
    private Reply checkout(Request q)
    {
        JsonObject order = orders.get(String.valueOf(q.fields.get("merchant_order_id")));
        if (order == null || q.fields.get("sid") == null || q.fields.get("li_0_price") == null)
            return Reply.html(400, "Checkout failed", "<p>Unknown order or seller.</p>");
        order.addProperty("price_in_cents", Math.round(Double.parseDouble(String.valueOf(q.fields.get("li_0_price"))) * 100));
        order.addProperty("lineitem_id", store.nextId());
        String back = store.baseUrl + "/checkout/return?merchant_order_id=" + order.get("order_id").getAsString()
                + "&credit_card_processed=" + (store.paidOrders.contains(order.get("order_id").getAsString()) ? "Y" : "N");
        return Reply.html(303, "Returning to the seller", "<p><a href=\"" + back + "\">Continue</a></p>").header("Location", back);
    }

    /** body {"ClientId","ClientSecret"}: 200 with the session in the "token" header. */
    private Reply payProAuth(Request q)
    {
        String id = q.text("ClientId"), secret = q.text("ClientSecret");
        if (id == null || id.isEmpty() || secret == null || secret.isEmpty()) throw Reply.fail(401, "Invalid client");
        String token = store.randomToken(24);
        payProTokens.add(token);
        return Reply.message(200, "Authorised").header("token", token);
    }

    /**
     * header token; body [{"MerchantId"},{"OrderNumber":"<prefix>_<order id>","CurrencyAmount",...}]:
     * [{"Status":"00"},{"ConnectPayId","Click2Pay"}], or Status "01" with a Description.
     */
    private Reply payProOrder(Request q)
    {
        if (!payProTokens.contains(String.valueOf(q.header("token")))) throw Reply.fail(401, "Invalid token");
        JsonArray reply = new JsonArray();
        JsonObject status = new JsonObject(), detail = new JsonObject();
        reply.add(status);
        reply.add(detail);
        JsonObject o = null;
        try {
            JsonElement e = new JsonParser().parse(q.raw);
            if (e.isJsonArray() && e.getAsJsonArray().size() > 1) o = e.getAsJsonArray().get(1).getAsJsonObject();
        } catch (RuntimeException e) {
            o = null;
        }
        String number = o == null ? null : Request.str(o, "OrderNumber");
        JsonObject order = number == null ? null : orders.get(number.substring(number.lastIndexOf('_') + 1));
        if (order == null || Request.str(o, "CurrencyAmount") == null) {
            status.addProperty("Status", "01");
            detail.addProperty("Description", "Unknown order number or amount");
            return Reply.ok(reply);
        }
        String connectPayId = String.valueOf(store.nextId());
        o.add("order", order);
        payProOrders.put(connectPayId, o);
        status.addProperty("Status", "00");
        detail.addProperty("ConnectPayId", connectPayId);
        detail.addProperty("Click2Pay", store.baseUrl + "/paypro/pay?connect_pay_id=" + connectPayId);
        return Reply.ok(reply);
    }

    /** The Click2Pay page: the outcome, status=Failure, on this machine. */
    private Reply payProPay(Request q)
    {
        JsonObject o = payProOrders.get(String.valueOf(q.query.get("connect_pay_id")));
        if (o == null) return Reply.html(404, "Unknown order", "<p>No such PayPro order.</p>");
        String result = store.baseUrl + "/paypro/result?connect_pay_id=" + q.query.get("connect_pay_id") + "&status=Failure";
        return Reply.html(302, "Payment", "<p><a href=\"" + result + "\">Continue</a></p>").header("Location", result);
    }

    /** The user's own order, else 404. */
    private JsonObject order(String id, User user)
    {
        JsonObject order = orders.get(String.valueOf(id));
        if (order == null || order.get("user_id").getAsInt() != user.id) throw Reply.fail(404, "No such order: " + id);
        return order;
    }

    private static Reply outcome(String what, boolean isPaid)
    {
        return Reply.html(200, what, "<p>" + (isPaid ? "Paid." : "Not paid: no card was charged.") + "</p>");
    }

    private static int number(String s)
    {
        return s != null && s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }
}
