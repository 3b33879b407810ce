/*
 * Looks up message text, explanation, system action, user response and severity, either by a
 * five-character prefix and a number from 1 to 9999 or by a nine-character ID that joins them.
 * Each message is read from a .dita XML file the first time it is asked for. Every public lookup
 * validates its input and then calls the private three-argument getMessage, which picks the locale
 * and falls back to US English. The four-argument getMessage builds candidate file names, gets
 * candidate URLs from getLocaleBundles, parses each one with the shared DocumentBuilder and turns
 * the document into a Message, caching each hit per locale. getMessage with arguments also puts
 * the formatted ID in front of the text and substitutes the arguments.
 */
package com.ibm.nex.core.error.dita;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.AbstractMessageManager;
import com.ibm.nex.core.error.MessageRange;
import com.ibm.nex.core.error.Messages;
import com.ibm.nex.core.error.Severity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The default message manager. This manager loads message data from DITA files.
 */
public class DefaultMessageManager extends AbstractMessageManager {

	/**
	 * This is the copyright for this class
	 */
	public static final String COPYRIGHT = "© Copyright Acme Software 2010, 2014"; //$NON-NLS-1$

	/**
	 * Created when the class is initialised, so getDefault hands every caller the same instance;
	 * the public constructor still allows separate instances, each with its own cache.
	 */
	private static DefaultMessageManager sharedInstance = new DefaultMessageManager();

	/**
	 * Return the default instance of this manager
	 * 
	 * @return the default instance of this manager, never null
	 */
	public static DefaultMessageManager getDefault() {
		return sharedInstance;
	}

	/**
	 * Cache keyed by locale and then by the nine-character ID; both levels are synchronized maps,
	 * and only successful lookups are stored, so a missing message is searched for again on every
	 * request.
	 */
	private Map<Locale, Map<String, Message>> messages;
	/**
	 * One parser shared by all lookups on this instance; parse calls are serialised on this object
	 * because a DocumentBuilder is not guaranteed to be usable by several threads at once.
	 */
	private DocumentBuilder builder;

	/**
	 * Creates an instance of this class
	 */
	public DefaultMessageManager() {
		super();
		messages = Collections.synchronizedMap(new HashMap<Locale, Map<String, Message>>());
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			// A parser configuration failure leaves the manager unusable, so it is rethrown
			// unchecked; for the shared instance this makes class initialisation fail.
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getText(String prefix, int number, Locale locale) {
		if (prefix == null)
			throw new IllegalArgumentException("The argument 'prefix' is null");
		// The range matches the four digits the ID format allows; zero is rejected, so an ID
		// ending in 0000 passes the length check in the ID-based overload and is rejected here.
		if (number < 1 || number > 9999)
			throw new IllegalArgumentException("The argument 'number' is not valid");

		Message message = getMessage(prefix, number, locale);
		if (message != null)
			return message.getText();

		// Null means either no range is registered for the prefix or no file was found in the
		// requested locale or in US English.
		return null;
	}

	@Override
	public String getText(String id, Locale locale) {
		if (id == null)
			throw new IllegalArgumentException("The argument 'id' is null");
		// The ID is exactly five prefix characters followed by four digits, so "ABCDE0012" splits
		// into prefix "ABCDE" and number 12; the range check is left to the prefix-and-number
		// overload.
		if (id.length() != 9)
			throw new IllegalArgumentException("The argument 'id' is incorrect length");

		String prefix = id.substring(0, 5);
		int number;
		try {
			// Integer.parseInt accepts a leading sign, so "ABCDE-001" parses to -1 and is then
			// rejected by the range check, not by this catch.
			number = Integer.parseInt(id.substring(5));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The argument 'id' contains invalid number");
		}

		return getText(prefix, number, locale);
	}

	@Override
	public String getExplanation(String prefix, int number, Locale locale) {
		if (prefix == null)
			throw new IllegalArgumentException("The argument 'prefix' is null");
		if (number < 1 || number > 9999)
			throw new IllegalArgumentException("The argument 'number' is not valid");

		Message message = getMessage(prefix, number, locale);
		if (message != null)
			return message.getExplanation();

		return null;
	}

	@Override
	public String getExplanation(String id, Locale locale) {
		if (id == null)
			throw new IllegalArgumentException("The argument 'id' is null");
		if (id.length() != 9)
			throw new IllegalArgumentException("The argument 'id' is incorrect length");

		String prefix = id.substring(0, 5);
		int number;
		try {
			number = Integer.parseInt(id.substring(5));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The argument 'id' contains invalid number");
		}

		return getExplanation(prefix, number, locale);
	}

	@Override
	public String getSystemAction(String prefix, int number, Locale locale) {
		if (prefix == null)
			throw new IllegalArgumentException("The argument 'prefix' is null");
		if (number < 1 || number > 9999)
			throw new IllegalArgumentException("The argument 'number' is not valid");

		Message message = getMessage(prefix, number, locale);
		if (message != null)
			return message.getSystemAction();

		return null;
	}

	@Override
	public String getSystemAction(String id, Locale locale) {
		if (id == null)
			throw new IllegalArgumentException("The argument 'id' is null");
		if (id.length() != 9)
			throw new IllegalArgumentException("The argument 'id' is incorrect length");

		String prefix = id.substring(0, 5);
		int number;
		try {
			number = Integer.parseInt(id.substring(5));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The argument 'id' contains invalid number");
		}

		return getSystemAction(prefix, number, locale);
	}

	@Override
	public String getUserResponse(String prefix, int number, Locale locale) {
		if (prefix == null)
			throw new IllegalArgumentException("The argument 'prefix' is null");
		if (number < 1 || number > 9999)
			throw new IllegalArgumentException("The argument 'number' is not valid");

		Message message = getMessage(prefix, number, locale);
		if (message != null)
			return message.getUserResponse();

		return null;
	}

	@Override
	public String getUserResponse(String id, Locale locale) {
		if (id == null)
			throw new IllegalArgumentException("The argument 'id' is null");
		if (id.length() != 9)
			throw new IllegalArgumentException("The argument 'id' is incorrect length");

		String prefix = id.substring(0, 5);
		int number;
		try {
			number = Integer.parseInt(id.substring(5));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The argument 'id' contains invalid number");
		}

		return getUserResponse(prefix, number, locale);
	}

	@Override
	public String getMessage(String id, Locale locale, String... arguments) {
		if (id == null)
			throw new IllegalArgumentException("The argument 'id' is null");
		if (id.length() != 9)
			throw new IllegalArgumentException("The argument 'id' is incorrect length");

		String prefix = id.substring(0, 5);
		int number;
		try {
			number = Integer.parseInt(id.substring(5));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The argument 'id' contains invalid number");
		}

		return getMessage(prefix, number, locale, arguments);
	}

	@Override
	public String getMessage(String prefix, int number, Locale locale, String... arguments) {
		if (prefix == null)
			throw new IllegalArgumentException("The argument 'prefix' is null");
		if (number < 1 || number > 9999)
			throw new IllegalArgumentException("The argument 'number' is not valid");

		Message message = getMessage(prefix, number, locale);
		if (message == null)
			return null;

		// A missing suffix is shown as E in the ID, which matches the ERROR that getSeverity
		// returns for a null suffix.
		String suffix = message.getSuffix();
		if (suffix == null)
			suffix = "E"; //$NON-NLS-1$

		// Example: prefix ABCDE, number 12, suffix W and text "Disk {0} full" give the template
		// "ABCDE0012W: Disk {0} full"; with no arguments that string is returned with the
		// placeholder untouched.
		String text = message.getText();

		// Prepend the message ID to the message text
		String template = String.format("%s%04d%s: %s", prefix, number, suffix, text); //$NON-NLS-1$

		// Substitute substitution variables
		if (arguments == null || arguments.length == 0)
			return template;

		// Null entries are replaced inside the passed array itself with a localized placeholder
		// string, so MessageFormat never receives null.
		for (int i = 0; i < arguments.length; i++) {
			if (arguments[i] == null)
				arguments[i] = Messages.getString("DefaultMessageManager_ArgumentUnavailable"); //$NON-NLS-1$
		}
		// The whole template, ID prefix included, goes through ICU MessageFormat, so in the
		// example above {0} becomes the first argument.
		return MessageFormat.format(template, arguments);
	}

	@Override
	public Severity getSeverity(String prefix, int number, Locale locale) {
		if (prefix == null)
			throw new IllegalArgumentException("The argument 'prefix' is null");
		if (number < 1 || number > 9999)
			throw new IllegalArgumentException("The argument 'number' is not valid");

		Message message = getMessage(prefix, number, locale);
		if (message == null)
			return null;

		String suffix = message.getSuffix();
		// An empty suffix also maps to ERROR; otherwise only the first character goes to
		// Severity.getSeverity, so "WX" is read as W.
		if (suffix == null || suffix.length() == 0)
			return Severity.ERROR;

		return Severity.getSeverity(suffix.charAt(0));
	}

	@Override
	public Severity getSeverity(String id, Locale locale) {
		if (id == null)
			throw new IllegalArgumentException("The argument 'id' is null");
		if (id.length() != 9)
			throw new IllegalArgumentException("The argument 'id' is incorrect length");

		String prefix = id.substring(0, 5);
		int number;
		try {
			number = Integer.parseInt(id.substring(5));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The argument 'id' contains invalid number");
		}

		return getSeverity(prefix, number, locale);
	}

	private Message getMessage(String prefix, int number, Locale locale) {
		// getRange comes from the superclass; a null result means the prefix has no registered
		// range, and the lookup stops before any file is opened.
		MessageRange range = getRange(prefix);
		if (range == null)
			return null;

		if (locale == null)
			locale = Locale.getDefault();
		Message message = getMessage(prefix, number, range, locale);
		// US English is the fallback: a request for fr_FR tries the French files and then the US
		// file, while a request for US itself is not repeated.
		if (message == null && !locale.equals(Locale.US))
			message = getMessage(prefix, number, range, Locale.US);
		return message;
	}

	private Message getMessage(String prefix, int number, MessageRange range, Locale locale) {
		// Builds both the cache key and the file stem; prefix ABCDE and number 7 give "ABCDE0007".
		String id = String.format("%s%04d", prefix, number); //$NON-NLS-1$
		Map<String, Message> messages = this.messages.get(locale);
		if (messages != null) {
			Message message = messages.get(id);
			if (message != null)
				return message;
		}

		String[] localeSpecifications;
		// The US file has no locale suffix; other locales try the language-only file before the
		// language-and-country file, for example _fr and then _fr_FR for France, and the first
		// file that parses into a Message wins.
		if (locale.equals(Locale.US)) {
			localeSpecifications = new String[] { "" }; //$NON-NLS-1$
		} else {
			localeSpecifications = new String[] { String.format("_%s", locale.getLanguage()), //$NON-NLS-1$
					String.format("_%s_%s", locale.getLanguage(), locale.getCountry()) }; //$NON-NLS-1$
		}
		for (String localeSpecification : localeSpecifications) {
			// Each stem becomes range location + "/" + ID + locale suffix + ".dita", which
			// getLocaleBundles expands into the fragment candidates.
			List<String> locations = getLocaleBundles(locale,
					String.format("%s/%s%s.dita", range.getLocation(), id, localeSpecification)); //$NON-NLS-1$
			for (String location : locations) {

				try {
					// Any failure while creating the URL, opening it or parsing it is caught
					// below, and the next candidate location is tried.
					URL url = new URL(location);
					InputStream inputStream = url.openStream();
					Document document;
					synchronized (this) {
						document = builder.parse(inputStream);
					}
					inputStream.close();
					Message message = getMessage(document);
					// A document whose root is not msg gives null and is skipped like a missing
					// file.
					if (message == null)
						continue;

					// The per-locale map is a synchronized map created once on first hit under the
					// outer map's lock.
					if (messages == null) {
						// The map is looked up again under the outer map's lock so that two
						// threads caching different IDs for a new locale share one inner map and
						// neither replaces the other's.
						synchronized (this.messages) {
							messages = this.messages.get(locale);
							if (messages == null) {
								messages = Collections.synchronizedMap(new HashMap<String, Message>());
								this.messages.put(locale, messages);
							}
						}
					}
					messages.put(id, message);
					return message;
				} catch (Exception e) {
					// try the next location
				}
			}
		}

		return null;
	}

	/**
	 * Returns candidate URLs in search order. For a non-US locale, two extra candidates are built
	 * by appending .nl1 or .nl2 to every path segment before the file name that starts with the
	 * tested prefix: with such a segment P, "x/P/m/F_fr.dita" gives "x/P.nl1/m/F_fr.dita", then
	 * "x/P.nl2/m/F_fr.dita", then the unchanged location. A US locale yields only the location.
	 */
	private List<String> getLocaleBundles(Locale locale, String resourceBundleLocation) {
		List<String> specs = new ArrayList<String>();
		if (!locale.equals(Locale.US)) {
			// Candidate locations in the .nl1 and .nl2 fragments, then the location itself
			String[] elements = resourceBundleLocation.split("/"); //$NON-NLS-1$
			String fileName = elements[elements.length - 1];
			StringBuilder builder = new StringBuilder();
			for (String group : new String[] { ".nl1", ".nl2" }) { //$NON-NLS-1$ //$NON-NLS-2$
				for (int ii = 0; ii < elements.length - 1; ii++) {
					builder.append(elements[ii]);
					if (elements[ii].startsWith("com.ibm.nex.")) //$NON-NLS-1$
						builder.append(group);
					builder.append('/');
				}
				builder.append(fileName);
				specs.add(builder.toString());
				// Clears the buffer so the .nl2 path is not appended to the .nl1 path.
				builder.setLength(0);
			}
			specs.add(resourceBundleLocation);
		} else {
			specs.add(resourceBundleLocation);
		}
		return specs;
	}

	private Message getMessage(Document document) {
		Element documentElement = document.getDocumentElement();
		// Only a document whose root element is msg is accepted; anything else returns null, and
		// the caller moves on to the next candidate.
		if (!documentElement.getTagName().equals("msg")) //$NON-NLS-1$
			return null;

		// Message equality and hashing use this attribute, not the prefix and number parsed below.
		String id = documentElement.getAttribute("id"); //$NON-NLS-1$
		String prefix = null;
		int number = 0;
		String suffix = null;
		String text = null;
		// Nothing in the document sets body, so it stays null in the resulting Message.
		String body = null;
		String explanation = null;
		String systemAction = null;
		String userResponse = null;
		Element msgIdElement = getChildElement(documentElement, "msgId"); //$NON-NLS-1$
		if (msgIdElement != null) {
			Element msgPrefixElement = getChildElement(msgIdElement, "msgPrefix"); //$NON-NLS-1$
			if (msgPrefixElement != null)
				prefix = msgPrefixElement.getTextContent().trim();
			Element msgNumberElement = getChildElement(msgIdElement, "msgNumber"); //$NON-NLS-1$
			if (msgNumberElement != null) {
				try {
					// A missing or non-numeric msgNumber leaves number at 0; the cache and lookups
					// use the requested ID, not this value.
					number = Integer.parseInt(msgNumberElement.getTextContent().trim());
				} catch (NumberFormatException e) {
					// number stays 0
				}
			}
			Element msgSuffixElement = getChildElement(msgIdElement, "msgSuffix"); //$NON-NLS-1$
			if (msgSuffixElement != null)
				suffix = msgSuffixElement.getTextContent().trim();

			// msgText and msgBody are read only when msgId is present; without msgId every field
			// except id stays null or 0.
			Element msgTextElement = getChildElement(documentElement, "msgText"); //$NON-NLS-1$
			if (msgTextElement != null)
				text = msgTextElement.getTextContent().trim();

			Element msgBodyElement = getChildElement(documentElement, "msgBody"); //$NON-NLS-1$
			if (msgBodyElement != null) {

				Element msgExplanationElement = getChildElement(msgBodyElement, "msgExplanation"); //$NON-NLS-1$
				if (msgExplanationElement != null)
					explanation = msgExplanationElement.getTextContent().trim();

				Element msgSystemActionElement = getChildElement(msgBodyElement, "msgSystemAction"); //$NON-NLS-1$
				if (msgSystemActionElement != null)
					systemAction = msgSystemActionElement.getTextContent().trim();

				Element msgUserResponseElement = getChildElement(msgBodyElement, "msgUserResponse"); //$NON-NLS-1$
				if (msgUserResponseElement != null)
					userResponse = msgUserResponseElement.getTextContent().trim();
			}
		}

		return new Message(id, prefix, number, suffix, text, body, explanation, systemAction, userResponse);
	}

	private Element getChildElement(Element parent, String name) {
		// getElementsByTagName searches all descendants in document order, not just direct
		// children, so the first matching element at any depth is returned.
		NodeList nodeList = parent.getElementsByTagName(name);
		if (nodeList.getLength() == 0)
			return null;
		return (Element) nodeList.item(0);
	}

}
