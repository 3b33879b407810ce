package com.ibm.nex.core.util.template;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;

/**
 * A class that performs simple substitution of <code>${name}</code> tokens
 * in a given character sequence.
 */
public class Template {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Company 2008, 2009";

	/**
	 * The given string
	 */
	private String string;

	/**
	 * Creates an instance of the class with the specified string.
	 * 
	 * @param string
	 *            The given string
	 */
	public Template(String string) {
		super();

		// A null string is rejected here, so getString and replace never see null.
		if (string == null)
			throw new IllegalArgumentException("The argument 'string' is null");

		this.string = string;
	}

	/**
	 * Creates an instance of the class from the specified reader.
	 * 
	 * @param reader
	 *            The specified reader
	 * @throws IOException
	 */
	public Template(Reader reader) throws IOException {
		super();

		if (reader == null)
			throw new IllegalArgumentException("The argument 'reader' is null");

		// The reader is drained to its end and then closed by readString, so the caller must not
		// reuse it.
		readString(reader);
	}

	/**
	 * Creates an instance of the class from the specified input stream and
	 * character encoding.
	 * 
	 * @param inputStream
	 *            The input stream from which to create string
	 * @param charsetName
	 *            The character encoding of the data in the input stream
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 */
	public Template(InputStream inputStream, String charsetName)
			throws UnsupportedEncodingException, IOException {
		super();

		if (inputStream == null)
			throw new IllegalArgumentException(
					"The argument 'inputStream' is null");
		if (charsetName == null)
			throw new IllegalArgumentException(
					"The argument 'charsetName' is null");

		// Charset.forName throws an unchecked exception for an unknown or illegal name rather than
		// UnsupportedEncodingException.
		InputStreamReader reader = new InputStreamReader(inputStream,
				Charset.forName(charsetName));

		readString(reader);
	}

	/**
	 * Creates an instance of the class from the specified input stream and
	 * UTF-8 character encoding.
	 * 
	 * @param inputStream
	 *            The input stream from which to create string
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 */
	public Template(InputStream inputStream)
			throws UnsupportedEncodingException, IOException {
		this(inputStream, "UTF-8");
	}

	/**
	 * Answers a string.
	 * 
	 * @return a string
	 */
	public String getString() {
		return string;
	}

	/**
	 * Replaces tokens in the template with values in the given map.
	 * 
	 * @param values
	 *            The given map of values
	 * @return a replaced instance of the template
	 */
	public String replace(Map<String, String> values) {
		if (values == null)
			throw new IllegalArgumentException(
					"The argument 'values' is null");

		// An empty map returns the original string unchanged, with any ${name} tokens left in
		// place.
		if (values.isEmpty())
			return string;

		String templateString = string;
		Set<String> tokenNames = values.keySet();

		// Each key replaces every literal occurrence of its token; tokens with no matching key
		// stay as written. Because replacements run in key-set order, a value that itself contains
		// ${other} may or may not be replaced, depending on that order.
		for (String tokenName : tokenNames) {
			String token = String.format("${%s}", tokenName);
			String value = values.get(tokenName);
			// String.replace throws NullPointerException when the map holds a null value for a
			// key.
			templateString = templateString.replace(token, value);
		}

		return templateString;
	}

	/**
	 * Reads string in this instance.
	 * 
	 * @param reader
	 *            The given reader
	 * @throws IOException
	 */
	private void readString(Reader reader) throws IOException {
		StringBuilder stringBuilder = new StringBuilder();
		char[] buffer = new char[1024];
		// Holds a count of chars, not bytes.
		int bytesRead = -1;

		do {
			bytesRead = reader.read(buffer);
			if (bytesRead > 0) {
				stringBuilder.append(buffer, 0, bytesRead);
			}
		} while (bytesRead > 0);

		// The reader is not closed if read throws.
		reader.close();

		string = stringBuilder.toString();
	}
}
