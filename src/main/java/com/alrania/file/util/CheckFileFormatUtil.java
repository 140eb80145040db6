/*
 * Reads the first bytes of a stream and compares them, as upper-case hex, with a table of known
 * prefixes to name the real file format. If no prefix matches, the same bytes are decoded as UTF-8
 * and checked for SVG markup. An empty string means the format was not recognised.
 */
package com.alrania.file.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按文件头（魔数）判断文件的真实格式
 */
public class CheckFileFormatUtil {

    /**
     * 文件头的十六进制前缀 -> 扩展名
     */
    private static final Map<String, String> FILE_TYPES = new LinkedHashMap<>();

    static {
        FILE_TYPES.put("FFD8FF", "jpg");
        FILE_TYPES.put("89504E470D0A1A0A", "png");
        FILE_TYPES.put("47494638", "gif");
        FILE_TYPES.put("49492A00", "tif");
        FILE_TYPES.put("4D4D002A", "tif");
        FILE_TYPES.put("424D", "bmp");
        FILE_TYPES.put("25504446", "pdf");
        FILE_TYPES.put("504B0304", "zip");
        FILE_TYPES.put("D0CF11E0A1B11AE1", "doc");
        FILE_TYPES.put("52617221", "rar");
    }

    private CheckFileFormatUtil() {
    }

    /**
     * 读取流开头的字节，返回扩展名（小写，如 jpg、png、gif、bmp、tif、svg）；不能识别时返回空串。
     */
    public static String getFileType(InputStream in) throws IOException {
        // A single read call is made, so only the bytes that call returns, at most 256, are
        // inspected; the stream is left open and its position has moved on.
        byte[] head = new byte[256];
        int len = in.read(head, 0, head.length);
        if (len <= 0) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        // At most eight bytes become hex, which gives 16 characters. If the read returns only 5
        // bytes, the hex is 10 characters long, so an eight-byte prefix cannot match.
        for (int i = 0; i < Math.min(len, 8); i++) {
            hex.append(String.format("%02X", head[i]));
        }
        for (Map.Entry<String, String> entry : FILE_TYPES.entrySet()) {
            if (hex.toString().startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        // The text check accepts a leading <svg, or an XML declaration followed by <svg somewhere
        // within the bytes read; surrounding whitespace is trimmed first.
        String text = new String(head, 0, len, StandardCharsets.UTF_8).trim();
        if (text.startsWith("<svg") || (text.startsWith("<?xml") && text.contains("<svg"))) {
            return "svg";
        }
        return "";
    }
}
