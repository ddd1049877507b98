/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

public class NotificationConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The title is ignored here; the SDK builder keeps it.
         */
        public Builder title(String title) {
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
