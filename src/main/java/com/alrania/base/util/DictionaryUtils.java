/*
 * Looks up one dictionary item by type key and value, with a plain SQL query run on the
 * JdbcTemplate bean obtained from AppUtil.
 */
package com.alrania.base.util;

import com.alrania.base.model.DictionaryItem;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

/**
 * 字典：按字典类型和值取字典项（表 sys_dictionary）
 */
public class DictionaryUtils {

    private DictionaryUtils() {
    }

    /**
     * @return 字典项，不存在时为 null
     */
    public static DictionaryItem findByDictValue(String typeKey, String value) {
        // A null value returns null at once, without touching the database.
        if (value == null) {
            return null;
        }
        // The column aliases match DictionaryItem's property names so BeanPropertyRowMapper can
        // fill them. Both arguments are bound as query parameters.
        List<DictionaryItem> items = AppUtil.getBean(JdbcTemplate.class).query(
                "SELECT type_key_ type_key, value_ value, name_ name FROM sys_dictionary WHERE type_key_ = ? AND value_ = ?",
                new BeanPropertyRowMapper<>(DictionaryItem.class), typeKey, value);
        // When several rows match, only the first row returned is used.
        return items.isEmpty() ? null : items.get(0);
    }
}
