/*
 * Builds sample audit documents as bean trees, serializes them to JSON and runs that JSON back
 * through the XML generator, printing the results. Most tests follow one path: create an
 * OptimAuditType root through AuditFactory, attach directory, solution, runtime and overview beans
 * from CommonFactory, hang nested change, create, read, delete or execution records below it, then
 * call toJson. The JSON goes into a new XMLGenerationContext under the OptimAuditType class name,
 * after AuditFactory has been registered under that same name, and convertJSONToXML produces the
 * XML. The security tests also attach a resource XML file to the context entry before converting,
 * and the file-driven tests fill the context from JSON resource files through the populateContext
 * overloads and print it with dumpContext.
 */
package com.ibm.nex.xml.schema.audit;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.jaxb.audit.AuditKeysEnum;
import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.AuditOverview;
import com.ibm.nex.jaxb.audit.ChangeAuditRecord;
import com.ibm.nex.jaxb.audit.CreateAuditRecord;
import com.ibm.nex.jaxb.audit.DeleteAuditRecord;
import com.ibm.nex.jaxb.audit.ExecutionAuditRecord;
import com.ibm.nex.jaxb.audit.OptimAuditType;
import com.ibm.nex.jaxb.audit.ReadAuditRecord;
import com.ibm.nex.jaxb.audit.SecurityChangeAuditRecord;
import com.ibm.nex.jaxb.audit.SecurityCreateAuditRecord;
import com.ibm.nex.jaxb.audit.factory.AuditFactory;
import com.ibm.nex.xml.schema.JSONToXMLContent;
import com.ibm.nex.xml.schema.XMLGenerationContext;
import com.ibm.nex.xml.schema.XMLGenerationHelper;
import com.ibm.nex.xml.schema.XMLJSONHelper;
import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.ExecutionStatusType;
import com.ibm.nex.xml.schema.common.NameValueEntry;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.PropertyMapCollection;
import com.ibm.nex.xml.schema.common.RuntimeType;
import com.ibm.nex.xml.schema.common.Solution;
import com.ibm.nex.xml.schema.common.factory.CommonFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import junit.framework.TestCase;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * JUnit 3 style test case; methods named test* with no arguments are the ones the framework picks
 * up, and the shared helpers at the bottom are private static.
 */
public class AuditJSONTest extends TestCase {

    /**
     * Public notice constant; no test in this class reads it.
     */
    public static final String COPYRIGHT = "" + //$NON-NLS-1$
            "\ufffd Copyright IBM Corp. 2010";   //$NON-NLS-1$

    /**
     * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testGenerateFADSample() throws Exception {
        // Any exception from building, serializing or converting is printed and turned into a
        // failure by fail(), so the test fails on exceptions rather than on the conversion status,
        // which this test only prints.
        try {
            // Root bean of the whole document; every other bean built below is reachable from it,
            // and it is what gets serialized.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            // Directory metadata block with fixed sample values; the same block is repeated in
            // most tests so their JSON shares a common header.
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("QOR111U");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.1");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            // The runtime name is an enum constant, not a string, so only the values RuntimeType
            // defines can appear in the JSON.
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            // Overview section: the elapsed time of 4 matches the gap between the two timestamps
            // below, 23.50.37 to 23.50.41, which is four seconds.
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            overview.setClientUserId("jdoe");
            overview.setServerName("(Local)");
            overview.setServerUserId("jdoe");
            overview.setTimeElapse(4);
            // getXMLDate expects the pattern yyyy-MM-dd-HH.mm.ss, so the dash between day and hour
            // and the dots inside the time are required or a ParseException ends the test.
            overview.setTimeFinished(getXMLDate("2013-05-10-23.50.41"));
            overview.setTimeStarted(getXMLDate("2013-05-10-23.50.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the audit fad record
            ChangeAuditRecord rootAuditRecord = AuditFactory.createChangeAuditRecord("CRM.CUSTFAD", AuditObjectTypeEnum.FILE_ACCESS_DEFINITION);
            // The change record becomes the document's top audit entry; it is created with only a
            // name and an object type.
            documentRoot.setChangeAudit(rootAuditRecord);
            // let's create an access control type audit
            ChangeAuditRecord salesAuditRecord = AuditFactory.createChangeAuditRecord("LOCAL.SAMPLE.OPTIM_SALES", AuditObjectTypeEnum.ACCESS_CONTROL_TYPE, "None", "Explicit");
            // This record uses the four-argument factory overload with two extra strings and is
            // appended to the root's own change list, giving a change record nested inside a
            // change record.
            rootAuditRecord.getChangeAudit().add(salesAuditRecord);
            // let's create a set of create record for default role
            CreateAuditRecord defaultRoleAudit = AuditFactory.createCreateAuditRecord("(Default)", AuditObjectTypeEnum.ROLE, "Deny");
            // Role create records are appended to the access-control change record's create list,
            // the default role first and the administrator role second.
            salesAuditRecord.getCreateAudit().add(defaultRoleAudit);
            // let's create a create record for optim admin role
            CreateAuditRecord adminRoleAudit = AuditFactory.createCreateAuditRecord("Optim Administrator", AuditObjectTypeEnum.ROLE, "Allow");
            // Second role under the same parent; the only differences from the previous record are
            // the name and the third argument.
            salesAuditRecord.getCreateAudit().add(adminRoleAudit);
            
            // let's create an columnACL audit
            CreateAuditRecord columnACLAudit = AuditFactory.createCreateAuditRecord("SALESMAN_ID", AuditObjectTypeEnum.COLUMN_ACCESS_CONTROL_LIST);
            // The column ACL create record is itself a parent: the type and role records added
            // below go into its own create list, so the tree reaches root change, access-control
            // change, column ACL create, then its children.
            salesAuditRecord.getCreateAudit().add(columnACLAudit);
            // add the ac type
            CreateAuditRecord columnACLType = AuditFactory.createCreateAuditRecord("SALESMAN_ID", AuditObjectTypeEnum.ACCESS_CONTROL_TYPE);
            // The access-control-type child reuses the column name, and is created with the
            // two-argument overload, unlike the role records.
            columnACLAudit.getCreateAudit().add(columnACLType);
            // let's create a set of create record for default role
            CreateAuditRecord columnDefaultRoleAudit = AuditFactory.createCreateAuditRecord("(Default)", AuditObjectTypeEnum.ROLE, "Allow");
            // Same role names as one level up, but attached to the column ACL record, so the JSON
            // carries two separate role lists at different depths.
            columnACLAudit.getCreateAudit().add(columnDefaultRoleAudit);
            // let's create a create record for optim admin role
            CreateAuditRecord columnAdminRoleAudit = AuditFactory.createCreateAuditRecord("Optim Administrator", AuditObjectTypeEnum.ROLE, "Allow");
            columnACLAudit.getCreateAudit().add(columnAdminRoleAudit);
            
            // Add a property Map Collection. We expect it to be part of the column ACL element
            PropertyMapCollection propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
            // Let's add some property map entries
            NameValueEntry property1 = CommonFactory.instance.createNameValueEntry();
            // Property entries are plain name and value pairs; the four here differ only in their
            // numeric suffix.
            property1.setName("TEST PROPERTY1");
            property1.setValue("VALUE1");
            // Each entry is appended to the collection's property list in creation order.
            propertyMapCollection.getProperty().add(property1);
            
            NameValueEntry property2 = CommonFactory.instance.createNameValueEntry();
            property2.setName("TEST PROPERTY2");
            property2.setValue("VALUE2");
            propertyMapCollection.getProperty().add(property2);
            
            NameValueEntry property3 = CommonFactory.instance.createNameValueEntry();
            property3.setName("TEST PROPERTY3");
            property3.setValue("VALUE3");
            propertyMapCollection.getProperty().add(property3);
            
            NameValueEntry property4 = CommonFactory.instance.createNameValueEntry();
            property4.setName("TEST PROPERTY4");
            property4.setValue("VALUE4");
            propertyMapCollection.getProperty().add(property4);
            // The whole map is attached to the column ACL create record, not to the root, so the
            // property map appears as part of that nested element.
            columnACLAudit.setPropertyMap(propertyMapCollection);
            
            
            // lets get the JSON
            String jsonRes = XMLJSONHelper.toJson(documentRoot);
            // toJson runs a second time just for printing; jsonRes from the call above is the
            // string actually handed to the converter. This test uses XMLJSONHelper, while the
            // later tests use JSONHelper.
            System.out.println(XMLJSONHelper.toJson(documentRoot));
            
            
            
            // A context built here holds only the single entry added below, which is why get(0)
            // later reads this test's XML.
            XMLGenerationContext context = new XMLGenerationContext();
            // The fully qualified class name is used both as the factory registration key and as
            // the type given to the content entry, linking the JSON to AuditFactory.
            String className = OptimAuditType.class.getName();
            // The factory registration has to come before convertJSONToXML; a new AuditFactory
            // instance is passed each time the test runs.
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            // Adds one entry pairing the class name with the JSON text; the converter later fills
            // that entry's XML content.
            context.addJSONToXMLContent(className, jsonRes);
            // The returned int status is printed, not asserted; the later security and file-driven
            // tests assert that it equals 0.
            System.out.println(XMLGenerationHelper.convertJSONToXML(context));
            // After conversion the generated XML is read back from the first entry of the context.
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            // The stack trace is printed before fail() so the cause is visible in the console;
            // fail() itself carries no message.
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testGenerateSimpleNestingSample() throws Exception {
        // Same error handling as the first test: any exception ends in fail().
        try {
            // The header sections below are identical to the first test; only the audit tree
            // differs.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("QOR111U");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.1");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            overview.setClientUserId("jdoe");
            overview.setServerName("(Local)");
            overview.setServerUserId("jdoe");
            overview.setTimeElapse(4);
            overview.setTimeFinished(getXMLDate("2013-05-10-23.50.41"));
            overview.setTimeStarted(getXMLDate("2013-05-10-23.50.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the audit fad record
            ChangeAuditRecord rootAuditRecord = AuditFactory.createChangeAuditRecord("CRM.CUSTFAD", AuditObjectTypeEnum.FILE_ACCESS_DEFINITION);
            // Top-level change record for the same object as in the first test.
            documentRoot.setChangeAudit(rootAuditRecord);
            // let's create a audit
            ChangeAuditRecord salesAuditRecord = AuditFactory.createChangeAuditRecord("LOCAL.SAMPLE.OPTIM_SALES", AuditObjectTypeEnum.ACCESS_CONTROL_TYPE, "None", "Explicit");
            // Change record nested under the root change, built with the four-argument overload.
            rootAuditRecord.getChangeAudit().add(salesAuditRecord);
            // let's create a nested read record
            ReadAuditRecord salesAuditRecord2 = AuditFactory.createReadAuditRecord("LOCAL.SAMPLE.OPTIM_SALES", AuditObjectTypeEnum.ACCESS_CONTROL_TYPE);
            // A read record is added to the nested change record's read list, with the same name
            // and object type as its parent, so a read entry sits inside a change entry.
            salesAuditRecord.getReadAudit().add(salesAuditRecord2);
            
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            // Serialized with JSONHelper rather than XMLJSONHelper; the printed call repeats the
            // serialization of the same root.
            System.out.println(JSONHelper.toJson(documentRoot));
            
            
            // Fresh context with one entry, converted and printed the same way as in the first
            // test.
            XMLGenerationContext context = new XMLGenerationContext();
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            System.out.println(XMLGenerationHelper.convertJSONToXML(context));
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testGenerateSimpleNestingSample2() throws Exception {
        // Same error handling: exceptions are printed and end in fail().
        try {
            // This root gets no directory, solution, runtime or overview, so the conversion runs
            // on a document that has only an audit tree.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            
            // lets create the role change record
            ChangeAuditRecord rootAuditRecord = AuditFactory.createChangeAuditRecord("(Users1)", AuditObjectTypeEnum.ROLE);
            // A role change record is the top audit entry.
            documentRoot.setChangeAudit(rootAuditRecord);
            // let's create a audit
            CreateAuditRecord salesAuditRecord = AuditFactory.createCreateAuditRecord("(Users2)", AuditObjectTypeEnum.ROLE, "xxx");
            // First sibling create record uses the three-argument overload with an extra value.
            rootAuditRecord.getCreateAudit().add(salesAuditRecord);
            // let's create a second create record
            CreateAuditRecord salesAuditRecord2 = AuditFactory.createCreateAuditRecord("(Users3)", AuditObjectTypeEnum.ROLE);
            // Second sibling uses the two-argument overload, so the parent's create list holds one
            // record with the extra value and one without.
            rootAuditRecord.getCreateAudit().add(salesAuditRecord2);
            
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            
            // Same conversion sequence as the earlier tests: new context, factory registration,
            // one entry, convert, print.
            XMLGenerationContext context = new XMLGenerationContext();
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            System.out.println(XMLGenerationHelper.convertJSONToXML(context));
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    
    /**
     * * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testCreateAuditRecord() throws Exception {
        // Exceptions are printed and turned into fail(); the conversion status is only printed.
        try {
            // Header sections match the first test; the audit part is an execution record instead
            // of a change record.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("QOR111U");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.1");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            overview.setClientUserId("jdoe");
            overview.setServerName("(Local)");
            overview.setServerUserId("jdoe");
            overview.setTimeElapse(4);
            overview.setTimeFinished(getXMLDate("2013-05-10-23.50.41"));
            overview.setTimeStarted(getXMLDate("2013-05-10-23.50.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the audit execution record
            ExecutionAuditRecord rootAuditRecord = AuditFactory.createExecutionAuditRecord("Untitled", AuditObjectTypeEnum.CREATE, ExecutionStatusType.SUCCESS);
            // setExecutionAudit places the execution record at the top, built with a name, an
            // object type and ExecutionStatusType.SUCCESS.
            documentRoot.setExecutionAudit(rootAuditRecord);
            // let's create a drop audit
            DeleteAuditRecord dropAudit = AuditFactory.createDeleteAuditRecord("CONSTRAINT", AuditObjectTypeEnum.DDL, "drop table QOR111U_DEV4.TEST_ORDERS\n" + 
                    "  cascade constraints;");
            // The delete record goes into the execution record's delete list; its third argument
            // is a two-line statement string, so an embedded line break has to survive JSON
            // escaping and XML generation.
            rootAuditRecord.getDeleteAudit().add(dropAudit);
            
            
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            
            
            
            // Same context, registration and conversion sequence as the other bean-built tests.
            XMLGenerationContext context = new XMLGenerationContext();
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            System.out.println(XMLGenerationHelper.convertJSONToXML(context));
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testXMLEscape() throws Exception {
        // Same error handling; the output is printed, not compared, so this test fails only if an
        // exception is thrown.
        try {
            // Root with only an audit tree, as in the second nesting test.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            // lets create the role change record
            ChangeAuditRecord rootAuditRecord = AuditFactory.createChangeAuditRecord("(Users1>\"", AuditObjectTypeEnum.ROLE);
            // The record name contains a greater-than sign and a double quote, characters that
            // have to be escaped in both JSON strings and XML.
            documentRoot.setChangeAudit(rootAuditRecord);
            // let's create a audit
            CreateAuditRecord salesAuditRecord = AuditFactory.createCreateAuditRecord("(Users2)< &", AuditObjectTypeEnum.ROLE, "xxx");
            // This name adds a less-than sign, a space and an ampersand, the characters XML treats
            // as markup or entity starts.
            rootAuditRecord.getCreateAudit().add(salesAuditRecord);
            // let's create a second create record
            CreateAuditRecord salesAuditRecord2 = AuditFactory.createCreateAuditRecord("(Users3)'", AuditObjectTypeEnum.ROLE);
            // An apostrophe, which needs escaping in XML attribute values, is the last special
            // character covered.
            rootAuditRecord.getCreateAudit().add(salesAuditRecord2);
            
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            // The JSON text built from these names is passed through the same conversion path as
            // the other tests.
            XMLGenerationContext context = new XMLGenerationContext();
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            // Printed so the escaped forms of the special characters can be inspected in the XML.
            System.out.println(XMLGenerationHelper.convertJSONToXML(context));
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    

    /**
     * Parses a timestamp in the form yyyy-MM-dd-HH.mm.ss and converts it to the XML calendar type
     * used by the overview's start and finish fields. For example, a value ending in 23.50.37
     * yields hour 23, minute 50 and second 37.
     */
    public static XMLGregorianCalendar getXMLDate(String date) throws ParseException, ErrorCodeException {
        // SimpleDateFormat is lenient by default, so an out-of-range field such as minute 61 rolls
        // over into the next hour instead of failing; text that does not match the pattern throws
        // ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
        // The calendar uses the JVM's default time zone, so the resulting XML value carries that
        // zone's offset.
        GregorianCalendar cal = new GregorianCalendar();
        // The parsed Date sets the calendar's instant; the calendar is what the datatype factory
        // accepts.
        cal.setTime(formatter.parse(date));


        DatatypeFactory datatypeFactory = null;

        // The DatatypeFactory comes from XMLGenerationHelper rather than being created here; the
        // ErrorCodeException in the signature is declared for this path.
        datatypeFactory = XMLGenerationHelper.getDatatypeFactory();
        // Builds the XMLGregorianCalendar from every field of the calendar, including milliseconds
        // and the zone offset.
        return datatypeFactory.newXMLGregorianCalendar(cal);

    }
    
    /**
     * Static method that reads every JSON file in the audit/dist-generated-json resource folder
     * into one context, turns schema validation on and asserts that the conversion returns status
     * 0.
     */
    public static void testXMLGenerationFromDistributedJSON() throws IllegalAccessException, InstantiationException, IOException, URISyntaxException {
        // get the bundle
        Bundle bundle = Platform.getBundle("com.ibm.nex.xml.schema.tests");
        // gets the relative entry path
        URL fileURL = bundle.getEntry("resources");
        // Starts as null; it is assigned on both paths below.
        File resources = null;
        try {
            // Resolves the bundle entry to a local file URL and then a File; any exception during
            // this step is caught.
            resources = new File(FileLocator.resolve(fileURL).toURI());
        } catch (Exception e) {
            // On any failure during resolution the path falls back to a resources directory
            // relative to the working directory.
            resources = new File("resources");
        }
        // When the resources path is not a directory, nothing below runs and no assertion is made.
        if(resources.isDirectory()) {
            // findDirectory returns null when no child has this name, which the assertion reports.
            File auditDir = findDirectory(resources, "audit");
            assertNotNull(auditDir);
            XMLGenerationContext context = new XMLGenerationContext();
            // The factory is created by reflection, which is where IllegalAccessException and
            // InstantiationException in the signature come from.
            XMLGenerationHelper.registerJAXBFactory(OptimAuditType.class.getName(), AuditFactory.class.newInstance());
            // The distributed-runtime JSON samples live in this subfolder of the audit resources.
            File distGenerated = findDirectory(auditDir, "dist-generated-json");
            assertNotNull(distGenerated);
            // Adds one entry per regular file directly inside the folder; files in deeper
            // subfolders are not read.
            populateContext(distGenerated, context);
            // Validation is switched on before conversion, so the generated XML is also checked
            // against the schema.
            context.setSchemaValidationOn(true);
            // Guards against an empty folder, which would otherwise convert nothing and still
            // return a status.
            assertFalse(context.getJSONToXMLContentList().isEmpty());
            int status = XMLGenerationHelper.convertJSONToXML(context);
            // The context is printed before the status check, so the XML and errors are visible
            // even when the assertion then fails.
            dumpContext(context);
            assertTrue(status == 0);
        }
    }
    
    /**
     * Same flow as the distributed variant but reads the junit-generated-json folder and leaves
     * schema validation off.
     */
    public static void testXMLGenerationFromJUnitJSON() throws IllegalAccessException, InstantiationException, IOException, URISyntaxException {
        // get the bundle
        Bundle bundle = Platform.getBundle("com.ibm.nex.xml.schema.tests");
        // gets the relative entry path
        URL fileURL = bundle.getEntry("resources");

        // Starts as null; assigned by the resolution attempt or by its fallback.
        File resources = null;
        try {
            // Resolution through FileLocator; any exception falls through to the relative path
            // below.
            resources = new File(FileLocator.resolve(fileURL).toURI());
        } catch (Exception e) {
            // The relative resources path only works when the working directory is the test
            // project root.
            resources = new File("resources");
        }
        // As in the distributed variant, no assertion runs when no resources directory is found.
        if(resources.isDirectory()) {
            // The audit folder must exist, or the assertion below fails.
            File auditDir = findDirectory(resources, "audit");
            assertNotNull(auditDir);
            XMLGenerationContext context = new XMLGenerationContext();
            // Registers the factory by reflection under the OptimAuditType class name used by the
            // entries that populateContext creates.
            XMLGenerationHelper.registerJAXBFactory(OptimAuditType.class.getName(), AuditFactory.class.newInstance());
            // JSON samples in this folder are read as they stand, one entry per file.
            File junitGenerated = findDirectory(auditDir, "junit-generated-json");
            assertNotNull(junitGenerated);
            // Each file's name becomes its entry's label, which dumpContext prints.
            populateContext(junitGenerated, context);
            // At least one file must have been read.
            assertFalse(context.getJSONToXMLContentList().isEmpty());
            // Converts every entry in one call and returns a single overall status.
            int status = XMLGenerationHelper.convertJSONToXML(context);
            // Prints each entry's XML and errors before the status is asserted.
            dumpContext(context);
            assertTrue(status == 0);
        }
    }
    
    /**
     * Static method that converts one JSON resource addressed by a platform:/plugin URL, with
     * schema validation on.
     */
    public static void testXMLGenerationFromASpecificDistributedJSON() throws IllegalAccessException, InstantiationException, IOException, URISyntaxException {
      
        // String.format with no arguments returns the text unchanged; the platform URL scheme is
        // handled by the running platform.
        URL url = new URL(String.format("platform:/plugin/com.ibm.nex.xml.schema.tests/resources/audit/dist-generated-json/json-odm-test.txt"));
        // A URL built with new cannot be null, so this assertion always passes.
        assertNotNull(url);
        // New context holding only the single entry added below.
        XMLGenerationContext context = new XMLGenerationContext();
        // Registers AuditFactory under the OptimAuditType class name, as the other file-driven
        // tests do.
        XMLGenerationHelper.registerJAXBFactory(OptimAuditType.class.getName(), AuditFactory.class.newInstance());
        // The string passed first becomes only the entry's label; the content is read from the
        // URL.
        populateContext("resources/audit/dist-generated-json/json-fad-test2.txt", url, context);
        // Validation is enabled before conversion, as in the distributed folder test.
        context.setSchemaValidationOn(true);
        // Confirms the entry was added before converting.
        assertFalse(context.getJSONToXMLContentList().isEmpty());
        // Runs the conversion on the single entry and returns a status that must be 0.
        int status = XMLGenerationHelper.convertJSONToXML(context);
        // Prints the entry's XML and any errors before the assertion.
        dumpContext(context);
        assertTrue(status == 0);

    }

    /**
     * * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testCreateODMAuditRecord() throws Exception {
        // Exceptions are printed and end in fail(); the status here is printed, not asserted.
        try {
            // Same header sections as the earlier execution-record test.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("QOR111U");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.1");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            overview.setClientUserId("jdoe");
            overview.setServerName("(Local)");
            overview.setServerUserId("jdoe");
            overview.setTimeElapse(4);
            overview.setTimeFinished(getXMLDate("2013-05-10-23.50.41"));
            overview.setTimeStarted(getXMLDate("2013-05-10-23.50.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the audit odm execution record
            ExecutionAuditRecord rootAuditRecord = AuditFactory.createExecutionAuditRecord("QOR111U", AuditObjectTypeEnum.OPEN_DATA_MANAGER_ODM, ExecutionStatusType.SUCCESS);
            // The execution record is the top entry, typed as OPEN_DATA_MANAGER_ODM with a success
            // status.
            documentRoot.setExecutionAudit(rootAuditRecord);
            // let's create a read audit
            ReadAuditRecord readAudit = AuditFactory.createReadAuditRecord("C:\\temp\\Arc\\ARCH_16Apr.af", AuditObjectTypeEnum.ARCHIVE_FILE, "select * from optim_customers");
            // The read record's third argument carries a query string, and its name is a Windows
            // file path with escaped backslashes.
            rootAuditRecord.getReadAudit().add(readAudit);
            
            // Property map for the execution record; keys come from AuditKeysEnum.value(), so
            // names match the enum's strings rather than free text.
            PropertyMapCollection propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
            NameValueEntry machine = CommonFactory.instance.createNameValueEntry();
            machine.setName(AuditKeysEnum.OPEN_DATA_MANAGER_ODM_MACHINE.value());
            machine.setValue("WORKSTATION1");
            // Machine entry added first, user id entry second.
            propertyMapCollection.getProperty().add(machine);
            
            NameValueEntry userId = CommonFactory.instance.createNameValueEntry();
            userId.setName(AuditKeysEnum.OPEN_DATA_MANAGER_ODM_USER_ID.value());
            userId.setValue("IBM_ADMIN");
            propertyMapCollection.getProperty().add(userId);
            
            // The map is attached to the root execution record, not to the nested read record.
            rootAuditRecord.setPropertyMap(propertyMapCollection);
            
            
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            
            
            
            XMLGenerationContext context = new XMLGenerationContext();
            String className = OptimAuditType.class.getName();
            // Registration and conversion follow the same sequence as the other bean-built tests.
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            System.out.println(XMLGenerationHelper.convertJSONToXML(context));
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testCreateODMAuditRecord2() throws Exception {
        // Builds the same tree as testCreateODMAuditRecord and converts it the same way; only the
        // method name differs.
        try {
            // Root bean; header, execution, read and property sections below match the previous
            // test value for value.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("QOR111U");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.1");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            overview.setClientUserId("jdoe");
            overview.setServerName("(Local)");
            overview.setServerUserId("jdoe");
            overview.setTimeElapse(4);
            overview.setTimeFinished(getXMLDate("2013-05-10-23.50.41"));
            overview.setTimeStarted(getXMLDate("2013-05-10-23.50.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the audit odm execution record
            ExecutionAuditRecord rootAuditRecord = AuditFactory.createExecutionAuditRecord("QOR111U", AuditObjectTypeEnum.OPEN_DATA_MANAGER_ODM, ExecutionStatusType.SUCCESS);
            // Execution record typed OPEN_DATA_MANAGER_ODM with a success status at the top of the
            // document.
            documentRoot.setExecutionAudit(rootAuditRecord);
            // let's create a read audit
            ReadAuditRecord readAudit = AuditFactory.createReadAuditRecord("C:\\temp\\Arc\\ARCH_16Apr.af", AuditObjectTypeEnum.ARCHIVE_FILE, "select * from optim_customers");
            // Read record with a file path name and a query string, in the execution record's read
            // list.
            rootAuditRecord.getReadAudit().add(readAudit);
            
            PropertyMapCollection propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
            NameValueEntry machine = CommonFactory.instance.createNameValueEntry();
            machine.setName(AuditKeysEnum.OPEN_DATA_MANAGER_ODM_MACHINE.value());
            machine.setValue("WORKSTATION1");
            propertyMapCollection.getProperty().add(machine);
            
            NameValueEntry userId = CommonFactory.instance.createNameValueEntry();
            userId.setName(AuditKeysEnum.OPEN_DATA_MANAGER_ODM_USER_ID.value());
            userId.setValue("IBM_ADMIN");
            propertyMapCollection.getProperty().add(userId);
            
            // Property map with machine and user id keys attached to the execution record.
            rootAuditRecord.setPropertyMap(propertyMapCollection);
            
            
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            
            
            
            // Same context, registration and conversion sequence; the status is printed, not
            // asserted.
            XMLGenerationContext context = new XMLGenerationContext();
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            System.out.println(XMLGenerationHelper.convertJSONToXML(context));
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    
    /**
     * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testCreateImportSecurityAudit() throws Exception {
        // Exceptions, including the assertion failure below, which the catch turns into fail(),
        // are printed and reported as a failure.
        try {
            // Header sections match the earlier execution tests.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("QOR111U");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.1");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            overview.setClientUserId("jdoe");
            overview.setServerName("(Local)");
            overview.setServerUserId("jdoe");
            overview.setTimeElapse(4);
            overview.setTimeFinished(getXMLDate("2013-05-10-23.50.41"));
            overview.setTimeStarted(getXMLDate("2013-05-10-23.50.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the audit import record
            ExecutionAuditRecord rootAuditRecord = AuditFactory.createExecutionAuditRecord("QOR111U", AuditObjectTypeEnum.IMPORT, ExecutionStatusType.SUCCESS);
            // An IMPORT execution record is the top entry.
            documentRoot.setExecutionAudit(rootAuditRecord);
            // let's create a change audit
            URL url = new URL(String.format("platform:/plugin/com.ibm.nex.xml.schema.tests/resources/audit/OptimSecurity.xml"));
            // url.getFile() supplies the path part of the platform URL as the record's name, so
            // the name is the resource path, not its content.
            ChangeAuditRecord securityImportAuditRecord = AuditFactory.createChangeAuditRecord(url.getFile(), AuditObjectTypeEnum.SECURITY_XML);
            // The security change record is placed in the import execution record's change list.
            rootAuditRecord.getChangeAudit().add(securityImportAuditRecord);
            // lets load the security xml from a URL
            // read the contents of the file and resolve the URL
            StringBuffer fileContent = new StringBuffer();
            // Opens the resource through the URL's own stream; the reader uses the platform
            // default charset.
            BufferedReader input = new BufferedReader(new InputStreamReader(url.openStream()));
            String line = "";
            // Each line is appended followed by the system line separator, so the text always ends
            // with a separator and its line endings become the platform's.
            while ((line = input.readLine()) != null) {
                fileContent.append(line);
                fileContent.append(System.getProperty("line.separator"));
            }
            
            // let's add some property collection entries as well
            PropertyMapCollection propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
            // Import option entries: keys from AuditKeysEnum, values as the strings true and
            // false.
            NameValueEntry overwrite = CommonFactory.instance.createNameValueEntry();
            overwrite.setName(AuditKeysEnum.OVERWRITE.value());
            overwrite.setValue("true");
            propertyMapCollection.getProperty().add(overwrite);
            
            NameValueEntry continueOnError = CommonFactory.instance.createNameValueEntry();
            continueOnError.setName(AuditKeysEnum.CONTINUE_ON_ERROR.value());
            continueOnError.setValue("false");
            propertyMapCollection.getProperty().add(continueOnError);
            
            // Options are attached to the execution record, not to the nested change record.
            rootAuditRecord.setPropertyMap(propertyMapCollection);
            
            
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            
            
            
            XMLGenerationContext context = new XMLGenerationContext();
            // turn the schema validation on
            context.setSchemaValidationOn(true);
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            // Index 0 is the entry just added, since this context held none before; the security
            // XML has to be set on it before convertJSONToXML runs.
            JSONToXMLContent jsonToXMLContent = context.getJSONToXMLContent(0);
            // The file text is stored as the security import XML; the next test uses
            // setSecurityAuditXML for the same file instead.
            jsonToXMLContent.setSecurityImportXML(fileContent.toString());
            
            // Conversion status is captured and asserted below, unlike the earlier bean-built
            // tests.
            int status = XMLGenerationHelper.convertJSONToXML(context);
            
            // Prints the entry's XML and errors before the assertion so a failing run still shows
            // them.
            dumpContext(context);
            
            // Status 0 is the expected result; a failed assertion is caught by the surrounding
            // catch and reported through fail().
            assertTrue(status == 0);
            
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }    
    
    
    
    /**
     * Test method.  Creates a set of model beans representing sample data, then converts the model beans to JSON
     */
    public void testCreateChangeSecurityAudit() throws Exception {
        // Same structure as the import test but without a property map, and the file is passed
        // through setSecurityAuditXML.
        try {
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("QOR111U");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.1");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            overview.setClientUserId("jdoe");
            overview.setServerName("(Local)");
            overview.setServerUserId("jdoe");
            overview.setTimeElapse(4);
            overview.setTimeFinished(getXMLDate("2013-05-10-23.50.41"));
            overview.setTimeStarted(getXMLDate("2013-05-10-23.50.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the audit import record
            ExecutionAuditRecord rootAuditRecord = AuditFactory.createExecutionAuditRecord("QOR111U", AuditObjectTypeEnum.IMPORT, ExecutionStatusType.SUCCESS);
            // IMPORT execution record at the top of the document.
            documentRoot.setExecutionAudit(rootAuditRecord);
            // let's create a change audit
            URL url = new URL(String.format("platform:/plugin/com.ibm.nex.xml.schema.tests/resources/audit/OptimSecurity.xml"));
            // Record name is again the path part of the platform URL.
            ChangeAuditRecord securityChangeAuditRecord = AuditFactory.createChangeAuditRecord(url.getFile(), AuditObjectTypeEnum.SECURITY_XML);
            rootAuditRecord.getChangeAudit().add(securityChangeAuditRecord);
            // lets load the security xml from a URL
            // read the contents of the file and resolve the URL
            StringBuffer fileContent = new StringBuffer();
            // Reads the same resource file as the import test, line by line.
            BufferedReader input = new BufferedReader(new InputStreamReader(url.openStream()));
            String line = "";
            // Appends each line and a system line separator, keeping the content's line structure.
            while ((line = input.readLine()) != null) {
                fileContent.append(line);
                fileContent.append(System.getProperty("line.separator"));
            }
            
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            
            
            
            XMLGenerationContext context = new XMLGenerationContext();
            // turn the schema validation on
            context.setSchemaValidationOn(true);
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            // One entry for the JSON; it is retrieved just below to attach the file text.
            context.addJSONToXMLContent(className, jsonRes);
            JSONToXMLContent jsonToXMLContent = context.getJSONToXMLContent(0);
            // Attached as security audit XML rather than import XML; this must happen before
            // conversion.
            jsonToXMLContent.setSecurityAuditXML(fileContent.toString());
            
            // Status is asserted to be 0 after the context has been printed.
            int status = XMLGenerationHelper.convertJSONToXML(context);
            
            dumpContext(context);
            
            assertTrue(status == 0);
            
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * Test method.  Creates a set of model beans representing sample data
     * for a Access control domain, then converts the model beans to JSON
     */
    public void testGenerateACDChangeSample() throws Exception {
        // Access control domain change sample: an execution record holding a security change
        // record, which holds one change record per role, each with its own privilege property
        // map.
        try {
            // Header values differ from the earlier tests, with a four-part version string in
            // directory and solution.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("OPTIMDIR");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.2");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3.0.4");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3.0.4");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            // Overview for this sample; the elapsed value 4 is set directly, not computed from the
            // two timestamps.
            overview.setClientUserId("asmith");
            overview.setServerName("(Local)");
            overview.setServerUserId("asmith");
            overview.setTimeElapse(4);
            overview.setTimeFinished(getXMLDate("2015-02-21-18.22.41"));
            overview.setTimeStarted(getXMLDate("2015-05-21-18.22.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the access control domain execution record
            ExecutionAuditRecord rootAuditRecord = AuditFactory.createExecutionAuditRecord("OPTIMDIR", AuditObjectTypeEnum.ACCESS_CONTROL_DOMAIN, ExecutionStatusType.SUCCESS);
            // The execution record is typed ACCESS_CONTROL_DOMAIN with a success status.
            documentRoot.setExecutionAudit(rootAuditRecord);
          
            // Created through the dedicated security change factory method and added to the
            // execution record's change list.
            SecurityChangeAuditRecord securityChangeAuditRecord = AuditFactory.createSecurityChangeAuditRecord("DOMAIN1", AuditObjectTypeEnum.SECURITY_XML);
            rootAuditRecord.getChangeAudit().add(securityChangeAuditRecord);
            
            //changes in Role1
            
            ChangeAuditRecord changeAudit = AuditFactory.createChangeAuditRecord("Optim Administrator", AuditObjectTypeEnum.ROLE);
            // Per-role change records go into the security record's own change list, not the
            // execution record's.
            securityChangeAuditRecord.getChangeAudit().add(changeAudit);
            // Each role gets its own collection; this first one belongs to the administrator role.
            PropertyMapCollection propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
            
            // let's add some property collection entries as well
            NameValueEntry property1 = CommonFactory.instance.createNameValueEntry();
            // Property names are dotted category paths; the values are Allowed or Denied.
            property1.setName("Object Association Privileges.Associate Action Editors.Archive Request");
            property1.setValue("Allowed");
            propertyMapCollection.getProperty().add(property1);
            
            NameValueEntry property2 = CommonFactory.instance.createNameValueEntry();
            property2.setName("Object Association Privileges.Associate Action Editors.Delete Request");
            property2.setValue("Denied");
            propertyMapCollection.getProperty().add(property2);
           
            NameValueEntry property3 = CommonFactory.instance.createNameValueEntry();
            property3.setName("Function Privileges.Create New Actions.Archive Request");
            property3.setValue("Allowed");
            propertyMapCollection.getProperty().add(property3);
            
            NameValueEntry property4 = CommonFactory.instance.createNameValueEntry();
            property4.setName("Function Privileges.Create New Actions.Delete Request");
            property4.setValue("Denied");
            propertyMapCollection.getProperty().add(property4);
            
            // Map attached to the first role's change record before the variable is reused.
            changeAudit.setPropertyMap(propertyMapCollection);
            
            //changes in Role2
            changeAudit = AuditFactory.createChangeAuditRecord("bjones", AuditObjectTypeEnum.ROLE);
            securityChangeAuditRecord.getChangeAudit().add(changeAudit);
            
         // let's add some property collection entries as well
            propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
            
            // A new collection was created just above, so the second role gets its own map; the
            // property variables are reassigned to new entry objects rather than reusing the first
            // role's.
            property1 = CommonFactory.instance.createNameValueEntry();
            property1.setName("Object Association Privileges.Associate Action Editors.Archive Request");
            property1.setValue("Allowed");
            propertyMapCollection.getProperty().add(property1);
            
            property2 = CommonFactory.instance.createNameValueEntry();
            property2.setName("Object Association Privileges.Associate Action Editors.Delete Request");
            property2.setValue("Denied");
            propertyMapCollection.getProperty().add(property2);
           
            property3 = CommonFactory.instance.createNameValueEntry();
            property3.setName("Function Privileges.Create New Actions.Archive Request");
            property3.setValue("Allowed");
            propertyMapCollection.getProperty().add(property3);
            
            property4 = CommonFactory.instance.createNameValueEntry();
            property4.setName("Function Privileges.Create New Actions.Delete Request");
            property4.setValue("Denied");
            propertyMapCollection.getProperty().add(property4);
            
            // Second role's map attached; both roles now carry the same four privilege names and
            // values.
            changeAudit.setPropertyMap(propertyMapCollection);
         // lets load the security xml from a URL

            URL url = new URL(String.format("platform:/plugin/com.ibm.nex.xml.schema.tests/resources/audit/ACD-Export.xml"));

            // read the contents of the file and resolve the URL

            StringBuffer fileContent = new StringBuffer();

            // Reads the domain export resource that is attached to the context entry below.
            BufferedReader input = new BufferedReader(new InputStreamReader(url.openStream()));

            String line = "";

            // Each line is followed by the system line separator, as in the other resource
            // readers.
            while ((line = input.readLine()) != null) {

                fileContent.append(line);

                fileContent.append(System.getProperty("line.separator"));

            }
          

        
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            
            
            
            // New context with validation enabled before the entry is added.
            XMLGenerationContext context = new XMLGenerationContext();
            // turn the schema validation on
            context.setSchemaValidationOn(true);
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            JSONToXMLContent jsonToXMLContent = context.getJSONToXMLContent(0);
            // The export file text is attached as security audit XML to the only entry, before
            // conversion.
            jsonToXMLContent.setSecurityAuditXML(fileContent.toString());
            
            // No dumpContext call here; on failure only the assertion reports the problem.
            int status = XMLGenerationHelper.convertJSONToXML(context);
            
            // A failed assertion is caught by the surrounding catch and reported through fail().
            assertTrue(status == 0);
            
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    
    /**
     * Test method.  Creates a set of model beans representing sample data
     * for a Access control domain, then converts the model beans to JSON
     */
    public void testGenerateACDCreateSample() throws Exception {
        // Create-side twin of the change sample: a security create record under the execution
        // record's create list, holding one create record per role with privilege maps.
        try {
            // Header values match the change sample.
            OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
            
            Directory directory = CommonFactory.instance.createDirectory();
            directory.setName("OPTIMDIR");
            directory.setDatabaseVendor("Oracle");
            directory.setDatabaseVersion("11.2");
            directory.setDescription("EOD optim directory");
            directory.setType("EOD");
            directory.setVersion("11.3.0.4");
            
            documentRoot.setDirectory(directory);
            
            Solution solution = CommonFactory.instance.createSolution();
            solution.setName("IBM InfoSphere Optim Data Growth Solution");
            solution.setVersion("11.3.0.4");
            documentRoot.setSolution(solution);
            
            OptimRuntime runtime = CommonFactory.instance.createOptimRuntime();
            runtime.setName(RuntimeType.DISTRIBUTED);
            runtime.setVersion("11.3");
            documentRoot.setRuntime(runtime);
            
            AuditOverview overview = AuditFactory.instance.createAuditOverview();
            overview.setClientUserId("asmith");
            overview.setServerName("(Local)");
            overview.setServerUserId("asmith");
            overview.setTimeElapse(4);
            overview.setTimeFinished(getXMLDate("2015-03-07-18.22.41"));
            overview.setTimeStarted(getXMLDate("2015-03-07-18.22.37"));
            documentRoot.setOverview(overview);
            
            
            // lets create the access control domain execution record
            ExecutionAuditRecord rootAuditRecord = AuditFactory.createExecutionAuditRecord("OPTIMDIR", AuditObjectTypeEnum.ACCESS_CONTROL_DOMAIN, ExecutionStatusType.SUCCESS);
            // ACCESS_CONTROL_DOMAIN execution record with a success status.
            documentRoot.setExecutionAudit(rootAuditRecord);
          
            SecurityCreateAuditRecord securityCreateAuditRecord = AuditFactory.createSecurityCreateAuditRecord("DOMAIN1", AuditObjectTypeEnum.SECURITY_XML);
            // The security create record goes into the execution record's create list rather than
            // its change list.
            rootAuditRecord.getCreateAudit().add(securityCreateAuditRecord);
            
            //create in Role1
            
            CreateAuditRecord createAudit = AuditFactory.createCreateAuditRecord("Optim Administrator", AuditObjectTypeEnum.ROLE);
            // Per-role create records go into the security create record's own create list.
            securityCreateAuditRecord.getCreateAudit().add(createAudit);
            // Collection for the first role's privileges.
            PropertyMapCollection propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
            
            // let's add some property collection entries as well
            NameValueEntry property1 = CommonFactory.instance.createNameValueEntry();
            // Same dotted privilege names and values as the change sample.
            property1.setName("Object Association Privileges.Associate Action Editors.Archive Request");
            property1.setValue("Allowed");
            propertyMapCollection.getProperty().add(property1);
            
            NameValueEntry property2 = CommonFactory.instance.createNameValueEntry();
            property2.setName("Object Association Privileges.Associate Action Editors.Delete Request");
            property2.setValue("Denied");
            propertyMapCollection.getProperty().add(property2);
           
            NameValueEntry property3 = CommonFactory.instance.createNameValueEntry();
            property3.setName("Function Privileges.Create New Actions.Archive Request");
            property3.setValue("Allowed");
            propertyMapCollection.getProperty().add(property3);
            
            NameValueEntry property4 = CommonFactory.instance.createNameValueEntry();
            property4.setName("Function Privileges.Create New Actions.Delete Request");
            property4.setValue("Denied");
            propertyMapCollection.getProperty().add(property4);
            
            // First role's map attached before the variables are reused.
            createAudit.setPropertyMap(propertyMapCollection);
            
            //create in Role2
            createAudit = AuditFactory.createCreateAuditRecord("bjones", AuditObjectTypeEnum.ROLE);
            securityCreateAuditRecord.getCreateAudit().add(createAudit);
            
         // let's add some property collection entries as well
            propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
            
            // Fresh entries added to a fresh collection so the two roles don't share entries.
            property1 = CommonFactory.instance.createNameValueEntry();
            property1.setName("Object Association Privileges.Associate Action Editors.Archive Request");
            property1.setValue("Allowed");
            propertyMapCollection.getProperty().add(property1);
            
            property2 = CommonFactory.instance.createNameValueEntry();
            property2.setName("Object Association Privileges.Associate Action Editors.Delete Request");
            property2.setValue("Denied");
            propertyMapCollection.getProperty().add(property2);
           
            property3 = CommonFactory.instance.createNameValueEntry();
            property3.setName("Function Privileges.Create New Actions.Archive Request");
            property3.setValue("Allowed");
            propertyMapCollection.getProperty().add(property3);
            
            property4 = CommonFactory.instance.createNameValueEntry();
            property4.setName("Function Privileges.Create New Actions.Delete Request");
            property4.setValue("Denied");
            propertyMapCollection.getProperty().add(property4);
            
            // Second role's map attached.
            createAudit.setPropertyMap(propertyMapCollection);
         // lets load the security xml from a URL

            URL url = new URL(String.format("platform:/plugin/com.ibm.nex.xml.schema.tests/resources/audit/ACD-Export.xml"));

            // read the contents of the file and resolve the URL

            StringBuffer fileContent = new StringBuffer();

            // Reads the same domain export resource as the change sample.
            BufferedReader input = new BufferedReader(new InputStreamReader(url.openStream()));

            String line = "";

            // Lines are rejoined with the system line separator.
            while ((line = input.readLine()) != null) {

                fileContent.append(line);

                fileContent.append(System.getProperty("line.separator"));

            }
          

        
            // lets get the JSON
            String jsonRes = JSONHelper.toJson(documentRoot);
            System.out.println(JSONHelper.toJson(documentRoot));
            
            
            
            // Validation enabled, then the single entry is added and the file text attached to it.
            XMLGenerationContext context = new XMLGenerationContext();
            // turn the schema validation on
            context.setSchemaValidationOn(true);
            String className = OptimAuditType.class.getName();
            XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
            context.addJSONToXMLContent(className, jsonRes);
            JSONToXMLContent jsonToXMLContent = context.getJSONToXMLContent(0);
            // Security audit XML has to be set before convertJSONToXML for it to be part of the
            // conversion.
            jsonToXMLContent.setSecurityAuditXML(fileContent.toString());
            
            int status = XMLGenerationHelper.convertJSONToXML(context);
            
            // Status must be 0; no context dump precedes this assertion.
            assertTrue(status == 0);
            
            System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
            
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Prints, for each context entry, a separator, the entry's name, its generated XML and its own
     * errors or "No errors", then the context-wide error messages.
     */
    private static void dumpContext(
            XMLGenerationContext context) {
                for (JSONToXMLContent content : context.getJSONToXMLContentList()) {
                    System.out.println("---------------------------------");
                    System.out.println("XML content for: " + content.getName());
                    System.out.println(content.getXmlContent());
                    
                    // Per-entry errors are printed first; an empty list prints the "No errors"
                    // line.
                    List<String> errors = content.getErrors();
                    if (!errors.isEmpty()) {
                        for (String error : errors) {
                            System.out.println(error);
                        }
                    } else {
                        System.out.println("No errors");
                    }
                    
                    // Context-wide messages are read inside the loop, so with several entries the
                    // same context errors are printed once per entry.
                    errors = context.getErrorMessages();
                    if (errors.isEmpty()) {
                        System.out.println("No errors");
                    } else {
                        for (String error : errors) {
                            System.out.println(error);
                        }
                    }
                }
            }

    /**
     * Adds JSON content to the context from a file, or from every regular file directly inside a
     * directory. The directory branch calls this method only for non-directory children, so
     * recursion goes one level deep.
     */
    private static void populateContext(File directoryOrFile,
    		XMLGenerationContext context) throws IOException {

    	// A plain file is read and added as one entry.
    	if (directoryOrFile.isFile()) {

    		// FileReader uses the platform default charset, so the JSON files are decoded with it.
    		BufferedReader reader = new BufferedReader(new FileReader(directoryOrFile));

    		StringBuilder stringBuilder = new StringBuilder();

    		String line = ""; //$NON-NLS-1$

    		// Each line is followed by the system line separator, so the stored text always ends
    		// with one.
    		while((line = reader.readLine()) != null) {

    		stringBuilder.append(line);

    		stringBuilder.append(System.getProperty("line.separator"));

    		}

    		// The entry is labeled with the file's simple name, not its full path.
    		populateContext(directoryOrFile.getName(), stringBuilder.toString(), context);

    	} else {

    		// Children are visited in the order listFiles returns them, which the File API does
    		// not guarantee.
    		for (File file : directoryOrFile.listFiles()) {

    			// Subdirectories are skipped, so nested folders contribute no entries.
    			if (!file.isDirectory()) {

    				populateContext(file, context);

    			}

    		}

    	}

    	}

    	/**
    	 * Reads JSON text from a URL stream line by line and adds it as one entry with the given
    	 * label.
    	 */
    	private static void populateContext(String name, URL fileURL,
    		XMLGenerationContext context) throws IOException {

    		StringBuffer fileContent = new StringBuffer();

    		// The stream is decoded with the platform default charset.
    		BufferedReader input = new BufferedReader(new InputStreamReader(fileURL.openStream()));

    		String line = ""; //$NON-NLS-1$

    		// Lines are rejoined with the system line separator, as in the file variant.
    		while((line = input.readLine()) != null) {

    		fileContent.append(line);

    		fileContent.append(System.getProperty("line.separator"));

    		}

    		// Hands the collected text to the String overload, which builds the entry.
    		populateContext(name, fileContent.toString(), context);

    	}

    	/**
    	 * Creates one entry typed with the OptimAuditType class name, the key the tests register
    	 * AuditFactory under, and adds it to the context.
    	 */
    	private static void populateContext(String name, String content,

    		XMLGenerationContext context) {

    		// The content string is stored as the entry's JSON, and the type key ties it to the
    		// registered factory.
    		JSONToXMLContent jsonToXMLContent = new JSONToXMLContent(OptimAuditType.class.getName(), content);

    		// The label is what dumpContext prints for this entry.
    		jsonToXMLContent.setName(name);

    		// Appended after any entries already in the context, so entries keep their insertion
    		// order.
    		context.addJSONToXMLContent(jsonToXMLContent);

    	}

	/**
	 * Linear scan of the immediate children for an exact, case-sensitive name match; returns the
	 * first match, which may be a file, or null if nothing matches.
	 */
	private static File findDirectory(File file, String directoryName) {

		for (File child : file.listFiles()) {
			if (child.getName().equals(directoryName)) {
				return child;
			}
		}

		return null;
	}

}
