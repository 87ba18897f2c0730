/*
 * Gson model holding one GroupMemberRoles entry per group type, each bound to its snake_case JSON
 * key by SerializedName; it is the shape of GroupConfig's group_show_limit section. A group type
 * missing from the JSON leaves its field null, so readers must check before use.
 */
package com.lorvelia.im.repository.config;

import com.google.gson.annotations.SerializedName;

/**
 * The eleven group-type keys are the same as in GroupNames and GroupNamesByType, so one type name
 * can index all three sections.
 */
public class GroupEntries {

    @SerializedName("project_group")
    public GroupMemberRoles projectGroup;
    @SerializedName("city_group")
    public GroupMemberRoles cityGroup;
    @SerializedName("company_group")
    public GroupMemberRoles companyGroup;
    @SerializedName("normal_group")
    public GroupMemberRoles normalGroup;
    @SerializedName("specialist_group")
    public GroupMemberRoles specialistGroup;
    @SerializedName("service_group")
    public GroupMemberRoles serviceGroup;
    @SerializedName("owner_service_group")
    public GroupMemberRoles ownerServiceGroup;
    @SerializedName("supplier_group")
    public GroupMemberRoles supplierGroup;
    @SerializedName("supplier_city_group")
    public GroupMemberRoles supplierCityGroup;
    @SerializedName("decorate_housekeeper_group")
    public GroupMemberRoles decorateHousekeeperGroup;
    @SerializedName("topic_group")
    public GroupMemberRoles topicGroup;
}
