/*
 * Dialog for choosing an existing organization group or typing a new group name, then reporting
 * the choice as an id and a name. While building, it loads organizations asynchronously into
 * CategoryAdapter, which always holds at least one item once loaded. The adapter's field
 * `selected` and the visibility of the input box together hold the state: the input is shown while
 * the user types a new group, and the add link is shown while a list item is selected. Confirm
 * reads that state; a new name is sent with id 0.
 */
package com.lorvelia.contact.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryDialog extends Dialog implements View.OnClickListener {
    private TextView addView;
    private RecyclerView categoryList;
    private EditText inputView;
    /**
     * Each row's click listener is this dialog, so row taps also arrive in onClick.
     */
    private CategoryAdapter adapter;
    private OnConfirmListener confirmListener;

    public CategoryDialog(Context context, OnConfirmListener confirmListener) {
        super(context, R.style.cnt_dialog);
        setContentView(R.layout.cnt_dlg_category);
        setCanceledOnTouchOutside(true);
        this.confirmListener = confirmListener;
        initViews();

    }

    private void initViews() {
        adapter = new CategoryAdapter(this);
        categoryList = findViewById(R.id.rv_category);
        inputView = findViewById(R.id.et_input);
        addView = findViewById(R.id.tv_add);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryList.setAdapter(adapter);

        // The current filters are copied first so that setFilters adds the space filter without
        // dropping filters already set on the view.
        ArrayList<InputFilter> filtersList = new ArrayList<>(Arrays.asList(inputView.getFilters()));
        // reject a single typed space
        InputFilter spaceFilter = (source, start,
                                   end, dest, dstart, dend) -> filterSpaces(source, start, end, dest, dstart, dend);
        filtersList.add(spaceFilter);
        inputView.setFilters(filtersList.toArray(new InputFilter[filtersList.size()]));

        // The list is filled whenever the result arrives, which may be after show(); show()
        // preselects only from items that are already loaded.
        TContactHelper.getRepository().getOrganizations(6).subscribe(new ResultObserver<List<TOrganization>>() {
            @Override
            public void handleValue(List<TOrganization> organizations) {
                adapter.setItems(organizations);
            }
        });
    }

    private static CharSequence filterSpaces(CharSequence source, int start,
                                             int end, Spanned dest, int dstart, int dend) {
        // Only an insertion that is exactly one space is dropped (returning "" replaces it); a
        // pasted "a b" passes because its source is not exactly " ". Returning null keeps the edit
        // as typed.
        if (TextUtils.equals(source, " ")) {
            return "";
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // Switches to new-name mode; clearing the selection removes the highlight so only the
            // typed name can be confirmed.
            addView.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
            adapter.setSelected(null);
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            // The visible input box decides the mode: a typed name wins over any selection.
            if (inputView.getVisibility() == View.VISIBLE) {
                String name = inputView.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入正确的分组名称");
                } else {
                    // Dismisses before calling back, so the listener runs with the dialog already
                    // closed.
                    dismiss();
                    confirmListener.onConfirm(0, name);
                }
            } else {
                if (adapter.selected != null) {
                    dismiss();
                    confirmListener.onConfirm(adapter.selected.getId(), adapter.selected.getName());
                } else {
                    ToastUtils.show("请先选择分组");
                }
            }
        } else if (v.getId() == R.id.tv_name) {
            // The tag was set to the row's TOrganization in bindHolder, so the cast matches.
            adapter.setSelected((TOrganization) v.getTag());
            addView.setVisibility(View.VISIBLE);
            inputView.setVisibility(View.GONE);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(int id, String name);
    }

    @Override
    public void show() {
        // Each show resets the dialog to list mode with an empty input, preselecting the first
        // loaded item.
        super.show();
        inputView.setText("");
        if (CollectionUtils.isNotEmpty(adapter.items)) {
            adapter.setSelected(adapter.items.get(0));
        }
        addView.setVisibility(View.VISIBLE);
        inputView.setVisibility(View.GONE);
    }

    static class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
        private List<TOrganization> items;
        private TOrganization selected;

        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        private View.OnClickListener clickListener;

        CategoryAdapter(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            items = new ArrayList<>();
        }

        /**
         * Never leaves the list empty: a null or empty result becomes a single placeholder group
         * named "默认分组".
         */
        void setItems(List<TOrganization> list) {
            items.clear();
            if (CollectionUtils.isNotEmpty(list)) {
                items.addAll(list);
            } else {
                TOrganization defaultOrganization = new TOrganization();
                defaultOrganization.setName("默认分组");
                items.add(defaultOrganization);
            }
            notifyDataSetChanged();
        }

        void setSelected(TOrganization selected) {
            this.selected = selected;
            notifyDataSetChanged();
        }

        public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(View.inflate(parent.getContext(), R.layout.cnt_list_dlg_item, null), clickListener);
        }

        public void bindHolder(CategoryViewHolder holder, final int position) {
            TOrganization category = items.get(position);
            holder.nameView.setText(category.getName());
            holder.nameView.setTag(category);
            // This compares by reference, so highlighting works because the selection always comes
            // from the tagged instance in items.
            if (category == selected) {
                holder.nameView.setTextColor(0xff34c083);
                // This is the same green as the text with alpha 0x18, about 9% opacity.
                holder.nameView.setBackgroundColor(0x1834c083);
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check, 0);
            } else {
                holder.nameView.setTextColor(0xff333333);
                // 0xffffff has a zero alpha byte, so the background is fully transparent, not
                // white.
                holder.nameView.setBackgroundColor(0xffffff);
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public CategoryViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setOnClickListener(listener);
        }
    }
}
