/*
 * Two directions, UP and DOWN, passed to an ad network's show call.
 */
package com.mivorio.dev393814.app371364;

/**
 * Which way a shown ad slides out of view.
 */
public enum AdViewContainer {
    UP,
    DOWN
}
