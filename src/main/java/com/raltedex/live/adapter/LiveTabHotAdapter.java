package com.raltedex.live.adapter;

/**
 * The hot tab's other name for HotLiveListAdapter.
 */
public class LiveTabHotAdapter extends HotLiveListAdapter
{
}
