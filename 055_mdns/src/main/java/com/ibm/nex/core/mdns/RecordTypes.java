/*
 * Declares the numeric record type codes that the rest of the package compares against the type
 * field of questions and resource records. Parser implements this interface, so its switch can
 * name A, AAAA, PTR, SRV and TXT without qualification. RecordFactory stamps these codes onto the
 * records it builds, and Util picks a print format by them. Each value fits the unsigned 16-bit
 * range, 0 to 65535, that Parser.parseInteger reads.
 */
package com.ibm.nex.core.mdns;

/**
 * This interface declares a set of record type codes, which can be used while 
 * constructing mDNS messages
 * 
 * <pre>
 *   +---------------------+---------+
 *   | Mnemonic            |    Code |
 *   +---------------------+---------+
 *   | A                   |       1 |
 *   | NS                  |       2 |
 *   | CNAME               |       5 |
 *   | SOA                 |       6 |
 *   | PTR                 |      12 |
 *   | MX                  |      15 |
 *   | TXT                 |      16 |
 *   | RP                  |      17 |
 *   | AFSDB               |      18 |
 *   | SIG                 |      24 |
 *   | KEY                 |      25 |
 *   | AAAA                |      28 |
 *   | LOC                 |      29 |
 *   | SRV                 |      33 |
 *   | NAPTR               |      35 |
 *   | KX                  |      36 |
 *   | CERT                |      37 |
 *   | DNAME               |      39 |
 *   | APL                 |      42 |
 *   | DS                  |      43 |
 *   | SSHFP               |      44 |
 *   | IPSECKEY            |      45 |
 *   | RRSIG               |      46 |
 *   | NSEC                |      47 |
 *   | DNSKEY              |      48 |
 *   | DHCID               |      49 |
 *   | NSEC3               |      50 |
 *   | NSEC3PARAM          |      51 |
 *   | HIP                 |      55 |
 *   | SPF                 |      99 |
 *   | TKEY                |     249 |
 *   | TSIG                |     250 |
 *   | ANY                 |     255 |
 *   | TA                  |   32768 |
 *   | DLV                 |   32769 |
 *   +---------------------+---------+
 * </pre>
 */
public interface RecordTypes 
{
	
	// -------------------------------------------------------------------------
	// Public constants -- the record type codes
	// -------------------------------------------------------------------------
	
	public static final int A            =     1;
	public static final int NS           =     2;
	public static final int CNAME        =     5;
	public static final int SOA          =     6;
	/**
	 * For PTR, Parser reads the destination as a name from the record data rather than keeping
	 * only the raw bytes.
	 */
	public static final int PTR          =    12;
	public static final int MX           =    15;
	/**
	 * For TXT, Parser splits the record data into length-prefixed key=value strings and stores
	 * them as a map.
	 */
	public static final int TXT          =    16;
	public static final int RP           =    17;
	public static final int AFSDB        =    18;
	public static final int SIG          =    24;
	public static final int KEY          =    25;
	/**
	 * For A and AAAA, Parser hands the raw data to InetAddress.getByAddress, so the data length
	 * decides whether it becomes an IPv4 or an IPv6 address.
	 */
	public static final int AAAA         =    28;
	public static final int LOC          =    29;
	/**
	 * For SRV, Parser reads three 16-bit values (priority, weight, port) and then the target name.
	 */
	public static final int SRV          =    33;
	public static final int NAPTR        =    35;
	public static final int KX           =    36;
	public static final int CERT         =    37;
	public static final int DNAME        =    39;
	public static final int APL          =    42;
	public static final int DS           =    43;
	public static final int SSHFP        =    44;
	public static final int IPSECKEY     =    45;
	public static final int RRSIG        =    46;
	public static final int NSEC         =    47;
	public static final int DNSKEY       =    48;
	public static final int DHCID        =    49;
	public static final int NSEC3        =    50;
	public static final int NSEC3PARAM   =    51;
	public static final int HIP          =    55;
	public static final int SPF          =    99;
	public static final int TKEY         =   249;
	public static final int TSIG         =   250;
	/**
	 * This has the same name and value as RecordClasses.ANY. A class that implements both
	 * interfaces, as Parser does, can only refer to either one qualified, because an unqualified
	 * ANY is ambiguous and does not compile.
	 */
	public static final int ANY          =   255;
	/**
	 * Codes above 32767 still decode correctly, because parseInteger masks each byte and yields
	 * values from 0 to 65535. This type and the next fall to Parser's default branch, which skips
	 * dataLength bytes.
	 */
	public static final int TA           = 32768;
	public static final int DLV          = 32769;

}
