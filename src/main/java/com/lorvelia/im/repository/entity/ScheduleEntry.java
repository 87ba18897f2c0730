package com.lorvelia.im.repository.entity;

/**
 * A city as the standard city service names it.
 */
public class ScheduleEntry {
    private String label;

    public String getLabel() {
        return label;
    }

}
