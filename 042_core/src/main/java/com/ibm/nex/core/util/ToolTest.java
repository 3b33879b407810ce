/*
 * Runs AbstractTool through MockTool, whose doExecute returns 42 or throws ToolException on
 * request, and whose preExecute and postExecute hooks record that they ran. The tests check the
 * constructor's argument checks and the status execute returns: -1 for an unknown option, -2 when
 * doExecute fails, and 42 through postExecute on success.
 */
package com.ibm.nex.core.util;

import junit.framework.TestCase;

/**
 * <p>
 * <code>ToolTest</code> tests the <code>AbstractTool</code> implementation.
 * </p>
 */
public class ToolTest extends TestCase {

	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2007, 2008, 2009"; 
	
	/**
	 * A null array, a null element or an empty element must each raise IllegalArgumentException.
	 */
	public void testArgumentValidation() {
		try {
			new MockTool(null);
			fail("AbstractTool failed to reject null arguments");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			// the middle value is left null on purpose
			final String[] value = new String[3];
			value[0] = "foo";
			value[2] = "bar";	
			new MockTool(value);
			fail("AbstractTool failed to reject arguments with a null value");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new MockTool(new String[] {"foo", "", "bar"});
			fail("AbstractTool failed to reject arguments with an empty value");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
	}

	public void xtestCommandLine() {
		MockTool tool;
		CommandLine commandLine;
		
		tool = new MockTool(new String[] {"--foo", "value"});
		tool.execute();
		commandLine = tool.getCommandLine();
		assertNotNull(commandLine);
		assertTrue(commandLine.hasOption("foo"));
		assertEquals("value", commandLine.getOptionValue("foo"));
	}

	public void testInvalidOptions() {
		MockTool tool;
		int status;
		
		// MockTool defines only foo, bar and baz, so "--yada" is unknown and the expected status
		// is -1.
		tool = new MockTool(new String[] {"--foo", "value", "--yada"});
		status = tool.execute();
		assertEquals(-1, status);
	}

	public void testToolFailure() {
		MockTool tool;
		int status;
		
		tool = new MockTool(new String[] {"--foo", "value"});
		tool.setFailInDoExecute(true);
		status = tool.execute();
		assertEquals(-2, status);
	}

	public void testPreExecute() {
		// Empty args are accepted because MockTool requires zero files and none of its options is
		// required.
		MockTool tool = new MockTool(new String[] {});
		tool.execute();
		
		assertTrue(tool.getPreInvoked());
	}
	
	public void testPostExecute() {
		MockTool tool = new MockTool(new String[] {});
		tool.execute();
		
		assertEquals(42, tool.getStatus());
	}
}
