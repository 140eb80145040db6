/*
 * Plain dictionary entry: a type key with one value and its display name.
 */
package com.alrania.base.model;

import lombok.Data;

/**
 * 字典项
 */
@Data
public class DictionaryItem {

    private String typeKey;

    private String value;

    private String name;
}
