/*
 * Bottom-anchored, full-width dialog with a wheel picker of cities that reports the chosen
 * ContactItem. Building the dialog starts a CityDetailRequest through RequestManagers; on success
 * the picker gets a CityPickerAdapter over the returned list, and on failure a toast shows the
 * error message. Confirm closes the dialog and calls back only when a callback exists and the
 * picker reports a selected position.
 */
package com.lorvelia.contact.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorvelia.contact.R;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.entity.ContactItem;
import com.lorvelia.contact.request.CityDetailRequest;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.List;

import org.jaaksi.pickerview.widget.PickerView;

public class CityDialog extends Dialog {
    private PickerView<ContactItem> picker;
    private ItemClickListener<ContactItem> callback;
    private CityDetailRequest request;

    public CityDialog(Context context, ItemClickListener<ContactItem> callback) {
        super(context, R.style.cnt_dialog);
        setContentView(R.layout.cnt_dlg_city);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            // The decor view's padding is cleared so that the MATCH_PARENT width really reaches
            // both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        picker = findViewById(R.id.picker_city);
        request = new CityDetailRequest();
        // Draws thin grey lines (0.3 px wide, 0xffc7c7c7) around the center row of the wheel.
        picker.setCenterDecoration(new org.jaaksi.pickerview.widget.DefaultCenterDecoration(getContext()).setLineColor(0xffc7c7c7).setLineWidth(0.3f));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);

        // The request starts when the dialog is built, not when it is shown, so the picker stays
        // empty until the response arrives.
        RequestManagers.createManager().addRequest(request, new ObjectCallback<List<ContactItem>>() {
            @Override
            public void onSuccess(List<ContactItem> cities) {
                picker.setAdapter(new CityPickerAdapter(cities));
            }

            @Override
            public void onError(ResultStatus e) {
                ToastUtils.show(e.getMessage());
            }
        }).start();

    }

    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses first; the callback then receives the item under the wheel's center.
            dismiss();
            if (null != callback && picker.getSelectedPosition() >= 0) {
                callback.onItemClick(picker.getSelectedItem());
            }
        }
    };


    static class CityPickerAdapter implements org.jaaksi.pickerview.adapter.WheelAdapter {
        private List<ContactItem> cities;

        @Override
        public Object getItem(int index) {
            return getCity(index);
        }

        public CityPickerAdapter(List<ContactItem> cities) {
            this.cities = cities;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the wheel can be given an adapter even when the
            // response has no cities.
            return cities == null ? 0 : cities.size();
        }

        public ContactItem getCity(int index) {
            // Returns null instead of throwing when CollectionUtils reports the index as out of
            // range for the list.
            return CollectionUtils.isOutOfBounds(cities, index) ? null : cities.get(index);
        }
    }
}
