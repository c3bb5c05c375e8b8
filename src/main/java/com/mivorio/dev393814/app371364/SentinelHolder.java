/*
 * Holds one shared Sentinel, created when this class is first initialized.
 */
package com.mivorio.dev393814.app371364;

final class SentinelHolder {
    public static final Sentinel INSTANCE = new Sentinel((byte) 0);
}
