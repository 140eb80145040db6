/*
 * Streams a file or an input stream to the client as a binary attachment, with the download name
 * encoded as an RFC 5987 UTF-8 filename*.
 */
package com.alrania.poi.util;

import org.springframework.util.StreamUtils;

import javax.servlet.http.HttpServletResponse;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 文件下载：以附件返回，文件名按 UTF-8 编码
 */
public class FileDownloadUtil {

    private FileDownloadUtil() {
    }

    public static void fileDownload(HttpServletResponse response, InputStream in, String downloadName) throws IOException {
        // The try-with-resources block takes ownership of the caller's stream and closes it after
        // the copy, even if the copy fails.
        try (InputStream input = in) {
            response.setContentType("application/octet-stream");
            response.setHeader("Content-Disposition", "attachment;filename*=UTF-8''"
                    + URLEncoder.encode(downloadName, StandardCharsets.UTF_8.name()).replace("+", "%20"));
            StreamUtils.copy(input, response.getOutputStream());
            response.flushBuffer();
        }
    }

    public static void fileDownload(HttpServletResponse response, File file, String downloadName) throws IOException {
        // The stream opened here is closed by the overload it is handed to.
        fileDownload(response, new FileInputStream(file), downloadName);
    }
}
