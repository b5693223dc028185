package util;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 目录不存在时创建，返回该目录
     */
    public static File createDir(String path) {
        // Creates the directory and any missing parents when nothing exists at path.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
