/*
 * Tests the XCAHelper static utilities: converting ticks to epoch milliseconds and back, creating
 * a protobuf builder from a generated message class, and marshalling and unmarshalling a Tests.Foo
 * message through byte streams. The marshal and unmarshal tests build the same Foo, with numeric,
 * string and two repeated values. Each test then checks every field, so the order of the repeated
 * list is checked too.
 */
package com.ibm.nex.core.xca;

import com.google.protobuf.MessageLite;
import com.ibm.nex.core.xca.proto.Tests;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import junit.framework.TestCase;

public class XCAHelperTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";
	
	public void testGetMillis() {
		long ticks = 1400387081165440L;
		
		long millis = XCAHelper.getMillis(ticks);
		
		// Reading the fields in GMT keeps the expected values independent of the machine's default
		// time zone.
		GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
		calendar.setTimeInMillis(millis);
		
		assertEquals(2012, calendar.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, so 3 means April.
		assertEquals(3, calendar.get(Calendar.MONTH));
		assertEquals(27, calendar.get(Calendar.DAY_OF_MONTH));
		assertEquals(7, calendar.get(Calendar.HOUR_OF_DAY));
		assertEquals(53, calendar.get(Calendar.MINUTE));
		assertEquals(12, calendar.get(Calendar.SECOND));
		assertEquals(350, calendar.get(Calendar.MILLISECOND));
	}
	
	/**
	 * Goes only from millis to ticks and back to millis, so it shows the helper loses no precision
	 * at millisecond resolution for the current time.
	 */
	public void testTimeRoundTrip() {

		long millis = System.currentTimeMillis();
		
		long time = XCAHelper.getTime(millis);
		
		assertEquals(millis, XCAHelper.getMillis(time));
	}

	
	public void testCreateBuilder() throws Exception {

		// Only checks that a builder is returned for the generated class, not its type or
		// contents.
		MessageLite.Builder builder = XCAHelper.createBuilder(Tests.Foo.class);
		
		assertNotNull(builder);
	}
	
	public void testMarshal() throws Exception {
		
		Tests.Foo.Builder builder = Tests.Foo.newBuilder();
		builder.setId(42);
		builder.setName("Foo forty-two");
		builder.setDing(13);
		builder.setDong("Dong for 42");
		builder.addDynamo("Dynamo 1 for 42");
		builder.addDynamo("Dynamo 2 for 42");
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		
		XCAHelper.marshal(builder.build(), outputStream);
		
		// test by parsing from the outputStream bytes
		Tests.Foo foo = Tests.Foo.parseFrom(outputStream.toByteArray());
		
		assertNotNull(foo);
		
		assertEquals(42, foo.getId());
		assertEquals("Foo forty-two", foo.getName());
		assertEquals(13, foo.getDing());
		assertEquals("Dong for 42", foo.getDong());
		assertEquals(2, foo.getDynamoCount());
		assertEquals("Dynamo 1 for 42", foo.getDynamo(0));
		assertEquals("Dynamo 2 for 42", foo.getDynamo(1));
		
	}
	
	
	public void testUnmarshal() throws Exception {
		Tests.Foo.Builder builder = Tests.Foo.newBuilder();
		builder.setId(42);
		builder.setName("Foo forty-two");
		builder.setDing(13);
		builder.setDong("Dong for 42");
		builder.addDynamo("Dynamo 1 for 42");
		builder.addDynamo("Dynamo 2 for 42");
		
		// The input comes from the library's own toByteArray, so unmarshal is tested separately
		// from marshal.
		ByteArrayInputStream inputStream = new ByteArrayInputStream(builder.build().toByteArray());
		
		// unmarshal returns a general message type, so the caller casts it to the class it asked
		// for.
		Tests.Foo foo = (Tests.Foo) XCAHelper.unmarshal(Tests.Foo.class, inputStream);
		
		assertNotNull(foo);
		
		assertEquals(42, foo.getId());
		assertEquals("Foo forty-two", foo.getName());
		assertEquals(13, foo.getDing());
		assertEquals("Dong for 42", foo.getDong());
		assertEquals(2, foo.getDynamoCount());
		assertEquals("Dynamo 1 for 42", foo.getDynamo(0));
		assertEquals("Dynamo 2 for 42", foo.getDynamo(1));
		
		
	}
}
