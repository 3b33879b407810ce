/*
 * Converts XMLGregorianCalendar to and from a flat Gson JSON object with one property per calendar
 * field. serialize writes day, hour, year, minute, month, second, millisecond, fracSeconds and
 * timezone. deserialize reads those same keys and sets only the ones whose value is not JSON null,
 * so the key names in both methods must stay identical. Gson calls these methods once an instance
 * is registered as the type adapter for XMLGregorianCalendar.
 */
package com.ibm.nex.xml.schema;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class CalendarAdapter implements JsonSerializer<XMLGregorianCalendar>, JsonDeserializer<XMLGregorianCalendar> {
	
	public static final String COPYRIGHT = "© Copyright Acme Holdings 2014";
	
	public XMLGregorianCalendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		try {
			// A new DatatypeFactory is obtained on every call, and a failure to obtain it is the
			// only error this method catches.
			XMLGregorianCalendar xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar();
			JsonObject jsonObject = json.getAsJsonObject();
			
			// All nine keys must be present, because get returns Java null for an absent key and
			// each check below calls isJsonNull on the result.
			JsonElement day = jsonObject.get("day");
			JsonElement year = jsonObject.get("year");
			JsonElement month = jsonObject.get("month");
			JsonElement minute = jsonObject.get("minute");
			JsonElement millinSecond = jsonObject.get("millisecond");
			JsonElement fracSecond = jsonObject.get("fracSeconds");
			JsonElement second = jsonObject.get("second");
			JsonElement hour = jsonObject.get("hour");
			JsonElement timezone = jsonObject.get("timezone");
			
			if(!day.isJsonNull()){
				xmlCalendar.setDay(day.getAsInt());
			}
			
			if(!year.isJsonNull()){
				xmlCalendar.setYear(jsonObject.get("year").getAsInt());
			}
			
			if(!hour.isJsonNull()){
				xmlCalendar.setHour(jsonObject.get("hour").getAsInt());
			}
			
			if(!millinSecond.isJsonNull()){
				xmlCalendar.setMillisecond(millinSecond.getAsInt());
			}
			
			if(!month.isJsonNull()){
				xmlCalendar.setMonth(jsonObject.get("month").getAsInt());
			}
			
			if(!minute.isJsonNull()){
				xmlCalendar.setMinute(jsonObject.get("minute").getAsInt());
			}
			
			if(!second.isJsonNull()){
				xmlCalendar.setSecond(jsonObject.get("second").getAsInt());
			}
			
			// setFractionalSecond replaces what setMillisecond stored, so fracSeconds decides the
			// result when both are non-null; for example, millisecond 500 with fracSeconds 0.25
			// ends as 0.25.
			if(!fracSecond.isJsonNull()){
				xmlCalendar.setFractionalSecond(jsonObject.get("fracSeconds").getAsBigDecimal());
			}
			
			if(!timezone.isJsonNull()){
				xmlCalendar.setTimezone(jsonObject.get("timezone").getAsInt());
			}
			
			return xmlCalendar;
		} catch (DatatypeConfigurationException e) {
			// The error is only printed, and control falls through to return null.
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	
		return null;
		
	}
	
	/**
	 * Unset int fields come back from the getters as DatatypeConstants.FIELD_UNDEFINED and are
	 * written as that number, which deserialize passes back to the setters as unset; a null
	 * fractional second is written as JSON null.
	 */
	public JsonElement serialize(XMLGregorianCalendar calendar, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("day", calendar.getDay());
		jsonObject.addProperty("hour", calendar.getHour());
		jsonObject.addProperty("year", calendar.getYear());
		jsonObject.addProperty("minute", calendar.getMinute());
		jsonObject.addProperty("month", calendar.getMonth());
		jsonObject.addProperty("second", calendar.getSecond());
		jsonObject.addProperty("millisecond", calendar.getMillisecond());
		jsonObject.addProperty("fracSeconds",calendar.getFractionalSecond());
		jsonObject.addProperty("timezone",calendar.getTimezone());
		return jsonObject;
	}
}
