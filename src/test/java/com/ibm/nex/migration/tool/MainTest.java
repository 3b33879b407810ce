/*
 * Runs the migration tool's Main in a separate JVM on the test class path and checks exit codes
 * and output. Given a source directory zip with two DB aliases, the -g phase writes a credentials
 * file with one placeholder line per alias, and adds .txt to a name that has no extension. The
 * tool exits with 1 when there are no arguments, when the phase is unknown, or when the input zip
 * is missing.
 */
package com.ibm.nex.migration.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String out;

	/**
	 * Runs Main in a fresh JVM with the same class path and the given arguments. stderr is merged
	 * into stdout and kept in out, and the exit code is returned.
	 */
	private int run(String... args) throws Exception {
		// Four leading slots: the java binary, -cp, the class path and the main class name.
		String[] command = new String[args.length + 4];
		command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = Main.class.getName();
		System.arraycopy(args, 0, command, 4, args.length);
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// The output is read fully before waitFor, so a full pipe cannot block the child while the
		// test waits.
		out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return process.waitFor();
	}

	/** A source directory zip as the source stage writes it, with the DB aliases it exported. */
	private File sourceZip() throws Exception {
		File zip = folder.newFile("OPTIMDIR_20140101.zip");
		try (ZipOutputStream stream = new ZipOutputStream(new FileOutputStream(zip))) {
			// An empty entry whose name begins "Migration Source_" followed by the directory name
			// and further parts.
			stream.putNextEntry(new ZipEntry("Migration Source_OPTIMDIR_OPTDBA_OPTSCH"));
			stream.closeEntry();
			stream.putNextEntry(new ZipEntry("OPTIMDIR.dbalias.TXT"));
			// Two aliases in order, SALES then HR, as CREATE DBALIAS statements with CRLF line
			// ends.
			stream.write(("CREATE DBALIAS SALES\r\n  DBMS DB2\r\nCREATE DBALIAS HR\r\n  DBMS ORACLE\r\n")
					.getBytes(StandardCharsets.UTF_8));
			stream.closeEntry();
		}
		return zip;
	}

	/** The tool's job on a migration artefact: the credentials file for the DB aliases of a source zip. */
	@Test
	public void generatesCredentialsFileFromSourceZip() throws Exception {
		File credentials = new File(folder.getRoot(), "credentials.txt");

		assertEquals(out, 0, run("-g", sourceZip().getPath(), credentials.getPath()));

		// One CRLF line per alias, in zip order, with placeholder user id and password: two
		// entries in all.
		assertEquals("SALES,<userid>,<password>\r\nHR,<userid>,<password>\r\n",
				new String(Files.readAllBytes(credentials.toPath()), StandardCharsets.UTF_8));
		assertTrue(out, out.contains("has been created with 2 entries"));
	}

	@Test
	public void namesNewCredentialsFileAsText() throws Exception {
		// The target is given as "creds" and the file created is "creds.txt".
		assertEquals(out, 0, run("-g", sourceZip().getPath(), new File(folder.getRoot(), "creds").getPath()));
		assertTrue(new File(folder.getRoot(), "creds.txt").isFile());
	}

	@Test
	public void refusesMissingInputAndUnknownPhase() throws Exception {
		// No arguments, an unknown phase (-x) and a missing input zip each end with exit code 1.
		assertEquals(1, run());
		assertEquals(1, run("-x"));
		assertEquals(1, run("-g", new File(folder.getRoot(), "none.zip").getPath(), "c.txt"));
		assertTrue(out, out.contains("does not exist"));
	}
}
