<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a Mask on Demand audit report (ModAppReportType) as an HTML page. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
	xmlns:a="http://www.ibm.com/optim/audit/v1.0.0">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/a:audit">
		<html>
			<head><title><xsl:value-of select="@reportTitle"/></title></head>
			<body>
				<h1><xsl:value-of select="@reportTitle"/></h1>
				<p><xsl:value-of select="@reportOperation"/></p>
				<xsl:apply-templates select="a:result"/>
				<xsl:apply-templates select="a:processSummary"/>
				<xsl:apply-templates select="a:processDetails"/>
				<xsl:apply-templates select="a:runtimeOptions"/>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="a:result">
		<h2>Result</h2>
		<table border="1">
			<tr><th>Start</th><td><xsl:value-of select="a:startTime"/></td></tr>
			<tr><th>End</th><td><xsl:value-of select="a:endTime"/></td></tr>
			<tr><th>Elapsed time</th><td><xsl:value-of select="a:elapsedTime"/></td></tr>
			<tr><th>Errors</th><td><xsl:value-of select="a:status/a:errors"/></td></tr>
			<tr><th>Warnings</th><td><xsl:value-of select="a:status/a:warnings"/></td></tr>
			<tr><th>Informational</th><td><xsl:value-of select="a:status/a:infos"/></td></tr>
			<tr><th>User</th><td><xsl:value-of select="a:user"/></td></tr>
			<tr><th>Machine</th><td><xsl:value-of select="a:machine"/></td></tr>
		</table>
	</xsl:template>

	<xsl:template match="a:processSummary">
		<h2>Summary</h2>
		<table border="1">
			<xsl:for-each select="@*">
				<tr><th><xsl:value-of select="name()"/></th><td><xsl:value-of select="."/></td></tr>
			</xsl:for-each>
		</table>
	</xsl:template>

	<xsl:template match="a:processDetails">
		<h2>Details</h2>
		<xsl:for-each select="*">
			<h3><xsl:value-of select="local-name()"/></h3>
			<xsl:call-template name="element"/>
		</xsl:for-each>
	</xsl:template>

	<xsl:template match="a:runtimeOptions">
		<h2>Runtime options</h2>
		<xsl:for-each select="a:inputFileInfo">
			<h3><xsl:value-of select="a:filename"/></h3>
			<pre><xsl:for-each select="a:filerowcontents/a:filerowcontent"><xsl:value-of select="."/><xsl:text>&#10;</xsl:text></xsl:for-each></pre>
		</xsl:for-each>
	</xsl:template>

	<!-- Any other element: its attributes, then its text or its child elements. -->
	<xsl:template name="element">
		<xsl:if test="@*">
			<table border="1">
				<xsl:for-each select="@*">
					<tr><th><xsl:value-of select="name()"/></th><td><xsl:value-of select="."/></td></tr>
				</xsl:for-each>
			</table>
		</xsl:if>
		<xsl:choose>
			<xsl:when test="*">
				<ul>
					<xsl:for-each select="*">
						<li><xsl:value-of select="local-name()"/><xsl:call-template name="element"/></li>
					</xsl:for-each>
				</ul>
			</xsl:when>
			<xsl:otherwise><p><xsl:value-of select="."/></p></xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
