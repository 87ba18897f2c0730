package com.lorvelia.im.repository.entity.dto;

/**
 * A ban on speaking in a group, as the ban request sends it.
 */
public class TForbidSpeakDTO {
    private String accountId;
    private int duration;
    private String groupId;
    private String supplierUserIds;

    public static class Builder {
        private final TForbidSpeakDTO dto = new TForbidSpeakDTO();

        public Builder setAccountId(String accountId) {
            dto.accountId = accountId;
            return this;
        }

        public Builder setDuration(int duration) {
            dto.duration = duration;
            return this;
        }

        public Builder setGroupId(String groupId) {
            dto.groupId = groupId;
            return this;
        }

        public Builder setSupplierUserIds(String supplierUserIds) {
            dto.supplierUserIds = supplierUserIds;
            return this;
        }

        public TForbidSpeakDTO build() {
            return dto;
        }
    }
}
