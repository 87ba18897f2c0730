package com.raltedex.live.module.smv.publish.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.business.VideoGenerator;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片生成视频：显示选中的图片，点击下一步时裁剪为竖屏画面并生成视频，成功后进入视频编辑
 */
public class SmvPicCutterActivity extends CommonActivity
{
    private static final String EXTRA_PICTURES = "extra_pictures";

    private final List<SmvVideoFileInfoModel> pictures = new ArrayList<>();

    public static void start(Activity activity, List<SmvVideoFileInfoModel> pictures)
    {
        final ArrayList<String> paths = new ArrayList<>();
        for (SmvVideoFileInfoModel item : pictures)
        {
            paths.add(item.getFilePath());
        }
        Intent intent = new Intent(activity, SmvPicCutterActivity.class);
        intent.putStringArrayListExtra(EXTRA_PICTURES, paths);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_pic_cutter);

        final List<String> paths = getIntent().getStringArrayListExtra(EXTRA_PICTURES);
        if (paths != null)
        {
            for (String path : paths)
            {
                SmvVideoFileInfoModel model = new SmvVideoFileInfoModel();
                model.setFilePath(path);
                model.setFileType(1);
                pictures.add(model);
            }
        }

        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new PictureAdapter());

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                generateVideo();
            }
        });
    }

    private void generateVideo()
    {
        final VideoGenerator generator = new VideoGenerator(this);
        generator.setCallback(new VideoGenerator.GenerateCallback()
        {
            @Override
            public void onStart()
            {
                showProgressDialog(getString(R.string.smv_edit_tips_generate_video));
            }

            @Override
            public void onSuccess(String path)
            {
                dismissProgressDialog();
                Intent intent = new Intent(SmvPicCutterActivity.this, EditVideoActivity.class);
                intent.putExtra(EditVideoActivity.EXTRA_VIDEO_PATH, path);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError()
            {
                dismissProgressDialog();
                InteractionToast.showMessage(getString(R.string.smv_edit_tips_process_video_failed));
            }
        });
        generator.createVideo(pictures);
    }

    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            final ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() / 2, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView)
            {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            Glide.with(holder.itemView).load(new File(pictures.get(position).getFilePath())).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount()
        {
            return pictures.size();
        }
    }
}
