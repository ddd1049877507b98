/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.partner.api;

public class ClientInfo {

    private final String host;
    private final String carrierId;

    ClientInfo(String host, String carrierId) {
        this.host = host;
        this.carrierId = carrierId;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    public static class b_2 {
        private String host;
        private String carrierId;

        /** Sets the backend host. */
        public b_2 c(String host) {
            this.host = host;
            return this;
        }

        /** Sets the carrier id. */
        public b_2 e(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        /** Builds the info. */
        public ClientInfo d() {
            return new ClientInfo(host, carrierId);
        }
    }
}
