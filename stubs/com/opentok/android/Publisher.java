/*
 * Stand-in for the OpenTok video service (see Session): a publisher and its builder.
 */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public static class Builder {
        private final Context context;
        private boolean audioTrack = true;
        private BaseVideoCapturer capturer;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder audioTrack(boolean audioTrack) {
            this.audioTrack = audioTrack;
            return this;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, audioTrack, capturer);
        }
    }

    private Publisher(Context context, boolean audioTrack, BaseVideoCapturer capturer) {
        super(context, audioTrack, capturer);
    }
}
