/*
 * Tests the audit model's trip from objects to JSON and from JSON to XML. One test builds an audit
 * document in memory, serializes it with XMLJSONHelper.toJson, then converts that JSON through an
 * XMLGenerationContext. The other loads every JSON file in a resources folder into a context with
 * schema validation on and expects status 0. In both tests the AuditFactory is registered under
 * the OptimAuditType class name, the same key each JSON entry is added with. The populateContext
 * overloads turn files into named entries, and dumpContext prints the results.
 */
package com.ibm.nex.xml.schema.audit;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.AuditOverview;
import com.ibm.nex.jaxb.audit.ChangeAuditRecord;
import com.ibm.nex.jaxb.audit.ExecutionAuditRecord;
import com.ibm.nex.jaxb.audit.OptimAuditType;
import com.ibm.nex.jaxb.audit.factory.AuditFactory;
import com.ibm.nex.jaxb.factory.JAXBFactoryWrapper;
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

public class RDRJsonTest extends TestCase {
    public void testGenerateRDRSample() throws Exception {
        try {
        // The document root: the directory, solution, runtime, overview and audit sections below
        // are each attached to it before it is serialized.
        OptimAuditType documentRoot = AuditFactory.instance.createOptimAuditType();
        Directory directory = CommonFactory.instance.createDirectory();
        directory.setName("ORADIR_U");
        directory.setDatabaseVendor("Oracle");
        directory.setDatabaseVersion("11.2");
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
        
        // Audit overview section 
        AuditOverview overview = AuditFactory.instance.createAuditOverview();
        overview.setClientUserId("testuser");
        overview.setServerName("WIN");
        overview.setServerUserId("testuser");
        // 4 equals the gap in seconds between the start and finish stamps set on the next two
        // lines.
        overview.setTimeElapse(4L);
        overview.setTimeFinished(getXMLDate("2014-04-11-11.50.41"));
        overview.setTimeStarted(getXMLDate("2014-04-11-11.50.37"));
        documentRoot.setOverview(overview);
        
        // audit trail section, root audit trail record
        ExecutionAuditRecord rootAuditRecord = AuditFactory.createExecutionAuditRecord(
                "ORADIR_U", AuditObjectTypeEnum.ARCHIVE_MAINTENANCE, ExecutionStatusType.SUCCESS);
        // The root execution record is built from a directory name, an object type and a status;
        // the change record and property map below are attached to it.
        documentRoot.setExecutionAudit(rootAuditRecord);
        
        // change audit entry
        ChangeAuditRecord literalDateAuditRecord = AuditFactory.createChangeAuditRecord(
                "{85206BEF-F8D5-4BAC-9072-0ED977C4E7E1}", "C:\\BUILD\\temp\\ARCH1.af", 
                AuditObjectTypeEnum.ARCHIVE_FILE, "2014-04-11-11.50.41", "2015-12-12-11.50.41");
        // The change record's two timestamps use the same dashed pattern that getXMLDate parses.
        rootAuditRecord.getChangeAudit().add(literalDateAuditRecord);
        
        // create and add the property map collection object.
        PropertyMapCollection propertyMapCollection = CommonFactory.instance.createPropertyMapCollection();
        NameValueEntry property1 = CommonFactory.instance.createNameValueEntry();
        property1.setName("CALCULATEFROM");
        property1.setValue("LITERALDATE");
        propertyMapCollection.getProperty().add(property1);
        rootAuditRecord.setPropertyMap(propertyMapCollection);
        
        // jsonRes is the input for the conversion below; the printed string is a second
        // serialization of the same tree.
        String jsonRes = XMLJSONHelper.toJson(documentRoot);
        System.out.println(XMLJSONHelper.toJson(documentRoot));
        
        XMLGenerationContext context = new XMLGenerationContext();
        String className = OptimAuditType.class.getName();
        // The same class name keys both the factory registration and the JSON entry added on the
        // next line.
        XMLGenerationHelper.registerJAXBFactory(className, new AuditFactory());
        context.addJSONToXMLContent(className, jsonRes);
        
        System.out.println(XMLGenerationHelper.convertJSONToXML(context));
        
        // The context was created fresh above and given one entry, so index 0 is that entry.
        System.out.println(context.getJSONToXMLContentList().get(0).getXmlContent());
        } catch (Exception e) {
            // Any exception from building, serializing or converting is printed and then turned
            // into a test failure.
            e.printStackTrace();
            fail();
        }
    }
    
    public static void testXMLGenerationFromJUnitJSON() throws IllegalAccessException, InstantiationException, IOException, URISyntaxException {

        Bundle bundle = Platform.getBundle("com.ibm.nex.xml.schema.tests");
        URL fileURL = bundle.getEntry("resources");
        File resources = null;
        /*
         * Try to resolve the platform URL of the bundle's resources directory. If it cannot be
         * resolved, fall back to a relative "resources" directory.
         */
        try {
        // If the bundle entry cannot be resolved to a file URI, a relative resources folder under
        // the working directory is used.
        resources = new File(FileLocator.resolve(fileURL).toURI());
        } catch (Exception e) {
            resources = new File("resources");
        }
        // When neither location is a directory, the test makes no assertions and passes.
        if (resources.isDirectory()) {
            // The inputs are expected under resources/audit/dist-generated-json/rdr, and each
            // assertNotNull stops the test at the first missing level.
            File auditBaseDir = findDirectory(resources, "audit");
            assertNotNull(auditBaseDir);
            File distributedGenerated = findDirectory(auditBaseDir, "dist-generated-json");
            assertNotNull(distributedGenerated);
            File auditDir = findDirectory(distributedGenerated, "rdr");
            assertNotNull(auditDir);
            XMLGenerationContext context = new XMLGenerationContext();
            // The factory is created through its no-argument constructor, and the cast succeeds
            // only if AuditFactory is a JAXBFactoryWrapper.
            XMLGenerationHelper.registerJAXBFactory(OptimAuditType.class.getName(), (JAXBFactoryWrapper)AuditFactory.class.newInstance());
            context.setSchemaValidationOn(true);
            populateContext(auditDir, context);
            // Guards against an empty rdr folder, where a zero status would prove nothing.
            assertFalse(context.getJSONToXMLContentList().isEmpty());
            int status = XMLGenerationHelper.convertJSONToXML(context);
            // The dump runs before the status check, so per-file XML and errors are printed even
            // when that assertion fails.
            dumpContext(context);
            assertTrue(status == 0);
        }
    }
    
    /**
     * Scans only the direct children and returns the first whose name equals directoryName
     * exactly, case included. Returns null when no child matches and does not recurse.
     */
    private static File findDirectory(File file, String directoryName) {
        for (File child : file.listFiles()) {
            if (child.getName().equals(directoryName)) {
                return child;
            }
        }
        return null;
    }
    
    /**
     * For each entry this prints its name, its generated XML, and either its error list or the
     * text No errors.
     */
    private static void dumpContext(XMLGenerationContext context) {
        for (JSONToXMLContent content : context.getJSONToXMLContentList()) {
            System.out.println("---------------------------------");
            System.out.println("XML content for: " + content.getName());
            System.out.println(content.getXmlContent());
            List<String> errors = content.getErrors();
            System.out.println(errors.isEmpty() ? "No errors" : errors);
        }
    }
    
    /**
     * A file is read line by line and joined again with the platform line separator, which also
     * follows the last line. A directory adds only its direct plain files, so nested folders are
     * skipped. Entries are named by the bare file name, and their order follows listFiles, which
     * guarantees no order.
     */
    private static void populateContext(File directoryOrFile, XMLGenerationContext context) throws IOException {
        if (directoryOrFile.isFile()) {
            BufferedReader reader = new BufferedReader(new FileReader(directoryOrFile));
            StringBuilder stringBuilder = new StringBuilder();
            String line = "";
            while ( (line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append(System.getProperty("line.separator"));
            }
            populateContext(directoryOrFile.getName(), stringBuilder.toString(), context);
        } else {
            for (File jsonFile : directoryOrFile.listFiles()) {
                if (!jsonFile.isDirectory()) {
                    populateContext(jsonFile, context);
                }
            }
        }
    }
    
    /**
     * Reads the same way as the File variant but from a URL stream, and the caller supplies the
     * entry name.
     */
    private static void populateContext(String name, URL fileURL, XMLGenerationContext context) throws IOException {
        StringBuffer fileContent = new StringBuffer();
        BufferedReader input = new BufferedReader(new InputStreamReader(fileURL.openStream()));
        String line = "";
        while ((line = input.readLine()) != null) {
            fileContent.append(line);
            fileContent.append(System.getProperty("line.separator"));
        }
        populateContext(name, fileContent.toString(), context);
    }
    
    /**
     * Every entry is keyed by the OptimAuditType class name, so each file is converted as an audit
     * document; the name only identifies the entry in dumpContext output.
     */
    private static void populateContext(String name, String content, XMLGenerationContext context) {
        JSONToXMLContent jsonToXMLContent = new JSONToXMLContent(OptimAuditType.class.getName(), content);
        jsonToXMLContent.setName(name);
        context.addJSONToXMLContent(jsonToXMLContent);
    }

    /**
     * Parses text matching yyyy-MM-dd-HH.mm.ss in the default time zone and returns it as an XML
     * calendar. SimpleDateFormat is lenient by default, so an out-of-range field rolls over; for
     * example, a minute of 60 becomes the next hour. Text that does not match the pattern throws
     * ParseException.
     */
    public static XMLGregorianCalendar getXMLDate(String date) throws ParseException,
            ErrorCodeException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(formatter.parse(date));
        DatatypeFactory datatypeFactory = null;
        datatypeFactory = XMLGenerationHelper.getDatatypeFactory();
        return datatypeFactory.newXMLGregorianCalendar(cal);
    }
}
