/*
 * Keeps a local copy of contacts, organizations and categories in step with the server, and
 * answers queries from an in-memory cache, local DAOs or HTTP calls. Almost every public query
 * wraps its work in Flowable.create, does it on an IO, single or contact pool thread, and delivers
 * on the Android main thread. initData sends the newest local update times to the server, stores
 * the returned groups through the DAOs and then rebuilds the cache, and a successful add runs it
 * again. Single-contact lookups read the cache first and the DAO second; remote refreshes write
 * the result back to the DAO and record the time, so a forced refresh is skipped for two hours.
 */
package com.lorvelia.contact.repository;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lorvelia.contact.entity.TBaseContactInfo;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.entity.TGroupDataVo;
import com.lorvelia.contact.entity.TIMIdInfo;
import com.lorvelia.contact.entity.TSearchOwnerContactInfo;
import com.lorvelia.contact.entity.TUserProjectInfo;
import com.lorvelia.contact.entity.UserBindStewardInfo;
import com.lorvelia.contact.net.AddFriendsGroupParams;
import com.lorvelia.contact.net.AddFriendsParams;
import com.lorvelia.contact.net.ContactSyncParams;
import com.lorvelia.contact.net.CreateBindStewardParams;
import com.lorvelia.contact.net.CreateFriendsGroupParams;
import com.lorvelia.contact.net.DelFriendsParams;
import com.lorvelia.contact.net.GetBatch3rdpartyParams;
import com.lorvelia.contact.net.GetRongIdParam;
import com.lorvelia.contact.net.GetRongIdsParam;
import com.lorvelia.contact.net.GetUserProjectParams;
import com.lorvelia.contact.net.SearchOwnerParams;
import com.lorvelia.contact.net.TReqParams;
import com.lorvelia.contact.net.UserBindStewardParams;
import com.lorvelia.contact.repository.dao.ICategoryDao;
import com.lorvelia.contact.repository.dao.IContactDao;
import com.lorvelia.contact.repository.dao.IOrganizationDao;
import com.lorvelia.contact.repository.impl.TCacheDataSource;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.supreme.sdk.net.Response;
import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.AppContext;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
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

public class TContactRepository {

    /**
     * Refresh throttle window in milliseconds: 2 × 60 × 60 × 1000 = 7,200,000.
     */
    private static Long TWO_HOURS = 2 * 60 * 60 * 1000l;
    private final String TAG = "TContactRepository";

    private IContactDao contactDao;

    private IOrganizationDao orgDao;

    private ICategoryDao categoryDao;

    private TCacheDataSource cache;

    /**
     * Last remote refresh time per contact. Keys are either a supplier user id or the numeric id
     * joined to the account type as a string, for example 15 and "2" give "152". getCntBySuid and
     * getCntByUid each write both forms, so a refresh through either method throttles the other.
     */
    private ConcurrentHashMap<String, Long> cntByUidRefreshTime;

    /**
     * Runs the single-contact and org listing queries; sized to half the available processors, for
     * example 4 threads on 8 cores.
     */
    private ThreadPoolExecutor contactThreadPool;

    /**
     * Order of the steps tried by the operate loops: local first, then remote, so with both bits
     * set a cached result is emitted before the network one.
     */
    private final int[] ALL = {OperateModel.LOCAL, OperateModel.REMOTE};

    protected TContactRepository(IContactDao contactDao, IOrganizationDao orgDao, ICategoryDao categoryDao) {
        this.contactDao = contactDao;
        this.orgDao = orgDao;
        this.categoryDao = categoryDao;
        this.cache = TCacheDataSource.getInstance();
        this.cntByUidRefreshTime = new ConcurrentHashMap<>();
        this.contactThreadPool = ThreadPoolProvider.getThreadPoolExecutor("contactThread", Runtime.getRuntime().availableProcessors() / 2);
    }

    public void initData() {
        // Nothing is emitted when the body is null, so the finish broadcast only follows a
        // successful sync and store.
        Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            ContactSyncParams reqParams = new ContactSyncParams();
            // Sending the newest local update times lets the server return only what changed since
            // then.
            reqParams.setContactUpdateTime(contactDao.selectLatestUpdateTime());
            reqParams.setOrgUpdateTime(orgDao.selectLatestUpdateTime());
            Response response = TSDKHttpEngine.with().execute(reqParams);
            if (response.getBody() != null) {
                initLocalDatas((List<TGroupDataVo>) response.getBody());
                emitter.onNext(1);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        // The broadcast is sent on the main thread after initLocalDatas has
                        // written the DAOs and rebuilt the cache.
                        AppContext.getContext().sendBroadcast(new Intent("cnt_load_finish"));
                    }
                });
    }

    /**
     * The number of ids picks the check: one id goes to the company check, two ids go to the org
     * check with id[0] and id[1], and any other count returns false.
     */
    public boolean isAllSel(List<TContactItem> data, int... id) {
        if (id.length == 1) {
            return cache.isCompanyAllSel(id[0], data);
        } else if (id.length == 2) {
            return cache.isOrgAllSel(id[0], id[1], data);
        }
        return false;
    }

    public int getLocalContactSize(int accountType) {
        return contactDao.selectContactTotal(accountType);
    }

    /**
     * Counts the contact ids the cache holds for this category and org, or 0 when the cache has no
     * entry.
     */
    public int getOrgTotal(int categoryId, int orgId) {
        List<Integer> cntIds = cache.getCntIds(categoryId, orgId);
        return cntIds == null ? 0 : cntIds.size();
    }

    /**
     * Reads the cache first and falls back to the DAO by supplier id; the DAO result is put into
     * the cache so later calls skip the query.
     */
    public TContact getCntBySuidSync(String suid) {
        TContact info = cache.getContact(suid);
        if (info == null) {
            info = contactDao.selectBySid(suid);
            cache.putContact(info);
        }
        return info;
    }

    /**
     * Empty input returns a new empty list without touching the DAO; otherwise the DAO is queried
     * directly and the cache is not used.
     */
    public List<TContact> getCntByUidsSync(List<Integer> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        return contactDao.selectById(ids);
    }

    /**
     * Same cache-then-DAO lookup as the supplier-id version, but keyed by the numeric id.
     */
    public TContact getCntByUidSync(int iduid) {
        TContact info = cache.getContact(iduid);
        if (info == null) {
            info = contactDao.selectById(iduid);
            cache.putContact(info);
        }
        return info;
    }

    /**
     * Returns the caller's fallback object when no contact is found, so the remote paths always
     * have an instance to fill in and insert.
     */
    private TContact getCntByUidSync(int iduid, TContact info) {
        TContact contact = getCntByUidSync(iduid);
        if (contact == null) {
            return info;
        }
        return contact;
    }

    /**
     * Network only: one batch request, with results keyed by supplier user id. The results are
     * neither cached nor stored, and an empty response emits an empty map rather than an error.
     */
    public Flowable<Map<String, TContact>> getCntBySuids(List<String> supplierUserIds) {
        return Flowable.create((FlowableOnSubscribe<Map<String, TContact>>) (emitter) -> {
            Response<List<TIMIdInfo>> response = TSDKHttpEngine.with().execute(new GetBatch3rdpartyParams(supplierUserIds));
            Map<String, TContact> contactMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(response.getBody())) {
                for (TIMIdInfo info : response.getBody()) {
                    TContact contact = new TContact();
                    contact.setTContact(info);
                    contactMap.put(info.getSupplierUserId(), contact);
                }
            }
            emitter.onNext(contactMap);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<TContact> getCntBySuid(String suid, int operate) {
        //当强制刷新且两小时内有刷新过直接返回
        if (operate == OperateModel.REMOTE && null != cntByUidRefreshTime.get(suid)) {
            if (Math.abs(System.currentTimeMillis() - cntByUidRefreshTime.get(suid)) < TWO_HOURS) {
                operate = OperateModel.LOCAL;
            }
        }
        final int finalOperate = operate;
        return Flowable.create((FlowableOnSubscribe<TContact>) emitter -> {
            // msg starts as the generic failure text and is cleared by any step that emits, so an
            // error is raised only if the last step that ran did not succeed.
            String msg = "获取的联系人信息失败";
            for (int model : ALL) {
                // Masking selects the steps: operate 1 runs only LOCAL, 2 runs only REMOTE, 3 runs
                // both in ALL's order; a masked value of 0 matches no case.
                switch (finalOperate & model) {
                    case OperateModel.LOCAL:
                        TContact contact = getCntBySuidSync(suid);
                        if (contact != null) {
                            msg = null;
                            emitter.onNext(contact);
                        }
                        break;
                    case OperateModel.REMOTE:
                        Response<List<TIMIdInfo>> response = TSDKHttpEngine.with().execute(new GetBatch3rdpartyParams(suid));
                        if (CollectionUtils.isNotEmpty(response.getBody())) {
                            msg = null;
                            TIMIdInfo info = response.getBody().get(0);
                            // The server entry is merged into the local contact when one exists,
                            // or into a new TContact when none does.
                            TContact con = getCntByUidSync(info.getAccountId(), new TContact());
                            // A non-positive id marks a contact with no local record, and it is
                            // flagged deleted = 2 before being inserted.
                            if (con.getId() <= 0) {
                                con.setDeleted(2);
                            }
                            con.setTContact(info);
                            contactDao.insert(con);
                            cntByUidRefreshTime.put(suid, System.currentTimeMillis());
                            // Stamps both key forms so a later refresh by numeric id and account
                            // type is also throttled.
                            cntByUidRefreshTime.put(con.getId() + con.getAccountType(), System.currentTimeMillis());
                            emitter.onNext(con);
                        } else {
                            msg = response.getMsg();
                        }
                        break;
                }
            }
            if (msg != null) {
                emitter.tryOnError(new Throwable(msg));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(contactThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<TContact> getCntByUid(int iduid, String idtype, int operate) {
        //当强制刷新且两小时内有刷新过直接返回
        if (operate == OperateModel.REMOTE && null != cntByUidRefreshTime.get(iduid + idtype)) {
            // iduid + idtype is string concatenation, the same key form getCntBySuid writes, for
            // example 15 + "2" gives "152".
            if (Math.abs(System.currentTimeMillis() - cntByUidRefreshTime.get(iduid + idtype)) < TWO_HOURS) {
                operate = OperateModel.LOCAL;
            }
        }
        final int finalOperate = operate;
        return Flowable.create((FlowableOnSubscribe<TContact>) emitter -> {
            String msg = "获取的联系人信息失败";
            for (int model : ALL) {
                switch (finalOperate & model) {
                    case OperateModel.LOCAL:
                        TContact contact = getCntByUidSync(iduid);
                        if (contact != null) {
                            msg = null;
                            emitter.onNext(contact);
                        }
                        break;
                    case OperateModel.REMOTE:
                        Response<TIMIdInfo> response = TSDKHttpEngine.with().execute(new GetRongIdParam(iduid, idtype));
                        if (response.getBody() != null) {
                            msg = null;
                            // The fallback carries the requested account type, so a contact
                            // missing locally is still stored with the right type.
                            TContact contact1 = getCntByUidSync(iduid, new TContact().buildAccountType(idtype));
                            if (contact1.getId() <= 0) {
                                contact1.setDeleted(2);
                            }
                            contact1.setTContact(response.getBody());
                            contactDao.insert(contact1);
                            cntByUidRefreshTime.put(iduid + idtype, System.currentTimeMillis());
                            // Also stamps the supplier user id returned by the server, throttling
                            // getCntBySuid for the same contact.
                            cntByUidRefreshTime.put(contact1.getSupplierUserId(), System.currentTimeMillis());
                            emitter.onNext(contact1);
                        } else {
                            msg = response.getMsg();
                        }
                        break;
                }
            }
            if (msg != null) {
                emitter.tryOnError(new Throwable(msg));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(contactThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lists the items under an org, a company or all contacts of an org, with type choosing the
     * branch from IDType; any other type emits an empty list.
     */
    public Flowable<List<TContactItem>> getCntByUid(int orgId, int type, int parentId) {
        return Flowable.create((FlowableOnSubscribe<List<TContactItem>>) emitter -> {
            List<TContactItem> data = new ArrayList<>();
            switch (type) {
                case IDType.ORG_ID:
                    // Contacts come first in the list, then the child orgs that survive the filter
                    // below.
                    data.addAll(contactDao.selectByOrgId(parentId, orgId));
                    List<TOrganization> organizations = orgDao.selectByParentId(parentId, orgId);
                    //过滤掉下面没联系人的部门
                    Iterator<TOrganization> iterator = organizations.iterator();
                    while (iterator.hasNext()) {
                        TOrganization info = iterator.next();
                        // Uses the cache counts, so a sub-org is only shown if initCacheData
                        // recorded contacts under it.
                        if (getOrgTotal(info.getCategoryId(), info.getId()) <= 0) {
                            iterator.remove();
                        }
                    }
                    data.addAll(organizations);
                    break;
                case IDType.COMPANY_ID:
                    data.addAll(contactDao.selectByCompany(orgId));
                    break;
                case IDType.ORG_ID_ALL_CNT:
                    List<Integer> cntIds = cache.getCntIds(parentId, orgId);
                    // size is the number of full 500-id batches, and the loop runs size + 1 times,
                    // capped at 6. For 1200 ids, size is 2 and the ranges are 0–500, 500–1000 and
                    // 1000–1200. For 4000 ids, only the first 3000 are loaded.
                    int size = cntIds == null ? 0 : cntIds.size() / 500;
                    //每批500个分批查询，最多6批
                    for (int i = 0; cntIds != null && i <= Math.min(5, size); i++) {
                        data.addAll(contactDao.selectById(cntIds.subList(i * 500, Math.min((i + 1) * 500, cntIds.size()))));
                    }
                    break;
            }
            emitter.onNext(data);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(contactThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills in missing supplier user ids for the given items with one batch request, and emits
     * true when none are missing or the request returns data.
     */
    public Flowable<Boolean> loadCntBySuid(List<TContactItem> reqData) {
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            GetRongIdsParam reqParam = new GetRongIdsParam();

            SparseArray<TContact> localContact = new SparseArray<>();
            for (TContactItem info : reqData) {
                // Only TContact items with an empty supplier user id are sent; they are remembered
                // by item id so the reply can be matched back.
                if (info instanceof TContact) {
                    TContact contact = (TContact) info;
                    if (TextUtils.isEmpty(contact.getSupplierUserId())) {
                        reqParam.add(info.getItemId(), contact.getAccountType());
                        localContact.put(info.getItemId(), contact);
                    }
                }
            }
            //缺少sid的集合为空直接返回
            if (reqParam.isEmpty()) {
                emitter.onNext(true);
            } else {
                //请求
                Response<List<TIMIdInfo>> response = TSDKHttpEngine.with().execute(reqParam);
                if (CollectionUtils.isNotEmpty(response.getBody())) {
                    List<TIMIdInfo> timIdInfos = response.getBody();
                    for (TIMIdInfo info : timIdInfos) {
                        // Reply entries are matched by account id against the item ids collected
                        // above; entries with no match are ignored.
                        TContact contact = localContact.get(info.getAccountId());
                        if (contact != null) {
                            contact.setTContact(info);
                            contactDao.insert(contact);
                        }
                    }
                    emitter.onNext(true);
                } else {
                    // An empty reply fails the whole call with the server message, even if some
                    // ids were requested.
                    emitter.tryOnError(new Throwable(response.getMsg()));
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<TContact>> getByCategory(int categryoId) {
        return Flowable.create((FlowableOnSubscribe<List<TContact>>) emitter -> {
            emitter.onNext(contactDao.selectByCategoryAll(categryoId));
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param isGetOwnerCnt true:来自全部  false:来自自己添加的
     */
    public Flowable<List<TCategory>> getByCategories(boolean isGetOwnerCnt, int... categryoIds) {
        return Flowable.create((FlowableOnSubscribe<List<TCategory>>) emitter -> {
            List<TCategory> categoryData = new ArrayList<>();

            //获取联系人owner
            int ownerId = isGetOwnerCnt ? 0 : (int) TReqParams.getUid();

            //0.获取并遍历分类信息
            List<TCategory> categorys = categryoIds == null || categryoIds.length == 0 ? categoryDao.selectAll() : categoryDao.selectByIds(categryoIds);
            for (TCategory category : categorys) {
                // Category type 2 lists companies, one entry per contact row returned; other types
                // list root orgs followed by root contacts.
                if (category.getCategoryType() == 2) {
                    //1.装公司
                    List<TContact> contacts = contactDao.selectByCategory(category.getId(), ownerId);
                    for (TContact contact : contacts) {
                        TCompanyInfo info = new TCompanyInfo(contact.getCompanyId(), contact.getCompanyName(), contact.getCompanyLogo(), contact.getCategoryId());
                        category.addData(info);
                    }
                } else {
                    //1.获取根目录的部门信息
                    List<TOrganization> organizations = orgDao.selectByRoot(category.getId());
                    category.addData(organizations);
                    //2.获取根分类下的根部门下的联系人
                    List<TContact> contacts = contactDao.selectByRoot(category.getId(), ownerId);
                    category.addData(contacts);
                }
                if (category.getDataSize() > 0) {
                    categoryData.add(category);
                }
            }
            emitter.onNext(categoryData);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分类内的搜索
     */
    public Flowable<List<TCategory>> searchByCategory(String text, int... categryoIds) {
        return Flowable.create((FlowableOnSubscribe<List<TCategory>>) emitter -> {
            List<TCategory> categoryData = new ArrayList<>();

            // Empty text skips the DAO and emits an empty list.
            if (!TextUtils.isEmpty(text)) {

                // Wraps the text as a LIKE pattern matching anywhere, for example "li" becomes
                // "%li%".
                String keyword = "%" + text + "%";
                //0.获取并遍历分类信息
                List<TCategory> categorys = categryoIds == null || categryoIds.length == 0 ? categoryDao.selectAll() : categoryDao.selectByIds(categryoIds);
                for (TCategory category : categorys) {
                    //1.企业要搜索公司名和联系人姓名
                    if (category.getId() == 2) {
                        List<TContact> companys = contactDao.searchByCompany(keyword, 2);
                        for (TContact contact : companys) {
                            TCompanyInfo info = new TCompanyInfo(contact.getCompanyId(), contact.getCompanyName(), contact.getCompanyLogo(), contact.getCategoryId());
                            category.addData(info);
                        }
                        if (category.getDataSize() > 0) {
                            categoryData.add(category);
                        }

                        category = new TCategory(2, "装企人员", 1);
                        List<TContact> contacts = contactDao.searchByCompanyContact(keyword, 2);
                        category.addData(contacts);
                        if (category.getDataSize() > 0) {
                            categoryData.add(category);
                        }
                    } else {
                        //1.其他分类只要搜索联系人
                        List<TContact> contacts = contactDao.searchByContact(keyword, category.getId());
                        category.addData(contacts);
                        if (category.getDataSize() > 0) {
                            categoryData.add(category);
                        }
                    }
                }
            }
            emitter.onNext(categoryData);
        }, BackpressureStrategy.BUFFER)
                .throttleLatest(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<TOrganization>> getOrgByCategoryId(int categryoId) {
        return Flowable.create((FlowableOnSubscribe<List<TOrganization>>) emitter -> {
            emitter.onNext(orgDao.selectByRoot(categryoId));
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps org id to show name for the root orgs of a category, and emits null rather than an
     * empty map when the DAO returns null.
     */
    public Flowable<SparseArray<String>> getOrgByCategoryName(int categryoId) {
        return Flowable.create((FlowableOnSubscribe<SparseArray<String>>) emitter -> {
            List<TOrganization> organizations = null;
            organizations = orgDao.selectByRoot(categryoId);
            SparseArray<String> infos = null;
            if (organizations != null) {
                infos = new SparseArray<>();
                for (TOrganization organization : organizations) {
                    infos.put(organization.getId(), organization.getShowName());
                }
            }
            emitter.onNext(infos);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<TUserProjectInfo> getProjectInfo(int uid) {
        return Flowable.create((FlowableOnSubscribe<TUserProjectInfo>) emitter -> {
            emitter.onNext(TSDKHttpEngine.with().execute(new GetUserProjectParams(uid)).getBody());
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<String> createBindStewardInfo(int projectId, int bindUid) {
        return Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            Response<UserBindStewardInfo> response = TSDKHttpEngine.with().execute(new CreateBindStewardParams(projectId, bindUid));
            // A missing body or an empty group id both count as failure and carry the server
            // message.
            if (response.getBody() == null || TextUtils.isEmpty(response.getBody().getGroupId())) {
                emitter.tryOnError(new Throwable(response.getMsg()));
            } else {
                emitter.onNext(response.getBody().getGroupId());
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<UserBindStewardInfo> getBindStewardInfo(int projectId, long ucId) {
        return Flowable.create((FlowableOnSubscribe<UserBindStewardInfo>) emitter -> {
            emitter.onNext(TSDKHttpEngine.with().execute(new UserBindStewardParams(projectId, ucId)).getBody());
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<Boolean> addCompanyCnt(List<TBaseContactInfo> cnts) {
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            // Rejects the request when local type-2 contacts plus the new ones reach 3000, for
            // example 2990 + 10 is rejected.
            if (3000 <= cnts.size() + getLocalContactSize(2)) {
                emitter.tryOnError(new Throwable("装企联系已经达到上限3000人，请先删除部分联系人再添加"));
            } else {
                AddFriendsParams addFriendsParams = new AddFriendsParams();
                addFriendsParams.addFriend(cnts);
                Response response = TSDKHttpEngine.with().execute(addFriendsParams);
                if (response.isSuccess()) {
                    emitter.onNext(true);
                    // A successful add starts a full delta sync so the new contacts reach the DAOs
                    // and cache.
                    initData();
                } else {
                    emitter.tryOnError(new Throwable("添加联系人失败"));
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps one contact in a list and delegates to the list version.
     */
    public Flowable<Boolean> addOwnerCnt(int groupId, String groupName, TBaseContactInfo cnt) {
        List<TBaseContactInfo> data = new ArrayList<>();
        data.add(cnt);
        return addOwnerCnt(groupId, groupName, data);
    }

    public Flowable<Boolean> addOwnerCnt(int groupId, String groupName, List<TBaseContactInfo> cnts) {
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            // The same 3000 limit, counted against local type-6 contacts.
            if (3000 <= cnts.size() + getLocalContactSize(6)) {
                emitter.tryOnError(new Throwable("装企联系已经达到上限3000人，请先删除部分联系人再添加"));
            } else {
                CreateFriendsGroupParams gParam = new CreateFriendsGroupParams(groupName);
                AddFriendsGroupParams addGroup = new AddFriendsGroupParams(groupId);
                // When the group params have no fid, a group named groupName is created first and
                // its returned id is used. If that fails, the return stops before any add request.
                if (addGroup.getFid() == null) {
                    Response<Integer> response = TSDKHttpEngine.with().execute(gParam);
                    if (response.getBody() != null) {
                        addGroup.setFId(response.getBody());
                    } else {
                        emitter.tryOnError(new Throwable("添加联系人失败"));
                        return;
                    }
                }

                addGroup.addFriend(cnts);
                Response response2 = TSDKHttpEngine.with().execute(addGroup);
                if (response2.isSuccess()) {
                    emitter.onNext(true);
                    initData();
                } else {
                    emitter.tryOnError(new Throwable("添加联系人失败"));
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes on the server first; local records and the cache are changed only after the server
     * reports success, and the empty string is only a completion signal.
     */
    public Flowable<String> removeCnt(int iduid, String idType) {
        return Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            DelFriendsParams delParam = new DelFriendsParams();
            delParam.addFriend(new TBaseContactInfo(iduid, idType));
            Response response = TSDKHttpEngine.with().execute(delParam);
            if (response.isSuccess()) {
                removeCntSync(iduid);
                AppContext.getContext().sendBroadcast(new Intent("cnt_load_finish"));
                emitter.onNext("");
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<List<TSearchOwnerContactInfo>> searchOwnerCnt(String text, int idType, int pageNo) {
        return Flowable.create((FlowableOnSubscribe<List<TSearchOwnerContactInfo>>) emitter -> {
            SearchOwnerParams reqParam = new SearchOwnerParams();
            reqParam.setSearch(text);
            reqParam.setSearchType(idType);
            reqParam.setPage(pageNo);
            // Fixed page size of 500; the single scheduler runs these searches one at a time in
            // call order.
            reqParam.setSize(500);
            Response<List<TSearchOwnerContactInfo>> response = TSDKHttpEngine.with().execute(reqParam);
            // An empty page is reported as an error with the server message, not as an empty list.
            if (CollectionUtils.isNotEmpty(response.getBody())) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns true when the DAO deleted at least one row.
     */
    private boolean removeCntSync(int iduid) {
        TContact contact = new TContact();
        contact.setId(iduid);

        // The old contact must be read before it is removed from the cache, because its org and
        // category ids are needed to prune the cached tree.
        TContact old = getCntByUidSync(iduid);
        cache.removeContact(iduid);
        if (old != null) {
            cache.removeTree(iduid, old.getOrganizationId(), old.getCategoryId());
        }

        // The delete uses a TContact that carries only the id.
        return contactDao.delete(contact) > 0;
    }

    private void initLocalDatas(List<TGroupDataVo> fetchList) {
        // One reusable probe object: setIds puts each org's parent id on it before the contains
        // lookup.
        TOrganization org = new TOrganization();
        for (TGroupDataVo info : fetchList) {
            List<TOrganization> datas = info.getOrganizations();
            // Contacts and orgs get their group id as category id before insert, so category
            // queries can find them.
            for (TContact contact : info.getContacts()) {
                contact.setCategoryId(info.getGroupId());
            }
            contactDao.insert(info.getContacts());
            for (TOrganization ogz : datas) {
                //如果org的父id不在这些org中就标记为根部门
                if (!datas.contains(org.setIds(ogz.getParentId()))) {
                    ogz.setParentId(0);
                }
                ogz.setCategoryId(info.getGroupId());
            }
            orgDao.insert(info.getOrganizations());

            // A category row is written only for groups that returned contacts or orgs.
            if (CollectionUtils.isNotEmpty(info.getContacts()) || CollectionUtils.isNotEmpty(info.getOrganizations())) {
                TCategory category = new TCategory(info.getGroupId(), info.getGroupName(), info.getGroupType());
                categoryDao.insert(category);
            }
        }

        // The cache is rebuilt from the whole DAO state after all groups are stored, with every
        // contact and all non-root orgs.
        cache.initCacheData(contactDao.selectAll(), orgDao.selectByNotRoot());
    }

    /**
     * Bit flags for the operate argument; LOCAL | REMOTE = 3 asks for both steps.
     */
    public interface OperateModel {
        int LOCAL = 1;
        int REMOTE = 2;
    }

    /**
     * Values for the type argument of the three-int getCntByUid, choosing its query branch.
     */
    public interface IDType {
        int ORG_ID = 1;
        int ORG_ID_ALL_CNT = 2;
        int COMPANY_ID = 3;
    }
}
