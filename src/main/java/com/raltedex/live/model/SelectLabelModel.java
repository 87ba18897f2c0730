package com.raltedex.live.model;

/**
 * One label (affective state, tag) that a user can pick.
 */
public class SelectLabelModel
{
    private String label;

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    private boolean selected;

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
