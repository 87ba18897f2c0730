/*
 * An int value whose subclasses hear about changes through onValueChanged.
 */
package com.raltedex.live.module.livesdk.observable;

public abstract class ObservableValue<T>
{
    private int value;

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        // Setting the same value again does nothing, so onValueChanged runs only on a real change.
        if (this.value != value)
        {
            this.value = value;
            this.onValueChanged(value);
        }
    }

    protected void onValueChanged(int value)
    {
    }

    public abstract T loadValue();
}
