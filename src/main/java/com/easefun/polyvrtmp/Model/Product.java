/*
 * Holds one product entry: brand and shop data, goods and SKU ids, label codes with their text,
 * display strings, several price and amount figures, and a quantity. Every field is private with a
 * plain getter and setter that does no validation or conversion, so a field left unset reads as 0,
 * 0.0 or null. The numeric types are mixed: most money figures are doubles, referencePrice is a
 * String and cashBack is an int, so callers have to handle each one on its own terms.
 */
package com.easefun.polyvrtmp.Model;

public class Product {

    private String brandName;
    private int limited;
    private int sortIndex;
    private String shopLogoUrl;
    private int goodsConfigNum;
    /**
     * label is an int and labelStr a separate String; nothing here derives one from the other, so
     * setting one leaves the other unchanged.
     */
    private int label;
    private String goodsImgUrl;
    /**
     * goodsSkuId is an int here, while the goods row model keeps skuId as a String.
     */
    private int goodsSkuId;
    private int goodsId;

    private String mainTextStr;
    /**
     * cashBack is an int while shareEarnAmount and saveAmount are doubles, so fractional values
     * survive only in the latter two.
     */
    private int cashBack;
    private double saveAmount;
    private String labelStr;
    private String subTextStr;
    private double shareEarnAmount;
    private String activityCode;
    /**
     * referencePrice is a String, unlike salesPrice and lowestPrice, and needs parsing before it
     * can be compared with them.
     */
    private String referencePrice;
    private String unit;
    private double salesPrice;
    /**
     * deposit and goodsDeposit are two independent doubles; setting either one leaves the other as
     * it was.
     */
    private double deposit;
    private double lowestPrice;
    private int shopId;
    private String goodsName;
    /**
     * goodsNum and goodsConfigNum are separate ints with no relation enforced between them.
     */
    private int goodsNum;

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getLimited() {
        return limited;
    }

    public void setLimited(int limited) {
        this.limited = limited;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public void setShopLogoUrl(String shopLogoUrl) {
        this.shopLogoUrl = shopLogoUrl;
    }

    public int getGoodsConfigNum() {
        return goodsConfigNum;
    }

    public void setGoodsConfigNum(int goodsConfigNum) {
        this.goodsConfigNum = goodsConfigNum;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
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

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }


    /**
     * Declared apart from the other fields but behaves like them, defaulting to 0.0 until
     * setGoodsDeposit is called.
     */
    private double goodsDeposit;

    public int getCashBack() {
        return cashBack;
    }

    public void setCashBack(int cashBack) {
        this.cashBack = cashBack;
    }

    public double getShareEarnAmount() {
        return shareEarnAmount;
    }

    public void setShareEarnAmount(double shareEarnAmount) {
        this.shareEarnAmount = shareEarnAmount;
    }


    public double getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(double saveAmount) {
        this.saveAmount = saveAmount;
    }

    public String getLabelStr() {
        return labelStr;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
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

    public double getGoodsDeposit() {
        return goodsDeposit;
    }

    public void setGoodsDeposit(double goodsDeposit) {
        this.goodsDeposit = goodsDeposit;
    }
}
