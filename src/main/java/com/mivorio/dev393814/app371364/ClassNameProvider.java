/*
 * Contract for producing an array of class names from a Context.
 */
package com.mivorio.dev393814.app371364;

import android.content.Context;

public interface ClassNameProvider {
    String[] getClassNamesArray(Context context);
}
