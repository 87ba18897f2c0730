package com.lorvelia.radar.ui.radarkit;

import com.mirovo.tmui.widget.group.TMUIGridListView;

import java.util.List;

/**
 * A titled group of entries on the radar's home page.
 */
public class GroupItemKit {

    public String name;
    public List<TMUIGridListView.ItemDescription> list;
}
