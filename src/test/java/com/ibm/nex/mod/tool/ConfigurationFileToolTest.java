/*
 * Checks a command-line tool that converts a work queue between JSON and an fnv form. A JSON to
 * fnv to JSON round trip must keep the queue's fields. Option sets that break a rule must return
 * 12 and write nothing. A separate JVM checks that main's exit status is the same return code.
 * Each test writes its files into a JUnit temporary folder.
 */
package com.ibm.nex.mod.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.google.gson.Gson;
import com.ibm.nex.mod.workqueue.FileType;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.csv.Value;

/**
 * The configuration file tool job: a work queue converted from JSON to the
 * fnv format and back.
 */
public class ConfigurationFileToolTest {

	/**
	 * One work item with two values: the first has key 1 and no mask, the second key -1 and a
	 * mask, so the round trip covers both a negative key and a missing mask.
	 */
	private static final String QUEUE = "{\"report\": \"file:///tmp/r.xml\", \"workitems\": [{\"workitemname\": \"customers\","
			+ " \"input\": \"file:///tmp/in\", \"output\": \"file:///tmp/out\", \"filepattern\": \"c.csv\","
			+ " \"filetype\": \"CSV\", \"delimiter\": \",\", \"run\": \"MASKING\", \"values\": ["
			+ " {\"name\": \"id\", \"key\": 1}, {\"name\": \"ccn\", \"mask\": \"PRO=CCN\", \"key\": -1}]}]}";

	/**
	 * JUnit makes a fresh folder before each test and deletes it afterwards, so no file carries
	 * over from one test to the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the text with the platform's default charset and returns the file, so callers can
	 * pass its path on.
	 */
	private File write(String name, String text) throws Exception {
		File file = new File(folder.getRoot(), name);
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}

	@Test
	public void convertsJsonToFnvAndBack() throws Exception {
		File json = write("queue.json", QUEUE);
		File fnv = new File(folder.getRoot(), "queue.fnv");
		File back = new File(folder.getRoot(), "back.json");
		ConfigurationFileTool tool = new ConfigurationFileTool();

		// Both calls must return 0: the first writes the fnv file through the generic filter, and
		// the second reads that file back into JSON with no filter.
		assertEquals(0, tool.execute(new String[] { "--input:json", json.getPath(), "--output:fnv", fnv.getPath(), "--filter", "generic" }));
		assertEquals(0, tool.execute(new String[] { "--input:fnv", fnv.getPath(), "--output:json", back.getPath() }));

		FileReader reader = new FileReader(back);
		// Gson maps the converted JSON back onto WorkQueue, so the assertions below compare each
		// reloaded field with the one in QUEUE.
		WorkQueue queue = new Gson().fromJson(reader, WorkQueue.class);
		reader.close();
		assertEquals("file:///tmp/r.xml", queue.getReport());
		WorkItem item = queue.getWorkItem(0);
		assertEquals("customers", item.getWorkItemName());
		assertEquals(FileType.CSV, item.getFileType());
		assertEquals(",", item.getDelimiter());
		// Values keep their order, so index 1 is the masked ccn value and index 0 is the id.
		Value ccn = item.getValues().get(1);
		assertEquals("ccn", ccn.getName());
		assertEquals("PRO=CCN", ccn.getMask());
		assertEquals(-1, ccn.getKey());
		assertEquals(1, item.getValues().get(0).getKey());
	}

	@Test
	public void rejectsConflictingMissingOrBadOptions() throws Exception {
		String json = write("queue.json", QUEUE).getPath();
		String out = new File(folder.getRoot(), "out").getPath();
		ConfigurationFileTool tool = new ConfigurationFileTool();
		// Each call breaks a single rule: two inputs, no input, no output, a non-numeric line
		// size, or the filter name cfg. Each must return 12.
		assertEquals(12, tool.execute(new String[] { "--input:json", json, "--input:fnv", json, "--output:fnv", out }));
		assertEquals(12, tool.execute(new String[] { "--output:fnv", out }));
		assertEquals(12, tool.execute(new String[] { "--input:json", json }));
		assertEquals(12, tool.execute(new String[] { "--input:json", json, "--output:fnv", out, "--maxlinesize", "ten" }));
		assertEquals(12, tool.execute(new String[] { "--input:json", json, "--output:fnv", out, "--filter", "cfg" }));
		// The tool must not create the output path for any of the calls above.
		assertTrue("no output after a rejected call", !new File(out).exists());
	}

	/** From its main, the return code is the process exit status. */
	@Test
	public void unreadableFnvInputGivesReturnCode12() throws Exception {
		// The quote after workitem is never closed, so the fnv input cannot be read.
		File fnv = write("bad.fnv", "workitem = \"x\n");
		// A child JVM with this test's class path runs main, so the tool's return code shows up as
		// the process exit status; stderr is merged into stdout.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), ConfigurationFileTool.class.getName(), "--input:fnv", fnv.getPath(),
				"--output:json", new File(folder.getRoot(), "x.json").getPath()).redirectErrorStream(true).start();
		// Reading the merged output to its end keeps the child from blocking on a full pipe before
		// waitFor returns.
		process.getInputStream().readAllBytes();
		assertEquals(12, process.waitFor());
	}
}
