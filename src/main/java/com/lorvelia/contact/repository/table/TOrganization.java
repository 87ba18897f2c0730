package com.lorvelia.contact.repository.table;

import androidx.room.Entity;

import com.lorvelia.contact.entity.TContactItem;

/**
 * Room entity stored in table torganization: a department of a category, under its parent
 * department (0 for a top one). Departments equal by id, so a list finds a parent by a finder
 * whose id is set.
 */
@Entity(tableName = "torganization", primaryKeys = "id")
public class TOrganization implements TContactItem {
    private int id;
    private int parentId;
    private String name;
    private int updateTime;
    private int categoryId;
    private int isDel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** Sets the id and gives this department back, to look it up in a list. */
    public TOrganization setIds(int id) {
        this.id = id;
        return this;
    }

    @Override
    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    @Override
    public String getImg() {
        return null;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getShowName() {
        return name;
    }

    /** A department opens as a list of type 1 (its members and sub-departments). */
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getItemId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TOrganization && ((TOrganization) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
