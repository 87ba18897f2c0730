package com.lorvelia.contact.repository.cache;

import android.util.SparseArray;

import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.repository.table.TOrganization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory copy of the stored contacts: by id and by IM user id, and the ids of the contacts under
 * each department (its sub-departments included) and in each company.
 */
public class ContactCache {
    private static final ContactCache INSTANCE = new ContactCache();

    private final SparseArray<TContact> byId = new SparseArray<>();
    private final Map<String, TContact> bySupplierId = new HashMap<>();
    /** "categoryId/organizationId" to the ids of the contacts under that department. */
    private final Map<String, List<Integer>> idsByOrganization = new HashMap<>();
    private final SparseArray<List<Integer>> idsByCompany = new SparseArray<>();

    public static ContactCache getInstance() {
        return INSTANCE;
    }

    public synchronized void addContact(TContact contact) {
        if (contact == null) {
            return;
        }
        byId.put(contact.getId(), contact);
        if (contact.getSupplierUserId() != null) {
            bySupplierId.put(contact.getSupplierUserId(), contact);
        }
    }

    public synchronized TContact getContactById(int id) {
        return byId.get(id);
    }

    public synchronized TContact getContactBySupplierId(String supplierUserId) {
        return supplierUserId == null ? null : bySupplierId.get(supplierUserId);
    }

    public synchronized void removeContact(int id) {
        TContact contact = byId.get(id);
        byId.remove(id);
        if (contact != null && contact.getSupplierUserId() != null) {
            bySupplierId.remove(contact.getSupplierUserId());
        }
    }

    /** The ids of the contacts under a department of a category, or null when it has none. */
    public synchronized List<Integer> getIdsFor(int categoryId, int organizationId) {
        return idsByOrganization.get(categoryId + "/" + organizationId);
    }

    public synchronized void removeIndexEntry(int contactId, int organizationId, int categoryId) {
        for (List<Integer> ids : idsByOrganization.values()) {
            ids.remove(Integer.valueOf(contactId));
        }
        for (int i = 0; i < idsByCompany.size(); i++) {
            idsByCompany.valueAt(i).remove(Integer.valueOf(contactId));
        }
    }

    /** Whether the items hold every contact of the company. */
    public synchronized boolean hasAllCompanyItems(int companyId, List<TContactItem> items) {
        return containsAll(items, idsByCompany.get(companyId));
    }

    /** Whether the items hold every contact under the department. */
    public synchronized boolean hasAllItems(int organizationId, int categoryId, List<TContactItem> items) {
        return containsAll(items, getIdsFor(categoryId, organizationId));
    }

    private static boolean containsAll(List<TContactItem> items, List<Integer> ids) {
        if (ids == null || ids.isEmpty() || items == null) {
            return false;
        }
        Set<Integer> itemIds = new HashSet<>();
        for (TContactItem item : items) {
            itemIds.add(item.getItemId());
        }
        return itemIds.containsAll(ids);
    }

    /** Rebuilds the whole cache from the stored contacts and departments. */
    public synchronized void indexContacts(List<TContact> contacts, List<TOrganization> organizations) {
        byId.clear();
        bySupplierId.clear();
        idsByOrganization.clear();
        idsByCompany.clear();
        Map<String, TOrganization> departments = new HashMap<>();
        for (TOrganization organization : organizations) {
            departments.put(organization.getCategoryId() + "/" + organization.getId(), organization);
        }
        for (TContact contact : contacts) {
            addContact(contact);
            if (contact.getCompanyId() > 0) {
                List<Integer> companyIds = idsByCompany.get(contact.getCompanyId());
                if (companyIds == null) {
                    companyIds = new ArrayList<>();
                    idsByCompany.put(contact.getCompanyId(), companyIds);
                }
                companyIds.add(contact.getId());
            }
            // the contact counts for its department and every department above it
            int organizationId = contact.getOrganizationId();
            Set<Integer> seen = new HashSet<>();
            while (seen.add(organizationId)) {
                String key = contact.getCategoryId() + "/" + organizationId;
                List<Integer> ids = idsByOrganization.get(key);
                if (ids == null) {
                    ids = new ArrayList<>();
                    idsByOrganization.put(key, ids);
                }
                ids.add(contact.getId());
                TOrganization department = departments.get(key);
                if (department == null || organizationId == 0) {
                    break;
                }
                organizationId = department.getParentId();
            }
        }
    }
}
