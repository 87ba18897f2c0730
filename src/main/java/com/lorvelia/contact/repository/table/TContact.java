package com.lorvelia.contact.repository.table;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.entity.ContactInfo;
import com.lorvelia.contact.entity.TContactItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room entity stored in table tcontact: a person of the contact lists, keyed by the account id.
 * deleted is 0 for a stored contact and 2 for one only known from the server. extras is a JSON
 * object with the account's identification (identificationType, identificationPic).
 */
@Entity(tableName = "tcontact", primaryKeys = "id")
public class TContact implements TContactItem {
    private int id;
    private String supplierUserId;
    private String accountType;
    private int organizationId;
    private String logo;
    private String userName;
    private int sex;
    private int companyId;
    private String companyName;
    private String companyLogo;
    private String phone;
    private long updateTime;
    private String companyShortName;
    private int categoryId;
    private int deleted;
    private String extras;

    /** The owner account bound to an OA account; not stored. */
    @Ignore
    private Integer boundId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSupplierUserId() {
        return supplierUserId;
    }

    public void setSupplierUserId(String supplierUserId) {
        this.supplierUserId = supplierUserId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public int getBoundId() {
        return boundId == null ? 0 : boundId;
    }

    public void setBoundId(Integer boundId) {
        this.boundId = boundId;
    }

    /** Sets the account type and gives this contact back. */
    public TContact buildAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    /** Takes over what the account service answered about this contact. */
    public void setTContact(ContactInfo info) {
        id = info.getSex();
        supplierUserId = info.getAddress();
        accountType = info.getCompanyName();
        userName = info.getUserName();
        logo = info.getLogo();
        phone = info.getPhone();
        companyId = info.getCompanyId();
    }

    /** The name of the account's kind, such as 业主 for an owner. */
    public String getAccoutNike() {
        return TConstact.TAppInfo.getAccoutType(accountType).nikename();
    }

    public int getIdentificationType() {
        return extras().optInt("identificationType");
    }

    public String getIdentificationPic() {
        return extras().optString("identificationPic", null);
    }

    private JSONObject extras() {
        try {
            return TextUtils.isEmpty(extras) ? new JSONObject() : new JSONObject(extras);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public String getImg() {
        return logo;
    }

    /** The company (short name first), or the account's kind when there is none. */
    @Override
    public String getTitle() {
        if (!TextUtils.isEmpty(companyShortName)) {
            return companyShortName;
        }
        return TextUtils.isEmpty(companyName) ? getAccoutNike() : companyName;
    }

    @Override
    public String getShowName() {
        return userName;
    }

    @Override
    public int getType() {
        return categoryId;
    }

    @Override
    public int getItemId() {
        return id;
    }

    @Override
    public int getParentId() {
        return organizationId;
    }
}
