package com.easefun.polyvrtmp.model;

/**
 * A product type; type 0 is the selected one.
 */
public class ProductType {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
