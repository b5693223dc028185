// Stand-in for Luban's compress listener (top.zibin.luban.OnCompressListener, named app.image.ImageCallback in this tree).
package app.image;

import java.io.File;

public interface ImageCallback {

    /** Compression is about to start (main thread). */
    void onStart();

    /** The compressed file (or the original, when it was skipped) (main thread). */
    void onResult(File file);

    /** Compression failed (main thread). */
    void onError(Throwable e);
}
