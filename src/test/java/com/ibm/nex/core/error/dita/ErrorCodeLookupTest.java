/*
 * Writes two DITA message files once for the class into a temporary directory and registers that
 * directory as range 9000 to 9099 under prefix IOQMO. Messages are then looked up either by prefix
 * and number or by full id. The lookups check the formatted text, explanation, severity, the
 * fall-back from another locale to the US text, and null for ids without a file or without a
 * range. The class teardown deletes the files and then the directory.
 */
package com.ibm.nex.core.error.dita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ibm.nex.core.error.MessageRange;
import com.ibm.nex.core.error.Severity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The error-code lookup of DefaultMessageManager: a prefix and number are found through the
 * registered message range in the DITA file of that id, and the message is formatted with its id,
 * suffix and arguments.
 */
public class ErrorCodeLookupTest {

	/**
	 * Shared by every test and built in writeMessages only after the files exist.
	 */
	private static DefaultMessageManager manager;

	private static File directory;

	@BeforeClass
	public static void writeMessages() throws IOException {
		directory = Files.createTempDirectory("dita").toFile();
		write("IOQMO9001", "E", "Something horrible happened to ''{0}''.");
		write("IOQMO9002", "W", "Check {0} and {1}.");
		manager = new DefaultMessageManager();
		manager.getMessageRangeManager().addRange(
				new MessageRange("test", 9000, 9099, "IOQMO", directory.toURI().toString()));
	}

	private static void write(String id, String suffix, String text) throws IOException {
		// The id is split at five characters: "IOQMO9001" gives prefix "IOQMO" and number "9001",
		// so every id passed here needs a five-letter prefix.
		String dita = "<msg id=\"" + id + "\"><msgId><msgPrefix>" + id.substring(0, 5)
				+ "</msgPrefix><msgNumber>" + id.substring(5) + "</msgNumber><msgSuffix>" + suffix
				+ "</msgSuffix></msgId><msgText>" + text + "</msgText><msgBody><msgExplanation>Why "
				+ id + "</msgExplanation></msgBody></msg>";
		Files.write(new File(directory, id + ".dita").toPath(), dita.getBytes(StandardCharsets.UTF_8));
	}

	@AfterClass
	public static void removeMessages() {
		for (File file : directory.listFiles()) {
			file.delete();
		}
		directory.delete();
	}

	@Test
	public void messageIsFoundAndFormatted() {
		// The doubled apostrophes written into the file come out as single ones, and the id and
		// the E suffix lead the text.
		assertEquals("IOQMO9001E: Something horrible happened to 'Ace'.",
				manager.getMessage("IOQMO", 9001, Locale.US, "Ace"));
		assertEquals("IOQMO9002W: Check a and b.", manager.getMessage("IOQMO9002", Locale.US, "a", "b"));
		assertEquals("Why IOQMO9001", manager.getExplanation("IOQMO", 9001, Locale.US));
		// The W suffix written for 9002 is what yields WARNING.
		assertSame(Severity.WARNING, manager.getSeverity("IOQMO", 9002, Locale.US));
	}

	@Test
	public void otherLocalesFallBackToTheUsMessages() {
		assertEquals("IOQMO9002W: Check x and y.", manager.getMessage("IOQMO", 9002, Locale.GERMANY, "x", "y"));
	}

	@Test
	public void unknownIdsGiveNull() {
		// 9050 lies inside the registered range but has no file; IOQXX has no range at all.
		assertNull(manager.getMessage("IOQMO", 9050, Locale.US));
		assertNull(manager.getMessage("IOQXX", 9001, Locale.US));
	}
}
