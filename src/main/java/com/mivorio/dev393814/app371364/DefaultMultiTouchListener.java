/*
 * Default scale callback that accepts every scale event by returning true.
 */
package com.mivorio.dev393814.app371364;

public class DefaultMultiTouchListener implements MultiTouchListener {
    @Override
    public boolean onScale(MultiTouchTracker tracker) {
        return true;
    }
}
