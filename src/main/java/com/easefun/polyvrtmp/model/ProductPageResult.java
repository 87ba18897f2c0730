package com.easefun.polyvrtmp.model;

import java.util.List;

/**
 * One page of the shop's goods (listShopGoods): the goods of the page and the shop's total.
 */
public class ProductPageResult {

    private int total;
    private List<Product> list;

    public int getTotal() {
        return total;
    }

    public List<Product> getList() {
        return list;
    }

    /**
     * A shop product. selected is the picker's tick, not part of the server's answer.
     */
    public static class Product {
        private int id;
        private String title;
        private double price;
        private double oldPrice;
        private String oldPriceText;
        private double deposit;
        private String coverUrl;
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public String getOldPriceText() {
            return oldPriceText;
        }

        public double getDeposit() {
            return deposit;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
