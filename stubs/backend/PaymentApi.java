/*
 * Stand-in (not the real billing services): the plan orders of the app's REST server and the two
 * payment services the app hands them to, the 2Checkout hosted checkout page and PayPro
 * (authorisation, order and its Click2Pay page), all on this machine. A billing stand-in: it
 * ALWAYS answers unpaid, charges nothing and records no sale. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An order is {"order_id","user_id","plan_id","archive_hours","parental_watch","paypro_id"}; a
 * tutor's One-Click Mail order gets its PayPro id through update_paypro_payment. A tutor's account
 * says is_payment_received false: no evaluation test is ever paid for here.
 * The checkout page and the Click2Pay page return the outcome the way the app reads it
 * (credit_card_processed=N, status=Failure), and the sale search answers 404.
 */
public class PaymentApi
{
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

    /** body {"sale_id": order id}: 404, as no order is ever paid here. */
    private Reply searchSale(Request q)
    {
        q.requireOwn("id");
        order(q.text("sale_id"), q.user);
        throw Reply.fail(404, "Sale " + q.text("sale_id") + " is not paid");
    }

    /**
     * The hosted checkout: the app posts the order and billing fields (form-encoded). It sends the
     * browser back to the seller with the order id and credit_card_processed=N.
     */
    private Reply checkout(Request q)
    {
        JsonObject order = orders.get(String.valueOf(q.fields.get("merchant_order_id")));
        if (order == null || q.fields.get("sid") == null || q.fields.get("li_0_price") == null)
            return Reply.html(400, "Checkout failed", "<p>Unknown order or seller.</p>");
        String back = store.baseUrl + "/checkout/return?merchant_order_id=" + order.get("order_id").getAsString()
                + "&credit_card_processed=N";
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
