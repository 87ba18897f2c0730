/*
 * Callbacks a magnet view sends when it is removed or clicked.
 */
package com.lorvelia.radar.view;

public interface RadarMagnetViewListener {
    void onRemove(RadarFloatActionMagnetView miniRadarView);
    void onClick(RadarFloatActionMagnetView miniRadarView);
}
