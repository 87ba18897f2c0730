package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.view.View;

/**
 * Stand-in for MagicIndicator's IPagerIndicator: it marks the selected title.
 */
public interface c {

    void onTitleSelected(View title);
}
