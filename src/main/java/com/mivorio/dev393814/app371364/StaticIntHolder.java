/*
 * Two package-visible static ints shared across the process, both starting at 0.
 */
package com.mivorio.dev393814.app371364;

public final class StaticIntHolder {
    static int first = 0;
    static int second = 0;
}
