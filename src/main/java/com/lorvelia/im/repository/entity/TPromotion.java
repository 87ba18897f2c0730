package com.lorvelia.im.repository.entity;

/**
 * The promotions of a city.
 */
public class TPromotion {
    /** One promotion. */
    public static class ResultBean {
    }
}
