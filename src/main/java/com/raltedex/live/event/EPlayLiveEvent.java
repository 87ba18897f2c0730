package com.raltedex.live.event;

import com.raltedex.live.module.livesdk.play.IPlaySDK;

/**
 * Asks the players of the lives to pause or play; playState (or state) is the state that they
 * should take, none to resume.
 */
public class EPlayLiveEvent
{
    public enum Model
    {
        PLAY_ALL
    }

    public Model model;
    public IPlaySDK.PlayState playState;
    public IPlaySDK.PlayState state;
}
