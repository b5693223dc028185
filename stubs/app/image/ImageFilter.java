// Stand-in for Luban's compression predicate (top.zibin.luban.CompressionPredicate, named app.image.ImageFilter in this tree).
package app.image;

public interface ImageFilter {

    /** True when the image at path should be compressed. */
    boolean isNonGifImage(String path);
}
