/*
 * Builds a fixed-height title bar by inflating a shared layout into itself and keeping its title,
 * left, right and second right items as public fields. Layout attributes choose the texts, the
 * images, which items show, the background color and the button background, all read once in init.
 * Afterwards callers change the title, the visible items, the button background and the click
 * handlers through the setters.
 */
package com.belbelor.bm500.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belbelor.bm500.R;

public class TitleBar extends RelativeLayout {

    /**
     * View显示在哪个BarItem上
     */
    public static final int TITLE_IMAGE_ID = R.id.titleImage;
    /**
     * These are the same ids init looks up, so callers can find the items by them too.
     */
    public static final int TITLE_TEXT_ID = R.id.titleText;
    public static final int LEFT_TEXT_ID = R.id.leftText;
    public static final int RIGHT_TEXT_ID = R.id.rightText;
    public static final int LEFT_IMAGE_ID = R.id.leftImage;
    public static final int RIGHT_IMAGE_ID = R.id.rightImage;
    public static final int RIGHT_IMAGE2_ID = R.id.rightImage2;

    /**
     * Filled by init and public, so callers may reach the items directly as well as through the
     * setters.
     */
    public TextView titleText;
    public ImageView titleImage;
    public TextView leftText;
    public TextView rightText;
    public ImageButton leftImage;
    public ImageButton rightImage;
    public ImageButton rightImage2;
    /**
     * Height in pixels from title_bar_height, forced in onMeasure.
     */
    private int mHeight;

    public TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this bar, so the lookups
     * below find them; the attribute block that follows depends on these fields being set.
     */
    private void init(Context context, AttributeSet attrs) {
        mHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_common_title_bar, this, true);
        //加载所有组件
        titleText = view.findViewById(R.id.titleText);
        titleImage = view.findViewById(R.id.titleImage);
        leftText = view.findViewById(R.id.leftText);
        rightText = view.findViewById(R.id.rightText);
        leftImage = view.findViewById(R.id.leftImage);
        rightImage = view.findViewById(R.id.rightImage);
        rightImage2 = view.findViewById(R.id.rightImage2);

        // These defaults apply when there are no attributes, or when the background and selector
        // attributes are absent.
        int color = ContextCompat.getColor(getContext(), R.color.theme_red);
        int selId = R.drawable.selector_layout_button_bg;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            // An absent text attribute gives null, which shows as empty text.
            String title = a.getString(R.styleable.TitleBar_titleBarTitleText);
            titleText.setText(title);
            String lt = a.getString(R.styleable.TitleBar_titleBarLeftText);
            leftText.setText(lt);
            String rt = a.getString(R.styleable.TitleBar_titleBarRightText);
            rightText.setText(rt);
            // The left image falls back to the back icon, while the right, second right and title
            // images are set only when a resource is given, so the layout's own image stays
            // otherwise.
            int leftImg = a.getResourceId(R.styleable.TitleBar_titleBarLeftImage, R.mipmap.back);
            leftImage.setImageResource(leftImg);
            int rightImg = a.getResourceId(R.styleable.TitleBar_titleBarRightImage, 0);
            if (rightImg != 0) {
                rightImage.setImageResource(rightImg);
            }

            int rightImg2 = a.getResourceId(R.styleable.TitleBar_titleBarRightImage2, 0);
            if (rightImg2 != 0) {
                rightImage2.setImageResource(rightImg2);
            }

            int titleImg = a.getResourceId(R.styleable.TitleBar_titleBarTitleImage, 0);
            if (titleImg != 0) {
                titleImage.setImageResource(titleImg);
            }

            boolean showLT = a.getBoolean(R.styleable.TitleBar_titleBarShowLeftText, false);
            boolean showRT = a.getBoolean(R.styleable.TitleBar_titleBarShowRightText, false);
            // The left image shows by default only when the left text is hidden, so asking for
            // left text alone swaps the back icon for the text.
            boolean showLI = a.getBoolean(R.styleable.TitleBar_titleBarShowLeftImage, !showLT);
            boolean showRI = a.getBoolean(R.styleable.TitleBar_titleBarShowRightImage, false);
            boolean showRI2 = a.getBoolean(R.styleable.TitleBar_titleBarShowRightImage2, false);
            boolean showTI = a.getBoolean(R.styleable.TitleBar_titleBarShowTitleImage, false);
            setTitleBarItem(showTI, showLT, showRT, showLI, showRI, showRI2);

            color = a.getColor(R.styleable.TitleBar_titleBarBackground, color);
            selId = a.getResourceId(R.styleable.TitleBar_titleBarButtonSelector,
                    R.drawable.selector_layout_button_bg);
            a.recycle();
        } else {
            // With no attributes, only the left image is visible.
            setTitleBarItem(false, false, false, true, false, false);
        }
        setBackgroundColor(color);
        // The selector goes on the five clickable items, not on the title text or title image.
        setButtonSelector(selId);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int resid) {
        // Takes a string resource id, not the text itself.
        titleText.setText(resid);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed to mHeight whatever the width's mode.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置标题栏组件显示或隐藏
     *
     * @param titleImage
     * @param leftText
     * @param rightText
     * @param showLeftImage
     * @param showRightImage
     * @param showRightImage2
     */
    public void setTitleBarItem(boolean titleImage,boolean leftText, boolean rightText, boolean showLeftImage, boolean showRightImage, boolean showRightImage2) {
        // Arguments run title image, left text, right text, left image, right image, second right
        // image; each false means GONE, so a hidden item takes no space.
        this.titleImage.setVisibility(titleImage ? VISIBLE : GONE);
        this.leftText.setVisibility(leftText ? VISIBLE : GONE);
        this.rightText.setVisibility(rightText ? VISIBLE : GONE);
        this.leftImage.setVisibility(showLeftImage ? VISIBLE : GONE);
        this.rightImage.setVisibility(showRightImage ? VISIBLE : GONE);
        this.rightImage2.setVisibility(showRightImage2 ? VISIBLE : GONE);
    }

    /**
     * Changes only the second right image and leaves the other items as they are.
     */
    public void setRightImage2Visible(boolean show){
        this.rightImage2.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置按钮背景
     *
     * @param resid
     */
    public void setButtonSelector(int resid) {
        leftText.setBackgroundResource(resid);
        rightText.setBackgroundResource(resid);
        leftImage.setBackgroundResource(resid);
        rightImage.setBackgroundResource(resid);
        rightImage2.setBackgroundResource(resid);
    }

    /**
     * 设置点击事件监听器
     *
     * @param l
     */
    public void setOnLeftImageClick(OnClickListener l) {
        // A null listener is passed on to the button, which then has no click handler.
        if (leftImage != null) {
            leftImage.setOnClickListener(l);
        }
    }

    /**
     * 设置点击事件监听器
     *
     * @param l
     */
    public void setOnRightImageClick(OnClickListener l) {
        if (rightImage != null) {
            rightImage.setOnClickListener(l);
        }
    }
}
