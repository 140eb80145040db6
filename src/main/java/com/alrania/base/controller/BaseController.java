/*
 * Generic REST controller that a subclass binds to a manager type and an entity type, giving
 * create, update, get, paged query and delete endpoints under the subclass's base path. Each
 * endpoint calls the injected manager directly. A false result from a write becomes a failed
 * CommonResult with the FAIL_OPTION code, and success returns a default or short success result.
 */
package com.alrania.base.controller;

import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.Arrays;

/**
 * 通用增删改查接口
 */
public class BaseController<M extends BaseManager<T>, T> {

    /**
     * Injected by type, so the application context must be able to resolve a single bean of the
     * subclass's manager type M.
     */
    @Autowired
    protected M baseService;

    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(AddGroup.class) T t) {
        if (!baseService.save(t)) {
            // Unlike update and delete, the failure value here is null, so the client sees only
            // the enum message.
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    @PutMapping("/")
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated(UpdateGroup.class) T t) {
        if (!baseService.updateById(t)) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @GetMapping("/{id}")
    @ApiOperation(value = "根据id查询实体")
    public T getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Returns the bare entity rather than a CommonResult; an unknown id gives null from
        // getById.
        return baseService.getById(id);
    }

    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "分页查询结果")
    public PageList<T> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<T> queryFilter) {
        // Filters, sorts and paging all come from the request body; convert2Wrapper in
        // BaseManagerImpl maps properties to columns.
        return baseService.query(queryFilter);
    }

    @DeleteMapping("/{id}")
    @ApiOperation(value = "根据id删除")
    public CommonResult<String> deleteById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        if (!baseService.removeById(id)) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }
        return new CommonResult<>("删除成功");
    }

    @DeleteMapping("/")
    @ApiOperation(value = "根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // removeByIds reports false when no row is deleted, so unknown ids alone produce the
        // failure result.
        if (!baseService.removeByIds(Arrays.asList(ids))) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }
        return new CommonResult<>("删除成功");
    }
}
