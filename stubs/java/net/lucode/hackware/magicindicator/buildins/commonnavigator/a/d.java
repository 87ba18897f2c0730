package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

/**
 * Stand-in for MagicIndicator's IPagerTitleView: a() when its page is selected, b() when another
 * one is.
 */
public interface d {

    void a(int index, int totalCount);

    void b(int index, int totalCount);
}
