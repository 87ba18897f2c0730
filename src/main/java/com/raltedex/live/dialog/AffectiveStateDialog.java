/*
 * Shows a grid of labels in a dialog and reports one click to an optional listener. The
 * constructor keeps the model list, inflates the layout and calls initView, which gives the list
 * to a SelectLabelAdapter and puts its select manager in single-selection mode. showWithSelection
 * marks a position on the select manager, pins the dialog to the bottom and shows it. On a click,
 * the listener gets the item and a flag, the item is passed to the select manager and the dialog
 * closes.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.SelectLabelAdapter;
import com.raltedex.live.model.SelectLabelModel;
import com.sd.lib.selectmanager.SelectManager;

import java.util.List;

public class AffectiveStateDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{

    private GridView gridView;
    private SelectLabelAdapter adapter;
    private List<SelectLabelModel> labels;
    private OnLabelSelectedListener listener;

    public AffectiveStateDialog(List<SelectLabelModel> models, Activity activity)
    {
        super(activity);
        // Stored before initView runs, because initView hands this list straight to the adapter.
        labels = models;

        setContentView(R.layout.dialog_edit_affective_state);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        initView();
    }

    private void initView()
    {
        gridView = (GridView) findView(R.id.gv_edit_affective_state);
        adapter = new SelectLabelAdapter(getActivity());
        adapter.getDataHolder().a(labels);

        gridView.setAdapter(adapter);

        adapter.getSelectManager().a(SelectManager.Mode.SINGLE);

        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<SelectLabelModel>()
        {
            @Override
            public void onItemClick(int position, SelectLabelModel item, View view)
            {
                // With no listener set, a click does nothing: the selection is not touched and the
                // dialog stays open.
                if (listener != null)
                {
                    SelectLabelModel targetModel = adapter.getSelectManager().d();

                    //如果之前有选中，这次选中的正好是之前选中的，那么就取消选中
                    if (targetModel == item)
                    {
                        listener.onLabelChanged(item, false);
                    } else
                    {
                        listener.onLabelChanged(item, true);
                    }

                    adapter.getSelectManager().b(item);
                    closeDialog();
                }
            }
        });
    }

    public void showWithSelection(int position)
    {
        // The position goes to the select manager before the dialog is shown, so the grid opens
        // with that mark already applied.
        adapter.getSelectManager().a(position, true);
        setGravity(Gravity.BOTTOM);
        showDialog();
    }

    public void setListener(OnLabelSelectedListener listener)
    {
        this.listener = listener;
    }

    public interface OnLabelSelectedListener
    {
        void onLabelChanged(SelectLabelModel model, boolean selected);
    }

}
