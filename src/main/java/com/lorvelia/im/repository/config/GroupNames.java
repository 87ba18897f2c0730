/*
 * Gson model for GroupConfig's group_roles section: one string-to-string map per group type, keyed
 * by the same eleven snake_case names used in GroupEntries and GroupNamesByType. The fields are
 * public and read directly, and any type absent from the JSON stays null. Keys and values inside
 * each map come straight from the JSON and are not checked here.
 */
package com.lorvelia.im.repository.config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class GroupNames {

    @SerializedName("company_group")
    public Map<String, String> companyGroup;
    @SerializedName("city_group")
    public Map<String, String> cityGroup;
    @SerializedName("project_group")
    public Map<String, String> projectGroup;
    @SerializedName("normal_group")
    public Map<String, String> normalGroup;
    @SerializedName("specialist_group")
    public Map<String, String> specialistGroup;
    @SerializedName("service_group")
    public Map<String, String> serviceGroup;
    @SerializedName("owner_service_group")
    public Map<String, String> ownerServiceGroup;
    @SerializedName("supplier_group")
    public Map<String, String> supplierGroup;
    @SerializedName("supplier_city_group")
    public Map<String, String> supplierCityGroup;
    @SerializedName("decorate_housekeeper_group")
    public Map<String, String> decorateHousekeeperGroup;
    @SerializedName("topic_group")
    public Map<String, String> topicGroup;

}
