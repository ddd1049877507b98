/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.List;

public class SessionConfig {

    /**
     * Every setting is dropped, so the built config is always empty, unlike the SDK's.
     */
    public static class Builder {
        public Builder withReason(String reason) {
            return this;
        }

        public Builder withTransportFallback(List<String> protocols) {
            return this;
        }

        public Builder withVirtualLocation(String country) {
            return this;
        }

        public Builder withTransport(String transport) {
            return this;
        }

        public Builder addDnsRule(TrafficRule rule) {
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig();
        }
    }
}
