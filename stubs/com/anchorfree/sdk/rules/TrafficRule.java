/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk.rules;

import java.util.List;

public class TrafficRule {

    public static class Builder {
        public static Builder bypass() {
            return new Builder();
        }

        /**
         * The domains are ignored here; the SDK's rule keeps them.
         */
        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule();
        }
    }
}
