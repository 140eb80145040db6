/*
 * Checks the annotated entity against its own table. From MyBatis-Plus table metadata it finds the
 * entity's mapper and key. Then, for each listed property with a non-null value, it counts rows
 * holding the same value, leaving out the entity's own row when it has an id. The first clash
 * stops the check and reports a violation on that property.
 */
package com.alrania.base.valid;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * FieldRepeat 的校验器：按实体映射的表查询同值记录
 */
public class FieldRepeatValidator implements ConstraintValidator<FieldRepeat, Object> {

    /**
     * Set once in initialize from the annotation, before isValid is called.
     */
    private String[] fields;

    /**
     * isValid reads this field, so the mapper lookup needs it to be set.
     */
    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    @Override
    public void initialize(FieldRepeat annotation) {
        this.fields = annotation.fields();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean isValid(Object entity, ConstraintValidatorContext context) {
        TableInfo tableInfo = TableInfoHelper.getTableInfo(entity.getClass());
        BaseMapper mapper;
        try {
            // The table's namespace names the mapper interface. Loading that class and asking the
            // session for it gives the mapper for this entity type.
            mapper = (BaseMapper) sqlSessionTemplate.getMapper(Class.forName(tableInfo.getCurrentNamespace()));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        BeanWrapperImpl bean = new BeanWrapperImpl(entity);
        // A null key, as on an entity not yet saved, means no row is left out of the count.
        Object id = bean.getPropertyValue(tableInfo.getKeyProperty());
        for (String field : fields) {
            Object value = bean.getPropertyValue(field);
            // Null values are skipped, so a null is never treated as a duplicate.
            if (value == null) {
                continue;
            }
            // Uses the mapped column when the table metadata has a field with this property name;
            // otherwise the property name is used as the column.
            String column = tableInfo.getFieldList().stream().filter(f -> f.getProperty().equals(field))
                    .map(TableFieldInfo::getColumn).findFirst().orElse(field);
            QueryWrapper wrapper = new QueryWrapper<>().eq(column, value);
            if (id != null) {
                // Leaves out the record being updated, so saving a record with unchanged values
                // does not clash with itself.
                wrapper.ne(tableInfo.getKeyColumn(), id);
            }
            // Any matching row fails the check. For example, with fields {"code"} and code "A01",
            // another row with code A01 and a different id makes this return false.
            if (mapper.selectCount(wrapper) > 0) {
                // 错误挂在重复的字段上，使按字段返回错误的处理能带出提示
                context.disableDefaultConstraintViolation();
                // The message is still the annotation's template; only the path it is reported on
                // changes.
                context.buildConstraintViolationWithTemplate(context.getDefaultConstraintMessageTemplate())
                        .addPropertyNode(field).addConstraintViolation();
                return false;
            }
        }
        return true;
    }
}
