package com.evrorex.tp005.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Formats a time in milliseconds as yyyy-MM-dd.
     */
    public static String getDateToStringdate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }
}
