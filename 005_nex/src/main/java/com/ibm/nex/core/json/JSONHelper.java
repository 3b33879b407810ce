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

/**
 * Helper class for performing JSON-based operations. 
 */
public class JSONHelper {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Created once when the class loads and shared by all calls; the Gson instance is immutable
	 * and is reused.
	 */
	private static Gson gson;
	
	private static Logger log;
	
	static {
		gson = createGson();
		
		log = Logger.getLogger(JSONHelper.class.getCanonicalName());
	}
	
	/**
	 * Converts the provided JSON data into an object.
	 * 
	 * @param json the JSON to load.
	 * @param definedClass the class to convert the JSON into.
	 * @return the object representation of the JSON.
	 */
	public static <T> T fromJson(String json, Class<T> definedClass) {
		if (json == null) {
			throw new IllegalArgumentException("The argument 'json' is null");
		}
		
		return gson.fromJson(json, definedClass);
	}

	/**
	 * Reads JSON data from the provided stream and converts it into an object.
	 * 
	 * @param inputStream an input stream representing the JSON data to process.
	 * @param definedClass the class to convert the JSON into.
	 * @return the object representation of the JSON.
	 * @throws IOException
	 */
	public static <T> T fromJson(InputStream inputStream, Class<T> definedClass) throws IOException {
		if (inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}
		
		T fromJson = null;
		// Only Gson parse errors are caught and logged here; an IOException from the reader or
		// from close propagates to the caller.
		try {
			
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));			
			fromJson = gson.fromJson(bufferedReader, definedClass);
			
			// Closing the reader also closes the caller's stream, but only on success: after a
			// parse error the stream is left open.
			bufferedReader.close();
			
		} catch (JsonSyntaxException jex) {
			log.severe(String.format("The input stream '%s' is not a valid JSON document (%s).", inputStream.toString(), jex.getLocalizedMessage()));
		} catch (JsonParseException jpx) {
			log.severe(String.format("The input stream '%s' could not be parsed (%s).", inputStream.toString(), jpx.getLocalizedMessage()));
		}

		// A parse failure, or an empty document that yields null, both end up as this
		// IllegalArgumentException, so callers never get null.
		if (fromJson == null) {
			throw new IllegalArgumentException(
					MessageFormat.format("The input stream ''{0}'' did not produce a valid object.", inputStream.toString()));
		}
		
		return fromJson;
	}

	/**
	 * Uses the provided {@link Reader} to retrieve JSON data and converts it
	 * into an object.
	 * 
	 * @param reader the reader used to retrieve the JSON data.
	 * @param definedClass the class to convert the JSON into.
	 * @return the object representation of the JSON.
	 */
	public static <T> T fromJson(Reader reader, Class<T> definedClass) {
		if (reader == null) {
			throw new IllegalArgumentException("The argument 'reader' is null");
		}
		
		return gson.fromJson(reader, definedClass);
	}
	
	/**
	 * Reads JSON data from the provided file and converts it into an object.
	 * 
	 * @param jsonFile a {@link File} representing the JSON file to process.
	 * @param definedClass the class to convert the JSON into.
	 * @return the object representation of the JSON.
	 * @throws IOException
	 */
	public static <T> T fromJson(File jsonFile, Class<T> definedClass) throws IOException {
		// The opened file stream is closed whether or not parsing succeeds.
		InputStream inputStream = new FileInputStream(jsonFile);
		try {
			return fromJson(inputStream, definedClass);
		} finally {
			inputStream.close();
		}
	}	

	/**
	 * Converts an object into JSON.
	 * 
	 * @param object the object to convert into JSON.
	 * @return the JSON data as a {@link String}.
	 */
	public static String toJson(Object object) {
		
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		
		return gson.toJson(object);
		
	}
	
	/**
	 * Converts an object into JSON.
	 * 
	 * @param object the object to convert into JSON.
	 * @param type the type information to use to serialize the data into JSON.
	 * @param writer the writer used to write the JSON data.
	 */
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
		writer.flush();
		
	}
	
	/**
	 * Converts an object into JSON.
	 * 
	 * @param object the object to convert into JSON.
	 * @param writer the writer used to write the JSON data.
	 */
	public static void toJson(Object object, Writer writer) throws IOException {
		
		// Uses the runtime class as the type, so a null object throws NullPointerException here
		// instead of the IllegalArgumentException check.
		toJson(object, object.getClass(), writer);
		
	}
	
	/**
	 * Converts an object into JSON.
	 * 
	 * @param object the object to convert into JSON.
	 * @param type the type information to use to serialize the data into JSON.
	 * @param outputStream the stream to write the JSON to.
	 * @throws IOException
	 */
	public static void toJson(Object object, Type type, OutputStream outputStream) throws IOException {
		
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		
		if (outputStream == null) {
			throw new IllegalArgumentException("The argument 'outputStream' is null");
		}
		
		// Uses the platform default charset. The writer is flushed but not closed, so the caller's
		// stream stays open.
		OutputStreamWriter streamWriter = new OutputStreamWriter(outputStream);
		gson.toJson(object, type, streamWriter);
		streamWriter.flush();
		
	}
	
	/**
	 * Converts an object into JSON.
	 * 
	 * @param object the object to convert into JSON.
	 * @param outputStream the stream to write the JSON to.
	 * @throws IOException
	 */
	public static void toJson(Object object, OutputStream outputStream) throws IOException {
		
		toJson(object, object.getClass(), outputStream);
		
	}
	
	/**
	 * serializeNulls writes null fields as explicit JSON nulls instead of leaving them out; output
	 * is pretty-printed.
	 */
	protected static Gson createGson() {
		
		GsonBuilder gsonBuilder = new GsonBuilder()
									.serializeNulls();
									
		gsonBuilder.setPrettyPrinting();
		
		return gsonBuilder.create();
	}
}
