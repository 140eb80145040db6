/*
 * STAND-IN for MinIO object storage (no MinIO server here). Objects are kept as plain files under
 * the folder set by "minio.local-dir" in application.yml: <folder>/<bucket>/<dir><objectName>.
 */
package com.alrania.file.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Component
public class MinioUtil {

    private static Path root = Paths.get(System.getProperty("java.io.tmpdir"), "examine-minio");

    @Value("${minio.local-dir:${java.io.tmpdir}/examine-minio}")
    public void setRoot(String localDir) {
        MinioUtil.root = Paths.get(localDir);
    }

    /**
     * Stores the upload as bucket/dir+objectName and returns that relative path ("user/abc.png").
     */
    public static String uploadRelative(MultipartFile file, String dir, String objectName, String bucket) throws IOException {
        String relative = (dir == null ? "" : dir) + objectName;
        Path target = root.resolve(bucket).resolve(relative);
        Files.createDirectories(target.getParent());
        file.transferTo(target);
        return bucket + "/" + relative;
    }

    /**
     * Opens the stored object, or returns null when there is none. The flag of the real client is not used.
     */
    public static InputStream getMinioFile(String bucket, String objectName, boolean flag) throws IOException {
        File file = root.resolve(bucket).resolve(objectName).toFile();
        if (!file.isFile()) {
            return null;
        }
        return Files.newInputStream(file.toPath());
    }
}
