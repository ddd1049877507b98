/* Stand-in for the VPN SDK (not served here): login and connect answer with their failure callback; the state is idle. */
package com.anchorfree.partner.api.response;

/** A logged-in user: never handed out, since login fails. */
public class User {
}
