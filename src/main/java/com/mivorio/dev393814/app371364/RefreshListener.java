/*
 * Listener with a single method, onRefresh, for implementers to handle.
 */
package com.mivorio.dev393814.app371364;

public interface RefreshListener {
    void onRefresh();
}
