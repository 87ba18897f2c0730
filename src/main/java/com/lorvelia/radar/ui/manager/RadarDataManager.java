package com.lorvelia.radar.ui.manager;

import com.lorvelia.radar.ui.radarkit.GroupItemKit;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of components that the radar's home page lists.
 */
public class RadarDataManager {

    private static final RadarDataManager INSTANCE = new RadarDataManager();

    private final List<GroupItemKit> componentGroupKits = new ArrayList<>();

    public static RadarDataManager getInstance() {
        return INSTANCE;
    }

    public List<GroupItemKit> getComponentGroupKits() {
        return componentGroupKits;
    }
}
