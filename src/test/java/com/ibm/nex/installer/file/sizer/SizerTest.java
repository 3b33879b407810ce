/*
 * Exercises the sizer command, which divides a file into numbered part files and joins them back.
 * Most tests call Main.run in-process with a discarded output writer; one starts a separate JVM to
 * check joining relative to the working directory. Parts are named with a five-digit suffix
 * counting from .part00000, and a join reads them in that order back into the named file. Each
 * refused command must throw a CoreException whose status has error severity.
 */
package com.ibm.nex.installer.file.sizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.cic.agent.core.host.Agent;
import com.ibm.cic.agent.core.host.Context;

public class SizerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static byte[] bytes(int length) {
		byte[] data = new byte[length];
		for (int i = 0; i < length; i++) {
			// Fills the array with a repeating pattern, so a misordered or truncated join changes
			// the content. The cast keeps the low eight bits; for example, i=40 gives 280, which
			// is stored as 24.
			data[i] = (byte) (i * 7);
		}
		return data;
	}

	private static void run(String... args) throws Exception {
		// The command output goes to a StringWriter that is never read, because these tests check
		// the files instead.
		new Main().run(new Context(new Agent()), args, new PrintWriter(new StringWriter()), new NullProgressMonitor());
	}

	/** The agent's command divides a file into parts and joins them back. */
	@Test
	public void dividesAFileAndJoinsItBack() throws Exception {
		File file = new File(folder.getRoot(), "media.zip");
		byte[] data = bytes(2500);
		Files.write(file.toPath(), data);

		run("-divide", "-size", "1000", file.getPath());

		// 2500 bytes in parts of 1000 give two full parts and a 500-byte remainder, with no fourth
		// part.
		assertEquals(1000, new File(file.getPath() + ".part00000").length());
		assertEquals(1000, new File(file.getPath() + ".part00001").length());
		assertEquals(500, new File(file.getPath() + ".part00002").length());
		assertFalse(new File(file.getPath() + ".part00003").exists());

		// The original is removed first, so the join must rebuild it from the parts alone.
		assertTrue(file.delete());
		// With -delete true the parts are removed after joining, which the check of the first part
		// below confirms.
		run("-join", "-delete", "true", file.getPath());

		assertArrayEquals(data, Files.readAllBytes(file.toPath()));
		assertFalse(new File(file.getPath() + ".part00000").exists());
	}

	/** A file named without a folder is joined in the working directory. */
	@Test
	public void joinsABareFileName() throws Exception {
		byte[] data = bytes(1500);
		Files.write(new File(folder.getRoot(), "big.bin.part00000").toPath(), data);
		// Runs Main in its own JVM with the temporary folder as working directory, since a running
		// JVM cannot change its own; the bare name big.bin then resolves inside that folder.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), Main.class.getName(), "-join", "big.bin")
				.directory(folder.getRoot()).redirectErrorStream(true).start();
		// Drains the merged output before waitFor, so the child cannot block on a full pipe.
		process.getInputStream().readAllBytes();
		assertEquals(0, process.waitFor());
		assertArrayEquals(data, Files.readAllBytes(new File(folder.getRoot(), "big.bin").toPath()));
	}

	@Test
	public void aPartCountPutsTheRestIntoTheLastPart() throws Exception {
		File file = new File(folder.getRoot(), "ten.bin");
		Files.write(file.toPath(), bytes(10));

		run("-divide", "-parts", "3", file.getPath());

		assertEquals(3, new File(file.getPath() + ".part00000").length());
		assertEquals(3, new File(file.getPath() + ".part00001").length());
		// 10 bytes in 3 parts: 10 / 3 gives 3 bytes per part, and the remainder of 1 goes to the
		// last part, which makes 3, 3 and 4.
		assertEquals(4, new File(file.getPath() + ".part00002").length());
	}

	@Test
	public void refusesWhatItCannotDo() throws Exception {
		File missing = new File(folder.getRoot(), "missing.bin");
		// Each call below must fail: missing input for divide and join, an unknown verb, a
		// non-numeric size, a size switch with no value, and an extra operand after an existing
		// file.
		assertFails("-divide", missing.getPath());
		assertFails("-join", missing.getPath());
		assertFails("-split", missing.getPath());
		assertFails("-divide", "-size", "ten", missing.getPath());
		assertFails("-divide", "-size");
		File file = new File(folder.getRoot(), "a.bin");
		Files.write(file.toPath(), bytes(10));
		assertFails("-divide", file.getPath(), "extra");
	}

	/** The help tells the switches; a join without parts names the first part it looked for. */
	@Test
	public void helpAndMissingPartsNameTheSwitchesAndTheParts() throws Exception {
		StringWriter help = new StringWriter();
		new Main().run(new Context(new Agent()), new String[] { "-help" }, new PrintWriter(help), new NullProgressMonitor());
		assertTrue(help.toString(), help.toString().contains("-divide [-parts N | -size BYTES] FILE"));

		File missing = new File(folder.getRoot(), "missing.bin");
		try {
			run("-join", missing.getPath());
			fail("joined no parts");
		} catch (CoreException e) {
			assertTrue(e.getStatus().getMessage(), e.getStatus().getMessage().endsWith(missing.getPath() + ".part00000"));
		}
	}

	/**
	 * Fails the test if the command returns normally; otherwise it requires the thrown status to
	 * have error severity.
	 */
	private static void assertFails(String... args) throws Exception {
		try {
			run(args);
			fail("accepted " + String.join(" ", args));
		} catch (CoreException e) {
			assertEquals(IStatus.ERROR, e.getStatus().getSeverity());
		}
	}
}
