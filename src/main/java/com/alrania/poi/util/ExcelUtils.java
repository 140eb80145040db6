/*
 * Maps rows of a spreadsheet onto objects of one class and back, through the fields that carry
 * @Excel, each naming a column letter and a header text. The constructor collects those fields
 * once; both import methods go through read, which can first locate the header row, then builds
 * one object per non-blank row and converts each cell with readCell. exportExcel writes the header
 * texts in row 0 and one object per following row, then streams the workbook as an xlsx
 * attachment. An instance holds no per-call state, so it can be reused for several imports and
 * exports of the same class.
 */
package com.alrania.poi.util;

import com.alrania.base.annotation.Excel;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Excel 导入导出：按字段上 @Excel 的列字母读写，第一行为表头
 */
public class ExcelUtils<T> {

    /**
     * Each imported row is created through the class's no-argument constructor, so the class needs
     * one that reflection can call.
     */
    private final Class<T> clazz;

    /**
     * Fields of the class itself come before those of its superclasses.
     */
    private final List<Field> fields = new ArrayList<>();

    public ExcelUtils(Class<T> clazz) {
        this.clazz = clazz;
        // Climbs the hierarchy up to, but not including, Object; setAccessible lets private fields
        // be read and written.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Excel.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    /**
     * 读取工作表，sheetName 为空时取第一个；跳过表头行与空行
     */
    public List<T> importExcel(String sheetName, InputStream in) throws Exception {
        return read(sheetName, in, false);
    }

    /**
     * 读取题库模板：表头行（含 @Excel 列名的行）前可有说明行，数据从表头行的下一行开始
     */
    public List<T> importQuestionExcel(String sheetName, InputStream in) throws Exception {
        return read(sheetName, in, true);
    }

    private List<T> read(String sheetName, InputStream in, boolean findHeader) throws Exception {
        List<T> list = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(in)) {
            // Only a null name selects the first sheet; any other name must match an existing
            // sheet, or the exception below is thrown.
            Sheet sheet = sheetName == null ? workbook.getSheetAt(0) : workbook.getSheet(sheetName);
            if (sheet == null) {
                throw new IllegalArgumentException("工作表不存在：" + sheetName);
            }
            DataFormatter formatter = new DataFormatter();
            // Without a header search, the first physical row is taken as the header and is never
            // read as data.
            int header = findHeader ? headerRow(sheet, formatter) : sheet.getFirstRowNum();
            for (int r = header + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // An object is created for every present row, but it is kept only if at least one
                // mapped cell had text.
                T entity = clazz.getDeclaredConstructor().newInstance();
                boolean empty = true;
                for (Field field : fields) {
                    String column = field.getAnnotation(Excel.class).column();
                    Cell cell = row.getCell(CellReference.convertColStringToIndex(column));
                    // A cell is blank when its displayed text is empty after trimming, so a
                    // whitespace-only cell leaves the field at its default.
                    if (cell == null || formatter.formatCellValue(cell).trim().isEmpty()) {
                        continue;
                    }
                    empty = false;
                    try {
                        field.set(entity, readCell(cell, field.getType(), formatter));
                    } catch (RuntimeException e) {
                        throw new IllegalArgumentException("第" + (r + 1) + "行" + column + "列（"
                                + field.getAnnotation(Excel.class).name() + "）格式错误：" + formatter.formatCellValue(cell));
                    }
                }
                if (!empty) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * Returns the first row in which any one annotated column holds exactly its header text, after
     * trimming. If no row matches, it falls back to the first row, so the result is then the same
     * as importExcel.
     */
    private int headerRow(Sheet sheet, DataFormatter formatter) {
        for (int r = sheet.getFirstRowNum(); r <= sheet.getLastRowNum(); r++) {
            Row row = sheet.getRow(r);
            for (Field field : fields) {
                Excel excel = field.getAnnotation(Excel.class);
                Cell cell = row == null ? null : row.getCell(CellReference.convertColStringToIndex(excel.column()));
                if (cell != null && excel.name().equals(formatter.formatCellValue(cell).trim())) {
                    return r;
                }
            }
        }
        return sheet.getFirstRowNum();
    }

    /**
     * Converts one non-blank cell to the field's type, working from the cell's displayed text or
     * its numeric value.
     */
    private Object readCell(Cell cell, Class<?> type, DataFormatter formatter) {
        boolean numeric = cell.getCellType() == CellType.NUMERIC;
        String text = formatter.formatCellValue(cell).trim();
        if (type == LocalDate.class) {
            // A numeric cell formatted as a date gives its date directly. Any other cell is parsed
            // as text, with slashes turned into dashes, and the yyyy-M-d pattern also accepts
            // one-digit months and days.
            return numeric && DateUtil.isCellDateFormatted(cell) ? cell.getLocalDateTimeCellValue().toLocalDate()
                    : LocalDate.parse(text.replace('/', '-'), DateTimeFormatter.ofPattern("yyyy-M-d"));
        }
        // For every type except String, the number comes from the numeric value or from parsing
        // the text; text that is not a number throws NumberFormatException, which read turns into
        // a format error.
        BigDecimal number = type == String.class ? null
                : numeric ? BigDecimal.valueOf(cell.getNumericCellValue()) : new BigDecimal(text);
        if (type == BigDecimal.class) {
            return number;
        }
        if (type == Long.class) {
            // Exact conversions reject fractions and out-of-range values: a cell holding 3.0 gives
            // 3, but 2.5 throws ArithmeticException.
            return number.longValueExact();
        }
        if (type == Integer.class) {
            return number.intValueExact();
        }
        // String fields, and any type not handled above, receive the trimmed display text.
        return text;
    }

    /**
     * 导出为 xlsx 附件，文件名取工作表名
     */
    public void exportExcel(HttpServletResponse response, HttpServletRequest request, List<T> rows, String sheetName) throws Exception {
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet(sheetName);
            // The header texts go in row 0, so data rows start at index 1; rows.get(0) lands in
            // sheet row 1.
            Row header = sheet.createRow(0);
            for (Field field : fields) {
                Excel excel = field.getAnnotation(Excel.class);
                header.createCell(CellReference.convertColStringToIndex(excel.column())).setCellValue(excel.name());
            }
            for (int i = 0; i < rows.size(); i++) {
                Row row = sheet.createRow(i + 1);
                for (Field field : fields) {
                    Object value = field.get(rows.get(i));
                    // A null value leaves its cell uncreated, so it reads back as blank.
                    if (value == null) {
                        continue;
                    }
                    Cell cell = row.createCell(CellReference.convertColStringToIndex(field.getAnnotation(Excel.class).column()));
                    if (value instanceof Number) {
                        // Every Number is written as a double, so a BigDecimal with more precision
                        // than a double can hold is rounded; other values are written with
                        // toString.
                        cell.setCellValue(((Number) value).doubleValue());
                    } else {
                        cell.setCellValue(value.toString());
                    }
                }
            }
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // URLEncoder turns spaces into '+', which is swapped for %20 so the UTF-8 filename*
            // value decodes back to the sheet name.
            response.setHeader("Content-Disposition", "attachment;filename*=UTF-8''"
                    + URLEncoder.encode(sheetName + ".xlsx", StandardCharsets.UTF_8.name()).replace("+", "%20"));
            // The workbook is written while it is still open; the try-with-resources block then
            // closes it.
            workbook.write(response.getOutputStream());
        }
    }
}
