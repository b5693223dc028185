/*
 * Posted while the pull-to-refresh header bounces back, it sets the header's pull-down image to
 * frame index of its frame array; a null array or an index past its end leaves the image
 * unchanged.
 */
package task;

import com.bravira.shortrent.operator.widget.bgarefresh.BGAFLYURefreshHeader;

/**
 * 下拉头部回弹时，把下拉图片切回第 index 帧
 */
public class ImageBackRunnable implements Runnable {

    public final BGAFLYURefreshHeader header;
    public final int index;

    public ImageBackRunnable(BGAFLYURefreshHeader header, int index) {
        this.header = header;
        this.index = index;
    }

    @Override
    public void run() {
        int[] frames = BGAFLYURefreshHeader.getPullDownImageResources(header);
        if (frames != null && index < frames.length) {
            BGAFLYURefreshHeader.getPullDownImage(header).setImageResource(frames[index]);
        }
    }
}
