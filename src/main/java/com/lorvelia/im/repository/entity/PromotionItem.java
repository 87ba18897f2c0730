package com.lorvelia.im.repository.entity;

import java.util.List;

/**
 * A promotion as the top card of a chat shows it, with the colour index it is drawn in.
 */
public class PromotionItem {
    private String itemTitle;
    private String subtitle;
    private List<String> headimgUrl;
    private int itemType;
    private String labelStr;
    private String promotionContent;
    private int itemColor;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<String> getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(List<String> headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLabelStr() {
        return labelStr;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
    }

    public String getPromotionContent() {
        return promotionContent;
    }

    public void setPromotionContent(String promotionContent) {
        this.promotionContent = promotionContent;
    }

    public int getItemColor() {
        return itemColor;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }
}
