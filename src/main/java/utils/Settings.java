package utils;

import com.pusher.client.PusherOptions;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Where the app finds its two servers. Each setting is a Java system property; left unset, the
 * app uses the address its code names. Runs and tests on this machine point them at the
 * stand-ins in stubs/backend (BackendServer sets them itself when it starts in the same JVM).
 */
public class Settings
{
    /** Base address of the REST backend, e.g. http://127.0.0.1:8080. */
    public static final String BACKEND_URL = "dralavik.backend.url";

    /** Host of the live-event (Pusher) server. Unset: the Pusher cluster the code names. */
    public static final String PUSHER_HOST = "dralavik.pusher.host";

    /** Websocket port on that host (default 80, or 443 when encrypted). */
    public static final String PUSHER_PORT = "dralavik.pusher.port";

    /** "true" to reach that host over TLS (default false). */
    public static final String PUSHER_ENCRYPTED = "dralavik.pusher.encrypted";

    /** Address of the 2Checkout hosted checkout page that Activity2CheckoutPaymentProcess posts to. */
    public static final String CHECKOUT_URL = "dralavik.checkout.url";

    /** Base address standing for https://2checkout.com, the host of the 2Checkout sale calls in WebServices. */
    public static final String TWO_CHECKOUT_URL = "dralavik.2checkout.url";

    /** Sends the client's calls to the 2Checkout host to the configured address, if one is set. */
    public static OkHttpClient.Builder twoCheckoutServer(OkHttpClient.Builder client)
    {
        HttpUrl to = HttpUrl.parse(System.getProperty(TWO_CHECKOUT_URL, ""));
        if (to == null) return client;
        return client.addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (!url.host().equals("2checkout.com")) return chain.proceed(chain.request());
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
    }

    public static String checkoutUrl(String named)
    {
        return System.getProperty(CHECKOUT_URL, named);
    }

    public static String backendUrl(String named)
    {
        return System.getProperty(BACKEND_URL, named);
    }

    /** Points the options at the configured Pusher host, or else at the named cluster. */
    public static PusherOptions pusherServer(PusherOptions options, String cluster)
    {
        String host = System.getProperty(PUSHER_HOST, "");
        if (host.isEmpty()) return options.setCluster(cluster);
        boolean encrypted = Boolean.parseBoolean(System.getProperty(PUSHER_ENCRYPTED, "false"));
        int port = Integer.parseInt(System.getProperty(PUSHER_PORT, encrypted ? "443" : "80"));
        return options.setHost(host).setWsPort(port).setWssPort(port).setEncrypted(encrypted);
    }
}
