<#ftl output_format="XML">
<#include "archivesWord.ftl">
<@doc "单位档案">
<@table ["年度", "单位", "评定等级", "应考人数", "实考人数", "参考率", "及格率", "不及格率", "优秀率", "平均分", "评定时间"]>
<#list list as r>
<@row [(r.year)!"", (r.orgName)!"", (levels[r.level])!"", (r.shouldCount)!"", (r.actualCount)!"", (r.referRate)!"", (r.passRate)!"", (r.noPassRate)!"", (r.excellentRate)!"", (r.avgScore)!"", ((r.evaluationTime?string)?replace("T", " "))!""]/>
</#list>
</@table>
<@table ["年度", "单位", "姓名", "岗位", "成绩", "评定等级"] "人员年度评定">
<#list users as r>
<@row [(r.year)!"", (r.orgName)!"", (r.userName)!"", (r.posName)!"", (r.score)!"", (levels[r.level])!""]/>
</#list>
</@table>
</@doc>
