/*
 * Callbacks for a MagnetView's owner; notifyListenerClick fires onMagnetClick.
 */
package com.lorvelia.radar.view;

/**
 * MagnetView的一些listener.
 */

public interface MagnetViewListener {
    void onMagnetClick(MagnetView magnetView);

    void onMagnetDragEnd(MagnetView magnetView);
}
