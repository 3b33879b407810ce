/*
 * Serves the console's audit-report requests: deleting one report file, building CSV and/or HTML
 * reports from queried audit events, listing the report files, and purging queried events. Most
 * handlers format the response header, write a small <result> XML body straight to the response
 * and return null, so no view is rendered. The listing is the exception: on success it returns a
 * ModelAndView named "xml". Each handler uses the injected collaborators directly, so they must be
 * set before any request arrives.
 */
package com.ibm.nex.console.reporting.controller;

import com.ibm.nex.common.component.RootDirectoryStrategy;
import com.ibm.nex.console.auditing.beans.AuditReport;
import com.ibm.nex.console.auditing.beans.ReportFileInfo;
import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;
import com.ibm.nex.console.auditing.managers.ConsoleAuditEventManager;
import com.ibm.nex.console.auditing.reports.AuditingReportBuilder;
import com.ibm.nex.console.auditing.reports.AuditingReportBuilderFactory;
import com.ibm.nex.console.framework.webmvc.AbstractBaseMultiActionController;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class ReportingController extends AbstractBaseMultiActionController {

    public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Supplies the directory that holds the generated report files; both the single-file delete
     * and the listing resolve paths against it.
     */
    private RootDirectoryStrategy auditReportsDirectory;

    /**
     * Runs the audit-event queries built from an AuditReport and purges the events selected.
     */
    private ConsoleAuditEventManager auditEventManager;

    /**
     * Hands out a report builder for a format value taken from the AuditReport; one builder is
     * requested per format asked for.
     */
    private AuditingReportBuilderFactory auditingReportFactory;

    public ReportingController() {
        super();
    }

    /**
     * @param auditReportsDirectory
     *            the auditReportsDirectory to set
     */
    public void setAuditReportsDirectory(
            RootDirectoryStrategy auditReportsDirectory) {
        this.auditReportsDirectory = auditReportsDirectory;
    }

    /**
     * 
     * @return the auditReportsDirectory
     */
    public RootDirectoryStrategy getAuditReportsDirectory() {
        return auditReportsDirectory;
    }

    /**
     * 
     * @return the {@link ConsoleAuditEventManager}
     */
    public ConsoleAuditEventManager getAuditEventManager() {
        return auditEventManager;
    }

    /**
     * 
     * @param auditEventManager
     */
    public void setAuditEventManager(
            ConsoleAuditEventManager auditEventManager) {
        this.auditEventManager = auditEventManager;
    }

    /**
     * @param auditingReportFactory
     *            the auditingReportFactory to set
     */
    public void setAuditingReportFactory(
            AuditingReportBuilderFactory auditingReportFactory) {
        this.auditingReportFactory = auditingReportFactory;
    }

    /**
     * 
     * @return AuditingReportBuilderFactory
     */
    public AuditingReportBuilderFactory getAuditingReportFactory() {
        return auditingReportFactory;
    }

    public ModelAndView handleDeleteAuditReportFile(
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        String reportFileName = request.getParameter("report");

        File rootDirectory = auditReportsDirectory.getRootDirectory();
        // Comparing canonical paths resolves '..' segments and links. For a root of /reports, a
        // parameter of '../x.csv' gives parent / and 'sub/a.csv' gives /reports/sub; both fail the
        // equality and nothing is deleted. A null root short-circuits before delete is tried, and
        // delete returning false (missing or locked file) also yields a false result.
        File reportFile = new File(rootDirectory,
                reportFileName);
        // only files placed directly in the reports directory may be deleted
        boolean fileDeleted = rootDirectory != null
                && rootDirectory.getCanonicalFile().equals(
                        reportFile.getCanonicalFile().getParentFile())
                && reportFile.delete();
        boolean result = true;

        String resultAsXML = "";

        // The header is formatted before either branch so that both the success and the failure
        // bodies go out with it.
        formatResponseHeader(response);

        // The body is <result>true</result> when the file was removed and <result>false</result>
        // otherwise; returning null means Spring renders no view over what was written.
        if (fileDeleted) {

            resultAsXML = new StringBuilder("<result>").append(result).append(
                    "</result>").toString();

        } else {

            result = false;
            resultAsXML = new StringBuilder("<result>").append(result).append(
                    "</result>").toString();

        }

        response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));

        return null;

    }

    /**
     * 
     * @param request
     *            the servlet request
     * @param response
     *            the servlet response
     * @param auditReport
     *            the Audit Report object
     * @return null; the event count is written to the response
     * @throws Exception
     */
    public ModelAndView handleGenerateAuditReport(HttpServletRequest request,
            HttpServletResponse response, AuditReport auditReport)
            throws Exception {

        Locale locale = request.getLocale();

        List<ConsoleAuditEvent> events = auditEventManager
                .getEventsFromQuery(auditReport, locale);

        // The count of matched events is the reply whether or not a report is written; with 0
        // matches no builder is requested and the body is <result>0</result>.
        int affectedRows = events.size();

        if (affectedRows > 0) {

            AuditingReportBuilder builder = null;

            // CSV and HTML are independent: a request with both formats set builds two reports
            // from the same event list, each with the request locale set before build.
            if (auditReport.getCsvFormat() != null) {

                builder = auditingReportFactory.getBuilder(auditReport
                        .getCsvFormat());
                builder.setLocale(locale);
                builder.build(events);

            }

            if (auditReport.getHtmlFormat() != null) {

                builder = auditingReportFactory.getBuilder(auditReport
                        .getHtmlFormat());
                builder.setLocale(locale);
                builder.build(events);

            }

        }

        formatResponseHeader(response);

        String resultAsXML = new StringBuilder("<result>")
                .append(affectedRows).append("</result>").toString();

        response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));

        return null;

    }

    public ModelAndView handleGetAuditReports(HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        File rootDir = auditReportsDirectory.getRootDirectory();

        List<ReportFileInfo> reportFileInfos = new ArrayList<ReportFileInfo>();

        File[] reportFiles = getReportFiles(rootDir);

        // listFiles gives null when the root is not a readable directory; that case answers
        // <result>false</result> instead of the XML view, whereas an empty directory yields an
        // empty list below.
        if (reportFiles == null) {
            boolean result = false;

            formatResponseHeader(response);

            String resultAsXML = new StringBuilder("<result>").append(result)
                    .append("</result>").toString();

            response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));

            return null;
        }

        for (File reportFile : reportFiles) {
            
            reportFileInfos.add(new ReportFileInfo(reportFile, request.getLocale()));
            
        }

        // The list reaches the view named "xml" under the key "model".
        Map<String, Object> modelMap = new HashMap<String, Object>();

        modelMap.put("model", reportFileInfos);

        return new ModelAndView("xml", modelMap);
    }

    public ModelAndView handleDeleteAuditReports(HttpServletRequest request,
            HttpServletResponse response, AuditReport auditReport)
            throws Exception {

        // The same query used for report generation selects what gets purged, so a report and a
        // delete built from the same AuditReport cover the same events.
        List<ConsoleAuditEvent> events = auditEventManager.getEventsFromQuery(
                auditReport, request.getLocale());

        // The count is taken before the purge; for example, 40 matched events reply
        // <result>40</result> on success.
        int affectedRows = events.size();
        
        boolean result = true;

        formatResponseHeader(response);

        String resultAsXML = "";

        try {

            // Any exception from the purge becomes <result>false</result> rather than propagating,
            // so the caller gets no count in that case.
            auditEventManager.purgeSelectedAudits(events);

        } catch (Exception e) {

            result = false;
            resultAsXML = new StringBuilder("<result>").append(result).append(
                    "</result>").toString();

            response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));

            return null;

        }

        resultAsXML = new StringBuilder("<result>").append(affectedRows)
        .append(
                "</result>").toString();

        response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));

        return null;

    }

    /**
     * Lists the CSV and HTML report files in the given directory.
     * 
     * @param rootDir
     * @return the report files, or null if the directory cannot be read
     */
    private File[] getReportFiles(File rootDir) {

        // The suffix test is case-sensitive on the full path, so 'a.csv' and 'b.html' pass while
        // 'c.HTML' and 'd.htm' do not; a directory named 'x.csv' is rejected by the directory
        // check first.
        File[] reports = rootDir.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {

                // if it's a directory exclude it
                if (pathname.isDirectory()) {

                    return false;

                }

                // keep only CSV and HTML reports
                if ((!pathname.getAbsolutePath().endsWith(".csv"))
                        && (!pathname.getAbsolutePath().endsWith(".html"))) {

                    return false;

                } else {

                    return true;

                }

            }

        });

        return reports;

    }

}
