/*
 * Converts dates between feed text, one stored text form and short display text, all through
 * formats taken from DateFormatCache. Feed dates are normalised when read, stored dates are parsed
 * back to Date, and Date values are shortened for display relative to a given now.
 */
package com.mivorio.dev393814.app371364;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates are stored in one sortable UTC form; feed dates in RFC 822 or ISO 8601 are turned into
 * it.
 */
final class DateFormatter {
    /**
     * Zero-padded with the largest field first, so comparing two stored strings gives the same
     * order as comparing their times.
     */
    static final String STORED = "yyyy-MM-dd HH:mm:ss";
    private static final String[] FEED_FORMATS = {
        "EEE, d MMM yyyy HH:mm:ss Z",
        "d MMM yyyy HH:mm:ss Z",
        "EEE, d MMM yyyy HH:mm Z",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mmXXX",
        "yyyy-MM-dd"
    };

    static String currentDate() {
        return DateFormatCache.getFormat(STORED, false).format(new Date());
    }

    /**
     * The feed date in the stored form; a date in no known form is kept as it is.
     */
    static String normalizeDate(String feedDate) {
        String date = feedDate.trim();
        // Forms are tried in list order and the first that parses wins; a ParseException only
        // moves on to the next form.
        for (String format : FEED_FORMATS) {
            try {
                return DateFormatCache.getFormat(STORED, false).format(DateFormatCache.getFormat(format, false).parse(date));
            } catch (ParseException e) {
                // Try the next form.
            }
        }
        // No form matched: the trimmed text is returned unchanged.
        return date;
    }

    /**
     * The stored date, or null when it is not in the stored form.
     */
    static Date parseDate(String stored) {
        try {
            return DateFormatCache.getFormat(STORED, false).parse(stored);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A short date for display: the time for today, day and month for this year, else the full
     * date.
     */
    static String formatDate(Date date, Date now) {
        String pattern;
        // Comparing the yyyyMMdd text of both dates tests for the same calendar day, then the yyyy
        // text tests for the same year.
        if (DateFormatCache.getFormat("yyyyMMdd", false).format(date).equals(DateFormatCache.getFormat("yyyyMMdd", false).format(now)))
            pattern = "HH:mm";
        else if (DateFormatCache.getFormat("yyyy", false).format(date).equals(DateFormatCache.getFormat("yyyy", false).format(now)))
            pattern = "d MMM";
        else
            pattern = "d MMM yyyy";
        return DateFormatCache.getFormat(pattern, true).format(date);
    }
}
