package com.ibm.nex.informix.dir;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.GregorianCalendar;
import java.util.UUID;

/**
 * The <code>DefinitionHelper</code> class provides helper methods to
 * create definitions used in the <code>pstobj2</code> table.
 *
 */
public class DefinitionHelper extends AbstractLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

	/**
	 * Creates a name definition.
	 * 
	 * @param name the name
	 * 
	 * @return the name definition
	 */
	public String createNameDefinition(String name) {
	
		// A fresh random UUID on every call, so two directories initialized with the same name
		// still get distinct definitions.
		String uuid = UUID.randomUUID().toString().toUpperCase();
		
		return String.format("(%s,%s)", name.toUpperCase(), uuid);
	}
	
	/**
	 * Create a XXXX definition.
	 * 
	 * @return the XXXX definition
	 */
	public String createXxxxDefinition() {
	
		GregorianCalendar calendar = new GregorianCalendar(1997, 0, 1);
		long then = calendar.getTimeInMillis();
		long now = System.currentTimeMillis();
		// Whole days since 1 January 1997 at local midnight in the default time zone; a partial
		// day is truncated. Ten days after that midnight gives 10.
		long days = (now - then) / MILLIS_PER_DAY;

		// %07d zero-pads the day count to seven digits, for example 0000010.
		return String.format("(0000001;444B3232373036,%07d)", days);
	}

	/**
	 * Creates a license definition.
	 * 
	 * @return the license definition
	 */
	public String createLicenseDefinition() {
		
		int customerNumber = 388713;
		String license = "LICENSE_KEY_PLACEHOLDER";
		
		return String.format("(%06d,%s)", customerNumber, license);
	}

	/**
	 * Creates an encoding definition.
	 * 
	 * @return the encoding definition
	 */
	public String createEncodingDefinition() {

		char multiByte = 'F';
		char unicode = 'F';
		
		// CLIENT_LOCALE takes precedence, and DB_LOCALE is only consulted when it is unset.
		String locale = System.getenv("CLIENT_LOCALE");
		
		if (locale == null) {
			locale = System.getenv("DB_LOCALE");
		}
		
		if (locale != null) {
			locale = locale.toLowerCase();
			// Matching ignores case, so "en_us.UTF8" also sets unicode to 'T'. multiByte stays 'F'
			// on every path.
			if (locale.endsWith(".utf8") || locale.endsWith(".unicode")) {
				unicode = 'T';
			}
		} else {
			warn("Informix locale environment ''{0}'' and ''{1}'' not set.", "CLIENT_LOCALE", "DB_LOCALE");
		}

		return String.format("MULTIBYTEDB(%c), UNICODEDB(%c)", multiByte, unicode);
	}
}
