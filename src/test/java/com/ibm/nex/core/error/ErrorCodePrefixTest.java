package com.ibm.nex.core.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;

/**
 * An error code of the older int-code form finds its message prefix: through the one registered
 * range holding it, else (no range, or the framework's ranges over 1 to 9999) by the older
 * numbering; a code that is no message number has none. An exception wrapped in another keeps
 * its message.
 */
public class ErrorCodePrefixTest {

	@Test
	public void theOneRangeHoldingTheCodeGivesItsPrefixAndMessage() throws Exception {
		// The range's location is this directory, and the file inside it is named by the message
		// id.
		File directory = Files.createTempDirectory("dita").toFile();
		File file = new File(directory, "IOQMO9001.dita");
		Files.write(file.toPath(), ("<msg id=\"IOQMO9001\"><msgId><msgPrefix>IOQMO</msgPrefix><msgNumber>9001</msgNumber>"
				+ "<msgSuffix>E</msgSuffix></msgId><msgText>Lost {0}.</msgText></msg>").getBytes(StandardCharsets.UTF_8));
		try {
			DefaultMessageManager manager = new DefaultMessageManager();
			// Range 9000 to 9099 is, so far, the only range holding 9001.
			manager.getMessageRangeManager().addRange(new MessageRange("test", 9000, 9099, "IOQMO", directory.toURI().toString()));
			assertEquals("IOQMO", manager.getMessageIDPrefix(9001));
			assertEquals("IOQMO9001E: Lost Ace.", manager.getMessage(9001, Locale.US, "Ace"));
			// Beside the framework's ranges, each over 1 to 9999, the number no longer decides.
			manager.getMessageRangeManager().addRange(new MessageRange("common", 1, 9999, "IOQCO", "platform:/common"));
			manager.getMessageRangeManager().addRange(new MessageRange("console", 1, 9999, "IOQMA", "platform:/console"));
			// Now 9001 lies in three ranges, so the prefix comes from the older numbering: 9001
			// gives IOQRT, 5016 gives IOQMA, 1004 gives IOQCO.
			assertEquals("IOQRT", manager.getMessageIDPrefix(9001));
			assertEquals("IOQMA", manager.getMessageIDPrefix(5016));
			assertEquals("IOQCO", manager.getMessageIDPrefix(1004));
		} finally {
			// The file goes first, because File.delete does not remove a directory that still
			// holds files.
			file.delete();
			directory.delete();
		}
	}

	@Test
	public void anIntCodeExceptionCarriesItsPrefixAndCode() {
		ErrorCodeException e = new ErrorCodeException(5016, Severity.WARNING, "mgr_acl", null, null);
		assertEquals("IOQMA5016", e.getMessageId());
		assertEquals(5016, e.getCode());
		assertEquals(Severity.WARNING, e.getSeverity());
		// A code with no severity or key still gets its prefix: 3112 gives IOQRT3112.
		assertEquals("IOQRT3112", new ErrorCodeException(3112).getMessageId());
	}

	@Test
	public void aWrappedExceptionKeepsItsMessage() {
		// In MessageFormat a doubled quote stands for a single quote, so ''{0}'' prints as
		// 'orders.xf'.
		ErrorCodeException e = new ErrorCodeException(Severity.ERROR, "The file ''{0}'' is missing.", "orders.xf");
		assertEquals("The file 'orders.xf' is missing.", new ServiceInstanceManagementException(e).getMessage());
	}

	@Test
	public void aCodeThatIsNoMessageNumberHasNoPrefix() {
		DefaultMessageManager manager = new DefaultMessageManager();
		// 0 and 10000 lie just outside 1 to 9999.
		assertNull(manager.getMessageIDPrefix(0));
		assertNull(manager.getMessage(10000, "x"));
		try {
			// A code outside the range is refused in the constructor, not at lookup.
			new ErrorCodeException(-204, "user_group");
			fail("A code outside 1 to 9999 was taken");
		} catch (IllegalArgumentException expected) {
		}
	}
}
