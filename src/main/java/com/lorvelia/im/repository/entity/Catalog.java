package com.lorvelia.im.repository.entity;

/**
 * The promotion catalog of a conversation.
 */
public class Catalog {

    /** One entry: its title, icon, the avatars it shows, its row and its target. */
    public static class CatalogItem {
        private String name;
        private String icon;
        private java.util.List<String> tags;
        private int rowIndex;
        private String thumbnail;
        private String description;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public java.util.List<String> getTags() {
            return tags;
        }

        public int getRowIndex() {
            return rowIndex;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getDescription() {
            return description;
        }
    }
}
