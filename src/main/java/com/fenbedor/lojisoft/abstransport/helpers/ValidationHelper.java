package com.fenbedor.lojisoft.abstransport.helpers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Checks on typed or received values, and the address of a place for the requests that send one.
 */
public class ValidationHelper {

    public static boolean isStringOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isStringHasValue(String value) {
        return !isStringOrEmpty(value);
    }

    // Blocking reverse lookup through Android's Geocoder: the first address line, or "" when
    // there is none or the lookup fails.
    public static String getAdressInfo(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // No address service or no network: the request goes without an address.
        }
        return "";
    }
}
