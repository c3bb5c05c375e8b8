/*
 * Gives each thread an initial soft reference to its own empty HashMap, which DateFormatCache
 * starts from.
 */
package com.mivorio.dev393814.app371364;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class SoftMapThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SoftReference(new HashMap());
    }
}
