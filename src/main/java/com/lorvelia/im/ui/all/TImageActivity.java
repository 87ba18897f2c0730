package com.lorvelia.im.ui.all;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.all.report.TReportImgAdapter;

/**
 * The pictures of "imgList", one page each, side by side.
 */
public class TImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView pages = new RecyclerView(this);
        setContentView(pages);
        pages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.setAdapter(new TReportImgAdapter(R.layout.im_item_img_page, getIntent().getStringArrayListExtra("imgList")));
    }
}
