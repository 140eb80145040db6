/*
 * Deletes a single file or a whole directory tree, and returns false when nothing exists at the
 * path.
 */
package com.alrania.base.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 删除一个文件，不存在时返回 false
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        // isFile is false for directories and for missing paths, so this method deletes only
        // regular files.
        return file.isFile() && file.delete();
    }

    /**
     * 递归删除目录及其内容，不存在时返回 false
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        // Hands the recursive delete to Hutool's FileUtil, written with its full name because it
        // has the same simple name as this class.
        return cn.hutool.core.io.FileUtil.del(dir);
    }
}
