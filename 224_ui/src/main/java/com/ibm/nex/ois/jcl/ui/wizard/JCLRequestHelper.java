/*
 * Builds z/OS JCL, together with the keyword control statements that the job's main step reads,
 * from the request model held by a RequestProcessingContext. createJobData picks the derived
 * model, or the raw model when there is none, and dispatches on the request type to a family of
 * append methods that write one keyword statement per line. createRequest wraps either those
 * statements or a copy step into a job: a job card, a main PDPMMAIN step with its libraries and
 * output DDs, and for load requests two more steps. It then serializes the job through a JCL
 * resource into a UTF-8 string. Host settings such as job card fields, subsystem and libraries
 * come from the batch host registered under the context's host name.
 */
package com.ibm.nex.ois.jcl.ui.wizard;

import com.ibm.nex.helper.jcl.DdStatementHelper;
import com.ibm.nex.helper.jcl.Disposition;
import com.ibm.nex.helper.jcl.ExecStatementHelper;
import com.ibm.nex.helper.jcl.JCLHelper;
import com.ibm.nex.helper.jcl.JobStatementHelper;
import com.ibm.nex.helper.jcl.RecordFormat;
import com.ibm.nex.model.jcl.Job;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AbstractExtractRequest;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.ArchiveIndexType;
import com.ibm.nex.model.oim.zos.ArchiveRequest;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.CommitDeleteMethod;
import com.ibm.nex.model.oim.zos.DeleteRequest;
import com.ibm.nex.model.oim.zos.ExtractRequest;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.LoadRequest;
import com.ibm.nex.model.oim.zos.RestoreRequest;
import com.ibm.nex.model.oim.zos.SelectionCriteria;
import com.ibm.nex.model.oim.zos.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.zos.SelectionCriteriaTable;
import com.ibm.nex.model.oim.zos.SourceExpressionType;
import com.ibm.nex.model.oim.zos.TableAssignment;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.jcl.ui.util.Messages;
import com.ibm.nex.resource.jcl.JCLResource;
import com.ibm.nex.resource.jcl.impl.JCLResourceImpl;
import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;
import com.ibm.nex.resource.oim.impl.OIMResourceImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Helper class that can create JCL suitable for executing OIM requests (extract, delete, load, etc.)
 *
 */
public class JCLRequestHelper {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Supplies the request model, the host name and the "datasetName" attribute; it is read anew
     * on every call, so the helper reflects the context's state at call time.
     */
    private RequestProcessingContext context;

    public JCLRequestHelper(RequestProcessingContext context) {
        this.context = context;
    }

    /**
     * Passes null job data, so the job copies its control statements from the data set named by
     * the context's "datasetName" attribute instead of carrying them in-stream.
     */
    public String createRequest() throws CoreException {
        return createRequest(null);
    }

    /**
     * Builds the Job, places it as the only content of a new JCL resource, saves it into memory
     * and decodes the bytes as UTF-8. A non-null jobData becomes the in-stream SYSIN of the main
     * step; null switches createJob to the copy-step layout. Any IOException from save is rethrown
     * as a CoreException whose message carries the original text.
     */
    public String createRequest(String jobData) throws CoreException {
        // The derived model wins over the raw model, the same choice createJobData makes, so the
        // step name chosen here matches the statements that createJobData generated.
        SQLObject model = context.getDerivedModel();
        if (model == null) {
            model = context.getRawModel();
        }
        Job job = createJob(model, jobData);
        JCLResource resource = new JCLResourceImpl();
        resource.getContents().add(job);
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("FORMAT_PARAMETERS", Boolean.TRUE); //$NON-NLS-1$
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            resource.save(outputStream, options);
            return new String(outputStream.toByteArray(), "UTF-8"); //$NON-NLS-1$
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui", //$NON-NLS-1$
                    "I/O error while saving JCL (" + e.getMessage() + ")")); //$NON-NLS-1$ //$NON-NLS-2$
        }

    }

    /**
     * Adds the job statements through JCLHelper in job order. The DD helpers take no step
     * argument, so each DD call is placed after the exec call of the step it belongs to. Moving a
     * call would attach the DD to a different step.
     */
    private Job createJob(SQLObject model, String jobData) throws CoreException {
        String datasetName = (String) context.getAttribute("datasetName"); //$NON-NLS-1$
        // Fails only when both sources are absent; when jobData is given, datasetName is ignored
        // even if it is set.
        if (jobData == null && datasetName == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui", //$NON-NLS-1$
                    "Required context attribute 'datasetName' is missing")); //$NON-NLS-1$
        }
        // One host lookup supplies the job card values, the PARM fields, the site options library
        // and the step libraries used below.
        BatchHostInformation host = BatchUIPlugin.getDefault().getHostManager().getHost(context.getHostName());
        JCLHelper jclHelper = new JCLHelper();

        JobStatementHelper jobStatementHelper = jclHelper.addJobStatementHelper(host.getJobName(), host.getAccountingInformation(), host.getProgrammersName(), host.getJobClass(),
                host.getMessageClass());
        jobStatementHelper.setMessageLevel(host.getStatements(), host.getMessages());

        // Copy-step layout: IEBGENER copies the named data set (SYSUT1, shared read) into the
        // temporary data set &&UTCNTL (SYSUT2). The main step's SYSIN later reads that data set
        // with OLD,DELETE, so the two DCB and disposition settings must stay in step with each
        // other.
        if (jobData == null) {
            jclHelper.addExecStatementHelper("MDB2COPY", "IEBGENER", null, new String[] {}); //$NON-NLS-1$ //$NON-NLS-2$
            DdStatementHelper sysut1StatementHelper = jclHelper.addDdStatementHelper();
            sysut1StatementHelper.setName("SYSUT1"); //$NON-NLS-1$
            sysut1StatementHelper.setDataSetName(datasetName);
            sysut1StatementHelper.setDisposition(Disposition.SHR, null, null);

            DdStatementHelper sysut2StatementHelper = jclHelper.addDdStatementHelper();
            sysut2StatementHelper.setName("SYSUT2"); //$NON-NLS-1$
            // The "&&" prefix makes this a temporary data set, and PASS keeps it alive for the
            // later step that reads it as SYSIN.
            sysut2StatementHelper.setDataSetName("&&UTCNTL"); //$NON-NLS-1$
            sysut2StatementHelper.setDisposition(Disposition.NEW, Disposition.PASS, null);
            sysut2StatementHelper.setUnit("SYSALLDA");//$NON-NLS-1$
            sysut2StatementHelper.setSpace("(CYL,(1,1))"); //$NON-NLS-1$
            sysut2StatementHelper.setRecordFormat(RecordFormat.FB);
            sysut2StatementHelper.setLogicalRecordLength(80);
            // 9040 is exactly 113 records of 80 bytes, so each block holds whole records of the
            // length set just above.
            sysut2StatementHelper.setBlockSize(9040);

            jclHelper.addSysoutStatementHelper("SYSPRINT", "*"); //$NON-NLS-1$ //$NON-NLS-2$

            // IEBGENER control input defining a single 80-byte field taken from position 1 and
            // written to position 1, so every record is copied unchanged.
            jclHelper.addInStreamDdStatementHelper("SYSIN", " GENERATE MAXFLDS=1\n RECORD FIELD=(80,1,,1)\n"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Positional PARM built from host fields. For example, subsystem A, plan B, SQL id C and
        // user D give "CON UTILITY A B C D " with a trailing space; a null field is formatted as
        // the text "null".
        String parm = String.format("CON UTILITY %s %s %s %s ", host.getSubSystem(), host.getPlanName(), host.getSqlId(), host.getUserName()); //$NON-NLS-1$
        ExecStatementHelper execStatementHelper = jclHelper.addExecStatementHelper(getStepName(model), "PDPMMAIN", null, new String[] { parm }); //$NON-NLS-1$
        // In JCL, REGION=0M requests the largest region the system allows for the step.
        execStatementHelper.setRegion("0M"); //$NON-NLS-1$

        List<String> temp = new ArrayList<String>();

        // The STEPLIB entry needs a library name without a member, so "X.OPTS(MBR)" contributes
        // "X.OPTS". Because the check is index > 0, a value that starts with "(" or has no
        // parenthesis is added whole. The site options library always comes first in the
        // concatenation.
        String siteOptionsLibrary = host.getSiteOptionsLibrary();
        if (siteOptionsLibrary != null && !siteOptionsLibrary.isEmpty()) {
            int index = siteOptionsLibrary.indexOf('(');
            if (index > 0) {
                temp.add(siteOptionsLibrary.substring(0, index));
            } else {
                temp.add(siteOptionsLibrary);
            }
        }

        String stepLibraries = host.getStepLibraries();
        if (stepLibraries != null && !stepLibraries.isEmpty()) {
            // Splits on spaces and commas, so "A.LOAD, B.LOAD" yields A.LOAD then B.LOAD, appended
            // after the site options library in that order. StringTokenizer never returns empty
            // tokens, and duplicates are kept.
            StringTokenizer tokenizer = new StringTokenizer(stepLibraries, " ,"); //$NON-NLS-1$
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken().trim();
                if (!token.isEmpty()) {
                    temp.add(token);
                }
            }
        }
        // No STEPLIB statement is written when neither source yields a library.
        if (!temp.isEmpty()) {
            jclHelper.addStepLibDdStatementHelpers(temp.toArray(new String[temp.size()]));
        }

        if (siteOptionsLibrary != null && !siteOptionsLibrary.isEmpty()) {
            // Unlike the STEPLIB entry, PSDFDFLT receives the full value, member included.
            jclHelper.addDataSetDdStatementHelper("PSDFDFLT", siteOptionsLibrary, Disposition.SHR, null, null); //$NON-NLS-1$
        }

        // SYSOUT=* sends each of these outputs to the job's message class.
        jclHelper.addSysoutStatementHelper("SYSPRINT", "*"); //$NON-NLS-1$ //$NON-NLS-2$
        jclHelper.addSysoutStatementHelper("SYSOUT", "*"); //$NON-NLS-1$ //$NON-NLS-2$
        jclHelper.addSysoutStatementHelper("SYSTERM", "*"); //$NON-NLS-1$ //$NON-NLS-2$
        jclHelper.addSysoutStatementHelper("PSTRACE", "*"); //$NON-NLS-1$ //$NON-NLS-2$
        jclHelper.addSysoutStatementHelper("PSDFASUM", "*"); //$NON-NLS-1$ //$NON-NLS-2$
        jclHelper.addSysoutStatementHelper("PSDFARPT", "*"); //$NON-NLS-1$ //$NON-NLS-2$
        jclHelper.addSysoutStatementHelper("PSDFSTAT", "*"); //$NON-NLS-1$ //$NON-NLS-2$
        jclHelper.addSysoutStatementHelper("SYSUDUMP", "*"); //$NON-NLS-1$ //$NON-NLS-2$

        // PSDFSMSG is added only for load requests, between PSDFDFLT-era outputs and PSDFRPRT.
        if (model instanceof LoadRequest) {
            jclHelper.addSysoutStatementHelper("PSDFSMSG", "*"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        jclHelper.addSysoutStatementHelper("PSDFRPRT", "*"); //$NON-NLS-1$ //$NON-NLS-2$

        // The main step's SYSIN is either the in-stream job data or the temporary data set filled
        // by the copy step. OLD,DELETE removes that temporary data set once the step ends.
        if (jobData != null) {
            jclHelper.addInStreamDdStatementHelper("SYSIN", jobData); //$NON-NLS-1$
        } else {
            DdStatementHelper ddStatementHelper = jclHelper.addDdStatementHelper();
            ddStatementHelper.setName("SYSIN"); //$NON-NLS-1$
            ddStatementHelper.setDataSetName("&&UTCNTL"); //$NON-NLS-1$
            ddStatementHelper.setDisposition(Disposition.OLD, Disposition.DELETE, null);
        }

        // Loader steps come after every DD of the main step, so their DDs cannot end up attached
        // to PDPMMAIN.
        if (model instanceof LoadRequest) {
            addLoaderInstructions(jclHelper, (LoadRequest) model);
        }

        return jclHelper.getJob();
    }

    /**
     * Appends two steps for load requests. MDB2L001 runs the DSNUPROC procedure against the host's
     * subsystem; its DD names use the "procstep.ddname" form to override statements inside the
     * procedure. MDB2D001 runs IEFBR14, which does no work, only so that its DD dispositions
     * delete the load work data sets. Data set names are built from the request's generated file
     * name prefix.
     */
    private void addLoaderInstructions(JCLHelper jclHelper, LoadRequest loadRequest) {
        BatchHostInformation host = BatchUIPlugin.getDefault().getHostManager().getHost(context.getHostName());

        ExecStatementHelper execStatementHelper = jclHelper.addExecStatementHelper("MDB2L001", null, "DSNUPROC", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                new String[] {});
        execStatementHelper.addKeywordParameter("SYSTEM", host.getSubSystem()); //$NON-NLS-1$
        // In JCL, COND=(4,LT) bypasses the step when 4 is less than the return code of any earlier
        // step, that is, when an earlier step ended above 4.
        execStatementHelper.addKeywordParameter("COND", "(4,LT)"); //$NON-NLS-1$ //$NON-NLS-2$
        execStatementHelper.addKeywordParameter("UTPROC", null); //$NON-NLS-1$

        String generatedDataSetPrefix = loadRequest.getGeneratedFileNamePrefix();
        // For a prefix "U.P" this gives SYSREC "U.P.L001", and the work data sets below become
        // "U.P.S001.SDI", ".ERR", ".MAP", ".ST1" and ".STO".
        jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSREC", generatedDataSetPrefix + ".L001", Disposition.SHR, null, null); //$NON-NLS-1$ //$NON-NLS-2$

        String systemPrefix = generatedDataSetPrefix + ".S001"; //$NON-NLS-1$
        // MOD with CATLG for both normal and abnormal end creates the data set if it is missing,
        // or reuses it, and keeps it catalogued whatever the outcome. The cleanup step later
        // deletes it.
        jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSDISC", systemPrefix + ".SDI", Disposition.MOD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(3,3))"); //$NON-NLS-1$ //$NON-NLS-2$

        jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSERR", systemPrefix + ".ERR", Disposition.MOD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(1,1))"); //$NON-NLS-1$ //$NON-NLS-2$

        jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSMAP", systemPrefix + ".MAP", Disposition.MOD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(1,1))"); //$NON-NLS-1$ //$NON-NLS-2$

        jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSUT1", systemPrefix + ".ST1", Disposition.MOD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(1,1))"); //$NON-NLS-1$ //$NON-NLS-2$

        jclHelper.addDataSetDdStatementHelper("DSNUPROC.SORTOUT", systemPrefix + ".STO", Disposition.MOD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(1,1))"); //$NON-NLS-1$ //$NON-NLS-2$

        // Sort work areas get no name and no disposition, only unit and space, so each one is a
        // temporary data set that exists only for this step.
        jclHelper.addDataSetDdStatementHelper("SORTWK01", null, null, null, null, "SYSDA", "(CYL,(1,1))"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        jclHelper.addDataSetDdStatementHelper("SORTWK02", null, null, null, null, "SYSDA", "(CYL,(1,1))"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        jclHelper.addDataSetDdStatementHelper("SORTWK03", null, null, null, null, "SYSDA", "(CYL,(1,1))"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        jclHelper.addDataSetDdStatementHelper("SORTWK04", null, null, null, null, "SYSDA", "(CYL,(1,1))"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        String fieldSpecificationHeaderDSN = loadRequest.getFieldSpecificationHeaderFile();
        // The utility's SYSIN starts with the field specification header file named in the
        // request.
        jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSIN", fieldSpecificationHeaderDSN, Disposition.SHR, null, null); //$NON-NLS-1$

        // Passes no DD name. In JCL an unnamed DD continues the concatenation of the preceding DD,
        // so this call must stay directly after DSNUPROC.SYSIN to join the ".X001" data set to it.
        jclHelper.addDataSetDdStatementHelper(null, generatedDataSetPrefix + ".X001", Disposition.SHR, null, null); //$NON-NLS-1$ 

        execStatementHelper = jclHelper.addExecStatementHelper("MDB2D001", "IEFBR14", null, new String[] {}); //$NON-NLS-1$ //$NON-NLS-2$
        // Bypassed when any earlier step, or the DSNUPROC step of MDB2L001 in particular, ended
        // with a return code above 4. When that happens the work data sets survive for inspection.
        execStatementHelper.addKeywordParameter("COND", "((4,LT),(4,LT,MDB2L001.DSNUPROC))"); //$NON-NLS-1$ //$NON-NLS-2$

        // Each "*.MDB2L001.DSNUPROC.xxx" backward reference names the data set of that DD in the
        // load step; OLD,DELETE removes it. Every cataloged work data set added above except
        // SYSREC and SYSIN has a matching entry here.
        jclHelper.addDataSetDdStatementHelper("SYSDISC", "*.MDB2L001.DSNUPROC.SYSDISC", Disposition.OLD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.DELETE, null);

        jclHelper.addDataSetDdStatementHelper("SYSERR", "*.MDB2L001.DSNUPROC.SYSERR", Disposition.OLD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.DELETE, null);

        jclHelper.addDataSetDdStatementHelper("SYSMAP", "*.MDB2L001.DSNUPROC.SYSMAP", Disposition.OLD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.DELETE, null);

        jclHelper.addDataSetDdStatementHelper("SYSUT1", "*.MDB2L001.DSNUPROC.SYSUT1", Disposition.OLD, //$NON-NLS-1$ //$NON-NLS-2$ 
                Disposition.DELETE, null);

        jclHelper.addDataSetDdStatementHelper("SORTOUT", "*.MDB2L001.DSNUPROC.SORTOUT", Disposition.OLD, //$NON-NLS-1$ //$NON-NLS-2$
                Disposition.DELETE, null);
    }

    /**
     * Maps the request type to the main step's name; an unrecognised type yields "MDB2UNK". A load
     * request is split further by utility: IBM_DB2_LOAD gives "MDB2DB2L", and every other value,
     * including null, gives "MDB2BMCL".
     */
    private String getStepName(SQLObject model) {
        if (model instanceof ExtractRequest) {
            return "MDB2EXTR"; //$NON-NLS-1$
        }
        if (model instanceof ArchiveRequest) {
            return "MDB2ARCH"; //$NON-NLS-1$
        }
        if (model instanceof InsertRequest) {
            return "MDB2INST"; //$NON-NLS-1$
        }
        if (model instanceof DeleteRequest) {
            return "MDB2DELT"; //$NON-NLS-1$
        }
        if (model instanceof LoadRequest) {
            LoadRequest loadRequest = (LoadRequest) model;
            if (loadRequest.getLoadUtility() == LoadUtilityType.IBM_DB2_LOAD) {
                return "MDB2DB2L"; //$NON-NLS-1$
            }
            return "MDB2BMCL"; //$NON-NLS-1$
        }
        if (model instanceof RestoreRequest) {
            return "MDB2REST"; //$NON-NLS-1$
        }
        return "MDB2UNK"; //$NON-NLS-1$
    }

    /**
     * Produces the control statements that createRequest(String) can embed as in-stream SYSIN. A
     * model of none of the six handled types, or a null model, yields an empty string. Any
     * CoreException comes from serializing an access definition or table map.
     */
    public String createJobData() throws CoreException {
        SQLObject model = context.getDerivedModel();
        if (model == null) {
            model = context.getRawModel();
        }

        StringBuilder builder = new StringBuilder();
        if (model instanceof ExtractRequest) {
            appendExtractRequest((ExtractRequest) model, builder);
        } else if (model instanceof ArchiveRequest) {
            appendArchiveRequest((ArchiveRequest) model, builder);
        } else if (model instanceof InsertRequest) {
            appendInsertRequest((InsertRequest) model, builder);
        } else if (model instanceof DeleteRequest) {
            appendDeleteRequest((DeleteRequest) model, builder);
        } else if (model instanceof LoadRequest) {
            appendLoadRequest((LoadRequest) model, builder);
        } else if (model instanceof RestoreRequest) {
            appendRestoreRequest((RestoreRequest) model, builder);
        }

        return builder.toString();
    }

    /**
     * Writes the EXTRACT header, then the access definition serialized by an OIM z/OS resource
     * with the FOR_JCL_USE option, followed by the file and processing keywords.
     */
    private void appendExtractRequest(ExtractRequest extractRequest, StringBuilder builder) throws CoreException {
        builder.append("EXTRACT\n"); //$NON-NLS-1$
        builder.append("UNKNOWN ALLOW\n"); //$NON-NLS-1$
        AccessDefinition accessDefinition = extractRequest.getAccessDefinition();
        OIMResource resource = new OIMResourceImpl(OIMResourceType.ZOS);
        resource.getContents().add(accessDefinition);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Map<String, Object> options = new HashMap<String, Object>();
            options.put("FOR_JCL_USE", Boolean.TRUE); //$NON-NLS-1$
            resource.save(outputStream, options);
            builder.append(new String(outputStream.toByteArray(), "UTF-8")); //$NON-NLS-1$
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui", //$NON-NLS-1$
                    "I/O error while saving OEF (" + e.getMessage() + ")")); //$NON-NLS-1$ //$NON-NLS-2$
        }

        builder.append("EXTRACT_FILE(DSNAME "); //$NON-NLS-1$
        builder.append(extractRequest.getExtractFileName());
        builder.append(" MODE REP)\n"); //$NON-NLS-1$

        // OBJECTS means objects only, so data is excluded. Together with the check below: OBJECTS
        // gives INCLUDE_DATA NO plus objects, DATA gives neither, and BOTH gives objects only.
        if (extractRequest.getExtractSourceType() == DataObjectsBothChoice.OBJECTS) {
            builder.append("INCLUDE_DATA NO\n"); //$NON-NLS-1$
        }

        // Written only for a positive limit; 0 omits the line.
        appendOptionalInteger("ROW_LIMIT", extractRequest.getRowLimit(), builder); //$NON-NLS-1$

        builder.append("REPORT_LEVEL DETAIL\n"); //$NON-NLS-1$
        builder.append("DEFAULT_KEY_LIMIT 1\n"); //$NON-NLS-1$
        builder.append("WITH_UR NO\n"); //$NON-NLS-1$
        builder.append("OBJECT_DEFS NO\n"); //$NON-NLS-1$

        if (extractRequest.getExtractSourceType() != DataObjectsBothChoice.DATA) {
            appendExtractObjects(extractRequest, builder);
        }
    }

    /**
     * Builds one INCLUDE_OBJECT statement from the object flags that are YES. For example, only
     * primary keys and indexes give "INCLUDE_OBJECT(PKREL,INDEX)\n". When no flag is YES, the last
     * character is still "(", so the builder is cleared and nothing is appended.
     */
    private void appendExtractObjects(AbstractExtractRequest abstractExtractRequest, StringBuilder builder) {
        StringBuilder objectBuilder = new StringBuilder();
        objectBuilder.append("INCLUDE_OBJECT("); //$NON-NLS-1$

        if (abstractExtractRequest.getIncludePrimaryKeysAndRelationships() == YesNoChoice.YES) {
            objectBuilder.append("PKREL,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeIndexes() == YesNoChoice.YES) {
            objectBuilder.append("INDEX,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeViews() == YesNoChoice.YES) {
            objectBuilder.append("VIEW,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeMaterializedQueryTables() == YesNoChoice.YES) {
            objectBuilder.append("MQT,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeAliases() == YesNoChoice.YES) {
            objectBuilder.append("ALIAS,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeSynonyms() == YesNoChoice.YES) {
            objectBuilder.append("SYN,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeColumnFieldProcedureNames() == YesNoChoice.YES) {
            objectBuilder.append("FPROC,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeTriggers() == YesNoChoice.YES) {
            objectBuilder.append("TRIG,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeUserDefinedTypesAndFunctions() == YesNoChoice.YES) {
            objectBuilder.append("UDEF,"); //$NON-NLS-1$
        }

        if (abstractExtractRequest.getIncludeStoredProcedures() == YesNoChoice.YES) {
            objectBuilder.append("SPROC,"); //$NON-NLS-1$
        }

        // Each entry ends with a comma, so a trailing comma proves at least one entry and is
        // swapped for the closing parenthesis.
        if (objectBuilder.charAt(objectBuilder.length() - 1) == ',') {
            objectBuilder.deleteCharAt(objectBuilder.length() - 1);
            objectBuilder.append(")\n"); //$NON-NLS-1$
        } else {
            objectBuilder.delete(0, objectBuilder.length());
        }

        builder.append(objectBuilder);
    }

    /**
     * Writes the ARCHIVE header and the serialized access definition, the file and option
     * keywords, the object list, and then exactly one of three delete setups chosen from the defer
     * flag and the per-table delete-after-archive flags.
     */
    private void appendArchiveRequest(ArchiveRequest archiveRequest, StringBuilder builder) throws CoreException {
        builder.append("ARCHIVE\n"); //$NON-NLS-1$
        AccessDefinition accessDefinition = archiveRequest.getAccessDefinition();
        OIMResource resource = new OIMResourceImpl(OIMResourceType.ZOS);
        resource.getContents().add(accessDefinition);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Map<String, Object> options = new HashMap<String, Object>();
            options.put("FOR_JCL_USE", Boolean.TRUE); //$NON-NLS-1$
            resource.save(outputStream, options);
            builder.append(new String(outputStream.toByteArray(), "UTF-8")); //$NON-NLS-1$
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui", //$NON-NLS-1$
                    "I/O error while saving OEF (" + e.getMessage() + ")")); //$NON-NLS-1$ //$NON-NLS-2$
        }

        builder.append("ARCHIVE_FILE(DSNAME "); //$NON-NLS-1$
        builder.append(archiveRequest.getArchiveFileName());
        builder.append(" MODE REP)\n"); //$NON-NLS-1$

        builder.append("REPLACE_ARC_DIR YES\n"); //$NON-NLS-1$

        String archiveIndexFileName = archiveRequest.getArchiveIndexFileName();
        // INDEX_FILE is written only when an index file name is set and at least one column of the
        // access definition asks for a DENSE archive index; otherwise the name is ignored.
        if (archiveIndexFileName != null && !archiveIndexFileName.isEmpty()) {
            boolean denseIndexesExist = hasDenseIndexes(accessDefinition);
            if (denseIndexesExist) {
                builder.append("INDEX_FILE(DSNAME "); //$NON-NLS-1$
                builder.append(archiveIndexFileName);
                builder.append(" MODE REP)\n"); //$NON-NLS-1$
            }
        }

        String groupName = archiveRequest.getGroupName();
        if (groupName != null && !groupName.isEmpty()) {
            // The group name is wrapped in single quotes, so a name that contains a quote is
            // written as is.
            builder.append("GROUP '"); //$NON-NLS-1$
            builder.append(groupName);
            builder.append("'\n"); //$NON-NLS-1$
        }

        appendOptionalInteger("ROW_LIMIT", archiveRequest.getRowLimit(), builder); //$NON-NLS-1$

        builder.append("REPORT_LEVEL DETAIL\n"); //$NON-NLS-1$
        builder.append("DEFAULT_KEY_LIMIT 1\n"); //$NON-NLS-1$
        builder.append("WITH_UR NO\n"); //$NON-NLS-1$
        builder.append("OBJECT_DEFS NO\n"); //$NON-NLS-1$

        // Unlike extract, archive always writes the object list, since it has no data/objects
        // choice.
        appendExtractObjects(archiveRequest, builder);

        // Without deferred delete, check whether any table is marked for delete after archive.
        boolean deferDeleteAfterArchive = archiveRequest.getDeferDeleteAfterArchive() == YesNoChoice.YES;
        // Becomes true only when deletion is not deferred, a delete request exists, and at least
        // one table has delete-after-archive YES.
        boolean areTablesMarkedForDeletion = false;
        if (!deferDeleteAfterArchive) {
            DeleteRequest deleteRequest = archiveRequest.getDeleteRequest();
            if (deleteRequest != null) {
                for (AccessDefinitionTable table : accessDefinition.getTables()) {
                    if (table.getDeleteAfterArchive() == YesNoChoice.YES) {
                        areTablesMarkedForDeletion = true;
                        break;
                    }
                }
            }
        }

        // Outcomes: deferral YES writes DELETE_DEFER YES; otherwise marked tables write the full
        // delete-after-archive block; otherwise a comment line plus DELETE_DEFER YES forces a
        // deferred delete.
        if (deferDeleteAfterArchive || areTablesMarkedForDeletion) {
            if (!deferDeleteAfterArchive) {
                // Add DAA (delete after archive) config.
                DeleteRequest deleteRequest = archiveRequest.getDeleteRequest();
                if (deleteRequest == null) {
                    return;
                }

                // The delete options come from the nested delete request; lock and compare choices
                // are always written, while commit and discard counts appear only when positive.
                builder.append("CONTROL_FILE(DSNAME "); //$NON-NLS-1$
                builder.append(deleteRequest.getControlFileName());
                builder.append(" MODE REP)\n"); //$NON-NLS-1$

                appendOptionalInteger("DELETE_COMMIT_ROWS", deleteRequest.getCommitFrequency(), builder); //$NON-NLS-1$

                appendOptionalInteger("DELETE_DISCARD", deleteRequest.getDiscardRowLimit(), builder); //$NON-NLS-1$

                appendYesNoChoice("DELETE_LOCK", deleteRequest.getLockTables(), builder); //$NON-NLS-1$

                appendYesNoChoice("COMPARE_ROW", deleteRequest.getCompareRowContents(), builder); //$NON-NLS-1$

                builder.append("DEFAULT_KEY_LIMIT 1\n"); //$NON-NLS-1$

                // One ACCESS_METHOD line per table, in access definition order, whether or not the
                // table is marked.
                for (AccessDefinitionTable table : accessDefinition.getTables()) {
                    builder.append("ACCESS_METHOD("); //$NON-NLS-1$
                    builder.append(table.getName());
                    builder.append(",E,1)\n"); //$NON-NLS-1$
                }

                // Every table is listed with the name of its own delete-after-archive choice, so
                // unmarked tables appear here too.
                for (AccessDefinitionTable table : accessDefinition.getTables()) {
                    builder.append("DAA_TABLE("); //$NON-NLS-1$
                    builder.append(table.getName());
                    builder.append(","); //$NON-NLS-1$
                    builder.append(table.getDeleteAfterArchive().getName());
                    builder.append(")\n"); //$NON-NLS-1$
                }
            } else {
                builder.append("DELETE_DEFER YES\n"); //$NON-NLS-1$
            }
        } else {
            // No table is marked for delete after archive, so force a deferred delete.
            builder.append("-- "); //$NON-NLS-1$
            builder.append(Messages.JCLEditorPage_ForceDeferDeleteAfterArchive);
            builder.append(" --\n"); //$NON-NLS-1$
            builder.append("DELETE_DEFER YES\n"); //$NON-NLS-1$
        }
    }

    /**
     * Returns true as soon as any column of any table has a DENSE archive index type; columns with
     * no type are skipped. Once the flag is set it stays true, so the inner break does not change
     * the result.
     */
    private boolean hasDenseIndexes(AccessDefinition accessDefinition) {
        boolean denseIndexesExist = false;
        for (AccessDefinitionTable table : accessDefinition.getTables()) {
            for (AccessDefinitionColumn column : table.getColumns()) {
                ArchiveIndexType indexType = column.getArchiveIndexType();
                if (indexType != null) {
                    if (indexType == ArchiveIndexType.DENSE) {
                        denseIndexesExist = true;
                        break;
                    }
                }
            }
        }
        return denseIndexesExist;
    }

    /**
     * Writes the INSERT header, the serialized table map when present, the source and control
     * files, the processing mode and the delete-before-insert setting. It then adds lock, commit,
     * discard and report keywords, plus an AGING line when the table map uses age expressions.
     */
    private void appendInsertRequest(InsertRequest insertRequest, StringBuilder builder) throws CoreException {
        builder.append("INSERT\n"); //$NON-NLS-1$

        TableMap tableMap = insertRequest.getTableMap();
        if (tableMap != null) {
            appendTableMap(tableMap, builder);
        }
        builder.append("EXTRACT_NAME "); //$NON-NLS-1$
        builder.append(insertRequest.getSourceFileName());
        builder.append("\n"); //$NON-NLS-1$

        builder.append("CONTROL_FILE(DSNAME "); //$NON-NLS-1$
        builder.append(insertRequest.getControlFileName());
        builder.append(" MODE REP)\n"); //$NON-NLS-1$

        builder.append("PROCESS_MODE "); //$NON-NLS-1$
        // Maps INSERT to INS, UPDATE to UPD and BOTH to BOTH; any other method value falls back to
        // INS.
        switch (insertRequest.getInsertMethod()) {
        case INSERT:
            builder.append("INS"); //$NON-NLS-1$
            break;
        case UPDATE:
            builder.append("UPD"); //$NON-NLS-1$
            break;
        case BOTH:
            builder.append("BOTH"); //$NON-NLS-1$
            break;
        default:
            builder.append("INS"); //$NON-NLS-1$
            break;
        }
        builder.append("\n"); //$NON-NLS-1$

        if (insertRequest.getDeleteBeforeInsertMethod() == YesNoChoice.YES) {
            builder.append("DELETE_BEFORE_INSERT "); //$NON-NLS-1$
            // AFTEREACHTABLE writes "TABLE"; any other commit-delete method writes "END".
            if (insertRequest.getCommitDeleteMethod() == CommitDeleteMethod.AFTEREACHTABLE) {
                builder.append("TABLE"); //$NON-NLS-1$
            } else {
                builder.append("END"); //$NON-NLS-1$
            }
            builder.append("\n"); //$NON-NLS-1$
        }
        builder.append("LOCK_TABLES "); //$NON-NLS-1$
        builder.append(insertRequest.getLockTables().getName());
        builder.append("\n"); //$NON-NLS-1$

        appendOptionalInteger("COMMIT_COUNT", insertRequest.getCommitFrequency(), builder); //$NON-NLS-1$
        appendOptionalInteger("DISCARD_COUNT", insertRequest.getDiscardRowLimit(), builder); //$NON-NLS-1$

        builder.append("REPORT_LEVEL DETAIL\n"); //$NON-NLS-1$

        // Add aging if table map entries contain age expressions.
        if (doesTableMapContainAgeExpressions(tableMap)) {
            builder.append("AGING(EXP_DATE 2010/01/01 PROCESS_DATE_COLS U)\n"); //$NON-NLS-1$
        }
    }

    /**
     * An archive source makes this a deferred delete and names the file with ARCHIVE_NAME;
     * otherwise it is a move delete with EXTRACT_NAME. Both cases take the name from
     * getExtractFileName. Lock and compare choices are always written, and commit and discard
     * counts only when positive.
     */
    private void appendDeleteRequest(DeleteRequest deleteRequest, StringBuilder builder) throws CoreException {
        if (deleteRequest.getIsSourceFileArchive() == YesNoChoice.YES) {
            builder.append("DEFERRED_DELETE\n"); //$NON-NLS-1$
            builder.append("ARCHIVE_NAME "); //$NON-NLS-1$
        } else {
            builder.append("MOVE_DELETE\n"); //$NON-NLS-1$
            builder.append("EXTRACT_NAME "); //$NON-NLS-1$
        }
        builder.append(deleteRequest.getExtractFileName());
        builder.append("\n"); //$NON-NLS-1$
        builder.append("CONTROL_FILE(DSNAME "); //$NON-NLS-1$
        builder.append(deleteRequest.getControlFileName());
        builder.append(" MODE REP)\n"); //$NON-NLS-1$

        appendOptionalInteger("DELETE_COMMIT_ROWS", deleteRequest.getCommitFrequency(), builder); //$NON-NLS-1$
        appendOptionalInteger("DELETE_DISCARD", deleteRequest.getDiscardRowLimit(), builder); //$NON-NLS-1$

        builder.append("DELETE_LOCK "); //$NON-NLS-1$
        builder.append(deleteRequest.getLockTables().getName());
        builder.append("\n"); //$NON-NLS-1$

        builder.append("COMPARE_ROW "); //$NON-NLS-1$
        builder.append(deleteRequest.getCompareRowContents().getName());
        builder.append("\n"); //$NON-NLS-1$

        builder.append("DEFAULT_KEY_LIMIT 1\n"); //$NON-NLS-1$
    }

    /**
     * Writes the LOAD header, the serialized table map when present, the input, control and
     * generated prefix names, and the sort, delete and referential integrity choices. The
     * generated prefix written as LOAD_DSNPRFX is the same one addLoaderInstructions uses to name
     * the load step's data sets.
     */
    private void appendLoadRequest(LoadRequest loadRequest, StringBuilder builder) throws CoreException {
        builder.append("LOAD\n"); //$NON-NLS-1$

        TableMap tableMap = loadRequest.getTableMap();
        if (tableMap != null) {
            appendTableMap(tableMap, builder);
        }

        builder.append("INPUT_NAME "); //$NON-NLS-1$
        builder.append(loadRequest.getSourceFileName());
        builder.append("\n"); //$NON-NLS-1$
        builder.append("CONTROL_FILE(DSNAME "); //$NON-NLS-1$
        builder.append(loadRequest.getControlFileName());
        builder.append(" MODE REP)\n"); //$NON-NLS-1$

        builder.append("LOAD_DSNPRFX "); //$NON-NLS-1$
        builder.append(loadRequest.getGeneratedFileNamePrefix());
        builder.append("\n"); //$NON-NLS-1$

        builder.append("REPORT_LEVEL DETAIL\n"); //$NON-NLS-1$
        builder.append("SORT_ROWS "); //$NON-NLS-1$
        builder.append(loadRequest.getSortRowsByClusterIndex().getName());
        builder.append("\n"); //$NON-NLS-1$

        builder.append("DELETE_ROWS "); //$NON-NLS-1$
        builder.append(loadRequest.getDeleteAllRowsInTablespace().getName());
        builder.append("\n"); //$NON-NLS-1$

        // Add aging if table map entries contain age expressions.
        if (doesTableMapContainAgeExpressions(tableMap)) {
            builder.append("AGING(EXP_DATE 2010/01/01 PROCESS_DATE_COLS U)\n"); //$NON-NLS-1$
        }

        // Only the load utility type tested here gets FORCE_EXTERNAL_LOBS; every other type omits
        // the line.
        if (loadRequest.getLoadUtility() == LoadUtilityType.BMC_LOADPLUS) {
            builder.append("FORCE_EXTERNAL_LOBS "); //$NON-NLS-1$
            builder.append(loadRequest.getForceLOBDataToExternalPDSE().getName());
            builder.append("\n"); //$NON-NLS-1$
        }

        builder.append("ENFORCE_RI "); //$NON-NLS-1$
        builder.append(loadRequest.getEnforceReferentialIntegrityDuringLoad().getName());
        builder.append("\n"); //$NON-NLS-1$
    }

    /**
     * Returns true at the first column assignment, in any table map entry's local column map,
     * whose source expression code is X and whose left side starts with "AGE(" or "//AGE(". For
     * example "AGE(C1)" matches, while " AGE(C1)" with a leading space does not. Entries without a
     * local column map are skipped.
     */
    private boolean doesTableMapContainAgeExpressions(TableMap tableMap) {
        if (tableMap == null) {
            return false;
        }
        for (TableAssignment tableAssignment : tableMap.getTableMapEntries()) {
            ColumnMap columnMap = tableAssignment.getLocalColumnMap();
            if (columnMap != null) {
                for (ColumnMapEntryAssignment columnMapEntryAssignment : columnMap.getColumnAssignments()) {
                    if (columnMapEntryAssignment.getSourceExpressionCode() == SourceExpressionType.X) {
                        String expression = columnMapEntryAssignment.getLeft();
                        if (expression.startsWith("AGE(") || expression.startsWith("//AGE(")) {//$NON-NLS-1$//$NON-NLS-2$
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Serializes the table map on its own through an OIM z/OS resource with FOR_JCL_USE and
     * appends the UTF-8 text. This is the same scheme used for access definitions, and an I/O
     * failure likewise becomes a CoreException.
     */
    private void appendTableMap(TableMap tableMap, StringBuilder builder) throws CoreException {
        OIMResource resource = new OIMResourceImpl(OIMResourceType.ZOS);
        resource.getContents().add(tableMap);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Map<String, Object> options = new HashMap<String, Object>();
            options.put("FOR_JCL_USE", Boolean.TRUE); //$NON-NLS-1$
            resource.save(outputStream, options);
            builder.append(new String(outputStream.toByteArray(), "UTF-8")); //$NON-NLS-1$
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl.ui", //$NON-NLS-1$
                    "I/O error while saving OEF (" + e.getMessage() + ")")); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * The table map, control file name and insert method come from the restore request's nested
     * insert request, so that request must be set. When selection criteria exist, SUBSET_NAME,
     * START_TABLE and the per-table SQL and SELECT lines follow the processing keywords.
     */
    private void appendRestoreRequest(RestoreRequest restoreRequest, StringBuilder builder) throws CoreException {
        builder.append("RESTORE\n"); //$NON-NLS-1$

        TableMap tableMap = restoreRequest.getInsertRequest().getTableMap();
        if (tableMap != null) {
            appendTableMap(tableMap, builder);
        }

        builder.append("NAME "); //$NON-NLS-1$
        builder.append(restoreRequest.getArchiveFileName());
        builder.append("\n"); //$NON-NLS-1$

        builder.append("CONTROL_NAME "); //$NON-NLS-1$
        builder.append(restoreRequest.getInsertRequest().getControlFileName());
        builder.append("\n"); //$NON-NLS-1$

        builder.append("USE_EXISTING_CONTROL YES"); //$NON-NLS-1$
        builder.append("\n"); //$NON-NLS-1$

        builder.append("RESTORE_MODE "); //$NON-NLS-1$
        // Same mapping as PROCESS_MODE for inserts: INS, UPD or BOTH, with INS for any other
        // value.
        switch (restoreRequest.getInsertRequest().getInsertMethod()) {
        case INSERT:
            builder.append("INS"); //$NON-NLS-1$
            break;
        case UPDATE:
            builder.append("UPD"); //$NON-NLS-1$
            break;
        case BOTH:
            builder.append("BOTH"); //$NON-NLS-1$
            break;
        default:
            builder.append("INS"); //$NON-NLS-1$
            break;
        }
        builder.append("\n"); //$NON-NLS-1$

        appendOptionalInteger("MAX_RESTORE_ROWS", restoreRequest.getRestoreRowLimit(), builder); //$NON-NLS-1$

        appendOptionalInteger("COMMIT_COUNT", restoreRequest.getCommitFrequency(), builder); //$NON-NLS-1$

        appendOptionalInteger("DISCARD_COUNT", restoreRequest.getDiscardRowLimit(), builder); //$NON-NLS-1$

        builder.append("CASE "); //$NON-NLS-1$
        builder.append(restoreRequest.getUseCaseSensitiveSearch().getName());
        builder.append("\n"); //$NON-NLS-1$

        builder.append("REPORT_LEVEL "); //$NON-NLS-1$
        builder.append(restoreRequest.getProcessReportType().getName());
        builder.append("\n"); //$NON-NLS-1$

        if (restoreRequest.getSelectionCriteria() != null) {
            builder.append("SUBSET_NAME "); //$NON-NLS-1$
            builder.append(restoreRequest.getSubsetFileName());
            builder.append("\n"); //$NON-NLS-1$

            builder.append("START_TABLE "); //$NON-NLS-1$
            SelectionCriteria selectionCriteria = restoreRequest.getSelectionCriteria();
            builder.append(selectionCriteria.getStartTableName());
            builder.append("\n"); //$NON-NLS-1$

            for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteria.getTableCriteria()) {
                // A table with a non-empty where clause gives one line such as "SQL (T,AND,COL1 >
                // 5)"; the connector is always AND here.
                if (!selectionCriteriaTable.getWhereClause().isEmpty()) {
                    builder.append("SQL ("); //$NON-NLS-1$
                    builder.append(selectionCriteriaTable.getName());
                    builder.append(","); //$NON-NLS-1$
                    builder.append("AND"); //$NON-NLS-1$
                    builder.append(","); //$NON-NLS-1$
                    builder.append(selectionCriteriaTable.getWhereClause());
                    builder.append(")\n"); //$NON-NLS-1$
                }

                for (SelectionCriteriaColumn selectionCriteriaColumn : selectionCriteriaTable.getColumnCriteria()) {
                    // A column is skipped only when both operator and predicate are empty. With
                    // one of them set, a line is still written with an empty slot, for example
                    // "SELECT (T,P,C,,5)", where P is the table's predicate operator name.
                    if (selectionCriteriaColumn.getOperator().isEmpty() && selectionCriteriaColumn.getPredicate().isEmpty()) {
                        continue;
                    }

                    builder.append("SELECT ("); //$NON-NLS-1$
                    builder.append(selectionCriteriaTable.getName());
                    builder.append(","); //$NON-NLS-1$
                    builder.append(selectionCriteriaTable.getPredicateOperator().getName());
                    builder.append(","); //$NON-NLS-1$
                    builder.append(selectionCriteriaColumn.getName());
                    builder.append(","); //$NON-NLS-1$
                    builder.append(selectionCriteriaColumn.getOperator());
                    builder.append(","); //$NON-NLS-1$
                    builder.append(selectionCriteriaColumn.getPredicate());
                    builder.append(")\n"); //$NON-NLS-1$                   
                }
            }
        }
    }

    /**
     * Zero and negative values mean "not set" and produce nothing; ("ROW_LIMIT", 500) produces
     * "ROW_LIMIT 500\n".
     */
    private void appendOptionalInteger(String keyword, long value, StringBuilder builder) {
        if (value > 0) {
            builder.append(keyword);
            builder.append(" "); //$NON-NLS-1$
            builder.append(value);
            builder.append("\n"); //$NON-NLS-1$
        }
    }

    /**
     * Always writes the keyword and the choice's name, for example "DELETE_LOCK " followed by the
     * name and a newline.
     */
    private void appendYesNoChoice(String keyword, YesNoChoice value, StringBuilder builder) {
        builder.append(keyword + " "); //$NON-NLS-1$
        builder.append(value.getName());
        builder.append("\n"); //$NON-NLS-1$
    }
}
