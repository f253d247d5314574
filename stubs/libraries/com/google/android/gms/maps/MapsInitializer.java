// Stand-in for Google Maps' MapsInitializer (no registry serves play-services-maps): nothing to set up here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
