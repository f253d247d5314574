package com.fenbedor.lojisoft.abstransport.helpers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Conversions between the web service's values and what the screens show or send.
 */
public class Converter {

    // The service's dates, e.g. "2026-12-18T09:30:00"; fractions of a second are ignored.
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    public static String stringToShortDate(String serverDate) {
        return format(serverDate, "dd.MM.yyyy");
    }

    public static String stringToLongDate(String serverDate) {
        return format(serverDate, "dd.MM.yyyy HH:mm");
    }

    // A value that is not a service date (the models turn null into "") is shown as it came.
    private static String format(String serverDate, String pattern) {
        if (serverDate == null || serverDate.length() < SERVER_DATE.length() - 2) {
            return serverDate == null ? "" : serverDate;
        }
        try {
            SimpleDateFormat parser = new SimpleDateFormat(SERVER_DATE, Locale.US);
            parser.setLenient(false);
            return new SimpleDateFormat(pattern, Locale.US).format(parser.parse(serverDate.substring(0, 19)));
        } catch (ParseException | IndexOutOfBoundsException e) {
            return serverDate;
        }
    }

    // Whole minutes from one time in ms to another; negative when "to" is earlier.
    public static long diffMinute(long fromMillis, long toMillis) {
        return (toMillis - fromMillis) / 60000;
    }

    public static String encodeUrl(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
