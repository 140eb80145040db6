<#ftl output_format="XML">
<#include "archivesWord.ftl">
<@doc "课目档案">
<@table ["年度", "课目", "应考人数", "实考人数", "缺考人数", "参考率", "及格人数", "及格率", "不及格人数", "不及格率", "优秀率", "平均分"]>
<#list list as r>
<@row [(r.year)!"", (r.subjectName)!"", (r.shouldCount)!"", (r.actualCount)!"", (r.lackCount)!"", (r.referRate)!"", (r.passCount)!"", (r.passRate)!"", (r.noPassCount)!"", (r.noPassRate)!"", (r.excellentRate)!"", (r.avgScore)!""]/>
</#list>
</@table>
</@doc>
