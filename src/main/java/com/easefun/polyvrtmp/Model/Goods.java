/*
 * Models one page of goods: a total count plus a list of rows, where each row is a RowsBean
 * carrying one product's ids, names, image URL, prices, status codes and a selection flag. Every
 * member is a plain field with a getter and setter that does no checking and no conversion, so
 * values stay as they were set and fields left unset keep Java defaults (0, 0.0 or null). The one
 * exception is the selection flag, which starts as false.
 */
package com.easefun.polyvrtmp.Model;

import java.util.List;

public class Goods {

    /**
     * total is stored exactly as given and is never compared with the size of rows, so the two can
     * differ.
     */
    private int total;
    /**
     * Stays null until it is set. The getter hands back this same list, so changes made through it
     * show up here.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so a row can be created without a Goods instance; each element of rows is one of
     * these.
     */
    public static class RowsBean {
        private String mainTextStr;
        private String subTextStr;
        /**
         * The status fields are plain ints with no range checks, so any value is accepted.
         */
        private int upDownStatus;
        private int hotStatus;
        private String goodsImgUrl;
        private int goodsStatus;
        private int brandId;
        private int goodsTreeId;
        /**
         * The row's id is an int, while skuId is a String, so the two cannot be compared directly.
         */
        private int id;
        private int shopId;
        private String goodsName;
        /**
         * retailPrice and deposit are doubles, but marketPrice is a String that must be parsed
         * before any arithmetic.
         */
        private double retailPrice;
        private double deposit;
        private String skuId;
        /**
         * A boxed Boolean that starts as false. setChoose(null) is accepted, and a caller that
         * then unboxes getChoose() would throw NullPointerException.
         */
        private Boolean isChoose=false;
        private String marketPrice;
        private int syncEnable;
        private String reasonForStatus;
        private int sortIndex;
        private int sourceId;

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getSyncEnable() {
            return syncEnable;
        }

        public void setSyncEnable(int syncEnable) {
            this.syncEnable = syncEnable;
        }

        public String getReasonForStatus() {
            return reasonForStatus;
        }

        public void setReasonForStatus(String reasonForStatus) {
            this.reasonForStatus = reasonForStatus;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public int getHotStatus() {
            return hotStatus;
        }

        public void setHotStatus(int hotStatus) {
            this.hotStatus = hotStatus;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public int getUpDownStatus() {
            return upDownStatus;
        }

        public void setUpDownStatus(int upDownStatus) {
            this.upDownStatus = upDownStatus;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getGoodsTreeId() {
            return goodsTreeId;
        }

        public void setGoodsTreeId(int goodsTreeId) {
            this.goodsTreeId = goodsTreeId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        /**
         * The accessors are named getChoose and setChoose, not isChoose.
         */
        public Boolean getChoose() {
            return isChoose;
        }

        public void setChoose(Boolean choose) {
            isChoose = choose;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public String getMainTextStr() {
            return mainTextStr;
        }

        public void setMainTextStr(String mainTextStr) {
            this.mainTextStr = mainTextStr;
        }

        public String getSubTextStr() {
            return subTextStr;
        }

        public void setSubTextStr(String subTextStr) {
            this.subTextStr = subTextStr;
        }
    }
}
