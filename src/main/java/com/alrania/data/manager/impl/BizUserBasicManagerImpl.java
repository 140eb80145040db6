/*
 * Assembles, rewrites and exports per-user personnel archives that are spread across many tables.
 * A basic record per user links everything, and its id is stored as user_archive_id_ in the
 * per-year and summary tables. The evaluation tables are keyed by user_id_ and a string year_
 * instead. The two getPersonalProfile overloads read these tables into one PersonalProfileVo, one
 * for every year and one for a single year. editPersonalProfile deletes one year's rows,
 * re-inserts them from the DTO and rebuilds the all-years summary rows. uploadImage and download
 * move images in and out of the MinIO "user" bucket. export renders one Word file per user from
 * the single-year profile, zips the files in a temporary directory and streams the zip.
 */
package com.alrania.data.manager.impl;

import com.alrania.base.feign.UCFeignService;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.AppUtil;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.FileUtil;
import com.alrania.base.util.UniqueIdUtil;
import com.alrania.base.util.WordUtil;
import com.alrania.base.util.ZipUtil;
import com.alrania.data.dao.BizUserAchieveDetailDao;
import com.alrania.data.dao.BizUserAchieveStaticDao;
import com.alrania.data.dao.BizUserBasicDao;
import com.alrania.data.dao.BizUserGradeDao;
import com.alrania.data.dao.BizUserGradeStaticDao;
import com.alrania.data.dao.BizUserThroughDetailDao;
import com.alrania.data.dao.BizUserThroughStaticDao;
import com.alrania.data.dao.BizUserWorkDetailDao;
import com.alrania.data.dto.EditPersonalProfileDto;
import com.alrania.data.dto.PersonalProfileDto;
import com.alrania.data.manager.BizSubjectScoreCountManager;
import com.alrania.data.manager.BizUserAchieveStaticManager;
import com.alrania.data.manager.BizUserBasicManager;
import com.alrania.data.manager.BizUserGradeStaticManager;
import com.alrania.data.manager.BizUserThroughStaticManager;
import com.alrania.data.model.BizSubjectScoreCount;
import com.alrania.data.model.BizUserAchieveDetail;
import com.alrania.data.model.BizUserAchieveStatic;
import com.alrania.data.model.BizUserBasic;
import com.alrania.data.model.BizUserGrade;
import com.alrania.data.model.BizUserGradeStatic;
import com.alrania.data.model.BizUserThroughDetail;
import com.alrania.data.model.BizUserThroughStatic;
import com.alrania.data.model.BizUserWorkDetail;
import com.alrania.data.vo.ExamUserEvaluationVo;
import com.alrania.data.vo.PersonalProfileVo;
import com.alrania.examine.dao.ExamUserEvaluationDao;
import com.alrania.examine.dao.ExamUserEvaluationDetailDao;
import com.alrania.examine.dao.ExamUserEvaluationDetailTyDao;
import com.alrania.examine.model.ExamUserEvaluation;
import com.alrania.examine.model.ExamUserEvaluationDetail;
import com.alrania.examine.model.ExamUserEvaluationDetailTy;
import com.alrania.file.util.CheckFileFormatUtil;
import com.alrania.file.util.MinioUtil;
import com.alrania.poi.util.FileDownloadUtil;
import com.alrania.uc.api.impl.service.UserServiceImpl;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.alrania.uc.api.model.IUser;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.api.client.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service built on BaseManagerImpl for the basic archive table; each other table is reached
 * through its own DAO or manager.
 */
@Service
public class BizUserBasicManagerImpl extends BaseManagerImpl<BizUserBasicDao, BizUserBasic> implements BizUserBasicManager {

	/**
	 * DAOs and managers set once by the constructor; the per-year tables are filtered by
	 * user_archive_id_ and td_year_, the evaluation tables by user_id_ and year_.
	 */
	private final BizUserBasicDao bizUserBasicDao;
	private final BizUserAchieveDetailDao bizUserAchieveDetailDao;
	private final BizUserAchieveStaticDao bizUserAchieveStaticDao;
	private final BizUserGradeDao bizUserGradeDao;
	private final BizUserGradeStaticDao bizUserGradeStaticDao;
	private final BizUserThroughStaticDao bizUserThroughStaticDao;
	private final BizUserThroughDetailDao bizUserThroughDetailDao;
	private final BizUserWorkDetailDao bizUserWorkDetailDao;
	private final UserServiceImpl userServiceImpl;
	private final ExamUserEvaluationDao examUserEvaluationDao;
	private final ExamUserEvaluationDetailDao examUserEvaluationDetailDao;
	private final ExamUserEvaluationDetailTyDao examUserEvaluationDetailTyDao;
	private final BizUserThroughStaticManager bizUserThroughStaticManager;
	private final BizUserGradeStaticManager bizUserGradeStaticManager;
	private final BizUserAchieveStaticManager bizUserAchieveStaticManager;
	/**
	 * Injected by field rather than the constructor; editPersonalProfile reads the user's idCard
	 * from it.
	 */
	@Resource
	UCFeignService ucFeignService;
	/**
	 * Reads, deletes and batch-saves subject score rows, keyed by archive id and integer year and
	 * ordered by sn.
	 */
	@Resource
	private BizSubjectScoreCountManager subjectScoreCountManager;


	/**
	 * Only stores the injected collaborators; no queries run here.
	 */
	public BizUserBasicManagerImpl(BizUserBasicDao bizUserBasicDao, BizUserAchieveDetailDao bizUserAchieveDetailDao, BizUserAchieveStaticDao bizUserAchieveStaticDao,
								   BizUserGradeDao bizUserGradeDao, BizUserGradeStaticDao bizUserGradeStaticDao, BizUserThroughStaticDao bizUserThroughStaticDao,
								   BizUserThroughDetailDao bizUserThroughDetailDao, BizUserWorkDetailDao bizUserWorkDetailDao, UserServiceImpl userServiceImpl,
								   ExamUserEvaluationDao examUserEvaluationDao, ExamUserEvaluationDetailDao examUserEvaluationDetailDao,
								   ExamUserEvaluationDetailTyDao examUserEvaluationDetailTyDao, BizUserThroughStaticManager bizUserThroughStaticManager, BizUserGradeStaticManager bizUserGradeStaticManager, BizUserAchieveStaticManager bizUserAchieveStaticManager) {
		this.bizUserBasicDao = bizUserBasicDao;
		this.bizUserAchieveDetailDao = bizUserAchieveDetailDao;
		this.bizUserAchieveStaticDao = bizUserAchieveStaticDao;
		this.bizUserGradeDao = bizUserGradeDao;
		this.bizUserGradeStaticDao = bizUserGradeStaticDao;
		this.bizUserThroughStaticDao = bizUserThroughStaticDao;
		this.bizUserThroughDetailDao = bizUserThroughDetailDao;
		this.bizUserWorkDetailDao = bizUserWorkDetailDao;
		this.userServiceImpl = userServiceImpl;
		this.examUserEvaluationDao = examUserEvaluationDao;
		this.examUserEvaluationDetailDao = examUserEvaluationDetailDao;
		this.examUserEvaluationDetailTyDao = examUserEvaluationDetailTyDao;
		this.bizUserThroughStaticManager = bizUserThroughStaticManager;
		this.bizUserGradeStaticManager = bizUserGradeStaticManager;
		this.bizUserAchieveStaticManager = bizUserAchieveStaticManager;
	}


	/**
	 * 获取当前用户的个人档案，包含所有年度的考核信息
	 *
	 * @return
	 */
	@Override
	public PersonalProfileVo getPersonalProfile() {
		// The user comes from the request context; unlike the two-argument overload, every
		// evaluation year of that user is loaded.
		String userId = ContextUtil.getCurrentUserId();
		PersonalProfileVo personalProfileVo = new PersonalProfileVo();
		QueryWrapper<BizUserBasic> queryWrapper = new QueryWrapper<>();
		// MyBatis-Plus selectOne throws when more than one row matches, so this relies on a single
		// basic row per user_id_.
		queryWrapper.eq("user_id_", userId);
		//基本信息
		BizUserBasic bizUserBasic = bizUserBasicDao.selectOne(queryWrapper);
		personalProfileVo.setBizUserBasic(bizUserBasic);
		// Without a basic record the VO carries only a null basic field, and none of the archive
		// or yearly lists are set.
		if (bizUserBasic != null) {
			//业绩档案 final
			BizUserAchieveStatic bizUserAchieveStatic = bizUserAchieveStaticDao.selectOne(new QueryWrapper<BizUserAchieveStatic>().eq("user_archive_id_", bizUserBasic.getId()));
			personalProfileVo.setBizUserAchieveStatic(bizUserAchieveStatic);
			//奖惩信息 final
			BizUserGradeStatic bizUserGradeStatic = bizUserGradeStaticDao.selectOne(new QueryWrapper<BizUserGradeStatic>().eq("user_archive_id_", bizUserBasic.getId()));
			personalProfileVo.setBizUserGradeStatic(bizUserGradeStatic);
			//考察履历化 final
			List<BizUserThroughStatic> bizUserThroughStaticList = bizUserThroughStaticDao.selectList(new QueryWrapper<BizUserThroughStatic>().eq("user_archive_id_", bizUserBasic.getId()));
			personalProfileVo.setBizUserThroughStaticList(bizUserThroughStaticList);
			//任职情况 final
			List<BizUserWorkDetail> bizUserWorkDetailList = bizUserWorkDetailDao.selectList(new QueryWrapper<BizUserWorkDetail>().eq("user_archive_id_", bizUserBasic.getId()));
			personalProfileVo.setBizUserWorkDetailList(bizUserWorkDetailList);


			//年度考核信息
			List<ExamUserEvaluationVo> examUserEvaluationVoList = new ArrayList<>();
			// The evaluation rows are matched by user id, not archive id, so they are found even
			// though the other yearly tables use the archive id.
			QueryWrapper<ExamUserEvaluation> examUserEvaluationQueryWrapper = new QueryWrapper<>();
			examUserEvaluationQueryWrapper.eq("user_id_", userId);
			List<ExamUserEvaluation> examUserEvaluations = examUserEvaluationDao.selectList(examUserEvaluationQueryWrapper);
			// One ExamUserEvaluationVo is built for each evaluation row, in query order; with no
			// rows the list stays empty but is still set.
			if (CollectionUtils.isNotEmpty(examUserEvaluations)) {
				for (ExamUserEvaluation examUserEvaluation : examUserEvaluations) {
					ExamUserEvaluationVo examUserEvaluationVo = new ExamUserEvaluationVo();
					examUserEvaluationVo.setYear(examUserEvaluation.getYear());
					//年度信息 final
					examUserEvaluationVo.setExamUserEvaluation(examUserEvaluation);
					//年度年度业绩细节
					List<ExamUserEvaluationDetailTy> examUserEvaluationDetailTyList = examUserEvaluationDetailTyDao.selectList(new QueryWrapper<ExamUserEvaluationDetailTy>().eq("user_id_", userId).eq("year_", examUserEvaluation.getYear()));
					examUserEvaluationVo.setProfessionalCommonDetail(examUserEvaluationDetailTyList.stream().filter(e -> e.getType() == 1).collect(Collectors.toList()));
					examUserEvaluationVo.setProfessionalXXDetail(examUserEvaluationDetailTyList.stream().filter(e -> e.getType() == 2).collect(Collectors.toList()));
					examUserEvaluationVo.setXXCommonDetail(examUserEvaluationDetailTyList.stream().filter(e -> e.getType() == 3).collect(Collectors.toList()));
					examUserEvaluationVo.setXXSportsDetail(examUserEvaluationDetailTyList.stream().filter(e -> e.getType() == 4).collect(Collectors.toList()));
					LambdaQueryWrapper<BizSubjectScoreCount> wrapper = new LambdaQueryWrapper<>();
					wrapper.eq(BizSubjectScoreCount::getUserArchiveId, bizUserBasic.getId());
					// The evaluation year is a string but the score table's year is an integer,
					// e.g. "2023" becomes 2023; a non-numeric year throws NumberFormatException.
					wrapper.eq(BizSubjectScoreCount::getYear, Integer.parseInt(examUserEvaluation.getYear()));
					wrapper.orderByAsc(BizSubjectScoreCount::getSn);
					examUserEvaluationVo.setSubjectScoreCounts(subjectScoreCountManager.list(wrapper));
					//各年度业绩细节 final
					List<BizUserAchieveDetail> bizUserAchieveDetailList = bizUserAchieveDetailDao.selectList(new QueryWrapper<BizUserAchieveDetail>().eq("user_archive_id_", bizUserBasic.getId()).eq("td_year_",Integer.parseInt(examUserEvaluation.getYear())));
					examUserEvaluationVo.setBizUserAchieveDetailList(bizUserAchieveDetailList);
					//各年度奖惩记录 final
					List<BizUserGrade> bizUserGradeList = bizUserGradeDao.selectList(new QueryWrapper<BizUserGrade>().eq("user_archive_id_", bizUserBasic.getId()).eq("td_year_",Integer.parseInt(examUserEvaluation.getYear())));
					examUserEvaluationVo.setBizUserGradeList(bizUserGradeList);
					//各年度考察履历详情列表 final
					List<BizUserThroughDetail> bizUserThroughDetailList = bizUserThroughDetailDao.selectList(new QueryWrapper<BizUserThroughDetail>().eq("user_archive_id_", bizUserBasic.getId()).eq("td_year_",Integer.parseInt(examUserEvaluation.getYear())));
					examUserEvaluationVo.setBizUserThroughDetailList(bizUserThroughDetailList);
					examUserEvaluationVoList.add(examUserEvaluationVo);
				}
			}
			personalProfileVo.setExamUserEvaluationVoList(examUserEvaluationVoList);
		}
		return personalProfileVo;
	}


	/**
	 * 获取指定用户在指定年度的个人档案
	 *
	 * @param year
	 * @param userId
	 * @return
	 */
	@Override
	public PersonalProfileVo getPersonalProfile(String year, String userId) {
		// Same assembly as the no-argument overload, but for a given user and only the given year,
		// so the evaluation list has at most one entry.
		PersonalProfileVo personalProfileVo = new PersonalProfileVo();
		QueryWrapper<BizUserBasic> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("user_id_", userId);
		//基本信息
		BizUserBasic bizUserBasic = bizUserBasicDao.selectOne(queryWrapper);
		personalProfileVo.setBizUserBasic(bizUserBasic);
		if (bizUserBasic != null) {
			//业绩档案 final
			BizUserAchieveStatic bizUserAchieveStatic = bizUserAchieveStaticDao.selectOne(new QueryWrapper<BizUserAchieveStatic>().eq("user_archive_id_", bizUserBasic.getId()));
			personalProfileVo.setBizUserAchieveStatic(bizUserAchieveStatic);
			//奖惩信息 final
			BizUserGradeStatic bizUserGradeStatic = bizUserGradeStaticDao.selectOne(new QueryWrapper<BizUserGradeStatic>().eq("user_archive_id_", bizUserBasic.getId()));
			personalProfileVo.setBizUserGradeStatic(bizUserGradeStatic);
			//考察履历化 final
			List<BizUserThroughStatic> bizUserThroughStaticList = bizUserThroughStaticDao.selectList(new QueryWrapper<BizUserThroughStatic>().eq("user_archive_id_", bizUserBasic.getId()));
			personalProfileVo.setBizUserThroughStaticList(bizUserThroughStaticList);
			//任职情况 final
			List<BizUserWorkDetail> bizUserWorkDetailList = bizUserWorkDetailDao.selectList(new QueryWrapper<BizUserWorkDetail>().eq("user_archive_id_", bizUserBasic.getId()));
			personalProfileVo.setBizUserWorkDetailList(bizUserWorkDetailList);


			//年度考核信息
			List<ExamUserEvaluationVo> examUserEvaluationVoList = new ArrayList<>();
			QueryWrapper<ExamUserEvaluation> examUserEvaluationQueryWrapper = new QueryWrapper<>();
			examUserEvaluationQueryWrapper.eq("user_id_", userId);
			// The year is matched as a string here, while the score and detail queries below parse
			// it to an integer.
			examUserEvaluationQueryWrapper.eq("year_", year);
			ExamUserEvaluation examUserEvaluation = examUserEvaluationDao.selectOne(examUserEvaluationQueryWrapper);
			// With no evaluation for that year the list stays empty; export treats that as an
			// incomplete archive and refuses the user.
			if (!Objects.isNull(examUserEvaluation)) {
				ExamUserEvaluationVo examUserEvaluationVo = new ExamUserEvaluationVo();
				examUserEvaluationVo.setYear(examUserEvaluation.getYear());
				//年度信息 final
				examUserEvaluationVo.setExamUserEvaluation(examUserEvaluation);
				//年度年度业绩细节
				List<ExamUserEvaluationDetailTy> examUserEvaluationDetailTyList = examUserEvaluationDetailTyDao.selectList(new QueryWrapper<ExamUserEvaluationDetailTy>().eq("user_id_", userId).eq("year_", examUserEvaluation.getYear()));
				examUserEvaluationVo.setProfessionalCommonDetail(examUserEvaluationDetailTyList.stream().filter(e -> e.getType() == 1).collect(Collectors.toList()));
				examUserEvaluationVo.setProfessionalXXDetail(examUserEvaluationDetailTyList.stream().filter(e -> e.getType() == 2).collect(Collectors.toList()));
				examUserEvaluationVo.setXXCommonDetail(examUserEvaluationDetailTyList.stream().filter(e -> e.getType() == 3).collect(Collectors.toList()));
				examUserEvaluationVo.setXXSportsDetail(examUserEvaluationDetailTyList.stream().filter(e -> e.getType() == 4).collect(Collectors.toList()));
				LambdaQueryWrapper<BizSubjectScoreCount> wrapper = new LambdaQueryWrapper<>();
				wrapper.eq(BizSubjectScoreCount::getUserArchiveId, bizUserBasic.getId());
				// The argument year is parsed here instead of the row's year; both are the same
				// text because the row was matched on year_.
				wrapper.eq(BizSubjectScoreCount::getYear, Integer.parseInt(year));
				wrapper.orderByAsc(BizSubjectScoreCount::getSn);
				examUserEvaluationVo.setSubjectScoreCounts(subjectScoreCountManager.list(wrapper));
				//各年度业绩细节 final
				List<BizUserAchieveDetail> bizUserAchieveDetailList = bizUserAchieveDetailDao.selectList(new QueryWrapper<BizUserAchieveDetail>().eq("user_archive_id_", bizUserBasic.getId()).eq("td_year_",Integer.parseInt(examUserEvaluation.getYear())));
				examUserEvaluationVo.setBizUserAchieveDetailList(bizUserAchieveDetailList);
				//各年度奖惩记录 final
				List<BizUserGrade> bizUserGradeList = bizUserGradeDao.selectList(new QueryWrapper<BizUserGrade>().eq("user_archive_id_", bizUserBasic.getId()).eq("td_year_",Integer.parseInt(examUserEvaluation.getYear())));
				examUserEvaluationVo.setBizUserGradeList(bizUserGradeList);
				//各年度考察履历详情列表 final
				List<BizUserThroughDetail> bizUserThroughDetailList = bizUserThroughDetailDao.selectList(new QueryWrapper<BizUserThroughDetail>().eq("user_archive_id_", bizUserBasic.getId()).eq("td_year_",Integer.parseInt(examUserEvaluation.getYear())));
				examUserEvaluationVo.setBizUserThroughDetailList(bizUserThroughDetailList);
				examUserEvaluationVoList.add(examUserEvaluationVo);
			}
			personalProfileVo.setExamUserEvaluationVoList(examUserEvaluationVoList);
		}
		return personalProfileVo;
	}


	/**
	 * 根据不同的表来插入数据，
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public void editPersonalProfile(EditPersonalProfileDto editPersonalProfileDto) {
		// The whole rewrite runs in one transaction that rolls back on any exception, so a failing
		// insert or remote call also undoes the deletes below.
		String userId = editPersonalProfileDto.getUserId();
		// A missing personal profile part throws NullPointerException with this message before any
		// row is touched; the year it carries selects which yearly rows are replaced.
		Integer year = Objects.requireNonNull(editPersonalProfileDto.getPersonalProfileDto(), "个人档案信息不能为空！").getYear();
		//判断是否是第一次编辑
		BizUserBasic oldBasic = bizUserBasicDao.selectOne(new QueryWrapper<BizUserBasic>().eq("user_id_", userId));
		//修改和新增只不过删除原来的信息
		if (oldBasic != null) {
			// Deletion scope differs: the basic row and all work details go for every year, while
			// achievement, grade, history, evaluation, typed detail and score rows go only for the
			// edited year.
			bizUserBasicDao.delete(new QueryWrapper<BizUserBasic>().eq("user_id_", userId));
			bizUserAchieveDetailDao.delete(new QueryWrapper<BizUserAchieveDetail>().eq("user_archive_id_", oldBasic.getId()).eq("td_year_", year));
			bizUserGradeDao.delete(new QueryWrapper<BizUserGrade>().eq("user_archive_id_", oldBasic.getId()).eq("td_year_", year));
			bizUserThroughDetailDao.delete(new QueryWrapper<BizUserThroughDetail>().eq("user_archive_id_", oldBasic.getId()).eq("td_year_", year));
			bizUserWorkDetailDao.delete(new QueryWrapper<BizUserWorkDetail>().eq("user_archive_id_", oldBasic.getId()));
			// Only evaluation detail rows of categories "3" and "4" for this year are removed, and
			// this method inserts none back.
			examUserEvaluationDetailDao.delete(new QueryWrapper<ExamUserEvaluationDetail>().eq("user_id_", userId).eq("year_", year.toString()).
					in("category_", "3", "4"));
			examUserEvaluationDetailTyDao.delete(new QueryWrapper<ExamUserEvaluationDetailTy>().eq("user_id_", userId).eq("year_", year.toString()));
			examUserEvaluationDao.delete(new QueryWrapper<ExamUserEvaluation>().eq("user_id_", userId).eq("year_", year.toString()));
			// 删除曾经的科目数据
			subjectScoreCountManager.remove(new LambdaQueryWrapper<BizSubjectScoreCount>()
					.eq(BizSubjectScoreCount::getUserArchiveId, oldBasic.getId())
					.eq(BizSubjectScoreCount::getYear,year));
		}
		BizUserBasic basic = new BizUserBasic();
		if (oldBasic != null) {
			// Reusing the old archive id keeps rows of other years, which were not deleted, linked
			// to the re-inserted basic record.
			basic.setId(oldBasic.getId());
		}
		basic.setUserId(editPersonalProfileDto.getUserId());
		IUser userById = userServiceImpl.getUserById(editPersonalProfileDto.getUserId());
		// The UC lookup is made only to fill the id card; the value's "idCard" field is read when
		// the result is non-empty.
		CommonResult<JsonNode> userResult = ucFeignService.getUserById(userId);
		if(BeanUtils.isNotEmpty(userResult)) {
			String idCard = userResult.getValue().get("idCard").asText();
			basic.setIdentCard(idCard);
		}
		// userById comes from the local user service and supplies the account and full name used
		// on every inserted row.
		basic.setLoginName(userById.getAccount());
		// The archive label is the full name and the DTO id card joined by " + ", e.g. "Li Lei"
		// and "1234" give "Li Lei + 1234".
		basic.setUserArchive(userById.getFullname() + " + " + editPersonalProfileDto.getIdentCard());
		basic.setUserName(userById.getFullname());
		basic.setArchiveUnitName(editPersonalProfileDto.getArchiveUnitName());
		basic.setArchiveYear(editPersonalProfileDto.getArchiveYear());
		basic.setSex(editPersonalProfileDto.getSex());
		basic.setIdentCard(editPersonalProfileDto.getIdentCard());
		basic.setPhoneNum(editPersonalProfileDto.getPhoneNum());
		basic.setBirthDate(editPersonalProfileDto.getBirthDate());
		basic.setRwDate(editPersonalProfileDto.getRwDate());
		basic.setXjxDate(editPersonalProfileDto.getXjxDate());
		basic.setJobDescription(editPersonalProfileDto.getJobDescription());
		basic.setRdDate(editPersonalProfileDto.getRdDate());
		basic.setNation(editPersonalProfileDto.getNation());
		basic.setNativePlace(editPersonalProfileDto.getNativePlace());
		basic.setPoliticalOutlook(editPersonalProfileDto.getPoliticalOutlook());
		basic.setBloodType(editPersonalProfileDto.getBloodType());
		basic.setRwAddress(editPersonalProfileDto.getRwAddress());
		basic.setRegisteredResidence(editPersonalProfileDto.getRegisteredResidence());
		basic.setHighEducation(editPersonalProfileDto.getHighEducation());
		basic.setUserClass(editPersonalProfileDto.getUserClass());
		basic.setUserPhotoUrl(editPersonalProfileDto.getUserPhotoUrl());
		// The steps below read basic.getId() after this insert, so they depend on the insert
		// leaving the id on the object when no old id was copied.
		bizUserBasicDao.insert(basic);

		PersonalProfileDto personalProfileDto = editPersonalProfileDto.getPersonalProfileDto();
		if (Objects.isNull(personalProfileDto)) {
			throw new RuntimeException("个人档案信息不能为空！");
		}
		// The evaluation object from the DTO is inserted as is, after its user id, name and string
		// year are overwritten.
		ExamUserEvaluation examUserEvaluation = personalProfileDto.getExamUserEvaluation();
		examUserEvaluation.setUserId(userId);
		examUserEvaluation.setUserName(userById.getFullname());
		examUserEvaluation.setYear(year.toString());
		examUserEvaluationDao.insert(examUserEvaluation);

		// Each list is tagged with the type code that getPersonalProfile filters on (1 to 4), then
		// all are inserted together; each of the four lists must be non-null because forEach is
		// called on it directly.
		List<ExamUserEvaluationDetailTy> examUserEvaluationDetailTyList = new ArrayList<>();
		personalProfileDto.getProfessionalCommonDetail().forEach(professionalCommonDetail -> {
			professionalCommonDetail.setType(1);
			examUserEvaluationDetailTyList.add(professionalCommonDetail);
		});
		personalProfileDto.getProfessionalXXDetail().forEach(professionalXXDetail -> {
			professionalXXDetail.setType(2);
			examUserEvaluationDetailTyList.add(professionalXXDetail);
		});
		personalProfileDto.getXXCommonDetail().forEach(xxCommonDetail -> {
			xxCommonDetail.setType(3);
			examUserEvaluationDetailTyList.add(xxCommonDetail);
		});
		personalProfileDto.getXXSportsDetail().forEach(xxSportsDetail -> {
			xxSportsDetail.setType(4);
			examUserEvaluationDetailTyList.add(xxSportsDetail);
		});

		for (ExamUserEvaluationDetailTy examUserEvaluationDetailTy : examUserEvaluationDetailTyList) {
			examUserEvaluationDetailTy.setYear(year.toString());
			// Every typed detail takes its position id from the evaluation row just inserted.
			examUserEvaluationDetailTy.setPositionId(examUserEvaluation.getPositionId());
			examUserEvaluationDetailTy.setUserId(userId);
			examUserEvaluationDetailTy.setUserName(userById.getFullname());
			examUserEvaluationDetailTyDao.insert(examUserEvaluationDetailTy);
		}

		//科目数据录入
		List<BizSubjectScoreCount> subjectScoreCounts = personalProfileDto.getSubjectScoreCounts();
		subjectScoreCounts.forEach(subjectScoreCount -> {
			subjectScoreCount.setUserArchiveId(basic.getId());
			subjectScoreCount.setYear(year);
		});
		subjectScoreCountManager.saveBatch(subjectScoreCounts);

		List<BizUserGrade> bizUserGradeList = personalProfileDto.getBizUserGradeList();
		// Grade rows and their summary are only rewritten when this year's list has entries; an
		// empty list leaves the summary row untouched.
		if (CollectionUtils.isNotEmpty(bizUserGradeList)) {
			for (BizUserGrade bizUserGrade : bizUserGradeList) {
				// Clearing the id makes each insert create a new row rather than reuse an id sent
				// by the client.
				bizUserGrade.setId(null);
				bizUserGrade.setUserArchiveId(basic.getId());
				bizUserGrade.setUserName(basic.getUserName());
				bizUserGrade.setIdentiCard(basic.getIdentCard());
				bizUserGrade.setTdYear(personalProfileDto.getYear());
				bizUserGradeDao.insert(bizUserGrade);
			}
			// At most one grade summary row exists per archive; a new object is created when none
			// is found, and saveOrUpdate then inserts it.
			BizUserGradeStatic bizUserGradeStatic = bizUserGradeStaticDao.selectOne(new QueryWrapper<BizUserGradeStatic>().eq("user_archive_id_", basic.getId()));
			if (Objects.isNull(bizUserGradeStatic)) {
				bizUserGradeStatic = new BizUserGradeStatic();
			}
			bizUserGradeStatic.setUserArchiveId(basic.getId());
			bizUserGradeStatic.setUserName(basic.getUserName());
			bizUserGradeStatic.setIdentiCard(basic.getIdentCard());
			// The summary's year records the last edited year, while its text covers every year.
			bizUserGradeStatic.setYear(personalProfileDto.getYear());
			//以为本次数据不一定能为准，可能存在其他年份数据需要保存，先获取不是原先年的数据
			List<BizUserGrade> bizUserGrades = bizUserGradeDao.selectList(new QueryWrapper<BizUserGrade>().eq("user_archive_id_", basic.getId()).ne("td_year_", year));
			bizUserGrades.addAll(bizUserGradeList);
			// Unlike the other summaries this join is not sorted by year: stored rows come in
			// query order, then this year's rows. For example, stored 2021 "A" and 2022 "B" plus
			// an edited 2023 "C" give "A", "B", "C" on separate lines if the query returns them in
			// that order.
			bizUserGradeStatic.setGradeContent(bizUserGrades.stream().map(BizUserGrade::getGradeContent).collect(Collectors.joining(System.lineSeparator())));
			String rewardsContent = bizUserGrades.stream().map(BizUserGrade::getRewardsContent).collect(Collectors.joining(System.lineSeparator()));
			bizUserGradeStatic.setRewardsContent(rewardsContent);
			bizUserGradeStaticManager.saveOrUpdate(bizUserGradeStatic);
		}
		List<BizUserThroughDetail> bizUserThroughDetailList = personalProfileDto.getBizUserThroughDetailList();
		// History rows feed two summary rows per archive, type "1" with four fields and type "2"
		// with two; detail rows of other types are stored but enter no summary.
		if (CollectionUtils.isNotEmpty(bizUserThroughDetailList)) {
			for (BizUserThroughDetail bizUserThroughDetail : bizUserThroughDetailList) {
				// New ids again, for the same reason as the grade rows.
				bizUserThroughDetail.setId(null);
				bizUserThroughDetail.setUserArchiveId(basic.getId());
				bizUserThroughDetail.setUserName(basic.getUserName());
				bizUserThroughDetail.setIdentiCard(basic.getIdentCard());
				bizUserThroughDetail.setTdYear(personalProfileDto.getYear());
				bizUserThroughDetailDao.insert(bizUserThroughDetail);
			}

			BizUserThroughStatic type1ThroughStatic = bizUserThroughStaticDao.selectOne(new QueryWrapper<BizUserThroughStatic>().eq("user_archive_id_", basic.getId()).eq("type_", "1"));
			if (Objects.isNull(type1ThroughStatic)) {
				type1ThroughStatic = new BizUserThroughStatic();
			}
			type1ThroughStatic.setUserArchiveId(basic.getId());
			type1ThroughStatic.setUserName(basic.getUserName());
			type1ThroughStatic.setIdentiCard(basic.getIdentCard());
			// The same exclude-then-append step as for grades, so this year's history appears once
			// in the summaries.
			List<BizUserThroughDetail> bizUserThroughDetails = bizUserThroughDetailDao.selectList(new QueryWrapper<BizUserThroughDetail>().eq("user_archive_id_", basic.getId()).ne("td_year_",year));
			bizUserThroughDetails.addAll(bizUserThroughDetailList);
			List<BizUserThroughDetail> type1ThroughDetails = bizUserThroughDetails.stream().filter(bizUserThroughDetail -> "1".equals(bizUserThroughDetail.getType())).collect(Collectors.toList());
			type1ThroughStatic.setType("1");
			// Rows are sorted by tdYear ascending and each field is joined with line separators;
			// for example, 2022 "x", 2020 "y" and an edited 2021 "z" give "y", "z", "x". A null
			// tdYear makes the sort throw NullPointerException.
			String field1 = type1ThroughDetails.stream().sorted(Comparator.comparing(BizUserThroughDetail::getTdYear)).map(BizUserThroughDetail::getField1).collect(Collectors.joining(System.lineSeparator()));
			type1ThroughStatic.setField1(field1);
			String field2 = type1ThroughDetails.stream().sorted(Comparator.comparing(BizUserThroughDetail::getTdYear)).map(BizUserThroughDetail::getField2).collect(Collectors.joining(System.lineSeparator()));
			type1ThroughStatic.setField2(field2);
			String field3 = type1ThroughDetails.stream().sorted(Comparator.comparing(BizUserThroughDetail::getTdYear)).map(BizUserThroughDetail::getField3).collect(Collectors.joining(System.lineSeparator()));
			type1ThroughStatic.setField3(field3);
			String field4 = type1ThroughDetails.stream().sorted(Comparator.comparing(BizUserThroughDetail::getTdYear)).map(BizUserThroughDetail::getField4).collect(Collectors.joining(System.lineSeparator()));
			type1ThroughStatic.setField4(field4);
			bizUserThroughStaticManager.saveOrUpdate(type1ThroughStatic);

			// Filtered from the same combined list as type 1, so both summaries cover the same
			// years.
			List<BizUserThroughDetail> type2ThroughDetails = bizUserThroughDetails.stream().filter(bizUserThroughDetail -> "2".equals(bizUserThroughDetail.getType())).collect(Collectors.toList());
			BizUserThroughStatic type2ThroughStatic = bizUserThroughStaticDao.selectOne(new QueryWrapper<BizUserThroughStatic>().eq("user_archive_id_", basic.getId()).eq("type_", "2"));
			if (Objects.isNull(type2ThroughStatic)) {
				type2ThroughStatic = new BizUserThroughStatic();
			}
			type2ThroughStatic.setUserArchiveId(basic.getId());
			type2ThroughStatic.setUserName(basic.getUserName());
			type2ThroughStatic.setIdentiCard(basic.getIdentCard());
			type2ThroughStatic.setType("2");
			field1 = type2ThroughDetails.stream().sorted(Comparator.comparing(BizUserThroughDetail::getTdYear)).map(BizUserThroughDetail::getField1).collect(Collectors.joining(System.lineSeparator()));
			type2ThroughStatic.setField1(field1);
			field2 = type2ThroughDetails.stream().sorted(Comparator.comparing(BizUserThroughDetail::getTdYear)).map(BizUserThroughDetail::getField2).collect(Collectors.joining(System.lineSeparator()));
			type2ThroughStatic.setField2(field2);
			// Only field1 and field2 are set for type "2"; any other fields on an existing row
			// keep their stored values.
			bizUserThroughStaticManager.saveOrUpdate(type2ThroughStatic);
		}
		List<BizUserAchieveDetail> bizUserAchieveDetailList = personalProfileDto.getBizUserAchieveDetailList();
		// Achievement rows keep whatever id the DTO carries, unlike grade and history rows, whose
		// ids are cleared.
		if (CollectionUtils.isNotEmpty(bizUserAchieveDetailList)) {
			for (BizUserAchieveDetail bizUserAchieveDetail : bizUserAchieveDetailList) {

				bizUserAchieveDetail.setUserArchiveId(basic.getId());
				bizUserAchieveDetail.setUserName(basic.getUserName());
				bizUserAchieveDetail.setIdentiCard(basic.getIdentCard());
				bizUserAchieveDetail.setTdYear(personalProfileDto.getYear());
				bizUserAchieveDetailDao.insert(bizUserAchieveDetail);
			}
			// This year's rows are left out and appended from the DTO, as for grades;
			// joinAssessments then orders all of them by year.
			List<BizUserAchieveDetail> bizUserAchieveDetails = bizUserAchieveDetailDao.selectList(new LambdaQueryWrapper<BizUserAchieveDetail>().eq(BizUserAchieveDetail::getUserArchiveId, basic.getId()).ne(BizUserAchieveDetail::getTdYear, year));
			bizUserAchieveDetails.addAll(bizUserAchieveDetailList);
			LambdaQueryWrapper<BizUserAchieveStatic> queryWrapper = new LambdaQueryWrapper<>();
			queryWrapper.eq(BizUserAchieveStatic::getUserArchiveId, basic.getId());
			// One achievement summary per archive; each of its five text columns is rebuilt from
			// the combined rows.
			BizUserAchieveStatic bizUserAchieveStatic = bizUserAchieveStaticDao.selectOne(queryWrapper);
			if (Objects.isNull(bizUserAchieveStatic)) {
				bizUserAchieveStatic = new BizUserAchieveStatic();
			}
			bizUserAchieveStatic.setUserArchiveId(basic.getId());
			bizUserAchieveStatic.setUserName(basic.getUserName());
			bizUserAchieveStatic.setIdentiCard(basic.getIdentCard());
			bizUserAchieveStatic.setProfessionAssess(joinAssessments(bizUserAchieveDetails, BizUserAchieveDetail::getProfessionAssess));
			bizUserAchieveStatic.setTeachAssess(joinAssessments(bizUserAchieveDetails, BizUserAchieveDetail::getTeachAssess));
			bizUserAchieveStatic.setVocationAssess(joinAssessments(bizUserAchieveDetails, BizUserAchieveDetail::getVocationAssess));
			bizUserAchieveStatic.setPracticeAssess(joinAssessments(bizUserAchieveDetails, BizUserAchieveDetail::getPracticeAssess));
			bizUserAchieveStatic.setArchivement(joinAssessments(bizUserAchieveDetails, BizUserAchieveDetail::getArchivement));
			bizUserAchieveStaticManager.saveOrUpdate(bizUserAchieveStatic);
		}
		// Work details come from the outer DTO, not the profile part. Since every earlier work row
		// of this archive was deleted, only this list remains, and all of it is stamped with the
		// edited year.
		List<BizUserWorkDetail> bizUserWorkDetailList = editPersonalProfileDto.getBizUserWorkDetailList();
		if (CollectionUtils.isNotEmpty(bizUserWorkDetailList)) {
			for (BizUserWorkDetail bizUserWorkDetail : bizUserWorkDetailList) {
				bizUserWorkDetail.setUserArchiveId(basic.getId());
				bizUserWorkDetail.setUserName(basic.getUserName());
				bizUserWorkDetail.setIdentiCard(basic.getIdentCard());
				bizUserWorkDetail.setTdYear(personalProfileDto.getYear());
				bizUserWorkDetailDao.insert(bizUserWorkDetail);
			}
		}
	}

	//按年度排序后，用换行拼接各年度的考核内容
	private String joinAssessments(List<BizUserAchieveDetail> detailList, Function<BizUserAchieveDetail, String> assessFunction) {
		// A stable ascending sort by tdYear, then join with line separators; for example, 2022
		// "good", 2020 "fair" and 2021 "excellent" give "fair", "excellent", "good". An empty list
		// gives "", and a null field value adds the text "null".
		return detailList.stream().sorted(Comparator.comparing(BizUserAchieveDetail::getTdYear)).map(assessFunction).collect(Collectors.joining(System.lineSeparator()));
	}

	@Override
	public String uploadImage(MultipartFile file) {
		// A null file gives an empty string and no upload.
		String uriPhoto = "";
		if (file != null) {
			String ext;
			// The type is detected from the content bytes, not from the file name, then lowercased
			// for the check below.
			try (FileInputStream in = (FileInputStream) file.getInputStream()) {
				ext = CheckFileFormatUtil.getFileType(in);
				ext = ext.toLowerCase();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			if (StringUtils.isEmpty(ext)) throw new RuntimeException("不能识别的文件格式");
			// The check is a substring test on this comma-separated list, not an exact match
			// against its items.
			if (!"bmp,jpg,png,tif,gif,svg,jpeg".contains(ext)) throw new RuntimeException("请上传图片格式文件");
			String originalFilename = file.getOriginalFilename();
			assert originalFilename != null;
			// The suffix keeps the dot and its case, from the last dot of the client name, e.g.
			// "a.b.PNG" gives ".PNG"; a name without a dot gives "".
			String fileType = originalFilename.contains(".") ? originalFilename.substring(originalFilename.lastIndexOf(".")) : "";
			try {
				// The stored name is 100 random letters and digits plus that suffix; the returned
				// path is whatever the MinIO helper reports for it.
				uriPhoto = MinioUtil.uploadRelative(file, "", RandomStringUtils.randomAlphanumeric(100) + fileType, "user");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return uriPhoto;
	}

	@Override
	public void download(String fileName, HttpServletResponse response) {
		try {
			// Removing the "user/" prefix lets a path like "user/abc.png" be looked up as
			// "abc.png" inside the "user" bucket.
			fileName = fileName.replace("user/", "");
			InputStream minioFile = MinioUtil.getMinioFile("user", fileName, true);
			// When the helper returns no stream, nothing is written to the response and no error
			// is raised.
			if (minioFile != null) {
				response.setContentType("application/force-download");
				response.addHeader("Content-Disposition", "attachment;fileName=" + fileName);
				// The headers are set before any bytes are copied, so the browser receives the
				// file as an attachment under the stored name.
				IOUtils.copy(minioFile, response.getOutputStream());
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void export(List<String> userIds, Integer year, HttpServletResponse response) {
		// An empty or null id list returns at once and leaves the response untouched.
		if (CollectionUtils.isEmpty(userIds)) {
			return;
		}
		String zipPath = "";
		try {
			//创建临时目录
			Path tmpDir = Files.createTempDirectory("ftl" + UniqueIdUtil.getSuid());
			zipPath = tmpDir.toString();
			String tmpPath = zipPath + "/";
			//获取个人档案数据
			for (String userId : userIds) {
				// The single-year profile is used, so each document covers only the requested
				// year.
				PersonalProfileVo personalProfile = this.getPersonalProfile(String.valueOf(year), userId);
				// One user without an archive aborts the whole export; the message uses the full
				// name fetched from the UC service.
				if (Objects.isNull(personalProfile.getBizUserBasic())) {
					UCFeignService service = AppUtil.getBean(UCFeignService.class);
					ObjectNode user = (ObjectNode) service.getUserById(userId).getValue();
					String name = user.get("fullname").asText();
					throw new RuntimeException(name + "档案不存在，无法导出！");
				}
				// An archive with no evaluation for the year also aborts the export, naming the
				// user and the year.
				if (CollectionUtils.isEmpty(personalProfile.getExamUserEvaluationVoList())) {
					UCFeignService service = AppUtil.getBean(UCFeignService.class);
					ObjectNode user = (ObjectNode) service.getUserById(userId).getValue();
					String name = user.get("fullname").asText();
					throw new RuntimeException(name + year + "年档案不完善，无法导出！");
				}
				Map<String, Object> map = new HashMap<>();
				map.put("vo", personalProfile);
				// "vo2" is the first and only yearly entry, since the single-year overload adds at
				// most one.
				map.put("vo2", personalProfile.getExamUserEvaluationVoList().get(0));
				String fileOnlyName = "个人档案_" + personalProfile.getBizUserBasic().getUserName() + ".doc";
				File file = new File(tmpPath + fileOnlyName);
				// The documentModel.ftl template is filled with "vo" and "vo2" and written as a
				// .doc named after the archive's user name in the temporary directory.
				WordUtil.createWord(response, map, "documentModel.ftl", file.getPath(), fileOnlyName);
			}
			//压缩临时目录并下载
			ZipUtil.zip(zipPath, true);
			FileDownloadUtil.fileDownload(response, new File(zipPath + ".zip"), "个人档案.zip");
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			// Cleanup runs whether the export succeeded or failed, removing both the zip and the
			// temporary directory with its documents.
			FileUtil.deleteFile(zipPath + ".zip");
			File file = new File(zipPath);
			FileUtil.deleteDir(file);
		}
	}
}
