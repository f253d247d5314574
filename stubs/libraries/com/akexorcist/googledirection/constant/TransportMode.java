// Stand-in for the GoogleDirection library's TransportMode (no registry serves it): only what this app calls.
package com.akexorcist.googledirection.constant;

public final class TransportMode {

    public static final String DRIVING = "driving";

    private TransportMode() {
    }
}
