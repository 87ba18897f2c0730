/*
 * Shows a dialog of text menu items laid out horizontally in a grid, with one item layout per
 * string. setItems feeds the strings to the adapter's data holder. Tapping an item reports its
 * position, text and view to the listener set by setOnMenuItemClickListener. The listener is read
 * at click time, so it can be set before or after the items.
 */
package com.raltedex.live.module.chat.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.sd.lib.gridlayout.FGridLayout;

import java.util.Arrays;
import java.util.List;

public class LongClickMenuDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    private FGridLayout contentLayout;

    /**
     * Field initializers run after the superclass constructor, so getActivity() here already
     * returns the activity passed to the constructor.
     */
    private final com.sd.lib.adapter.FSimpleAdapter<String> adapter = new com.sd.lib.adapter.FSimpleAdapter<String>(getActivity())
    {
        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent)
        {
            return R.layout.chat_item_chat_msg_long_click_menu;
        }

        @Override
        public void onBindData(int position, View convertView, ViewGroup parent, final String item)
        {
            final TextView tv_content = (TextView) get(R.id.tv_content, convertView);
            tv_content.setText(item);
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // With no listener set, taps are ignored.
                    if (listener != null)
                    {
                        // The position is looked up from the data holder by item when the tap
                        // happens, not taken from the bind-time position parameter, which this
                        // local shadows.
                        final int position = getDataHolder().c(item);
                        listener.onItemClick(position, item, v);
                    }
                }
            });
        }
    };

    private OnMenuItemClickListener listener;

    public LongClickMenuDialog(Activity activity)
    {
        super(activity, R.style.lib_dialoger_default);
        setContentView(R.layout.chat_dialog_chat_msg_long_click_menu);
        setPadding(0, 0, 0, 0);

        // The grid must exist in the content layout set just above, so setContentView has to come
        // before this lookup.
        contentLayout = (FGridLayout) findView(R.id.ll_content);
        contentLayout.setOrientation(FGridLayout.HORIZONTAL);
        contentLayout.setAdapter(adapter);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener)
    {
        this.listener = listener;
    }

    public void setItems(String... items)
    {
        // Arrays.asList wraps the varargs array without copying; calling with no items gives an
        // empty list.
        final List<String> list = Arrays.asList(items);
        adapter.getDataHolder().a(list);
    }

    public interface OnMenuItemClickListener
    {
        void onItemClick(int position, String item, View view);
    }
}
