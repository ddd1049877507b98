/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.partner.api;

public class ClientInfo {

    private final String host;
    private final String carrierId;

    ClientInfo(String host, String carrierId) {
        this.host = host;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String host;
        private String carrierId;

        public Builder baseUrl(String host) {
            this.host = host;
            return this;
        }

        public Builder carrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo(host, carrierId);
        }
    }
}
