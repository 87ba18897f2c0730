/*
 * Gson model for one group type's entry, holding a string-to-string map for each of four member
 * roles under the upper-case JSON keys OWNER, DECO_COMPANY_MEMBER, EMPLOYEE and
 * MATERIAL_SUPPLIER_MEMBER. Unlike the other config models, its fields are private behind getters
 * and setters. Gson fills the fields directly by reflection, not through the setters.
 */
package com.lorvelia.im.repository.config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class GroupMemberRoles {

    /**
     * A role absent from the JSON leaves its map null, and the getter returns it as is, so callers
     * must handle null.
     */
    @SerializedName("OWNER")
    private Map<String, String> owner;
    @SerializedName("DECO_COMPANY_MEMBER")
    private Map<String, String> decoCompanyMember;
    @SerializedName("EMPLOYEE")
    private Map<String, String> employee;
    @SerializedName("MATERIAL_SUPPLIER_MEMBER")
    private Map<String, String> materialSupplierMember;

    public Map<String, String> getOwner() {
        return owner;
    }

    public void setOwner(Map<String, String> owner) {
        this.owner = owner;
    }

    public Map<String, String> getDecoCompanyMember() {
        return decoCompanyMember;
    }

    public void setDecoCompanyMember(Map<String, String> decoCompanyMember) {
        this.decoCompanyMember = decoCompanyMember;
    }

    public Map<String, String> getEmployee() {
        return employee;
    }

    public void setEmployee(Map<String, String> employee) {
        this.employee = employee;
    }

    public Map<String, String> getMaterialSupplierMember() {
        return materialSupplierMember;
    }

    public void setMaterialSupplierMember(Map<String, String> materialSupplierMember) {
        this.materialSupplierMember = materialSupplierMember;
    }
}
