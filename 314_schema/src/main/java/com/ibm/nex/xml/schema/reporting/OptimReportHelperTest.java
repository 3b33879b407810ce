/*
 * Tests a report helper in two ways: by building report object trees and by driving its
 * context-based processing entry point. For the first, the tests build a report for one report
 * type, fill its common content, then fill its type-specific sections with small parent and child
 * sample data from the protected populate methods. For the second, populateContext fills a flat
 * OptimReportingContext, and tests pass it to createProcessReport, checking the return code, the
 * error messages and the XML content. setUp makes a temporary output directory before each test,
 * and report.html is written there. An inner subclass exposes the helper's URL derivation so the
 * jar-to-file URL rewriting can be checked.
 */
package com.ibm.nex.xml.schema.reporting;

import com.ibm.nex.common.test.IOUtils;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.xml.schema.XMLGenerationHelper;
import com.ibm.nex.xml.schema.common.AccessDefinitionType;
import com.ibm.nex.xml.schema.common.Classification;
import com.ibm.nex.xml.schema.common.Column;
import com.ibm.nex.xml.schema.common.ColumnList;
import com.ibm.nex.xml.schema.common.CompressionStatusType;
import com.ibm.nex.xml.schema.common.CompressionType;
import com.ibm.nex.xml.schema.common.DBMSAccessType;
import com.ibm.nex.xml.schema.common.DeleteAccessStrategyType;
import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.EntityType;
import com.ibm.nex.xml.schema.common.MessageType;
import com.ibm.nex.xml.schema.common.ObjectExtractStatusType;
import com.ibm.nex.xml.schema.common.OptimDatabaseType;
import com.ibm.nex.xml.schema.common.OptimObject;
import com.ibm.nex.xml.schema.common.OptimObjectType;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.PrivacyInformation;
import com.ibm.nex.xml.schema.common.RelationshipAccessType;
import com.ibm.nex.xml.schema.common.RelationshipEndType;
import com.ibm.nex.xml.schema.common.RelativeToHighestDateInDataModelPolicy;
import com.ibm.nex.xml.schema.common.RuntimeType;
import com.ibm.nex.xml.schema.common.Solution;
import com.ibm.nex.xml.schema.report.ArchiveReport;
import com.ibm.nex.xml.schema.report.CommonContentType;
import com.ibm.nex.xml.schema.report.ConvertEntity;
import com.ibm.nex.xml.schema.report.ConvertEntityCollection;
import com.ibm.nex.xml.schema.report.ConvertReport;
import com.ibm.nex.xml.schema.report.DBMSAccess;
import com.ibm.nex.xml.schema.report.DeleteEntity;
import com.ibm.nex.xml.schema.report.DeleteEntityCollection;
import com.ibm.nex.xml.schema.report.DeleteReport;
import com.ibm.nex.xml.schema.report.DeleteReportStatistics;
import com.ibm.nex.xml.schema.report.DeleteReportStatisticsCollection;
import com.ibm.nex.xml.schema.report.ExtractReport;
import com.ibm.nex.xml.schema.report.ExtractReportEntity;
import com.ibm.nex.xml.schema.report.ExtractReportEntityCollection;
import com.ibm.nex.xml.schema.report.ExtractReportStatistics;
import com.ibm.nex.xml.schema.report.ExtractReportStatisticsCollection;
import com.ibm.nex.xml.schema.report.ImpactAnalysis;
import com.ibm.nex.xml.schema.report.ImpactAnalysisCollection;
import com.ibm.nex.xml.schema.report.ImpactAnalysisStatus;
import com.ibm.nex.xml.schema.report.ImpactAnalysisType;
import com.ibm.nex.xml.schema.report.InsertEntity;
import com.ibm.nex.xml.schema.report.InsertEntityCollection;
import com.ibm.nex.xml.schema.report.InsertReport;
import com.ibm.nex.xml.schema.report.JoinedTableCollection;
import com.ibm.nex.xml.schema.report.JoinedTableType;
import com.ibm.nex.xml.schema.report.LoadReport;
import com.ibm.nex.xml.schema.report.MethodType;
import com.ibm.nex.xml.schema.report.ObjectFactory;
import com.ibm.nex.xml.schema.report.OptimReportType;
import com.ibm.nex.xml.schema.report.Relationship;
import com.ibm.nex.xml.schema.report.RelationshipAccessStrategy;
import com.ibm.nex.xml.schema.report.RelationshipCollection;
import com.ibm.nex.xml.schema.report.RelationshipProcessing;
import com.ibm.nex.xml.schema.report.ReportEntity;
import com.ibm.nex.xml.schema.report.ReportEntityCollection;
import com.ibm.nex.xml.schema.report.ReportOverview;
import com.ibm.nex.xml.schema.report.ReportReport;
import com.ibm.nex.xml.schema.report.ReportTypeEnumeration;
import com.ibm.nex.xml.schema.report.TableAccessStrategyType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import junit.framework.TestCase;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringEscapeUtils;

/**
 * JUnit 3 style: every public void method whose name starts with test runs as its own test, with
 * setUp before it and tearDown after it.
 */
public class OptimReportHelperTest extends TestCase {
	
	/**
	 * Non-static inner class, so creating one needs an enclosing test instance; testDeriveFileUrl
	 * creates it from inside a test method. It subclasses the helper only to put a public wrapper
	 * around its own private derivation method.
	 */
	public class OptimReportHelperExtender extends OptimReportHelper {
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
		/**
		 * deriveFileUrl rewrites only jar URLs whose text contains this name followed by "!",
		 * which is the jar separator; any other jar name gives null.
		 */
		public static final String JAR_NAME = "ioqmoda.jar";
		/**
		 * Public entry point for the test; it forwards unchanged to the private method, including
		 * a null result.
		 */
		public URL deriveFileUrlFromUrl(URL inUrl) {
			return deriveFileUrl(inUrl);
		}
		
		/**
		 * Maps a resource inside the named jar to a file with the same name in the jar's own
		 * directory. For example, jar:file:/opt/x/ioqmoda.jar!/a/b/T.xsl becomes
		 * file:/opt/x/T.xsl. It returns null for null input, file URLs, any protocol other than
		 * jar, a URL without a slash, a jar not matching JAR_NAME, or a result that cannot be
		 * parsed.
		 */
		private URL deriveFileUrl(URL inUrl) {
			if (inUrl == null) {
				return null;
			}
			String protocol = inUrl.getProtocol();
			if (protocol.equals("file")) {
				return null;
			}
			if (protocol.equals("jar")) {
				// drop the jar prefix and the jar name, keep the directory and the file name
				String urlString = inUrl.toExternalForm();
				// Dropping the prefix leaves the inner URL, e.g.
				// file:/opt/x/ioqmoda.jar!/a/b/T.xsl. replaceFirst takes a regular expression, but
				// "jar:" holds no special characters, so it matches literally.
				urlString = urlString.replaceFirst("jar:", "");
				// The last slash comes just before the entry's file name. Everything after it
				// ("T.xsl" in the example) is kept, and the entry's directories inside the jar
				// (a/b) are dropped.
				int lastSlashIdx = urlString.lastIndexOf('/');
				if (lastSlashIdx == -1) {
					return null;
				}
				String templateName = urlString.substring(lastSlashIdx + 1);
				// lastIndexOf finds where "ioqmoda.jar!" starts. substring(0, jarNameIdx)
				// therefore keeps "file:/opt/x/" with its trailing slash, so the template name can
				// be appended directly.
				int jarNameIdx = urlString.lastIndexOf(JAR_NAME + "!");
				if (jarNameIdx == -1) {
					return null;
				}
				urlString = urlString.substring(0, jarNameIdx) + templateName;
				// The URL constructor throws MalformedURLException for text it cannot parse or an
				// unknown protocol. That case is turned into null, so callers only ever test for
				// null.
				try {
					return new URL(urlString);
				} catch (MalformedURLException e) {
					return null;
				}
			}
			return null;
		}
		
	}
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";	// unused string!
	public static final String GOOD_KEYS_JSON_URI = "platform:/plugin/com.ibm.nex.mod.tests/resources/GoodKeys.json";
	public static final String FAKE_METADATA_URI  = "platform:/plugin/com.ibm.nex.mod.tests/resources/FakeMetadata.txt";

	/**
	 * Set anew by setUp before each test; the context-based tests point the HTML report file name
	 * at report.html inside it.
	 */
	private File outputDirectory;
	
    /**
     * Create the test case
     *
     * @param testName name of the test case
     */
    public OptimReportHelperTest(String testName)
    {
        // JUnit 3 uses this name to pick which test method the instance runs.
        super( testName );
    }
    
	/**
	 * Sets only the name and type, on the object it is given. Callers must pass an access
	 * definition already attached to a report section, which is why the archive and extract tests
	 * create one when the section has none.
	 */
	protected void populateAccessDefinition(OptimObject accessDefinition) { 
    	
    	accessDefinition.setName("OPTIMUSER_AD");
    	accessDefinition.setType(OptimObjectType.ACCESS_DEFINITION);
    }
	
	/**
	 * Fills the common content with directory, solution, runtime and overview objects. The first
	 * two calls write through getDirectory(), so the common content must already hold a directory
	 * or they throw NullPointerException. The objects set afterwards replace what the report held
	 * before.
	 */
	protected void populateCommonSection(CommonContentType commonContent) throws ErrorCodeException {
		// Report-schema and common-schema types come from two different factories; both classes
		// are named ObjectFactory, so the common one is written with its full package name.
		ObjectFactory reportFactory = OptimReportHelperDerivedClass.getReportFactory();
		com.ibm.nex.xml.schema.common.ObjectFactory commonFactory = OptimReportHelperDerivedClass.getCommonFactory();
		
		// Do Common Content object creation and population...
        commonContent.getDirectory().setName("DIR_ORA112");
        commonContent.getDirectory().setType("Oracle");
        // ....Directory/Type
        Directory directoryInfo = commonFactory.createDirectory();
        directoryInfo.setDatabaseVendor("Oracle");
        directoryInfo.setVersion("11.2");
        commonContent.setDirectory(directoryInfo);
        // Solution Name/Version
        Solution solutionInfo = commonFactory.createSolution();
        solutionInfo.setName("Optim Data Growth");
        solutionInfo.setVersion("9.1.0.5");
        commonContent.setSolution(solutionInfo);
        // Runtime Type/Version
        OptimRuntime runtimeInfo = commonFactory.createOptimRuntime();
        runtimeInfo.setName(RuntimeType.DISTRIBUTED);
        runtimeInfo.setVersion("9.1.0.5");
        commonContent.setRuntime(runtimeInfo);
        // request time started  server user client user
        ReportOverview overviewInfo = reportFactory.createReportOverview();
        overviewInfo.setClientUserId("optimuser");
        overviewInfo.setServerName("(local)");
        overviewInfo.setServerUserId("optimuser");
        // The elapsed value and the start-to-finish gap below both use 12345. The gap is 12345
        // seconds, i.e. 3 h 25 min 45 s.
        overviewInfo.setTimeElapse(12345L);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        DatatypeFactory datatypeFactory = XMLGenerationHelper.getDatatypeFactory();
        // The start value is converted from the calendar before the calendar is moved forward, so
        // start and finish hold different instants.
        XMLGregorianCalendar xmlStartCal = datatypeFactory.newXMLGregorianCalendar(cal);
        // 12345 * 1000 = 12,345,000 ms, which fits in int before it is added to the long
        // millisecond value.
        cal.setTimeInMillis(cal.getTimeInMillis() + 12345 * 1000);
        XMLGregorianCalendar xmlEndCal = datatypeFactory.newXMLGregorianCalendar(cal);
        overviewInfo.setTimeStarted(xmlStartCal);
        overviewInfo.setTimeFinished(xmlEndCal);
        commonContent.setOverview(overviewInfo);
        // messages
        MessageType message = commonFactory.createMessageType();
        message.setId("0");
        message.setMessage("For those about to rock");
        message = commonFactory.createMessageType();
        message.setId("1");
        message.setMessage("We salute you");
	}
	
	/**
	 * Appends two table entities to the collection without clearing it, so calling it twice yields
	 * four entries. The child row has 3 failed out of 40 records, and the parent row none out of
	 * 30, so both zero and non-zero failure counts appear.
	 */
	protected void populateConvertEntityCollection(ConvertEntityCollection entities) {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		ConvertEntity entity;
    	entity = factory.createConvertEntity();
    	entity.setCsvFileName("/opt/IBM/InfoSphere/Optim/Convert_Parent.csv");
    	entity.setCsvLimitFileCount(497L);
    	entity.setCsvLimitFileSize(12970L);
    	entity.setCsvLimitRowCount(4097L);
    	entity.setFailed(0L);
    	entity.setName("OPTIM.OPTIM_PARENT");
    	entity.setRecordCount(30L);
    	entity.setSkipped(0L);
    	entity.setType(EntityType.TABLE);
    	entities.getEntity().add(entity);
    	entity = factory.createConvertEntity();
    	entity.setCsvFileName("/opt/IBM/InfoSphere/Optim/Convert_Child.csv");
    	entity.setCsvLimitFileCount(947L);
    	entity.setCsvLimitFileSize(11386L);
    	entity.setCsvLimitRowCount(3041L);
    	entity.setFailed(3L);
    	entity.setName("OPTIM.OPTIM_CHILD");
    	entity.setRecordCount(40L);
    	entity.setSkipped(0L);
    	entity.setType(EntityType.TABLE);
    	entities.getEntity().add(entity);
	}

	
	/**
	 * Uses the same record counts as the convert and report entity samples (parent 30, child 40
	 * with 3 failed), and marks both entities as found.
	 */
	protected void populateDeleteEntityCollection(DeleteEntityCollection entities) {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		DeleteEntity entity;
		
		entity = factory.createDeleteEntity();
		entity.setFailed(0L);
		entity.setName("OPTIM.OPTIM_PARENT");
		entity.setNotFound(false);
		entity.setRecordCount(30L);
		entity.setSkipped(0L);
		entity.setType(EntityType.TABLE);
		entities.getEntity().add(entity);
		entity = factory.createDeleteEntity();
		entity.setFailed(3L);
		entity.setName("OPTIM.OPTIM_CHILD");
		entity.setNotFound(false);
		entity.setRecordCount(40L);
		entity.setSkipped(0L);
		entity.setType(EntityType.TABLE);
		entities.getEntity().add(entity);
	}
	
    /**
     * Both extract entities report zero records. They differ in compression: the parent is
     * auto-disabled with ratio 0.0 and the child is enabled with 3.0, so both status values appear
     * in the extract and archive reports.
     */
    protected void populateEntities(ExtractReportEntityCollection entities) {
    	ObjectFactory reportFactory = OptimReportHelperDerivedClass.getReportFactory();
    	com.ibm.nex.xml.schema.common.ObjectFactory commonFactory = OptimReportHelperDerivedClass.getCommonFactory();
    	ExtractReportEntity entity;
    	
    	entity = reportFactory.createExtractReportEntity();
    	entity.setAverageRowLength(255L);
    	entity.setFailed(0L);
    	entity.setName("OPTIM.OPTIM_PARENT");
    	entity.setRecordCount(0L);
    	entity.setSkipped(0L);
    	entity.setStatus(ObjectExtractStatusType.OK);
    	entity.setType(EntityType.TABLE);
    	// Each entity gets its own CompressionType object; the second one is created fresh rather
    	// than reused, so the two entities do not share one compression instance.
    	CompressionType compression = commonFactory.createCompressionType();
    	compression.setStatus(CompressionStatusType.AUTO_DISABLED);
    	compression.setValue(0.0);
    	entity.setCompression(compression);
    	entities.getEntity().add(entity);
    	entity = reportFactory.createExtractReportEntity();
    	entity.setAverageRowLength(11L);
    	entity.setFailed(0L);
    	entity.setName("OPTIM.OPTIM_CHILD");
    	entity.setRecordCount(0L);
    	entity.setSkipped(0L);
    	entity.setStatus(ObjectExtractStatusType.OK);
    	entity.setType(EntityType.TABLE);
    	compression = commonFactory.createCompressionType();
    	compression.setStatus(CompressionStatusType.ENABLED);
    	compression.setValue(3.0);
    	entity.setCompression(compression);
    	entities.getEntity().add(entity);
     }


    /**
     * Fills the four extract sections in a fixed order. Each getter must return a non-null
     * section, and the access definition must exist before the first call. Of these calls, only
     * populateExtractStatistics declares ErrorCodeException.
     */
    protected void populateExtractReportPortion(ExtractReport extractReport) throws ErrorCodeException {
    	populateAccessDefinition(extractReport.getAccessDefinition());
    	populateEntities(extractReport.getEntities());
    	populateRelationships(extractReport.getRelationships());
    	populateExtractStatistics(extractReport.getStatistics());
    }
	/**
	 * Adds two impact rows that differ in every enumerated field. The parent table is FULL with a
	 * savings of 47, and the child index is PARTIAL with 32, so both status values and both object
	 * types are covered.
	 */
	protected void populateImpactAnalysis(ImpactAnalysisCollection impactAnalysisResults) {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		ImpactAnalysis impactAnalysis;
		
		impactAnalysis = factory.createImpactAnalysis();
    	impactAnalysis.setName("OPTIM.OPTIM_PARENT");
    	impactAnalysis.setStorageSavings(new Long(47));
    	impactAnalysis.setStatus(ImpactAnalysisStatus.FULL);
    	impactAnalysis.setType(ImpactAnalysisType.TABLE);
    	impactAnalysisResults.getImpactAnalysis().add(impactAnalysis);
    	impactAnalysis = factory.createImpactAnalysis();
    	impactAnalysis.setName("OPTIM.OPTIM_CHILD");
    	impactAnalysis.setStorageSavings(new Long(32));
    	impactAnalysis.setStatus(ImpactAnalysisStatus.PARTIAL);
    	impactAnalysis.setType(ImpactAnalysisType.INDEX);
    	impactAnalysisResults.getImpactAnalysis().add(impactAnalysis);
	}
	
	/**
	 * The parent inserts all of its 1320 records. For the child, 470 inserted plus 1320 updated
	 * gives the record count of 1790, with 3 failed. Only the child carries an unmasked column
	 * list.
	 */
	protected void populateInsertEntityCollection(InsertEntityCollection entities) {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		InsertEntity entity;
		
		entity = factory.createInsertEntity();
    	entity.setFailed(0L);
    	entity.setInserted(1320L);
    	entity.setName("OPTIM.OPTIM_PARENT");
    	entity.setRecordCount(1320L);
    	entity.setSkipped(0L);
    	entity.setType(EntityType.TABLE);
    	entity.setUpdated(0L);
    	entities.getEntity().add(entity);
    	entity = factory.createInsertEntity();
    	entity.setFailed(3L);
    	entity.setInserted(470L);
    	entity.setName("OPTIM.OPTIM_CHILD");
    	entity.setRecordCount(1790L);
    	entity.setSkipped(0L);
    	entity.setType(EntityType.TABLE);
    	entity.setUpdated(1320L);
    	
    	
    	
    	// These privacy objects and the columns below are built with plain constructors rather
    	// than the factory; each column gets its own PrivacyInformation holding one
    	// classification.
    	PrivacyInformation privacyInformation  = new PrivacyInformation();
    	PrivacyInformation privacyInformation2 = new PrivacyInformation();
    	PrivacyInformation privacyInformation3 = new PrivacyInformation();
    	PrivacyInformation privacyInformation4 = new PrivacyInformation();
    	PrivacyInformation privacyInformation5 = new PrivacyInformation();
    	
    	// Two of the five labels are empty strings and three are non-empty, so code that reads the
    	// unmasked columns sees both kinds.
    	Classification classification1 = new Classification();
    	classification1.setLabel("");
    	Classification classification2 = new Classification();
    	classification2.setLabel("classification2");
    	Classification classification3 = new Classification();
    	classification3.setLabel("classification3");
    	Classification classification4 = new Classification();
    	classification4.setLabel("");
    	Classification classification5 = new Classification();
    	classification5.setLabel("classification5");
    	
    	privacyInformation.getClassification().add(classification1);
    	privacyInformation2.getClassification().add(classification2);
    	privacyInformation3.getClassification().add(classification3);
    	privacyInformation4.getClassification().add(classification4);
    	privacyInformation5.getClassification().add(classification5);
    	

    	// The columns carry only privacy information; no names or other column fields are set on
    	// them.
    	Column column = new Column();
    	Column column1 = new Column();
    	Column column2 = new Column();
    	Column column3 = new Column();
    	Column column4 = new Column();
    	
    	column.setPrivacyInformation(privacyInformation);
    	column1.setPrivacyInformation(privacyInformation2);
    	column2.setPrivacyInformation(privacyInformation3);
    	column3.setPrivacyInformation(privacyInformation4);
    	column4.setPrivacyInformation(privacyInformation5);
    	
    	ColumnList columnList = new ColumnList();
    	
    	columnList.getColumn().add(column);
    	columnList.getColumn().add(column1);
    	columnList.getColumn().add(column2);
    	columnList.getColumn().add(column3);
    	columnList.getColumn().add(column4);
    	
    	
    	// The column list is attached before the child entity is added to the collection. The
    	// parent entity added earlier has no unmasked columns.
    	entity.setUnmaskedColumns(columnList);
    	
    	entities.getEntity().add(entity);
	}

	/**
	 * Fills only the entity collection. The section's getEntities() must be non-null, which is why
	 * the restore test sets a new collection on its factory-built InsertReport first.
	 */
	protected void populateInsertReport(InsertReport insertInfo) {
		populateInsertEntityCollection(insertInfo.getEntities());
	}

	/**
	 * Adds a single joined-table entry that names the parent table, appending to whatever the
	 * collection already holds.
	 */
	protected void populateJoinControl(JoinedTableCollection jointControl) {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		JoinedTableType control;
		
		control = factory.createJoinedTableType();
    	control.setName("OPTIM.OPTIM_PARENT");
    	jointControl.getJoinedTable().add(control);
	}
	
    /**
     * Leaves the load section as it is, so the load and restore tests only exercise report
     * creation and the common section.
     */
    protected void populateLoadReport(LoadReport loadInfo) {
    	
    }

	/**
	 * One relationship links child to parent. Each end gets its own TableAccessStrategyType
	 * instance with a key limit of 0, so changing one end's limit does not change the other.
	 */
	protected void populateRelationships(RelationshipCollection relationships) {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		Relationship relationship;
		RelationshipAccessStrategy accessStrategy;
		TableAccessStrategyType tableAccessStrategyType;
		
		relationship = factory.createRelationship();
		relationship.setChildName("OPTIM.OPTIM_CHILD");
		relationship.setParentName("OPTIM.OPTIM_PARENT");
		relationship.setRelationshipName("OPTIM.MOTHER_AND_CHILD_REUNION");
		accessStrategy = factory.createRelationshipAccessStrategy();
		tableAccessStrategyType = factory.createTableAccessStrategyType();
		tableAccessStrategyType.setKeyLimit(0);
		accessStrategy.setChildAccess(tableAccessStrategyType);
		tableAccessStrategyType = factory.createTableAccessStrategyType();
		tableAccessStrategyType.setKeyLimit(0);
		accessStrategy.setParentAccess(tableAccessStrategyType);
		relationship.setAccessStrategy(accessStrategy);
    	relationships.getRelationship().add(relationship);
	}

	/**
	 * Same parent and child counts as the delete and convert samples, using the generic report
	 * entity type.
	 */
	protected void populateReportEntityCollection(ReportEntityCollection entityCollection) {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		ReportEntity entity;
		
		entity = factory.createReportEntity();
    	entity.setFailed(0L);
    	entity.setName("OPTIM.OPTIM_PARENT");
    	entity.setRecordCount(30L);
    	entity.setSkipped(0L);
    	entity.setType(EntityType.TABLE);
    	entityCollection.getEntity().add(entity);
    	entity = factory.createReportEntity();
    	entity.setFailed(3L);
    	entity.setName("OPTIM.OPTIM_CHILD");
    	entity.setRecordCount(40L);
    	entity.setSkipped(0L);
    	entity.setType(EntityType.TABLE);
    	entityCollection.getEntity().add(entity);
	}

    /**
     * Makes no changes to the report request section.
     */
    protected void populateReportRequest(ReportReport reportInfo) {
    	
    }
	
	/**
	 * Builds a single statistics entry. It is added to the list before its fields are set, which
	 * works because the list holds the same object that is filled afterwards. Most counters are
	 * zero.
	 */
	protected void populateExtractStatistics(ExtractReportStatisticsCollection statistics) throws ErrorCodeException {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		ExtractReportStatistics reportStatistics;
		reportStatistics = factory.createExtractReportStatistics();
		statistics.getStatistic().add(reportStatistics);
		reportStatistics.setChildStrategy(RelationshipAccessType.NO_KEYS);
		reportStatistics.setColumnCount(0);
		reportStatistics.setCycle(true);
		reportStatistics.setDatabaseConnections(0);
		DBMSAccess dbmsAccess = factory.createDBMSAccess();
		dbmsAccess.setAccessType(DBMSAccessType.CURSOR_SCAN);
		dbmsAccess.setDataPerSecond(0);
		dbmsAccess.setKeysPer(0);
		dbmsAccess.setOpenCursor(0);
		GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        DatatypeFactory datatypeFactory;
        datatypeFactory = XMLGenerationHelper.getDatatypeFactory();
        // The process time is the current instant, converted through the shared datatype factory;
        // this call is where the declared ErrorCodeException can come from.
        XMLGregorianCalendar xmlCal = datatypeFactory.newXMLGregorianCalendar(cal);
        dbmsAccess.setProcessTime(xmlCal);
        dbmsAccess.setRowsFetched(0);
        dbmsAccess.setRowsPerSecond(0);
        dbmsAccess.setRowsWritten(0);
        dbmsAccess.setTimeInActions(0L);
        dbmsAccess.setTimeInDatabase(0L);
        reportStatistics.setDbmsAccess(dbmsAccess);
        reportStatistics.setEstimatedRowCount(0L);
        reportStatistics.setFetchBuffer(0L);
        reportStatistics.setForeignKeyIndex(0);
        reportStatistics.setForeignKeyNoIndex(0);
        reportStatistics.setLobColumns(true);
        reportStatistics.setMethod(MethodType.PRIMARY_KEY);
        reportStatistics.setName("Statistic Name");
        reportStatistics.setParentStrategy(RelationshipAccessType.NO_KEYS);
        reportStatistics.setPrimaryKeyIndex(0);
        reportStatistics.setPrimaryKeyNoIndex(0);
        // The embedded relationship-processing entry uses the same relationship name as
        // populateRelationships, so the statistics and relationship sections refer to one
        // relationship.
        RelationshipProcessing relationship = factory.createRelationshipProcessing();
        relationship.setDb2Cost(0);
        relationship.setDb2ScanCost(0);
        relationship.setDirection(RelationshipEndType.PARENT);
        relationship.setIndex(true);
        relationship.setKeyLength(0);
        relationship.setKeyPerCur(0);
        relationship.setLookupKey(0);
        relationship.setName("OPTIM.MOTHER_AND_CHILD_REUNION");
        relationship.setSql("SELECT count(FOO) FROM OPTIM.OPTIM_CUSTOMERS");
        relationship.setType(OptimDatabaseType.DATABASE);
        reportStatistics.setRelationship(relationship);
        reportStatistics.setRowLength(0);
        reportStatistics.setSelectUniqueRecord(true);
        reportStatistics.setStepNumber(0);
        reportStatistics.setVendor("Oracle");
        reportStatistics.setVersion("11.2");
	}

	/**
	 * Builds a single delete statistics entry with forced-scan access. It covers both true and
	 * false flags: lock table and run in parallel are on, while array deletes, cycle, row actions
	 * and row-content compare are off.
	 */
	protected void populateDeleteStatistics(DeleteReportStatisticsCollection statistics) throws DatatypeConfigurationException {
		ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
		DeleteReportStatistics reportStatistics;
		reportStatistics = factory.createDeleteReportStatistics();
		statistics.getStatistic().add(reportStatistics);
		reportStatistics.setAccessStrategy(DeleteAccessStrategyType.FORCED_SCAN);
		reportStatistics.setArrayDeletes(false);
		reportStatistics.setColumnCount(0);
		reportStatistics.setCommitFrequency(new Long(100));
		reportStatistics.setCompareRowContent(false);
		reportStatistics.setCycle(false);
		reportStatistics.setDeleteBufferSizePerConnection(new Long(100));
		reportStatistics.setKeysPerDeleteStatement(new Integer(2));
		reportStatistics.setIncludeLobsInCompare(false);
        reportStatistics.setLobColumns(false);
        reportStatistics.setLockTable(true);
        reportStatistics.setName("Statistic Name");
        reportStatistics.setNumberOfDeleteStatements(new Integer(100));
        reportStatistics.setNumberOfTableIndexes(new Integer(1));
        reportStatistics.setOpenCursors(new Integer(1));
        reportStatistics.setRowActions(false);
        reportStatistics.setRowLength(new Integer(32000));
        reportStatistics.setRowsFetched(new Long(100000000));
        reportStatistics.setRowsPerSecond(new Long(1000));
        reportStatistics.setRowsToDelete(new Long(10000));
        reportStatistics.setRunInParallel(true);
        reportStatistics.setTimeInActions(new Long(0));
        reportStatistics.setTimeInDatabaseReads(new Long(30000));
        reportStatistics.setTimeInDatabaseDeletes(new Long(12000));
		reportStatistics.setVendor("Oracle");
        reportStatistics.setVersion("11.2");
	}
	
	/**
	 * Fills the flat context read by createProcessReport. Report type, entity type, compression
	 * status and method are given as plain integers, and times as preformatted strings. Entity,
	 * relationship and SQL names carry a trailing space, unlike the object-tree samples. The
	 * error, info and warning counts are set directly and are not derived from the two messages
	 * added below.
	 */
	protected void populateContext(OptimReportingContext context) {
		context.setReportType(0);
		context.setOptimDirectoryName("DIR_ORA112");
		context.setOptimDirectoryDBMSType("Oracle");
		context.setOptimDirectoryDBMSVersion("11.2");
		context.setOptimDirectoryDesc("Sample Optim Description");
		context.setFileDescription("Sample File Description");
		context.setOptimSolutionName("IBM InfoSphere Optim Test Data Management Solution");
		context.setOptimSolutionVersion("11.3.0.0");
		context.setOptimDirectoryDBMSVendor("Oracle");
		// Passes the enum's ordinal, so reordering the OptimObjectType constants changes the
		// number sent even though the code here stays the same.
		context.setOptimObjectType(OptimObjectType.ARCHIVE.ordinal());
		context.setOptimRuntimeVersion("11.3.0.0");
		context.setClientUserId("optimuser");
		context.setErrorCount(1);
		context.setInfoCount(3);
		context.setRequestName("OPTIMUSER_ARCHIVE1");
		context.setServerName("(local )");
		context.setServerUserId("optimuser");
		context.setTimeElapsed(3);
		context.setTimeStarted("06/17/2013 13:24:00");
		context.setTimeFinished("06/17/2013 13:27:00");
		context.setRequestObjectModificationDate("2013-05-01-13.29.00");
		context.setUnCompressedFileSize(123456789);
		context.setWarningCount(0);
		// Messages are appended to the context's own list, so getMessages() must return a non-null
		// list; the same holds for the options, entities, relationships, statistics and
		// extended-object lists used below.
		OptimReportingMessage message = new OptimReportingMessage();
		message.setId("0");
		message.setMessage("For those about to rock");
		message.setType(2);
		context.getMessages().add(message);
        message = new OptimReportingMessage();
        message.setId("1");
        message.setMessage("We salute you");
        message.setType(1);
		context.getMessages().add(message);
		context.setTotalRows(90);
		context.setTotalRowsFirstPass(30);
		context.setTotalRowsInError(1);
		context.setTotalTables(2);
		// Request options are name and value pairs; the delete-report test adds its own pair to a
		// separate context.
		context.getRequestOptions().add(new OptimReportingNameValuePair("Request name", "Splunge"));
		context.setExtractFile("/opt/IBM/InfoSphere/Optim/ArchiveFile.af");
		context.setAccessDefinitionName("OPTIMUSER_AD");
		context.setAccessDefinitionDescription("Access Definition Description ");
		context.setAccessDefinitionModificationDate("2013-03-24");
		context.setStorageProfileName("TEN_YEARS");
		context.setStorageProfileModificationDate("2013-03-24");
		// The retention policy is configured with a 3650-day delete-after period and a column
		// name. The retention start and expiration strings are set directly and are not computed
		// from the policy.
		RelativeToHighestDateInDataModelPolicy retentionPolicy = new RelativeToHighestDateInDataModelPolicy();
		retentionPolicy.setDeleteAfterNumberOfDays(3650);
		retentionPolicy.setRetentionColumn("ORATPALS.SAMPLEUSR.OPTIM_ORDERS ORDER_POSTED_DATE");
		context.setRetentionStart("2013-10-10");
		context.setRetentionExpiration("2023-10-10");
		context.setRetentionPolicy(retentionPolicy);
		context.getExtendedObjects().add(new OptimReportingNumberPair(0, 0));
		OptimReportingEntity entity = new OptimReportingEntity();
		entity.setFailed(0);
		entity.setName("OPTIM.OPTIM_PARENT ");
		entity.setRecordCount(30);
		entity.setSkipped(0);
		entity.setType(0);
		entity.setExtractAverageRowLength(255);
		entity.setExtractLob(true);
		entity.setExtractMaxLobLength(123456789);
		// The two entities use compression status codes 1 and 2 with values 0 and 3.0, the same
		// pattern the object-tree sample uses for auto-disabled and enabled.
		entity.setExtractCompressionStatus(1);
		entity.setExtractCompressionValue(0);
		context.getEntities().add(entity);
		entity = new OptimReportingEntity();
		entity.setFailed(3);
		entity.setName("OPTIM.OPTIM_CHILD ");
		entity.setRecordCount(40);
		entity.setSkipped(0);
		entity.setType(0);
		entity.setExtractAverageRowLength(255);
		entity.setExtractLob(true);
		entity.setExtractMaxLobLength(123456789);
		entity.setExtractCompressionStatus(2);
		entity.setExtractCompressionValue(3.0);
		context.getEntities().add(entity);
		OptimReportingRelationship relationship = new OptimReportingRelationship();
		// Access types are stored as the enum's value() form rather than as the enum or its
		// ordinal, unlike the integer codes used elsewhere in the context.
		relationship.setChildAccessType(RelationshipAccessType.FORCED_LOOKUP.value());
		relationship.setParentAccessType(RelationshipAccessType.FORCED_LOOKUP.value());
		relationship.setChildName("OPTIM.OPTIM_CHILD ");
		relationship.setParentName("OPTIM.OPTIM_PARENT ");
		relationship.setRelationshipName("OPTIM.MOTHER_AND_CHILD_REUNION ");
		relationship.setChildKeyLimit(0);
		relationship.setParentKeyLimit(0);
		context.getRelationships().add(relationship);
		// One statistics entry flattens the database-access and relationship-processing values
		// into Db and Rel prefixed fields. Start and end time are given the same string.
		OptimReportingStatistics reportStatistics = new OptimReportingStatistics();
		reportStatistics.setChildStrategy(RelationshipAccessType.NO_KEYS.value());
		reportStatistics.setColumnCount(0);
		reportStatistics.setCycle(true);
		reportStatistics.setDbDataPerSecond(0);
		reportStatistics.setDbKeysPer(0);
		reportStatistics.setDbOpenCursor(0);
		reportStatistics.setDbProcessTime(12345);
		reportStatistics.setDbRowsFetched(1457);
		reportStatistics.setDbRowsPerSecond(1450);
		reportStatistics.setDbRowsWritten(1457);
		reportStatistics.setDbTimeInAct(12300);
		reportStatistics.setDbTimeInDB(45);
		reportStatistics.setEstimatedRowCount(0);
		reportStatistics.setFetchBuffer(0);
		reportStatistics.setForeignKeyIndex(0);
		reportStatistics.setForeignKeyNoIndex(0);
        reportStatistics.setLobs(true);
        reportStatistics.setMethod(0);
        reportStatistics.setName("Statistic Name");
        reportStatistics.setParentStrategy(RelationshipAccessType.NO_KEYS.value());
        reportStatistics.setPrimaryKeyIndex(0);
        reportStatistics.setPrimaryKeyNoIndex(0);
        reportStatistics.setRelAccess(0);
        reportStatistics.setRelDb2Cost(0);
        reportStatistics.setRelDb2ScanCost(0);
        reportStatistics.setRelDirection(0);
        reportStatistics.setRelIndex(true);
        reportStatistics.setRelKeyLength(0);
        reportStatistics.setRelKeyPerCur(0);
        reportStatistics.setRelLookupKey(0);
        reportStatistics.setRelName("OPTIM.MOTHER_AND_CHILD_REUNION ");
        reportStatistics.setRelSql("SELECT count(FOO) FROM OPTIM.OPTIM_CUSTOMERS ");
        reportStatistics.setRelType(0);
		reportStatistics.setRowLength(0);
		reportStatistics.setSelectUniqueRecord(true);
		reportStatistics.setStepNumber(0);
		reportStatistics.setStartTime("06/17/2013 13:24:00");
		reportStatistics.setEndTime("06/17/2013 13:24:00");
		reportStatistics.setDbmsVendor("Oracle");
		reportStatistics.setDbmsVersion("11.2");
		context.getStatistics().add(reportStatistics);
	}
	
    /**
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception {
        // getTempDirectory is keyed by this test's package name. mkdir's result is ignored, so a
        // directory left by an earlier test is reused, along with any report.html inside it.
        super.setUp();
        outputDirectory = IOUtils.getTempDirectory(getClass().getPackage().getName());
        outputDirectory.mkdir();
    }
    
    /**
     * @see junit.framework.TestCase#tearDown()
     */
    protected void tearDown() throws Exception {
        // Nothing is deleted, so report.html stays in the temporary directory after the test run.
        super.tearDown();
    }

    /**
     * Passes if the report is created and every populate call completes without an exception;
     * apart from the non-null check, no field of the built report is checked afterwards.
     */
    public void testCreateCompleteDummyArchiveReport() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
        OptimReportType report = null;
        
        try {
			// fail throws, so the following return is never reached; a creation error ends the
			// test with the exception's message.
			report = OptimReportHelperDerivedClass.createInitializedReport(ReportTypeEnumeration.ARCHIVE);
		} catch (ErrorCodeException e) {
			fail("Unexpected exception, " + e.getMessage());
			return;
		}
        assertNotNull(report);
        // Do Common Content object creation and population...
        populateCommonSection(report.getCommonContent());
        ArchiveReport archiveInfo = report.getArchiveReport();
        // make sure we start with a complete thing...
        if (archiveInfo.getAccessDefinition() == null) {
        	archiveInfo.setAccessDefinition(new AccessDefinitionType());
        }
        
        populateAccessDefinition(archiveInfo.getAccessDefinition());
        populateEntities(archiveInfo.getEntities());
        populateRelationships(archiveInfo.getRelationships());
        populateExtractStatistics(archiveInfo.getStatistics());
    }
    
    public void testCreateCompleteDummyCompareReport() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
    }

    /**
     * Only the convert section's entity collection is filled, so the convert report's
     * getEntities() must be non-null.
     */
    public void testCreateCompleteDummyConvertReport() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
        OptimReportType report = null;
        
        try {
			report = OptimReportHelperDerivedClass.createInitializedReport(ReportTypeEnumeration.CONVERT);
		} catch (ErrorCodeException e) {
			fail("Unexpected exception, " + e.getMessage());
			return;
		}
        assertNotNull(report);
        // Do Common Content object creation and population...
        populateCommonSection(report.getCommonContent());
        ConvertReport convertInfo = report.getConvertReport();
        populateConvertEntityCollection(convertInfo.getEntities());
    }

    /**
     * Besides entities and statistics, sets a total impact of 37 directly; it is not computed from
     * the two impact rows (47 and 32).
     */
    public void testCreateCompleteDummyDeleteReport() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
        OptimReportType report = null;
        
        try {
			report = OptimReportHelperDerivedClass.createInitializedReport(ReportTypeEnumeration.DELETE);
		} catch (ErrorCodeException e) {
			fail("Unexpected exception, " + e.getMessage());
			return;
		}
        assertNotNull(report);
        // Do Common Content object creation and population...
        populateCommonSection(report.getCommonContent());
        DeleteReport deleteInfo = report.getDeleteReport();
        deleteInfo.setTotalImpact(37);
        populateDeleteEntityCollection(deleteInfo.getEntities());
        populateImpactAnalysis(deleteInfo.getImpactAnalysisResults());
        populateDeleteStatistics(deleteInfo.getStatistics());
    }

    public void testCreateCompleteDummyExtractReport() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
        OptimReportType report = null;
        
        try {
			report = OptimReportHelperDerivedClass.createInitializedReport(ReportTypeEnumeration.EXTRACT);
		} catch (ErrorCodeException e) {
			fail("Unexpected exception, " + e.getMessage());
			return;
		}
        assertNotNull(report);
        // Do Common Content object creation and population...
        populateCommonSection(report.getCommonContent());
        // Same guard as the archive test, because populateExtractReportPortion starts by writing
        // into the access definition.
        ExtractReport extractInfo = report.getExtractReport();
        // make sure we start with a complete thing...
        if (extractInfo.getAccessDefinition() == null) {
        	extractInfo.setAccessDefinition(new AccessDefinitionType());
        }
        populateExtractReportPortion(extractInfo);
    }

    public void testCreateCompleteDummyInsertReport() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
        OptimReportType report = null;
        
        try {
			report = OptimReportHelperDerivedClass.createInitializedReport(ReportTypeEnumeration.INSERT);
		} catch (ErrorCodeException e) {
			fail("Unexpected exception, " + e.getMessage());
			return;
		}
        assertNotNull(report);
        // Do Common Content object creation and population...
        populateCommonSection(report.getCommonContent());
        InsertReport insertInfo = report.getInsertReport();
        populateInsertReport(insertInfo);
    }

    public void testCreateCompleteDummyLoadReport() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
        OptimReportType report = null;
        
        try {
			report = OptimReportHelperDerivedClass.createInitializedReport(ReportTypeEnumeration.LOAD);
		} catch (ErrorCodeException e) {
			fail("Unexpected exception, " + e.getMessage());
			return;
		}
        assertNotNull(report);
        // Do Common Content object creation and population...
        populateCommonSection(report.getCommonContent());
        LoadReport loadInfo = report.getLoadReport();
        populateLoadReport(loadInfo);
    }

    /**
     * The insert and load parts are built from the factory and are not attached to the RESTORE
     * report, so the report itself ends up carrying only the common section.
     */
    public void testCreateCompleteDummyRestoreReport() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
    	ObjectFactory factory = OptimReportHelperDerivedClass.getReportFactory();
        OptimReportType report = null;
        
        try {
			report = OptimReportHelperDerivedClass.createInitializedReport(ReportTypeEnumeration.RESTORE);
		} catch (ErrorCodeException e) {
			fail("Unexpected exception, " + e.getMessage());
			return;
		}
        assertNotNull(report);
        // Do Common Content object creation and population...
        populateCommonSection(report.getCommonContent());
        // restore is insert and load...
        InsertReport insertInfo = factory.createInsertReport();
        insertInfo.setEntities(factory.createInsertEntityCollection());
        populateInsertReport(insertInfo);
        LoadReport loadInfo = factory.createLoadReport();
        populateLoadReport(loadInfo);
    	
    }

    /**
     * Creates an INSERT report and fills only its common section.
     */
    public void testCreateCompleteDummyReportRequest() 
    		throws IllegalArgumentException, DatatypeConfigurationException, MalformedURLException, ErrorCodeException {
        OptimReportType report = null;
        
        try {
			report = OptimReportHelperDerivedClass.createInitializedReport(ReportTypeEnumeration.INSERT);
		} catch (ErrorCodeException e) {
			fail("Unexpected exception, " + e.getMessage());
			return;
		}
        assertNotNull(report);
        // Do Common Content object creation and population...
        populateCommonSection(report.getCommonContent());
    }

    /**
     * The context goes through the full processing path with HTML output on and no delete contexts
     * (null); a return code of 0 is required. The HTML file is created empty beforehand, so the
     * path exists before processing.
     */
    public void testCreateProcessAndDisplayReportFromContext() throws IllegalArgumentException, DatatypeConfigurationException, ErrorCodeException, IOException {
    	OptimReportingContext context = new OptimReportingContext();
    	
    	populateContext(context);
    	
		File htmlFile = new File(outputDirectory, "report.html");
		context.setHtmlReportFileName(htmlFile.getAbsolutePath());
		context.setGenerateHTMLOrNot(true);
		htmlFile.createNewFile();
		int returnCode = OptimReportHelperDerivedClass.createProcessReport(context, null);
		
		assertTrue(returnCode == 0);
    }

    /**
     * Processes the archive context together with one sparse delete context that holds only a
     * request name, one option and report type 3. On a non-zero return code the context is passed
     * to dumpContext before the assertion fails.
     */
    public void testcreateArchiveReportWithDeleteReport() throws IOException {
    	OptimReportingContext context = new OptimReportingContext();
    	
    	populateContext(context);
    	
    	OptimReportingContext deleteContext = new OptimReportingContext();
    	deleteContext.getRequestOptions().add(new OptimReportingNameValuePair("Discard limit", "Splunge"));
    	deleteContext.setRequestName("Sample Delete Request");
    	deleteContext.setReportType(3);
    	
		File htmlFile = new File(outputDirectory, "report.html");
		context.setHtmlReportFileName(htmlFile.getAbsolutePath());
		context.setGenerateHTMLOrNot(true);
		htmlFile.createNewFile();
		context.setReportType(0);
		List<OptimReportingContext> deleteContexts = new ArrayList<OptimReportingContext>();
		deleteContexts.add(deleteContext);
		int returnCode = OptimReportHelperDerivedClass.createProcessReport(context, deleteContexts);
		if (returnCode != 0) {
			dumpContext(context);
		}
		assertTrue(returnCode == 0);
    }

    /**
     * Iterates the context's error messages; getErrorMessages() must not return null or the
     * for-each throws.
     */
    private static void dumpContext(OptimReportingContext context) {
		List<String> errors = context.getErrorMessages();
		
		for (String s : errors) {
			
		}

    }

    /**
     * Schema validation is on and HTML output off. The test requires return code 2, at least one
     * error message, and XML content that is still present in the context afterwards.
     */
    public void testSchemaValidation() throws IOException {
    	OptimReportingContext context = new OptimReportingContext();
    	
    	populateContext(context);
    	
		File htmlFile = new File(outputDirectory, "report.html");
		context.setHtmlReportFileName(htmlFile.getAbsolutePath());
		context.setSchemaValidationOn(true);
		context.setGenerateHTMLOrNot(false);
		int returnCode = OptimReportHelperDerivedClass.createProcessReport(context, null);
		
		assertTrue(returnCode == 2);
		assertTrue(context.getErrorMessages().size() > 0);
		assertTrue(context.getXmlContent().length() > 0);
    }

    /**
     * HTML output is requested with a null HTML file name. The test requires return code 6 and at
     * least one recorded error message.
     */
    public void testHTMLGenerationErrorMessageHandling() throws IllegalArgumentException, DatatypeConfigurationException, ErrorCodeException, IOException {
    	OptimReportingContext context = new OptimReportingContext();
    	
    	populateContext(context);
    	
		File htmlFile = new File(outputDirectory, "report.html");
		context.setGenerateHTMLOrNot(true);
		htmlFile.createNewFile();
		context.setHtmlReportFileName(null);
		int returnCode = OptimReportHelperDerivedClass.createProcessReport(context, null);
		assertTrue(context.getErrorMessages().size() > 0);
		assertTrue(returnCode == 6);
    }

    /**
     * A report type of -1 with run type 1 must give return code 1 and recorded errors, while the
     * context still holds non-empty XML content.
     */
    public void testXMLPopulationProcessExcepiton() throws IOException {
    	OptimReportingContext context = new OptimReportingContext();
    	
    	populateContext(context);
    	
		File htmlFile = new File(outputDirectory, "report.html");
		context.setGenerateHTMLOrNot(true);
		context.setHtmlReportFileName(htmlFile.getAbsolutePath());
		context.setReportRunType(1);
		htmlFile.createNewFile();
		context.setReportType(-1);
		int returnCode = OptimReportHelperDerivedClass.createProcessReport(context, null);
		assertTrue(context.getErrorMessages().size() > 0);
		assertTrue(returnCode == 1);
		assertTrue(context.getXmlContent().length() > 0);
    }

    /**
     * Asks the derived class for a start path for version string 1_0_0 and checks it with a Java
     * assert statement rather than a JUnit assertion.
     */
    public void testgetStartFilePathManually() throws MalformedURLException {
    	String versionString = "1_0_0";
    	URL startFilePath = OptimReportHelperDerivedClass.getStartPathPathTest(versionString);
    	assert(startFilePath != null);
    }
    
    /**
     * Every report type constant must yield a report without ErrorCodeException except the four
     * listed, so a constant added to the enum is covered automatically unless it is also added to
     * this list.
     */
    public void testCreateInitializedReport() throws ErrorCodeException {
    	for (ReportTypeEnumeration reportType : ReportTypeEnumeration.values()) {
    		if (reportType == ReportTypeEnumeration.UTILITY          || 
    			reportType == ReportTypeEnumeration.FILE_REPORT      ||
    			reportType == ReportTypeEnumeration.ARCHIVE_DIRECTORY_REPORT ||
    			reportType == ReportTypeEnumeration.SECURITY_REPORT)
    		continue;
        	try {
        		OptimReportHelperDerivedClass.createInitializedReport(reportType);
        	} catch (ErrorCodeException e) {
        		fail("Unexpected exception, " + e.getMessage());
        	}
    	}
    }
    
    /**
     * Checks each branch of deriveFileUrl in turn. A plain file URL and a file URL inside an
     * extracted temporary directory both give null. The jar URL maps to the XSL file next to the
     * jar. A platform URL gives null.
     */
    public void testDeriveFileUrl() throws MalformedURLException {
    	OptimReportHelperExtender helper = new OptimReportHelperExtender();
    	
    	String straightFile = "file:/home/devuser/code/SOAMain/com.ibm.nex.mod/bin/com/ibm/nex/mod/reporting/ModAppReportHtml.xsl";
    	String hadoopFile   = "file:/opt/hadoop-0.20.2-cdh3u4/tmp/hadoop-unjar4879675074695616598/com/ibm/nex/mod/reporting/ModAppReportHtml.xsl";
    	String jarFile      = "jar:file:/opt/ibm/MaskingOnDemand/ioqmoda.jar!/com/ibm/nex/mod/reporting/ModAppReportHtml.xsl";
    	String platformFile = "platform:/plugin/com.ibm.nex.xml.schema/versions/11_3_0_0/OptimReportHtml.xsl";
    	String processedJar = "file:/opt/ibm/MaskingOnDemand/ModAppReportHtml.xsl";
    	URL fileUrl;
    	URL testUrl = new URL(straightFile);
    	
    	fileUrl = helper.deriveFileUrlFromUrl(testUrl);
    	assertNull(fileUrl);
    	testUrl = new URL(hadoopFile);
    	fileUrl = helper.deriveFileUrlFromUrl(testUrl);
    	assertNull(fileUrl);
    	testUrl = new URL(jarFile);
    	fileUrl = helper.deriveFileUrlFromUrl(testUrl);
    	String fileUrlStr = fileUrl.toExternalForm();
    	assertEquals(processedJar, fileUrlStr);
    	// Building this URL needs a handler for the platform protocol to be registered in the JVM;
    	// without one, the URL constructor throws MalformedURLException and the test ends there.
    	testUrl = new URL(platformFile);
    	fileUrl = helper.deriveFileUrlFromUrl(testUrl);
    	assertNull(fileUrl);
    }
    
    public void testgetInternalStylesheetUrl() {
    	String version = "1_0_0";
    	URL testPath = OptimReportHelperDerivedClass.getInternalStylesheetUrlTest(version);
    	assertTrue(testPath != null);
    }
    
    /**
     * Records each text field before escaping, runs escapeXMLContent on the context in place, then
     * compares commons-lang escapeXml of each original with the value the context now holds. The
     * first group uses Java assert statements and the rest use assertEquals.
     */
    public void testxmlEscape() throws ErrorCodeException {
    	OptimReportingContext context = new OptimReportingContext();
    	
    	populateContext(context);
    	
    	String fileDesc = context.getFileDescription();
    	String adDesc = context.getAccessDefinitionDescription();
    	String adName = context.getAccessDefinitionName();
    	String serverName = context.getServerName();
    	String firstEntityName = context.getEntities().get(0).getName();
    	String secondEntityName = context.getEntities().get(1).getName();
    	String relationshipChildName = context.getRelationships().get(0).getChildName();
    	String relatioinshipParentName = context.getRelationships().get(0).getParentName();
    	String relationshipName = context.getRelationships().get(0).getRelationshipName();    
    	String reportStasticName = context.getStatistics().get(0).getRelName();
    	String reportStasticSql = context.getStatistics().get(0).getRelSql();
    	OptimReportHelperDerivedClass.escapeXMLContent(context);
    	String fileDescEscaped = context.getFileDescription();
    	assert(StringEscapeUtils.escapeXml(fileDesc).equals(fileDescEscaped));
    	assert(StringEscapeUtils.escapeXml(adDesc).equals(context.getAccessDefinitionDescription()));
    	assert(StringEscapeUtils.escapeXml(adName).equals(context.getAccessDefinitionName()));
    	assert(StringEscapeUtils.escapeXml(serverName).equals(context.getServerName()));
    	assert(StringEscapeUtils.escapeXml(firstEntityName).equals(context.getEntities().get(0).getName()));
    	assert(StringEscapeUtils.escapeXml(secondEntityName).equals(context.getEntities().get(1).getName()));
    	assert(StringEscapeUtils.escapeXml(relationshipChildName).equals(context.getRelationships().get(0).getChildName()));
    	assertEquals(StringEscapeUtils.escapeXml(relatioinshipParentName), context.getRelationships().get(0).getParentName());
    	assertEquals(StringEscapeUtils.escapeXml(relationshipName), context.getRelationships().get(0).getRelationshipName());	
    	assertEquals(StringEscapeUtils.escapeXml(reportStasticName), context.getStatistics().get(0).getRelName());
    	assertEquals(StringEscapeUtils.escapeXml(reportStasticSql), context.getStatistics().get(0).getRelSql());


    	//create some null fields for some code coverage
    	context = new OptimReportingContext();
    	OptimReportHelperDerivedClass.escapeXMLContent(context);
    	
    }

    public void testGeneratingHTMLFromXML() throws IOException, ErrorCodeException {
    }

    /**
     * Writes the HTML next to the input file with the same base name; for example, /tmp/r.xml
     * gives /tmp/r.html, since getFullPath keeps the trailing separator. The XML stream, the HTML
     * stream and a fixed namespace string go to OptimReportHelper.createHTML.
     */
    private void GenerateHtmlFile(String fullPath, String xsdPath) throws IOException, ErrorCodeException
    {
    	String namespaceURL = "http://www.ibm.com/optim/common/v11.3.0.0";
 		InputStream xmlFileInputStream = new FileInputStream(new File(fullPath));
 		File htmlFile = new File(FilenameUtils.getFullPath(fullPath),FilenameUtils.getBaseName(fullPath)+".html");
 		htmlFile.createNewFile();
 		OutputStream htmlFileOutputStream = new FileOutputStream(htmlFile);
 		OptimReportHelper.createHTML(namespaceURL, xmlFileInputStream, htmlFileOutputStream);
    }
    
    /**
     * Generates a minimal XML document from the context with ReportingExceptionXML using code 2,
     * then transforms it to HTML in report.html. Any Throwable fails the test with its message.
     */
    public void testCreateMinimalHTMLFromStyleSheet(){
    	OptimReportingContext context = new OptimReportingContext();
    	populateContext(context);
		File htmlFile = new File(outputDirectory, "report.html");
		context.setHtmlReportFileName(htmlFile.getAbsolutePath());
		ReportingExceptionXML exceptionXMLGenerater = new ReportingExceptionXML(context, 2);
		String minimalXML = exceptionXMLGenerater.generateExceptionXML();
    	try {
    		String namespaceURL = "http://www.ibm.com/optim/common/v11.3.0.0";
     		// getBytes() encodes the XML string with the JVM's default charset.
     		InputStream xmlInputStream = new ByteArrayInputStream(minimalXML.getBytes());
     		OutputStream htmlFileOutputStream = new FileOutputStream(htmlFile);
     		OptimReportHelper.createHTML(namespaceURL, xmlInputStream, htmlFileOutputStream);
    	} catch (Throwable t) {
    		fail(t.getMessage());
    	}

    }
    
    /**
     * Prints the ordinal of each DeleteAccessStrategyType constant to standard output, in
     * declaration order starting at 0; nothing is asserted.
     */
    public void testEnumOridinals()
    {
    	for (DeleteAccessStrategyType type: DeleteAccessStrategyType.values()){
    		System.out.println(type.ordinal());
    	}
    }
}
