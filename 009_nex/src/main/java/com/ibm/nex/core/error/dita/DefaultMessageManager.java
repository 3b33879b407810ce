/*
 * Resolves integer error codes to localized message text read from DITA XML files. An
 * ErrorCodesManager finds the range entry that holds the code, and that entry supplies a prefix
 * and a base location. The code becomes a file id, and the file for the requested locale is
 * fetched and parsed into a Message, which is cached by locale and id. A null locale means the JVM
 * default, and Locale.US is tried when no localized file yields a message. Only successful loads
 * are cached, so a code with no readable file is fetched again on every call.
 */
package com.ibm.nex.core.error.dita;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.core.error.internal.ErrorCodes;
import com.ibm.nex.core.error.internal.ErrorCodesManager;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DefaultMessageManager implements MessageManager {

	public static final String COPYRIGHT =
		"© Copyright Acme Widgets 2010"; //$NON-NLS-1$
	
	private DocumentBuilder builder;
	/**
	 * Maps locale to a map of message id to Message; the inner map for a locale is created only
	 * when the first message for that locale is loaded.
	 */
	private Map<Locale, Map<String, Message>> messages = new HashMap<Locale, Map<String, Message>>();
	private ErrorCodesManager errorCodesManager;

	public DefaultMessageManager(ErrorCodesManager errorCodesManager) throws ParserConfigurationException {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities or DTDs when parsing message files
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		// This single builder is reused for every message file parsed by this instance.
		this.builder = factory.newDocumentBuilder();
		this.errorCodesManager = errorCodesManager;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(int errorCode, Locale locale) {

		Message message = getMessage(errorCode, locale);

		if (message != null)

			return message.getText();

		else
			
			return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(int errorCode) {
		
		// A null locale is resolved later to the JVM default locale.
		return getText(errorCode, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getBody(int errorCode, Locale locale) {
		
		Message message = getMessage(errorCode, locale);

		if (message != null)

			return message.getBody();

		else
			
			return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getBody(int errorCode) {
		
		return getBody(errorCode, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMessage(int errorCode, Locale locale, String... errorArguments) {

		Message message = getMessage(errorCode, locale);

		if (message == null)

			return null;

		// For example, id ABC0042 with text "File {0} not found" and argument "a.txt" gives
		// "ABC0042: File a.txt not found"; with no arguments the pattern is returned as is, so
		// placeholders and quotes stay literal.
		String pattern = String.format("%s: %s", message.getId(), message.getText()); //$NON-NLS-1$

		if (errorArguments == null || errorArguments.length == 0)

			return pattern;

		else

			return MessageFormat.format(pattern, (Object[])errorArguments);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMessage(int errorCode, String... errorArguments) {

		return getMessage(errorCode, null, errorArguments);
	}

	private Message getMessage(int errorCode, Locale locale) {

		// Returns null before any locale handling when no configured range contains the code.
		ErrorCodes errorCodes = errorCodesManager.getErrorCodes(errorCode);

		if (errorCodes == null)

			return null;

		if (locale == null)

			locale = Locale.getDefault();

		Message message = getMessage(errorCode, errorCodes, locale);

		// The US fallback is skipped when US was already the locale just tried, which would only
		// repeat the same lookup.
		if (message == null && !locale.equals(Locale.US))

			message = getMessage(errorCode, errorCodes, Locale.US);

		return message;
	}

	private Message getMessage(int errorCode, ErrorCodes errorCodes, Locale locale) {

		// Pads the number to at least four digits: prefix ABC with code 42 gives ABC0042, while
		// code 12345 gives ABC12345.
		String id = String.format("%s%04d", errorCodes.getPrefix(), errorCode);  //$NON-NLS-1$

		Map<String, Message> messages = this.messages.get(locale);

		if (messages != null) {

			Message message = messages.get(id);

			if (message != null)

				return message;
		}

		String[] suffixes;

		// US messages come from files with no suffix. Other locales try the language-only file
		// first, such as _fr, and then the language-and-country file, such as _fr_CA. The first
		// file that parses into a message wins.
		if (locale.equals(Locale.US))

			suffixes = new String[] { "" }; //$NON-NLS-1$

		else

			suffixes = new String[] { "_" + locale.getLanguage(), //$NON-NLS-1$
				"_" + locale.getLanguage() + "_" + locale.getCountry()  }; //$NON-NLS-1$ //$NON-NLS-2$ 

		for (String suffix : suffixes) {

			try {

				// The location is used as a URL prefix, so it is followed by a segment such as
				// /ABC0042_fr.dita.
				URL url = new URL(errorCodes.getLocation() + "/" + id + suffix + ".dita"); //$NON-NLS-1$ //$NON-NLS-2$
				InputStream inputStream = url.openStream();
				Document document = builder.parse(inputStream);
				inputStream.close();

				Message message = getMessage(document);

				// A document whose root is not msg is treated like a missing file, and the next
				// suffix is tried.
				if (message == null)

					continue;
				
				if (messages == null) {
					
					messages = new HashMap<String, Message>();
					this.messages.put(locale, messages);
				}

				messages.put(id, message);
				
				return message;

			} catch (Exception e) {

				// Any failure in opening, reading or parsing the file is ignored, and the next
				// suffix is tried.
				continue;
			}
		}

		return null;
	}

	private Message getMessage(Document document) {

		Element documentElement = document.getDocumentElement();

		if (!documentElement.getTagName().equals("msg")) //$NON-NLS-1$

			return null;

		String id = documentElement.getAttribute("id"); //$NON-NLS-1$
		String prefix = null;
		int number = 0;
		String text = null;
		String body = null;

		Element msgIdElement = getChildElement(documentElement, "msgId"); //$NON-NLS-1$

		// Text and body are read only inside this block, so a file without msgId yields a Message
		// whose prefix, text and body are null and whose number is 0.
		if (msgIdElement != null) {

			Element msgPrefixElement = getChildElement(msgIdElement, "msgPrefix"); //$NON-NLS-1$
			
			if (msgPrefixElement != null)
				
				prefix = msgPrefixElement.getTextContent().trim();

			
			Element msgNumberElement = getChildElement(msgIdElement, "msgNumber"); //$NON-NLS-1$
			
			if (msgNumberElement != null) {
				
				try {
					
					// A number that does not parse leaves the number at 0.
					number = Integer.parseInt(msgNumberElement.getTextContent().trim());
					
				} catch (NumberFormatException e) {
					
				}
			}
			

			Element msgTextElement = getChildElement(documentElement, "msgText");  //$NON-NLS-1$
			
			if (msgTextElement != null)
				
				text = msgTextElement.getTextContent().trim();
			

			Element msgBodyElement = getChildElement(documentElement, "msgBody"); //$NON-NLS-1$
			
			if (msgBodyElement != null)
				
				body = msgBodyElement.getTextContent().trim();
			
		}

		return new Message(id, prefix, number, text, body); 
	}

	private Element getChildElement(Element parent, String name) {

		// getElementsByTagName searches all descendants, not only direct children, so the first
		// match in document order is returned even when it is nested deeper.
		NodeList nodeList = parent.getElementsByTagName(name);

		if (nodeList.getLength() == 0)

			return null;

		return (Element)nodeList.item(0);
	}
}
