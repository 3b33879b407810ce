package com.ibm.nex.resource.oef.impl;

import com.ibm.nex.parser.oef.OEFParserTokenTypes;

/**
 * These token types are used to differentiate Q1/Q2 and VALUE1/VALUE2 literals.
 *
 */
public interface NumericOEFParserTokenTypes extends OEFParserTokenTypes {
	
	/**
	 * These values extend the parser's token types, so they must not collide with any type the
	 * parser itself defines.
	 */
	public final static int LITERAL_Q1 = 59;
	
	public final static int LITERAL_Q2 = 60;

	/**
	 * VALUE1 and VALUE2 are numbered consecutively, as are Q1 and Q2.
	 */
	public final static int LITERAL_VALUE1 = 184;
	
	public final static int LITERAL_VALUE2 = 185;

}
