/*
 * Builds the text of a z/OS batch job and its companion definition stream from the request model
 * held in a RequestProcessingContext. createRequest reads the derived model (falling back to the
 * raw model), unwraps a service request if one is present, and has createJob assemble the job
 * through a JCLHelper. The job runs up to four kinds of step: an optional copy of a request
 * dataset into a temporary dataset, an optional import step, one main step whose SYSIN holds
 * keyword statements for the request type, and extra load and cleanup steps for load requests.
 * createJobData works from the same model and serializes access definitions or table maps with OIM
 * resources. createRequest can take a console statement stream, such as that text, and place it
 * in-stream for the import step. Both paths pick the request type through the same instanceof
 * chain, so any new request type must be added to each chain and to getStepName.
 */
package com.ibm.nex.ois.jcl;

import com.ibm.nex.builder.oim.zos.ZosOIMBuilder;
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
import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.ArchiveIndexType;
import com.ibm.nex.model.oim.zos.ArchiveRequest;
import com.ibm.nex.model.oim.zos.CSVSettings;
import com.ibm.nex.model.oim.zos.CSVTable;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.CommitDeleteMethod;
import com.ibm.nex.model.oim.zos.ConvertDestinationFileType;
import com.ibm.nex.model.oim.zos.ConvertRequest;
import com.ibm.nex.model.oim.zos.DeleteRequest;
import com.ibm.nex.model.oim.zos.ExtractRequest;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.LoadRequest;
import com.ibm.nex.model.oim.zos.Relationship;
import com.ibm.nex.model.oim.zos.RelationshipType;
import com.ibm.nex.model.oim.zos.RestoreRequest;
import com.ibm.nex.model.oim.zos.SelectionCriteria;
import com.ibm.nex.model.oim.zos.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.zos.SelectionCriteriaTable;
import com.ibm.nex.model.oim.zos.SourceExpressionType;
import com.ibm.nex.model.oim.zos.TableAssignment;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.jcl.util.Messages;
import com.ibm.nex.resource.jcl.JCLResource;
import com.ibm.nex.resource.jcl.impl.JCLResourceImpl;
import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;
import com.ibm.nex.resource.oim.impl.OIMResourceImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class JCLRequestHelper {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Source of the request model and of the dataset-name attributes; every public method reads it
	 * afresh, so results reflect the context's state at the time of the call.
	 */
	private RequestProcessingContext context;
	
	/**
	 * Creates an instance of JCLRequestHelper.
	 */
	public JCLRequestHelper(RequestProcessingContext context) {
		this.context = context;
	}
	
	/**
	 * Generate a JCL job for a mainframe service request without a console
	 * statement stream. 
	 *
	 * @param host
	 *            the host information, which must be specified for all JCL
	 *            jobs; cannot be <code>null</code>
	 * @return a string representing JCL
	 * @throws CoreException
	 */
	public String createRequest(BatchHostInformation host) throws CoreException {
		// With no console statements, the import step is generated only when the context carries a
		// requestDatasetName attribute.
		return createRequest(host, null);
	}


	/**
	 * Generate a JCL job for a mainframe service request.
	 *
	 * @param host
	 *            the host information, which must be specified for all JCL
	 *            jobs; cannot be <code>null</code>
	 * @param consoleStatements 
	 *            the host console statement stream; may be <code>null</code>
	 * @return a string representing JCL
	 * @throws CoreException
	 */
	public String createRequest(BatchHostInformation host, String consoleStatements) throws CoreException {
		// The derived model takes precedence; the raw model is used only when no derived model has
		// been set.
		SQLObject model = context.getDerivedModel();
		if (model == null) {
			model = context.getRawModel();
		}
		AbstractZosRequest request;
		// A service request is a wrapper whose inner request drives the job; any other model is
		// cast directly, so a model that is neither type fails here with a ClassCastException.
		if (model instanceof ZosServiceRequest) {
			ZosServiceRequest serviceRequest = (ZosServiceRequest) model;
			request = serviceRequest.getRequest();
		} else {
			request = (AbstractZosRequest) model;
		}
		Job job = createJob(request, consoleStatements, host);
		JCLResource resource = new JCLResourceImpl();
		resource.getContents().add(job);
		Map<String, Object> options = new HashMap<String, Object>();
		options.put("FORMAT_PARAMETERS", Boolean.TRUE);
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			resource.save(outputStream, options);
			// The saved JCL bytes are decoded as UTF-8, so the returned string matches the
			// encoding the resource wrote.
			return new String(outputStream.toByteArray(), "UTF-8");
		} catch (IOException e) {
			// I/O failures from the in-memory save are reported as a CoreException with ERROR
			// severity so callers handle one exception type.
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl",
					"I/O error while saving JCL (" + e.getMessage() + ")"));
		}
	}

	/**
	 * Generates the console statement stream.
	 * @return the console statement stream.
	 */
	public String createJobData() throws CoreException {
		SQLObject model = context.getDerivedModel();
		if (model == null) {
			model = context.getRawModel();
		}
		List<Relationship> relationships = null;
		AbstractZosRequest request;
		if (model instanceof ZosServiceRequest) {
			ZosServiceRequest serviceRequest = (ZosServiceRequest) model;
			request = serviceRequest.getRequest();
			// Relationships are gathered only for service requests whose inner request is
			// extract-type (extract or archive); for every other case the list stays null and no
			// relationships are serialized.
			if (request instanceof AbstractExtractRequest) {
				AccessDefinition accessDefinition = ((AbstractExtractRequest) request).getAccessDefinition();
				// Keeps only service-request relationships whose names match OPT or PST
				// relationships of the access definition; e.g. if the access definition lists R1
				// (OPT) and R2 of another type, only a service relationship named R1 is kept.
				Map<String, AccessDefinitionRelationship> map = getOptimRelationships(accessDefinition);
				relationships = new ArrayList<Relationship>();
				for (Relationship relationship : serviceRequest.getRelationships()) {
					if (map.containsKey(relationship.getName())) {
						relationships.add(relationship);
					}
				}
			}
		} else {
			request = (AbstractZosRequest) model;
		}
		StringBuilder builder = new StringBuilder();

		// Request types outside this chain add nothing, so the method then returns an empty
		// string.
		if (request instanceof ExtractRequest) {
			appendExtractRequest((ExtractRequest) request, relationships, builder);
		} else if (request instanceof ArchiveRequest) {
			appendArchiveRequest((ArchiveRequest) request, relationships, builder);
		} else if (request instanceof InsertRequest) {
			appendInsertRequest((InsertRequest) request, builder);
		} else if (request instanceof DeleteRequest) {
			appendDeleteRequest((DeleteRequest) request, builder);
		} else if (request instanceof LoadRequest) {
			appendLoadRequest((LoadRequest) request, builder);
		} else if (request instanceof RestoreRequest) {
			appendRestoreRequest((RestoreRequest) request, builder);
		} else if (request instanceof ConvertRequest) {
			appendConvertRequest((ConvertRequest) request, builder);
		}
		return builder.toString();
	}
	
	private Job createJob(AbstractZosRequest request, String jobData, BatchHostInformation host) throws CoreException {
		// Both attributes are optional; a non-null requestDatasetName adds the copy step and feeds
		// the import step, and a non-null outputDatasetName redirects the PSDFRPRT report.
		String requestDatasetName = (String) context.getAttribute("requestDatasetName");
		String outputDatasetName = (String) context.getAttribute("outputDatasetName");
		JCLHelper jclHelper = new JCLHelper();
		// The job statement must be created first because each later helper call appends to the
		// same job in order.
		JobStatementHelper jobStatementHelper = jclHelper.addJobStatementHelper(
				host.getJobName(), 
				host.getAccountingInformation(), 
				host.getProgrammersName(), 
				host.getJobClass(), 
				host.getMessageClass());
		jobStatementHelper.setNotify(host.getNotify());
		jobStatementHelper.setMessageLevel(host.getStatements(), host.getMessages());
		
		// The copy step runs IEBGENER to copy the request dataset into the temporary dataset that
		// the import step reads later.
		if (requestDatasetName != null) {
			jclHelper.addExecStatementHelper("MDB2COPY", "IEBGENER", null);
			DdStatementHelper sysut1StatementHelper = jclHelper.addDdStatementHelper();
			sysut1StatementHelper.setName("SYSUT1");
			sysut1StatementHelper.setDataSetName(requestDatasetName);
			sysut1StatementHelper.setDisposition(Disposition.SHR, null, null);
			DdStatementHelper sysut2StatementHelper = jclHelper.addDdStatementHelper();
			sysut2StatementHelper.setName("SYSUT2");
			// The temporary dataset is created NEW with PASS so it survives to the later PSDFIMPT
			// statement, which reopens it OLD and deletes it.
			sysut2StatementHelper.setDataSetName("&&UTCNTL");
			sysut2StatementHelper.setDisposition(Disposition.NEW, Disposition.PASS, null);
			sysut2StatementHelper.setUnit("SYSALLDA");
			sysut2StatementHelper.setSpace("(CYL,(1,1))");
			sysut2StatementHelper.setRecordFormat(RecordFormat.FB);
			sysut2StatementHelper.setLogicalRecordLength(80);
			sysut2StatementHelper.setBlockSize(9040);
			jclHelper.addSysoutStatementHelper("SYSPRINT", "*");
			
			StringBuilder builder = new StringBuilder();
			// Control statements for the copy utility; they are passed in-stream exactly as
			// written.
			builder.append(" GENERATE MAXFLDS=5,MAXLITS=80\n");
			builder.append(" RECORD FIELD=(20,'                    ',,1),\n");
			builder.append("        FIELD=(20,'                    ',,21),\n");
			builder.append("        FIELD=(20,'                    ',,41),\n");
			builder.append("        FIELD=(20,'                    ',,61),\n");
			builder.append("        FIELD=(80,1,,1)\n");
			jclHelper.addInStreamDdStatementHelper("SYSIN", builder.toString());
		}
		
		// generate UTILPR step
		String parm = 
			String.format("CON UTILITY %s %s %s %s ", 
					host.getSubSystem(), host.getPlanName(), host.getSqlId(), host.getUserName());
		
        // Collects STEPLIB dataset names in order: the site options library (member part removed)
        // first, then each step library.
        List<String> temp = new ArrayList<String>();

        String siteOptionsLibrary = host.getSiteOptionsLibrary();
		if (siteOptionsLibrary != null && !siteOptionsLibrary.isEmpty()) {
            // Strips a member name; e.g. "A.OPTS(DFLT)" has '(' at index 6, so "A.OPTS" goes to
            // STEPLIB while the full name is kept for PSDFDFLT. A '(' at index 0 is not stripped.
            int index = siteOptionsLibrary.indexOf('(');
            if (index > 0) {
                temp.add(siteOptionsLibrary.substring(0, index));
            } else {
                temp.add(siteOptionsLibrary);
            }
		}
		String stepLibraries = host.getStepLibraries();
		if (stepLibraries != null && !stepLibraries.isEmpty()) {
			// Step libraries may be separated by spaces, commas or both; e.g. "A.LOAD, B.LOAD"
			// yields A.LOAD and B.LOAD, and empty tokens are skipped.
			StringTokenizer tokenizer = new StringTokenizer(stepLibraries, " ,"); //$NON-NLS-1$
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken().trim();
				if (!token.isEmpty()) {
					temp.add(token);
				}
			}
		}

		// The import step is generated only when there is something to import: a request dataset
		// copied by the first step or non-empty in-stream job data.
		if (requestDatasetName != null || (jobData != null && !jobData.isEmpty())) {

			// The import step shares the main step's program and PARM; e.g. subsystem DSN1, plan
			// P1, SQL id S1, user U1 give "CON UTILITY DSN1 P1 S1 U1 " with a trailing space.
			ExecStatementHelper execStatementHelper = jclHelper.addExecStatementHelper("UTILPR", host.getProgram(), null, parm);
			execStatementHelper.setRegion("0M");
			if (!temp.isEmpty()) {
				jclHelper.addStepLibDdStatementHelpers(temp.toArray(new String[temp.size()]));			
			}
			if (siteOptionsLibrary != null && !siteOptionsLibrary.isEmpty()) {
				jclHelper.addDataSetDdStatementHelper("PSDFDFLT", siteOptionsLibrary, Disposition.SHR, null, null);
			}
			jclHelper.addSysoutStatementHelper("SYSPRINT", "*");
			jclHelper.addSysoutStatementHelper("PSDFASUM", "*");
			jclHelper.addSysoutStatementHelper("PSDFRPRT", "*");
			jclHelper.addSysoutStatementHelper("PSDFADIR", "*");
			jclHelper.addSysoutStatementHelper("PSTRACE", "*");
			jclHelper.addInStreamDdStatementHelper("SYSIN", "   IMPORT\n      TYPE ALL\n      OVERWRITE YES");
			// The import input is either the temporary dataset from the copy step, deleted after
			// use, or the console statements in-stream; a request dataset wins when both exist.
			if (requestDatasetName != null) {
				DdStatementHelper ddStatementHelper = jclHelper.addDdStatementHelper();
				ddStatementHelper.setName("PSDFIMPT");
				ddStatementHelper.setDataSetName("&&UTCNTL");
				ddStatementHelper.setDisposition(Disposition.OLD, Disposition.DELETE, null);
			} else {
				jclHelper.addInStreamDdStatementHelper("PSDFIMPT", jobData);
			}
		}
		
		// The main step is always generated; its name comes from the request type, and its program
		// and PARM match the import step.
		ExecStatementHelper execStatementHelper = jclHelper.addExecStatementHelper(
				getStepName(request), 
				host.getProgram(), 
				null, 
				parm);
		execStatementHelper.setRegion("0M");
		if (!temp.isEmpty()) {
			jclHelper.addStepLibDdStatementHelpers(temp.toArray(new String[temp.size()]));			
		}
		if (siteOptionsLibrary != null && !siteOptionsLibrary.isEmpty()) {
			jclHelper.addDataSetDdStatementHelper("PSDFDFLT", siteOptionsLibrary, Disposition.SHR, null, null);
		}
		jclHelper.addSysoutStatementHelper("SYSPRINT", "*");
		jclHelper.addSysoutStatementHelper("SYSOUT", "*");
		jclHelper.addSysoutStatementHelper("SYSTERM", "*");
		jclHelper.addSysoutStatementHelper("SYSUDUMP", "*");
		// A named output dataset must already exist because it is opened OLD; otherwise the report
		// goes to SYSOUT.
		if (outputDatasetName != null) {
			DdStatementHelper ddStatementHelper = jclHelper.addDdStatementHelper();
			ddStatementHelper.setName("PSDFRPRT");
			ddStatementHelper.setDataSetName(outputDatasetName);
			ddStatementHelper.setDisposition(Disposition.OLD, null, null);
		} else {
			jclHelper.addSysoutStatementHelper("PSDFRPRT", "*");
		}
		jclHelper.addSysoutStatementHelper("PSTRACE", "*");
		jclHelper.addSysoutStatementHelper("PSDFARPT", "*");
		jclHelper.addSysoutStatementHelper("PSDFSTAT", "*");
		jclHelper.addSysoutStatementHelper("PSDFASUM", "*");
		// PSDFSMSG is added only for load requests, before SYSIN, so it sits with the other SYSOUT
		// statements of the main step.
		if (request instanceof LoadRequest) {
			jclHelper.addSysoutStatementHelper("PSDFSMSG", "*");
		}
		// Each keyword method writes newline-terminated statements into one buffer that becomes
		// the main step's in-stream SYSIN.
		StringBuilder builder = new StringBuilder();
		if (request instanceof ExtractRequest) {
			appendExtractRequestKeywords((ExtractRequest) request, builder);
		} else if (request instanceof ArchiveRequest) {
			appendArchiveRequestKeywords((ArchiveRequest) request, builder);
		} else if (request instanceof InsertRequest) {
			appendInsertRequestKeywords((InsertRequest) request, builder);
		} else if (request instanceof DeleteRequest) {
			appendDeleteRequestKeywords((DeleteRequest) request, builder);
		} else if (request instanceof LoadRequest) {
			appendLoadRequestKeywords((LoadRequest) request, builder);
		} else if (request instanceof RestoreRequest) {
			appendRestoreRequestKeywords((RestoreRequest) request, builder);
		} else if (request instanceof ConvertRequest) {
			// true marks a standalone convert, which writes the CONVERT header and the standalone
			// keyword names rather than the ones embedded in an extract.
			appendConvertRequestKeywords((ConvertRequest) request, builder, true);
		}

		jclHelper.addInStreamDdStatementHelper("SYSIN", builder.toString());
		
		// The loader steps must follow the main step because their COND tests refer to earlier
		// step return codes.
		if (request instanceof LoadRequest) {
			addLoaderInstructions(jclHelper, (LoadRequest) request, host);
		}
		return jclHelper.getJob();
	}
	
	/**
	 * Maps relationship name to relationship for the access definition's OPT and PST relationships
	 * only; a later duplicate name replaces an earlier entry.
	 */
	private Map<String, AccessDefinitionRelationship> getOptimRelationships(
			AccessDefinition accessDefinition) {
		Map<String, AccessDefinitionRelationship> relationships = new HashMap<String, AccessDefinitionRelationship>();
		for (AccessDefinitionRelationship relationship : accessDefinition.getRelationships()) {
			RelationshipType type = relationship.getType();
			if (type == RelationshipType.OPT || type == RelationshipType.PST) {
				relationships.put(relationship.getName(), relationship);
			}
		}
		return relationships;
	}
	
	/**
	 * Adds the load step running the procedure named in the exec statement and a cleanup step; all
	 * dataset names derive from the request's generated file name prefix.
	 */
	private void addLoaderInstructions(JCLHelper jclHelper, LoadRequest loadRequest, BatchHostInformation host) {
		ExecStatementHelper execStatementHelper = jclHelper.addExecStatementHelper("MDB2L001", null, "DSNUPROC");
		execStatementHelper.addKeywordParameter("SYSTEM", host.getSubSystem());
		// COND=(4,LT) bypasses the load step when any earlier step ended with a return code above
		// 4.
		execStatementHelper.addKeywordParameter("COND", "(4,LT)");
		execStatementHelper.addKeywordParameter("UTPROC", null);
		String generatedDataSetPrefix = loadRequest.getGeneratedFileNamePrefix();
		// With prefix "U.LD" the input is U.LD.L001 and the work datasets are U.LD.S001.SDI, .ERR,
		// .MAP, .ST1 and .STO.
		jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSREC", generatedDataSetPrefix + ".L001", Disposition.SHR, null, null);
		String systemPrefix = generatedDataSetPrefix + ".S001";
		// MOD with CATLG for both normal and abnormal ends keeps the work datasets cataloged
		// whether the load succeeds or fails, so the cleanup step can find them.
		jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSDISC", systemPrefix + ".SDI", Disposition.MOD, Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(3,3))");
		jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSERR", systemPrefix + ".ERR", Disposition.MOD, Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(1,1))");
		jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSMAP", systemPrefix + ".MAP", Disposition.MOD, Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(1,1))");
		jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSUT1", systemPrefix + ".ST1", Disposition.MOD, Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(1,1))");
		jclHelper.addDataSetDdStatementHelper("DSNUPROC.SORTOUT", systemPrefix + ".STO", Disposition.MOD, Disposition.CATLG, Disposition.CATLG, "SYSDA", "(CYL,(1,1))");
		// Sort work files have no dataset name or disposition, only unit and space.
		jclHelper.addDataSetDdStatementHelper("SORTWK01", null, null, null, null, "SYSDA", "(CYL,(1,1))");
		jclHelper.addDataSetDdStatementHelper("SORTWK02", null, null, null, null, "SYSDA", "(CYL,(1,1))");
		jclHelper.addDataSetDdStatementHelper("SORTWK03", null, null, null, null, "SYSDA", "(CYL,(1,1))");
		jclHelper.addDataSetDdStatementHelper("SORTWK04", null, null, null, null, "SYSDA", "(CYL,(1,1))");
		String fieldSpecificationHeaderDSN = loadRequest.getFieldSpecificationHeaderFile();

		jclHelper.addDataSetDdStatementHelper("DSNUPROC.SYSIN", fieldSpecificationHeaderDSN, Disposition.SHR, null, null);

		// Added with a null name directly after the SYSIN statement, using the X001 dataset from
		// the same prefix.
		jclHelper.addDataSetDdStatementHelper(null, generatedDataSetPrefix + ".X001", Disposition.SHR, null, null);

		// The cleanup step runs IEFBR14 only for its DD dispositions; it is bypassed if any
		// earlier step, or the load procedure step in particular, returned more than 4, which
		// leaves the work datasets in place.
		execStatementHelper = jclHelper.addExecStatementHelper("MDB2D001", "IEFBR14", null);
		execStatementHelper.addKeywordParameter("COND", "((4,LT),(4,LT,MDB2L001.DSNUPROC))");

		// Each referback points at the matching DD in the load step, and OLD with DELETE removes
		// that dataset.
		jclHelper.addDataSetDdStatementHelper("SYSDISC", "*.MDB2L001.DSNUPROC.SYSDISC", Disposition.OLD, Disposition.DELETE, null);
		jclHelper.addDataSetDdStatementHelper("SYSERR", "*.MDB2L001.DSNUPROC.SYSERR", Disposition.OLD, Disposition.DELETE, null);
		jclHelper.addDataSetDdStatementHelper("SYSMAP", "*.MDB2L001.DSNUPROC.SYSMAP", Disposition.OLD, Disposition.DELETE, null);
		jclHelper.addDataSetDdStatementHelper("SYSUT1", "*.MDB2L001.DSNUPROC.SYSUT1", Disposition.OLD, Disposition.DELETE, null);
		jclHelper.addDataSetDdStatementHelper("SORTOUT", "*.MDB2L001.DSNUPROC.SORTOUT", Disposition.OLD, Disposition.DELETE, null);
	}
	
	/**
	 * Maps the request type to the step name; the load step name depends on the load utility, and
	 * an unrecognized type yields MDB2UNK.
	 */
	private String getStepName(SQLObject request) {
		String stepName = "MDB2UNK";
		if (request instanceof ExtractRequest) {
			stepName = "MDB2EXTR";
		} else if (request instanceof ArchiveRequest) {
			stepName = "MDB2ARCH";
		} else if (request instanceof InsertRequest) {
			stepName = "MDB2INST";
		} else if (request instanceof DeleteRequest) {
			stepName = "MDB2DELT";
		} else if (request instanceof LoadRequest) {
			LoadRequest loadRequest = (LoadRequest) request;
			if (loadRequest.getLoadUtility() == LoadUtilityType.IBM_DB2_LOAD) {
				stepName = "MDB2DB2L";
			} else {
				stepName = "MDB2BMCL";
			}
		} else if (request instanceof RestoreRequest) {
			stepName = "MDB2REST";
		} else if (request instanceof ConvertRequest) {
			stepName = "MDB2PROC"; 
		}
		return stepName;
	}
	
	/**
	 * Writes the convert request's table map as definition text; convert requests without a table
	 * map contribute nothing.
	 */
	private void appendConvertRequest(
			ConvertRequest convertRequest, 
			StringBuilder builder) throws CoreException {
		TableMap tableMap = convertRequest.getTableMap();
		if (tableMap != null) {
			appendTableMap(tableMap, builder);
			// Sets the table map back on the request after it was placed in a resource, so later
			// getTableMap calls on this request still return it.
			convertRequest.setTableMap(tableMap);
		}
	}
	
	/**
	 * Writes convert keywords either as a standalone CONVERT statement set or as options embedded
	 * after an EXTRACT, choosing keyword names by isStandAlone.
	 */
	private void appendConvertRequestKeywords(
			ConvertRequest convertRequest, 
			StringBuilder builder,
			boolean isStandAlone) throws CoreException {
		
		if (isStandAlone) {
			builder.append("CONVERT\n");
		}
		TableMap tableMap = convertRequest.getTableMap();
		if (tableMap != null) {
			builder.append("TABLE_MAP ");
			builder.append(tableMap.getName());
			builder.append("\n");
		}
		if (isStandAlone) {
			appendString("INPUT_FILE", convertRequest.getSourceFileName(), builder);
		} else {
			appendString("CONVERT_PERFORM", "YES", builder);
		}
		appendFileParameters("CONTROL_FILE", convertRequest.getControlFileName(), builder);
		// CONVERTED_FILE is written only when the source is not overwritten and the destination is
		// not CSV; for CSV the output dataset goes to EXTERNAL_FILE instead.
		if (convertRequest.getOverwriteSourceFile() == YesNoChoice.NO &&
				convertRequest.getDestinationFileType() != ConvertDestinationFileType.CSV) {
			appendFileParameters("CONVERTED_FILE", convertRequest.getDestinationFileName(), builder);
		}
		String discardCountKeyword;
		String sortRowsKeyword;
		// The same two settings use different keyword names depending on mode; e.g. a discard
		// limit of 10 becomes "DISCARD_COUNT 10" standalone but "CONVERT_MAX_DISCARDS 10" when
		// embedded.
		if (isStandAlone) {
			discardCountKeyword = "DISCARD_COUNT";
			sortRowsKeyword = "SORT_ROWS";
		} else {
			discardCountKeyword = "CONVERT_MAX_DISCARDS";
			sortRowsKeyword = "CONVERT_SORT";
		}
		appendOptionalInteger(discardCountKeyword, convertRequest.getDiscardRowLimit(), builder);
		appendYesNoChoice(sortRowsKeyword, convertRequest.getSortRows(), builder);
		if (isStandAlone) {
			builder.append("REPORT_LEVEL DETAIL\n");
		}
		
		// Aging statements are added only when the table map has an AGE expression; a null table
		// map adds none.
		if (doesTableMapContainAgeExpressions(tableMap)) {
			appendAging(builder);
		}
		
		if (convertRequest.getDestinationFileType() == ConvertDestinationFileType.CSV) {
			appendCSVSettings(convertRequest, builder);
		}
	}
	
	/**
	 * Writes the CSV destination and delimiter settings, then one TABLE entry per CSV table that
	 * has a destination dataset.
	 */
	private void appendCSVSettings(ConvertRequest convertRequest, StringBuilder builder) throws CoreException {
		appendFileParameters("EXTERNAL_FILE", convertRequest.getDestinationFileName(), builder);
		CSVSettings settings = convertRequest.getCsvSettings();
		appendCharacter("STRING_DELIMITER", settings.getStringDelimiter(), builder);
		appendCharacter("ESCAPE_CHARACTER", settings.getStringDelimiterEscapeCharacter(), builder);
		appendCharacter("FIELD_DELIMITER", settings.getFieldDelimiter(), builder);
		appendYesNoChoice("GENERATE_HEADER", settings.getGenerateFileHeader(), builder);
		// Label, header delimiter and column-label keywords are meaningful only with a header, so
		// they are skipped unless GENERATE_HEADER is YES.
		if (settings.getGenerateFileHeader() == YesNoChoice.YES) {
			appendOptionalString("BEGIN_LABEL", settings.getBeginningLabel(), builder);
			appendOptionalString("END_LABEL", settings.getEndLabel(), builder);
			appendCharacter("HEADER_DELIMITER", settings.getHeaderDelimiter(), builder);
			appendYesNoChoice("USE_COLUMN_LABELS", settings.getUseColumnLabels(), builder);
		}
		for (CSVTable table : settings.getTables()) {
			appendCSVTable(table, builder);
		}
	}

	private void appendCSVTable(CSVTable table, StringBuilder builder) throws CoreException {
		// Tables with an empty destination dataset are skipped; e.g. name "S.T" and dataset
		// "OUT.T" give "TABLE(S.T,OUT.T)", subject to the name quoting in
		// appendMultiPartObjectName.
		if (!table.getDestinationDataset().isEmpty()) {
			builder.append("TABLE");
			builder.append("(");
			appendMultiPartObjectName(table.getName(), builder);
			builder.append(",");
			builder.append(table.getDestinationDataset());
			builder.append(")\n");
		}
	}

	/**
	 * Serializes the access definition, with any relationships first, and then the convert's table
	 * map when a convert is set to run after the extract.
	 */
	private void appendExtractRequest(
			ExtractRequest extractRequest, 
			List<Relationship> relationships, 
			StringBuilder builder) throws CoreException {
		AccessDefinition accessDefinition = extractRequest.getAccessDefinition();
		appendAccessDefinition(accessDefinition, relationships, builder);
		// Sets the access definition back on the request after it was placed in a resource, so the
		// keyword pass can still read it.
		extractRequest.setAccessDefinition(accessDefinition);
		// The convert part is written only when the flag is YES and a convert request is present,
		// mirroring the check in appendExtractRequestKeywords.
		if (extractRequest.getRunConvertAfterExtract() == YesNoChoice.YES &&
				extractRequest.getConvertRequest() != null) {
			appendConvertRequest(extractRequest.getConvertRequest(), builder);
		}
	}
	
	private void appendExtractRequestKeywords(
			ExtractRequest extractRequest, 
			StringBuilder builder) throws CoreException {

		// These fixed keywords appear in every extract regardless of request settings; the extract
		// file is always opened in replace mode.
		builder.append("EXTRACT\n");
		builder.append("UNKNOWN ALLOW\n");
		
		AccessDefinition accessDefinition = extractRequest.getAccessDefinition();
		builder.append("ACCESS_DEFINITION ");
		builder.append(accessDefinition.getName());
		builder.append("\n");
		
		builder.append("EXTRACT_FILE(DSNAME ");
		builder.append(extractRequest.getExtractFileName());
		builder.append(" MODE REP)\n");

		// An objects-only extract turns off data, and any source type other than DATA also lists
		// the object kinds to include.
		if (extractRequest.getExtractSourceType() == DataObjectsBothChoice.OBJECTS) {
			builder.append("INCLUDE_DATA NO\n");
		}
		appendOptionalLong("ROW_LIMIT", extractRequest.getRowLimit(), builder);
		
		builder.append("REPORT_LEVEL DETAIL\n");
		
		builder.append("DEFAULT_KEY_LIMIT 1\n");
		
		builder.append("OBJECT_DEFS NO\n");
		
		if (extractRequest.getExtractSourceType() != DataObjectsBothChoice.DATA) {
			appendExtractObjects(extractRequest, builder);
		}
		
		if (extractRequest.getRunConvertAfterExtract() == YesNoChoice.YES &&
				extractRequest.getConvertRequest() != null) {
			appendConvertRequestKeywords(extractRequest.getConvertRequest(), builder, false);
		}
	}
	
	/**
	 * Builds an INCLUDE_OBJECT list from the request's YES flags, each followed by a comma that is
	 * trimmed at the end.
	 */
	private void appendExtractObjects(AbstractExtractRequest abstractExtractRequest, StringBuilder builder) {
		StringBuilder objectBuilder = new StringBuilder();
		objectBuilder.append("INCLUDE_OBJECT(");
		if (abstractExtractRequest.getIncludePrimaryKeysAndRelationships() == YesNoChoice.YES) {
			objectBuilder.append("PKREL,");
		}
		if (abstractExtractRequest.getIncludeIndexes() == YesNoChoice.YES) {
			objectBuilder.append("INDEX,");
		}
		if (abstractExtractRequest.getIncludeViews() == YesNoChoice.YES) {
			objectBuilder.append("VIEW,");
		}
		if (abstractExtractRequest.getIncludeMaterializedQueryTables() == YesNoChoice.YES) {
			objectBuilder.append("MQT,");
		}
		if (abstractExtractRequest.getIncludeAliases() == YesNoChoice.YES) {
			objectBuilder.append("ALIAS,");
		}
		if (abstractExtractRequest.getIncludeSynonyms() == YesNoChoice.YES) {
			objectBuilder.append("SYN,");
		}
		if (abstractExtractRequest.getIncludeColumnFieldProcedureNames() == YesNoChoice.YES) {
			objectBuilder.append("FPROC,");
		}
		if (abstractExtractRequest.getIncludeTriggers() == YesNoChoice.YES) {
			objectBuilder.append("TRIG,");
		}
		if (abstractExtractRequest.getIncludeUserDefinedTypesAndFunctions() == YesNoChoice.YES) {
			objectBuilder.append("UDEF,");
		}
		if (abstractExtractRequest.getIncludeStoredProcedures() == YesNoChoice.YES) {
			objectBuilder.append("SPROC,");
		}
		// With PKREL and INDEX selected the text is "INCLUDE_OBJECT(PKREL,INDEX," and becomes
		// "INCLUDE_OBJECT(PKREL,INDEX)"; with none selected it ends in '(' and is cleared, so
		// nothing is appended.
		if (objectBuilder.charAt(objectBuilder.length() - 1) == ',') {
			objectBuilder.deleteCharAt(objectBuilder.length() - 1);
			objectBuilder.append(")\n");
		} else {
			// include object has no entries
			objectBuilder.delete(0, objectBuilder.length());
		}
		builder.append(objectBuilder);
	}

	/**
	 * Serializes the access definition and its relationships, then sets it back on the request as
	 * in the extract path.
	 */
	private void appendArchiveRequest(
			ArchiveRequest archiveRequest, 
			List<Relationship> relationships, 
			StringBuilder builder) throws CoreException {
		AccessDefinition accessDefinition = archiveRequest.getAccessDefinition();
		appendAccessDefinition(accessDefinition, relationships, builder);
		archiveRequest.setAccessDefinition(accessDefinition);
	}
	
	private void appendArchiveRequestKeywords(
			ArchiveRequest archiveRequest, 
			StringBuilder builder) throws CoreException {

		builder.append("ARCHIVE\n");
		
		AccessDefinition accessDefinition = archiveRequest.getAccessDefinition();
		builder.append("ACCESS_DEFINITION ");
		builder.append(accessDefinition.getName());
		builder.append("\n");
		
		builder.append("ARCHIVE_FILE(DSNAME ");
		builder.append(archiveRequest.getArchiveFileName());
		builder.append(" MODE REP)\n");
		
		builder.append("REPLACE_ARC_DIR YES\n");
		
		String archiveIndexFileName = archiveRequest.getArchiveIndexFileName();
		// INDEX_FILE is written only when an index file name is set and at least one column has a
		// DENSE archive index.
		if (archiveIndexFileName != null && !archiveIndexFileName.isEmpty()) {
			boolean denseIndexesExist = hasDenseIndexes(accessDefinition);
			if (denseIndexesExist) {
				builder.append("INDEX_FILE(DSNAME ");
				builder.append(archiveIndexFileName);
				builder.append(" MODE REP)\n");
			}
		}
		
		// The group name is wrapped in single quotes and is omitted when null or empty.
		String groupName = archiveRequest.getGroupName();
		if (groupName != null && !groupName.isEmpty()) {
			builder.append("GROUP '");
			builder.append(groupName);
			builder.append("'\n");
		}

		appendOptionalLong("ROW_LIMIT", archiveRequest.getRowLimit(), builder);
		
		builder.append("REPORT_LEVEL DETAIL\n");
		
		builder.append("DEFAULT_KEY_LIMIT 1\n");
		
		builder.append("OBJECT_DEFS NO\n");
		
		// Archive always writes the INCLUDE_OBJECT list, unlike extract, which skips it for
		// data-only requests.
		appendExtractObjects(archiveRequest, builder);
		
		// delete request portion of OCL script
		boolean deferDeleteAfterArchive = archiveRequest.getDeferDeleteAfterArchive() == YesNoChoice.YES;
		// True only when deletion is not deferred, a delete request exists and at least one table
		// is marked delete-after-archive; the loop stops at the first marked table.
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
		// Deferral is forced, with an explanatory comment line, when nothing is marked for
		// deletion or no delete request exists; e.g. defer NO with no table marked gives the
		// comment and "DELETE_DEFER YES".
		if (!deferDeleteAfterArchive && !areTablesMarkedForDeletion) {
			builder.append("-- ");
			builder.append(Messages.JCLRequestHelper_ForceDeferDeleteAfterArchive);
			builder.append(" --\n");
			builder.append("DELETE_DEFER YES\n");
		} else {
			// Here either deletion is deferred by request, giving DELETE_DEFER YES, or tables are
			// marked and a delete request exists, giving the full delete statements.
			if (!deferDeleteAfterArchive) {
				DeleteRequest deleteRequest = archiveRequest.getDeleteRequest();
				if (deleteRequest == null) {
					return;
				} else {
					builder.append("CONTROL_FILE(DSNAME ");
					builder.append(deleteRequest.getControlFileName());
					builder.append(" MODE REP)\n");
					
					appendOptionalInteger("DELETE_COMMIT_ROWS", deleteRequest.getCommitFrequency(), builder);
					appendOptionalInteger("DELETE_DISCARD", deleteRequest.getDiscardRowLimit(), builder);
					
					appendYesNoChoice("DELETE_LOCK", deleteRequest.getLockTables(), builder);
					appendYesNoChoice("COMPARE_ROW", deleteRequest.getCompareRowContents(), builder);
					
					builder.append("DEFAULT_KEY_LIMIT 1\n");
					// Every access definition table gets an ACCESS_METHOD entry with E and 1,
					// whether or not it is marked for deletion.
					for (AccessDefinitionTable table : accessDefinition.getTables()) {
						builder.append("ACCESS_METHOD(");
						appendMultiPartObjectName(table.getName(), builder);
						builder.append(",E,1)\n");
					}
					
					for (AccessDefinitionTable table : accessDefinition.getTables()) {
						builder.append("DAA_TABLE(");
						appendMultiPartObjectName(table.getName(), builder);
						builder.append(",");
						// Each table's delete-after-archive choice is written by its enum name, so
						// unmarked tables are listed too.
						builder.append(table.getDeleteAfterArchive().getName());
						builder.append(")\n");
					}
				}
			} else {
				builder.append("DELETE_DEFER YES\n");
			}
		}
	}


	/**
	 * Returns true at the first column of any table whose archive index type is DENSE; an access
	 * definition with no tables or columns yields false.
	 */
	private boolean hasDenseIndexes(AccessDefinition accessDefinition) {
		for (AccessDefinitionTable table : accessDefinition.getTables()) {
			for (AccessDefinitionColumn column : table.getColumns()) {
				ArchiveIndexType indexType = column.getArchiveIndexType();
				if (indexType == ArchiveIndexType.DENSE) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Serializes into a new z/OS OIM resource and appends the UTF-8 text; relationships are added
	 * before the access definition, so they appear first in the output.
	 */
	private void appendAccessDefinition(
			AccessDefinition accessDefinition, 
			List<Relationship> relationships, 
			StringBuilder builder) throws CoreException {
		OIMResource resource = new OIMResourceImpl(OIMResourceType.ZOS);
		// relationships are only collected for service requests
		if (relationships != null) {
			for (Relationship relationship : relationships) {
				resource.getContents().add(relationship);
			}
		}
		resource.getContents().add(accessDefinition);
		
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Map<String, Object> options = new HashMap<String, Object>();
			resource.save(outputStream, options);		
			builder.append(new String(outputStream.toByteArray(), "UTF-8"));
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl",
					"I/O error while saving OEF (" + e.getMessage() + ")"));
		}
	}
	
	/**
	 * Writes the insert request's table map as definition text and sets it back on the request; no
	 * table map means no output.
	 */
	private void appendInsertRequest(
			InsertRequest insertRequest, 
			StringBuilder builder) throws CoreException {
		TableMap tableMap = insertRequest.getTableMap();
		if (tableMap != null) {
			appendTableMap(tableMap, builder);
			insertRequest.setTableMap(tableMap);
		}
	}
	
	/**
	 * Writes the INSERT statement set; TABLE_MAP is omitted without a table map, while source,
	 * control file and process mode are always written.
	 */
	private void appendInsertRequestKeywords(
			InsertRequest insertRequest, 
			StringBuilder builder) throws CoreException {

		builder.append("INSERT\n");		
		TableMap tableMap = insertRequest.getTableMap();
		if (tableMap != null) {
			builder.append("TABLE_MAP ");
			builder.append(tableMap.getName());
			builder.append("\n");
		}
		builder.append("EXTRACT_NAME ");
		builder.append(insertRequest.getSourceFileName());
		builder.append("\n");
		builder.append("CONTROL_FILE(DSNAME ");
		builder.append(insertRequest.getControlFileName());
		builder.append(" MODE REP)\n");

		builder.append("PROCESS_MODE ");
		// Maps the insert method to its keyword value; any value not listed falls back to INS.
		switch (insertRequest.getInsertMethod()) {
		case INSERT:
			builder.append("INS");
			break;
		case UPDATE:
			builder.append("UPD");
			break;
		case BOTH:
			builder.append("BOTH");
			break;
		default:
			builder.append("INS");
			break;
		}
		builder.append("\n");

		if (insertRequest.getDeleteBeforeInsertMethod() == YesNoChoice.YES) {
			builder.append("DELETE_BEFORE_INSERT ");
			// Deletion before insert is done per table only for AFTEREACHTABLE; every other commit
			// method gives END.
			if (insertRequest.getCommitDeleteMethod() == CommitDeleteMethod.AFTEREACHTABLE) {
				builder.append("TABLE");
			} else {
				builder.append("END");
			}
			builder.append("\n");
		}

		builder.append("LOCK_TABLES ");
		builder.append(insertRequest.getLockTables().getName());
		builder.append("\n");

		appendOptionalInteger("COMMIT_COUNT", insertRequest.getCommitFrequency(), builder);
		appendOptionalInteger("DISCARD_COUNT", insertRequest.getDiscardRowLimit(), builder);

		builder.append("REPORT_LEVEL DETAIL\n");
		if (doesTableMapContainAgeExpressions(tableMap)) {
			appendAging(builder);
		}
	}
	
	/**
	 * Delete requests add no definition text to the console statement stream.
	 */
	private void appendDeleteRequest(
			DeleteRequest deleteRequest, 
			StringBuilder builder) throws CoreException {
	}
	
	/**
	 * Writes delete keywords; the source kind picks both the statement and the keyword naming the
	 * input file.
	 */
	private void appendDeleteRequestKeywords(
			DeleteRequest deleteRequest, 
			StringBuilder builder) throws CoreException {

		// An archive source gives DEFERRED_DELETE with ARCHIVE_NAME; any other source gives
		// MOVE_DELETE with EXTRACT_NAME.
		if (deleteRequest.getIsSourceFileArchive() == YesNoChoice.YES) {
			builder.append("DEFERRED_DELETE\n");
			builder.append("ARCHIVE_NAME ");
		} else {
			builder.append("MOVE_DELETE\n");
			builder.append("EXTRACT_NAME ");
		}
		builder.append(deleteRequest.getExtractFileName());
		builder.append("\n");

		builder.append("CONTROL_FILE(DSNAME ");
		builder.append(deleteRequest.getControlFileName());
		builder.append(" MODE REP)\n");

		appendOptionalInteger("DELETE_COMMIT_ROWS", deleteRequest.getCommitFrequency(), builder);
		appendOptionalInteger("DELETE_DISCARD", deleteRequest.getDiscardRowLimit(), builder);

		builder.append("DELETE_LOCK ");
		builder.append(deleteRequest.getLockTables().getName());
		builder.append("\n");

		builder.append("COMPARE_ROW ");
		builder.append(deleteRequest.getCompareRowContents().getName());
		builder.append("\n");

		builder.append("DEFAULT_KEY_LIMIT 1\n");
	}
	
	/**
	 * Writes the load request's table map as definition text and sets it back on the request; no
	 * table map means no output.
	 */
	private void appendLoadRequest(
			LoadRequest loadRequest, 
			StringBuilder builder) throws CoreException {
		TableMap tableMap = loadRequest.getTableMap();
		if (tableMap != null) {
			appendTableMap(tableMap, builder);
			loadRequest.setTableMap(tableMap);
		}
	}

	/**
	 * Writes the LOAD statement set; LOAD_DSNPRFX carries the same prefix that
	 * addLoaderInstructions uses to name the loader datasets.
	 */
	private void appendLoadRequestKeywords(
			LoadRequest loadRequest, 
			StringBuilder builder) throws CoreException {

		builder.append("LOAD\n");
		TableMap tableMap = loadRequest.getTableMap();
		if (tableMap != null) {
			builder.append("TABLE_MAP ");
			builder.append(tableMap.getName());
			builder.append("\n");
		}
		builder.append("INPUT_NAME ");
		builder.append(loadRequest.getSourceFileName());
		builder.append("\n");
		builder.append("CONTROL_FILE(DSNAME ");
		builder.append(loadRequest.getControlFileName());
		builder.append(" MODE REP)\n");
		builder.append("LOAD_DSNPRFX ");
		builder.append(loadRequest.getGeneratedFileNamePrefix());
		builder.append("\n");
		builder.append("REPORT_LEVEL DETAIL\n");

		builder.append("SORT_ROWS ");
		builder.append(loadRequest.getSortRowsByClusterIndex().getName());
		builder.append("\n");

		builder.append("DELETE_ROWS ");
		builder.append(loadRequest.getDeleteAllRowsInTablespace().getName());
		builder.append("\n");

		if (doesTableMapContainAgeExpressions(tableMap)) {
			appendAging(builder);
		}

		// FORCE_EXTERNAL_LOBS is written only for the BMC_LOADPLUS utility type.
		if (loadRequest.getLoadUtility() == LoadUtilityType.BMC_LOADPLUS) {
			builder.append("FORCE_EXTERNAL_LOBS ");
			builder.append(loadRequest.getForceLOBDataToExternalPDSE().getName());
			builder.append("\n");
		}

		builder.append("ENFORCE_RI ");
		builder.append(loadRequest.getEnforceReferentialIntegrityDuringLoad().getName());
		builder.append("\n");
	}
	
	/**
	 * Scans each table map entry's local column map for expression-type assignments and stops at
	 * the first AGE expression.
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
						// Matches only at the start of the left side; e.g. "AGE(COL1)" and
						// "//AGE(COL1)" match, but "X+AGE(COL1)" does not.
						if (expression.startsWith("AGE(") || expression.startsWith("//AGE(")) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Serializes a single table map into a new z/OS OIM resource and appends the UTF-8 text; save
	 * failures become a CoreException.
	 */
	private void appendTableMap(TableMap tableMap, StringBuilder builder) throws CoreException {
		OIMResource resource = new OIMResourceImpl(OIMResourceType.ZOS);
		resource.getContents().add(tableMap);
		
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Map<String, Object> options = new HashMap<String, Object>();
			resource.save(outputStream, options);		
			builder.append(new String(outputStream.toByteArray(), "UTF-8"));
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl",
					"I/O error while saving OEF (" + e.getMessage() + ")"));
		}
	}
	
	/**
	 * Uses the table map of the restore's nested insert request and sets it back there after
	 * serialization.
	 */
	private void appendRestoreRequest(
			RestoreRequest restoreRequest,
			StringBuilder builder) throws CoreException {
		TableMap tableMap = restoreRequest.getInsertRequest().getTableMap();
		if (tableMap != null) {
			appendTableMap(tableMap, builder);
			restoreRequest.getInsertRequest().setTableMap(tableMap);
		}
	}
	
	/**
	 * Writes the RESTORE statement set; table map, control file and restore mode all come from the
	 * nested insert request.
	 */
	private void appendRestoreRequestKeywords(
			RestoreRequest restoreRequest, 
			StringBuilder builder) throws CoreException {
		
		builder.append("RESTORE\n");

		TableMap tableMap = restoreRequest.getInsertRequest().getTableMap();
		if (tableMap != null) {
			builder.append("TABLE_MAP ");
			builder.append(tableMap.getName());
			builder.append("\n");
		}
		
		builder.append("NAME ");
		builder.append(restoreRequest.getArchiveFileName());
		builder.append("\n");

		builder.append("CONTROL_NAME ");
		builder.append(restoreRequest.getInsertRequest().getControlFileName());
		builder.append("\n");
		
		// Always directs the restore to reuse the existing control file.
		builder.append("USE_EXISTING_CONTROL YES");
		builder.append("\n");
		
		builder.append("RESTORE_MODE ");
		switch (restoreRequest.getInsertRequest().getInsertMethod()) {
		case INSERT:
			builder.append("INS");
			break;
		case UPDATE:
			builder.append("UPD");
			break;
		case BOTH:
			builder.append("BOTH");
			break;
		default:
			builder.append("INS");
			break;
		}
		builder.append("\n");

		appendOptionalInteger("MAX_RESTORE_ROWS", restoreRequest.getRestoreRowLimit(), builder);
		appendOptionalInteger("COMMIT_COUNT", restoreRequest.getCommitFrequency(), builder);
		appendOptionalInteger("DISCARD_COUNT", restoreRequest.getDiscardRowLimit(), builder);
		builder.append("CASE ");
		builder.append(restoreRequest.getUseCaseSensitiveSearch().getName());
		builder.append("\n");
		
		builder.append("REPORT_LEVEL ");
		builder.append(restoreRequest.getProcessReportType().getName());
		builder.append("\n");
		
		// Subset and selection statements are written only when selection criteria exist; the
		// start table is always written in that case.
		if (restoreRequest.getSelectionCriteria() != null) {
			builder.append("SUBSET_NAME ");
			builder.append(restoreRequest.getSubsetFileName());
			builder.append("\n");
			
			builder.append("START_TABLE ");
			SelectionCriteria selectionCriteria = restoreRequest.getSelectionCriteria();
			appendMultiPartObjectName(selectionCriteria.getStartTableName(), builder);
			builder.append("\n");
			for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteria.getTableCriteria()) {
				// An SQL entry is written only for a non-empty where clause, always joined with
				// AND.
				if (!selectionCriteriaTable.getWhereClause().isEmpty()) {
					builder.append("SQL (");
					appendMultiPartObjectName(selectionCriteriaTable.getName(), builder);
					builder.append(",");
					builder.append("AND");
					builder.append(",");
					builder.append(selectionCriteriaTable.getWhereClause());
					builder.append(")\n");
				}
				for (SelectionCriteriaColumn selectionCriteriaColumn : selectionCriteriaTable.getColumnCriteria()) {
					// A SELECT entry is written when either operator or predicate is non-empty,
					// using the table's predicate operator to join it.
					if (!selectionCriteriaColumn.getOperator().isEmpty() ||
							!selectionCriteriaColumn.getPredicate().isEmpty()) {
						builder.append("SELECT (");
						appendMultiPartObjectName(selectionCriteriaTable.getName(), builder);
						builder.append(",");
						builder.append(selectionCriteriaTable.getPredicateOperator().getName());
						builder.append(",");
						appendMultiPartObjectName(selectionCriteriaColumn.getName(), builder);
						builder.append(",");
						builder.append(selectionCriteriaColumn.getOperator());
						builder.append(",");
						builder.append(selectionCriteriaColumn.getPredicate());
						builder.append(")\n");
					}
				}
			}
		}
	}
	
	/**
	 * Appends one fixed aging statement; no value in it depends on the request.
	 */
	private void appendAging(StringBuilder builder) {
		builder.append("AGING(EXP_DATE 2010/01/01 PROCESS_DATE_COLS U)\n");
	}
	
	/**
	 * Wraps the character in single quotes; e.g. keyword FIELD_DELIMITER with ',' gives
	 * "FIELD_DELIMITER ','".
	 */
	private void appendCharacter(String keyword, char value, StringBuilder builder) {
		builder.append(keyword + " '");
		builder.append(value);
		builder.append("'\n");
	}
	
	/**
	 * Every file keyword opens its dataset in replace mode; e.g. "CONTROL_FILE(DSNAME A.B MODE
	 * REP)".
	 */
	private void appendFileParameters(String keyword, String fileName, StringBuilder builder) {
		builder.append(keyword);
		builder.append("(DSNAME ");
		builder.append(fileName);
		builder.append(" MODE REP)\n");
	}

	/**
	 * Writes a one- or two-part dotted name through ZosOIMBuilder so each part gets its quoting.
	 */
	private void appendMultiPartObjectName(String name, StringBuilder builder) throws CoreException {
		StringTokenizer tokenizer = new StringTokenizer(name, ".");
		// A name such as "A.B.C" has three tokens and is rejected with IllegalArgumentException,
		// not CoreException.
		if (tokenizer.countTokens() > 2) {
			throw new IllegalArgumentException("Parameter 'name' has more than 2 parts.");
		}
		try {
			ZosOIMBuilder zosOIMBuilder = createZosOIMBuilderHelper(builder);
			// The first part gets a "." separator only when a second part follows; e.g. "S.T"
			// writes S with "." and then T.
			zosOIMBuilder.writeQuotableLongName(tokenizer.nextToken(), tokenizer.hasMoreTokens() ? "." : null);
			if (tokenizer.hasMoreTokens()) {
				zosOIMBuilder.writeQuotableLongName(tokenizer.nextToken(), null);
			}
			appendZosOIMBuilderOutput(zosOIMBuilder, builder);
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.jcl",
					"I/O error while building JCL (" + e.getMessage() + ")"));
		}
	}
	
	/**
	 * Zero or negative values are omitted; e.g. 500 gives "COMMIT_COUNT 500" and 0 gives nothing.
	 */
	private void appendOptionalInteger(String keyword, int value, StringBuilder builder) {
		if (value > 0) {
			builder.append(keyword);
			builder.append(" ");
			builder.append(value);
			builder.append("\n");
		}
	}
	
	/**
	 * Same rule as appendOptionalInteger for long values such as row limits.
	 */
	private void appendOptionalLong(String keyword, long value, StringBuilder builder) {
		if (value > 0L) {
			builder.append(keyword);
			builder.append(" ");
			builder.append(value);
			builder.append("\n");
		}
	}
	
	private void appendString(String keyword, String value, StringBuilder builder) {
		builder.append(keyword + " ");
		builder.append(value);
		builder.append("\n");
	}
	
	/**
	 * An empty value writes nothing.
	 */
	private void appendOptionalString(String keyword, String value, StringBuilder builder) {
		if (!value.isEmpty()) {
			appendString(keyword, value, builder);
		}
	}
	
	private void appendYesNoChoice(String keyword, YesNoChoice value, StringBuilder builder) {
		appendString(keyword, value.getName(), builder);
	}
	
	/**
	 * Primes a fresh in-memory writer with the buffer's current partial line so its output is laid
	 * out as a continuation of that line.
	 */
	private ZosOIMBuilder createZosOIMBuilderHelper(StringBuilder builder) throws IOException {
		ZosOIMBuilder zosOIMBuilder = new ZosOIMBuilder(new ByteArrayOutputStream());
		zosOIMBuilder.open();
		zosOIMBuilder.writeString(getLastLine(builder));
		return zosOIMBuilder;
	}
	
	/**
	 * Closes the writer before reading its bytes so all output is in the stream; only a
	 * ByteArrayOutputStream is accepted.
	 */
	private void appendZosOIMBuilderOutput(ZosOIMBuilder zosOIMBuilder, StringBuilder builder) throws IOException {
		zosOIMBuilder.close();
		OutputStream outputStream = zosOIMBuilder.getOutputStream();
		if (outputStream instanceof ByteArrayOutputStream) {
			ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) outputStream;
			String output = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
			// Drops the primed prefix so only new text is appended; e.g. last line "SQL (" and
			// writer output "SQL (S.T" append "S.T".
			builder.append(output.substring(getLastLine(builder).length()));
		} else {
			throw new IllegalArgumentException("Argument 'zosOIMBuilder' must contain a ByteArrayOutputStream.");
		}
	}
	
	/**
	 * Returns the text after the last newline; e.g. "A\nSQL (" gives "SQL (", and with no newline
	 * the index is -1, so the whole buffer is returned.
	 */
	private String getLastLine(StringBuilder builder) {
		int lastNewLineIndex = builder.lastIndexOf("\n");
		return builder.substring(lastNewLineIndex + 1);
	}
}
