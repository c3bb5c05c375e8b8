/*
 * Ways a link can be handled: RSS content, in the app, or in a browser.
 */
package com.mivorio.dev393814.app371364;

public enum LinkAction {
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
