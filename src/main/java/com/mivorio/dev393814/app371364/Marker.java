/*
 * Empty interface that declares no members.
 */
package com.mivorio.dev393814.app371364;

public interface Marker {
}
