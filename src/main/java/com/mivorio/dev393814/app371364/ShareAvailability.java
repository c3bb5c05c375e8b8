/*
 * The single check the share factory consults before handing out an intent.
 */
package com.mivorio.dev393814.app371364;

/**
 * Says whether the share intent may be handed out at all.
 */
interface ShareAvailability {
    boolean isShareAvailable();
}
