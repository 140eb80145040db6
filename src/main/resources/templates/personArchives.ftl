<#ftl output_format="XML">
<#include "archivesWord.ftl">
<@doc "个人档案">
<@table ["年度", "姓名", "单位", "岗位", "课目", "成绩", "评定等级", "考核详情", "评定时间"]>
<#list list as r>
<@row [(r.year)!"", (r.userName)!"", (r.orgName)!"", (r.positionName)!"", (r.subjectName)!"", (r.score)!"", (levels[r.level?c])!"", (r.record)!"", ((r.evaluationTime?string)?replace("T", " "))!""]/>
</#list>
</@table>
</@doc>
