package com.lorvelia.im.repository.entity;

import java.util.List;

/**
 * The promotions of a city.
 */
public class TPromotion {
    /** One promotion: type 1 is a group to join, content then holds its id; else content is a page's URL. */
    public static class ResultBean {
        private String title;
        private String subtitle;
        private List<String> headimgUrl;
        private int promotionType;
        private String labelStr;
        private String promotionContent;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public List<String> getHeadimgUrl() {
            return headimgUrl;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public String getLabelStr() {
            return labelStr;
        }

        public String getPromotionContent() {
            return promotionContent;
        }
    }
}
