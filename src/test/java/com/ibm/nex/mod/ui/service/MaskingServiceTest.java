/*
 * Starts the masking service on a one-item fnv configuration and polls for its return code for up
 * to 60 seconds. It then checks the console log, the progress counters and the report file paths.
 * A second test calls main with no arguments and reads the usage text from stderr.
 */
package com.ibm.nex.mod.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The masking service launches the Mask on Demand tool as a process, follows
 * its console output and gives its return code once it ends.
 */
public class MaskingServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The tool masks a CSV file with the native library (the stand-in masks nothing: warning 4). */
	@Test
	public void launchesTheToolAndFollowsItToItsReturnCode() throws Exception {
		// A URI for an existing directory ends in a slash, so dir + "r.xml" names a file directly
		// in the temporary folder.
		String dir = folder.getRoot().toURI().toString();
		// The in and out folders must exist before the run; in holds a CSV file of one row that
		// matches filePattern.
		new File(folder.getRoot(), "out").mkdirs();
		new File(folder.getRoot(), "in").mkdirs();
		write(new File(folder.getRoot(), "in/cards.csv"), "1,4111111111111111\n");
		File config = folder.newFile("queue.fnv");
		write(config, "report = \"" + dir + "r.xml\"\nworkitem = \"w\"\ninput = \"" + dir + "in\"\noutput = \"" + dir + "out\"\n"
				+ "filePattern = \"cards.csv\"\nfileType = CSV\nfielddelimiter = \",\"\nfield = \"id\"\n"
				+ "field = \"ccn\", mask = \"PRO=CCN\"\naction = MASKING\n");

		MaskingService service = new MaskingService();
		MaskingServiceContext context = service.execute(config.getPath());
		Integer rc;
		// getReturnCode stays null while the tool runs. The loop polls every 100 ms until it gets
		// a code or hits the 60-second deadline. After a timeout rc is still null and the
		// assertion fails.
		long end = System.currentTimeMillis() + 60000;
		while ((rc = service.getReturnCode(context)) == null && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertEquals(Integer.valueOf(4), rc);
		StringBuilder log = new StringBuilder();
		// Iterating inside a lock on the list itself keeps out any appends that take the same
		// lock.
		synchronized (service.getConsoleLog(context)) {
			for (MaskingServiceConsoleEntry entry : service.getConsoleLog(context)) {
				log.append(entry.getDitaCode()).append(entry.getSeverity()).append(' ').append(entry.getMessage()).append('\n');
			}
		}
		assertTrue(log.toString(), log.toString().contains("3809I Optim Masking on Demand -  ExitCode RC_WARNING (4)"));
		// the progress the tool prints: its work item, the item's and the whole run's percentage, its reports
		assertEquals(log.toString(), Integer.valueOf(1), context.getCurrentWorkItem());
		assertEquals(Integer.valueOf(1), context.getTotalWorkItems());
		assertEquals(Integer.valueOf(100), context.getCurrentWorkItemPercentageComplete());
		assertEquals(Integer.valueOf(100), service.getPercentageComplete(context));
		// The HTML report's name comes from the configured report r.xml: a numbered r_0001.html in
		// the same folder.
		assertEquals(new File(folder.getRoot(), "r_0001.html").getPath(), service.getHTMLReportFile(context));
		assertTrue(new File(service.getXMLReportFile(context)).isFile());
	}

	@Test
	public void mainWithoutAConfigurationShowsItsUsage() {
		// The real stderr is saved and restored in finally, so later tests print normally even if
		// main throws.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out));
		try {
			MaskingService.main(new String[0]);
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().startsWith("Usage: MaskingService"));
	}

	private static void write(File file, String text) throws Exception {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}
}
