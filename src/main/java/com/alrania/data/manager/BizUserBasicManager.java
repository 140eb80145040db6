package com.alrania.data.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.data.dto.EditPersonalProfileDto;
import com.alrania.data.model.BizUserBasic;
import com.alrania.data.vo.PersonalProfileVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 个人基础数据 服务类
 * </p>
 *
 */
public interface BizUserBasicManager extends BaseManager<BizUserBasic> {
    /**
     * Returns the profile of the current user, since it takes no user id.
     */
    PersonalProfileVo getPersonalProfile();

    /**
     * Returns the profile of the given user for the given year.
     */
    PersonalProfileVo getPersonalProfile(String year, String userId);

    void editPersonalProfile(EditPersonalProfileDto dto);

    /**
     * Stores the uploaded image and returns a string that refers to it.
     */
    String uploadImage(MultipartFile file);

    /**
     * Writes the file with this name into the response body.
     */
    void download(String fileName, HttpServletResponse response);

    /**
     * Exports the users in the id list into the response, with the profile of the given year.
     */
    void export(List<String> ids, Integer year, HttpServletResponse response);
}
