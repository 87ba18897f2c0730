/*
 * Builds the create-goods payload from three parts: a GoodsSpec with the product's descriptive and
 * numeric fields, an int status, and a list of name/value GoodsAttribute pairs. Callers fill the
 * nested spec and attribute objects through their setters, hand them to the constructor, and may
 * replace any part later through the outer setters. The response type is Integer.
 */
package com.easefun.polyvrtmp.net.live;

import com.easefun.polyvrtmp.net.ApiRequest;

import java.lang.reflect.Type;
import java.util.List;

public class CreateGoodsRequest extends ApiRequest {
    private GoodsSpec spec;
    private int status;
    private List<GoodsAttribute> attributes;

    /**
     * Stores the given spec and list references directly; nothing here rejects null or an empty
     * attribute list.
     */
    public CreateGoodsRequest(GoodsSpec spec, int status, List<GoodsAttribute> attributes) {
        this.spec = spec;
        this.status = status;
        this.attributes = attributes;
    }

    @Override
    public Type getResponseType() {
        return Integer.class;
    }

    public GoodsSpec getSpec() {
        return spec;
    }

    public void setSpec(GoodsSpec spec) {
        this.spec = spec;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GoodsAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<GoodsAttribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String getPath() {
        return "/views/business/goodsServiceForUI/createGoods";
    }

    /**
     * Mutable holder for one product's fields with no constructor, so its strings and lists stay
     * null and its ints stay 0 until a setter runs.
     */
    public static class GoodsSpec {
        private String title;
        private String brand;
        private int stock;
        /**
         * Stock, price and weight are plain ints with no range check, so zero or negative values
         * pass through unchanged.
         */
        private int price;
        private int weight;
        /**
         * The three string lists are stored by reference, so later changes to the caller's list
         * show up in this spec.
         */
        private List<String> images;
        private List<String> detailImages;
        private List<String> tags;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getDetailImages() {
            return detailImages;
        }

        public void setDetailImages(List<String> detailImages) {
            this.detailImages = detailImages;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * One name/value pair; nothing here detects a repeated name within the attributes list.
     */
    public static class GoodsAttribute {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
