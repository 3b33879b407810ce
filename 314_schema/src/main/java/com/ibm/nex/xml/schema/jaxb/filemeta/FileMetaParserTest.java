/*
 * Checks FileMetaParserImpl against sample file-metadata XML documents packaged in another
 * plug-in. Each test reads a sample through getFileMetadataContent, encodes it as UTF-8 bytes,
 * builds its own parser and asserts on the values the getters return, so no state passes between
 * tests. XMLStreamException and UnsupportedEncodingException are caught and printed rather than
 * failing the test, while MalformedURLException propagates from the URL constructor. Several tests
 * read ExtractAD.xml or AD_Test.xml, so editing a sample affects every test that uses it.
 */
package com.ibm.nex.xml.schema.jaxb.filemeta;

import com.ibm.nex.jaxb.filemeta.DataModelDigest;
import com.ibm.nex.jaxb.filemeta.InformationLifecycleGovernance;
import com.ibm.nex.jaxb.filemeta.Relationships;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParserImpl;
import com.ibm.nex.jaxb.oim.AccessDefinition;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;
import com.ibm.nex.xml.schema.common.Directory;
import com.ibm.nex.xml.schema.common.Entities;
import com.ibm.nex.xml.schema.common.EntityMetadata;
import com.ibm.nex.xml.schema.common.ExtendedObjectCollection;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;
import com.ibm.nex.xml.schema.common.OptimRuntime;
import com.ibm.nex.xml.schema.common.Solution;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import junit.framework.TestCase;

/**
 * This class tests the FileMetaParser implementation
 */
public class FileMetaParserTest 
	extends TestCase 
{
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception 
	{
		// This only delegates to TestCase; there is no shared fixture because every test builds
		// its own parser.
		super.setUp();
	}
	/* (non-Javadoc)
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception 
	{
		super.tearDown();
	}
	
	/**
	 * Constructs the test instance with default test.
	 */
	public FileMetaParserTest()
	{
		// The no-argument form leaves the name unset, and a runner sets it afterwards to choose
		// the method to run.
		super();
	}

	/**
	 * Constructs the test instance.
	 * 
	 * @param name The test named tests to run.
	 */
	public FileMetaParserTest(String name)
	{
		// Under JUnit 3 the name chooses which test method runTest invokes.
		super(name);
	}
	
	/**
	 * Test isArchive method on the FileMetaParserImpl class to return 
	 * the status of archive
	 * @throws MalformedURLException 
	 */
	public void testGetFileMetaDataForArchive() 
			throws MalformedURLException
	{
		// The platform: scheme resolves only inside a running Eclipse platform that installs its
		// handler; elsewhere new URL throws the declared MalformedURLException. String.format with
		// no arguments returns the literal unchanged because the literal has no format specifiers.
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ARCHIVE_WActions.xml"));
		
		try {
			// getFileMetadataContent decodes the text with the platform default charset, and it is
			// encoded here as UTF-8 before parsing.
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			
			boolean isArchive = fileMetaParser.isArchive();
			assertTrue(isArchive);
			
			ArchiveOutputFile archiveOutputFile = fileMetaParser.getArchiveOutputFile();
			assertNotNull(archiveOutputFile);
			
			// Starting at null lets the assertion below pass whether the parser returns null or
			// throws UnsupportedOperationException for an archive.
			ExtractOutputFile extractOutputFile = null;
			try {
				extractOutputFile = fileMetaParser.getExtractOutputFile();
			} catch (UnsupportedOperationException e) {
				// Reaching this branch counts as an accepted outcome, not a failure.
				assertTrue(true);
			}
			assertNull(extractOutputFile);
			
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}	
	}
	
	/**
	 * Test isArchive method on the FileMetaParserImpl class to return 
	 * the status of archive
	 * @throws MalformedURLException 
	 */
	public void testGetFileMetaDataForExtract() 
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ExtractAD.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			
			boolean isArchive = fileMetaParser.isArchive();
			// An extract sample must report false from isArchive; comparing with true is the same
			// as asserting false.
			assertTrue(isArchive!=true);
			
			// For an extract, the extract output file must be present, while the archive test
			// above expects null.
			ExtractOutputFile extractOutputFile = fileMetaParser.getExtractOutputFile();
			assertNotNull(extractOutputFile);
			
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}	
	}
	
	/**
	 * Test access definition related data
	 * @throws MalformedURLException 
	 */
	public void testFileMetaWithADForV11_3() 
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ExtractWithAD_11.3.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			
			boolean isArchive = fileMetaParser.isArchive();
			assertTrue(isArchive!=true);
			
			ExtractOutputFile extractOutputFile = fileMetaParser.getExtractOutputFile();
			assertNotNull(extractOutputFile);
			
			// In this sample the solution, runtime, directory, lifecycle governance and access
			// definition must all be present.
			Solution solution = fileMetaParser.getFileMetaSolution();
			assertNotNull(solution);
			
			OptimRuntime optimRuntime = fileMetaParser.getOptimRuntime();
			assertNotNull(optimRuntime);
			
			Directory directory = fileMetaParser.getDirectory();
			assertNotNull(directory);
			
			InformationLifecycleGovernance ilg = fileMetaParser.getInformationLifecycleGovernance();
			assertNotNull(ilg);
			
			AccessDefinition accessDefinition = fileMetaParser.getAccessDefinition();
			assertNotNull(accessDefinition);
			
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}	
	}	
	
	/**
	 * Test access definition related data from FileMeta
	 * @throws MalformedURLException 
	 */
	public void testFileMetaForAD() 
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/AD_Test.xml"));
		
		try {
			// Makes the same checks as testFileMetaWithADForV11_3, on a different sample.
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			
			boolean isArchive = fileMetaParser.isArchive();
			assertTrue(isArchive!=true);
			
			ExtractOutputFile extractOutputFile = fileMetaParser.getExtractOutputFile();
			assertNotNull(extractOutputFile);
			
			Solution solution = fileMetaParser.getFileMetaSolution();
			assertNotNull(solution);
			
			OptimRuntime optimRuntime = fileMetaParser.getOptimRuntime();
			assertNotNull(optimRuntime);
			
			Directory directory = fileMetaParser.getDirectory();
			assertNotNull(directory);
			
			InformationLifecycleGovernance ilg = fileMetaParser.getInformationLifecycleGovernance();
			assertNotNull(ilg);
			
			AccessDefinition accessDefinition = fileMetaParser.getAccessDefinition();
			assertNotNull(accessDefinition);
			
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}	
	}
	
	/**
	 * Test the data model digest and the table and column digest values
	 * @throws MalformedURLException 
	 */
	public void testFileMetaForDigest() 
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/AD_Test.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			
			boolean isArchive = fileMetaParser.isArchive();
			assertTrue(isArchive!=true);
			
			// AD_Test.xml carries a data model digest, while ExtractAD.xml, used in
			// testFileMetaForDigestForV_1_0_0, has none.
			DataModelDigest dataModelDigest = fileMetaParser.getDataModelDigest();
			assertNotNull(dataModelDigest);
			
			String tableDigest = fileMetaParser.getTableDigestValue();
			assertNotNull(tableDigest);
			
			// The expected table digest is the fully qualified table names joined with no
			// separator.
			assertEquals(tableDigest, "DO112UNI.NEX_SOURCE.CUSTOMERS_ENGDO112UNI.NEX_SOURCE.DETAILS_ENGDO112UNI.NEX_SOURCE.ITEMS_ENGDO112UNI.NEX_SOURCE.ORDERS_ENGDO112UNI.NEX_SOURCE.SALES_ENG");
			
			// The column digest is requested for one table by its qualified name; the expected
			// value joins the column names in alphabetical order with no separator.
			String columnDigest = fileMetaParser.getColumnDigestValue("DO112UNI.NEX_SOURCE.CUSTOMERS_ENG");
			assertNotNull(columnDigest);
			assertEquals(columnDigest, "ADDRESSCITYCUST_IDPHONE_NUMBERSALESMAN_IDSTATEYTD_SALESZIP");

		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Test that no data model digest is returned for file meta without a digest
	 * @throws MalformedURLException 
	 */
	public void testFileMetaForDigestForV_1_0_0() 
			throws MalformedURLException
	{
		// ExtractAD.xml is the sample without a data model digest.
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ExtractAD.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			// The value stays null when the parser throws UnsupportedOperationException, so either
			// a null return or that exception counts as no digest.
			DataModelDigest dataModelDigest = null;
			try {
				dataModelDigest = fileMetaParser.getDataModelDigest();
			} catch (UnsupportedOperationException e ) {
				assertTrue(true);
			}
			assertNull(dataModelDigest);
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Test method to get entities
	 * @throws MalformedURLException 
	 */
	public void testGetEntities()
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ExtractAD.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			// Only presence is checked here; testGetEntityNames asserts the entity count on the
			// same sample.
			Entities entities = fileMetaParser.getEntities();
			assertNotNull(entities);
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Test method to get entity names
	 * @throws MalformedURLException 
	 */
	public void testGetEntityNames()
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ExtractAD.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			List<String> entityNames = fileMetaParser.getEntityNames();
			assertNotNull(entityNames);
			// ExtractAD.xml is expected to hold exactly five entity names.
			assertEquals(5, entityNames.size());
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Test method to get extended objects
	 * @throws MalformedURLException 
	 */
	public void testGetExtendedObjects()
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ExtractAD.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			ExtendedObjectCollection extendedObjectCollection = fileMetaParser.getExtendedObjectCollection();
			assertNotNull(extendedObjectCollection);
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Test method to get relationships
	 * @throws MalformedURLException 
	 */
	public void testGetRelationships()
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ExtractAD.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			Relationships relationships = fileMetaParser.getRelationships();
			assertNotNull(relationships);
			// The sample is expected to define exactly four relationships.
			assertEquals(4, relationships.getRelationship().size());
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Test method to get entity metadata by entity name
	 * @throws MalformedURLException 
	 */
	public void testGetEntityMetadata()
			throws MalformedURLException
	{
		URL url = new URL(String.format(
				"platform:/plugin/com.ibm.nex.xml.schema/samples/filemeta/ExtractAD.xml"));
		
		try {
			FileMetaParser fileMetaParser = new FileMetaParserImpl(
					getFileMetadataContent(url).getBytes("UTF-8"));
			// The lookup uses the fully qualified entity name, the same form used in the digest
			// test.
			EntityMetadata entityMetadata = fileMetaParser.getEntityMetaDataByEntityName("DO112UNI.NEX_SOURCE.DETAILS_ENG");
			assertNotNull(entityMetadata);
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
	}

	/** 
	 * Generate the file meta string of file meta URL
	 * @param url 
	 * @return the request string
	 */
	public String getFileMetadataContent(URL url) 
	{
		// Reads the whole resource line by line and adds the platform line separator after every
		// line, including the last. Any failure is printed, and whatever was read so far is
		// returned, which may be an empty string that the caller then passes to the parser.
		StringBuffer request = new StringBuffer();
		BufferedReader input = null;
		try {
			// An InputStreamReader created without a charset decodes with the platform default.
			input = new BufferedReader(new InputStreamReader(url.openStream()));
			String line = "";
			while ((line = input.readLine()) != null) {
				request.append(line);
				request.append(System.getProperty("line.separator"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request.toString();
	}	
}
