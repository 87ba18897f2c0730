/*
 * Base search page for plugins. It binds a keyword field, a result list and an empty-state view,
 * focuses the field and opens the soft keyboard, then forwards every edit to changeKeyWord().
 * Subclasses set up in initData and initView, and they receive the list in initList after the
 * watcher is attached. isEmptyList shows or hides the empty state and sets its tip text.
 */
package com.lorvelia.im.ui.plugin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;

public abstract class BaseSearchPluginFragment extends Fragment {

    private EditText etKeyWord;
    private RecyclerView rvSearch;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_search_plugin, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener reads etKeyWord only on click, when it is already bound. Clearing goes
        // through setText, which also notifies the watcher, so changeKeyWord receives an empty
        // string.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            clearList();
            etKeyWord.setText("");
        });
        etKeyWord = view.findViewById(R.id.et_keyword);
        rvSearch = view.findViewById(R.id.rv_plugin_search);
        emptyView = view.findViewById(R.id.empty_view);
        initData();
        initView();
        // Focus is requested before showSoftInput, so the keyboard opens for the keyword field.
        etKeyWord.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        imm.showSoftInput(etKeyWord, 0);
        // The watcher is attached after initData and initView, so text set during setup does not
        // reach changeKeyWord.
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, deletions included, and passes the full current text
                // rather than just the changed span.
                changeKeyWord(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initList(rvSearch);
    }

    /**
     * The tip text is updated only when showing the empty view; hiding it leaves the old text in
     * place.
     */
    public void isEmptyList(String tips, Boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            ((TextView) emptyView.findViewById(R.id.tv_empty_tips)).setText(tips);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void clearList();

    public abstract void initList(RecyclerView rv_plugin);

    public abstract void changeKeyWord(String name);

}
