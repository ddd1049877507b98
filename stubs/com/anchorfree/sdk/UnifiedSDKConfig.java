/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

public class UnifiedSDKConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The flag is ignored here; the SDK builder records it.
         */
        public Builder idfaEnabled(boolean enabled) {
            return this;
        }

        public UnifiedSDKConfig build() {
            return new UnifiedSDKConfig();
        }
    }
}
