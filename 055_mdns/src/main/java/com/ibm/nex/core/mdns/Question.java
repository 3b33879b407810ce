package com.ibm.nex.core.mdns;

/**
 * This class encapsulates an mDNS message question. An example of an mDNS
 * message question looks as follows:
 * 
 * <pre>
 *     Question Section
 *   +----------------------------+
 *   |          QNAME             |///////////////////|
 *   +-------------+--------------+--+--+--+--+--+--+--+
 *   |          QTYPE             |       QCLASS      |
 *   +--------------+-------------+--+--+--+--+--+--+--+
 * </pre>
 */
public class Question extends AbstractRecord
{

	// -------------------------------------------------------------------------
	// Public class properties
	// -------------------------------------------------------------------------

	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Creates an mDNS question with a specified name, type and class
	 */
	public Question(String name, int type, int clazz)
	{
		// Name, type and class are handed on without checks; the record factory does the checks.
		super(name, type, clazz);
	}

	/*
	 * Creates an mDNS question with default values
	 */
	public Question()
	{
		// Leaves name, type and class at whatever defaults the parent class sets; the parser fills
		// them in.
		super();
	}
}
