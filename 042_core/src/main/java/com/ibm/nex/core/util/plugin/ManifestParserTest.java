/*
 * Tests ManifestParser.parse on a File and on an InputStream. setUp reads the manifest of a jar
 * resource, forces Manifest-Version and Bundle-SymbolicName into it, and writes it into several
 * scratch plugin layouts. The layouts are a correct META-INF/MANIFEST.MF, a META-INF holding only
 * NOMANIFEST.MF, a NOMETA-INF/MANIFEST.MF, and a copy without the symbolic name. A single Manifest
 * object is reused and changed in place, so the symbolic name is removed only after every copy
 * that needs it has been written. testParseFile expects a non-null result for the valid layout and
 * particular exceptions for the others, and testParseInputStream repeats the good and no-name
 * cases from streams.
 */
package com.ibm.nex.core.util.plugin;

import com.ibm.nex.common.test.AbstractRepositoryTestCase;
import com.ibm.nex.core.io.DirectoryHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import junit.framework.TestCase;

/**
 * This class tests {@code ManifestParser}
 *
 */
public class ManifestParserTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";
	public static final String ARTIFACTS_DIRECTORY = "testArtifacts";
	private File pluginBaseLocation = null;
	private File noNamePluginBaseLocation = null;
	private File noMetaInfPluginBaseLocation = null;
	private File noManifestPluginBaseLocation = null;
	private File badPluginLocation = null;
	private File artifactsDirectory = null;
	/**
	 * These keep the paths of the valid and the no-name manifest files so that
	 * testParseInputStream can open them directly.
	 */
	File goodManifestFile = null;
	File invalidManifestFile = null;
	/**
	 * @param name
	 */
	public ManifestParserTest(String name) {
		super(name);
	}

	/**
	 * 
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		
		try
		{
			String userDir = System.getProperty("java.io.tmpdir");
			artifactsDirectory = new File(userDir, ARTIFACTS_DIRECTORY);

			if (artifactsDirectory.isFile()) {
				artifactsDirectory.delete();
			}

			if (artifactsDirectory.exists() == false) {
				artifactsDirectory.mkdir();
			}
			
			//valid case
			URL url = new URL(String.format("platform:/plugin/com.ibm.nex.core.tests/resources/nvjdbc2.jar"));
			InputStream inputStream = url.openStream();
			JarInputStream jarInputStream = new JarInputStream(inputStream);
			// The jar's own manifest serves as the template for every manifest file written below.
			Manifest manifest = jarInputStream.getManifest();
			
			/* Ensure there are two required entries in the manifest - "Manifest-Version" and "Bundle-SymbolicName" */
			manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION,  "1.0");
			Attributes.Name symName = new Attributes.Name("Bundle-SymbolicName");
			manifest.getMainAttributes().put(symName, "com.ibm.nex.dummy;");
			
			/* Valid case */
			this.pluginBaseLocation = DirectoryHelper.createTempDirectory("plugin", this.artifactsDirectory);
			// JarFile.MANIFEST_NAME is "META-INF/MANIFEST.MF": the text before the slash gives the
			// directory "META-INF", and the text after it gives the file name "MANIFEST.MF".
			File metaInfDirectory = new File(this.pluginBaseLocation, JarFile.MANIFEST_NAME.substring(0, JarFile.MANIFEST_NAME.indexOf("/")));
			metaInfDirectory.mkdir();
			File manifestFile = new File(metaInfDirectory, JarFile.MANIFEST_NAME.substring(JarFile.MANIFEST_NAME.indexOf("/")+1));	
			this.goodManifestFile = manifestFile;
			
			OutputStream outputStream = new FileOutputStream(manifestFile);
			manifest.write(outputStream);
			outputStream.close();
			
			/* Invalid case - no manifest file in plugin */
			this.noManifestPluginBaseLocation = DirectoryHelper.createTempDirectory("plugin", this.artifactsDirectory);
            metaInfDirectory = new File(this.noManifestPluginBaseLocation, JarFile.MANIFEST_NAME.substring(0, JarFile.MANIFEST_NAME.indexOf("/")));
            metaInfDirectory.mkdir();        
            // The directory is named correctly but the file name is wrong, so parse should find no
            // manifest and throw IllegalStateException.
            manifestFile = new File(metaInfDirectory, "NOMANIFEST.MF"); 
            
            outputStream = new FileOutputStream(manifestFile);
            manifest.write(outputStream);
            outputStream.close();
            
            /* Invalid case - no metainf directory in plugin */
            this.noMetaInfPluginBaseLocation = DirectoryHelper.createTempDirectory("plugin", this.artifactsDirectory);
            // Here the file name is correct but the directory name is wrong, which the test also
            // expects to end in IllegalStateException.
            metaInfDirectory = new File(this.noMetaInfPluginBaseLocation, "NOMETA-INF");
            metaInfDirectory.mkdir();        
            manifestFile = new File(metaInfDirectory, JarFile.MANIFEST_NAME.substring(JarFile.MANIFEST_NAME.indexOf("/")+1));    
            
            outputStream = new FileOutputStream(manifestFile);
            manifest.write(outputStream);
            outputStream.close();
            
            /* Invalid case - manifest not under metainf */
            this.badPluginLocation = new File(this.artifactsDirectory, "MANIFEST.MF");
            outputStream = new FileOutputStream(manifestFile);
            manifest.write(outputStream);
            outputStream.close();
            
            /* Invalid case - manifest lacks a "name" tag */
            this.noNamePluginBaseLocation = DirectoryHelper.createTempDirectory("plugin", this.artifactsDirectory);
            metaInfDirectory = new File(this.noNamePluginBaseLocation, JarFile.MANIFEST_NAME.substring(0, JarFile.MANIFEST_NAME.indexOf("/")));
            metaInfDirectory.mkdir();

            /* Ensure there is no Bundle-SymbolicName entry in the manifest */
            manifest.getMainAttributes().remove(symName);
            
            manifestFile = new File(metaInfDirectory, JarFile.MANIFEST_NAME.substring(JarFile.MANIFEST_NAME.indexOf("/")+1));    
            this.invalidManifestFile = manifestFile;
            outputStream = new FileOutputStream(manifestFile);
            manifest.write(outputStream);
            outputStream.close();
			// The jar stream is closed only here because the manifest read from it is used up to
			// the last write.
			jarInputStream.close();  
 
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
			fail("Could not configure test jar.");
		}
	}

	/**
	 * 
	 * 
	 * @see junit.framework.TestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
		try {
			if (artifactsDirectory != null) {
				AbstractRepositoryTestCase.delete(artifactsDirectory);
			}
		} catch (Exception e) {
		}

		super.tearDown();
	}

	/**
	 * Tests {@link ManifestParser#parse}
	 */
	public void testParseFile()
	{
		// parse is static; the instance only exercises the public constructor.
		@SuppressWarnings("unused")
		ManifestParser manifestParser = new ManifestParser();
		
		/* Valid case */
		String parserOutput = null;
		try
		{
			// The valid layout must parse without error and give a non-null string.
			parserOutput = ManifestParser.parse(pluginBaseLocation);
		}
		catch (IOException ioexpty)
		{
			fail("Unexpected IOException: " + ioexpty.getMessage());
		}
		assertNotNull(parserOutput);

		/* Invalid case - no manifest file in plugin */
		parserOutput = null;
		try
		{
			parserOutput = ManifestParser.parse(noManifestPluginBaseLocation);
			fail("Unexpected success -- should have seen IllegalStateException");
		}
		catch (IOException ioexpty)
		{
			fail("Unexpected IOException: " + ioexpty.getMessage());
		}
		catch (IllegalStateException stexpty)
		{
			/* Expected -- this is what we call success */
		}
		catch (Throwable t)
		{
			fail("Unexpected throwable: " + t.getMessage());
		}
		// Because the exception is thrown before the assignment, parserOutput must still be null.
		assertNull(parserOutput);
		
		/* Invalid case - no metainf directory in plugin */
		parserOutput = null;
		try
		{
			parserOutput = ManifestParser.parse(noMetaInfPluginBaseLocation);
			fail("Unexpected success -- should have seen IllegalStateException");
		}
		catch (IOException ioexpty)
		{
			fail("Unexpected IOException: " + ioexpty.getMessage());
		}
		catch (IllegalStateException stexpty)
		{
			/* Expected -- this is what we call success */
		}
		catch (Throwable t)
		{
			fail("Unexpected throwable: " + t.getMessage());
		}
		assertNull(parserOutput);
		
		/* Invalid case - manifest not under metainf */
		parserOutput = null;
		try
		{
			// Unlike the other bad cases, this path is rejected as an argument, with
			// IllegalArgumentException, rather than treated as a bad state.
			parserOutput = ManifestParser.parse(badPluginLocation);
			fail("Unexpected success -- should have seen IllegalArgumentException");
		}
		catch (IOException ioexpty)
		{
			fail("Unexpected IOException: " + ioexpty.getMessage());
		}
		catch (IllegalArgumentException iaexpty)
		{
			/* Expected -- this is what we call success */
		}
		catch (Throwable t)
		{
			fail("Unexpected throwable: " + t.getMessage());
		}
		assertNull(parserOutput);
		

		/* Invalid case - no Bundle-SymbolicName tag in manifest */
		parserOutput = null;
		try
		{
			// The manifest here exists in the right place but lacks Bundle-SymbolicName, and the
			// test expects IllegalStateException.
			parserOutput = ManifestParser.parse(noNamePluginBaseLocation);
			fail("Unexpected success -- should have seen IllegalStateException");
		}
		catch (IOException ioexpty)
		{
			fail("Unexpected IOException: " + ioexpty.getMessage());
		}
		catch (IllegalStateException stexpty)
		{
			/* Expected -- this is what we call success */
		}
		catch (Throwable t)
		{
			fail("Unexpected throwable: " + t.getMessage());
		}
		assertNull(parserOutput);
	}
	
	public void testParseInputStream()
	{
		/* Valid case */
		String parserOutput = null;
		try
		{
			InputStream manifestInput = new FileInputStream(this.goodManifestFile);
			// The stream form must accept the valid manifest file written in setUp and give a
			// non-null result.
			parserOutput = ManifestParser.parse(manifestInput);
		}
		catch (IOException ioexpty)
		{
			fail("Unexpected IOException: " + ioexpty.getMessage());
		}
		assertNotNull(parserOutput);
		
		/* Invalid case -- no Bundle-SymbolicName tag in manifest */
		parserOutput = null;
		try
		{
			InputStream manifestInput = new FileInputStream(this.invalidManifestFile);
			// The same missing-name rule applies to the stream form, which must throw
			// IllegalStateException.
			parserOutput = ManifestParser.parse(manifestInput);
			fail("Unexpected success -- should have seen IllegalStateException");
		}
		catch (IOException ioexpty)
		{
			fail("Unexpected IOException: " + ioexpty.getMessage());
		}
		catch (IllegalStateException stexpty)
		{
			/* Expected -- this is what we call success */
		}
		catch (Throwable t)
		{
			fail("Unexpected throwable: " + t.getMessage());
		}
		assertNull(parserOutput);
	}	
	
}
