/*
 * Checks that FileTypeConverter reports File as its type and wraps a path string in a File.
 * File.equals compares abstract pathnames, so the relative name need not exist on disk.
 */
package com.ibm.nex.core.osgi.types;

import java.io.File;

import junit.framework.TestCase;

/**
 * Test cases for <code>FileTypeConverter</code>.
 */
public class FileTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		FileTypeConverter converter = new FileTypeConverter();
		assertSame(File.class, converter.getType());
	}
	
	public void testConvert() 
	throws Exception {
		FileTypeConverter converter = new FileTypeConverter();
		assertEquals(new File("quagmire.txt"), converter.convert("quagmire.txt"));
	}
}
