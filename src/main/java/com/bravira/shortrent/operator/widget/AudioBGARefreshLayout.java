/*
 * Extends the BGA pull-to-refresh layout with entry points that record when a refresh starts, plus
 * a SoundPool that can play a loaded clip once. beginRefresh stamps mLastRefreshTime and then
 * starts the library's refresh, while endRefresh only ends it. The sound path needs initSound to
 * run first, so that mSoundPool and key 1 of mSoundIds exist. playRefreshSound plays only while
 * mIsPlayingRefreshSound is set, and it clears the flag so that each arming gives one playback.
 */
package com.bravira.shortrent.operator.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.AttributeSet;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.io.IOException;
import java.util.HashMap;

/**
 * Description: 实现带音乐的下拉刷新的BGARefreshLayout控件
 */
public class AudioBGARefreshLayout extends BGARefreshLayout {
    /**
     * 播放刷新音乐的SoundPool
     */
    public SoundPool mSoundPool;

    /**
     * 保存刷新音乐的音乐id
     */
    public HashMap<Integer, Integer> mSoundIds = new HashMap<>();

    /**
     * 上一次开始刷新的时间
     */
    public long mLastRefreshTime = 0;

    /**
     * 是否要播放刷新音乐
     */
    public boolean mIsPlayingRefreshSound;

    public AudioBGARefreshLayout(Context context) {
        super(context);
    }

    public AudioBGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void endRefresh() {
        endRefreshing();
    }

    public void beginRefresh() {
        // The stamp is taken before the refresh starts and is wall-clock milliseconds, so it can
        // jump if the device clock is changed.
        mLastRefreshTime = System.currentTimeMillis();
        beginRefreshing();
    }


    private void playRefreshSound() {
        if (mIsPlayingRefreshSound) {
            // Plays the clip under key 1 at full left and right volume, priority 0, no loop and
            // normal rate 1. If that clip failed to load, the map has no key 1 and unboxing the
            // null throws.
            mSoundPool.play(mSoundIds.get(1), 1, 1, 0, 0, 1);
            mIsPlayingRefreshSound = false;
        }
    }

    private void initSound(Context context) {
        // On API 21 and up the pool is built through the builder with two streams and music-stream
        // attributes; older versions use the deprecated constructor with the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(2);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            /**
             * SoundPool(int maxStreams, int streamType, int srcQuality)
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             * 第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。 使用0作为默认值。
             */
            mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }

        try {
            // Both clips load from app assets at priority 1 under keys 0 and 1. SoundPool loads
            // asynchronously, so a play right after may stay silent. An IOException on the first
            // file leaves both keys absent; one on the second leaves only key 1 absent.
            mSoundIds.put(0, mSoundPool.load(context.getAssets().openFd("refresh1.mp3"), 1));
            mSoundIds.put(1, mSoundPool.load(context.getAssets().openFd("refresh2.mp3"), 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void noop() {
    }
}
