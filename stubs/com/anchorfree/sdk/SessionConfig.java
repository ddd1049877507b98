/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.List;

public class SessionConfig {

    public static class b_2 {
        /** Reason. */
        public b_2 v(String reason) {
            return this;
        }

        /** Protocols. */
        public b_2 x(List<String> protocols) {
            return this;
        }

        /** Country. */
        public b_2 y(String country) {
            return this;
        }

        /** Transport. */
        public b_2 w(String transport) {
            return this;
        }

        /** Traffic rule. */
        public b_2 p(TrafficRule rule) {
            return this;
        }

        /** Builds the config. */
        public SessionConfig q() {
            return new SessionConfig();
        }
    }
}
