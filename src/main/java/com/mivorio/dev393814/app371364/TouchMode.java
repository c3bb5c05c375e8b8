/*
 * Five touch-handling modes, declared here as names only.
 */
package com.mivorio.dev393814.app371364;

public enum TouchMode {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
