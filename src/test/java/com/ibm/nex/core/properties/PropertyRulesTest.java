/*
 * Exercises PropertyContext and the property classes directly, without a plug-in host. It covers
 * lookups by name and class, typed getters when the stored property has another type, parsing of
 * text into values in constructors, and the class each map property reports as its type.
 */
package com.ibm.nex.core.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The typed look-ups of PropertyContext and the conversions of the property types that wizards
 * and the policy JSON rely on.
 */
public class PropertyRulesTest {

	@Test
	public void typedLookupRejectsOtherPropertyClass() {
		PropertyContext context = new PropertyContext();
		context.addProperty(new StringProperty("name", "value"));
		assertEquals("value", context.getProperty("name", StringProperty.class).getValue());
		assertNull(context.getProperty("missing", StringProperty.class));
		try {
			// A stored property of another class raises IllegalStateException, whereas a missing
			// name just gives null.
			context.getProperty("name", IntegerProperty.class);
			fail("lookup with wrong property class accepted");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void getterFallsBackToDefaultForOtherTypes() {
		PropertyContext context = new PropertyContext();
		context.addProperty(new IntegerProperty("count", "7"));
		context.addProperty(new StringListProperty("list", Arrays.asList("a", "b")));
		context.addProperty(new StringToStringMapProperty("map", new HashMap<String, String>()));
		// count holds an IntegerProperty, so the string getter returns the given fallback instead
		// of converting 7.
		assertEquals("fallback", context.getStringProperty("count", "fallback"));
		assertEquals(Arrays.asList("a", "b"), context.getListProperty("list"));
		assertEquals(new HashMap<String, String>(), context.getMapProperty("map"));
		// Without a default argument, the boolean getter gives false for a property of another
		// type.
		assertEquals(false, context.getBooleanProperty("count"));
	}

	@Test
	public void textIsConvertedToTheValueType() throws ParseException {
		assertEquals(Long.valueOf(12), new LongProperty("l", "12").getValue());
		assertEquals(Double.valueOf(1.5), new DoubleProperty("d", "1.5").getValue());
		// With a pattern, the date is parsed using it; without one, MM/dd/yyyy is expected, which
		// is why 2013-01-31 fails below.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2013-01-31"),
				new DateProperty("date", "2013-01-31", "yyyy-MM-dd").getValue());
		assertEquals(new SimpleDateFormat("MM/dd/yyyy").parse("01/31/2013"),
				new DateProperty("date", "01/31/2013").getValue());
		try {
			// The text is parsed in the constructor, so bad text fails there and not on getValue.
			new IntegerProperty("i", "seven");
			fail("non-number accepted");
		} catch (NumberFormatException expected) {
		}
		try {
			new DateProperty("date", "2013-01-31");
			fail("text in another pattern accepted");
		} catch (ParseException expected) {
		}
	}

	@Test
	public void mapPropertiesReportTheirDeclaredType() {
		Map<String, String> map = new HashMap<String, String>();
		assertSame(Map.class, new MapProperty<String, String>("m", map).getType());
		// StringToListOfStringsMapProperty reports the concrete HashMap class, while MapProperty
		// reports the Map interface whatever map it is given.
		assertSame(HashMap.class, new StringToListOfStringsMapProperty("m").getType());
	}
}
