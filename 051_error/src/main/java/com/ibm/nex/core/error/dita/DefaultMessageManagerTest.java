/*
 * Tests DefaultMessageManager under JUnit 3. setUp builds a fresh manager and registers message
 * ranges that each pair a component id, inclusive code bounds, a five-letter prefix and a
 * localization location. Each test then looks up IOQMO messages either by prefix and number or by
 * a combined id such as IOQMO9001. It checks the raw text, the formatted message, the explanation,
 * the system action, the user response and the severity, in a Danish locale and in calls with no
 * locale. The calls without a Locale expect English text.
 */
package com.ibm.nex.core.error.dita;

import com.ibm.nex.core.error.MessageRange;
import com.ibm.nex.core.error.Severity;

import java.util.Locale;

import junit.framework.TestCase;

public class DefaultMessageManagerTest extends TestCase {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010, 2014";

	/**
	 * Rebuilt in setUp before every test, so ranges and lookups from one test never carry over to
	 * the next.
	 */
	private DefaultMessageManager messageManager;
	
	@Override
	protected void setUp() throws Exception {
		
		messageManager = new DefaultMessageManager();
		
		// The IOQCO and IOQRT ranges span codes 1 to 9999, but the tests query only IOQMO.
		messageManager.getMessageRangeManager().addRange(
			new MessageRange(
				"com.ibm.nex.component.common", 
				1, 9999,
				"IOQCO",
				"platform:/plugin/com.ibm.nex.core.error.common.messages/l10n"));

		messageManager.getMessageRangeManager().addRange(
				new MessageRange(
					"com.ibm.nex.component.runtime", 
					1, 9999,
					"IOQRT",
					"platform:/plugin/com.ibm.nex.core.error.runtime.messages/l10n"));

		// IOQMO covers only codes 9000 to 9100, so codes 1 and 25 used below fall outside it and
		// are expected to produce null.
		messageManager.getMessageRangeManager().addRange(
				new MessageRange(
					"com.ibm.nex.component.ioq", 
					9000, 9100,
					"IOQMO",
					"platform:/plugin/com.ibm.nex.core.error.tests/l10n/ioq"));

	}

	@Override
	protected void tearDown() throws Exception {
		
		// Drops the reference so the instance from the finished test can be collected; setUp
		// supplies a new one.
		messageManager = null;
		
	}

	/**
	 * getText returns the stored pattern unformatted, so the doubled quotes and the {0}
	 * placeholder appear exactly as in the bundle.
	 */
	public void testTextInUSLocale(){
		
		// unsupported code
		assertNull(messageManager.getText("IOQMO", 1));
		
		// supported code, US locale
		assertEquals("Something horrible happened to ''{0}''.", 
				messageManager.getText("IOQMO", 9001));
		
		
	}

	public void testTextInOtherLocale() {
		
		// Same lookups as the US test, but the explicit da_DK locale must select the Danish bundle
		// entry for the same code.
		Locale locale = new Locale("da", "DK");
		
		// unsupported code
		assertNull(messageManager.getText("IOQMO", 1, locale));
		
		// supported code, Danish locale
		assertEquals("Noget aldeles horribelt er sket med ''{0}''.", 
				messageManager.getText("IOQMO", 9001, locale));
		
	}
	
	/**
	 * getMessage prepends the prefix, the code, the severity letter E and a colon. With an empty
	 * argument array the pattern is left as is. With one argument the doubled quotes collapse to
	 * single ones and {0} becomes "harrgh".
	 */
	public void testMessageInUSLocale() throws Exception {
		
		// unsupported code
		assertNull(messageManager.getMessage("IOQMO", 25, new String[0]));
		
		// supported code, US locale, no replacements
		assertEquals("IOQMO9001E: Something horrible happened to ''{0}''.", 
				messageManager.getMessage("IOQMO", 9001, new String[0]));

		// supported code, US locale, replacements
		assertEquals("IOQMO9001E: Something horrible happened to 'harrgh'.", 
				messageManager.getMessage("IOQMO", 9001, new String[]{"harrgh"}));
		
	}

	public void testMessageInOtherLocale() {
		
		Locale locale = new Locale("da", "DK");
		
		// unsupported code
		assertNull(messageManager.getMessage("IOQMO", 25, locale, new String[0]));
		
		// supported code, Danish locale, no replacements
		assertEquals("IOQMO9001E: Noget aldeles horribelt er sket med ''{0}''.", 
				messageManager.getMessage("IOQMO", 9001, locale, new String[0]));

		// supported code, Danish locale, replacements
		assertEquals("IOQMO9001E: Noget aldeles horribelt er sket med 'harrgh'.", 
				messageManager.getMessage("IOQMO", 9001, locale, new String[]{"harrgh"}));
		
	}
	
	/**
	 * A null entry in the argument array is rendered as "<argument unavailable>" rather than
	 * failing, while the non-null second argument is substituted normally.
	 */
	public void testUnavailableMessageInUSLocale(){
		
		assertEquals(
			"IOQMO9002E: Something went wrong with '<argument unavailable>' but 'This argument' is fine.", 
			messageManager.getMessage("IOQMO", 9002, new String[]{null, "This argument"}));
		
	}
	
	/**
	 * The combined id "IOQMO9001" must resolve to the same message as the separate prefix "IOQMO"
	 * and number 9001.
	 */
	public void testFiveLetterPrefixMessageInUSLocale() {
		
		assertEquals("IOQMO9001E: Something horrible happened to 'foo'.", 
				messageManager.getMessage("IOQMO", 9001, new String[]{"foo"}));

		assertEquals("IOQMO9001E: Something horrible happened to 'foo'.", 
				messageManager.getMessage("IOQMO9001", new String[]{"foo"}));
		
	}

	public void testExplanationInUSLocale() {
		
		assertEquals("An epic failure occurred while attempting a difficult operation.", 
				messageManager.getExplanation("IOQMO", 9001));
		
		assertEquals("An epic failure occurred while attempting a difficult operation.", 
				messageManager.getExplanation("IOQMO9001"));
		
	}
	
	public void testSystemActionInUSLocale() {
		
		assertEquals("The system really tried hard to get this done, but alas...", 
				messageManager.getSystemAction("IOQMO", 9001));
		
		assertEquals("The system really tried hard to get this done, but alas...", 
				messageManager.getSystemAction("IOQMO9001"));
		
	}

	public void testUserResponseInUSLocale() {
		
		assertEquals("You need to pull yourself together and try much, much harder, dude!", 
				messageManager.getUserResponse("IOQMO", 9001));
		
		assertEquals("You need to pull yourself together and try much, much harder, dude!", 
				messageManager.getUserResponse("IOQMO9001"));
		
	}

	/**
	 * Severity comes from the message definition: 9001 yields ERROR, matching the E in the
	 * formatted id.
	 */
	public void testGetSeverityInUSLocale() {
		
		assertEquals(Severity.ERROR, 
				messageManager.getSeverity("IOQMO", 9001));
		
		assertEquals(Severity.ERROR, 
				messageManager.getSeverity("IOQMO9001"));
		
	
		// Code 1 lies outside the IOQMO range 9000 to 9100, so there is no severity; the
		// zero-padded id IOQMO0001 must behave the same way.
		assertNull(
				messageManager.getSeverity("IOQMO", 1));
		
		assertNull(
				messageManager.getSeverity("IOQMO0001"));
		
	}

	public void testFiveLetterPrefixMessageInOtherLocale() {
		
		// Locale-aware variant of the five-letter-prefix test: both lookup forms must agree for
		// the Danish text too.
		Locale locale = new Locale("da", "DK");
		
		assertEquals("IOQMO9001E: Noget aldeles horribelt er sket med 'foo'.", 
				messageManager.getMessage("IOQMO", 9001, locale, new String[]{"foo"}));

		assertEquals("IOQMO9001E: Noget aldeles horribelt er sket med 'foo'.", 
				messageManager.getMessage("IOQMO9001", locale, new String[]{"foo"}));
		
	}

	public void testExplanationInOtherLocale() {
		
		Locale locale = new Locale("da", "DK");
		
		assertEquals("En fantastisk fejl er sket mens en meget vanskelig operation fors\u00F8gtes.", 
				messageManager.getExplanation("IOQMO", 9001, locale));

		assertEquals("En fantastisk fejl er sket mens en meget vanskelig operation fors\u00F8gtes.", 
				messageManager.getExplanation("IOQMO9001", locale));
		
	}
	
	public void testSystemActionInOtherLocale() {
		
		Locale locale = new Locale("da", "DK");

		assertEquals("Systemet har virkeligt pr\u00F8vet at f\u00E5det her gjort, men desv\u00F9rre...", 
				messageManager.getSystemAction("IOQMO", 9001, locale));

		assertEquals("Systemet har virkeligt pr\u00F8vet at f\u00E5det her gjort, men desv\u00F9rre...", 
				messageManager.getSystemAction("IOQMO9001", locale));
		
	}

	public void testUserResponseInOtherLocale() {
		
		Locale locale = new Locale("da", "DK");

		assertEquals("Du m\u00E5 virkelig tage dig sammen og pr\u00F8ve meget, meget mere, mand!", 
				messageManager.getUserResponse("IOQMO", 9001, locale));

		assertEquals("Du m\u00E5 virkelig tage dig sammen og pr\u00F8ve meget, meget mere, mand!", 
				messageManager.getUserResponse("IOQMO9001", locale));
		
	}

	/**
	 * Severity must not depend on the locale: the Danish lookups give the same ERROR and the same
	 * nulls for code 1.
	 */
	public void testGetSeverityInOtherLocale() {
		
		Locale locale = new Locale("da", "DK");

		assertEquals(Severity.ERROR, 
				messageManager.getSeverity("IOQMO", 9001, locale));
		
		assertEquals(Severity.ERROR, 
				messageManager.getSeverity("IOQMO9001", locale));
		
	
		assertNull(
				messageManager.getSeverity("IOQMO", 1, locale));
		
		assertNull(
				messageManager.getSeverity("IOQMO0001", locale));
		
	}

}
