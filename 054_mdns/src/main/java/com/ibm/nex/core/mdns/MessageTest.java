/*
 * Unit tests for Message: its id and flags header fields, its four record sections (questions,
 * answers, authorities, additionals) and the lookups by record type. Each resource-record section
 * offers the same three lookups: a has-check, a single get that returns null when nothing matches,
 * and a typed list get that returns an empty list. The fixtures add records of types 1, 28, 12 and
 * 16, all with class 0x8001 and TTL 120. They then query type 12, which is present, and type 47,
 * which is absent. The section getters return live lists, so adding to them changes the message,
 * as the assertSame checks show.
 */
package com.ibm.nex.core.mdns;

import java.util.List;

import junit.framework.TestCase;

public class MessageTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/**
	 * Tests message defaults.
	 */
	public void testDefaults() {
		// A new message starts with zero id and flags and non-null empty sections, so callers can
		// add to the sections without null checks.
		Message message = new Message();

		assertEquals(0, message.getId());
		assertEquals(0, message.getFlags());

		List<Question> questions = message.getQuestions();
		assertNotNull(questions);
		assertTrue(questions.isEmpty());

		List<ResourceRecord> answers = message.getAnswers();
		assertNotNull(answers);
		assertTrue(answers.isEmpty());

		List<ResourceRecord> authorities = message.getAuthorities();
		assertNotNull(authorities);
		assertTrue(authorities.isEmpty());

		List<ResourceRecord> additionals = message.getAdditionals();
		assertNotNull(additionals);
		assertTrue(additionals.isEmpty());
	}

	/**
	 * Tests id property.
	 */
	public void testId() {
		Message message = new Message();
		message.setId(0x1234);
		assertEquals(0x1234, message.getId());
	}

	/**
	 * Tests flags property.
	 */
	public void testFlags() {
		Message message = new Message();
		// 0x8400 is the same response-with-authoritative-answer value that the service test sends
		// as 33792.
		message.setFlags(0x8400);
		assertEquals(0x8400, message.getFlags());
	}

	/**
	 * Tests questions list.
	 */
	public void testQuestions() {
		Message message = new Message();

		Question question = new Question();
		// The question is added through the getter's list, and the same instance is read back, so
		// the list is not a copy.
		message.getQuestions().add(question);

		List<Question> questions = message.getQuestions();
		assertEquals(1, questions.size());
		assertSame(question, questions.get(0));
	}

	/**
	 * Tests query to see if it has a question for a specific type.
	 */
	public void testHasQuestion() {
		Message message = new Message();

		// Type 255 is the DNS ANY type; hasQuestion is asked by type, and type 1 finds nothing.
		message.getQuestions().add(
				new Question("_optim._designer._udp.local", 255, 0x8001));

		assertFalse(message.hasQuestion(1));
		assertTrue(message.hasQuestion(255));
	}

	/**
	 * Tests answer list.
	 */
	public void testAnswers() {
		Message message = new Message();

		ResourceRecord resourceRecord = new ResourceRecord();
		message.getAnswers().add(resourceRecord);

		List<ResourceRecord> answers = message.getAnswers();
		assertEquals(1, answers.size());
		assertSame(resourceRecord, answers.get(0));
	}

	/**
	 * Tests query to see if it has an answer for a specific type.
	 */
	public void testHasAnswer() {
		Message message = new Message();

		// The four types are A (1), AAAA (28), PTR (12) and TXT (16).
		message.getAnswers().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		// Type 47 is absent from the fixtures; type 12 is present exactly once.
		assertFalse(message.hasAnswer(47));
		assertTrue(message.hasAnswer(12));
	}

	/**
	 * Tests query to get an answer for a specific type.
	 */
	public void testGetAnswer() {
		Message message = new Message();

		message.getAnswers().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		// An unmatched type gives null from getAnswer rather than an exception.
		assertNull(message.getAnswer(47));

		ResourceRecord resourceRecord = message
				.getAnswer(12);
		assertNotNull(resourceRecord);
		assertEquals(12, resourceRecord.getType());
	}

	/**
	 * Tests query to get answers for a specific type.
	 */
	public void testGetAnswers() {
		Message message = new Message();

		message.getAnswers().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAnswers().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		// The int overload filters by type and returns an empty list, not null, when nothing
		// matches; the no-argument getter returns the whole section.
		List<ResourceRecord> answers = message.getAnswers(47);

		assertNotNull(answers);
		assertTrue(answers.isEmpty());

		answers = message.getAnswers(12);

		assertNotNull(answers);
		assertEquals(1, answers.size());
		assertEquals(12, answers.get(0).getType());
	}

	/**
	 * Tests authority list.
	 */
	public void testAuthorities() {
		Message message = new Message();

		ResourceRecord resourceRecord = new ResourceRecord();
		message.getAuthorities().add(resourceRecord);

		List<ResourceRecord> authorities = message.getAuthorities();
		assertEquals(1, authorities.size());
		assertSame(resourceRecord, authorities.get(0));
	}

	/**
	 * Tests query to see if it has an authority for a specific type.
	 */
	public void testHasAuthority() {
		Message message = new Message();

		message.getAuthorities().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		// Authorities follow the same has, get and filtered-list pattern as answers.
		assertFalse(message.hasAuthority(47));
		assertTrue(message.hasAuthority(12));
	}

	/**
	 * Tests query to get an authority for a specific type.
	 */
	public void testGetAuthority() {
		Message message = new Message();

		message.getAuthorities().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		assertNull(message.getAuthority(47));

		ResourceRecord resourceRecord = message
				.getAuthority(12);
		assertNotNull(resourceRecord);
		assertEquals(12, resourceRecord.getType());
	}

	/**
	 * Tests query to get authorities for a specific type.
	 */
	public void testGetAuthorities() {
		Message message = new Message();

		message.getAuthorities().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAuthorities().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		List<ResourceRecord> authorities = message.getAuthorities(47);

		assertNotNull(authorities);
		assertTrue(authorities.isEmpty());

		authorities = message.getAuthorities(12);

		assertNotNull(authorities);
		assertEquals(1, authorities.size());
		assertEquals(12, authorities.get(0).getType());
	}

	/**
	 * Tests additional list.
	 */
	public void testAdditionals() {
		Message message = new Message();

		ResourceRecord resourceRecord = new ResourceRecord();
		message.getAdditionals().add(resourceRecord);

		List<ResourceRecord> additionals = message.getAdditionals();
		assertEquals(1, additionals.size());
		assertSame(resourceRecord, additionals.get(0));
	}

	/**
	 * Tests query to see if it has an additional for a specific type.
	 */
	public void testHasAdditional() {
		Message message = new Message();

		message.getAdditionals().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		// hasAdditionaly is the additional-section counterpart of hasAnswer and hasAuthority.
		assertFalse(message.hasAdditionaly(47));
		assertTrue(message.hasAdditionaly(12));
	}

	/**
	 * Tests query to get an additional for a specific type.
	 */
	public void testGetAdditional() {
		Message message = new Message();

		message.getAdditionals().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		// As with answers, an absent type gives null and type 12 gives its single record.
		assertNull(message.getAdditional(47));

		ResourceRecord resourceRecord = message
				.getAdditional(12);
		assertNotNull(resourceRecord);
		assertEquals(12, resourceRecord.getType());
	}

	/**
	 * Tests query to get additionals for a specific type.
	 */
	public void testGetAdditionals() {
		Message message = new Message();

		message.getAdditionals().add(
				new ResourceRecord("_test.local", 1, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 28, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 12, 0x8001, 120));
		message.getAdditionals().add(
				new ResourceRecord("_test.local", 16, 0x8001, 120));

		// Filtered additionals give an empty list for type 47 and one record for type 12.
		List<ResourceRecord> additionals = message.getAdditionals(47);

		assertNotNull(additionals);
		assertTrue(additionals.isEmpty());

		additionals = message.getAdditionals(12);

		assertNotNull(additionals);
		assertEquals(1, additionals.size());
		assertEquals(12, additionals.get(0).getType());
	}
}
