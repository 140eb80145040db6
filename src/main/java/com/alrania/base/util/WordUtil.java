/*
 * Renders FreeMarker templates into Word documents on disk. One static Configuration is set up
 * once when the class loads and supplies UTF-8 decoding, the classpath template folder and number
 * formatting. createWord looks a template up by name through it, makes sure the output folder
 * exists, and streams the rendered text into the file.
 */
package com.alrania.base.util;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * Word 文档生成：用 FreeMarker 模板（classpath:/templates/ 下的 .ftl，Word 2003 XML）渲染数据并写入文件。
 */
public class WordUtil {

    /**
     * Shared by every call. FreeMarker caches the templates it loads, so rendering the same
     * template again reuses the parsed form.
     */
    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_31);

    static {
        CONFIGURATION.setDefaultEncoding(StandardCharsets.UTF_8.name());
        CONFIGURATION.setClassForTemplateLoading(WordUtil.class, "/templates");
        // Numbers print with at most two decimals and no grouping separator: 3.14159 prints as
        // 3.14, 2.0 as 2, and 1234.5 as 1234.5.
        CONFIGURATION.setNumberFormat("0.##");
    }

    private WordUtil() {
    }

    /**
     * 渲染模板 templateName 并写入 outFilePath。只写文件，不写响应：调用方在循环里生成多个文件后再打包下载，
     * response 与 fileName 因此不使用。
     */
    public static void createWord(HttpServletResponse response, Map<String, Object> dataMap, String templateName, String outFilePath, String fileName)
            throws IOException, TemplateException {
        Template template = CONFIGURATION.getTemplate(templateName);
        File outFile = new File(outFilePath);
        // A bare file name has no parent folder, so mkdirs is skipped. The result of mkdirs is not
        // checked; if the folder is still missing, opening the stream below throws.
        if (outFile.getParentFile() != null) {
            outFile.getParentFile().mkdirs();
        }
        // newOutputStream creates the file or truncates an existing one. try-with-resources closes
        // the writer even when process throws.
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(outFile.toPath()), StandardCharsets.UTF_8)) {
            template.process(dataMap, writer);
        }
    }
}
