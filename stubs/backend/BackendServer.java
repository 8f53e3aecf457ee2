/*
 * Stand-in (not the real backend): a small working replacement for the app's REST server
 * (https://app-backend.example), which cannot be had here. It keeps all state in memory, listens
 * on 127.0.0.1, answers the paths, headers and JSON shapes that utils/WebServices.java sends and
 * its callers parse, and triggers live events on its Pusher stand-in (PusherServer).
 *
 * Run alone:  java -cp <classes and dependencies> backend.BackendServer [port [pusherPort]]
 * In a test:  int port = BackendServer.start(0); ... BackendServer.reset(); ... BackendServer.stop();
 * Starting it in a JVM points that JVM's app at it (the utils.Settings system properties).
 *
 * Each endpoint area is one class (AccountApi, ...) with a routes(Router) method, registered by
 * one line in areas() below; its handlers reach the shared state through the Store.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.Settings;

public class BackendServer
{
    /** The endpoint areas: one line each. */
    private static void areas(Store store, Router router)
    {
        new AccountApi(store).routes(router);
        new IjazahApi(store).routes(router);
        new TutorProfileApi(store).routes(router);
        new TutorTestApi(store).routes(router);
        new RecurringPaymentApi(store).routes(router);
        new PaymentApi(store).routes(router);
        new ContactApi(store).routes(router);
        new OneClickMailApi(store).routes(router);
        new MessagesApi(store).routes(router);
        new SearchApi(store).routes(router);
        new TutorDetailsApi(store).routes(router);
        new ClassroomListsApi(store).routes(router);
        new TeachingApi(store).routes(router);
        new ClassroomApi(store).routes(router);
        new CallHistoryApi(store).routes(router);
    }

    public interface Handler
    {
        Reply handle(Request request) throws Exception;
    }

    /** Routes by method and path; "{name}" matches one path segment, read with Request.var(name). */
    public static class Router
    {
        private static class Route
        {
            final String method;
            final Pattern pattern;
            final List<String> names = new ArrayList<>();
            final boolean literal, auth;
            final Handler handler;

            Route(String method, String path, boolean auth, Handler handler)
            {
                this.method = method;
                this.auth = auth;
                this.handler = handler;
                literal = !path.contains("{");
                Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
                StringBuilder regex = new StringBuilder();
                int last = 0;
                while (m.find()) {
                    regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                    names.add(m.group(1));
                    last = m.end();
                }
                regex.append(Pattern.quote(path.substring(last)));
                pattern = Pattern.compile(regex.toString());
            }
        }

        private final List<Route> routes = new ArrayList<>();

        /** auth: the X-AUTHENTICATION-TOKEN header must name an open session (else 401). */
        public void on(String method, String path, boolean auth, Handler handler)
        {
            routes.add(new Route(method, path, auth, handler));
        }

        public void get(String path, boolean auth, Handler h) { on("GET", path, auth, h); }

        public void post(String path, boolean auth, Handler h) { on("POST", path, auth, h); }

        public void put(String path, boolean auth, Handler h) { on("PUT", path, auth, h); }

        public void delete(String path, boolean auth, Handler h) { on("DELETE", path, auth, h); }

        /** Literal paths win over patterns, so /users/basic_info is not taken for /users/{id}. */
        Reply dispatch(Request request, Store store) throws Exception
        {
            for (int pass = 0; pass < 2; pass++) {
                for (Route r : routes) {
                    if (r.literal != (pass == 0) || !r.method.equals(request.method)) continue;
                    Matcher m = r.pattern.matcher(request.path);
                    if (!m.matches()) continue;
                    for (int i = 0; i < r.names.size(); i++) request.vars.put(r.names.get(i), m.group(i + 1));
                    if (r.auth) {
                        request.token = request.header("X-AUTHENTICATION-TOKEN");
                        request.user = request.token == null ? null : store.tokens.get(request.token);
                        if (request.user == null) return Reply.error(401, "Invalid or expired authentication token");
                    }
                    return r.handler.handle(request);
                }
            }
            Store.StoredFile file = "GET".equals(request.method) ? store.files.get(request.path) : null;
            if (file != null) return new Reply(200, file.data, file.type);
            return Reply.error(404, "Not found");
        }
    }

    private static final Object lock = new Object();
    private static HttpServer http;
    private static PusherServer pusher;
    private static Store store;
    private static Router router;

    /** Starts both stand-ins (the Pusher one on any free port); returns the backend's port. */
    public static int start(int port) throws IOException
    {
        return start(port, 0);
    }

    /**
     * Starts both stand-ins; when already running, returns the running backend's port. Either way
     * it points the JVM's app at them (a test sandbox of its own has stand-ins of its own).
     */
    public static int start(int port, int pusherPort) throws IOException
    {
        synchronized (lock) {
            boolean running = http != null;
            if (!running) {
                pusher = PusherServer.open(pusherPort);
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                http.createContext("/", BackendServer::serve);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
            }
            port = http.getAddress().getPort();
            System.setProperty(Settings.BACKEND_URL, "http://127.0.0.1:" + port);
            System.setProperty(Settings.PUSHER_HOST, "127.0.0.1");
            System.setProperty(Settings.PUSHER_PORT, String.valueOf(pusher.getPort()));
            System.setProperty(Settings.PUSHER_ENCRYPTED, "false");
            System.setProperty(Settings.CHECKOUT_URL, "http://127.0.0.1:" + port + "/checkout/purchase");
            System.setProperty(Settings.TWO_CHECKOUT_URL, "http://127.0.0.1:" + port);
            if (!running) reset();
            return port;
        }
    }

    /** Forgets every account, session, mail, file and area record. */
    public static void reset()
    {
        synchronized (lock) {
            if (http == null) return;
            store = new Store("http://127.0.0.1:" + http.getAddress().getPort(), pusher);
            router = new Router();
            areas(store, router);
        }
    }

    public static void stop()
    {
        synchronized (lock) {
            if (http == null) return;
            http.stop(0);
            pusher.close();
            http = null;
            pusher = null;
            store = null;
        }
    }

    /** The shared state, for tests that read what the server kept (e.g. the mail it sent). */
    public static Store store()
    {
        synchronized (lock) {
            return store;
        }
    }

    public static int pusherPort()
    {
        synchronized (lock) {
            return pusher == null ? -1 : pusher.getPort();
        }
    }

    private static void serve(HttpExchange exchange) throws IOException
    {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (lock) {
                reply = store == null ? Reply.error(503, "Stopped") : router.dispatch(request, store);
            }
        } catch (Reply.Failure f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        boolean empty = reply.body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) try (OutputStream out = exchange.getResponseBody()) { out.write(reply.body); }
        exchange.close();
    }

    public static void main(String[] args) throws IOException
    {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + ", Pusher stand-in on ws://127.0.0.1:" + pusherPort());
        System.out.println("Point the app at them with: -D" + Settings.BACKEND_URL + "=http://127.0.0.1:" + port + " -D" + Settings.PUSHER_HOST
                + "=127.0.0.1 -D" + Settings.PUSHER_PORT + "=" + pusherPort() + " -D" + Settings.PUSHER_ENCRYPTED + "=false -D"
                + Settings.CHECKOUT_URL + "=http://127.0.0.1:" + port + "/checkout/purchase -D" + Settings.TWO_CHECKOUT_URL + "=http://127.0.0.1:" + port);
    }
}
