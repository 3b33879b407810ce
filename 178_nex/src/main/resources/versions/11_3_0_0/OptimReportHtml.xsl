<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a process report (OptimReport or OptimExceptionReport, any schema namespace) as HTML:
     the overview of the common content, the entities of each process section and the messages. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <html>
      <head><title>Process Report</title></head>
      <body>
        <h1><xsl:value-of select="local-name(*)"/></h1>
        <xsl:apply-templates select="*/*[local-name()='commonContent']"/>
        <xsl:for-each select="*/*[local-name()!='commonContent' and local-name()!='messages' and local-name()!='returnCode']">
          <h2><xsl:value-of select="local-name()"/></h2>
          <xsl:apply-templates select="*[local-name()='entities']"/>
        </xsl:for-each>
        <xsl:if test="*/*[local-name()='returnCode']">
          <p>Return code: <xsl:value-of select="*/*[local-name()='returnCode']"/></p>
        </xsl:if>
        <xsl:apply-templates select="*/*[local-name()='messages']"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="*[local-name()='commonContent']">
    <h2>Overview</h2>
    <table border="1">
      <xsl:for-each select="*/@*|*/*[not(*)]">
        <tr>
          <th><xsl:value-of select="local-name(..)"/>&#160;<xsl:value-of select="local-name()"/></th>
          <td><xsl:value-of select="."/></td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>

  <xsl:template match="*[local-name()='entities']">
    <table border="1">
      <tr>
        <xsl:for-each select="*[1]/@*"><th><xsl:value-of select="local-name()"/></th></xsl:for-each>
      </tr>
      <xsl:for-each select="*">
        <tr>
          <xsl:for-each select="@*"><td><xsl:value-of select="."/></td></xsl:for-each>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>

  <xsl:template match="*[local-name()='messages']">
    <h2>Messages</h2>
    <table border="1">
      <tr><th>Id</th><th>Type</th><th>Message</th></tr>
      <xsl:for-each select="*">
        <tr>
          <td><xsl:value-of select="@id"/></td>
          <td><xsl:value-of select="@type"/></td>
          <td><xsl:value-of select="."/></td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
