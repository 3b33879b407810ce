/*
 * Each test gives the serializer a RequestProcessingContext and searches the text it returns. The
 * derived model is written whenever one is set, and the raw model is not written then. With the
 * derived model cleared, the raw model is written. A context with no model gives an empty string.
 */
package com.ibm.nex.ois.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.Test;

public class SimpleRequestSerializerTest {

	/**
	 * A bare schema with only a name, so the output can be searched for that name's attribute.
	 */
	private static Schema schema(String name) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(name);
		return schema;
	}

	@Test
	public void writesTheDerivedModelBeforeTheRawModel() throws Exception {
		RequestProcessingContext context = new RequestProcessingContext(Usage.EXECUTE);
		context.setRawModel(schema("RAW"));
		context.setDerivedModel(schema("DERIVED"));
		String text = new SimpleRequestSerializer().serialize(context, true);
		assertTrue(text, text.contains("name=\"DERIVED\""));
		// The raw model's name appears nowhere in the output, so the raw model is left out whole
		// rather than written after the derived one.
		assertTrue(text, !text.contains("RAW"));

		context.setDerivedModel(null);
		text = new SimpleRequestSerializer().serialize(context, false);
		assertTrue(text, text.contains("name=\"RAW\""));
	}

	@Test
	public void writesNothingWithoutAModel() throws Exception {
		assertEquals("", new SimpleRequestSerializer().serialize(new RequestProcessingContext(), true));
	}
}
