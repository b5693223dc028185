/*
 * Pull-down refresh header that scales or swaps an image as the user pulls, slides two labels
 * apart, then switches to frame animations for the release and refreshing phases. onPulling sets
 * canDoRefresh once the pull is full. startReleaseAnim and startRefreshAnim load a drawable into
 * changeToReleaseImage and start it as an AnimationDrawable, and stopAnimations or clearAnimations
 * stop both. The child views are found in onFinishInflate, so every setter that touches a view
 * must run after inflation. The Handler made in the constructor posts the delayed
 * ImageBackRunnable and SlideBackRunnable steps, and static getters expose the labels, their
 * params and the pull image.
 */
package com.bravira.shortrent.operator.widget.bgarefresh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.bravira.shortrent.operator.R;

import util.DensityUtil;

import task.ImageBackRunnable;
import task.SlideBackRunnable;

/**
 * Description:绿色风格下拉刷新头部文件
 */
public class BGAFLYURefreshHeader extends RelativeLayout {
    /** 初始的图片 */
    public ImageView pullDownImage;
    /** 转换为刷新状态的图片 */
    public ImageView changeToReleaseImage;
    /** 静态转换图片的资源 id */
    public int pullDownResId = -1;
    /** 动态转换的所有图片 */
    public int[] pullDownImageResources = null;
    /** 左右两侧的提示文字 */
    public TextView leftText, rightText;
    /** 刷新状态图片的资源 id */
    public int changeToReleaseResId;
    /** 释放刷新的图片动画 */
    public AnimationDrawable releaseAnim;
    /** 刷新过程中的图片动画 */
    public AnimationDrawable refreshingAnim;
    /** 当前已经转换为的图片 */
    public int currentImageIndex = -1;
    public String leftTextValue;
    public String rightTextValue;
    /** 刷新过程中的动画资源 id */
    public int refreshingAnimResId;

    public Handler handler;
    /**
     * Reset on every onPulling call and set again only at a full pull.
     */
    public boolean canDoRefresh = false;
    public Context context;
    public final String TAG = BGAFLYURefreshHeader.class.getSimpleName();

    public View centerView;
    /**
     * Copies of the labels' params, made on the first onPulling and reused; margins are set on
     * these copies.
     */
    public RelativeLayout.LayoutParams leftParams;
    public RelativeLayout.LayoutParams rightParams;

    public BGAFLYURefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        handler = new Handler();
    }

    public static RelativeLayout.LayoutParams getLeftParams(BGAFLYURefreshHeader header) {
        return header.leftParams;
    }

    public static TextView getLeftText(BGAFLYURefreshHeader header) {
        return header.leftText;
    }

    public static RelativeLayout.LayoutParams getRightParams(BGAFLYURefreshHeader header) {
        return header.rightParams;
    }

    public static TextView getRightText(BGAFLYURefreshHeader header) {
        return header.rightText;
    }

    public static int[] getPullDownImageResources(BGAFLYURefreshHeader header) {
        return header.pullDownImageResources;
    }

    public static ImageView getPullDownImage(BGAFLYURefreshHeader header) {
        return header.pullDownImage;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        pullDownImage = findViewById(R.id.pull_down_image);
        changeToReleaseImage = findViewById(R.id.change_to_release_image);
        leftText = findViewById(R.id.refresh_left_text);
        rightText = findViewById(R.id.refresh_right_text);
        centerView = findViewById(R.id.refresh_center_view);
    }

    public boolean getCanDoRefresh() {
        return canDoRefresh;
    }

    /**
     * 设置改变时候的动画资源 id
     */
    public void setChangeToReleaseRefreshAnimResId(@DrawableRes int releaseResId) {
        changeToReleaseResId = releaseResId;
        changeToReleaseImage.setImageResource(changeToReleaseResId);
    }

    /**
     * 设置初始下来图片的资源 id
     */
    public void setPullDownImageResource(@DrawableRes int pullDownResId) {
        this.pullDownResId = pullDownResId;
        pullDownImage.setImageResource(pullDownResId);
    }

    /**
     * 设置下拉的时候的所有图片，会自动根据下拉缩放进行切换
     */
    public void setPullDownImageResources(@DrawableRes int[] pullDownImageResources) {
        this.pullDownImageResources = pullDownImageResources;
    }

    /**
     * 设置左侧文字
     */
    public void setRefreshLeftText(@StringRes int resId) {
        leftTextValue = getResources().getString(resId);
        leftText.setText(leftTextValue);
    }

    /**
     * 设置右侧文字
     */
    public void setRefreshRightText(@StringRes int resId) {
        rightTextValue = getResources().getString(resId);
        rightText.setText(rightTextValue);
    }

    /**
     * 设置刷新过程中的动画
     */
    public void setRefreshingAnimResId(@AnimRes int refreshingAnimResId) {
        this.refreshingAnimResId = refreshingAnimResId;
    }

    /**
     * 下拉时候的回调，主要用来设置图片的缩放
     */
    public void onPulling(float ratio, int refreshViewHeight) {
        // The raw ratio is then mapped to 0.1..1.0 (0 gives 0.1, 0.5 gives 0.55, 1 gives 1.0), and
        // that mapped value drives everything below.
        canDoRefresh = false;
        pullDownImage.setVisibility(VISIBLE);
        changeToReleaseImage.setVisibility(INVISIBLE);
        //we want don't get small than 0.1
        ratio = 0.1f + ratio * 0.9f;
        //如果当前是静态的图片,则进行整体缩放
        if (pullDownResId != -1) {
            ViewCompat.setScaleX(pullDownImage, ratio);
            ViewCompat.setScaleY(pullDownImage, ratio);
        } else if (pullDownImageResources != null) {
            //如果是进行图片渐变的过程
            setImageWithScale(ratio);
        }
        // A pivot at the bottom edge keeps the image's base fixed while it scales.
        ViewCompat.setPivotY(pullDownImage, pullDownImage.getHeight());

        // Exact float comparison: only a mapped value of exactly 1.0, which needs a full pull,
        // arms the refresh.
        if (ratio == 1.0f) {
            canDoRefresh = true;
        }
        // Stretches centerView horizontally from 1x at the start to 10x at a full pull.
        ViewCompat.setScaleX(centerView, 10 * ratio);
        if (leftParams == null) {
            leftParams = new LayoutParams((LayoutParams) leftText.getLayoutParams());
        }
        if (rightParams == null) {
            rightParams = new LayoutParams((LayoutParams) rightText.getLayoutParams());
        }

        // Past mapped 0.7, the labels are pushed outward by (ratio − 0.7) × 200 dp, truncated to
        // whole pixels. For example, 0.85 gives 30 dp and a full pull gives 60 dp.
        if (ratio > 0.7) {
            leftText.setVisibility(VISIBLE);
            rightText.setVisibility(VISIBLE);
            leftParams.setMargins(0, 0, (int) ((ratio - 0.7) * DensityUtil.dp2px(200)), 0);
            leftText.setLayoutParams(leftParams);
            rightParams.setMargins((int) ((ratio - 0.7) * DensityUtil.dp2px(200)), 0, 0, 0);
            rightText.setLayoutParams(rightParams);
        } else {
            // Below the threshold the margins are reset, so the next reveal starts from zero.
            leftText.setVisibility(GONE);
            rightText.setVisibility(GONE);
            leftParams.setMargins(0, 0, 0, 0);
            leftText.setLayoutParams(leftParams);
            rightParams.setMargins(0, 0, 0, 0);
            rightText.setLayoutParams(rightParams);
        }
    }

    /**
     * 去除各种动画，回到一开始的状态
     */
    public void clearAnimations() {
        stopReleaseAnim();
        stopRefreshAnim();
    }

    /**
     * 开始进入释放刷新的动画
     */
    public void startReleaseAnim() {
        //设置应该显示的图片 id
        changeToReleaseImage.setImageResource(changeToReleaseResId);
        // The cast requires changeToReleaseResId to be an animation-list drawable, otherwise it
        // throws ClassCastException.
        releaseAnim = (AnimationDrawable) changeToReleaseImage.getDrawable();
        changeToReleaseImage.setVisibility(VISIBLE);
        pullDownImage.setVisibility(INVISIBLE);
        releaseAnim.start();
    }

    /**
     * 开始进入刷新中的动画
     */
    public void startRefreshAnim() {
        // Stops the release animation first so that only one AnimationDrawable runs on the shared
        // ImageView.
        stopReleaseAnim();
        //设置应该显示的图片 id
        changeToReleaseImage.setImageResource(refreshingAnimResId);
        refreshingAnim = (AnimationDrawable) changeToReleaseImage.getDrawable();
        changeToReleaseImage.setVisibility(VISIBLE);
        pullDownImage.setVisibility(INVISIBLE);

        int[] leftLocation = new int[2];
        int[] rightLocationY = new int[2];
        leftText.getLocationOnScreen(leftLocation);
        rightText.getLocationOnScreen(rightLocationY);
        refreshingAnim.start();
    }

    /**
     * 结束之前可以停掉所有动画
     */
    public void stopAnimations() {
        stopReleaseAnim();
        stopRefreshAnim();
    }

    private void stopRefreshAnim() {
        if (refreshingAnim != null) {
            refreshingAnim.stop();
            refreshingAnim = null;
        }
    }

    private void stopReleaseAnim() {
        if (releaseAnim != null) {
            releaseAnim.stop();
            releaseAnim = null;
        }
    }

    public void showPullDownImage() {
        pullDownImage.setVisibility(VISIBLE);
        changeToReleaseImage.setVisibility(INVISIBLE);
    }

    private void setImageWithScale(float scale) {
        if (scale < 0.5f) {
            pullDownImage.setImageResource(pullDownImageResources[0]);
        } else {
            // From mapped 0.5 upward, the index is (int)(2 × (scale − 0.5) × length), lowered by
            // one when positive. With 10 frames, 0.75 gives 5 and then 4, and 1.0 gives 10 and
            // then 9, the last frame. Below 0.5 the first frame shows and currentImageIndex is
            // left unchanged.
            int index = (int) (2 * (scale - 0.5f) * pullDownImageResources.length);
            if (index > 0) {
                index = index - 1;
            }
            pullDownImage.setImageResource(pullDownImageResources[index]);
            currentImageIndex = index;
        }
    }

    /**
     * 恢复图片到初始位置
     */
    public void setImageBack(int step) {
        // Posts one runnable per index, from currentImageIndex down to 0, each delayed (40 − i) ×
        // step ms, so higher indices run first. For example, index 2 with step 10 fires at 380,
        // 390 and 400 ms.
        for (int i = currentImageIndex; i >= 0; i--) {
            handler.postDelayed(new ImageBackRunnable(this, i), (40 - i) * step);
        }
    }

    public void scheduleSlideBack(final int time) {
        if (leftParams == null) {
            return;
        }
        // Posts rightMargin / 2 steps spaced time ms apart, the first at once. Nothing is posted
        // before the first onPulling creates leftParams, or when the margin is under 2 px.
        for (int i = 0; i < leftParams.rightMargin / 2; i++) {
            handler.postDelayed(new SlideBackRunnable(this), i * time);
        }
    }

    private void slideText(TextView view, float value) {
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(view, "translationX", value);
        moveIn.setDuration(400);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveIn);
        set.start();
    }
}
