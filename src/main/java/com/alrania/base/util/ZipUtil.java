/*
 * Packs a directory into a zip archive placed beside it, using Hutool's ZipUtil.
 */
package com.alrania.base.util;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * 压缩工具
 */
public class ZipUtil {

    private ZipUtil() {
    }

    /**
     * 把目录 srcPath 压缩为同级的 srcPath.zip；withSrcDir 为 true 时压缩包内保留目录本身。
     */
    public static File zip(String srcPath, boolean withSrcDir) {
        // The archive path is the source path plus ".zip", so /tmp/out becomes /tmp/out.zip. Entry
        // names are written in UTF-8.
        return cn.hutool.core.util.ZipUtil.zip(new File(srcPath + ".zip"), StandardCharsets.UTF_8, withSrcDir, new File(srcPath));
    }
}
