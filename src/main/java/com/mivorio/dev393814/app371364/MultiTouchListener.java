package com.mivorio.dev393814.app371364;

public interface MultiTouchListener {
    /**
     * Receives the tracker so the listener can read spans, the midpoint and pressure from it.
     */
    public boolean onScale(MultiTouchTracker tracker);
}
