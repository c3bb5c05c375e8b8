/*
 * Final class with no members; it currently holds no constants.
 */
package com.mivorio.dev393814.app371364;

public final class AppConstants {
}
