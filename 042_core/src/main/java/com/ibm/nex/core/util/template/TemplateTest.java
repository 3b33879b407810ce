/*
 * JUnit checks for Template. Each constructor and replace must reject a null argument with
 * IllegalArgumentException. Text read from a Reader or a UTF-8 InputStream must come back
 * unchanged from getString. Replace must substitute every ${key} placeholder from a map, including
 * a key used more than once.
 */
package com.ibm.nex.core.util.template;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class TemplateTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Each try block passes one null argument. Reaching fail means no IllegalArgumentException was
	 * thrown, and any other exception type escapes the catch and fails the test.
	 */
	public void testArgumentValidation() throws Exception {
		try {
			String string = null;
			new Template(string);
			fail("Template failed to reject null string"); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			// expected
		}
		
		try {
			Reader reader = null;
			new Template(reader);
			fail("Template failed to reject null reader"); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			// expected
		}

		try {
			InputStream inputStream = null;
			new Template(inputStream, "UTF-8"); //$NON-NLS-1$
			fail("Template failed to reject null input stream"); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			// expected
		}

		// A real, empty stream is passed so that the null charset name is the only invalid
		// argument.
		try {
			InputStream inputStream = new ByteArrayInputStream(new byte[0]);
			new Template(inputStream, null);
			fail("Template failed to reject null charset name"); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			// expected
		}
		
		// The one-argument stream constructor takes no charset name, yet it must still reject a
		// null stream.
		try {
			InputStream inputStream = null;
			new Template(inputStream);
			fail("Template failed to reject null input stream"); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			// expected
		}

		Template template = new Template("The ${name} is ${state}..."); //$NON-NLS-1$
		
		// The template itself is valid here, so only the null map can cause the rejection.
		try {
			template.replace(null);
			fail("Template failed to reject null values"); //$NON-NLS-1$
		}
		catch (IllegalArgumentException e) {
			// expected
		}

	}
	
	public void testReadFromReader() throws Exception {
		StringReader reader = new StringReader("The ${name} is ${state}..."); //$NON-NLS-1$
		Template template = new Template(reader);
		assertEquals("The ${name} is ${state}...", template.getString()); //$NON-NLS-1$
	}
	
	public void testReadFromInputStream() throws Exception {
		// The text is pure ASCII, so its UTF-8 bytes decode to the same characters and getString
		// must return the input unchanged.
		ByteArrayInputStream inputStream = new ByteArrayInputStream("The ${name} is ${state}...".getBytes("UTF-8")); //$NON-NLS-1$  //$NON-NLS-2$
		Template template = new Template(inputStream);
		assertEquals("The ${name} is ${state}...", template.getString()); //$NON-NLS-1$
	}
	
	public void testReplacement() throws Exception {
		// ${schemaName} occurs three times and each occurrence must become OPTIM; the expected
		// string shows that all text outside the placeholders, punctuation included, is copied as
		// is.
		Template template = new Template("CREATE SCHEMA ${schemaName}; CREATE TABLE ${schemaName}.${tableName1}; CREATE TABLE ${schemaName}.${tableName2};"); //$NON-NLS-1$
		Map<String,String> values = new HashMap<String, String>();
		values.put("schemaName","OPTIM"); //$NON-NLS-1$ //$NON-NLS-2$
		values.put("tableName1", "CUSTOMERS"); //$NON-NLS-1$ //$NON-NLS-2$
		values.put("tableName2", "ORDERS"); //$NON-NLS-1$ //$NON-NLS-2$
		String result = template.replace(values);
		assertEquals("CREATE SCHEMA OPTIM; CREATE TABLE OPTIM.CUSTOMERS; CREATE TABLE OPTIM.ORDERS;", result); //$NON-NLS-1$
	}

}
