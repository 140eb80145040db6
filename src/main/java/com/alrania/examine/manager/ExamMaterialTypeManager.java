/*
 * Adds one getTree call, which takes an ExamMaterialType filter and returns a list of the same
 * type.
 */
package com.alrania.examine.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.examine.model.ExamMaterialType;

import java.util.List;

public interface ExamMaterialTypeManager extends BaseManager<ExamMaterialType> {

    List<ExamMaterialType> getTree(ExamMaterialType materialType);
}
