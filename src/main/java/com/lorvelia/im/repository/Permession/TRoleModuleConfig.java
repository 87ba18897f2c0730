package com.lorvelia.im.repository.Permession;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The role configuration (the asset IM_Roles_142.json, or the copy stored after an update): per
 * group type, what each account kind sees, what each business role may do, and what each group
 * role may do.
 */
public class TRoleModuleConfig {
    @SerializedName("group_show_limit")
    public TGroupShowLimit groupShowLimit;
    @SerializedName("business_roles")
    public GroupPermissions operationPermission;
    @SerializedName("group_roles")
    public GroupPermissions roleGroup;

    /** A map of permissions for each group type. */
    public static class GroupPermissions {
        @SerializedName("city_group")
        public Map<String, String> cityGroup;
        @SerializedName("company_group")
        public Map<String, String> companyGroup;
        @SerializedName("owner_service_group")
        public Map<String, String> ownerServiceGroup;
        @SerializedName("specialist_group")
        public Map<String, String> expertGroup;
        @SerializedName("topic_group")
        public Map<String, String> topicGroup;
        @SerializedName("normal_group")
        public Map<String, String> normalGroup;
        @SerializedName("service_group")
        public Map<String, String> service_group;
        @SerializedName("project_group")
        public Map<String, String> projectGroup;
        @SerializedName("decorate_housekeeper_group")
        public Map<String, String> decorateHousekeeperGroup;
        @SerializedName("supplier_group")
        public Map<String, String> supplierGroup;
        @SerializedName("supplier_city_group")
        public Map<String, String> supplierCityGroup;
    }
}
