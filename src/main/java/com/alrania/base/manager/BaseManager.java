package com.alrania.base.manager;

import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;

/**
 * 通用业务接口
 */
public interface BaseManager<T> extends IService<T> {

    /**
     * 按通用查询条件分页查询
     */
    PageList<T> query(QueryFilter<T> queryFilter);

    /**
     * 按主键查询，不存在时为 null
     */
    T get(Serializable id);

    /**
     * 新增树节点（id、parentId、name、path、pathName），同一父节点下名称重复时返回 null
     *
     * @return 新节点 id
     */
    String insertTree(T t);

    /**
     * 更新树节点，名称改变时同步下级节点的名称路径，同一父节点下名称重复时返回 null
     *
     * @param oldName 更新前的名称
     * @return 节点 id
     */
    String updateTree(T t, String oldName);
}
