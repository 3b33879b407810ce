/*
 * Exercises the directory-backed queue and its text messages. Two queue objects opened on one
 * directory act as the two ends of a queue, passing messages in order together with their
 * properties. The tests also cover the following cases. The message list is compacted under a tiny
 * size limit without losing unread messages. An emptied message file is skipped. A send sets an
 * expiration from the time to live. Destroy removes the directory. Typed property reads convert
 * values as JMS allows.
 */
package com.ibm.nex.messaging.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.TextMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.nex.messaging.jms.message.LightTextMessage;
import com.ibm.nex.messaging.jms.session.LightQueueSender;
import com.ibm.nex.messaging.jms.utils.MessageConvertException;

public class LightDirectoryQueueTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call makes a separate queue object on the directory, so a sender and a receiver can
	 * share one directory.
	 */
	private LightDirectoryQueue open(File directory) throws Exception {
		LightDirectoryQueue queue = new LightDirectoryQueue("test");
		queue.init(directory);
		return queue;
	}

	/**
	 * Returns null when the queue has nothing to take.
	 */
	private String text(LightDirectoryQueue queue) throws JMSException {
		TextMessage message = (TextMessage) queue.poll();
		return message == null ? null : message.getText();
	}

	/** Messages put by one side of a directory queue are taken in order by the other, with their properties. */
	@Test
	public void passesMessagesInOrderBetweenTwoEnds() throws Exception {
		File directory = folder.newFolder();
		LightDirectoryQueue sender = open(directory);
		LightDirectoryQueue receiver = open(directory);
		LightTextMessage first = new LightTextMessage("first");
		first.setStringProperty("messageType", "statistics");
		first.setIntProperty("statusCount", 7);
		sender.put(first);
		sender.put(new LightTextMessage("second"));

		TextMessage taken = (TextMessage) receiver.poll();
		assertEquals("first", taken.getText());
		assertEquals("statistics", taken.getStringProperty("messageType"));
		assertEquals(7, taken.getIntProperty("statusCount"));
		// A property set as int also reads as a long and as its decimal string.
		assertEquals(7L, taken.getLongProperty("statusCount"));
		assertEquals("7", taken.getStringProperty("statusCount"));
		assertEquals("second", text(receiver));
		// poll does not block; it returns null once both messages are taken.
		assertNull(receiver.poll());
	}

	@Test
	public void compactsListKeepingUnreadMessages() throws Exception {
		LightDirectoryQueue queue = open(folder.newFolder());
		// A limit of 1 makes the queue compact its message list during the later puts. b, put
		// earlier but unread, must still come out before c and d.
		queue.setMaxMessageFileSize(1);
		queue.put(new LightTextMessage("a"));
		queue.put(new LightTextMessage("b"));
		assertEquals("a", text(queue));
		queue.put(new LightTextMessage("c"));
		queue.put(new LightTextMessage("d"));
		assertEquals("b", text(queue));
		assertEquals("c", text(queue));
		assertEquals("d", text(queue));
		assertNull(queue.poll());
	}

	@Test
	public void skipsAnUnreadableMessageFile() throws Exception {
		LightDirectoryQueue queue = open(folder.newFolder());
		LightTextMessage first = new LightTextMessage("a");
		queue.put(first);
		queue.put(new LightTextMessage("b"));
		// Truncating a's message file to zero bytes leaves it unreadable. The result of the next
		// poll is not checked; what matters is that the queue moves on to b.
		new FileOutputStream(first.getMessageFile()).close();
		queue.poll();
		assertEquals("b", text(queue));
		assertNull(queue.poll());
	}

	@Test
	public void sendsWithAnExpirationAfterTheTimeToLive() throws Exception {
		LightDirectoryQueue queue = open(folder.newFolder());
		long before = System.currentTimeMillis();
		// Time to live is 60000 ms. Expiration is at least the send time plus the time to live,
		// and the send time is not earlier than before.
		new LightQueueSender(queue).send(new LightTextMessage("a"), DeliveryMode.PERSISTENT, 4, 60000);
		assertTrue(queue.poll().getJMSExpiration() >= before + 60000);
	}

	@Test
	public void destroyRemovesQueueDirectory() throws Exception {
		File directory = folder.newFolder();
		LightDirectoryQueue queue = open(directory);
		queue.put(new LightTextMessage("a"));
		queue.destroy();
		// Removal can finish after destroy returns, so the test waits up to 10 s for the directory
		// to disappear.
		long deadline = System.currentTimeMillis() + 10000;
		while (directory.exists() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertFalse(directory.exists());
	}

	@Test
	public void convertsPropertiesAsJmsAllows() throws Exception {
		LightTextMessage message = new LightTextMessage("x");
		message.setStringProperty("flag", "true");
		message.setStringProperty("number", "12");
		message.setShortProperty("short", (short) 3);
		message.setFloatProperty("float", 1.5f);
		// The string "true" reads as a boolean and "12" as an int; a short widens to a long and a
		// float to a double. 1.5 is exact, so a zero delta is enough.
		assertEquals(true, message.getBooleanProperty("flag"));
		assertEquals(12, message.getIntProperty("number"));
		assertEquals(3L, message.getLongProperty("short"));
		assertEquals(1.5d, message.getDoubleProperty("float"), 0d);
		// An absent property reads as false for a boolean and as null for a string.
		assertFalse(message.getBooleanProperty("missing"));
		assertNull(message.getStringProperty("missing"));
		try {
			// A float does not narrow to an int: the read throws MessageConvertException.
			message.getIntProperty("float");
			fail("a float is not read as an int");
		} catch (MessageConvertException expected) {
		}
		try {
			// An absent property has no text to parse, so a short read throws
			// NumberFormatException.
			message.getShortProperty("missing");
			fail("a missing number does not parse");
		} catch (NumberFormatException expected) {
		}
	}
}
