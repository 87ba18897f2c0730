/*
 * Shows a flat list of contact items, taken either from a list passed through launch or from the
 * repository using the parent id, type and category packed by startForResult. Tapping an
 * organization opens another instance of this screen for its children. Tapping a contact opens its
 * detail page. A long press on a contact in one of two categories stores that contact as the
 * confirm dialog's tag and shows the dialog. Confirming reads the tag back, removes the contact
 * through the repository and drops it from the adapter on success.
 */
package com.lorvelia.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.ContactListAdapter;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.dialog.ConfirmDialog;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表
 */

public class TContactListActivity extends BaseContactActivity implements View.OnClickListener, ItemClickListener {

    private ContactListAdapter adapter;
    private ConfirmDialog confirmDialog;

    /**
     * Does nothing when activity is null. The four extras are the ones loadContacts reads back
     * when no ready list was passed.
     */
    public static void startForResult(Activity activity, int parentId, String title, int parentType, int categoryId, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, TContactListActivity.class)
                    .putExtra("flag_id", parentId)
                    .putExtra("flag_category_id", categoryId)
                    .putExtra("flag_title", title)
                    .putExtra("flag_type", parentType);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The list travels as a Serializable extra, so its implementation must be serializable or the
     * cast fails. loadContacts then uses it directly and skips the repository.
     */
    public static void launch(Context context, String title, List<TContactItem> contacts) {
        if (context != null) {
            Intent intent = new Intent(context, TContactListActivity.class)
                    .putExtra("flag_title", title)
                    .putExtra("flag_contact", (Serializable) contacts);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cnt_act_contact_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("flag_title");
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        TextView titleView = findViewById(R.id.tv_title);
        adapter = new ContactListAdapter();
        confirmDialog = new ConfirmDialog(this);

        confirmDialog.setConfirmListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        titleView.setText(StringUtils.defaultIfEmpty(title, ""));
        adapter.setItemClickListener(this);
        // Long presses go to a separate listener that offers removal, while plain clicks go to
        // this activity's onItemClick.
        adapter.setLongClickListener(itemClickListener);
        // A missing list extra, as with startForResult, arrives as null and makes loadContacts
        // fetch from the repository.
        loadContacts((List<TContactItem>) getIntent().getSerializableExtra("flag_contact"));
        TContactHelper.getRepository().getOrganizationNames(6).subscribe(new ResultObserver<SparseArray<String>>() {
            @Override
            public void handleValue(SparseArray<String> names) {
                adapter.setCategoryNames(names);
            }
        });
    }

    private void loadContacts(List<TContactItem> items) {
        if (items == null) {
            // Defaults 0, 3 and 1 apply only when an extra is absent; startForResult always sets
            // all three.
            int parentId = getIntent().getIntExtra("flag_id", 0);
            int parentType = getIntent().getIntExtra("flag_type", 3);
            int categoryId = getIntent().getIntExtra("flag_category_id", 1);
            TContactHelper.getRepository().loadContactItems(parentId, parentType, categoryId).subscribe(new ResultObserver<List<TContactItem>>() {
                @Override
                public void handleValue(List<TContactItem> items) {
                    adapter.setItems(items);
                }
            });
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void onItemClick(Object t) {
        onContactSelected((TContactItem) t);
    }

    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object t) {
            onRemoveRequested((TContactItem) t);
        }

        public void onRemoveRequested(TContactItem items) {
            // Non-contact items ignore the long press.
            if (items instanceof TContact) {
                int categoryId = items.getCategoryId();
                // Only category ids 2 and 6 get a confirmation, each with its own text; contacts
                // in other categories ignore the long press.
                if (categoryId == 2) {
                    confirmDialog.setTexts("删除联系人", "确认将从装企联系人中删除，可在装企列表中重新添加");
                    // The contact is kept as the dialog tag so onClick knows which item to remove
                    // after the user confirms.
                    confirmDialog.setTag(items);
                    confirmDialog.show();

                } else if (categoryId == 6) {
                    confirmDialog.setTexts("删除联系人", "确认将从业主联系人中删除，可在业主列表中重新添加");
                    confirmDialog.setTag(items);
                    confirmDialog.show();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The dialog is closed before removal starts; its tag still holds the contact to
            // delete.
            confirmDialog.dismiss();
            TContact contact = (TContact) confirmDialog.getTag();
            if (contact != null) {
                TContactHelper.getRepository().removeContact(contact.getItemId(), contact.getAccountType()).subscribe(new ResultObserver() {
                    @Override
                    public void handleValue(Object o) {
                        onDeleteSucceeded((String) o);
                    }

                    public void onDeleteSucceeded(String name) {
                        // Removes the same contact object that was confirmed, captured from the
                        // tag, so the list updates without a reload.
                        adapter.removeItem(contact);
                        ToastUtils.show("删除联系人成功！");
                    }

                    @Override
                    public void handleError(String error) {
                        // A failed removal only shows the error text; the item stays in the list.
                        ToastUtils.show(error);
                    }
                });
            }
        } else {
            // Any click other than the confirm button, such as the back button, closes the screen.
            finish();
        }
    }

    public void onContactSelected(TContactItem item) {
        if (item instanceof TOrganization) {
            // Reopens this screen for the organization and passes the organization's own type, so
            // the child list loads under that parent.
            startForResult(this, item.getItemId(), item.getShowName(), item.getType(), item.getCategoryId(), 1);
        } else if (item instanceof TContact) {
            TContactDetailActivity.start(item.getItemId(), ((TContact) item).getAccountType());
        }
    }

}
