/*
 * Generic MyBatis-Plus service that turns the platform's QueryFilter into a page request plus
 * query conditions, and maintains tree tables whose rows carry id, parentId, name, path and
 * pathName. query builds an IPage from the PageBean and a QueryWrapper from the fields and
 * sorters, then wraps the mapper's page as a PageList. Tree insert and update first check that the
 * name is unique under the parent, then write the row, then derive the dotted id path and the
 * slash-separated name path. Tree properties are reached by name through BeanWrapper, so entities
 * must expose them with getters and setters.
 */
package com.alrania.base.manager.impl;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.Direction;
import com.alrania.base.query.FieldRelation;
import com.alrania.base.query.FieldSort;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryField;
import com.alrania.base.query.QueryFilter;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.transaction.annotation.Transactional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 通用业务实现：通用查询条件转换为 MyBatis-Plus 的分页与条件，树节点维护
 */
public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {

    @Override
    public PageList<T> query(QueryFilter<T> queryFilter) {
        // currentModelClass resolves T from the subclass's generic arguments; TableInfoHelper
        // needs that class to map property names to columns.
        return new PageList<>(baseMapper.selectPage(convert2IPage(queryFilter.getPageBean()),
                convert2Wrapper(queryFilter, currentModelClass())));
    }

    @Override
    public T get(Serializable id) {
        return getById(id);
    }

    /**
     * 分页参数，为空时取默认分页；每页条数为 PageBean.WITHOUT_PAGE 时不分页
     */
    protected IPage<T> convert2IPage(PageBean pageBean) {
        // When paging is missing, a default PageBean is used: page 1, 10 rows, with a total count.
        if (pageBean == null) {
            pageBean = new PageBean();
        }
        // A null page or size inside a supplied PageBean also falls back to 1 and 10.
        int page = pageBean.getPage() == null ? 1 : pageBean.getPage();
        int size = pageBean.getPageSize() == null ? 10 : pageBean.getPageSize();
        // A null showTotal still counts the total; only an explicit false skips the count query. A
        // size of WITHOUT_PAGE (-1) passes through, the pagination interceptor then applies no
        // limit, and PageList reports the row count as the total.
        return new Page<>(page, size, !Boolean.FALSE.equals(pageBean.getShowTotal()));
    }

    /**
     * 查询条件与排序；属性可为实体属性名（endTime）或带别名的列名（s.IS_DELE_）
     */
    protected Wrapper<T> convert2Wrapper(QueryFilter<?> queryFilter, Class<T> clazz) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        // getTableInfo gives null for a class MyBatis-Plus has not mapped, and toColumn then
        // relies on its naming rules alone.
        TableInfo tableInfo = TableInfoHelper.getTableInfo(clazz);
        // Tracks whether any condition has been applied, so OR on the first applied field is
        // ignored instead of producing a leading OR.
        boolean first = true;
        for (QueryField field : queryFilter.getQuerys()) {
            String column = toColumn(field.getProperty(), tableInfo);
            // Fields with a rejected property name or no operation are dropped silently and do not
            // count as the first condition.
            if (column == null || field.getOperation() == null) {
                continue;
            }
            // OR joins only this field to the previous condition; for example a AND b OR c renders
            // as a = ? AND b = ? OR c = ?, which SQL reads as (a AND b) OR c.
            if (!first && field.getRelation() == FieldRelation.OR) {
                wrapper.or();
            }
            first = false;
            // Character values are converted to strings before they are bound as parameters.
            Object value = field.getValue() instanceof Character ? field.getValue().toString() : field.getValue();
            // EQUAL, and any operation without its own case, ends up as an equality test.
            switch (field.getOperation()) {
                case NOT_EQUAL: wrapper.ne(column, value); break;
                case LESS: wrapper.lt(column, value); break;
                case LESS_EQUAL: wrapper.le(column, value); break;
                case GREAT: wrapper.gt(column, value); break;
                case GREAT_EQUAL: wrapper.ge(column, value); break;
                case LIKE: wrapper.like(column, value); break;
                // likeLeft puts the wildcard before the value (%v) and likeRight after it (v%), so
                // LEFT_LIKE matches endings and RIGHT_LIKE matches beginnings.
                case LEFT_LIKE: wrapper.likeLeft(column, value); break;
                case RIGHT_LIKE: wrapper.likeRight(column, value); break;
                // IS_NULL and NOTNULL ignore the value.
                case IS_NULL: wrapper.isNull(column); break;
                case NOTNULL: wrapper.isNotNull(column); break;
                case IN:
                case NOT_IN:
                    // A collection is used as it is; any other value is split on commas, so "a,b"
                    // gives [a, b] and the number 5 gives ["5"]; null gives an empty list.
                    Collection<?> values = value instanceof Collection ? (Collection<?>) value
                            : value == null ? List.of() : List.of(value.toString().split(","));
                    if (values.isEmpty()) {
                        // 空集合：IN 不匹配任何行，NOT IN 不限制
                        wrapper.apply(field.getOperation() == com.alrania.base.query.QueryOP.IN ? "1 = 0" : "1 = 1");
                    } else if (field.getOperation() == com.alrania.base.query.QueryOP.IN) {
                        wrapper.in(column, values);
                    } else {
                        wrapper.notIn(column, values);
                    }
                    break;
                case BETWEEN:
                    // BETWEEN expects a List with at least two bounds, both inclusive; another
                    // value type throws ClassCastException, and a shorter list throws
                    // IndexOutOfBoundsException.
                    List<?> range = (List<?>) value;
                    wrapper.between(column, range.get(0), range.get(1));
                    break;
                default: wrapper.eq(column, value);
            }
        }
        // Sorts are applied in list order; any direction other than DESC sorts ascending, null
        // included.
        for (FieldSort sort : queryFilter.getSorter()) {
            String column = toColumn(sort.getProperty(), tableInfo);
            // Sort properties that toColumn rejects are skipped, the same way as query fields.
            if (column != null) {
                wrapper.orderBy(true, sort.getDirection() != Direction.DESC, column);
            }
        }
        return wrapper;
    }

    /**
     * 属性名转列名：列名（含下划线或别名）原样使用，实体属性取其映射列
     */
    private String toColumn(String property, TableInfo tableInfo) {
        // Only letters, digits, underscores and dots are accepted, so text such as "name desc" or
        // "a;b" yields null and the condition or sort is dropped.
        if (StringUtils.isBlank(property) || !property.matches("[A-Za-z0-9_.]+")) {
            return null;
        }
        // An underscore or a dot marks a ready-made column, such as s.IS_DELE_ or create_time_,
        // which is used verbatim.
        if (property.contains("_") || property.contains(".")) {
            return property;
        }
        if (tableInfo != null) {
            // The primary key property maps to its key column, because the key is not part of
            // getFieldList.
            if (property.equals(tableInfo.getKeyProperty())) {
                return tableInfo.getKeyColumn();
            }
            for (TableFieldInfo fieldInfo : tableInfo.getFieldList()) {
                if (fieldInfo.getProperty().equals(property)) {
                    return fieldInfo.getColumn();
                }
            }
        }
        // An unmapped property falls back to snake case plus a trailing underscore; for example
        // endTime becomes end_time_.
        return StringUtils.camelToUnderline(property) + "_";
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String insertTree(T t) {
        // BeanWrapper reads and writes tree properties by name, so T must have id, parentId, name,
        // path and pathName with accessors.
        BeanWrapper node = new BeanWrapperImpl(t);
        String parentId = (String) node.getPropertyValue("parentId");
        String name = (String) node.getPropertyValue("name");
        // This check runs before a blank parentId is defaulted; nameTaken also reads a blank
        // parent as "0", so the result is the same.
        if (nameTaken(parentId, name, null)) {
            return null;
        }
        // A blank parentId makes the node a root under the marker value "0".
        if (StringUtils.isBlank(parentId)) {
            parentId = "0";
            node.setPropertyValue("parentId", parentId);
        }
        // The parent is loaded before the save; if no row has that id, parent is null and the node
        // gets a root-style path.
        T parent = "0".equals(parentId) ? null : getById(parentId);
        // The generated id exists only after the save, and path contains that id, so the row is
        // written twice: first the insert, then an update with the paths.
        if (!save(t)) {
            return null;
        }
        String id = (String) node.getPropertyValue("id");
        // Example: parent path "1." and new id "7" give "1.7."; a root node gets "7.".
        node.setPropertyValue("path", (parent == null ? "" : new BeanWrapperImpl(parent).getPropertyValue("path")) + id + ".");
        // Example: parent name path "Root" plus name "A" gives "Root/A"; a root node keeps only
        // its own name.
        node.setPropertyValue("pathName", parent == null ? name : new BeanWrapperImpl(parent).getPropertyValue("pathName") + "/" + name);
        // The result is ignored; the insert is rolled back only if this call throws.
        updateById(t);
        return id;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateTree(T t, String oldName) {
        BeanWrapper node = new BeanWrapperImpl(t);
        String id = (String) node.getPropertyValue("id");
        String name = (String) node.getPropertyValue("name");
        // An id with no stored row makes getById return null, and BeanWrapperImpl rejects null
        // with IllegalArgumentException, so updating an unknown node throws.
        BeanWrapper stored = new BeanWrapperImpl(getById(id));
        // Uniqueness is checked under the stored parent, not under any parentId in t, and the node
        // itself is excluded, so saving without renaming passes.
        if (nameTaken((String) stored.getPropertyValue("parentId"), name, id)) {
            return null;
        }
        if (!updateById(t)) {
            return null;
        }
        // Descendant name paths are rewritten only when the name actually changes; a null name
        // skips the rewrite.
        if (name != null && !Objects.equals(name, oldName)) {
            String oldPathName = (String) stored.getPropertyValue("pathName");
            // Replaces the last segment of the stored name path: "Root/A" renamed to B gives
            // "Root/B", and a root named "A" gives "B".
            String newPathName = oldPathName == null || !oldPathName.contains("/") ? name
                    : oldPathName.substring(0, oldPathName.lastIndexOf('/') + 1) + name;
            // Matches every row whose path starts with the stored path, including the node itself;
            // the trailing dot keeps "1.7." from matching "1.70.".
            for (T child : list(new QueryWrapper<T>().likeRight("path_", stored.getPropertyValue("path")))) {
                BeanWrapper c = new BeanWrapperImpl(child);
                String pathName = (String) c.getPropertyValue("pathName");
                // Only rows whose name path still starts with the old prefix change; for example
                // "Root/A/C" becomes "Root/B/C".
                if (pathName != null && oldPathName != null && pathName.startsWith(oldPathName)) {
                    c.setPropertyValue("pathName", newPathName + pathName.substring(oldPathName.length()));
                    // Each matching row is updated separately inside the same transaction, so a
                    // failure rolls back the rename as well.
                    updateById(child);
                }
            }
        }
        return id;
    }

    /**
     * 按 parentId 把节点（id、parentId、children）挂成树，保持列表顺序；上级不在列表中的节点为根。
     * 同一 id 出现多次（一个节点挂在多个上级下）时，各处得到相同的下级。
     */
    protected static <E> List<E> buildTree(List<E> nodes) {
        // All ids are collected first, so a node is a root exactly when its parentId matches no id
        // in the list.
        Set<Object> ids = nodes.stream().map(node -> new BeanWrapperImpl(node).getPropertyValue("id")).collect(Collectors.toSet());
        // Groups nodes whose parent is in the list by parentId; groupingBy keeps encounter order,
        // so each children list follows the input order.
        Map<Object, List<E>> byParent = nodes.stream()
                .filter(node -> ids.contains(new BeanWrapperImpl(node).getPropertyValue("parentId")))
                .collect(Collectors.groupingBy(node -> new BeanWrapperImpl(node).getPropertyValue("parentId")));
        List<E> roots = new ArrayList<>();
        for (E node : nodes) {
            BeanWrapper wrapper = new BeanWrapperImpl(node);
            // A leaf gets null children rather than an empty list.
            wrapper.setPropertyValue("children", byParent.get(wrapper.getPropertyValue("id")));
            // Example: ids 1, 2 and 3 with parents 0, 1 and 1 give one root, 1, which holds 2 and
            // 3.
            if (!ids.contains(wrapper.getPropertyValue("parentId"))) {
                roots.add(node);
            }
        }
        return roots;
    }

    /**
     * Counts rows with this name under the parent, reading a blank parent as "0"; selfId excludes
     * the node being updated. The column names are fixed, so tree tables must use name_,
     * parent_id_ and id_.
     */
    private boolean nameTaken(String parentId, String name, String selfId) {
        QueryWrapper<T> wrapper = new QueryWrapper<T>().eq("name_", name)
                .eq("parent_id_", StringUtils.isBlank(parentId) ? "0" : parentId);
        if (selfId != null) {
            wrapper.ne("id_", selfId);
        }
        return count(wrapper) > 0;
    }
}
