/*
 * Dialog that lets the user either pick an existing organization as the group or type a new group
 * name, then reports the choice through OnConfirmListener. On construction it loads the
 * organizations for category T8T into CategoryAdapter. Each row's click is routed back to this
 * dialog's onClick, which stores the row in the adapter's chk field and hides the input. Tapping
 * add does the reverse: it shows the input and clears the selection. The visibility of etInput
 * then acts as the mode flag that decides what confirm reports.
 */
package com.lorvelia.contact.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TDlgCategory extends Dialog implements View.OnClickListener {

    private RecyclerView rv;
    private EditText etInput;
    private CategoryAdapter adapter;
    private TextView tvAdd;
    private OnConfirmListener listener;

    public TDlgCategory(Context context, OnConfirmListener listener) {
        super(context, R.style.cnt_dialog);
        setContentView(R.layout.cnt_dlg_category);
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        // init must run after setContentView, or every findViewById below returns null.
        init();
    }

    private void init() {
        adapter = new CategoryAdapter(this);
        rv = findViewById(R.id.rv_category);
        etInput = findViewById(R.id.et_input);
        tvAdd = findViewById(R.id.tv_add);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

        //过滤掉空格
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(etInput.getFilters()));
        // Only an insertion that is exactly one space is replaced by an empty string; a pasted "a
        // b" passes through, and returning null keeps the typed text unchanged.
        filters.add((source, start, end, dest, dstart, dend) -> {
            //空格直接置空
            if (TextUtils.equals(source, " ")) return "";
            return null;
        });
        // The new filter is appended to the existing ones, so any filters already on the field,
        // such as a length limit from the layout, still apply.
        etInput.setFilters(filters.toArray(new InputFilter[filters.size()]));

        // Loaded once per dialog instance; if the result arrives after show(), no row is
        // preselected until the next show().
        TContactHelper.getRepository().getOrganizations(TCategory.CategoryId.T8T).subscribe(new ResultObserver<List<TOrganization>>() {
            @Override
            public void handleValue(List<TOrganization> data) {
                adapter.refresh(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            tvAdd.setVisibility(View.GONE);
            etInput.setVisibility(View.VISIBLE);
            // Clearing chk removes the highlight; confirm ignores chk anyway while the input is
            // visible.
            adapter.selectOrg(null);
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            // Visible input means a new group is being created, so the typed name wins over any
            // list selection.
            if (etInput.getVisibility() == View.VISIBLE) {
                String categoryName = etInput.getText().toString();
                if (TextUtils.isEmpty(categoryName)) {
                    ToastUtils.show("请输入正确的分组名称");
                    return;
                }

                dismiss();
                // A typed name is reported with organization id 0, since it has no existing
                // organization.
                listener.onConfirm(0, categoryName);
            } else if (adapter.chk != null) {
                dismiss();
                listener.onConfirm(adapter.chk.getId(), adapter.chk.getName());
            } else {
                ToastUtils.show("请先选择分组");
            }
        } else if (v.getId() == R.id.tv_name) {
            adapter.selectOrg((TOrganization) v.getTag());
            tvAdd.setVisibility(View.VISIBLE);
            etInput.setVisibility(View.GONE);

        }
    }

    @Override
    public void show() {
        super.show();
        etInput.setText("");
        //默认选择第一个分组
        if (CollectionUtils.isNotEmpty(adapter.datas)) {
            adapter.selectOrg(adapter.datas.get(0));
        }
        tvAdd.setVisibility(View.VISIBLE);
        etInput.setVisibility(View.GONE);
    }

    public interface OnConfirmListener {
        void onConfirm(int organizationId, String name);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public ViewHolder(@NonNull View itemView, View.OnClickListener listener) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
            tv.setOnClickListener(listener);
        }
    }

    /**
     * Holds the loaded organizations and the single selected one (chk); clicks are forwarded to
     * the dialog rather than handled here.
     */
    static class CategoryAdapter extends RecyclerView.Adapter<ViewHolder> {

        private View.OnClickListener listener;
        private List<TOrganization> datas;
        private TOrganization chk;

        CategoryAdapter(View.OnClickListener listener) {
            this.listener = listener;
            datas = new ArrayList<>();
        }

        void refresh(List<TOrganization> data) {
            datas.clear();
            // An empty or null result is replaced by one placeholder organization with only its
            // name set, so the list is never empty after a load.
            if (CollectionUtils.isNotEmpty(data))
                datas.addAll(data);
            else {
                TOrganization tOrganization = new TOrganization();
                tOrganization.setName("默认分组");
                datas.add(tOrganization);
            }
            notifyDataSetChanged();
        }

        void selectOrg(TOrganization org) {
            chk = org;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(parent.getContext(), R.layout.cnt_list_dlg_item, null), listener);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TOrganization org = datas.get(position);
            holder.tv.setText(org.getName());
            holder.tv.setTag(org);
            // Selection is matched by reference, so after refresh an old chk object no longer
            // highlights any row.
            if (org == chk) {
                holder.tv.setTextColor(0xFF34C083);
                // Same RGB as the text color with alpha 0x18, giving a faint tinted background;
                // the else branch resets to fully transparent.
                holder.tv.setBackgroundColor(0x1834C083);
                holder.tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check, 0);
            } else {
                holder.tv.setTextColor(0xFF333333);
                holder.tv.setBackgroundColor(0x00FFFFFF);
                holder.tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

}
