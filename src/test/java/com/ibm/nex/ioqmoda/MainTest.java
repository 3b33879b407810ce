/*
 * Runs Main in a separate JVM for each call, passing a work queue file written into a temporary
 * folder, and checks its return code, its combined output and the files it writes under out. queue
 * builds a JSON queue with one work item whose paths are file URIs in the folder. run writes the
 * queue, starts java with the current class path and library path, and drains the merged output
 * before waiting for the exit code. output reads the single file in out ending with a given
 * suffix.
 */
package com.ibm.nex.ioqmoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Mask on Demand tool run locally on a CSV, an XML and a fixed-format file,
 * with the stand-in of the native provider library found on java.library.path.
 * The stand-in masks nothing, so the tool reports every masked value as left
 * unchanged (IOQDP3883W) and ends with its warning code.
 */
public class MainTest {

	/**
	 * Every path in the queues, and the out directory the tests read, lies inside this per-test
	 * folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Uses FileWriter, so the text is written in the platform default charset; parent directories
	 * are created, so in/c.csv also makes in.
	 */
	private File write(String name, String text) throws Exception {
		File file = new File(folder.getRoot(), name);
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}

	/**
	 * fields is spliced in as raw JSON members of the work item. The folder URI ends with a slash
	 * because the root exists as a directory, so dir + "in" names its in subfolder.
	 */
	private String queue(String fileType, String pattern, String fields) {
		String dir = folder.getRoot().toURI().toString();
		return "{\"report\": \"" + dir + "report.xml\", \"providerregistrations\": [], \"workitems\": [{\"workitemname\": \"w\","
				+ " \"input\": \"" + dir + "in\", \"output\": \"" + dir + "out\", \"filepattern\": \"" + pattern + "\","
				+ " \"filetype\": \"" + fileType + "\", \"delimiter\": \",\", \"run\": \"MASKING\", " + fields + "}]}";
	}

	/**
	 * Runs the tool on a work queue (kind "json" or "fnv") in a JVM of its own, as a run registers its
	 * messages once per process, and returns its return code and log.
	 */
	private Object[] run(String queueText, String kind, String... extra) throws Exception {
		File queue = write("queue." + kind, queueText);
		// Starts the running JVM's own java binary and passes on java.library.path and the class
		// path, so the child loads the same classes and native library.
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.library.path=" + System.getProperty("java.library.path"), "-cp", System.getProperty("java.class.path"),
				Main.class.getName(), "--input", queue.getPath()));
		// json queues get --JSON; fnv queues are passed without it.
		if (kind.equals("json")) {
			command.add("--JSON");
		}
		command.addAll(Arrays.asList(extra));
		// Merging stderr into stdout lets one loop drain everything, and reading to end of stream
		// before waitFor keeps the child from blocking on a full pipe.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		InputStream in = process.getInputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			log.write(buffer, 0, n);
		}
		// Element 0 is the exit code as an Integer; element 1 is the log decoded with the default
		// charset.
		return new Object[] { process.waitFor(), log.toString() };
	}

	private String output(String suffix) throws Exception {
		// listFiles returns null when out is missing, so the tests that read output create out
		// before the run.
		File[] files = new File(folder.getRoot(), "out").listFiles((dir, name) -> name.endsWith(suffix));
		// Exactly one matching file is required; a suffix that matches two files fails here.
		assertEquals(1, files.length);
		return new String(java.nio.file.Files.readAllBytes(files[0].toPath()), "UTF-8");
	}

	@Test
	public void masksCsvXmlAndFixedFormatFilesLocally() throws Exception {
		new File(folder.getRoot(), "out").mkdirs();
		// one-letter names
		write("in/c.csv", "1,4111111111111111\n2,5500000000000004\n");
		write("in/o.xml", "<orders><order><ccn>4111111111111111</ccn></order></orders>\n");
		write("in/fixed.dat", "0001 4111111111111111\n");

		// The CSV item masks the ccn column with PRO=CCN and leaves id unmasked; -r is passed on
		// to Main.
		Object[] csv = run(queue("CSV", "c.csv", "\"values\": [{\"name\": \"id\"}, {\"name\": \"ccn\", \"mask\": \"PRO=CCN\"}]"), "json", "-r");
		// The log is the assertion message, so a failure shows the tool's output; 4 is boxed and
		// compared with the Integer exit code.
		assertEquals(csv[1].toString(), 4, csv[0]);
		assertTrue((String) csv[1], ((String) csv[1]).contains("IOQDP3809I: Optim Masking on Demand -  ExitCode RC_WARNING (4)"));
		// the output keeps each row (the stand-in library masks no value)
		assertEquals(2, output(".csv").split("\n").length);
		// The per-file log is named after the input with a _0001 suffix.
		assertTrue(output("c_0001.log").contains("3883"));
		// The report is expected as report_0001.html in the folder, although the queue names
		// report.xml.
		assertTrue((String) csv[1], ((String) csv[1]).contains("Report: " + new File(folder.getRoot(), "report_0001.html")));

		// The XML item selects each /orders/order node and masks its ccn element.
		Object[] xml = run(queue("XML", "o.xml", "\"nodes\": [{\"path\": \"/orders/order\", \"elements\": [{\"name\": \"ccn\", \"path\": \"ccn\", \"mask\": \"PRO=CCN\"}]}]"), "json", "-r");
		assertEquals(xml[1].toString(), 4, xml[0]);
		// Only the element's presence is checked, not its value.
		assertTrue(output(".xml").contains("<ccn>"));

		Object[] format = run(queue("FORMAT", "fixed.dat", "\"values\": [{\"name\": \"ccn\", \"mask\": \"PRO=CCN\"}]"), "json", "-r");
		// FORMAT must end with 12 and log IOQDP3786E.
		assertEquals(12, format[0]);
		assertTrue((String) format[1], ((String) format[1]).contains("IOQDP3786E: File type 'FORMAT' not supported"));
	}

	/** A value holding a comma is masked in its own element and written back there. */
	@Test
	public void anXmlValueWithACommaStaysInItsElement() throws Exception {
		new File(folder.getRoot(), "out").mkdirs();
		// The name element holds a comma, the same character as the queue's delimiter, and it is
		// listed without a mask.
		String xml = "<orders><order><name>Doe, Jane</name><ccn>4111111111111111</ccn></order></orders>\n";
		write("in/o.xml", xml);
		Object[] run = run(queue("XML", "o.xml", "\"nodes\": [{\"path\": \"/orders/order\", \"elements\": [{\"name\": \"name\", "
				+ "\"path\": \"name\"}, {\"name\": \"ccn\", \"path\": \"ccn\", \"mask\": \"PRO=CCN\"}]}]"), "json", "-r");
		assertEquals(run[1].toString(), 4, run[0]);
		// The whole output must equal the input text, so the comma value is neither split nor
		// moved.
		assertEquals(xml, output(".xml"));
	}

	/** A worker that fails unexpectedly (an output URI no file can be made of) fails its work item. */
	@Test
	public void aFailingXmlWorkerEndsWithReturnCode8() throws Exception {
		write("in/orders.xml", "<orders><order><ccn>4111111111111111</ccn></order></orders>\n");
		String queue = queue("XML", "orders.xml", "\"nodes\": [{\"path\": \"/orders/order\", \"elements\": [{\"name\": \"ccn\", "
				+ "\"path\": \"ccn\", \"mask\": \"PRO=CCN\"}]}]");
		// Swaps the absolute out URI for file:out. The root URI ends with a slash, so root URI +
		// "out" matches the output value exactly; no out folder is created.
		assertEquals(8, run(queue.replace(folder.getRoot().toURI() + "out", "file:out"), "json", "-r")[0]);
	}

	/** A file that ends with more lines buffered than the bulk size keeps every line. */
	@Test
	public void aCsvFileEndingPastTheBulkSizeIsWrittenWhole() throws Exception {
		new File(folder.getRoot(), "out").mkdirs();
		StringBuilder lines = new StringBuilder();
		// Eleven rows against a bulk size of 10: ten fill one bulk, and the eleventh is still
		// buffered when the file ends.
		for (int i = 1; i <= 11; i++) {
			lines.append(i).append(",4111111111111111\n");
		}
		write("in/c.csv", lines.toString());
		Object[] csv = run(queue("CSV", "c.csv", "\"bulksize\": 10, \"values\": [{\"name\": \"id\"}, {\"name\": \"ccn\", \"mask\": \"PRO=CCN\"}]"), "json", "-r");
		assertEquals(csv[1].toString(), 4, csv[0]);
		// All 11 lines must be written, including the one left after the last full bulk.
		assertEquals(11, output(".csv").split("\n").length);
	}

	/** After a failed work item that may continue, the later items run and have their output renamed. */
	@Test
	public void workItemsAfterAFailedOneRunAndAreRenamed() throws Exception {
		new File(folder.getRoot(), "out").mkdirs();
		write("in/c.csv", "1,4111111111111111\n");
		write("in/d.csv", "2,5500000000000004\n");
		write("in/o.xml", "<orders><order><ccn>4111111111111111</ccn></order></orders>\n");
		String dir = folder.getRoot().toURI().toString();
		// Members shared by items c and d; each item adds its own workitemname and filepattern.
		String csv = "\"input\": \"" + dir + "in\", \"output\": \"" + dir + "out\", \"filetype\": \"CSV\", \"delimiter\": \",\", "
				+ "\"run\": \"MASKING\", \"values\": [{\"name\": \"id\"}, {\"name\": \"ccn\", \"mask\": \"PRO=CCN\"}]";
		// Item x reads o.xml, writes to file:out and has continueonerror yes; items c and d follow
		// it with absolute out paths.
		String queue = "{\"report\": \"" + dir + "report.xml\", \"providerregistrations\": [], \"workitems\": [{\"workitemname\": \"x\", "
				+ "\"input\": \"" + dir + "in\", \"output\": \"file:out\", \"filepattern\": \"o.xml\", \"filetype\": \"XML\", \"run\": \"MASKING\", "
				+ "\"continueonerror\": \"yes\", \"nodes\": [{\"path\": \"/orders/order\", \"elements\": [{\"name\": \"ccn\", \"path\": \"ccn\", "
				+ "\"mask\": \"PRO=CCN\"}]}]}, {\"workitemname\": \"c\", \"filepattern\": \"c.csv\", " + csv + "}, "
				+ "{\"workitemname\": \"d\", \"filepattern\": \"d.csv\", " + csv + "}]}";
		// The run ends with 8 because item x failed, yet the later items still produce c_0001.csv
		// and d_0001.csv in out.
		assertEquals(8, run(queue, "json", "-r")[0]);
		assertTrue(new File(folder.getRoot(), "out/c_0001.csv").exists());
		assertTrue(new File(folder.getRoot(), "out/d_0001.csv").exists());
	}

	@Test
	public void incompleteConfigurationsAndBadArgumentsEndWithReturnCode12() throws Exception {
		String dir = folder.getRoot().toURI().toString();
		// An fnv work item with no action line; each case below adds one key to it or leaves one
		// out.
		String item = "workitem = \"w\"\ninput = \"" + dir + "in\"\noutput = \"" + dir + "out\"\n"
				+ "filePattern = \"c.csv\"\nfileType = CSV\nfielddelimiter = \",\"\nfield = \"ccn\", mask = \"PRO=CCN\"\n";

		// Report present, action missing: 12 and IOQDP3755E.
		Object[] noAction = run("report = \"" + dir + "r.xml\"\n" + item, "fnv");
		assertEquals(12, noAction[0]);
		assertTrue((String) noAction[1], ((String) noAction[1]).contains("IOQDP3755E"));

		// Action present, report missing: 12 and IOQDP3801E.
		Object[] noReport = run(item + "action = MASKING\n", "fnv");
		assertEquals(12, noReport[0]);
		assertTrue((String) noReport[1], ((String) noReport[1]).contains("IOQDP3801E"));

		// --reporting-percent 101 must end with 12; no -r is passed here.
		assertEquals(12, run(queue("CSV", "c.csv", "\"values\": []"), "json", "--reporting-percent", "101")[0]);

		// only the mask that is not valid is reported
		Object[] badMask = run(queue("CSV", "c.csv", "\"values\": [{\"name\": \"a\", \"mask\": \"NOTAPROVIDER\"}, "
				+ "{\"name\": \"b\", \"mask\": \"PRO=CCN\"}]"), "json", "-r");
		// Field a has the mask NOTAPROVIDER and field b the mask PRO=CCN; the log must name a and
		// must not name b.
		assertEquals(12, badMask[0]);
		assertTrue((String) badMask[1], ((String) badMask[1]).contains("field, 'a'"));
		assertFalse((String) badMask[1], ((String) badMask[1]).contains("field, 'b'"));

		// A complete fnv queue run with --hadoop: the file pattern is refused for Hadoop masking,
		// and IOQDP3781E is logged as well.
		Object[] hadoop = run("report = \"" + dir + "r.xml\"\n" + item + "action = MASKING\n", "fnv", "--hadoop");
		assertEquals(12, hadoop[0]);
		assertTrue((String) hadoop[1], ((String) hadoop[1]).contains("IOQDP3812E: File pattern specified for Hadoop masking in work item 'w'."));
		assertTrue((String) hadoop[1], ((String) hadoop[1]).contains("IOQDP3781E"));
	}
}
