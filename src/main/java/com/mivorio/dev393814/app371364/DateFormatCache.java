/*
 * Per-thread cache of SimpleDateFormat objects keyed by pattern, each set to UTC. The cache is
 * held through a soft reference, so the whole map can be reclaimed under memory pressure and
 * rebuilt.
 */
package com.mivorio.dev393814.app371364;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {
    private static final ThreadLocal cache = new SoftMapThreadLocal();

    public static SimpleDateFormat getFormat(String format, boolean ensureFullYear) {
        Map hash = (Map) ((SoftReference) cache.get()).get();
        if (hash == null) {
            hash = new HashMap();
            cache.set(new SoftReference(hash));
        }
        SimpleDateFormat fmt = (SimpleDateFormat) hash.get(format);
        if (fmt == null) {
            // The flag only picks the locale (device default or US), but the key is the pattern
            // alone, so the first call for a pattern fixes its locale on that thread.
            if (ensureFullYear) {
                fmt = new SimpleDateFormat(format, Locale.getDefault());
            } else {
                fmt = new SimpleDateFormat(format, Locale.US);
            }

            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            hash.put(format, fmt);
        }

        return fmt;
    }
}
