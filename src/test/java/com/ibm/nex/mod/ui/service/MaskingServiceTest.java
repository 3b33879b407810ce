package com.ibm.nex.mod.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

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

	@Test
	public void launchesTheToolAndFollowsItToItsReturnCode() throws Exception {
		File config = folder.newFile("queue.fnv");
		FileWriter writer = new FileWriter(config);
		writer.write("workitem = \"w\"\ninput = \"" + folder.getRoot().toURI() + "in\"\n");
		writer.close();

		MaskingService service = new MaskingService();
		MaskingServiceContext context = service.execute(config.getPath());
		Integer rc;
		long end = System.currentTimeMillis() + 60000;
		while ((rc = service.getReturnCode(context)) == null && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertEquals(Integer.valueOf(12), rc);
		StringBuilder log = new StringBuilder();
		synchronized (service.getConsoleLog(context)) {
			for (MaskingServiceConsoleEntry entry : service.getConsoleLog(context)) {
				log.append(entry.getMessage()).append('\n');
			}
		}
		assertTrue(log.toString(), log.toString().contains("IOQDP3809I"));
	}
}
