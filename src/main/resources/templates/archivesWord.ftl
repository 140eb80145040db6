<#ftl output_format="XML">
<#-- 档案导出共用的 Word 2003 XML 结构：文档标题 + 一张表 -->
<#macro doc title><?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="32"/></w:rPr><w:t>${title}</w:t></w:r></w:p>
<#nested>
</w:body>
</w:wordDocument>
</#macro>
<#macro table heads title="">
<#if title?has_content><w:p><w:r><w:rPr><w:b/></w:rPr><w:t>${title}</w:t></w:r></w:p></#if>
<w:tbl>
<w:tblPr><w:tblW w:w="0" w:type="auto"/><w:tblBorders><w:top w:val="single" w:sz="4"/><w:left w:val="single" w:sz="4"/><w:bottom w:val="single" w:sz="4"/><w:right w:val="single" w:sz="4"/><w:insideH w:val="single" w:sz="4"/><w:insideV w:val="single" w:sz="4"/></w:tblBorders></w:tblPr>
<@row heads/>
<#nested>
</w:tbl>
</#macro>
<#macro row cells><w:tr><#list cells as cell><w:tc><w:p><w:r><w:t>${cell}</w:t></w:r></w:p></w:tc></#list></w:tr>
</#macro>
