/*
 * Stand-in (not the real backend): the subscription-cancel endpoint of the in-memory replacement
 * for the app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

/**
 * Stops the recurring payment of the signed-in user's plan. The plan is then "suspended": it
 * stays usable until its next bill date ("next_bill_due_on") and is not billed again.
 */
public class RecurringPaymentApi
{
    public RecurringPaymentApi(Store store)
    {
    }

    public void routes(BackendServer.Router r)
    {
        r.get("/api/v1/tutors/stop_recurring", true, this::stopRecurring);
    }

    /** plan_id, when given, must be the plan the user holds. */
    private Reply stopRecurring(Request q)
    {
        if (q.user.subscription == null) return Reply.error(404, "You have no active subscription");
        String planId = q.query.get("plan_id");
        if (planId != null && !planId.equals(Request.str(q.user.subscription, "plan_id")))
            return Reply.error(422, "You are not subscribed to plan " + planId);
        if ("true".equals(Request.str(q.user.subscription, "suspended")))
            return Reply.error(422, "The recurring payment of this plan is already stopped");
        q.user.subscription.addProperty("suspended", true);
        String until = Request.str(q.user.subscription, "next_bill_due_on");
        return Reply.message(200, "The recurring payment has been stopped." + (until != null ? " Your plan stays active until " + until + "." : ""));
    }
}
