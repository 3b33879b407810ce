/*
 * Holds, line by line, the text of a JavaScript block comment that explains how a script policy
 * computes a new value for the attribute named by the {0} placeholder, with examples built on
 * record.getItem and standard JavaScript functions. Each constant ends in a newline, so joining
 * them in numeric order yields the multi-line comment, opened by the first line and closed by the
 * last.
 */
package com.ibm.nex.datatools.svc.ui.util;

public class JavaScriptPolicyTemplate {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	public static final String fileHeader_line1  = "/**\n"; 
	public static final String fileHeader_line2  = " * The JavaScript in this file is designed to manipulate the\n";
	/**
	 * {0} is a MessageFormat placeholder; AddJavaScriptWizard formats its header text with the
	 * selected attribute's path, such as P/Customer/Email, in this position.
	 */
	public static final String fileHeader_line3  = " * value for '{0}'.\n"; 
	public static final String fileHeader_line4  = " *\n";
	public static final String fileHeader_line5  = " * You may obtain the original value from the source using the getItem API as follows:\n";
	public static final String fileHeader_line6  = " *\n";
	/**
	 * Under MessageFormat each ''' pair becomes a single quote in the output, so this example
	 * reads record.getItem('/schema/entity/attribute'), and the quotes stay in place next to the
	 * {0} placeholder.
	 */
	public static final String fileHeader_line7  = " * record.getItem('''/schema/entity/attribute'''); \n";
	public static final String fileHeader_line8  = " *\n";
	public static final String fileHeader_line9  = " * Use standard JavaScript non-HTML functions (String, Math, etc.,) to generate a new\n";
	public static final String fileHeader_line10 = " * value.\n";
	public static final String fileHeader_line11 = " *\n";
	public static final String fileHeader_line12 = " * For example, to extract a substring of the first 15 characters, use the following:\n";
	public static final String fileHeader_line13 = " *\n"; 
	public static final String fileHeader_line14 = " *  record.getItem('''/schema/entity/attribute''').substr(0,15)\n";
	public static final String fileHeader_line15 = " *\n";
	public static final String fileHeader_line16 = " * The following example returns a random date in YYYY-MM-DD format, using the Date() method\n";
	public static final String fileHeader_line17 = " * to obtain the current date and the setDate() method to add a random number of days\n";
	public static final String fileHeader_line18 = " * (from 0 to 365) to the date. The values returned by the getFullYear(), getMonth(), and\n";
	public static final String fileHeader_line19 = " * getDate() methods are then concatenated.\n";
	public static final String fileHeader_line20 = " *\n";
	public static final String fileHeader_line21 = " *  var dob=new Date(); dob.setDate(dob.getDate()+Math.floor(Math.random()*365))\n";
	/**
	 * The same ''' quoting yields '-' between the year, month and day parts once the text has gone
	 * through MessageFormat.
	 */
	public static final String fileHeader_line22 = " *  dob.getFullYear()+'''-'''+dob.getMonth()+'''-'''+dob.getDate()\n";
	public static final String fileHeader_line23 = " *\n";
	public static final String fileHeader_line24 = " * Some of the Optim data privacy functions like the Scramble and Date Mask policies or the\n";
	public static final String fileHeader_line25 = " * policies that mask credit card numbers and national IDs are also available for use in\n";
	public static final String fileHeader_line26 = " * JavaScript. Please consult the Optim Designer online help for more information and examples.\n";
	public static final String fileHeader_line27 = " *\n";
	/**
	 * Closes the block comment that the first line opens, so script code written after the header
	 * is not commented out.
	 */
	public static final String fileHeader_line28 = "*/ \n";
}
