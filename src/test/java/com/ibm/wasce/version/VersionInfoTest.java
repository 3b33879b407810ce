/*
 * Exercises the version information program end to end by launching it in a separate JVM that uses
 * this JVM's java executable and class path, then reading its merged console output and its exit
 * code. Each test builds a home directory in a temporary folder, with _version.properties files
 * where the case needs them. It passes -home, -format and -file, then checks the report text,
 * which goes to the named file or to standard output, together with the exit status.
 */
package com.ibm.wasce.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the version information program as its own process, since it ends with System.exit.
 */
public class VersionInfoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static void write(File file, String text) throws IOException {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	private static Process run(String... args) throws IOException {
		// The four fixed slots are the java executable, -cp, the class path and the main class,
		// and the caller's arguments are copied in after them; six arguments give an array of ten,
		// starting at index 4.
		String[] command = new String[args.length + 4];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = VersionInfo.class.getName();
		System.arraycopy(args, 0, command, 4, args.length);
		// Merging stderr into stdout puts the program's error messages into the one stream that
		// output reads, which refusesBadArguments relies on.
		return new ProcessBuilder(command).redirectErrorStream(true).start();
	}

	private static String output(Process process) throws Exception {
		// The output is read to its end before waitFor, so the child cannot block on a full pipe;
		// callers must go through this before exitValue, which throws while the process is still
		// running.
		String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return text;
	}

	@Test
	public void writesTheHomeAndProductVersionsToTheFile() throws Exception {
		File home = folder.newFolder("home");
		write(new File(home, "_version.properties"), "product.name=Server\nproduct.version=2.1.1.6\n");
		// A subdirectory with its own properties file must show up in the report, while the empty
		// directory beside it has none and must not make the run fail.
		File product = new File(home, "console");
		product.mkdir();
		write(new File(product, "_version.properties"), "product.name=Console\n");
		new File(home, "empty").mkdir();
		File report = new File(folder.getRoot(), "report.txt");

		Process process = run("-home", home.getPath(), "-format", "text", "-file", report.getPath());
		// The output is discarded because the report goes to the file, but the call is still
		// needed so that the process has finished before exitValue.
		output(process);

		assertEquals(0, process.exitValue());
		String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("Version Information Report"));
		assertTrue(text, text.contains("product.version=2.1.1.6"));
		assertTrue(text, text.contains("product.name=Console"));
		assertTrue(text, text.contains("End Version Information Report"));
	}

	@Test
	public void htmlFormatWritesMarkup() throws Exception {
		File home = folder.newFolder("home");
		write(new File(home, "_version.properties"), "product.version=2.1\n");

		// Without -file the report is expected on standard output, which output returns.
		Process process = run("-format", "html", "-home", home.getPath());
		String text = output(process);

		assertEquals(0, process.exitValue());
		assertTrue(text, text.contains("<"));
		assertTrue(text, text.contains("product.version"));
	}

	@Test
	public void refusesBadArguments() throws Exception {
		File home = folder.newFolder("home");

		// The home directory exists but holds no _version.properties file.
		Process missingFile = run("-home", home.getPath());
		assertTrue(output(missingFile).contains("Unable to locate product's version info"));
		assertFalse(missingFile.exitValue() == 0);

		Process noHome = run("-format", "text");
		assertTrue(output(noHome).contains("The -home option must be specified"));
		assertFalse(noHome.exitValue() == 0);

		Process badFormat = run("-format", "xml");
		assertTrue(output(badFormat).contains("'xml' is not valid"));
		assertFalse(badFormat.exitValue() == 0);
	}
}
