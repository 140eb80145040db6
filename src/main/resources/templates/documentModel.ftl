<#ftl output_format="XML">
<#-- 个人档案导出模板（Word 2003 XML，另存为 .doc）。vo = PersonalProfileVo，vo2 = 该年度的 ExamUserEvaluationVo -->
<#macro p text bold=false><w:p><w:r><#if bold><w:rPr><w:b/></w:rPr></#if><w:t>${text}</w:t></w:r></w:p></#macro>
<#macro h text><w:p><w:pPr><w:spacing w:before="240"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="28"/></w:rPr><w:t>${text}</w:t></w:r></w:p></#macro>
<#macro row cells bold=false><w:tr><#list cells as c><w:tc><w:tcPr><w:tcW w:w="0" w:type="auto"/></w:tcPr><@p text=c bold=bold/></w:tc></#list></w:tr></#macro>
<#macro table><w:tbl><w:tblPr><w:tblW w:w="0" w:type="auto"/><w:tblBorders><w:top w:val="single" w:sz="4"/><w:left w:val="single" w:sz="4"/><w:bottom w:val="single" w:sz="4"/><w:right w:val="single" w:sz="4"/><w:insideH w:val="single" w:sz="4"/><w:insideV w:val="single" w:sz="4"/></w:tblBorders></w:tblPr><#nested></w:tbl></#macro>
<#macro tyDetail title list>
<@h text=title/>
<@table><@row cells=["课目名称", "成绩", "评定等级", "备注"] bold=true/><#list list![] as d><@row cells=[d.subjectName!"", (d.score?string)!"", d.level!"", d.memo!""]/></#list></@table>
</#macro>
<#assign b = vo.bizUserBasic!{}>
<#assign e = (vo2.examUserEvaluation)!{}>
<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>个人档案（${vo2.year!""}年度）</w:t></w:r></w:p>
<@h text="个人基本信息"/>
<@table>
<@row cells=["档案编号", b.userArchive!"", "建档单位", b.archiveUnitName!""]/>
<@row cells=["建档年月", (b.archiveYear?string)!"", "姓名", b.userName!""]/>
<@row cells=["性别", b.sex!"", "身份证号", b.identCard!""]/>
<@row cells=["电话号码", b.phoneNum!"", "出生日期", (b.birthDate?string)!""]/>
<@row cells=["入伍时间", (b.rwDate?string)!"", "现军衔时间", b.xjxDate!""]/>
<@row cells=["职务描述", b.jobDescription!"", "入党时间", (b.rdDate?string)!""]/>
<@row cells=["民族", b.nation!"", "籍贯", b.nativePlace!""]/>
<@row cells=["政治面貌", b.politicalOutlook!"", "血型", b.bloodType!""]/>
<@row cells=["入伍地地址", b.rwAddress!"", "户籍所在地", b.registeredResidence!""]/>
<@row cells=["学历学位", b.highEducation!"", "人员类别", b.userClass!""]/>
<@row cells=["个人照片", b.userPhotoUrl!"", "", ""]/>
</@table>
<@h text="资质及成果（历年）"/>
<@table>
<@row cells=["专业等级评定", (vo.bizUserAchieveStatic.professionAssess)!""]/>
<@row cells=["教学能力评定", (vo.bizUserAchieveStatic.teachAssess)!""]/>
<@row cells=["职业技能鉴定", (vo.bizUserAchieveStatic.vocationAssess)!""]/>
<@row cells=["执业资格认证", (vo.bizUserAchieveStatic.practiceAssess)!""]/>
<@row cells=["成果", (vo.bizUserAchieveStatic.archivement)!""]/>
</@table>
<@h text="成绩与奖惩（历年）"/>
<@table>
<@row cells=["成绩评定", (vo.bizUserGradeStatic.gradeContent)!""]/>
<@row cells=["奖惩", (vo.bizUserGradeStatic.rewardsContent)!""]/>
</@table>
<@h text="经历（历年）"/>
<@table>
<#list vo.bizUserThroughStaticList![] as t>
<#if t.type! == "1"><@row cells=["类型1", t.field1!"", t.field2!"", t.field3!"", t.field4!""]/><#else><@row cells=["类型" + (t.type!""), t.field1!"", t.field2!"", "", ""]/></#if>
</#list>
</@table>
<@h text="工作简历"/>
<@table>
<@row cells=["起始时间", "截止时间", "工作单位", "职务", "备注"] bold=true/>
<#list vo.bizUserWorkDetailList![] as w><@row cells=[w.startDate!"", w.endDate!"", w.workUnit!"", w.post!"", w.memo!""]/></#list>
</@table>
<@h text=(vo2.year!"") + "年度综合评定"/>
<@table>
<@row cells=["考核得分", (e.score?string)!"", "总分数", (e.totalScore?string)!""]/>
<@row cells=["评价等级", (e.level?string)!"", "职业教育分数", (e.workScore?string)!""]/>
<@row cells=["考核课目", e.subjectName!"", "评定时间", (e.evaluationTime?string)!""]/>
<@row cells=["总体评价", e.evaluation!"", "", ""]/>
</@table>
<@tyDetail title="专业共同" list=vo2.professionalCommonDetail![]/>
<@tyDetail title="专业XX" list=vo2.professionalXXDetail![]/>
<@tyDetail title="XX共同" list=vo2.XXCommonDetail![]/>
<@tyDetail title="XX体育" list=vo2.XXSportsDetail![]/>
<@h text="成绩统计"/>
<@table>
<@row cells=["类型", "课目数量", "课目总数量", "所占比例"] bold=true/>
<#list vo2.subjectScoreCounts![] as s><@row cells=[{"1":"优秀", "2":"良好以上", "3":"及格以上", "4":"不及格"}[(s.type?c)!""]!"", (s.subjects?string)!"", (s.subjectsTotal?string)!"", (s.ratio?string)!""]/></#list>
</@table>
<@h text="资质及成果（本年度）"/>
<@table>
<@row cells=["专业等级评定", "教学能力评定", "职业技能鉴定", "执业资格认证", "成果"] bold=true/>
<#list vo2.bizUserAchieveDetailList![] as a><@row cells=[a.professionAssess!"", a.teachAssess!"", a.vocationAssess!"", a.practiceAssess!"", a.archivement!""]/></#list>
</@table>
<@h text="成绩与奖惩（本年度）"/>
<@table>
<@row cells=["成绩评定", "奖惩"] bold=true/>
<#list vo2.bizUserGradeList![] as g><@row cells=[g.gradeContent!"", g.rewardsContent!""]/></#list>
</@table>
<@h text="经历（本年度）"/>
<@table>
<@row cells=["类型", "字段1", "字段2", "字段3", "字段4"] bold=true/>
<#list vo2.bizUserThroughDetailList![] as t><@row cells=[t.type!"", t.field1!"", t.field2!"", t.field3!"", t.field4!""]/></#list>
</@table>
</w:body>
</w:wordDocument>
