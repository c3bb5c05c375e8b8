/*
 * Empty class that code outside it can only create through the package-private byte constructor,
 * which ignores its argument.
 */
package com.mivorio.dev393814.app371364;

public final class Sentinel {
    private Sentinel() {
    }

    Sentinel(byte b) {
        this();
    }
}
