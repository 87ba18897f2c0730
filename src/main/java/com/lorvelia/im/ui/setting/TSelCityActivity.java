package com.lorvelia.im.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorvelia.contact.entity.ContactItem;
import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;

import java.util.List;

/**
 * 选择城市: the cities the signed-in employee is responsible for; the one picked goes back as
 * "cityId".
 */
public class TSelCityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_simple_list);
        setTitle2("选择城市");
        ListView list = findViewById(R.id.lv_items);
        ImRepositoryImpl.getInstance().getContacts().subscribe(new BaseObserver<List<ContactItem>>() {
            @Override
            public void handleResult(List<ContactItem> cities) {
                list.setAdapter(new ArrayAdapter<>(TSelCityActivity.this, android.R.layout.simple_list_item_1, cities));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    setResult(RESULT_OK, new Intent().putExtra("cityId", (long) cities.get(position).getPosition()));
                    finish();
                });
            }
        });
    }
}
