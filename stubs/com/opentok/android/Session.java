/*
 * Stand-in for the OpenTok video service (com.opentok.android), a device and renderer service
 * whose SDK needs a native part that cannot run here. Only the members the app calls exist. A
 * session answers through its listeners as a connected one would: connect() reports onConnected,
 * publish() reports onStreamCreated to the publisher and onStreamReceived to every other
 * session connected to the same session id in this process, and disconnect() drops them again.
 * Listener calls are posted to the main thread.
 */
package com.opentok.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sessions in this process that share a session id are linked through a static registry.
 * Connecting, publishing and unpublishing reach the other sessions registered under that id. Every
 * listener call is posted to the main thread, so none runs inside the call that causes it.
 */
public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError opentokError);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public static class Builder {
        private final Context context;
        private final String sessionId;

        /**
         * The API key is ignored in this stub, whereas the real SDK uses it to reach the service.
         */
        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, sessionId);
        }
    }

    /** Connected sessions by session id: the parties that can see each other's streams. */
    private static final Map<String, List<Session>> CONNECTED = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String sessionId;
    private final List<PublisherKit> published = new ArrayList<>();
    private final List<SubscriberKit> subscribed = new ArrayList<>();
    private SessionListener sessionListener;
    private ConnectionListener connectionListener;
    private Connection connection;

    private Session(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public void connect(String token) {
        if (connection != null)
            return;
        // Any non-empty token connects in this stub, whereas the real service checks the token
        // against the session.
        if (token == null || token.isEmpty()) {
            post(() -> {
                if (sessionListener != null)
                    sessionListener.onError(this, new OpentokError(OpentokError.ErrorCode.InvalidSessionToken));
            });
            return;
        }
        connection = new Connection();
        List<Session> peers = peers();
        synchronized (CONNECTED) {
            CONNECTED.get(sessionId).add(this);
        }
        post(() -> {
            if (sessionListener != null)
                sessionListener.onConnected(this);
        });
        for (Session peer : peers) {
            peer.post(() -> {
                if (peer.connectionListener != null)
                    peer.connectionListener.onConnectionCreated(peer, connection);
            });
            post(() -> {
                if (connectionListener != null)
                    connectionListener.onConnectionCreated(this, peer.connection);
            });
            for (PublisherKit publisher : new ArrayList<>(peer.published))
                deliverStream(publisher.getStream());
        }
    }

    public void publish(PublisherKit publisher) {
        if (connection == null || published.contains(publisher))
            return;
        Stream stream = new Stream(publisher);
        publisher.attach(this, stream);
        published.add(publisher);
        post(() -> {
            if (publisher.publisherListener != null)
                publisher.publisherListener.onStreamCreated(publisher, stream);
        });
        for (Session peer : peers())
            peer.deliverStream(stream);
    }

    public void unpublish(PublisherKit publisher) {
        if (!published.remove(publisher))
            return;
        Stream stream = publisher.getStream();
        publisher.detach();
        post(() -> {
            if (publisher.publisherListener != null)
                publisher.publisherListener.onStreamDestroyed(publisher, stream);
        });
        for (Session peer : peers())
            peer.post(() -> {
                if (peer.sessionListener != null)
                    peer.sessionListener.onStreamDropped(peer, stream);
            });
    }

    public void subscribe(SubscriberKit subscriber) {
        if (connection == null)
            return;
        subscriber.getStream().subscribers.add(subscriber);
        subscribed.add(subscriber);
        post(() -> {
            if (subscriber.subscriberListener != null)
                subscriber.subscriberListener.onConnected(subscriber);
        });
        if (subscriber.getStream().hasVideo())
            subscriber.videoStarted();
    }

    public void onPause() {
        for (PublisherKit publisher : published)
            publisher.pause(true);
    }

    public void onResume() {
        for (PublisherKit publisher : published)
            publisher.pause(false);
    }

    public void disconnect() {
        if (connection == null)
            return;
        for (PublisherKit publisher : new ArrayList<>(published))
            unpublish(publisher);
        for (SubscriberKit subscriber : subscribed)
            subscriber.getStream().subscribers.remove(subscriber);
        subscribed.clear();
        Connection gone = connection;
        connection = null;
        synchronized (CONNECTED) {
            CONNECTED.get(sessionId).remove(this);
        }
        post(() -> {
            if (sessionListener != null)
                sessionListener.onDisconnected(this);
        });
        for (Session peer : peers())
            peer.post(() -> {
                if (peer.connectionListener != null)
                    peer.connectionListener.onConnectionDestroyed(peer, gone);
            });
    }

    private void deliverStream(Stream stream) {
        post(() -> {
            if (sessionListener != null && connection != null)
                sessionListener.onStreamReceived(this, stream);
        });
    }

    /** The other sessions connected to this session id, leaving out those of closed screens. */
    private List<Session> peers() {
        synchronized (CONNECTED) {
            List<Session> list = CONNECTED.get(sessionId);
            if (list == null)
                CONNECTED.put(sessionId, list = new ArrayList<>());
            List<Session> peers = new ArrayList<>();
            for (Session s : new ArrayList<>(list)) {
                if (s.context instanceof Activity && ((Activity) s.context).isDestroyed())
                    list.remove(s);
                else if (s != this)
                    peers.add(s);
            }
            return peers;
        }
    }

    void post(Runnable r) {
        handler.post(r);
    }
}
