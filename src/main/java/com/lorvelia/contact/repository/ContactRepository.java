/*
 * Serves contact, department and category data by combining the shared ContactCache, three DAOs
 * and server requests. Most operations are Flowables that wrap a private method: it does the work
 * on a background scheduler, pushes its result, or for some an error message, into the emitter,
 * and delivery happens on the Android main thread. A full sync writes the server summaries to the
 * database and then rebuilds the cache index from the stored rows. A "cnt_load_finish" broadcast
 * follows a sync that returned data, and also a removal. Single-contact loads can read locally,
 * remotely or both, and lastLoadTimes lets a recent remote load stand in for another for two
 * hours.
 */
package com.lorvelia.contact.repository;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.entity.CompanyInfo;
import com.lorvelia.contact.entity.ContactDetail;
import com.lorvelia.contact.entity.ContactInfo;
import com.lorvelia.contact.entity.ContactSummary;
import com.lorvelia.contact.entity.SyncSettings;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.entity.UserAccount;
import com.lorvelia.contact.repository.cache.ContactCache;
import com.lorvelia.contact.repository.dao.CategoryDao;
import com.lorvelia.contact.repository.dao.ContactDao;
import com.lorvelia.contact.repository.dao.OrganizationDao;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.contact.request.AccountInfoBatchRequest;
import com.lorvelia.contact.request.AccountInfoRequest;
import com.lorvelia.contact.request.AccountsInfoRequest;
import com.lorvelia.contact.request.AddFriendsBatchRequest;
import com.lorvelia.contact.request.AddToGroupRequest;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.contact.request.CreateFriendshipGroupRequest;
import com.lorvelia.contact.request.CreateStewardGroupRequest;
import com.lorvelia.contact.request.DeleteFriendsBatchRequest;
import com.lorvelia.contact.request.OwnerIdRequest;
import com.lorvelia.contact.request.OwnerListRequest;
import com.lorvelia.contact.request.RcAccountIdRequest;
import com.lorvelia.contact.request.SyncUserDataRequest;
import com.lorvelia.contact.request.UserBindStewardRequest;
import com.lorvelia.contact.request.UserProjectRequest;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.utils.AppContext;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ContactRepository {
    private final String TAG = "TContactRepository";

    private ContactDao contactDao;

    private OrganizationDao organizationDao;

    private CategoryDao categoryDao;

    /**
     * Two hours in milliseconds (2 × 60 × 60 × 1000 = 7200000); a remote-only load of the same key
     * within this window is served from local data instead.
     */
    private static Long CACHE_TTL_MS = 7200000L; // two hours;

    /**
     * Runs the single-contact and item-list loads; the other Flowables use the RxJava io or single
     * scheduler.
     */
    private ThreadPoolExecutor executor;
    /**
     * Keys are strings naming what was loaded remotely, either an account or an id followed by an
     * account; values are System.currentTimeMillis() at that load.
     */
    private ConcurrentHashMap<String, Long> lastLoadTimes; // 上次加载时间

    private ContactCache contactCache;

    /**
     * Order in which the two single-contact fetchers try the sources, so a local hit is emitted
     * before any remote result.
     */
    private final int[] LOAD_TYPES = new int[]{LoadSource.LOCAL, LoadSource.REMOTE};

    /**
     * The DAOs come from the caller, while the cache is the shared ContactCache instance.
     */
    protected ContactRepository(ContactDao contactDao, OrganizationDao organizationDao,
                                CategoryDao categoryDao) {
        this.contactDao = contactDao;
        this.organizationDao = organizationDao;
        this.categoryDao = categoryDao;
        contactCache = ContactCache.getInstance();
        lastLoadTimes = new ConcurrentHashMap<>();

        // Pool size is half the processor count by integer division, so eight cores give four
        // threads.
        executor = ThreadPools.newThreadPool("contactThread", Runtime.getRuntime().availableProcessors() / 2);
    }


    /**
     * Runs the full server sync on an io thread and broadcasts "cnt_load_finish" on the main
     * thread when the sync emits; errors reach handleError, which this subscriber leaves as the
     * no-op default.
     */
    public void refreshContacts() {
        Flowable.<Integer>create(emitter -> fetchContactsFromServer(emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Integer>() {
                    @Override
                    public void handleValue(Integer integer) {
                        AppContext.getContext().sendBroadcast(new Intent("cnt_load_finish"));
                    }
                });
    }

    // 同步通讯录信息 从服务器,并更新到本地
    private void fetchContactsFromServer(FlowableEmitter emitter) throws Exception {
        // The page number field carries the newest stored contact update time and the page size
        // field the newest stored organization update time.
        SyncUserDataRequest syncUserDataRequest = new SyncUserDataRequest();
        syncUserDataRequest.setPageNum(contactDao.getMaxUpdateTime());
        syncUserDataRequest.setPageSize(organizationDao.getMaxUpdateTime());

        com.lorvelia.supreme.sdk.net.ApiResponse<List<ContactSummary>>
                contactAllResponse = RequestManagers.createManager().execute(syncUserDataRequest);

        // With no data nothing is emitted, so no finish broadcast is sent.
        if (contactAllResponse.getData() != null) {
            syncOrganizations(contactAllResponse.getData());
            emitter.onNext(1);
        }
    }


    /**
     * @param items 检测是否包含最新的表项
     */
    public boolean hasCachedContacts(List<TContactItem> items, int... types) {
        boolean hasAll = false;
        // The number of varargs picks the check: one id gives the company-level check, two ids the
        // group-level one, and none or three or more return false.
        switch (types.length) {
            case 1:
                // 仅包含是否拥有公司所有的联系人
                hasAll = contactCache.hasAllCompanyItems(types[0], items);
                break;
            case 2:
                // 是否拥有组下的所有联系人

                hasAll = contactCache.hasAllItems(types[0], types[1], items);
                break;
            default:
                break;
        }

        return hasAll;

    }

    /**
     * Used for the 3000-contact limits, with category 2 for company contacts and 6 for group
     * contacts.
     */
    public int countContacts(int categoryId) {
        return contactDao.countByCategoryId(categoryId);
    }


    public int countCachedIds(int organizationId, int categoryId) {
        List<Integer> ids = contactCache.getIdsFor(organizationId, categoryId);

        // A missing list counts as zero, and fetchContactItems hides departments with a zero
        // count.
        return ids == null ? 0 : ids.size();
    }

    /**
     * Cache first, then the DAO by supplier user id; the DAO result is put in the cache so later
     * lookups skip the database.
     */
    public TContact getContactByAccount(String account) {
        TContact contact = contactCache.getContactBySupplierId(account);
        if (contact == null) {
            contact = contactDao.getBySupplierUserId(account);
            contactCache.addContact(contact);
        }
        return contact;
    }

    /**
     * The contacts that the picker shows as chosen already, from their IM user ids; ids that no
     * stored contact has are left out.
     */
    public List<TContact> convertReadyList(List<String> supplierUserIds) {
        List<TContact> contacts = new ArrayList<>();
        if (supplierUserIds != null) {
            for (String supplierUserId : supplierUserIds) {
                TContact contact = getContactByAccount(supplierUserId);
                if (contact != null) {
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }

    /**
     * Null or empty ids return a new empty list without a query.
     */
    public List<TContact> getContactsByIds(List<Integer> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        return contactDao.getByIds(ids);
    }

    /**
     * Same cache-then-DAO order as getContactByAccount, keyed by the local id.
     */
    public TContact getContactById(int id) {
        TContact contact = contactCache.getContactById(id);
        if (contact == null) {
            contact = contactDao.getById(id);
            contactCache.addContact(contact);
        }
        return contact;
    }

    /**
     * Lets the remote loaders always have a contact object to fill in, even when none is stored
     * under the id.
     */
    private TContact getContactOrDefault(int id, TContact defaultValue) {
        TContact contact = getContactById(id);
        if (contact == null) {
            contact = defaultValue;
        }

        return contact;
    }

    /**
     * Asks the server for several accounts in one batch and delivers a map from each result's
     * address to a new TContact; nothing is written to the database or the cache.
     */
    public Flowable<Map<String, TContact>> loadContactsByAccounts(List<String> accountList) {
        return Flowable.<Map<String, TContact>>create(emitter -> fetchContactsByAccounts(accountList, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void fetchContactsByAccounts(List ids, FlowableEmitter emitter) throws Exception {
        com.lorvelia.supreme.sdk.net.ApiResponse<List<ContactInfo>> contactResponse = RequestManagers.createManager().execute(new AccountInfoBatchRequest(ids));
        // A repeated address keeps the last entry, and with no data the empty map is still
        // emitted.
        HashMap<String, TContact> hashMap = new HashMap<>();

        if (CollectionUtils.isNotEmpty(contactResponse.getData())) {
            for (ContactInfo info : contactResponse.getData()) {
                TContact tContact = new TContact();
                tContact.setTContact(info);
                hashMap.put(info.getAddress(), tContact);
            }
        }
        emitter.onNext(hashMap);
    }


    /**
     * 查询联系人
     *
     * @param account  联系人的实际ID
     * @param loadType server ,db ,server&&db
     */

    public Flowable<TContact> loadContactByAccount(String account, int loadType) {
        // Only a pure REMOTE request is downgraded, when this account was loaded remotely less
        // than two hours ago; LOCAL | REMOTE (3) always goes to the server.
        if (loadType == LoadSource.REMOTE && lastLoadTimes.get(account) != null &&
                Math.abs(System.currentTimeMillis() - lastLoadTimes.get(account)) < CACHE_TTL_MS) {
            loadType = LoadSource.LOCAL;
        }
        // Copied into an effectively final local because the lambda cannot capture the reassigned
        // parameter.
        int source = loadType;

        return Flowable.<TContact>create(emitter -> fetchContactBySource(source, account, emitter),
                BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tries each bit of loadType in LOAD_TYPES order and may emit twice: with 3, 3 & 1 = 1 emits
     * the local contact and then 3 & 2 = 2 emits the server copy; with 2 the local step is skipped
     * since 2 & 1 = 0.
     */
    private void fetchContactBySource(int loadType, String account, FlowableEmitter emitter) throws Exception {
        // Cleared by any emitting step, but a later remote failure sets it again, so a local hit
        // followed by a remote failure still ends in an error after the local value.
        String errorMsg = "获取的联系人信息失败";

        for (int type : LOAD_TYPES) {
            switch (loadType & type) {
                case LoadSource.LOCAL:
                    TContact tContact = getContactByAccount(account);
                    if (tContact != null) {
                        emitter.onNext(tContact);
                        errorMsg = null;
                    }
                    break;
                case LoadSource.REMOTE:
                    com.lorvelia.supreme.sdk.net.ApiResponse
                            <List<ContactInfo>> contactResponse = RequestManagers.createManager().execute(new AccountInfoBatchRequest(account));
                    if (CollectionUtils.isNotEmpty(contactResponse.getData())) {
                        ContactInfo contactInfo = contactResponse.getData().get(0);
                        // The id used for the local lookup is the getSex value of the server info.
                        int id = contactInfo.getSex();
                        TContact contact = getContactOrDefault(id, new TContact());

                        // The default, or any contact without a positive id, gets the flag before
                        // the server data is copied in.
                        if (contact.getId() <= 0) {
                            contact.setDeleted(2); // 标记远程删除
                        }
                        contact.setTContact(contactInfo);

                        // OA 账号需要获取绑定ID
                        if (TConstact.TAppInfo.OA.equalsAccount(contactInfo.getCompanyName())) {
                            com.lorvelia.supreme.sdk.net.ApiResponse
                                    <Integer> ownerIdResponse = RequestManagers.createManager().execute(new OwnerIdRequest(account));
                            if (ownerIdResponse.getData() != null) {
                                contact.setBoundId(ownerIdResponse.getData());
                            }
                        }

                        // Saved before the timestamps are set, so an insert that throws leaves no
                        // load time recorded.
                        contactDao.insertContact(contact);
                        lastLoadTimes.put(account, System.currentTimeMillis());
                        // Also stamps an id-then-account-type key, the same shape
                        // loadContactByCategory checks, so a by-category remote load of this
                        // contact is downgraded too.
                        lastLoadTimes.put(contact.getId() + contact.getAccountType(), System.currentTimeMillis());
                        emitter.onNext(contact);
                        errorMsg = null;

                    } else {
                        errorMsg = contactResponse.getMessage();
                    }
                    break;
            }
        }

        if (errorMsg != null) {
            emitter.tryOnError(new Throwable(errorMsg));
        }
    }

    /**
     * 查询联系人
     *
     * @param loadType   server ,db ,server&&db
     */

    public Flowable<TContact> loadContactByCategory(int categoryId, String account, int loadType) {
        // Same two-hour downgrade as loadContactByAccount, keyed by categoryId followed by account
        // as one string.
        if (loadType == LoadSource.REMOTE && lastLoadTimes.get(categoryId + account) != null &&
                Math.abs(System.currentTimeMillis() - lastLoadTimes.get(categoryId + account)) < CACHE_TTL_MS) {
            loadType = LoadSource.LOCAL;
        }
        int source = loadType;

        return Flowable.<TContact>create(emitter -> fetchContactByCategory(source, categoryId, account, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Works like fetchContactBySource, but categoryId is used as the contact id for the cache and
     * DAO lookups, and account as the account type of a new default contact.
     */
    private void fetchContactByCategory(int loadType, int categoryId, String account, FlowableEmitter emitter) throws Exception {
        String errorMsg = "获取的联系人信息失败";

        for (int type : LOAD_TYPES) {
            switch (loadType & type) {
                case LoadSource.LOCAL:
                    TContact tContact = getContactById(categoryId);
                    if (tContact != null) {
                        emitter.onNext(tContact);
                        errorMsg = null;
                    }
                    break;
                case LoadSource.REMOTE:
                    com.lorvelia.supreme.sdk.net.ApiResponse
                            <ContactInfo> contactResponse = RequestManagers.createManager().execute(new AccountInfoRequest(categoryId, account));

                    if (contactResponse.getData() != null) {

                        // A non-empty answer from this request replaces the address in the fetched
                        // info before it is copied into the contact.
                        com.lorvelia.supreme.sdk.net.ApiResponse
                                <String> accidResponse = RequestManagers.createManager().execute(new RcAccountIdRequest(categoryId));

                        if (!TextUtils.isEmpty(accidResponse.getData())) {
                            contactResponse.getData().setAddress(accidResponse.getData());
                        }

                        TContact contact = getContactOrDefault(categoryId, new TContact().buildAccountType(account));

                        // 从服务器拉取的，有可能删除
                        if (contact.getId() <= 0) {
                            contact.setDeleted(2); // 标记远程删除
                        }
                        contact.setTContact(contactResponse.getData());
                        contactDao.insertContact(contact);
                        lastLoadTimes.put(categoryId + account, System.currentTimeMillis());
                        // Also stamps the supplier user id, the key loadContactByAccount checks.
                        lastLoadTimes.put(contact.getSupplierUserId(), System.currentTimeMillis());
                        emitter.onNext(contact);
                        errorMsg = null;

                    } else {
                        errorMsg = contactResponse.getMessage();
                    }
                    break;
            }
        }

        if (errorMsg != null) {
            emitter.tryOnError(new Throwable(errorMsg));
        }
    }


    /**
     * 提取组下所有联系人
     *
     * @param organizationId 部门或者装修公司的下属员工ID
     * @param type           列表的类型 {@link ListType#ORGANIZATION}
     */
    public Flowable<List<TContactItem>> loadContactItems(int organizationId,
                                                         int type, int categoryId) {
        // The list is built only from the cache and the database, on the shared executor; type
        // picks which queries run.
        return Flowable.<List<TContactItem>>create(emitter -> fetchContactItems(type, categoryId, organizationId, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 从数据库获取分组下的联系人和部门
     */
    private void fetchContactItems(int type, int categoryId, int organizationId, FlowableEmitter emitter) throws Exception {
        List<TContactItem> items = new ArrayList<>();
        switch (type) {
            case ListType.CONTACT:
                // For CONTACT, the cached id list is read in pages of 500 ids, at most six pages,
                // so no more than 3000 contacts come back.
                List<Integer> contactIds = contactCache.getIdsFor(categoryId, organizationId);

                int pagingSize = 500;

                // Example: 1200 ids give 1200 / 500 = 2, so pages 0 to 2 cover ids 0-499, 500-999
                // and 1000-1199; exactly 1000 ids also give 2, and the last page is an empty
                // sublist.
                int allPageCount = contactIds == null ? 0 : contactIds.size() / pagingSize;

                // 最多分六页
                for (int i = 0; contactIds != null && i <= Math.min(5, allPageCount); i++) {
                    // Math.min caps the last page's end at the list size so subList stays in
                    // range.
                    items.addAll(contactDao.getByIds(contactIds.subList(i * pagingSize,
                            Math.min((i + 1) * pagingSize, contactIds.size()))));
                }

                break;
            case ListType.ORGANIZATION:
                // For ORGANIZATION the result is the group's contacts followed by its child
                // departments.
                items.addAll(contactDao.getByOrganizationIds(categoryId, organizationId));
                List<TOrganization> organizations = organizationDao.getByParentIdsAndCategory(categoryId, organizationId);
                Iterator<TOrganization> iterator = organizations.iterator();
                while (iterator.hasNext()) {
                    TOrganization tOrganization = iterator.next();
                    // Departments whose cached id list is null or empty are removed through the
                    // iterator, which avoids a ConcurrentModificationException during the loop.
                    if (countCachedIds(tOrganization.getCategoryId(), tOrganization.getId()) <= 0) {
                        iterator.remove();
                    }
                }

                items.addAll(organizations);
                break;

            case ListType.CATEGORY:
                // For CATEGORY the organizationId argument goes to the DAO as a company id.
                items.addAll(contactDao.getByCompanyId(organizationId));
                break;
        }

        emitter.onNext(items);
    }

    public Flowable<Boolean> updateContacts(List<TContactItem> items) {
        return Flowable.<Boolean>create(emitter -> pushContactUpdates(items, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Only TContact items without a supplier user id are sent, and they are remembered by item id
     * so the answers can be matched back.
     */
    private void pushContactUpdates(List items, FlowableEmitter emitter) throws Exception {
        AccountsInfoRequest accountsInfoRequest = new AccountsInfoRequest();
        SparseArray<TContact> pendingContacts = new SparseArray<>();
        for (TContactItem tContactItem : (List<TContactItem>) items) {
            if (tContactItem instanceof TContact) {
                TContact tContact = (TContact) tContactItem;

                if (TextUtils.isEmpty(tContact.getSupplierUserId())) {
                    accountsInfoRequest.addAccount(tContactItem.getItemId(), tContact.getAccountType());
                    pendingContacts.put(tContactItem.getItemId(), tContact);
                }
            }
        }

        // With nothing to ask, success is emitted at once and no request is made.
        if (accountsInfoRequest.isAccountsEmpty()) {
            emitter.onNext(true);
        } else {
            com.lorvelia.supreme.sdk.net.ApiResponse
                    <List<ContactInfo>> contactsResponse = RequestManagers.createManager().execute(accountsInfoRequest);

            if (CollectionUtils.isNotEmpty(contactsResponse.getData())) {
                for (ContactInfo info : contactsResponse.getData()) {
                    // Answers are matched through their getSex value; an answer with no pending
                    // contact is skipped, and each match is filled and saved.
                    TContact tContact = pendingContacts.get(info.getSex());
                    if (tContact != null) {
                        tContact.setTContact(info);
                        contactDao.insertContact(tContact);
                    }
                }

                emitter.onNext(true);
            } else {
                // An empty answer list fails the whole batch with the server message, and nothing
                // is saved.
                emitter.tryOnError(new Throwable(contactsResponse.getMessage()));
            }
        }
    }


    public Flowable<List<TContact>> getContactsByOrganization(int organizationId) {
        return Flowable.<List<TContact>>create(emitter -> fetchContactsByOrganization(organizationId, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * organizationId goes to the DAO's by-category query.
     */
    private void fetchContactsByOrganization(int organizationId, FlowableEmitter emitter) throws Exception {
        emitter.onNext(contactDao.getByCategoryId(organizationId));
    }


    /**
     * 批量获取公司信息，包括个人、好友、部门
     *
     * @param categoryId     公司种类
     * @return 联系人分组列表
     */

    public Flowable<List<TCategory>> getContactGroups(boolean localDataFirst, int... categoryId) {
        return Flowable.<List<TCategory>>create(emitter -> fetchContactGroups(categoryId, localDataFirst, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the given category ids, or every stored category when none are given, and keeps only
     * the categories that end up with data.
     */
    private void fetchContactGroups(int[] categoryId, boolean loadLocalFirst, FlowableEmitter emitter) throws Exception {
        List<TCategory> tCategories = new ArrayList<>();

        List<TCategory> categoryList;
        if (categoryId == null || categoryId.length == 0) {
            categoryList = categoryDao.getAll();
        } else {
            categoryList = categoryDao.getByIds(categoryId);
        }

        // With localDataFirst the user id is 0. Otherwise it is BaseRequest's user id narrowed to
        // int. Both contact queries below receive it.
        int userId = loadLocalFirst ? 0 : (int) BaseRequest.getUserId();

        for (TCategory category : categoryList) {
            // Type 2 categories list the companies of their contacts as TCompanyInfo; others list
            // root departments and then the results of getUnassignedContacts.
            if (category.getCategoryType() == 2) {
                List<TContact> contactList = contactDao.getCompanyContacts(category.getId(), userId);
                for (TContact contact : contactList) {
                    category.addData(new TCompanyInfo(contact.getCompanyId(), contact.getCompanyName(), contact.getCompanyLogo(), contact.getCategoryId()));
                }
            } else {
                category.addData(organizationDao.getRootsByCategory(category.getId()));
                category.addData(contactDao.getUnassignedContacts(category.getId(), userId));
            }

            if (category.getDataSize() > 0) {
                tCategories.add(category);
            }
        }

        emitter.onNext(tCategories);
    }

    /**
     * 联系人筛选, 简单的全文匹配
     *
     * @param keyword    关键字
     * @param categoryId 搜索范围，装修公司还是联系人
     * @return 联系人分组列表
     */

    public Flowable<List<TCategory>> searchContactGroups(String keyword, int... categoryId) {
        // throttleLatest passes at most one item per second from this stream, keeping the latest.
        return Flowable.<List<TCategory>>create(emitter -> fetchSearchedGroups(keyword, categoryId, emitter), BackpressureStrategy.BUFFER)
                .throttleLatest(1l, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    private void fetchSearchedGroups(String keyword, int[] categoryId, FlowableEmitter emitter) throws Exception {
        List<TCategory> tCategories = new ArrayList<>();
        // A null or empty keyword skips all queries and emits an empty list.
        if (!TextUtils.isEmpty(keyword)) {
            // Wrapped in the % wildcard on both sides, so the match can fall anywhere in the
            // field.
            keyword = "%" + keyword + "%";
            List<TCategory> categoryList;

            if (categoryId == null || categoryId.length == 0) {
                categoryList = categoryDao.getAll();
            } else {
                categoryList = categoryDao.getByIds(categoryId);
            }

            for (TCategory category : categoryList) {
                // The test here is on the category id 2, not on the category type as in
                // fetchContactGroups.
                if (category.getId() != 2) {
                    category.addData(contactDao.findByUserName(keyword, category.getId()));
                    if (category.getDataSize() > 0) {
                        tCategories.add(category);
                    }
                } else {
                    List<TContact> contactList = contactDao.searchCompanies(keyword, 2);
                    for (TContact contact : contactList) {
                        category.addData(new TCompanyInfo(contact.getCompanyId(), contact.getCompanyName(), contact.getCompanyLogo(), contact.getCategoryId()));
                    }

                    if (category.getDataSize() > 0) {
                        tCategories.add(category);
                    }
                    // 在搜索装修公司的时候，也需要搜索装修人员
                    category = new TCategory(2, "装企人员", 1);
                    category.addData(contactDao.searchByUserName(keyword, 2));
                    if (category.getDataSize() > 0) {
                        tCategories.add(category);
                    }
                }
            }

        }

        emitter.onNext(tCategories);
    }


    /**
     * 提取分组下的部门
     */
    public Flowable<List<TOrganization>> getOrganizations(int categoryId) {
        return Flowable.<List<TOrganization>>create(emitter -> fetchOrganizations(categoryId, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    private void fetchOrganizations(int categoryId, FlowableEmitter emitter) throws Exception {
        emitter.onNext(organizationDao.getRootsByCategory(categoryId));
    }

    /**
     * 获取选中部门分组列表，{@link SparseArray} 保存部门的名称和id
     */
    public Flowable<SparseArray<String>> getOrganizationNames(int categoryId) {
        return Flowable.<SparseArray<String>>create(emitter -> fetchOrganizationNames(categoryId, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void fetchOrganizationNames(int categoryId, FlowableEmitter emitter) throws Exception {
        List<TOrganization> organizations = organizationDao.getRootsByCategory(categoryId);

        SparseArray<String> organizationNames = null;

        if (organizations != null) {
            organizationNames = new SparseArray<>();
            for (TOrganization organization : organizations) {
                // Keyed by department id with its display name; a repeated id keeps the last name.
                organizationNames.put(organization.getId(), organization.getShowName());
            }
        }

        emitter.onNext(organizationNames);
    }


    public Flowable<CompanyInfo> getCompanyInfo(int userId) {
        return Flowable.<CompanyInfo>create(emitter -> fetchCompanyInfo(userId, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    private static void fetchCompanyInfo(int userId, FlowableEmitter emitter) throws Exception {
        com.lorvelia.supreme.sdk.net.ApiResponse
                <CompanyInfo> companyInfoResponse = RequestManagers.createManager().execute(new UserProjectRequest(userId));

        // Emits the response data without checking success or message.
        emitter.onNext(companyInfoResponse.getData());
    }


    public Flowable<String> getTeamName(int userId, int companyId) {
        return Flowable.<String>create(emitter -> fetchTeamName(userId, companyId, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the note of the returned settings only when it is non-empty; a missing or empty note
     * ends the stream with the server message as the error.
     */
    private static void fetchTeamName(int userId, int companyId, FlowableEmitter emitter) throws Exception {
        com.lorvelia.supreme.sdk.net.ApiResponse<SyncSettings> response =
                RequestManagers.createManager().execute(new CreateStewardGroupRequest(userId, companyId));
        String note = null;
        if (response.getData() != null) {
            note = response.getData().getNote();

            if (!TextUtils.isEmpty(note)) {
                emitter.onNext(note);
                return;
            }
        }

        emitter.tryOnError(new Throwable(response.getMessage()));

    }

    public Flowable<SyncSettings> getContactDetail(int userId, long custId) {
        return Flowable.<SyncSettings>create(emitter -> fetchContactDetail(userId, custId, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void fetchContactDetail(int userId, long custId, FlowableEmitter emitter) throws Exception {
        com.lorvelia.supreme.sdk.net.ApiResponse<SyncSettings> response = RequestManagers.createManager().execute(new UserBindStewardRequest(userId, custId));
        // Emits the data of the bind request as it comes.
        emitter.onNext(response.getData());
    }


    public Flowable<Boolean> addCompanyContacts(List<UserAccount> items) {

        return Flowable.<Boolean>create(emitter -> addContactsToCompany(items, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void addContactsToCompany(List pf, FlowableEmitter emitter) throws Exception {

        // Rejects the request before sending it when the category-2 count plus the new items
        // reaches 3000; for example, 2990 stored plus 10 new gives 3000 and fails.
        if (3000 <= countContacts(2) + pf.size()) {
            emitter.tryOnError(new Throwable("装企联系已经达到上限3000人，请先删除部分联系人再添加"));
        } else {
            AddFriendsBatchRequest addFriendsBatchRequest = new AddFriendsBatchRequest();
            addFriendsBatchRequest.setItems(pf);
            com.lorvelia.supreme.sdk.net.ApiResponse<Object> addResponse = RequestManagers.createManager().execute(addFriendsBatchRequest);
            // On success the full sync in refreshContacts starts and broadcasts when it finishes.
            if (addResponse.isSuccess()) {
                emitter.onNext(true);
//                添加成功后，主动刷新分组
                refreshContacts();
            } else {
                emitter.tryOnError(new Throwable("添加联系人失败"));
            }
        }
    }

    public Flowable<Boolean> addContact(int friendGroupId, String friendGroupName, UserAccount item) {

        // Wraps one account in a list so it goes through the same path as addContacts.
        List<UserAccount> pf = new ArrayList<>();
        pf.add(item);
        return addContacts(friendGroupId, friendGroupName, pf);
    }

    public Flowable<Boolean> addContacts(int friendGroupId, String friendGroupName, List<UserAccount> pf) {
        return Flowable.<Boolean>create(emitter -> addContactsInternal(pf, friendGroupName, friendGroupId, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void addContactsInternal(List pf, String friendGroupName, int friendGroupId, FlowableEmitter emitter) throws Exception {

        // Same 3000 limit as addContactsToCompany, counted over category 6.
        if (3000 <= countContacts(6) + pf.size()) {
            emitter.tryOnError(new Throwable("装企联系已经达到上限3000人，请先删除部分联系人再添加"));
        } else {
            CreateFriendshipGroupRequest createFriendshipGroupRequest = new CreateFriendshipGroupRequest(friendGroupName);
            AddToGroupRequest addFriendsBatchRequest = new AddToGroupRequest(friendGroupId);
            // Without a group id in the request, a group named friendGroupName is created first
            // and its id used; a null id from that call stops with an error before anything is
            // added.
            if (addFriendsBatchRequest.getGroupId() == null) {
                com.lorvelia.supreme.sdk.net.ApiResponse<Integer> createResponse = RequestManagers.createManager().execute(createFriendshipGroupRequest);
                if (createResponse.getData() == null) {
                    emitter.tryOnError(new Throwable("添加联系人失败"));
                    return;
                }
                addFriendsBatchRequest.setGroupId(createResponse.getData());
            }
            addFriendsBatchRequest.setItems(pf);

            com.lorvelia.supreme.sdk.net.ApiResponse<Object> addResponse = RequestManagers.createManager().execute(addFriendsBatchRequest);
            if (addResponse.isSuccess()) {
                emitter.onNext(true);
//                添加成功后，主动刷新分组
                refreshContacts();
            } else {
                emitter.tryOnError(new Throwable("添加联系人失败"));
            }
        }
    }


    /**
     * 移除联系人
     */
    public Flowable<String> removeContact(int userId, String type) {
        return Flowable.<String>create(emitter -> removeContactInternal(userId, type, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void removeContactInternal(int userId, String type, FlowableEmitter emitter) throws Exception {
        DeleteFriendsBatchRequest request = new DeleteFriendsBatchRequest();
        request.setItem(new UserAccount(userId, type));
        // The server delete comes first; only on success are the cache and database entries
        // removed, "cnt_load_finish" broadcast and an empty string emitted.
        com.lorvelia.supreme.sdk.net.ApiResponse<Object> addResponse = RequestManagers.createManager().execute(request);
        if (addResponse.isSuccess()) {
            deleteContactById(userId);
            AppContext.getContext().sendBroadcast(new Intent("cnt_load_finish"));
            emitter.onNext("");
        } else {
            emitter.tryOnError(new Throwable(addResponse.getMessage()));
        }
    }


    /**
     * 搜索联系人
     */

    public Flowable<List<ContactDetail>> searchContacts(String queryWords, int queryField, int index) {

        // Schedulers.single() runs these searches one after another on one shared thread.
        return Flowable.<List<ContactDetail>>create(emitter -> searchContactsInternal(queryWords, queryField, index, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());


    }

    private static void searchContactsInternal(String queryWords, int type, int index, FlowableEmitter emitter) throws Exception {

        OwnerListRequest request = new OwnerListRequest();
        request.setName(queryWords);
        request.setOwnerType(type);
        request.setPageNum(index);
        // Pages hold 500 owners, and index picks the page.
        request.setPageSize(500);
        com.lorvelia.supreme.sdk.net.ApiResponse<List<ContactDetail>> contactDetailApiResponse = RequestManagers.createManager().execute(request);

        if (CollectionUtils.isNotEmpty(contactDetailApiResponse.getData())) {

            emitter.onNext(contactDetailApiResponse.getData());
        } else {
            // An empty page also ends in an error carrying the server message.
            emitter.tryOnError(new Throwable(contactDetailApiResponse.getMessage()));
        }
    }

    /**
     * Values for the type argument of loadContactItems.
     */
    public interface ListType {
        int ORGANIZATION = 1;
        int CONTACT = 2;
        int CATEGORY = 3;
    }

    /**
     * Bit flags combined with | into loadType, so LOCAL | REMOTE (3) reads both.
     */
    public interface LoadSource {
        int LOCAL = 0x1;
        int REMOTE = 0x2;
    }

    /**
     * simple delete the contact
     */
    private boolean deleteContactById(int contactId) {
        TContact tContact = new TContact();
        tContact.setId(contactId);
        // Read before the cache removal so its organization and category ids can clear the index
        // entry; if the read loads it from the DAO into the cache, the next line removes it again.
        TContact cachedContact = getContactById(contactId);

        contactCache.removeContact(contactId);
        if (cachedContact != null) {
            contactCache.removeIndexEntry(contactId, cachedContact.getOrganizationId(), cachedContact.getCategoryId());
        }

        // The DAO deletes by a TContact holding only the id, and true means at least one row was
        // deleted.
        return contactDao.deleteContacts(tContact) > 0;
    }

    /**
     * save the contacts and organizations to database
     */
    private void syncOrganizations(List<ContactSummary> contactSummaries) {


        // One probe is reused: setIds gives it the parent id, and contains looks for an
        // organization equal to it within the same summary.
        TOrganization parentFinder = new TOrganization();
        for (ContactSummary summary : contactSummaries) {
            List<TOrganization> organizations = summary.getOrganizations();

            for (TContact contact : summary.getContacts()) {
                // Each summary's getTotal value serves as the category id of its contacts,
                // organizations and category row.
                contact.setCategoryId(summary.getTotal());
            }

            contactDao.insertAll(summary.getContacts());


            for (TOrganization organization : organizations) {

                // A department whose parent is not in this summary gets parent id 0.
                if (!organizations.contains(parentFinder.setIds(organization.getParentId()))) {
                    organization.setParentId(0);
                }

                organization.setCategoryId(summary.getTotal());

            }

            organizationDao.insertOrganizations(summary.getOrganizations());

            // A category row is written only when the summary has contacts or departments.
            if (CollectionUtils.isNotEmpty(summary.getContacts())
                    || CollectionUtils.isNotEmpty(summary.getOrganizations())) {

                categoryDao.insert(new TCategory(summary.getTotal(), summary.getTitle(),
                        summary.getSelectedCount()));
            }
        }

        // Rebuilt once, after every summary is stored, from all active contacts and all
        // organizations in the database.
        contactCache.indexContacts(contactDao.getAllActive(), organizationDao.getAll());

    }
}
