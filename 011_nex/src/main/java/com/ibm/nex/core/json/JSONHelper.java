/*
 * Converts between JSON text and Java objects through one shared Gson instance, which writes null
 * fields and indents its output. The read overloads take a string, reader, stream or file; the
 * stream form, which the file form also uses, logs parse and read failures before rethrowing them
 * and rejects a null result. The write overloads return a string or write to a caller's writer or
 * stream and flush it without closing it.
 */
package com.ibm.nex.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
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
import java.util.logging.Logger;

public class JSONHelper {
	
	public static final String COPYRIGHT = "© Copyright Example Vendor 2013 © Copyright Sample Holdings 2018";
	
	/**
	 * Built once when the class loads and reused by every call.
	 */
	private static Gson gson = createGson();
	private static Logger log = Logger.getLogger(JSONHelper.class.getCanonicalName());
	
	public static <T> T fromJson(String json, Class<T> clazz) {
		if (json == null) {
			throw new IllegalArgumentException("The argument 'json' is null");
		}
		
		return gson.fromJson(json, clazz);
	}

	public static <T> T fromJson(InputStream inputStream, Class<T> clazz) throws IOException {
		if (inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}
		
		T jsonType = null;
		try {
			// The stream is decoded with the platform's default charset, not one read from the
			// document.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			jsonType = gson.fromJson(reader, clazz);
			// Closing the buffered reader also closes the caller's input stream.
			reader.close();
		} catch (JsonSyntaxException e) {
			log.severe(String.format("The input stream '%s' is not a valid JSON document (%s).", 
					inputStream.toString(), e.getLocalizedMessage()));
			throw e;
		} catch (JsonIOException e) {
			log.severe(String.format("The input stream '%s' could not be read (%s).", 
					inputStream.toString(), e.getLocalizedMessage()));
			throw e;
		}
		
		// Gson returns null when the input holds no JSON value, for example an empty stream, so
		// this turns that case into a syntax error.
		if (jsonType == null) {
			throw new JsonSyntaxException(String.format("The input stream '%s' did not produce a valid object.", 
					inputStream.toString()));
		}
		
		return jsonType;
	}
	
	public static <T> T fromJson(Reader reader, Class<T> clazz) {
		if (reader == null) {
			throw new IllegalArgumentException("The argument 'reader' is null");
		}
		
		return gson.fromJson(reader, clazz);
	}
	
	public static <T> T fromJson(File file, Class<T> clazz) throws IOException {
		return fromJson(new FileInputStream(file), clazz);
	}

	public static String toJson(Object object) {
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		
		return gson.toJson(object);
	}

	public static void toJson(Object object, Type type, Writer writer) throws IOException {
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		
		if (writer == null) {
			throw new IllegalArgumentException("The argument 'writer' is null");
		}
		
		gson.toJson(object, type, writer);
		// Flushing pushes buffered text to the destination; closing the writer is left to the
		// caller.
		writer.flush();
	}

	public static void toJson(Object object, Writer writer) throws IOException {
		// The object's runtime class is used as the serialization type.
		toJson(object, object.getClass(), writer);
	}

	public static void toJson(Object object, OutputStream outputStream) throws IOException {
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		
		if (outputStream == null) {
			throw new IllegalArgumentException("The argument 'outputStream' is null");
		}
		
		// This wrapper is never closed, so the caller's stream stays open.
		OutputStreamWriter writer = new OutputStreamWriter(outputStream);
		try {
			gson.toJson(object, object.getClass(), writer);
		} catch (JsonIOException e) {
			log.severe(String.format("The output stream '%s' could not be written (%s).", 
					outputStream.toString(), e.getLocalizedMessage()));
			throw e;
		}
		
		// Without this flush, encoded bytes could remain in the writer's buffer and never reach
		// the stream.
		writer.flush();
	}

	protected static Gson createGson() {
		// Null fields are written as "name": null instead of being left out.
		GsonBuilder builder = new GsonBuilder().serializeNulls();
		builder.setPrettyPrinting();
		
		return builder.create();
	}

}
