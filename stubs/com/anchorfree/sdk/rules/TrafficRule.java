/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk.rules;

import java.util.List;

public class TrafficRule {

    public static class b_2 {
        /** Starts a bypass rule. */
        public static b_2 a() {
            return new b_2();
        }

        /** The rule for these domains. */
        public TrafficRule b(List<String> domains) {
            return new TrafficRule();
        }
    }
}
