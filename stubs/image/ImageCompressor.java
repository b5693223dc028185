// Stand-in for Luban (top.zibin.luban.Luban, named image.ImageCompressor in this tree): scales a photo down and re-encodes it as JPEG on a worker thread, reporting to ImageCallbacks on the main thread.
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.image.ImageCallback;
import app.image.ImageFilter;

public class ImageCompressor {

    /** Longest side of the result, in pixels. */
    public static final int MAX_SIDE = 1280;
    public static final int DEFAULT_QUALITY = 60;

    public final Context context;
    public File source;
    /** Files of at most this many KB are returned unchanged. */
    public int ignoreKb = 100;
    public int quality = DEFAULT_QUALITY;
    public String targetDir;
    public ImageFilter filter;
    public final List<ImageCallback> callbacks = new ArrayList<>();

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        this.source = file;
        return this;
    }

    public ImageCompressor load(String path) {
        return load(new File(path));
    }

    /** JPEG quality, 1-100. */
    public ImageCompressor setQuality(int quality) {
        this.quality = Math.max(1, Math.min(100, quality));
        return this;
    }

    /** Size in KB under which the file is not compressed. */
    public ImageCompressor setSize(int kb) {
        this.ignoreKb = kb;
        return this;
    }

    public ImageCompressor setTargetDir(String dir) {
        this.targetDir = dir;
        return this;
    }

    public ImageCompressor setFilter(ImageFilter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor setListener(ImageCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public ImageCompressor setStartListener(ImageCallback callback) {
        return setListener(callback);
    }

    public ImageCompressor setErrorListener(ImageCallback callback) {
        return setListener(callback);
    }

    public void compress() {
        start();
    }

    /** Runs the compression on a worker thread. */
    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            for (ImageCallback c : callbacks) {
                c.onStart();
            }
        });
        new Thread(() -> {
            try {
                final File result = compressNow();
                main.post(() -> {
                    for (ImageCallback c : callbacks) {
                        c.onResult(result);
                    }
                });
            } catch (final Throwable e) {
                main.post(() -> {
                    for (ImageCallback c : callbacks) {
                        c.onError(e);
                    }
                });
            }
        }, "ImageCompressor").start();
    }

    /** The compression itself, on the calling thread. */
    public File compressNow() throws IOException {
        if (source == null || !source.exists()) {
            throw new IOException("image file does not exist: " + source);
        }
        if (filter != null && !filter.isNonGifImage(source.getAbsolutePath())) {
            return source;
        }
        if (source.length() <= ignoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            throw new IOException("not a readable image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not a readable image: " + source);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = targetDir != null ? new File(targetDir)
                : (context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
