/*
 * Builds a process report in three stages. populateReport creates an empty report of the context's
 * type through createInitializedReport and copies the context's flat data into it.
 * createProcessReport then marshals that report to XML, optionally validating it against the
 * schema, and stores the text in the context. Finally createHTML renders it into a file through a
 * stylesheet chosen by the report's namespace version. Every JAXB object comes from the two shared
 * static factories; failures inside createProcessReport are caught, appended to the context's
 * error messages and turned into a return code. escapeXMLContent works separately and rewrites the
 * context's free texts in place.
 */
package com.ibm.nex.xml.schema.reporting;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.xml.schema.SchemaValidationErrorHandler;
import com.ibm.nex.xml.schema.XMLGenerationHelper;
import com.ibm.nex.xml.schema.common.AccessDefinitionType;
import com.ibm.nex.xml.schema.common.CompressionStatusType;
import com.ibm.nex.xml.schema.common.CompressionType;
import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.EntityType;
import com.ibm.nex.xml.schema.common.NameValueEntry;
import com.ibm.nex.xml.schema.common.OptimDatabaseType;
import com.ibm.nex.xml.schema.common.OptimObjectType;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.RelationshipAccessType;
import com.ibm.nex.xml.schema.common.RelationshipEndType;
import com.ibm.nex.xml.schema.common.RequestObject;
import com.ibm.nex.xml.schema.common.RequestOptionCollection;
import com.ibm.nex.xml.schema.common.Solution;
import com.ibm.nex.xml.schema.report.BaseExtractReport;
import com.ibm.nex.xml.schema.report.BaseReport;
import com.ibm.nex.xml.schema.report.CommonContentType;
import com.ibm.nex.xml.schema.report.DBMSAccess;
import com.ibm.nex.xml.schema.report.DeleteEntity;
import com.ibm.nex.xml.schema.report.DeleteReport;
import com.ibm.nex.xml.schema.report.ExtractReportEntity;
import com.ibm.nex.xml.schema.report.ExtractReportStatistics;
import com.ibm.nex.xml.schema.report.MethodType;
import com.ibm.nex.xml.schema.report.ObjectFactory;
import com.ibm.nex.xml.schema.report.OptimReportType;
import com.ibm.nex.xml.schema.report.ProcessedOrNotEnum;
import com.ibm.nex.xml.schema.report.Relationship;
import com.ibm.nex.xml.schema.report.RelationshipAccessStrategy;
import com.ibm.nex.xml.schema.report.RelationshipProcessing;
import com.ibm.nex.xml.schema.report.ReportOverview;
import com.ibm.nex.xml.schema.report.ReportTypeEnumeration;
import com.ibm.nex.xml.schema.report.TableAccessStrategyType;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.CodeSource;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Turns the flat content of a process report ({@link OptimReportingContext}) into the report XML
 * (JAXB classes of com.ibm.nex.xml.schema.report), validates it against the report schema when
 * asked, and renders it as HTML through the stylesheet of the report's schema version.
 * <p>
 * createProcessReport returns 0 when all went well, {@link #RC_POPULATION_ERROR} when the
 * report could not be built (an exception report is written instead), {@link #RC_VALIDATION_ERROR}
 * when the XML does not conform to the schema and {@link #RC_HTML_ERROR} when no HTML could be
 * written; the reasons are in the context's error messages.
 */
public class OptimReportHelper {

	public static final int RC_OK = 0;
	public static final int RC_POPULATION_ERROR = 1;
	public static final int RC_VALIDATION_ERROR = 2;
	/**
	 * The codes are not combined: an HTML failure returns this value even when an earlier
	 * population or validation error happened, whose message then stays only in the context's
	 * error list.
	 */
	public static final int RC_HTML_ERROR = 6;

	public static final String STYLESHEET_NAME = "OptimReportHtml.xsl"; //$NON-NLS-1$
	/**
	 * Stylesheets are looked up as VERSIONS_FOLDER + version + "/" + STYLESHEET_NAME, for the
	 * current version versions/11_3_0_0/OptimReportHtml.xsl.
	 */
	public static final String VERSIONS_FOLDER = "versions/"; //$NON-NLS-1$
	/**
	 * Fallback version; it must keep the underscore form that getVersionString produces, or the
	 * fallback lookup finds nothing.
	 */
	public static final String CURRENT_VERSION = "11_3_0_0"; //$NON-NLS-1$
	/**
	 * Resolved through the class loader under XMLGenerationHelper.SCHEMA_FOLDER, and only when
	 * schema validation is on.
	 */
	public static final String REPORT_SCHEMA = "optim-report.xsd"; //$NON-NLS-1$
	/** The form of the times a running process puts in the context. */
	public static final String CONTEXT_TIME_FORMAT = "MM/dd/yyyy HH:mm:ss"; //$NON-NLS-1$

	/**
	 * The single factory instances used for every report and common object built here; the public
	 * getters hand out these same instances.
	 */
	private static final ObjectFactory reportFactory = new ObjectFactory();
	private static final com.ibm.nex.xml.schema.common.ObjectFactory commonFactory = new com.ibm.nex.xml.schema.common.ObjectFactory();

	public static ObjectFactory getReportFactory() {
		return reportFactory;
	}

	public static com.ibm.nex.xml.schema.common.ObjectFactory getCommonFactory() {
		return commonFactory;
	}

	/**
	 * Creates a report of the given type with its common content (directory, solution, runtime,
	 * overview) and the section of its type with empty collections.
	 * 
	 * @throws ErrorCodeException for a report type this report does not carry
	 */
	public static OptimReportType createInitializedReport(ReportTypeEnumeration reportType) throws ErrorCodeException {
		OptimReportType report = reportFactory.createOptimReportType();
		CommonContentType commonContent = reportFactory.createCommonContentType();
		commonContent.setDirectory(commonFactory.createDirectory());
		commonContent.setSolution(commonFactory.createSolution());
		commonContent.setRuntime(commonFactory.createOptimRuntime());
		commonContent.setOverview(reportFactory.createReportOverview());
		report.setCommonContent(commonContent);
		// Only ARCHIVE and EXTRACT get entity, relationship and statistics collections; DELETE
		// gets its three collections; CONVERT and INSERT get only entities; LOAD gets an empty
		// section. The populate methods rely on these collections being present.
		switch (reportType) {
		case ARCHIVE:
			report.setArchiveReport(initialize(reportFactory.createArchiveReport()));
			break;
		case EXTRACT:
			report.setExtractReport(initialize(reportFactory.createExtractReport()));
			break;
		case CONVERT:
			report.setConvertReport(reportFactory.createConvertReport());
			report.getConvertReport().setEntities(reportFactory.createConvertEntityCollection());
			break;
		case DELETE:
			report.setDeleteReport(createDeleteReport());
			break;
		case INSERT:
			report.setInsertReport(reportFactory.createInsertReport());
			report.getInsertReport().setEntities(reportFactory.createInsertEntityCollection());
			break;
		case LOAD:
			report.setLoadReport(reportFactory.createLoadReport());
			break;
		// So a RESTORE report carries only its common content.
		case RESTORE:
			// a restore is reported as the insert and load processes it runs
			break;
		// Reached by ARCHIVE_DIRECTORY_REPORT, FILE_REPORT, SECURITY_REPORT and UTILITY;
		// populateReport rewraps this as a JAXBPopulationException.
		default:
			throw new ErrorCodeException(Severity.ERROR, "Unsupported report type: {0}", reportType.value()); //$NON-NLS-1$
		}
		return report;
	}

	/**
	 * Returns the same instance it was given so the result can go straight into a setter; archive
	 * and extract reports share it because both extend BaseExtractReport.
	 */
	private static <T extends BaseExtractReport> T initialize(T report) {
		report.setEntities(reportFactory.createExtractReportEntityCollection());
		report.setRelationships(reportFactory.createRelationshipCollection());
		report.setStatistics(reportFactory.createExtractReportStatisticsCollection());
		return report;
	}

	/**
	 * Also used by populateReport to add a delete section to a report of another type when delete
	 * contexts come with it.
	 */
	private static DeleteReport createDeleteReport() {
		DeleteReport deleteReport = reportFactory.createDeleteReport();
		deleteReport.setEntities(reportFactory.createDeleteEntityCollection());
		deleteReport.setImpactAnalysisResults(reportFactory.createImpactAnalysisCollection());
		deleteReport.setStatistics(reportFactory.createDeleteReportStatisticsCollection());
		return deleteReport;
	}

	/**
	 * Builds the report XML of the context (and the delete processes that ran with it), keeps it
	 * in the context, validates it if asked and writes the HTML report if asked.
	 * 
	 * @return the return code, see the class comment
	 */
	public static int createProcessReport(OptimReportingContext context, List<OptimReportingContext> deleteContexts) {
		int returnCode = RC_OK;
		// Set in both the success and the failure branch; it selects the stylesheet version, and a
		// null value would fall back to CURRENT_VERSION.
		String namespaceURL = null;
		try {
			// A JAXBPopulationException here skips marshalling entirely and lands in the catch
			// with RC_POPULATION_ERROR.
			OptimReportType report = populateReport(context, deleteContexts);
			// A context built from the ObjectFactory knows every class that factory can create,
			// including the subclasses named by @XmlSeeAlso.
			JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			SchemaValidationErrorHandler handler = null;
			if (context.isSchemaValidationOn()) {
				URL schemaUrl = OptimReportHelper.class.getClassLoader().getResource(XMLGenerationHelper.SCHEMA_FOLDER + REPORT_SCHEMA);
				// A missing schema is a validation failure, not a population failure: the catch
				// maps XMLValidationException to RC_VALIDATION_ERROR.
				if (schemaUrl == null) {
					throw new XMLValidationException("Schema not found: " + REPORT_SCHEMA); //$NON-NLS-1$
				}
				marshaller.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schemaUrl));
				handler = new SchemaValidationErrorHandler();
				// Errors recorded by this handler are read only after marshalling has finished.
				marshaller.setEventHandler(handler);
			}
			StringWriter writer = new StringWriter();
			marshaller.marshal(reportFactory.createOptimReport(report), writer);
			// The XML is stored before validation errors are checked, so a complete but invalid
			// document is kept and still rendered as HTML.
			context.setXmlContent(writer.toString());
			namespaceURL = getReportNamespace();
			if (handler != null && !handler.getErrors().isEmpty()) {
				context.getErrorMessages().addAll(handler.getErrors());
				returnCode = RC_VALIDATION_ERROR;
			}
		} catch (Exception e) {
			// Messages take the form "SimpleName: message", for example "JAXBPopulationException:
			// Unknown report type: 11".
			context.getErrorMessages().add(e.getClass().getSimpleName() + ": " + e.getMessage()); //$NON-NLS-1$
			// XMLValidationException is thrown here only for a missing schema; every other
			// exception, marshalling failures included, counts as a population error.
			returnCode = e instanceof XMLValidationException ? RC_VALIDATION_ERROR : RC_POPULATION_ERROR;
			// A context that already holds XML keeps it; otherwise a substitute exception report
			// is stored so the HTML step still has a document to render.
			if (context.getXmlContent() == null || context.getXmlContent().length() == 0) {
				context.setXmlContent(new ReportingExceptionXML(context, returnCode).generateExceptionXML());
			}
			namespaceURL = getReportNamespace();
		}
		// Runs whatever happened above, so a failed population can still yield an HTML page of the
		// exception report.
		if (context.isGenerateHTMLOrNot()) {
			if (context.getHtmlReportFileName() == null) {
				context.getErrorMessages().add("No HTML report file name was given."); //$NON-NLS-1$
				// Returns at once, replacing any earlier return code.
				return RC_HTML_ERROR;
			}
			try {
				// Opening the stream creates or truncates the file, so a failed transformation can
				// leave an empty or partial file behind; the finally block closes it in either
				// case.
				OutputStream outputStream = new FileOutputStream(context.getHtmlReportFileName());
				try {
					createHTML(namespaceURL, new ByteArrayInputStream(context.getXmlContent().getBytes(StandardCharsets.UTF_8)), outputStream);
				} finally {
					outputStream.close();
				}
			} catch (Exception e) {
				context.getErrorMessages().add(e.getClass().getSimpleName() + ": " + e.getMessage()); //$NON-NLS-1$
				// Replaces any earlier return code, as described at RC_HTML_ERROR.
				return RC_HTML_ERROR;
			}
		}
		return returnCode;
	}

	private static String getReportNamespace() {
		// A JAXBElement with a null value is created only to read the element name, so the
		// namespace comes from the generated factory rather than from a copy kept in this class.
		return reportFactory.createOptimReport(null).getName().getNamespaceURI();
	}

	/**
	 * Fills the JAXB report from the context.
	 */
	protected static OptimReportType populateReport(OptimReportingContext context, List<OptimReportingContext> deleteContexts) throws JAXBPopulationException {
		ReportTypeEnumeration[] types = ReportTypeEnumeration.values();
		// The type code is an index into the enum's declaration order; the bounds check turns an
		// out-of-range code such as 11 or -1 into a JAXBPopulationException instead of an
		// ArrayIndexOutOfBoundsException.
		if (context.getReportType() < 0 || context.getReportType() >= types.length) {
			throw new JAXBPopulationException("Unknown report type: " + context.getReportType()); //$NON-NLS-1$
		}
		OptimReportType report;
		try {
			report = createInitializedReport(types[context.getReportType()]);
		} catch (ErrorCodeException e) {
			// Rewrapped so that populateReport reports every failure as a JAXBPopulationException.
			throw new JAXBPopulationException(e.getMessage(), e);
		}
		// createInitializedReport has already set directory, solution, runtime and overview, so
		// these getters return non-null objects.
		CommonContentType common = report.getCommonContent();
		Directory directory = common.getDirectory();
		directory.setName(context.getOptimDirectoryName());
		directory.setDescription(context.getOptimDirectoryDesc());
		directory.setType(context.getOptimDirectoryDBMSType());
		directory.setDatabaseVendor(context.getOptimDirectoryDBMSVendor());
		directory.setDatabaseVersion(context.getOptimDirectoryDBMSVersion());
		Solution solution = common.getSolution();
		solution.setName(context.getOptimSolutionName());
		solution.setVersion(context.getOptimSolutionVersion());
		OptimRuntime runtime = common.getRuntime();
		runtime.setVersion(context.getOptimRuntimeVersion());
		ReportOverview overview = common.getOverview();
		overview.setClientUserId(context.getClientUserId());
		overview.setServerName(context.getServerName());
		overview.setServerUserId(context.getServerUserId());
		overview.setTimeElapse(context.getTimeElapsed());
		// Both times must match CONTEXT_TIME_FORMAT; a time that cannot be parsed aborts the whole
		// population.
		overview.setTimeStarted(toCalendar(context.getTimeStarted()));
		overview.setTimeFinished(toCalendar(context.getTimeFinished()));

		// createInitializedReport sets at most one of the two sections, and both are filled the
		// same way.
		BaseExtractReport extractReport = report.getArchiveReport() != null ? report.getArchiveReport() : report.getExtractReport();
		if (extractReport != null) {
			populateExtractReport(context, extractReport);
		}
		if (report.getDeleteReport() != null) {
			populateDeleteEntities(context, report.getDeleteReport());
		}
		// Delete processes that ran alongside the main process are appended to a delete section,
		// which is created when the main report type has none, for example an archive with
		// deletes.
		if (deleteContexts != null && !deleteContexts.isEmpty()) {
			if (report.getDeleteReport() == null) {
				report.setDeleteReport(createDeleteReport());
			}
			for (OptimReportingContext deleteContext : deleteContexts) {
				populateDeleteEntities(deleteContext, report.getDeleteReport());
			}
		}
		return report;
	}

	/** The request and its options, which every report section carries. */
	private static void populateRequest(OptimReportingContext context, BaseReport report) {
		// The request object is added only when the request has a name; its type stays null when
		// the code has no literal.
		if (context.getRequestName() != null) {
			RequestObject request = new RequestObject();
			request.setName(context.getRequestName());
			request.setType(literal(OptimObjectType.values(), context.getOptimObjectType()));
			report.setRequest(request);
		}
		// The option collection is always set, even when empty; populateDeleteEntities relies on
		// it as the sign that the request has already been filled.
		RequestOptionCollection requestOptions = commonFactory.createRequestOptionCollection();
		for (OptimReportingNameValuePair option : context.getRequestOptions()) {
			NameValueEntry entry = commonFactory.createNameValueEntry();
			entry.setName(option.getName());
			entry.setValue(option.getValue());
			requestOptions.getOption().add(entry);
		}
		report.setRequestOptions(requestOptions);
	}

	private static void populateExtractReport(OptimReportingContext context, BaseExtractReport extractReport) throws JAXBPopulationException {
		populateRequest(context, extractReport);
		// The context tells of no extended objects by type nor of file attachments processed.
		extractReport.setExtendedObjectTypes(commonFactory.createExtendedObjectTypeStatusCollection());
		extractReport.setFileAttachments(ProcessedOrNotEnum.NOT_PROCESSED);
		// The access definition is added only when it is named; its description is not carried
		// into this report.
		if (context.getAccessDefinitionName() != null) {
			AccessDefinitionType accessDefinition = new AccessDefinitionType();
			accessDefinition.setName(context.getAccessDefinitionName());
			accessDefinition.setType(OptimObjectType.ACCESS_DEFINITION);
			extractReport.setAccessDefinition(accessDefinition);
		}
		for (OptimReportingEntity entity : context.getEntities()) {
			ExtractReportEntity reportEntity = reportFactory.createExtractReportEntity();
			reportEntity.setName(entity.getName());
			reportEntity.setType(literal(EntityType.values(), entity.getType()));
			reportEntity.setRecordCount(entity.getRecordCount());
			reportEntity.setSkipped(entity.getSkipped());
			reportEntity.setFailed(entity.getFailed());
			reportEntity.setAverageRowLength(entity.getExtractAverageRowLength());
			CompressionType compression = commonFactory.createCompressionType();
			// An out-of-range status code leaves the status null while the compression value is
			// still copied.
			compression.setStatus(literal(CompressionStatusType.values(), entity.getExtractCompressionStatus()));
			compression.setValue(entity.getExtractCompressionValue());
			reportEntity.setCompression(compression);
			extractReport.getEntities().getEntity().add(reportEntity);
		}
		for (OptimReportingRelationship relationship : context.getRelationships()) {
			Relationship reportRelationship = reportFactory.createRelationship();
			reportRelationship.setRelationshipName(relationship.getRelationshipName());
			reportRelationship.setParentName(relationship.getParentName());
			reportRelationship.setChildName(relationship.getChildName());
			RelationshipAccessStrategy strategy = reportFactory.createRelationshipAccessStrategy();
			// Each end of the relationship gets its own strategy object holding only that end's
			// key limit.
			strategy.setParentAccess(accessStrategy(relationship.getParentKeyLimit()));
			strategy.setChildAccess(accessStrategy(relationship.getChildKeyLimit()));
			reportRelationship.setAccessStrategy(strategy);
			extractReport.getRelationships().getRelationship().add(reportRelationship);
		}
		for (OptimReportingStatistics statistics : context.getStatistics()) {
			ExtractReportStatistics reportStatistics = reportFactory.createExtractReportStatistics();
			reportStatistics.setName(statistics.getName());
			reportStatistics.setVendor(statistics.getDbmsVendor());
			reportStatistics.setVersion(statistics.getDbmsVersion());
			reportStatistics.setColumnCount(statistics.getColumnCount());
			reportStatistics.setCycle(statistics.isCycle());
			reportStatistics.setLobColumns(statistics.isLobs());
			reportStatistics.setRowLength(statistics.getRowLength());
			// A null strategy is passed through; an unknown string aborts population through
			// accessType.
			reportStatistics.setChildStrategy(accessType(statistics.getChildStrategy()));
			reportStatistics.setParentStrategy(accessType(statistics.getParentStrategy()));
			reportStatistics.setEstimatedRowCount(statistics.getEstimatedRowCount());
			reportStatistics.setFetchBuffer(statistics.getFetchBuffer());
			reportStatistics.setForeignKeyIndex(statistics.getForeignKeyIndex());
			reportStatistics.setForeignKeyNoIndex(statistics.getForeignKeyNoIndex());
			reportStatistics.setPrimaryKeyIndex(statistics.getPrimaryKeyIndex());
			reportStatistics.setPrimaryKeyNoIndex(statistics.getPrimaryKeyNoIndex());
			reportStatistics.setMethod(literal(MethodType.values(), statistics.getMethod()));
			reportStatistics.setSelectUniqueRecord(statistics.isSelectUniqueRecord());
			reportStatistics.setStepNumber(statistics.getStepNumber());
			DBMSAccess dbmsAccess = reportFactory.createDBMSAccess();
			dbmsAccess.setDataPerSecond(statistics.getDbDataPerSecond());
			dbmsAccess.setKeysPer(statistics.getDbKeysPer());
			dbmsAccess.setOpenCursor(statistics.getDbOpenCursor());
			dbmsAccess.setRowsFetched(statistics.getDbRowsFetched());
			dbmsAccess.setRowsPerSecond(statistics.getDbRowsPerSecond());
			dbmsAccess.setRowsWritten(statistics.getDbRowsWritten());
			dbmsAccess.setTimeInActions(statistics.getDbTimeInAct());
			dbmsAccess.setTimeInDatabase(statistics.getDbTimeInDB());
			// The statistic's start time goes through the same parsing as the overview times, so a
			// bad value fails the whole report.
			dbmsAccess.setProcessTime(toCalendar(statistics.getStartTime()));
			reportStatistics.setDbmsAccess(dbmsAccess);
			RelationshipProcessing processing = reportFactory.createRelationshipProcessing();
			processing.setName(statistics.getRelName());
			processing.setSql(statistics.getRelSql());
			processing.setType(literal(OptimDatabaseType.values(), statistics.getRelType()));
			processing.setDirection(literal(RelationshipEndType.values(), statistics.getRelDirection()));
			processing.setDb2Cost(statistics.getRelDb2Cost());
			processing.setDb2ScanCost(statistics.getRelDb2ScanCost());
			processing.setIndex(statistics.isRelIndex());
			processing.setKeyLength(statistics.getRelKeyLength());
			processing.setKeyPerCur(statistics.getRelKeyPerCur());
			processing.setLookupKey(statistics.getRelLookupKey());
			reportStatistics.setRelationship(processing);
			extractReport.getStatistics().getStatistic().add(reportStatistics);
		}
	}

	private static void populateDeleteEntities(OptimReportingContext context, DeleteReport deleteReport) {
		// The first context to reach a delete report supplies its request and options; later
		// delete contexts add only their entities.
		if (deleteReport.getRequestOptions() == null) {
			populateRequest(context, deleteReport);
		}
		for (OptimReportingEntity entity : context.getEntities()) {
			DeleteEntity deleteEntity = reportFactory.createDeleteEntity();
			deleteEntity.setName(entity.getName());
			deleteEntity.setType(literal(EntityType.values(), entity.getType()));
			deleteEntity.setRecordCount(entity.getRecordCount());
			deleteEntity.setSkipped(entity.getSkipped());
			deleteEntity.setFailed(entity.getFailed());
			deleteEntity.setNotFound(entity.isDeleteNotFound());
			deleteReport.getEntities().getEntity().add(deleteEntity);
		}
	}

	private static TableAccessStrategyType accessStrategy(int keyLimit) {
		TableAccessStrategyType strategy = reportFactory.createTableAccessStrategyType();
		strategy.setKeyLimit(keyLimit);
		return strategy;
	}

	private static RelationshipAccessType accessType(String value) throws JAXBPopulationException {
		if (value == null) {
			return null;
		}
		try {
			// fromValue matches the schema literal exactly; its IllegalArgumentException is
			// rewrapped with the offending value.
			return RelationshipAccessType.fromValue(value);
		} catch (IllegalArgumentException e) {
			throw new JAXBPopulationException("Unknown relationship access type: " + value, e); //$NON-NLS-1$
		}
	}

	/** The literal at a code the running process passes, or none for a code the schema has no literal for. */
	private static <T> T literal(T[] literals, int code) {
		// Maps a process code to a constant by declaration order; for an array of five literals,
		// code 2 gives the third and codes -1 or 5 give null, so the enum order must match the
		// codes the process uses.
		return code >= 0 && code < literals.length ? literals[code] : null;
	}

	private static javax.xml.datatype.XMLGregorianCalendar toCalendar(String time) throws JAXBPopulationException {
		if (time == null) {
			return null;
		}
		try {
			// Both SimpleDateFormat and GregorianCalendar use the JVM's default time zone, so the
			// resulting XML time carries that zone's offset.
			GregorianCalendar calendar = new GregorianCalendar();
			// A new formatter on each call avoids sharing a SimpleDateFormat, which is not
			// thread-safe; it is lenient by default, so an out-of-range field such as month 13
			// rolls over instead of failing.
			calendar.setTime(new SimpleDateFormat(CONTEXT_TIME_FORMAT).parse(time));
			return XMLGenerationHelper.getDatatypeFactory().newXMLGregorianCalendar(calendar);
		} catch (ParseException e) {
			throw new JAXBPopulationException("Invalid time: " + time, e); //$NON-NLS-1$
		} catch (ErrorCodeException e) {
			// The ErrorCodeException from getDatatypeFactory is rewrapped so callers see only
			// JAXBPopulationException.
			throw new JAXBPopulationException(e.getMessage(), e);
		}
	}

	/**
	 * Escapes for XML, in place, the free texts of the context: descriptions, names and SQL.
	 */
	public static void escapeXMLContent(OptimReportingContext context) {
		// Only the fields listed here are escaped, and in place: calling this twice escapes again,
		// turning "&" into "&amp;" and then "&amp;amp;".
		context.setFileDescription(escape(context.getFileDescription()));
		context.setOptimDirectoryDesc(escape(context.getOptimDirectoryDesc()));
		context.setAccessDefinitionDescription(escape(context.getAccessDefinitionDescription()));
		context.setAccessDefinitionName(escape(context.getAccessDefinitionName()));
		context.setRequestName(escape(context.getRequestName()));
		context.setServerName(escape(context.getServerName()));
		context.setExtractFile(escape(context.getExtractFile()));
		for (OptimReportingEntity entity : context.getEntities()) {
			entity.setName(escape(entity.getName()));
		}
		for (OptimReportingRelationship relationship : context.getRelationships()) {
			relationship.setChildName(escape(relationship.getChildName()));
			relationship.setParentName(escape(relationship.getParentName()));
			relationship.setRelationshipName(escape(relationship.getRelationshipName()));
		}
		for (OptimReportingStatistics statistics : context.getStatistics()) {
			statistics.setName(escape(statistics.getName()));
			statistics.setRelName(escape(statistics.getRelName()));
			statistics.setRelSql(escape(statistics.getRelSql()));
		}
		for (OptimReportingMessage message : context.getMessages()) {
			message.setMessage(escape(message.getMessage()));
		}
	}

	static String escape(String text) {
		// Null passes through; other text has its XML special characters replaced, so "a<b"
		// becomes "a&lt;b".
		return text == null ? null : StringEscapeUtils.escapeXml(text);
	}

	/**
	 * Renders report XML as HTML through the stylesheet of the report's schema version.
	 * 
	 * @param namespaceURL the namespace of the report, its last segment naming the version
	 *        ("http://.../v11.3.0.0"); the current version when it names none
	 */
	public static void createHTML(String namespaceURL, InputStream xmlInputStream, OutputStream htmlOutputStream) throws ErrorCodeException {
		// If no stylesheet URL is found, openStream below fails inside the try and surfaces as the
		// ErrorCodeException.
		URL stylesheetUrl = getInternalStylesheetUrl(getVersionString(namespaceURL), STYLESHEET_NAME);
		try {
			InputStream stylesheet = stylesheetUrl.openStream();
			try {
				// The stylesheet's own URL is passed as its system id so relative imports and
				// includes resolve beside it.
				Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(stylesheet, stylesheetUrl.toExternalForm()));
				transformer.transform(new StreamSource(xmlInputStream), new StreamResult(htmlOutputStream));
			} finally {
				stylesheet.close();
			}
		} catch (Exception e) {
			// String.valueOf makes a null message read "null"; the original exception is kept as
			// the cause of an HTMLGenerationException.
			throw new ErrorCodeException(Severity.ERROR, "The HTML report could not be generated: {0}", String.valueOf(e.getMessage()), //$NON-NLS-1$
					new HTMLGenerationException(e));
		}
	}

	/**
	 * "http://www.ibm.com/optim/report/v11.3.0.0" gives "11_3_0_0".
	 */
	protected static String getVersionString(String namespaceURL) {
		if (namespaceURL != null) {
			// The text after the last slash is taken; it must be "v" followed by a digit, so a
			// namespace ending in "/" or in a segment such as "report" falls back to
			// CURRENT_VERSION.
			String segment = namespaceURL.substring(namespaceURL.lastIndexOf('/') + 1);
			if (segment.length() > 1 && segment.charAt(0) == 'v' && Character.isDigit(segment.charAt(1))) {
				return segment.substring(1).replace('.', '_');
			}
		}
		return CURRENT_VERSION;
	}

	/**
	 * The stylesheet of a version shipped with this helper: versions/VERSION/NAME; a version
	 * not shipped falls back to the current one, and a name not found is looked for beside the
	 * start path.
	 */
	protected static URL getInternalStylesheetUrl(String versionString, String stylesheetName) {
		ClassLoader loader = OptimReportHelper.class.getClassLoader();
		// The lookup tries the requested version, then the current version through the class
		// loader, and only then a path relative to the helper's own location.
		URL url = loader.getResource(VERSIONS_FOLDER + versionString + "/" + stylesheetName); //$NON-NLS-1$
		if (url == null) {
			url = loader.getResource(VERSIONS_FOLDER + CURRENT_VERSION + "/" + stylesheetName); //$NON-NLS-1$
		}
		if (url == null) {
			try {
				// No existence check is made here; a missing file fails later when createHTML
				// opens it. A null start path leaves the relative spec without a protocol, so the
				// MalformedURLException path returns null.
				url = new URL(getStartFilePathManually(), VERSIONS_FOLDER + versionString + "/" + stylesheetName); //$NON-NLS-1$
			} catch (MalformedURLException e) {
				return null;
			}
		}
		return url;
	}

	/**
	 * Where this helper was loaded from: its folder, or the root inside its jar.
	 */
	protected static URL getStartFilePathManually() throws MalformedURLException {
		CodeSource codeSource = OptimReportHelper.class.getProtectionDomain().getCodeSource();
		// A code source or location may be absent, for example for classes loaded by the bootstrap
		// loader, and then there is no start path.
		if (codeSource == null || codeSource.getLocation() == null) {
			return null;
		}
		URL location = codeSource.getLocation();
		if (location.getPath().endsWith(".jar")) { //$NON-NLS-1$
			// A location such as "file:/a/b/helper.jar" becomes "jar:file:/a/b/helper.jar!/", so
			// relative paths resolve inside the jar.
			return new URL("jar:" + location.toExternalForm() + "!/"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return location;
	}

	/** A report whose XML breaks its schema. */
	private static class XMLValidationException extends Exception {
		/**
		 * Thrown only when the report schema cannot be found; createProcessReport maps it to
		 * RC_VALIDATION_ERROR.
		 */
		private static final long serialVersionUID = 1L;

		XMLValidationException(String message) {
			super(message);
		}
	}
}
