package com.ibm.nex.xml.schema;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts the JAXB objects to JSON and back; calendars go through the {@link CalendarAdapter}.
 */
public class XMLJSONHelper {
	// nulls are kept: the CalendarAdapter reads back every key it writes, the null ones too
	private static final Gson gson = new GsonBuilder().serializeNulls()
			.registerTypeHierarchyAdapter(XMLGregorianCalendar.class, new CalendarAdapter()).create();

	/**
	 * Null fields are written as JSON null rather than left out.
	 */
	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	/**
	 * Malformed JSON makes Gson throw. Null input gives back null.
	 */
	public static <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	private XMLJSONHelper() {
	}
}
