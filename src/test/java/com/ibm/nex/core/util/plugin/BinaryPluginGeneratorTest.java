/*
 * Writes a jar with one file at its root and one class under com/example into a temporary folder,
 * runs the generator on that folder and checks that the manifest it writes exports com.example and
 * nothing else; the root entry adds no package.
 */
package com.ibm.nex.core.util.plugin;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BinaryPluginGeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aFileAtTheRootOfAJarExportsNoPackage() throws Exception {
		try (ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(folder.newFile("library.jar")))) {
			// The entries have no content; only their names matter to the exported packages.
			jar.putNextEntry(new ZipEntry("log4j.properties"));
			jar.putNextEntry(new ZipEntry("com/example/Library.class"));
		}

		new BinaryPluginGenerator().generatePlugin(folder.getRoot(), "example", "1.0");

		try (FileInputStream input = new FileInputStream(new File(folder.getRoot(), "META-INF/MANIFEST.MF"))) {
			// The manifest is read from META-INF in the same folder the generator was given.
			assertEquals("com.example", new Manifest(input).getMainAttributes().getValue("Export-Package"));
		}
	}
}
