package com.lorvelia.radar.view;

/**
 * Hears when the floating radar button is put on screen.
 */
public interface FloatingListener {

    void onAttached(FloatingManager manager);
}
