/*
 * Builds a title bar widget in code, filling left, center and right slots from XML attributes and
 * reporting taps through one listener. The constructor reads every styled attribute into fields
 * first, recycles the array, and only then builds the views. Each section is built according to
 * its type: text, image, inflated custom layout or, in the center, a tab indicator that stays
 * inactive until bindPager supplies a ViewPager and adapter. Public setters later rebuild or
 * restyle the right section. All clicks go through onClick, which turns the tapped view into a
 * section and action pair for OnTitleBarClickListener.
 */
package com.obtenor.tmui.common.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import com.obtenor.tmui.common.R;
import com.obtenor.tmui.common.utils.DisplayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Title bar built from styled attributes at construction time. It listens to clicks and touches of
 * its own child views, dims pressed icons, and keeps references to the built children so callers
 * can restyle them later.
 */
public class TBaseActionBar extends RelativeLayout implements View.OnClickListener, View.OnTouchListener{

    /**
     * Values of the leftType attribute; after the back arrow, which is always shown, they pick
     * what follows it in the left section.
     */
    private static final int LEFT_NONE = 0;
    private static final int LEFT_TEXT = 1;
    private static final int LEFT_IMAGE = 2;
    private static final int LEFT_CUSTOM = 3;
    private static final int LEFT_CLOSE = 4;

    /**
     * Values of the rightType attribute, compared in readRightAttrs and addRightSection;
     * RIGHT_NONE skips building the right section entirely.
     */
    private static final int RIGHT_NONE = 0;
    private static final int RIGHT_TEXT = 1;
    private static final int RIGHT_IMAGE = 2;
    private static final int RIGHT_ICONS = 3;
    private static final int RIGHT_CUSTOM = 4;

    /**
     * Values of the centerType attribute; CENTER_NONE skips building the center container
     * entirely.
     */
    private static final int CENTER_NONE = 0;
    private static final int CENTER_TEXT = 1;
    private static final int CENTER_INDICATOR = 2;
    private static final int CENTER_CUSTOM = 3;

    /**
     * ACTION_NONE (0) fills whichever of the section or action arguments a click does not carry;
     * see onClick.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_BACK = 1;
    public static final int ACTION_LEFT_TEXT = 2;

    public static final int ACTION_LEFT_IMAGE = 1;
    public static final int ACTION_LEFT_CLOSE = 2;
    public static final int ACTION_LEFT_CUSTOM = 3;
    public static final int ACTION_LEFT_ROUNDED = 4;

    public static final int ACTION_CENTER_TEXT = 6;
    public static final int ACTION_CENTER_INDICATOR = 5;
    public static final int ACTION_CENTER_CUSTOM = 6;

    public static final int ACTION_RIGHT_TEXT = 7;
    public static final int ACTION_RIGHT_IMAGE = 8;

    private Context context;
    private LayoutInflater inflater;

    /**
     * LeftSection
     */
    /*矩形图片*/
    private ImageView ivRounded;
    /**
     * Fixed in readTitleBarAttrs rather than read from XML; shown by the LEFT_CLOSE layout.
     */
    private int closeImageResId;
    private TextView tvLeft;
    private LinearLayout llLeft;
    private ImageView ivLeft;

    /*LeftCustomView*/
    private int leftCustomViewId;
    /**
     * Inflated from leftCustomViewId only when leftType is LEFT_CUSTOM.
     */
    private View leftCustomView;

    /**
     * CenterSection
     */

    private TextView tvCenter;
    private LinearLayout llMainCenter;
    /**
     * Stays null unless centerType is CENTER_INDICATOR; bindPager completes it with the pager and
     * applies it.
     */
    ActionBarTabs.Builder indicatorBuilder;
    /**
     * Read by the indicator callbacks for titles and page count, so it must be set through
     * bindPager before the indicator is applied.
     */
    public FragmentPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    /*CenterCustomView*/
    private View centerCustomView;
    private int centerCustomViewId;

    /**
     * RightActionSection
     */

    private TextView tvRight;
    private LinearLayout llRightLayout;
    private ImageView ivRight;
    private ImageView ivRight2;
    private View rightCustomView;

    /**
     * Raw attribute value, expected to be one of the LEFT_* constants; unknown values behave like
     * LEFT_NONE.
     */
    private int leftType;
    //（无文案 文案,indicator(左<>右)，自定义）
    private int centerType;
    //（icon，text + icon icon+icon，自定义）
    private int rightType;

    /**
     * Inner bar that holds the left, center and right sections; it is also the view recolored by
     * setBgColor and setBgRes.
     */
    private RelativeLayout rlTitleBar;
    private View viewBottomLine;

    /**
     * Read from the rightAction and rightAction2 attributes and -1 when absent; onClick forwards
     * them, and a rightAction2 of 5 (or 6 in addRightIcons) puts text beside the right image
     * instead of a second icon.
     */
    private int rightAction, rightAction2;
    @DrawableRes
    private int rightImageResId;
    private int rightCustomViewId;
    private String rightText;
    private int rightTextColor;
    private int rightTextSize;


    private int leftTextColor;
    private int leftTextSize;
    private String leftText;

    private int centerTextColor;
    private float centerTextSize;
    private String centerText;

    private int titleBarColor;
    private int titleBarHeight;
    private float bottomLineHeight;
    private int bottomLineColor;
    private boolean showBottomLine;
    private int buttonPaddingH;

    @DrawableRes
    private int rightImageResId2;

    /**
     * One wrap-content params object reused by several addView calls in the left and right
     * sections.
     */
    LinearLayout.LayoutParams wrapLinearParams = new LinearLayout.LayoutParams
            (LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Page index to tab title view, filled by the indicator's bindTitle callback; binding the same
     * index again replaces the entry.
     */
    private Map<Integer, SimplePagerTitleView> titleViewMap = new HashMap<>();

    RelativeLayout.LayoutParams wrapRelativeParams = new RelativeLayout.LayoutParams
            (LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

    private int buttonPaddingV;
    /**
     * Back arrow drawable, taken from backImageResource or defaulting to the black back icon.
     */
    private int backImageResId;

    public View getViewBottomLine() {
        return viewBottomLine;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }


    public LinearLayout getLlMainCenter() {
        return llMainCenter;
    }

    public LinearLayout getLlRightLayout() {
        return llRightLayout;
    }


    public TBaseActionBar(Context context) {
        this(context, null);
    }

    public TBaseActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Order matters: the button paddings are computed first for the follow styles, then all
     * attributes are read into fields, and only then initLayout builds views from those fields.
     */
    public TBaseActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        buttonPaddingH = DisplayUtils.dp2px(context, 15f);
        buttonPaddingV = DisplayUtils.dp2px(context, 3f);
        readAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.TBaseActionBar));
        initLayout(context);
    }

    /**
     * 读取参数
     *
     * @param context
     * @param array
     */
    private void readAttributes(Context context, TypedArray array) {
        // Reads go title bar, left, center, right; the array is recycled only after the last read
        // because a recycled TypedArray must not be used again.
        readTitleBarAttrs(context, array);
        readLeftAttrs(context, array);
        readCenterAttrs(context, array);
        readRightAttrs(context, array);
        array.recycle();
    }

    private void readTitleBarAttrs(Context context, TypedArray array) {
        titleBarColor = array.getColor(R.styleable.TBaseActionBar_titleBarColor, Color.parseColor("#ffffff"));
        // Defaults to 56dp converted to pixels; the dimension is truncated to whole pixels.
        titleBarHeight = (int) array.getDimension(R.styleable.TBaseActionBar_titleBarHeight, DisplayUtils.dp2px(context, 56));
        showBottomLine = array.getBoolean(R.styleable.TBaseActionBar_showBottomLine, false);
        bottomLineHeight = array.getDimension(R.styleable.TBaseActionBar_bottomLineHeight, 0.5f);
        // The line color is only read when the line is shown; otherwise bottomLineColor keeps its
        // default of 0.
        if (showBottomLine) {
            bottomLineColor = array.getColor(R.styleable.TBaseActionBar_bottomLineColor, Color.parseColor("#EBECF5"));
            bottomLineHeight = (int) array.getDimension(R.styleable.TBaseActionBar_bottomLineHeight, DisplayUtils.dp2px(context, 0.5f));
        }
        // A custom back icon comes from backImageResource; otherwise the bundled black back
        // drawable is used.
        backImageResId = array.getResourceId(R.styleable.TBaseActionBar_backImageResource, R.drawable.ic_base_back_black);
        closeImageResId = R.drawable.base_web_close;
    }

    private void readLeftAttrs(Context context, TypedArray array) {
        leftType = array.getInt(R.styleable.TBaseActionBar_leftType, LEFT_NONE);
        leftText = array.getString(R.styleable.TBaseActionBar_leftTxt);
        //默认为黑字模式
        leftTextColor = array.getColor(R.styleable.TBaseActionBar_leftTextColor, getResources().getColor(R.color.color_111));
        leftTextSize = (int) array.getDimension(R.styleable.TBaseActionBar_leftTextSize, DisplayUtils.dp2px(context, 16));
        // Only LEFT_CUSTOM needs an extra attribute (the layout id, 0 if absent); text, color and
        // size are read for every type because several left modes reuse the text view.
        switch (leftType) {
            case LEFT_IMAGE:
                break;
            case LEFT_TEXT:
                break;
            case LEFT_CUSTOM:
                leftCustomViewId = array.getResourceId(R.styleable.TBaseActionBar_leftCustomView, 0);
                break;
        }
    }

    private void readCenterAttrs(Context context, TypedArray array) {
        centerType = array.getInt(R.styleable.TBaseActionBar_centerType, CENTER_NONE);
        // Text fields are read only for CENTER_TEXT, so other modes leave centerText null and the
        // color and size at 0.
        switch (centerType) {
            case CENTER_CUSTOM:
                centerCustomViewId = array.getResourceId(R.styleable.TBaseActionBar_centerCustomView, 0);
                break;
            case CENTER_TEXT:
                centerText = array.getString(R.styleable.TBaseActionBar_centerText);
                centerTextColor = array.getColor(R.styleable.TBaseActionBar_centerTextColor, Color.parseColor("#ffffff"));
                // Default size is 16dp in pixels, truncated to an int before being stored in the
                // float field.
                centerTextSize = (int) array.getDimension(R.styleable.TBaseActionBar_centerTextSize, DisplayUtils.dp2px(context, 16));
                break;
            default:
                break;
        }
    }

    private void readRightAttrs(Context context, TypedArray array) {
        rightType = array.getInt(R.styleable.TBaseActionBar_rightType, RIGHT_NONE);
        // Both actions are read before the switch because RIGHT_ICONS uses rightAction2 to decide
        // which other attributes to read.
        rightAction = array.getInt(R.styleable.TBaseActionBar_rightAction, -1);
        rightAction2 = array.getInt(R.styleable.TBaseActionBar_rightAction2, -1);
        rightTextColor = array.getColor(R.styleable.TBaseActionBar_rightTextColor, getResources().getColor(R.color.color_111));
        rightTextSize = (int) array.getDimension(R.styleable.TBaseActionBar_rightTextSize, DisplayUtils.dp2px(context, 14));
        switch (rightType) {
            case RIGHT_ICONS:
                rightImageResId = array.getResourceId(R.styleable.TBaseActionBar_rightImageResource, R.drawable.icon_base_actio_bar_share);
                // Example: rightType RIGHT_ICONS with rightAction2 5 reads rightTxt and keeps the
                // share icon as the default image, so addRightIcons later lays out text, a 10dp
                // gap, then that image; any other rightAction2 reads a second image instead.
                if (rightAction2 == 5) {
                    rightText = array.getString(R.styleable.TBaseActionBar_rightTxt);
                } else {
                    rightImageResId2 = array.getResourceId(R.styleable.TBaseActionBar_rightImageResource2, R.drawable.icon_base_action_bar_collect);
                }
                break;
            case RIGHT_TEXT:
                rightText = array.getString(R.styleable.TBaseActionBar_rightTxt);
                break;
            case RIGHT_IMAGE:
                rightImageResId = array.getResourceId(R.styleable.TBaseActionBar_rightImageResource, R.drawable.icon_base_search);
                break;
            case RIGHT_CUSTOM:
                rightCustomViewId = array.getResourceId(R.styleable.TBaseActionBar_rightCustomView, 0);
                break;
            default:
        }
    }

    private void initLayout(Context context) {
        // The title bar must exist before the sections, since every section adds its views into
        // rlTitleBar.
        addTitleBar(context);
        addContentSections(context);
    }

    /**
     * 添加基类
     *
     * @param context
     */
    private void addTitleBar(Context context) {
        // Asymmetric horizontal padding: 8dp on the start side and 12dp on the end side of the
        // inner bar.
        int leftPadding = DisplayUtils.dp2px(context, 8);
        int rightPadding = DisplayUtils.dp2px(context, 12);
        rlTitleBar = new RelativeLayout(context);
        rlTitleBar.setPadding(leftPadding, 0, rightPadding, 0);
        // A generated id is needed because the bottom line is positioned with a BELOW rule that
        // refers to this id.
        rlTitleBar.setId(generateViewId());
        rlTitleBar.setBackgroundColor(titleBarColor);
        rlTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, titleBarHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // With the line shown, the bar gives up 0.5dp of height so that bar plus line together
        // stay at titleBarHeight.
        if (showBottomLine) {
            layoutParams.height = titleBarHeight - DisplayUtils.dp2px(context, 0.5f);
        } else {
            layoutParams.height = titleBarHeight;
        }
        addView(rlTitleBar, layoutParams);
        if (showBottomLine) {
            viewBottomLine = new View(context);
            viewBottomLine.setBackgroundColor(bottomLineColor);
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 0.5f));
            layoutParams.addRule(RelativeLayout.BELOW, rlTitleBar.getId());
            addView(viewBottomLine, layoutParams);
        }
    }

    /**
     * add 内容，左，中，右个个美滋滋
     *
     * @param context
     */
    private void addContentSections(Context context) {
        // Right and center are built before left on purpose: addLeftLayout checks llRightLayout
        // and llMainCenter to decide whether the left section must stop at the right section.
        if (rightType != RIGHT_NONE) {
            addRightSection(context);
        }
        if (centerType != CENTER_NONE) {
            addCenterSection(context);
        }
        addLeftSection(context);
    }

    /**
     * 左边section gg
     *
     * @param context
     */
    private void addLeftSection(Context context) {
        // The left container and back arrow are added for every leftType; the switch only appends
        // extra content after the arrow.
        addLeftLayout(context);
        addLeftImage(context);
        switch (leftType) {
            case LEFT_TEXT:
                addLeftTextSection(context);
                break;
            case LEFT_IMAGE:
                addLeftRoundedImage(context);
                break;
            case LEFT_CUSTOM:
                addLeftCustomView(context);
                break;
            case LEFT_CLOSE:
                addLeftCloseImage(context);
                break;
            case LEFT_NONE:
            default:
                break;
        }
    }

    private void addLeftLayout(Context context) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Only when a right section exists and there is no center is the left section kept to the
        // start of the right section; with a center present no such rule is added.
        if (llRightLayout != null && llMainCenter == null) {
            layoutParams.addRule(RelativeLayout.LEFT_OF, llRightLayout.getId());
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        llLeft = new LinearLayout(context);
        llLeft.setId(generateViewId());
        llLeft.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        llLeft.setOrientation(LinearLayout.HORIZONTAL);
        // The container listens for clicks too, but onClick matches no branch for it, so taps on
        // empty left space report nothing.
        llLeft.setOnClickListener(this);
        rlTitleBar.addView(llLeft, layoutParams);
    }

    private void addLeftImage(Context context) {
        ivLeft = new ImageView(context);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivLeft.setImageResource(backImageResId);
        ivLeft.setOnClickListener(this);
        ivLeft.setOnTouchListener(this);
        // The touch listener dims the arrow while pressed; see onTouch.
        llLeft.addView(ivLeft, wrapLinearParams);
    }

    /**
     * Builds and styles tvLeft without attaching it; each caller adds it to llLeft in its own
     * position.
     */
    private void addLeftText(Context context) {
        tvLeft = new TextView(context);
        tvLeft.setTextColor(leftTextColor);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        tvLeft.setGravity(Gravity.CENTER);
        tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
        tvLeft.setSingleLine(true);
        tvLeft.setEllipsize(TextUtils.TruncateAt.END);
        tvLeft.setText(leftText);
        tvLeft.setOnClickListener(this);
    }

    /**
     * 添加左边为文案的情况
     *
     * @param context
     */
    private void addLeftTextSection(Context context) {
        addLeftText(context);
        llLeft.addView(tvLeft, wrapLinearParams);
    }

    private void addLeftRoundedImage(Context context) {
        ivRounded = new ImageView(context);
        ivRounded.setOnClickListener(this);
        // The image is a fixed 26dp square, followed by a 10dp spacer and then the left text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 26), DisplayUtils.dp2px(context, 26));
        // Glide loads the drawable as a bitmap asynchronously into the image view.
        Glide.with(context).asBitmap().load(R.drawable.bg_rounded_rect_6dp_1).into(ivRounded);
        llLeft.addView(ivRounded, layoutParams);
        Space space = new Space(context);
        layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 10), LayoutParams.WRAP_CONTENT);
        llLeft.addView(space, layoutParams);
        addLeftText(context);
        llLeft.addView(tvLeft, wrapLinearParams);
    }


    private void addLeftCloseImage(Context context) {
        // The close icon reuses the ivRounded field, so getRoundedImageView returns it in this
        // mode and its clicks report the same section as the left text.
        ivRounded = new ImageView(context);
        ivRounded.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivRounded.setImageResource(closeImageResId);
        ivRounded.setOnClickListener(this);
        llLeft.addView(ivRounded, wrapLinearParams);
        Space space = new Space(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 10), LayoutParams.WRAP_CONTENT);
        llLeft.addView(space, layoutParams);
        addLeftText(context);
        llLeft.addView(tvLeft, wrapLinearParams);
    }

    private void addLeftCustomView(Context context) {
        // Inflating against rlTitleBar with attachToRoot false resolves the layout's own params
        // without attaching the view; it is added explicitly on the next lines.
        leftCustomView = inflater.inflate(leftCustomViewId, rlTitleBar, false);
        // -1 is View.NO_ID, so only views whose layout declares no id get a generated one.
        if (leftCustomView.getId() == -1) {
            leftCustomView.setId(generateViewId());
        }
        rlTitleBar.addView(leftCustomView, wrapLinearParams);
    }

    private void addCenterSection(Context context) {
        createCenterLayout(context);
        // The center container is added centered in the bar before its content, for every center
        // type except CENTER_NONE.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        rlTitleBar.addView(llMainCenter, layoutParams);
        // CENTER_CUSTOM inflates its view straight into rlTitleBar, so llMainCenter stays empty in
        // that mode.
        switch (centerType) {
            case CENTER_TEXT:
                addCenterText(context);
                break;
            case CENTER_INDICATOR:
                addCenterIndicator(context);
                break;
            case CENTER_CUSTOM:
                addCenterCustomView(context);
                break;
            case CENTER_NONE:
            default:
                break;
        }
    }

    private void createCenterLayout(Context context) {
        llMainCenter = new LinearLayout(context);
        llMainCenter.setId(generateViewId());
        llMainCenter.setGravity(Gravity.CENTER);
        llMainCenter.setOrientation(LinearLayout.HORIZONTAL);
        llMainCenter.setOnClickListener(this);
    }

    private void addCenterText(Context context) {
        tvCenter = new TextView(context);
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        tvCenter.setGravity(Gravity.CENTER);
        tvCenter.setTextColor(centerTextColor);
        tvCenter.setText(centerText);
        tvCenter.setSingleLine(true);
        tvCenter.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llMainCenter.addView(tvCenter, layoutParams);
    }

    public Map<Integer, SimplePagerTitleView> getTitleViewMap() {
        return titleViewMap;
    }

    /**
     * Configures the tab indicator but does not apply it; nothing shows in the indicator until
     * bindPager calls apply.
     */
    private void addCenterIndicator(Context context) {
        //viewpager自定义
        MagicIndicator magicIndicator = new MagicIndicator(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        llMainCenter.addView(magicIndicator, layoutParams1);
        indicatorBuilder = new ActionBarTabs.Builder()
                .setDividerWidth(2)
                .setTextSize(15)
                .setDefaultTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setIndicator(magicIndicator)
                .setAdjustMode(false)
                .setCallback(new ActionBarTabs.TabCallback() {
                    @Override
                    public void bindTitle(SimplePagerTitleView titleView, int index) {
                        // Titles come from the adapter, and each bound title view is recorded by
                        // page index for getTitleViewMap callers.
                        titleView.setText(pagerAdapter.getPageTitle(index));
                        titleViewMap.put(index, titleView);
                    }

                    @Override
                    public void onTabSelected(int index) {
                        // Selecting a tab moves the bound ViewPager to that page.
                        viewPager.setCurrentItem(index);
                    }

                    @Override
                    public int getPageCount() {
                        return pagerAdapter.getCount();
                    }
                });
    }

    private void addCenterCustomView(Context context) {
        centerCustomView = inflater.inflate(centerCustomViewId, rlTitleBar, false);
        if (centerCustomView.getId() == -1) {
            centerCustomView.setId(generateViewId());
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlTitleBar.addView(centerCustomView, layoutParams);
    }

    /**
     * add right
     *
     * @param context
     */
    private void addRightSection(Context context) {
        // RIGHT_TEXT and RIGHT_IMAGE attach their single view here; RIGHT_ICONS creates both text
        // and image and leaves the arrangement to addRightIcons.
        createRightLayout(context);
        switch (rightType) {
            case RIGHT_TEXT:
                addRightText(context);
                llRightLayout.addView(tvRight, wrapRelativeParams);
                break;
            case RIGHT_IMAGE:
                addRightImage(context);
                llRightLayout.addView(ivRight, wrapRelativeParams);
                break;
            case RIGHT_ICONS:
                addRightText(context);
                addRightImage(context);
                addRightIcons(context);
                break;
            case RIGHT_CUSTOM:
                addRightCustomView(context);
                break;
            case RIGHT_NONE:
            default:
        }
    }

    private void createRightLayout(Context context) {
        llRightLayout = new LinearLayout(context);
        llRightLayout.setId(generateViewId());
        llRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        llRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Aligned to the parent end and stretched to full height, so right content is vertically
        // centered by the container's gravity.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rlTitleBar.addView(llRightLayout, layoutParams);
    }

    private void addRightText(Context context) {
        tvRight = new TextView(context);
        tvRight.setOnClickListener(this);
        tvRight.setTextColor(rightTextColor);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setSingleLine(true);
        // Limits the right label to a width of six ems on a single line.
        tvRight.setMaxEms(6);
        tvRight.setText(rightText);
    }

    private void addRightImage(Context context) {
        ivRight = new ImageView(context);
        ivRight.setImageResource(rightImageResId);
        ivRight.setOnClickListener(this);
        // Like the back arrow, the right icon dims while pressed.
        ivRight.setOnTouchListener(this);
    }

    /**
     * 同时存在text + image
     */
    private void addRightTextAndImage() {
        // Lays out text, a 10dp gap, then the image; it expects tvRight and ivRight to exist
        // already.
        llRightLayout.addView(tvRight, wrapRelativeParams);
        Space space = new Space(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 10), LayoutParams.WRAP_CONTENT);
        llRightLayout.addView(space, layoutParams);
        llRightLayout.addView(ivRight, wrapRelativeParams);
    }

    /**
     * Rebuilds the right section with only the existing tvRight, right-aligned; tvRight must
     * already have been created by a text mode or one of the setters.
     */
    public void showRightTextOnly() {
        llRightLayout.removeAllViews();
        llRightLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvRight.setGravity(Gravity.CENTER);
        llRightLayout.addView(tvRight, wrapRelativeParams);
    }

    private void addRightIcons(Context context) {
        // rightAction2 of 5 or 6 gives text, a 10dp gap, then the image; any other value adds a
        // second icon, placed before the main icon.
        if (rightAction2 == 5 || rightAction2 == 6) {
            llRightLayout.addView(tvRight, wrapRelativeParams);
            Space txtImageSpace = new Space(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 10), LayoutParams.WRAP_CONTENT);
            llRightLayout.addView(txtImageSpace, layoutParams);
            llRightLayout.addView(ivRight, wrapRelativeParams);
        } else {
            // ivRight2 is created only in this branch, which is why setCollectImage and
            // setCustomCollectImage check it for null.
            ivRight2 = new ImageView(context);
            ivRight2.setImageResource(rightImageResId2);
            ivRight2.setOnClickListener(this);
            ivRight2.setOnTouchListener(this);
            llRightLayout.addView(ivRight2, wrapRelativeParams);
            llRightLayout.addView(ivRight, wrapRelativeParams);
        }
    }

    private void addRightCustomView(Context context) {
        // The inflated layout's id gets the same NO_ID treatment as the other custom views before
        // it is added to the right container.
        rightCustomView = inflater.inflate(rightCustomViewId, rlTitleBar, false);
        if (rightCustomView.getId() == -1) {
            rightCustomView.setId(generateViewId());
        }
        LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        llRightLayout.addView(rightCustomView, layoutParams);
    }

    /**
     * Call after construction; with an indicator center the pager and adapter fields are stored
     * before apply so the tab callbacks, which read them, find them set. Without an indicator only
     * the fields are stored.
     */
    public void bindPager(Activity activity, ViewPager viewPager, FragmentPagerAdapter pagerAdapter) {
        this.viewPager = viewPager;
        this.pagerAdapter = pagerAdapter;
        if (indicatorBuilder != null) {
            indicatorBuilder.setViewPager(viewPager);
            indicatorBuilder.setActivity(activity);
            indicatorBuilder.apply();
        }
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public void setIvRight(ImageView ivRight) {
        this.ivRight = ivRight;
    }

    //rightAction2
    public ImageView getIvRight2() {
        return ivRight2;
    }

    public void setIvRight2(ImageView ivRight2) {
        this.ivRight2 = ivRight2;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    /**
     * Restyles tvRight as the followed button: background, label, 12dip text size, the
     * constructor's 15dp by 3dp padding and a green text color. tvRight must exist.
     */
    public void setFollowedStyle() {
        tvRight.setBackgroundResource(R.drawable.base_green_solid_follow_bg);
        tvRight.setText("已关注");
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tvRight.setPadding(buttonPaddingH, buttonPaddingV, buttonPaddingH, buttonPaddingV);
        tvRight.setTextColor(Color.parseColor("#24C77E"));

    }

    /**
     * Counterpart of setFollowedStyle with the unfollowed background, label, 13dip size and white
     * text.
     */
    public void setUnfollowStyle() {
        tvRight.setBackgroundResource(R.drawable.base_focus_txt_bg);
        tvRight.setText("关注");
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tvRight.setPadding(buttonPaddingH, buttonPaddingV, buttonPaddingH, buttonPaddingV);
        tvRight.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Holds the rounded image in LEFT_IMAGE mode, the close icon in LEFT_CLOSE mode, and null
     * otherwise.
     */
    public ImageView getRoundedImageView() {
        return ivRounded;
    }

    public void setBgColor(int color) {
        if (rlTitleBar != null) {
            rlTitleBar.setBackgroundColor(color);
        }
    }

    /**
     * Clears both the inner bar and this view's own background, then sets the background alpha to
     * zero.
     */
    public void setTransparentBackground() {
        rlTitleBar.setBackgroundColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        getBackground().setAlpha(0);
    }

    public void setBgRes(@DrawableRes int resId) {
        if (rlTitleBar != null) {
            rlTitleBar.setBackgroundResource(resId);
        }
    }

    /**
     * txt + image
     *
     * @param rightAction
     * @param imageResId
     */
    public void setRightImages(int rightAction, @DrawableRes int imageResId) {
        // Rebuilds the right section from scratch: the new action and drawable become the
        // second-icon settings, fresh text and image views are created, and addRightIcons arranges
        // them. llRightLayout exists only when rightType was not RIGHT_NONE.
        llRightLayout.removeAllViews();
        this.rightAction2 = rightAction;
        this.rightImageResId2 = imageResId;
        addRightText(context);
        addRightImage(context);
        addRightIcons(context);
    }

    /**
     * Setting rightAction2 to 5 switches the rebuilt right section to text, gap, image; the label
     * is whatever rightText already holds.
     */
    public void setRightAction2Text() {
        llRightLayout.removeAllViews();
        rightAction2 = 5;
        addRightText(context);
        addRightImage(context);
        addRightIcons(context);
    }

    /**
     * image
     *
     * @param imageResId
     */
    public void setRightImage(@DrawableRes int imageResId) {
        // Replaces the whole right section with one new dimming icon; later clicks on it report
        // rightAction.
        llRightLayout.removeAllViews();
        ivRight = new ImageView(context);
        ivRight.setImageResource(imageResId);
        ivRight.setOnClickListener(this);
        ivRight.setOnTouchListener(this);
        llRightLayout.addView(ivRight, wrapRelativeParams);
    }

    /**
     * Shows only a fresh text view and sets rightAction to 5; a tap on it still reports
     * rightAction2 first when that is positive.
     */
    public void setRightActionText() {
        llRightLayout.removeAllViews();
        rightAction = 5;
        addRightText(context);
        llRightLayout.addView(tvRight, wrapRelativeParams);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any action other than up or cancel, including moves, keeps the view at half opacity; up
        // or cancel restores full opacity.
        int action = motionEvent.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            view.setAlpha(0.5f);
        } else {
            view.setAlpha(1.0f);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling and
        // onClick still run.
        return false;
    }

    /**
     * Codes 0, 1 and 2 pick the uncollected, collected and selected drawables; other codes leave
     * the icon unchanged, and nothing happens without a second icon.
     */
    public void setCollectImage(int isCollect) {
        if (ivRight2 == null) {
            return;
        }
        switch (isCollect) {
            case 0:
                ivRight2.setImageResource(R.drawable.icon_base_action_bar_uncollect);
                break;
            case 1:
                ivRight2.setImageResource(R.drawable.icon_base_action_bar_collect);
                break;
            case 2:
                ivRight2.setImageResource(R.drawable.icon_base_collect_selected);
                break;
            default:
                break;
        }
    }

    public void setCustomCollectImage(@DrawableRes int imageResId) {
        if (ivRight2 != null) {
            ivRight2.setImageResource(imageResId);
        }
    }

    /**
     * From API 17 the framework id generator is used; on older versions a random UUID hash serves
     * as the id.
     */
    public static int generateViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        } else {
            return UUID.randomUUID().hashCode();
        }
    }

    /**
     * 点击事件*
     */
    @Override
    public void onClick(View view) {
        // Taps are dropped until a listener is set; pressed dimming from onTouch still happens.
        if (clickListener == null) {
            return;
        }
        // Left text and the rounded or close image report section 6 and the back arrow section 7,
        // each with action 0 and an empty name.
        if (view == ivRounded || view == tvLeft) {
            clickListener.onAction(view, 6, 0, "");
        } else if (view == ivLeft) {
            clickListener.onAction(view, 7, 0, "");
        } else if (view == ivRight2) {
            // The second icon reports its action in the action argument, while the main icon
            // reports rightAction in the section argument.
            clickListener.onAction(view, ACTION_NONE, rightAction2, "");
        } else if (view == ivRight) {
            clickListener.onAction(view, rightAction, ACTION_NONE, "");
        } else if (view == tvRight) {
            // Example: with rightAction2 5 the text reports (view, 0, 5, ""); if rightAction2 is
            // not positive, rightAction is sent as the section, and when neither is positive the
            // tap is ignored.
            if (rightAction2 > 0) {
                clickListener.onAction(view, ACTION_NONE, rightAction2, "");
            } else if (rightAction > 0) {
                clickListener.onAction(view, rightAction, ACTION_NONE, "");
            }
        }
    }

    /**
     * Single receiver for all title bar taps; setting a new one replaces the old.
     */
    OnTitleBarClickListener clickListener;

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * section and action carry the values chosen in onClick, and actionName is always an empty
     * string there.
     */
    public interface OnTitleBarClickListener {
        void onAction(View view, int section, int action, String actionName);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleBarMode {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleBarStyle {

    }

}
