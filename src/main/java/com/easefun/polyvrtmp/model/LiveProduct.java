package com.easefun.polyvrtmp.model;

/**
 * A product of the live (listLiveStudioGoods), shown in the live's product sheet.
 */
public class LiveProduct {

    private int serialNumber;
    private String title;
    private String name;
    private String price;
    private String oldPriceText;
    private double saveAmount;
    private double shareAmount;
    private double deposit;
    private String coverUrl;

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPriceText() {
        return oldPriceText;
    }

    public double getSaveAmount() {
        return saveAmount;
    }

    public double getShareAmount() {
        return shareAmount;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
