/*
 * Checks that file-metadata trees convert from JSON to XML. Two tests build a FileMetadataType
 * root in memory through the factory singletons and the private builder helpers, then serialize it
 * with JSONHelper. The other two read the JSON text from platform plugin resources. Every test
 * then follows the same order: put the JSON into a fresh XMLGenerationContext under the root's
 * class name, register a FileMetaFactory under that same name, run
 * XMLGenerationHelper.convertJSONToXML, require status 0, and read the XML from the first content
 * entry. The context is local to each test, so no conversion results carry from one test to the
 * next.
 */
package com.ibm.nex.xml.schema.jaxb.filemeta;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.jaxb.filemeta.FileMetadataType;
import com.ibm.nex.jaxb.filemeta.InformationLifecycleGovernance;
import com.ibm.nex.jaxb.filemeta.factory.FileMetaFactory;
import com.ibm.nex.jaxb.oim.AccessDefinition;
import com.ibm.nex.jaxb.oim.AccessDefinitionRelationship;
import com.ibm.nex.jaxb.oim.Action;
import com.ibm.nex.jaxb.oim.AndOrChoice;
import com.ibm.nex.jaxb.oim.ArchiveAction;
import com.ibm.nex.jaxb.oim.ArchiveIndex;
import com.ibm.nex.jaxb.oim.AscendingDescendingChoice;
import com.ibm.nex.jaxb.oim.Column;
import com.ibm.nex.jaxb.oim.DefaultKeyScanChoice;
import com.ibm.nex.jaxb.oim.DormantInitialSelectedChoice;
import com.ibm.nex.jaxb.oim.FileAttachment;
import com.ibm.nex.jaxb.oim.LeftCenterRightChoice;
import com.ibm.nex.jaxb.oim.NameLabelChoice;
import com.ibm.nex.jaxb.oim.NoneLocalNamedChoice;
import com.ibm.nex.jaxb.oim.PointAndShootState;
import com.ibm.nex.jaxb.oim.SortColumn;
import com.ibm.nex.jaxb.oim.Status;
import com.ibm.nex.jaxb.oim.Table;
import com.ibm.nex.jaxb.oim.Variable;
import com.ibm.nex.jaxb.oim.YesNoChoice;
import com.ibm.nex.jaxb.oim.factory.OIMFactory;
import com.ibm.nex.xml.schema.JSONToXMLContent;
import com.ibm.nex.xml.schema.XMLGenerationContext;
import com.ibm.nex.xml.schema.XMLGenerationHelper;
import com.ibm.nex.xml.schema.common.ColumnList;
import com.ibm.nex.xml.schema.common.DataStoreAlias;
import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.Entities;
import com.ibm.nex.xml.schema.common.EntityMetadata;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.RuntimeType;
import com.ibm.nex.xml.schema.common.Solution;
import com.ibm.nex.xml.schema.common.factory.CommonFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import junit.framework.TestCase;

/**
 * A JUnit 3 TestCase: the runner finds each public void method whose name starts with "test", and
 * assertion failures are thrown as errors.
 */
public class FileMetaDataJSONTest extends TestCase{
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";

	/**
	 * Builds a sample whose start table, table and relationship names are non-ASCII Unicode text,
	 * so conversion is exercised on such identifiers. The tables here have no columns, sort
	 * columns or attachments. Error messages from the context and from every content entry are
	 * printed before the status is asserted.
	 */
	public void testGenerateFileMetadataSample() throws Exception {
	    try{
	    	// Each part created below reaches the JSON only if it is attached to this root through
	    	// its setter.
	    	FileMetadataType root = FileMetaFactory.instance.createFileMetadataType();

	        // directory
	        Directory directory = CommonFactory.instance.createDirectory();
	        directory.setName("QOR111U");
	        directory.setDatabaseVendor("Oracle");
	        directory.setDatabaseVersion("11.1");
	        directory.setDescription("EOD optim directory");
	        directory.setType("EOD");
	        directory.setVersion("11.3");
	        root.setDirectory(directory);
	        
	        // solution 
	        Solution solution = CommonFactory.instance.createSolution();
	        solution.setName("IBM InfoSphere Optim Data Growth Solution");
	        solution.setVersion("11.3");
	        root.setSolution(solution);
	        
	        // runtime
	        OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
	        runtime.setName(RuntimeType.DISTRIBUTED);
	        runtime.setVersion("11.3");
	        root.setRuntime(runtime);
	        
	        // data store alias
	        DataStoreAlias dataStoreAlias = CommonFactory.instance.createDataStoreAlias();
	        dataStoreAlias.setName("DO112UNI");
	        dataStoreAlias.setDefault(true);
	            
	        // Holding profile
	        InformationLifecycleGovernance ilg = FileMetaFactory.instance.createInformationLifecycleGovernance();
	        ilg.setStorageProfile("(none)");
	        ilg.setStorageProfile("(none)");
	        ilg.setHoldingDelete(false);
	        root.setIlg(ilg);
	        
	        // extract file
	        ExtractOutputFile extractOutputFile = CommonFactory.instance.createExtractOutputFile();
	        extractOutputFile.setEncrypted(false);
	        extractOutputFile.setCompressed(true);
	        // The creation date comes from the clock at run time, so the printed JSON and XML
	        // differ from run to run; the English test sets no creation date at all.
	        XMLGregorianCalendar creationDate = getCurrentTimeInXMLGregorianCalendar();
	        extractOutputFile.setCreationDate(creationDate);
	        extractOutputFile.setFileGUID("{4ECADA3F-EEA5-4578-887D-9B16D006473D}");
	        extractOutputFile.setDescription("");
	        extractOutputFile.setDataByteCount(2322595L);
	        extractOutputFile.setUncompressedFileSize(4982784L);
	        extractOutputFile.setCompressionRatio(67L);
	        extractOutputFile.setName("C:\\IBM\\InfoSphere\\Optim\\rt\\Data\\extract.XF");
	        extractOutputFile.setHostname("testhost1.example");
	        extractOutputFile.setTotalSizeInBytes(1636113L);
	        root.setExtractFile(extractOutputFile);
	        
	        // access definition
	        AccessDefinition ad = OIMFactory.instance.createAccessDefinition();
	        ad.setName("(Local)");
	        ad.setDefaultQualifier("OP3DB2S.TESTQUAL");
	        // The start table name is the same literal as the name of the first table created
	        // below.
	        ad.setStartTableName("\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u8868\uff11");
	        ad.setDynamicallyAddTables(YesNoChoice.N);
	        ad.setModifySelectionCriteria(YesNoChoice.N);
	        ad.setSaveDefinitionChanges(YesNoChoice.N);
	        ad.setUseNew(YesNoChoice.Y);

	   		// point and shoot state
	   	    PointAndShootState pnsState = OIMFactory.instance.createPointAndShootState();
	   	    pnsState.setType(NoneLocalNamedChoice.F);
	   	    pnsState.setFileName("C:\\Optim\\Local\\Data\\extract01.pns");
	   	    ad.setPointAndShootState(pnsState);
	   	    
	   	    // variables
	   	    Variable variable = OIMFactory.instance.createVariable();
	   	    variable.setName( "VALNAME");
	   	    variable.setPrompt("prompt string");
	   	    variable.setDefaultValue("default");
	        ad.getVariables().add(variable);
	        
	        // tables
	        Table table = createTable("\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u8868\uff11", YesNoChoice.N, 10, YesNoChoice.Y, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        
	        table = createTable("\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u88682", YesNoChoice.Y, 20, YesNoChoice.N, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        
	        table = createTable("\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u88683", YesNoChoice.Y, 30, YesNoChoice.N, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        
	        table = createTable("\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u88684", YesNoChoice.Y, 40, YesNoChoice.N, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        
	        // relationships
	        AccessDefinitionRelationship rel = createAccessDefinitionRelationship("\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u30bd\uff16",  Status.K, DormantInitialSelectedChoice.S, YesNoChoice.Y, YesNoChoice.N, "DB2 LUW", "\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u8868\uff11", DefaultKeyScanChoice.D, "1", "\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u8868\uff12", DefaultKeyScanChoice.D, "1");
	        ad.getRelationships().add(rel);
	        
	        rel = createAccessDefinitionRelationship("\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u30bd\uff17",  Status.K, DormantInitialSelectedChoice.S, YesNoChoice.Y, YesNoChoice.N, "DB2 LUW", "\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u8868\uff12", DefaultKeyScanChoice.D, "1", "\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u8868\uff13", DefaultKeyScanChoice.D, "1");
	        ad.getRelationships().add(rel);
	        
	        rel = createAccessDefinitionRelationship("\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u30bd\uff18",  Status.K, DormantInitialSelectedChoice.S, YesNoChoice.Y, YesNoChoice.N, "DB2 LUW", "\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u8868\uff14", DefaultKeyScanChoice.D, "1", "\u2460\u3231\uff8a\ufffd?\uff76\uff78\ufffd?\ufffd\u8868\uff13", DefaultKeyScanChoice.D, "1");
	        ad.getRelationships().add(rel);
	        
	        // The access definition is attached only after its tables and relationships are in its
	        // lists; the lists hold the objects themselves, so the order of attaching would not
	        // change the JSON.
	        root.setAccessDefinition(ad);
	        
	        String jsonRes = JSONHelper.toJson(root);
			System.out.println(JSONHelper.toJson(root));
			XMLGenerationContext context = new XMLGenerationContext();
			
			// The class name is the key that links the JSON content to the registered factory, so
			// both calls below must use this same string.
			String className = FileMetadataType.class.getName();
			context.addJSONToXMLContent(className, jsonRes);
			
			XMLGenerationHelper.registerJAXBFactory(className, new FileMetaFactory());
			
			// Messages are printed before any assertion so they stay visible when an assertion
			// fails.
			int status = XMLGenerationHelper.convertJSONToXML(context);
			dumpErrorMessages(context.getErrorMessages());
			List<JSONToXMLContent> contentList = context.getJSONToXMLContentList();
			// An empty list here would make the get(0) below throw instead of failing cleanly.
			assertTrue(!contentList.isEmpty());
			
			for( JSONToXMLContent content : contentList ) {
				dumpErrorMessages(content.getErrors());
			}
			assertTrue(status == 0);
			
			// Only one content entry was added, so entry 0 holds the result for this root.
			String xml = context.getJSONToXMLContentList().get(0).getXmlContent();
			assertNotNull(xml);
			
			System.out.println(xml);
	    }catch(Exception e){
	    	e.printStackTrace();
			fail();
	    }

	}
	
	/**
	 * Converts the current time in the default time zone into an XML calendar.
	 * DatatypeFactory.newInstance looks up an implementation on every call and throws
	 * DatatypeConfigurationException when none can be created.
	 */
	public XMLGregorianCalendar getCurrentTimeInXMLGregorianCalendar() throws DatatypeConfigurationException
   {
      GregorianCalendar gc = new GregorianCalendar();
      DatatypeFactory dtf = DatatypeFactory.newInstance();
      return dtf.newXMLGregorianCalendar(gc);
  }

	/**
	 * Prints each message on its own line; an empty list prints nothing, and a null list throws
	 * NullPointerException.
	 */
	private void dumpErrorMessages(List<String> errorMessages) {
		for( String message : errorMessages ) {
			System.out.println(message);
		}
	}
	
	/**
	 * Builds a fuller sample with ASCII names. The first table gets columns, sort columns, archive
	 * actions, file attachments and an index, and the access definition gets its own archive
	 * actions and default paths. Entity metadata for five tables is added as well. This test
	 * asserts the status without printing error messages and reads entry 0 without checking that
	 * the list is non-empty.
	 */
	public void testGenerateFileMetaDataSampleEnglish() throws Exception {
	    try{
	    	FileMetadataType root = FileMetaFactory.instance.createFileMetadataType();

	        // directory
	        Directory directory = CommonFactory.instance.createDirectory();
	        directory.setName("DO112UNI_SM");
	        directory.setDatabaseVendor("Oracle");
	        directory.setDatabaseVersion("11.1");
	        directory.setDescription("EOD optim directory");
	        directory.setType("EOD");
	        directory.setVersion("11.3");
	        root.setDirectory(directory);
	        
	        // solution 
	        Solution solution = CommonFactory.instance.createSolution();
	        solution.setName("IBM InfoSphere Optim Data Growth Solution");
	        solution.setVersion("11.3");
	        root.setSolution(solution);
	        
	        // runtime
	        OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
	        runtime.setName(RuntimeType.DISTRIBUTED);
	        runtime.setVersion("11.3");
	        root.setRuntime(runtime);
	        
	        // data store alias
	        DataStoreAlias dataStoreAlias = CommonFactory.instance.createDataStoreAlias();
	        dataStoreAlias.setName("DO112UNI");
	        dataStoreAlias.setDefault(true);
	            
	        // Holding profile
	        InformationLifecycleGovernance ilg = FileMetaFactory.instance.createInformationLifecycleGovernance();
	        ilg.setStorageProfile("(none)");
	        ilg.setStorageProfile("(none)");
	        ilg.setHoldingDelete(false);
	        root.setIlg(ilg);
	        
	        // extract file
	        ExtractOutputFile extractOutputFile = CommonFactory.instance.createExtractOutputFile();
	        extractOutputFile.setEncrypted(false);
	        extractOutputFile.setCompressed(true);
	        // Unlike the other sample, no creation date is set on this extract file.
	        extractOutputFile.setFileGUID("{2C37F422-028D-4614-AF25-420F669CB79A}");
	        extractOutputFile.setDescription("");
	        extractOutputFile.setDataByteCount(2322595L);
	        extractOutputFile.setUncompressedFileSize(4982784L);
	        extractOutputFile.setCompressionRatio(67L);
	        extractOutputFile.setName("C:\\test\\test11.3\\ExtractAD.XF");
	        extractOutputFile.setHostname("testhost2.example");
	        extractOutputFile.setTotalSizeInBytes(1636113L);
	        root.setExtractFile(extractOutputFile);
	        
	        // access definition
	        AccessDefinition ad = OIMFactory.instance.createAccessDefinition();
	        ad.setName("(Local)");
	        ad.setDefaultQualifier("DO112UNI.NEX_SOURCE");
	        // The start table name matches the first table created below.
	        ad.setStartTableName("CUSTOMERS_ENG");
	        ad.setDynamicallyAddTables(YesNoChoice.N);
	        ad.setModifySelectionCriteria(YesNoChoice.N);
	        ad.setSaveDefinitionChanges(YesNoChoice.N);
	        ad.setUseNew(YesNoChoice.Y);

	   		// point and shoot state
	   	    PointAndShootState pnsState = OIMFactory.instance.createPointAndShootState();
	   	    pnsState.setType(NoneLocalNamedChoice.F);
	   	    pnsState.setFileName("C:\\Optim\\Local\\Data\\extract01.pns");
	   	    ad.setPointAndShootState(pnsState);
	   	    
	   	    // variables
	   	    Variable variable = OIMFactory.instance.createVariable();
	   	    variable.setName( "VALNAME");
	   	    variable.setPrompt("prompt string");
	   	    variable.setDefaultValue("default");
	        ad.getVariables().add(variable);
	        
	        // tables
	        Table table = createTable("CUSTOMERS_ENG", YesNoChoice.N, 10, YesNoChoice.Y, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        addColumn(table, "CUST_ID");
	        addColumn(table, "CUSTNAME");
	        addColumn(table, "ADDRESS");
	        addColumn(table, "CITY");

	        // Both sort columns name columns added just above and are ascending; their list order
	        // is the call order.
	        addSortColumn(table, AscendingDescendingChoice.A, "CUST_ID");
	        addSortColumn(table, AscendingDescendingChoice.A, "CUSTNAME");
	        
	        // archive actions
	        addArchiveAction(table, Action.BER, "Insert into testschema.pst_actions COLS (ACTION_TEXT) VALUES (:PST_ACTION_TEXT ); ");
	        addArchiveAction(table, Action.BEFRT, "Insert into testschema.pst_actions COLS (ACTION_TEXT) VALUES (:PST_ACTION_TEXT );");
	        addArchiveAction(table, Action.AELT, "Insert into testschema.pst_actions COLS (ACTION_TEXT) VALUES (:PST_ACTION_TEXT );");
	        
	        // file attachments
	        addFileAttachment(table, "TEST1", null, new String[]{"CUSTNAME"}, null);
	        addFileAttachment(table, "TEST2", "CUST_ID", new String[]{"CUST_ID", "CUSTNAME"}, new String[]{"c:\\temp"});
	        
	        // indexes
	        addArchiveIndex(table, "Index1", new String[]{"ACUST_ID", "ACUSTNAME"});

	        table = createTable("SALES_ENG", YesNoChoice.Y, 20, YesNoChoice.N, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        
	        table = createTable("ORDERS_ENG", YesNoChoice.Y, 30, YesNoChoice.N, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        
	        table = createTable("DETAILS_ENG", YesNoChoice.Y, 40, YesNoChoice.N, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        
	        table = createTable("ITEMS_ENG", YesNoChoice.Y, 40, YesNoChoice.N, YesNoChoice.N, AndOrChoice.A, "58", YesNoChoice.N);
	        ad.getTables().add(table);
	        
	        // relationships
	        AccessDefinitionRelationship rel = createAccessDefinitionRelationship("RCO_ENG",  Status.K, DormantInitialSelectedChoice.S, YesNoChoice.Y, YesNoChoice.N, "Oracle", "CUSTOMERS_ENG", DefaultKeyScanChoice.D, "1", "ORDERS_ENG", DefaultKeyScanChoice.D, "1");
	        ad.getRelationships().add(rel);
	        
	        rel = createAccessDefinitionRelationship("RID_ENG",  Status.K, DormantInitialSelectedChoice.S, YesNoChoice.Y, YesNoChoice.N, "Oracle", "ITEMS_ENG", DefaultKeyScanChoice.D, "1", "DETAILS_ENG", DefaultKeyScanChoice.D, "1");
	        ad.getRelationships().add(rel);
	        
	        rel = createAccessDefinitionRelationship("ROD_ENG",  Status.K, DormantInitialSelectedChoice.S, YesNoChoice.Y, YesNoChoice.N, "Oracle", "ORDERS_ENG", DefaultKeyScanChoice.D, "1", "DETAILS_ENG", DefaultKeyScanChoice.D, "1");
	        ad.getRelationships().add(rel);
	        
	        rel = createAccessDefinitionRelationship("RSC_ENG",  Status.K, DormantInitialSelectedChoice.S, YesNoChoice.Y, YesNoChoice.N, "Oracle", "SALES_ENG", DefaultKeyScanChoice.D, "1", "CUSTOMERS_ENG", DefaultKeyScanChoice.D, "1");
	        ad.getRelationships().add(rel);
	        
	        // archive actions
	        addArchiveAction(ad, Action.SEP, "DO112UNI", "Insert into testschema.pst_actions COLS (ACTION_TEXT) VALUES (:PST_ACTION_TEXT );");
	        addArchiveAction(ad, Action.EEP, "DO112UNI", "Insert into testschema.pst_actions COLS (ACTION_TEXT) VALUES (:PST_ACTION_TEXT );");
	        addArchiveAction(ad, Action.SDP, "DO112UNI", "Insert into testschema.pst_actions COLS (ACTION_TEXT) VALUES (:PST_ACTION_TEXT );");
	        
	        // default paths
	        ad.getDefaultPaths().add("Testing");
	        ad.getDefaultPaths().add("Testing1");
	        
	        root.setAccessDefinition(ad);
	        
	        // entities
	        Entities entities = CommonFactory.instance.createEntities();
	        EntityMetadata entity = createEntity("DO112UNI.NEX_SOURCE.CUSTOMERS_ENG",
	        		"CUST_ID",
	        		"ADDRESS",
	        		"CITY",
	        		"STATE",
	        		"ZIP",
	        		"YTD_SALES",
	        		"SALESMAN_ID",
	        		"PHONE_NUMBER");
	        entities.getEntity().add(entity);
	        
	        entity = createEntity("DO112UNI.NEX_SOURCE.SALES_ENG",
	        		"SALESMAN_ID",
	        		"SALESMAN_NAME",
	        		"AGE",
	        		"SEX",
	        		"TERRITORY",
	        		"MANAGER_ID");
	        entities.getEntity().add(entity);
	        
	        entity = createEntity("DO112UNI.NEX_SOURCE.ORDERS_ENG",
	        		"ORDER_ID",
	        		"CUST_ID",
	        		"ORDER_DATE",
	        		"FREIGHT_CHARGES",
	        		"ORDER_SALESMAN",
	        		"ORDER_POSTED_DATE",
	        		"ORDER_SHIP_DATE");
	        entities.getEntity().add(entity);
	        
	        entity = createEntity("DO112UNI.NEX_SOURCE.DETAILS_ENG",
	        		"ORDER_ID",
	        		"ITEM_ID",
	        		"ITEM_QUANTITY",
	        		"DETAIL_UNIT_PRICE");
	        entities.getEntity().add(entity);
	        
	        entity = createEntity("DO112UNI.NEX_SOURCE.ITEMS_ENG",
	        		"ITEM_ID",
	        		"ITEM_DESCRIPTION",
	        		"CATEGORY",
	        		"RATING",
	        		"UNIT_PRICE",
	        		"ON_HAND_INVENTORY");
	        entities.getEntity().add(entity);
	        
	        root.setEntities(entities);
	        
	        String jsonRes = JSONHelper.toJson(root);
			System.out.println(JSONHelper.toJson(root));
			XMLGenerationContext context = new XMLGenerationContext();
			
			String className = FileMetadataType.class.getName();
			context.addJSONToXMLContent(className, jsonRes);
			
			XMLGenerationHelper.registerJAXBFactory(className, new FileMetaFactory());
			
			// No messages are printed here, so a nonzero status fails without showing its cause.
			int status = XMLGenerationHelper.convertJSONToXML(context);
			assertTrue(status == 0);
			
			String xml = context.getJSONToXMLContentList().get(0).getXmlContent();
			assertNotNull(xml);
			
			System.out.println(xml);
	    }catch(Exception e){
	    	e.printStackTrace();
			fail();
	    }

	}
	
	/**
	 * Loads JSON from a platform:/plugin URL. That scheme resolves only when a platform runtime
	 * has registered a handler for it; elsewhere the URL constructor throws. String.format with no
	 * arguments returns the pattern unchanged.
	 */
	public void testMultipleDSA() throws Exception {
		URL url = new URL(String.format("platform:/plugin/com.ibm.nex.xml.schema.tests/resources/filemeta/json_multi_dsa.txt"));
		
		BufferedReader input;
		StringBuffer request = new StringBuffer();
		// If opening or reading fails, the stack trace is printed and the test goes on with
		// whatever text had been read by then, which may be none.
		try {
			input = new BufferedReader(new InputStreamReader(url.openStream()));
			String line = "";
			// Each line is appended with the system line separator, so the text keeps its line
			// breaks even though readLine strips them.
			while ((line = input.readLine()) != null) {
				request.append(line);
				request.append(System.getProperty("line.separator"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String jsonRes = request.toString();
		System.out.println(jsonRes);
		XMLGenerationContext context = new XMLGenerationContext();
		
		String className = FileMetadataType.class.getName();
		context.addJSONToXMLContent(className, jsonRes);
		
		XMLGenerationHelper.registerJAXBFactory(className, new FileMetaFactory());
		
		int status = XMLGenerationHelper.convertJSONToXML(context);
		assertTrue(status == 0);
		
		String xml = context.getJSONToXMLContentList().get(0).getXmlContent();
		assertNotNull(xml);
		
		System.out.println(xml);

	}
	
	/**
	 * Same flow as the resource-based test above, but with schema validation turned on before
	 * conversion. It also requires the context's error list and the first entry's error list to be
	 * empty.
	 */
	public void testExtendedObjectJSON() throws Exception {
		URL url = new URL(String.format("platform:/plugin/com.ibm.nex.xml.schema.tests/resources/filemeta/afmf_json.txt"));
		BufferedReader input;
		StringBuffer request = new StringBuffer();
		try {
			input = new BufferedReader(new InputStreamReader(url.openStream()));
			String line = "";
			while ((line = input.readLine()) != null) {
				request.append(line);
				request.append(System.getProperty("line.separator"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String jsonRes = request.toString();
		System.out.println(jsonRes);
		XMLGenerationContext context = new XMLGenerationContext();
		// Set before convertJSONToXML runs, which is the only point at which it can apply to this
		// conversion.
		context.setSchemaValidationOn(true);
		String className = FileMetadataType.class.getName();
		context.addJSONToXMLContent(className, jsonRes);
		
		XMLGenerationHelper.registerJAXBFactory(className, new FileMetaFactory());
		
		int status = XMLGenerationHelper.convertJSONToXML(context);
		assertTrue(status == 0);
		
		String xml = context.getJSONToXMLContentList().get(0).getXmlContent();
		assertNotNull(xml);
		
		System.out.println(xml);
		// The entry's errors are printed before the final assertion so they are visible when it
		// fails.
		assertTrue(context.getErrorMessages().isEmpty());
		List<String> errors = context.getJSONToXMLContentList().get(0).getErrors();
		for (String error: errors){
			System.out.println(error);
		}
		assertTrue(context.getJSONToXMLContentList().get(0).getErrors().isEmpty());
		

	}
	
	/**
	 * Access-definition overload: the action is built by createArchiveAction and then given the
	 * database alias. Actions are appended, so list order is call order.
	 */
	private void addArchiveAction(AccessDefinition ad, Action action, String dbAlias, String whereClause) {
		ArchiveAction archiveAction = createArchiveAction(action, whereClause);
		archiveAction.setDbAlias(dbAlias);
		ad.getArchiveActions().add(archiveAction);
	}

	/**
	 * The index is appended to the table before it is filled. This works because the list holds
	 * the object itself, so the name and column names set afterwards show through the table. A
	 * null array throws NullPointerException in the loop.
	 */
	private void addArchiveIndex(Table table, String name, String[] strings) {
		ArchiveIndex idx = OIMFactory.instance.createArchiveIndex();
		table.getArchiveIndexes().add(idx);
		
		idx.setName(name);
		List<String> names = idx.getColumnNames();
		for( String columnName : strings ) {
			names.add(columnName);
		}
	}

	/**
	 * Appends an attachment with stop, delete-file and include-default-paths all fixed at N. The
	 * name parts array must be non-null because it is always iterated, while trigger and paths may
	 * be null.
	 */
	private void addFileAttachment(Table table, String prefix, String trigger, 
			String[] strings, String[] paths) {
		FileAttachment fileAttachment = OIMFactory.instance.createFileAttachment();
		table.getFileAttachments().add(fileAttachment);
		fileAttachment.setPrefix(prefix);
		// A null trigger leaves the field untouched rather than setting it to null.
		if( trigger != null ) 
			fileAttachment.setTrigger(trigger);
		fileAttachment.setStop(YesNoChoice.N);
		fileAttachment.setDeleteFile(YesNoChoice.N);
		fileAttachment.setIncludeDefaultPaths(YesNoChoice.N);
		List<String> names = fileAttachment.getNameParts();
		for( String namePart : strings ) {
			names.add(namePart);
		}
		
		// With null paths the search-path list is not touched at all.
		if( paths != null ) {
			List<String> searchPaths = fileAttachment.getSearchPaths();
			for( String searchPath : paths ) {
				searchPaths.add(searchPath);
			}
		}
		
		return;
	}

	/**
	 * Table overload: no database alias is set. The action is also returned, though the callers
	 * shown ignore the result.
	 */
	private ArchiveAction addArchiveAction(Table table, Action action, String whereClause) {
		ArchiveAction archiveAction = createArchiveAction(action, whereClause);
		table.getArchiveActions().add(archiveAction);
		return archiveAction;
	}

	/**
	 * Shared by both addArchiveAction overloads, so the action and where clause are set in one
	 * place.
	 */
	private ArchiveAction createArchiveAction(Action action,
			String whereClause) {
		ArchiveAction archiveAction = OIMFactory.instance
				.createArchiveAction();
		archiveAction.setAction(action);
		archiveAction.setWhereClause(whereClause);
		return archiveAction;
	}

	/**
	 * Appends one sort column; the order of calls decides the order of the sort columns in the
	 * list.
	 */
	private void addSortColumn(Table table, AscendingDescendingChoice order, String columnName) {
		SortColumn column = OIMFactory.instance.createSortColumn();
		column.setOrder(order);
		column.setName(columnName);
		table.getSortColumns().add(column);
	}

	/**
	 * Appends a column with fixed settings: displayed Y, heading display N, heading position C,
	 * native LOB N, extract Y. Only the name varies.
	 */
	private void addColumn(Table table, String columnName) {
		Column column = OIMFactory.instance.createColumn();
		column.setName(columnName);
		column.setDisplayed(YesNoChoice.Y);
		column.setHeadingDisplay(NameLabelChoice.N);
		column.setHeadingPosition(LeftCenterRightChoice.C);
		column.setNativeLOB(YesNoChoice.N);
		column.setExtract(YesNoChoice.Y);
		table.getColumns().add(column);
	}

	/**
	 * Copies each of the twelve arguments into the matching setter one to one; the last parameter,
	 * chilsKeyLimit, feeds setChildKeyLimit.
	 */
	private AccessDefinitionRelationship createAccessDefinitionRelationship(
			String name,  Status status, DormantInitialSelectedChoice usage, YesNoChoice question1,
			YesNoChoice question2, String type, String parentTableName,
			DefaultKeyScanChoice parentTableAccess, String parentKeyLimit,
			String childTableName, DefaultKeyScanChoice childTableAccess, 
			String chilsKeyLimit) {
		AccessDefinitionRelationship rel = OIMFactory.instance.createAccessDefinitionRelationship();
        rel.setName(name);
        rel.setStatus(status);
        rel.setUsage(usage);
        rel.setQuestion1(question1);
        rel.setQuestion2(question2);
        rel.setType(type);
        rel.setParentTableName(parentTableName);
        rel.setParentTableAccess(parentTableAccess);
        rel.setParentKeyLimit(parentKeyLimit);
        rel.setChildTableName(childTableName);
        rel.setChildTableAccess(childTableAccess);
        rel.setChildKeyLimit(chilsKeyLimit);
        return rel;
	}

	/**
	 * The int extract limit is widened to long for the setter, so every value passed fits; for
	 * example, 40 becomes 40L.
	 */
	private Table createTable(String tableName, YesNoChoice isReference, int extractLimit, 
			YesNoChoice deleteAfterArchive, YesNoChoice extractUncommittedRows, AndOrChoice predicateOperator, 
			String variableDelimiter, YesNoChoice columnsModified) {
		Table table = OIMFactory.instance.createTable();
        table.setName(tableName);
        table.setReference(isReference);
        table.setExtractLimit((long) extractLimit);
        table.setDeleteAfterArchive(deleteAfterArchive);
        table.setExtractUncommittedRows(extractUncommittedRows);
        table.setPredicateOperator(predicateOperator);
        table.setVariableDelimiter(variableDelimiter);
        table.setColumnsModified(columnsModified);
		return table;
	}

	// Builds entity metadata whose columns are all VARCHAR, numbered from 1 in the given order.
	private EntityMetadata createEntity(String tableName, String ... columnNames) {
		// The common-schema Column is written with its full name because the imported oim Column
		// has the same simple name. These columns are built with new instead of the factory.
		EntityMetadata entity = CommonFactory.instance.createEntityMetadata();
		entity.setName(tableName);
		ColumnList cl = CommonFactory.instance.createColumnList();
		List<com.ibm.nex.xml.schema.common.Column> columns = cl.getColumn();
		// The ordinal counter runs once per name in argument order; SALES_ENG gets SALESMAN_ID as
		// 1 through MANAGER_ID as 6. With no names, an empty column list is still attached.
		int i = 1;
		for( String cn : columnNames ) {
			com.ibm.nex.xml.schema.common.Column column = new com.ibm.nex.xml.schema.common.Column();
			column.setName(cn);
			column.setOrdinal(i++);
			column.setDataType("VARCHAR");
			columns.add(column);
		}
		entity.setColumnList(cl);
		return entity;
	}

	/**
	 * Parses text in the pattern year-month-day, a hyphen, then hour.minute.second.
	 * SimpleDateFormat is lenient by default, so out-of-range fields roll over into the next unit
	 * instead of failing. A ParseException comes back wrapped in an IllegalStateException.
	 */
	public static XMLGregorianCalendar getXMLDate(String dateStr) {
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
	
	GregorianCalendar cal = new GregorianCalendar();
		try {
			cal.setTime(formatter.parse(dateStr));
		} catch (ParseException e1) {
			throw new IllegalStateException(e1);
		}
		
		DatatypeFactory dtf = null;
		try {
			// The factory comes from XMLGenerationHelper rather than DatatypeFactory.newInstance.
			// Its ErrorCodeException is replaced by an IllegalStateException that carries only a
			// message.
			dtf = XMLGenerationHelper.getDatatypeFactory();
		} catch (ErrorCodeException e) {
			throw new IllegalStateException("Unable to get data type factory");
		}
		// The calendar is in the default time zone, so the XML value carries that zone's offset.
		return dtf.newXMLGregorianCalendar(cal);
	}
	
}
