/*
 * Converts between Java objects and pretty-printed JSON text through one Gson instance built once
 * when the class loads. Reading accepts a string, reader, input stream or file, and the file form
 * hands its opened stream to the stream form. Writing produces a string or writes to a writer or
 * output stream, and the forms without a type use the object's runtime class as the type.
 */
package com.ibm.nex.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.logging.Logger;

public class JSONHelper {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Shared by every method; it is created once in the static block below by createGson.
	 */
	private static Gson gson;
	private static Logger log = Logger.getLogger(JSONHelper.class
			.getCanonicalName());

	static {
		gson = createGson();
	}

	public static <T> T fromJson(String json, Class<T> type) {
		if (json == null) {
			throw new IllegalArgumentException("The argument 'json' is null"); //$NON-NLS-1$
		}

		return gson.fromJson(json, type);
	}

	public static <T> T fromJson(InputStream inputStream, Class<T> type)
			throws IOException {
		if (inputStream == null) {
			throw new IllegalArgumentException(
					"The argument 'inputStream' is null"); //$NON-NLS-1$
		}

		// Stays null if either parse exception is caught below, so those cases fall through to the
		// IllegalArgumentException after the try.
		T jsonType = null;

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream));
			jsonType = gson.fromJson(reader, type);
			// Closing the BufferedReader also closes the InputStreamReader and the caller's stream
			// beneath it; this line runs only when parsing returns normally.
			reader.close();
		} catch (JsonSyntaxException e) {
			log.severe(String
					.format("The input stream '%s' is not a valid JSON document (%s).", //$NON-NLS-1$
							inputStream.toString(), e.getLocalizedMessage()));

		} catch (JsonParseException e) {
			log.severe(String.format(
					"The input stream '%s' could not be parsed (%s).", //$NON-NLS-1$
					inputStream.toString(), e.getLocalizedMessage()));

		}

		// Reached after a logged syntax or parse failure, or when Gson yields null, for example
		// for the document "null", so this form never returns null.
		if (jsonType == null) {
			throw new IllegalArgumentException(MessageFormat.format(
					"The input stream ''{0}'' did not produce a valid object.", //$NON-NLS-1$
					inputStream.toString()));
		}

		return jsonType;
	}

	public static <T> T fromJson(Reader reader, Class<T> type) {
		if (reader == null) {
			throw new IllegalArgumentException("The argument 'reader' is null"); //$NON-NLS-1$
		}

		// Unlike the stream form, parse failures propagate as Gson exceptions, a null result is
		// returned as is, and the reader is left open.
		return gson.fromJson(reader, type);
	}
	
	public static <T> T fromJson(File file, Class<T> type) throws IOException {
		// The stream opened here is closed whether or not parsing succeeds.
		InputStream inputStream = new FileInputStream(file);
		try {
			return fromJson(inputStream, type);
		} finally {
			inputStream.close();
		}
	}

	public static String toJson(Object object) {
		if (object == null) {
			throw new IllegalArgumentException(
					"The argument 'object' is null"); //$NON-NLS-1$
		}

		return gson.toJson(object);
	}

	public static void toJson(Object object, Type type, Writer writer)
			throws IOException {
		if (object == null) {
			throw new IllegalArgumentException(
					"The argument 'object' is null"); //$NON-NLS-1$
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //$NON-NLS-1$
		}
		if (writer == null) {
			throw new IllegalArgumentException(
					"The argument 'writer' is null"); //$NON-NLS-1$
		}

		gson.toJson(object, type, writer);
		writer.flush();
	}

	public static void toJson(Object object, Writer writer) throws IOException {
		// The object must not be null, because its runtime class is read before the checks in the
		// three-argument form run.
		toJson(object, object.getClass(), writer);
	}

	public static void toJson(Object object, Type type,
			OutputStream outputStream) throws IOException {
		if (object == null) {
			throw new IllegalArgumentException(
					"The argument 'object' is null"); //$NON-NLS-1$
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //$NON-NLS-1$
		}
		if (outputStream == null) {
			throw new IllegalArgumentException(
					"The argument 'outputStream' is null"); //$NON-NLS-1$
		}

		// The writer uses the platform default charset; it is flushed but not closed, so the
		// stream stays open for the caller.
		OutputStreamWriter writer = new OutputStreamWriter(outputStream);

		gson.toJson(object, type, writer);
		writer.flush();
	}

	public static void toJson(Object object, OutputStream outputStream)
			throws IOException {
		toJson(object, object.getClass(), outputStream);
	}

	public static void toJson(Object object, OutputStream outputStream,
			boolean closeStream) throws IOException {
		// The console writes its whole reply this way and asks for the stream to be closed after it.
		toJson(object, object.getClass(), outputStream);
		// Only this form closes the stream, and only when closeStream is true.
		if (closeStream) {
			outputStream.close();
		}
	}

	protected static Gson createGson() {
		// serializeNulls writes null fields as explicit null members instead of leaving them out
		// of the output.
		GsonBuilder builder = new GsonBuilder().serializeNulls();

		builder.setPrettyPrinting();

		return builder.create();

	}
}
