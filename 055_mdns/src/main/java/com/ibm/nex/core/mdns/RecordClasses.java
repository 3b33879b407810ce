package com.ibm.nex.core.mdns;

/**
 * This interface declares a set of record class codes, which can be used while 
 * constructing mDNS messages
 * 
 * <pre>
 *   +---------------------+---------+
 *   | Mnemonic            |    Code |
 *   +---------------------+---------+
 *   | Reserved            |       0 |
 *   | IN                  |       1 |
 *   | CHAOS               |       3 |
 *   | HESIOD              |       4 |
 *   | NONE                |     253 |
 *   | ANY                 |     255 |
 *   | ETHERNET            |  0x8001 |
 *   +---------------------+---------+
 * </pre>
 */
public interface RecordClasses 
{
	
	// -------------------------------------------------------------------------
	// Public constants -- the record class codes
	// -------------------------------------------------------------------------
	
	public static final int RESERVED             =   0;
	/**
	 * Class codes sit in the low 15 bits of the class field.
	 */
	public static final int INTERNET             =   1;
	public static final int CHAOS                =   3;
	public static final int HESIOD               =   4;
	public static final int NONE                 = 253;
	public static final int ANY                  = 255;
	/**
	 * 32769 is 0x8001, the value listed as ETHERNET in the table above.
	 */
	public static final int ETHERNET             = 32769;
	
}
