package com.lorvelia.im.repository.entity.event;

/**
 * The shown history of a group.
 */
public class TGroupShowHistory {
    /** One page of it. */
    public static class ResultBean {
    }
}
