/*
 * Shows scrolling overlay messages, each as an image followed by text, on top of the fragment's
 * layout. onCreateView inflates the layout, and onActivityCreated finds the danmaku view and
 * configures it. showText, showImageUrl and showImageRes all end in showDanmaku. For the image
 * calls, Glide first loads and transforms the image and DanmakuImageListener then passes the
 * result on. showDanmaku builds a spanned line with buildSpannable, stamps timing and style, and
 * hands it to the view. The show methods rely on onActivityCreated having run, and onDestroy
 * releases the view.
 */
package com.easefun.polyvrtmp.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.danmaku.DanmakuImageSpan;
import com.easefun.polyvrtmp.danmaku.DanmakuTextStyle;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.e;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class DanmakuFragment extends Fragment {
    /**
     * toggleDanmaku compares its argument against these two values with equals; any other string
     * leaves the view unchanged.
     */
    public static final String STATE_ON = "on";
    public static final String STATE_OFF = "off";
    /**
     * Cached after the first inflation, so later onCreateView calls return the same view instead
     * of inflating again.
     */
    private View rootView;
    private IDanmakuView danmakuView;
    private BaseDanmakuParser danmakuParser;
    private DanmakuContext danmakuContext;
    /**
     * Created at the end of initDanmaku and reused by every image request, so image loads depend
     * on initDanmaku having run.
     */
    private e transformation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.polyv_rtmp_fragment_danmaku, container, false);
        }
        return rootView;
    }

    private void initView() {
        danmakuView = rootView.findViewById(R.id.dv_danmaku);
    }

    private void initDanmaku() {
        // Both maps use the same three keys and are handed to the context at the end of the
        // configuration chain below.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 2);
        maxLinesPair.put(5, 2);
        maxLinesPair.put(4, 2);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        overlappingEnablePair.put(4, true);

        // The configuration chain works because each call returns the context, so all settings
        // apply to this single instance.
        danmakuContext = DanmakuContext.a();
        danmakuContext.a(0, new float[0])
                .h(false)
                .c(1.2f)
                .b(1.0f)
                .a(new DanmakuTextStyle(getResources().getColor(R.color.polyv_rtmp_translucence_share),
                        getResources().getDimension(R.dimen.polyv_rtmp_danmaku_iv_radius),
                        getResources().getDimension(R.dimen.polyv_rtmp_danmaku_padding) + getResources().getDimension(R.dimen.polyv_rtmp_danmaku_offset),
                        getResources().getDimension(R.dimen.polyv_rtmp_danmaku_offset) + 0f), new BaseCacheStuffer.Proxy() {
                    @Override
                    public void releaseResource(BaseDanmaku danmaku) {
                        // drop spanned text so its drawables are released
                        if (danmaku.text instanceof Spanned) {
                            // Only Spanned text, as built by buildSpannable, is cleared; plain
                            // String text is left as it is.
                            danmaku.text = "";
                        }
                    }

                    @Override
                    public void prepareDrawing(BaseDanmaku danmaku, boolean isOutside) {

                    }
                }) // 使用指定DanmakuTextStyle类渲染弹幕
                .a(maxLinesPair)
                .c(overlappingEnablePair);
        danmakuView.showFPS(false);
        danmakuView.enableDanmakuDrawingCache(false);
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Playback starts only from this callback, which answers the prepare call made
                // after it is registered.
                danmakuView.start();
            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer timer) {

            }
        });

        // The parser supplies an empty collection, so the view starts with nothing loaded and
        // every item arrives through showDanmaku.
        danmakuParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new master.flame.danmaku.danmaku.model.android.Danmakus();
            }
        };

        // Runs after setCallback, so the callback above is already in place when preparation
        // reports back.
        danmakuView.prepare(danmakuParser, danmakuContext);
        transformation = new e();
    }

    /**
     * Carries the text of one request so that both outcomes can still display it; a failed load
     * falls back to the text-only layout.
     */
    public class DanmakuImageListener implements RequestListener<Drawable> {
        private CharSequence sequence;

        public DanmakuImageListener(CharSequence sequence) {
            this.sequence = sequence;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
            showDanmaku(sequence, null);
            // Returning true tells Glide the event is handled, so the submitted target is not
            // notified as well.
            return true;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // An ImageSpan draws within its drawable's bounds, so the image is forced into a
            // square of the iv_bound size; for example, 40.6px truncates to 40x40.
            resource.setBounds(0, 0, (int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_iv_bound), (int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_iv_bound));
            showDanmaku(sequence, resource);
            return true;
        }
    }

    public void showText(CharSequence sequence) {
        showDanmaku(sequence, null);
    }

    public void showImageUrl(CharSequence sequence, String url) {
        // submit requests a decode at iv_bound by iv_bound pixels, and the result reaches the
        // listener. optionalTransform applies the transformation only to resource types it can
        // handle.
        Glide.with(this).load(url).apply(new RequestOptions().optionalTransform(transformation)).listener(new DanmakuImageListener(sequence))
                .submit((int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_iv_bound), (int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_iv_bound));
    }

    public void showImageRes(CharSequence sequence, @DrawableRes int res) {
        Glide.with(this).load(res).apply(new RequestOptions().optionalTransform(transformation)).listener(new DanmakuImageListener(sequence))
                .submit((int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_iv_bound), (int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_iv_bound));
    }

    private void showDanmaku(CharSequence sequence, Drawable resource) {
        // Depends on danmakuContext and danmakuView from initDanmaku; both are null before
        // onActivityCreated.
        BaseDanmaku danmaku = danmakuContext.u.a(1);
        danmaku.text = buildSpannable(sequence, resource);
        danmaku.padding = 0;
        danmaku.priority = 1;
        // Timed 100 ms past the view's current time; at a current time of 5000, the item gets
        // 5100.
        danmaku.setTime(danmakuView.getCurrentTime() + 100);
        danmaku.textSize = getResources().getDimension(R.dimen.polyv_rtmp_danmaku_tv_textsize);
        danmaku.textColor = Color.WHITE;
        danmakuView.addDanmaku(danmaku);
    }

    private SpannableStringBuilder buildSpannable(CharSequence sequence, Drawable resource) {
        // The one-character "d" only reserves position 0..1, which the image span then covers; its
        // own glyph is never drawn.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("d");
        if (resource == null) {
            // With no image, an invisible logo is used: width 0, alpha 0, and the same height as a
            // loaded image. Text-only lines therefore get the same height, and the text is padded
            // with three spaces on each side.
            Drawable drawable = getResources().getDrawable(R.drawable.polyv_rtmp_default_logo);
            drawable.setBounds(0, 0, 0, (int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_iv_bound));
            drawable.setAlpha(0);
            spannableStringBuilder.setSpan(new DanmakuImageSpan(drawable, 3), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("   " + sequence + "   ");
        } else {
            // With an image, the span adds left and right padding and the text is only padded
            // behind; "hi" becomes the image followed by "hi   ".
            spannableStringBuilder.setSpan(new DanmakuImageSpan(resource, 3, (int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_paddingleft), (int) getResources().getDimension(R.dimen.polyv_rtmp_danmaku_paddingright)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(sequence + "   ");
        }
        return spannableStringBuilder;
    }

    public void toggleDanmaku(String toggleState) {
        if (danmakuView != null) {
            // A null toggleState throws here once the view exists, while strings other than the
            // two constants are ignored.
            if (toggleState.equals(STATE_ON)) {
                danmakuView.show();
            } else if (toggleState.equals(STATE_OFF)) {
                danmakuView.hide();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first because initDanmaku configures and prepares the danmakuView it
        // looks up.
        initView();
        initDanmaku();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (danmakuView != null) {
            // Nulling the field makes later toggleDanmaku calls skip the view after release.
            danmakuView.release();
            danmakuView = null;
        }
    }
}
