/*
 * Serves personal profiles: reading one's own or a given user's profile for a year, editing,
 * uploading an image for a URL, downloading a file by name, and exporting selected users. Every
 * endpoint except export goes through the constructor-injected manager; export goes through the
 * inherited baseService. The download name must pass a plain-file-name check before the manager
 * sees it.
 */
package com.alrania.data.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.data.dto.EditPersonalProfileDto;
import com.alrania.data.dto.PersonalProfileExportDTO;
import com.alrania.data.manager.BizUserBasicManager;
import com.alrania.data.model.BizUserBasic;
import com.alrania.data.vo.PersonalProfileVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.nio.file.Path;
import java.nio.file.Paths;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 员工基本信息 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "个人中心-个人档案" )
@RequestMapping("/biz/personalProfile")
@ApiGroup(group = "group_biz")
public class BizUserBasicController extends BaseController<BizUserBasicManager, BizUserBasic> {
    private static final Logger log = LoggerFactory.getLogger(BizUserBasicController.class);

    /**
     * Set once by constructor injection and used by every endpoint except export.
     */
    private final BizUserBasicManager bizUserBasicManager;

    public BizUserBasicController(BizUserBasicManager bizUserBasicManager) {
        this.bizUserBasicManager = bizUserBasicManager;
    }

    @ApiOperation(value = "获取个人档案(自己账号)")
    @GetMapping
    public CommonResult<PersonalProfileVo> getPersonalProfile() {
        // No user id is passed in; which profile comes back is decided entirely inside
        // getPersonalProfile().
        PersonalProfileVo personalProfileVo = bizUserBasicManager.getPersonalProfile();
        return CommonResult.success(personalProfileVo, "获取个人档案成功");
    }

    @ApiOperation(value = "根据年份和用户ID获取个人档案)")
    @GetMapping(value = "/{year}/{userId}", produces = "application/json; charset=utf-8")
    public CommonResult<PersonalProfileVo> getPersonalProfile(@PathVariable("year") String year, @PathVariable("userId") String userId) {
        // Year and userId reach the manager as raw path strings without parsing, and the response
        // is declared as UTF-8 JSON.
        PersonalProfileVo personalProfileVo = bizUserBasicManager.getPersonalProfile(year, userId);
        return CommonResult.success(personalProfileVo, "获取个人档案成功");
    }

    @ApiOperation(value = "编辑个人档案")
    @PutMapping
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @RequestBody @Validated({AddGroup.class}) EditPersonalProfileDto editPersonalProfileDto) {
        // The DTO is validated against AddGroup constraints even though this is a PUT. Exceptions
        // from editPersonalProfile propagate, and otherwise an empty success result is returned.
        bizUserBasicManager.editPersonalProfile(editPersonalProfileDto);
        return new CommonResult<String>();
    }

    @ApiOperation(value = "上传个人图片，返回URL")
    @PostMapping("/uploadImage")
    public CommonResult<String> uploadImage(@ApiParam(name = "file", value = "文件") @RequestParam("file") MultipartFile file) {
        // The manager stores the file and returns its URL, which is sent back as the result data.
        String url = bizUserBasicManager.uploadImage(file);
        return CommonResult.success(url, "上传个人图片成功");
    }

    @ApiOperation(value = "获取文件流")
    @GetMapping(value = "/download/{fileName}")
    public void download(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        // The check runs first so that a name with directory parts never reaches the manager.
        if (!isPlainFileName(fileName)) {
            throw new IllegalArgumentException("文件名不合法");
        }
        bizUserBasicManager.download(fileName, response);
    }

    private static boolean isPlainFileName(String fileName) {
        // "." and ".." must be rejected here, because getFileName returns them unchanged and they
        // would pass the comparison below.
        if (fileName == null || fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            return false;
        }
        // Only the last path element is kept, so any separator makes the comparison fail:
        // "img/a.png" gives "a.png" and is rejected, while "a.png" is accepted. Which separators
        // count depends on the default filesystem, and a name Paths.get cannot parse throws
        // InvalidPathException.
        Path name = Paths.get(fileName).getFileName();
        return name != null && name.toString().equals(fileName);
    }

    @PostMapping("/export")
    @ApiOperation(value = "导出勾选用户的个人档案")
    public void export(HttpServletResponse response,
                       @ApiParam(name = "PersonalProfileExportDTO", value = "档案导出DTO") @RequestBody PersonalProfileExportDTO dto) {
        // The selected ids and the year from the body go straight to export, which writes its
        // output to the response.
        baseService.export(dto.getIds(), dto.getYear(), response);
    }

}
