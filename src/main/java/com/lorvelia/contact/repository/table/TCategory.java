/*
 * Defines the Room entity for the tcategory table: a contact group with a primary key id, a name
 * and a type. It also carries a list of contact items that Room never stores. Callers fill that
 * list through addData. They read it back one item at a time by position, or as a copy. The nested
 * interfaces hold the known type and id values.
 */
package com.lorvelia.contact.repository.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "tcategory", primaryKeys = "id")
public class TCategory {

    @NonNull
    private int id;

    //分组名称
    private String categoryName;

    //分组类型
    private int categoryType;

    @Ignore
    private List<TContactItem> datas = new ArrayList<>();

    public TCategory() {
    }

    public TCategory(int id, String categoryName, int categoryType) {
        this.id = id;
        this.categoryName = categoryName;
        this.categoryType = categoryType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void addData(TContactItem item) {
        this.datas.add(item);
    }

    public void addData(List<? extends TContactItem> items) {
        this.datas.addAll(items);
    }

    public int getDataSize() {
        return datas == null ? 0 : datas.size();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TContactItem getDataItem(int pos) {
        // Returns null instead of throwing when CollectionUtils reports pos as out of bounds, e.g.
        // pos 2 on a two-item list.
        return !CollectionUtils.isOutOfBounds(datas, pos) ? datas.get(pos) : null;
    }

    public List<TContactItem> getDatas() {
        // Returns a new list on each call, so callers that add or remove entries don't change this
        // category's list; the items themselves are shared.
        return new ArrayList<>(datas);
    }

    public interface CategoryType {
        //用户名分组
        int USER_NAME = 1;
        //公司名分组
        int COMPANY_NAME = 2;
    }

    /**
     * Values compared against the id column; TDlgCategory loads organizations under T8T.
     */
    public interface CategoryId {
        //内部人员
        int OA_INNER = 1;
        //外部人员
        int OA_OUT = 2;
        //本地分组
        int BNS_CITY = 3;
        //业务成员
        int BNS_INNER = 4;
        int T8T = 6;
    }

}
