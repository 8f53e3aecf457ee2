/*
 * Stand-in for the OpenTok video service (see Session): what one publisher sends into a session.
 */
package com.opentok.android;

import java.util.ArrayList;
import java.util.List;

public class Stream {
    final PublisherKit publisher;
    final List<SubscriberKit> subscribers = new ArrayList<>();

    Stream(PublisherKit publisher) {
        this.publisher = publisher;
    }

    boolean hasVideo() {
        return publisher.getPublishVideo();
    }
}
