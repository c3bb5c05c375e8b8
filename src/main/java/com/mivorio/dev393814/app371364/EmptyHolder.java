/*
 * Empty final class with no fields or methods.
 */
package com.mivorio.dev393814.app371364;

public final class EmptyHolder {
}
