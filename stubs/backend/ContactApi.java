/*
 * Stand-in (not the real backend): the contact-us endpoint of the in-memory replacement for the
 * app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonObject;

/**
 * The contact form: {"contact":{"name","email","phone","detail"}} from the signed-in user, kept
 * as a mail to the support address (Store.mails), with the sender's address to answer to.
 */
public class ContactApi
{
    /** Where the messages go, the address the app shows as its support e-mail. */
    public static final String SUPPORT = "support@app.example";

    private final Store store;

    public ContactApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.post("/api/v1/users/{id}/contacts", true, this::contact);
    }

    private Reply contact(Request q)
    {
        q.requireOwn("id");
        JsonObject contact = Request.obj(q.json, "contact");
        for (String key : new String[]{"name", "email", "detail"}) {
            String v = Request.str(contact, key);
            if (v == null || v.trim().isEmpty()) return Reply.error(422, key.substring(0, 1).toUpperCase() + key.substring(1) + " can't be blank");
        }
        String email = Request.str(contact, "email").trim();
        store.mail(SUPPORT, "Contact from " + Request.str(contact, "name").trim() + " <" + email + ">",
                Request.str(contact, "detail").trim() + "\n\nUser " + q.user.id + ", phone " + Request.str(contact, "phone"), null);
        return Reply.message(200, "Thank you for contacting us. We will get back to you soon.");
    }
}
