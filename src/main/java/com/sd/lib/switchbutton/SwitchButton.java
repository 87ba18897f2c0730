package com.sd.lib.switchbutton;

/** An on/off switch. a(checked, anim, notifyCallback) sets the state. */
public interface SwitchButton
{
    boolean isChecked();

    /**
     * Sets the state.
     *
     * @param anim           move the thumb animated
     * @param notifyCallback tell the callback
     * @return false when the switch is already in that state
     */
    boolean a(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(a callback);

    /** The state changed (by a tap or by a(...) with notifyCallback). */
    interface a
    {
        void a(boolean toState, SwitchButton view);
    }
}
