/*
 * Callback contract that receives a View to act on.
 */
package com.mivorio.dev393814.app371364;

import android.view.View;

public interface ViewAction {
    void onAction(View view);
}
