/*
 * Parses argument arrays with one CommandLine setup and checks how values are split between
 * options and files. A required option takes exactly one value, an optional one takes one to
 * three, a flag takes none, and at most one file is allowed; breaking any of these rules must
 * raise OptionException.
 */
package com.ibm.nex.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

/**
 * The command line rules the tools (migration, run service, masking) parse their arguments by.
 */
public class CommandLineParsingTest {

	private static CommandLine create() {
		// Each Option gives a long name, a short letter, a value label, whether it is required,
		// and the least and most values; the last two CommandLine arguments bound the file count
		// to 0..1, as the violations below show.
		return new CommandLine("tool", new Option[] {
				new Option("source", 's', "dir", true, 1, 1),
				new Option("tables", 't', "name", false, 1, 3),
				new Option("verbose", 'v', "flag", false, 0, 0) }, 0, 1);
	}

	@Test
	public void valuesOptionsAndFilesAreSeparated() throws OptionException {
		CommandLine commandLine = create();
		// --tables collects A and B until -v starts the next option; -v takes no values, so
		// out.txt becomes the single allowed file.
		commandLine.processArguments(new String[] { "-s", "/src", "--tables", "A", "B", "-v", "out.txt" });
		assertEquals("/src", commandLine.getOptionValue("source"));
		assertArrayEquals(new String[] { "A", "B" }, commandLine.getOptionValues("tables"));
		assertTrue(commandLine.hasOption("verbose"));
		assertArrayEquals(new File[] { new File("out.txt") }, commandLine.getFiles());
	}

	@Test
	public void surplusValuesBecomeFiles() throws OptionException {
		CommandLine commandLine = create();
		// -s takes at most one value, so extra becomes a file, and the optional --tables stays
		// absent.
		commandLine.processArguments(new String[] { "-s", "/src", "extra" });
		assertEquals("/src", commandLine.getOptionValue("source"));
		assertEquals(1, commandLine.getFileCount());
		assertFalse(commandLine.hasOption("tables"));
	}

	@Test
	public void violationsAreRejected() {
		String[][] bad = {
				{ "-t", "A" }, // required --source missing
				{ "-s" }, // too few values
				{ "-s", "/a", "--source", "/b" }, // given twice
				{ "-s", "/a", "-x" }, // unknown
				{ "-s", "/a", "-sv" }, // bundled short options
				{ "-s", "/a", "f1", "f2" } // too many files
		};
		for (String[] args : bad) {
			try {
				// A fresh CommandLine for each array, so no earlier parse carries over; only an
				// OptionException counts as a rejection.
				create().processArguments(args);
				fail("accepted " + String.join(" ", args));
			} catch (OptionException expected) {
			}
		}
	}
}
