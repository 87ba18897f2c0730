package com.lorvelia.contact.entity;

/**
 * A decoration company in the contact lists; its members open as list type 3.
 */
public class TCompanyInfo implements TContactItem {
    private int companyId;
    private String companyName;
    private String companyLogo;
    private int categoryId;

    public TCompanyInfo(int companyId, String companyName, String companyLogo, int categoryId) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.companyLogo = companyLogo;
        this.categoryId = categoryId;
    }

    @Override
    public String getImg() {
        return companyLogo;
    }

    @Override
    public String getTitle() {
        return companyName;
    }

    @Override
    public String getShowName() {
        return companyName;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getItemId() {
        return companyId;
    }

    @Override
    public int getParentId() {
        return 0;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }
}
