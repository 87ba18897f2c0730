package com.mirovo.tmui.widget.group;

import androidx.fragment.app.Fragment;

/**
 * Holds the description of one grid entry: its name, its icon and the screen it opens.
 */
public class TMUIGridListView {

    public static class ItemDescription {
        private final Class<? extends Fragment> demoClass;
        private final String name;
        private final int iconRes;

        public ItemDescription(Class<? extends Fragment> demoClass, String name, int iconRes) {
            this.demoClass = demoClass;
            this.name = name;
            this.iconRes = iconRes;
        }

        public Class<? extends Fragment> getDemoClass() {
            return demoClass;
        }

        public String getName() {
            return name;
        }

        /** 0 when the entry has no icon. */
        public int getIconRes() {
            return iconRes;
        }
    }
}
