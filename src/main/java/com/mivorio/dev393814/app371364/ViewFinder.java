/*
 * Thin static helper that looks up a view by id under a given root.
 */
package com.mivorio.dev393814.app371364;

import android.view.View;

final class ViewFinder {
    /**
     * The view with the id inside root, or null when there is none.
     */
    static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
