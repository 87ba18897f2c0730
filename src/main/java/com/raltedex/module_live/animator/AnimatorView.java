package com.raltedex.module_live.animator;

/**
 * A view that plays one animation: it is prepared, then played, and reports its state, which
 * AnimatorBusiness reads to move on.
 */
public interface AnimatorView
{
    State getState();

    /**
     * Loads what the animation needs; the state goes to PrepareSuccess or PrepareFailed.
     */
    void prepare();

    /**
     * Starts a prepared animation; it ends in Complete.
     */
    void play();

    enum State
    {
        Idle,
        Preparing,
        PrepareSuccess,
        PrepareFailed,
        Playing,
        Complete
    }
}
