// Stand-in for AndroidSwipeLayout's Attributes (no registry serves it): only what this app calls.
package com.daimajia.swipe.util;

public class Attributes {

    public enum Mode {
        Single, Multiple
    }
}
