/*
 * Models one Social Security Number area: its geographic code, its highest group, and a running
 * group and serial counter that steps through numbers in that area. When the class is initialized,
 * the shared static areaTable is filled from AreaEntryTableCache. If that load throws
 * DataMaskException or IllegalArgumentException, an error is logged and the built-in
 * failsafeAreaTable is used instead. Groups exist in two forms: absolute, the two-digit value 0 to
 * 99, and relative, a position in the order odd 01–09, even 10–98, even 02–08, odd 11–99. Each
 * entry keeps its high group in relative form and its current group in absolute form, and
 * calculateNextValue moves between the two through the static converters.
 */
package com.ibm.nex.dm.provider.ssn.us;

import com.ibm.nex.core.error.Activator;
import com.ibm.nex.datamask.DataMaskException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * An SSN area entry: its geographic code, its high group and the
 * group and serial number currently in use.
 * 
 *
 */
public class AreaEntry {


	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * string with CVS header
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.ssn/src/main/java/com/ibm/nex/datamask/ssn/AreaEntry.java,v 1.2 2007-09-27 20:34:04 devuser01 Exp $"; //$NON-NLS-1$


	/*Geographic code */

	public static final short	AL	= 0;
	/**
	 * The codes run consecutively from 0 (AL) to 54, so MAX_GEO is their count. The first
	 * constructor argument of each failsafe-table entry holds one of these codes. The literal 100
	 * that some entries use equals GEO_INVALID.
	 */
	public static final short  	AK	=	1;
	public static final short	AZ	=	2;
	public static final short	AR	=	3;
	public static final short	CA	=	4;
	public static final short	CO	=	5;
	public static final short	CT	=	6;
	public static final short	DE	=	7;
	public static final short	DC	=	8;
	public static final short	FL	=	9;
	public static final short	GA	=	10;
	public static final short	GU	=	11;
	public static final short	HI	=	12;
	public static final short	ID	=	13;
	public static final short	IL	=	14;
	public static final short	IN	=	15;
	public static final short	IA	=	16;
	public static final short	KS	=	17;
	public static final short	KY	=	18;
	public static final short	LA	=	19;
	public static final short	ME	=	20;
	public static final short	MD	=	21;
	public static final short	MA	=	22;
	public static final short	MI	=	23;
	public static final short	MN	=	24;
	public static final short	MS	=	25;
	public static final short	MO	=	26;
	public static final short	MT	=	27;
	public static final short	NE	=	28;
	public static final short	NV	=	29;
	public static final short	NH	=	30;
	public static final short	NJ	=	31;
	public static final short	NM	=	32;
	public static final short	NY	=	33;
	public static final short	NC	=	34;
	public static final short	ND	=	35;
	public static final short	OH	=	36;
	public static final short	OK	=	37;
	public static final short	OR	=	38;
	public static final short	PA	=	39;
	public static final short	PR	=	40;
	public static final short	RI	=	41;
	public static final short	SC	=	42;
	public static final short	SD	=	43;
	public static final short	TN	=	44;
	public static final short	TX	=	45;
	public static final short	UT	=	46;
	public static final short	VT	=	47;
	public static final short	VA	=	48;
	public static final short	WA	=	49;
	public static final short	WV	=	50;
	public static final short	WI	=	51;
	public static final short	WY	=	52;
	public static final short	RR	=	53;
	public static final short	EE	=	54;
	//landmark for the number of geographic codes
	public static final short	MAX_GEO	=	55;
	//invalid value for geographic entry
	public static final short	GEO_INVALID =	100;
	public static final short	MAX_AREA =	85;

	/**
	 * Geographic code of this area, either one of the constants above or GEO_INVALID. It is only
	 * stored and returned; nothing in this class checks it.
	 */
	private int      geoCode;
	/**
	 * Held in relative form, converted once in the constructor, so an entry built as (22,90)
	 * stores 46 here. calculateNextValue wraps back to this position, and getAbsoluteMaxGroup
	 * turns it back into 90.
	 */
	private int      maxGroup;       // high group allocated to geo code
	/**
	 * Held in absolute form and starts equal to the high group. calculateNextValue moves it back
	 * one relative position each time the serial rolls over.
	 */
	private int  curGroup;       // Current group in use
	/**
	 * Starts at 1 and stays in 1..9999 while it changes only through calculateNextValue. A short
	 * can hold 10000, so the rollover test cannot overflow.
	 */
	private short curSerial;     // Current serial number
	
	/**
	 * The default table in case one can't be read
	 */
	public static AreaEntry failsafeAreaTable[] =
	{
			new AreaEntry(30,4),
			new AreaEntry(30,4),
			new AreaEntry(30,4),
			new AreaEntry(20,8),
			new AreaEntry(20,6),
			new AreaEntry(20,6),
			new AreaEntry(20,6),
			new AreaEntry(47,90),
			new AreaEntry(47,88),
			new AreaEntry(22,90),
			new AreaEntry(22,90),
			new AreaEntry(22,90),
			new AreaEntry(22,90),
			new AreaEntry(22,90),
			new AreaEntry(22,90),
			new AreaEntry(22,90),
			new AreaEntry(22,90),
			new AreaEntry(22,90),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(22,88),
			new AreaEntry(41,72),
			new AreaEntry(41,72),
			new AreaEntry(41,70),
			new AreaEntry(41,70),
			new AreaEntry(41,70),
			new AreaEntry(6,11),
			new AreaEntry(6,11),
			new AreaEntry(6,11),
			new AreaEntry(6,11),
			new AreaEntry(6,8),
			new AreaEntry(6,8),
			new AreaEntry(6,8),
			new AreaEntry(6,8),
			new AreaEntry(6,8),
			new AreaEntry(6,8),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,96),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(33,94),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,17),
			new AreaEntry(31,15),
			new AreaEntry(31,15),
			new AreaEntry(31,15),
			new AreaEntry(31,15),
			new AreaEntry(31,15),
			new AreaEntry(31,15),
			new AreaEntry(39,84),
			new AreaEntry(39,84),
			new AreaEntry(39,84),
			new AreaEntry(39,84),
			new AreaEntry(39,84),
			new AreaEntry(39,84),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(39,82),
			new AreaEntry(21,77),
			new AreaEntry(21,77),
			new AreaEntry(21,77),
			new AreaEntry(21,75),
			new AreaEntry(21,75),
			new AreaEntry(21,75),
			new AreaEntry(21,75),
			new AreaEntry(21,75),
			new AreaEntry(21,75),
			new AreaEntry(7,4),
			new AreaEntry(7,4),
			new AreaEntry(48,99),
			new AreaEntry(48,99),
			new AreaEntry(48,99),
			new AreaEntry(48,99),
			new AreaEntry(48,99),
			new AreaEntry(48,99),
			new AreaEntry(48,99),
			new AreaEntry(48,99),
			new AreaEntry(48,99),
			new AreaEntry(50,53),
			new AreaEntry(50,53),
			new AreaEntry(50,53),
			new AreaEntry(50,51),
			new AreaEntry(50,51),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(34,99),
			new AreaEntry(42,99),
			new AreaEntry(42,99),
			new AreaEntry(42,99),
			new AreaEntry(42,99),
			new AreaEntry(42,99),
			new AreaEntry(10,99),
			new AreaEntry(10,99),
			new AreaEntry(10,99),
			new AreaEntry(10,99),
			new AreaEntry(10,99),
			new AreaEntry(10,99),
			new AreaEntry(10,99),
			new AreaEntry(10,99),
			new AreaEntry(10,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(36,13),
			new AreaEntry(36,13),
			new AreaEntry(36,13),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(36,11),
			new AreaEntry(15,31),
			new AreaEntry(15,31),
			new AreaEntry(15,31),
			new AreaEntry(15,31),
			new AreaEntry(15,31),
			new AreaEntry(15,31),
			new AreaEntry(15,31),
			new AreaEntry(15,29),
			new AreaEntry(15,29),
			new AreaEntry(15,29),
			new AreaEntry(15,29),
			new AreaEntry(15,29),
			new AreaEntry(15,29),
			new AreaEntry(15,29),
			new AreaEntry(15,29),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,6),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(14,4),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,33),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(23,31),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(51,27),
			new AreaEntry(18,67),
			new AreaEntry(18,65),
			new AreaEntry(18,65),
			new AreaEntry(18,65),
			new AreaEntry(18,65),
			new AreaEntry(18,65),
			new AreaEntry(18,65),
			new AreaEntry(18,65),
			new AreaEntry(44,99),
			new AreaEntry(44,99),
			new AreaEntry(44,99),
			new AreaEntry(44,99),
			new AreaEntry(44,99),
			new AreaEntry(44,99),
			new AreaEntry(44,99),
			new AreaEntry(44,99),
			new AreaEntry(0,61),
			new AreaEntry(0,61),
			new AreaEntry(0,61),
			new AreaEntry(0,59),
			new AreaEntry(0,59),
			new AreaEntry(0,59),
			new AreaEntry(0,59),
			new AreaEntry(0,59),
			new AreaEntry(0,59),
			new AreaEntry(25,99),
			new AreaEntry(25,99),
			new AreaEntry(25,99),
			new AreaEntry(25,99),
			new AreaEntry(3,59),
			new AreaEntry(3,59),
			new AreaEntry(3,59),
			new AreaEntry(3,59),
			new AreaEntry(19,59),
			new AreaEntry(19,59),
			new AreaEntry(19,59),
			new AreaEntry(19,59),
			new AreaEntry(19,59),
			new AreaEntry(19,59),
			new AreaEntry(19,59),
			new AreaEntry(37,59),
			new AreaEntry(37,59),
			new AreaEntry(37,59),
			new AreaEntry(37,59),
			new AreaEntry(37,59),
			new AreaEntry(37,59),
			new AreaEntry(37,59),
			new AreaEntry(37,59),
			new AreaEntry(37,59),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(45,99),
			new AreaEntry(24,49),
			new AreaEntry(24,49),
			new AreaEntry(24,49),
			new AreaEntry(24,49),
			new AreaEntry(24,49),
			new AreaEntry(24,47),
			new AreaEntry(24,47),
			new AreaEntry(24,47),
			new AreaEntry(24,47),
			new AreaEntry(24,47),
			new AreaEntry(16,37),
			new AreaEntry(16,37),
			new AreaEntry(16,37),
			new AreaEntry(16,35),
			new AreaEntry(16,35),
			new AreaEntry(16,35),
			new AreaEntry(16,35),
			new AreaEntry(16,35),
			new AreaEntry(26,25),
			new AreaEntry(26,25),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(26,23),
			new AreaEntry(35,33),
			new AreaEntry(35,31),
			new AreaEntry(43,39),
			new AreaEntry(43,37),
			new AreaEntry(28,51),
			new AreaEntry(28,51),
			new AreaEntry(28,49),
			new AreaEntry(28,49),
			new AreaEntry(17,27),
			new AreaEntry(17,27),
			new AreaEntry(17,27),
			new AreaEntry(17,25),
			new AreaEntry(17,25),
			new AreaEntry(17,25),
			new AreaEntry(17,25),
			new AreaEntry(27,43),
			new AreaEntry(27,41),
			new AreaEntry(13,75),
			new AreaEntry(13,75),
			new AreaEntry(52,51),
			new AreaEntry(5,99),
			new AreaEntry(5,99),
			new AreaEntry(5,99),
			new AreaEntry(5,99),
			new AreaEntry(32,99),
			new AreaEntry(2,99),
			new AreaEntry(2,99),
			new AreaEntry(46,99),
			new AreaEntry(46,99),
			new AreaEntry(29,99),
			new AreaEntry(49,59),
			new AreaEntry(49,59),
			new AreaEntry(49,59),
			new AreaEntry(49,59),
			new AreaEntry(49,59),
			new AreaEntry(49,59),
			new AreaEntry(49,59),
			new AreaEntry(49,59),
			new AreaEntry(49,59),
			new AreaEntry(38,71),
			new AreaEntry(38,71),
			new AreaEntry(38,71),
			new AreaEntry(38,71),
			new AreaEntry(38,71),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(4,99),
			new AreaEntry(1,47),
			new AreaEntry(12,99),
			new AreaEntry(12,99),
			new AreaEntry(8,43),
			new AreaEntry(8,43),
			new AreaEntry(8,41),
			new AreaEntry(40,37),
			new AreaEntry(40,99),
			new AreaEntry(40,99),
			new AreaEntry(40,99),
			new AreaEntry(40,99),
			new AreaEntry(32,99),
			new AreaEntry(11,59),
			new AreaEntry(25,99),
			new AreaEntry(25,0),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(9,99),
			new AreaEntry(40,82),
			new AreaEntry(40,82),
			new AreaEntry(40,82),
			new AreaEntry(40,80),
			new AreaEntry(2,99),
			new AreaEntry(2,99),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,59),
			new AreaEntry(4,57),
			new AreaEntry(4,57),
			new AreaEntry(4,57),
			new AreaEntry(45,6),
			new AreaEntry(45,6),
			new AreaEntry(45,6),
			new AreaEntry(45,6),
			new AreaEntry(45,6),
			new AreaEntry(45,6),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(45,4),
			new AreaEntry(46,90),
			new AreaEntry(46,90),
			new AreaEntry(32,42),
			new AreaEntry(32,40),
			new AreaEntry(5,42),
			new AreaEntry(5,42),
			new AreaEntry(5,40),
			new AreaEntry(5,40),
			new AreaEntry(42,24),
			new AreaEntry(42,24),
			new AreaEntry(42,24),
			new AreaEntry(42,22),
			new AreaEntry(42,22),
			new AreaEntry(19,14),
			new AreaEntry(19,14),
			new AreaEntry(19,12),
			new AreaEntry(19,12),
			new AreaEntry(19,12),
			new AreaEntry(19,12),
			new AreaEntry(19,12),
			new AreaEntry(100,0),
			new AreaEntry(10,32),
			new AreaEntry(10,30),
			new AreaEntry(10,30),
			new AreaEntry(10,30),
			new AreaEntry(10,30),
			new AreaEntry(10,30),
			new AreaEntry(10,30),
			new AreaEntry(10,30),
			new AreaEntry(10,30),
			new AreaEntry(3,12),
			new AreaEntry(3,12),
			new AreaEntry(3,10),
			new AreaEntry(3,10),
			new AreaEntry(29,80),
			new AreaEntry(34,10),
			new AreaEntry(34,10),
			new AreaEntry(34,10),
			new AreaEntry(34,10),
			new AreaEntry(34,10),
			new AreaEntry(34,10),
			new AreaEntry(34,10),
			new AreaEntry(34,10),
			new AreaEntry(34,10),
			new AreaEntry(34,9),
			new AreaEntry(48,5),
			new AreaEntry(48,5),
			new AreaEntry(48,5),
			new AreaEntry(48,5),
			new AreaEntry(48,5),
			new AreaEntry(48,5),
			new AreaEntry(48,5),
			new AreaEntry(48,5),
			new AreaEntry(48,5),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,28),
			new AreaEntry(53,18),
			new AreaEntry(53,18),
			new AreaEntry(53,10),
			new AreaEntry(53,14),
			new AreaEntry(54,9),
			new AreaEntry(54,7),
			new AreaEntry(54,7),
			new AreaEntry(54,7),
			new AreaEntry(54,7),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(100,0),
			new AreaEntry(12,7),
			new AreaEntry(12,5),
			new AreaEntry(25,0),
			new AreaEntry(25,0),
			new AreaEntry(25,0),
			new AreaEntry(25,0),
			new AreaEntry(44,3),
			new AreaEntry(44,3),
			new AreaEntry(44,3),
			new AreaEntry(44,3),
			new AreaEntry(44,1),
			new AreaEntry(44,1),
			new AreaEntry(44,1),
			new AreaEntry(44,1),
			new AreaEntry(2,70),
			new AreaEntry(2,70),
			new AreaEntry(9,54),
			new AreaEntry(9,54),
			new AreaEntry(9,54),
			new AreaEntry(9,54),
			new AreaEntry(9,54),
			new AreaEntry(9,54),
			new AreaEntry(9,52)
	};

	/**
	 * The array combining all valid SSN areas
	 */
	public static AreaEntry[] areaTable;
	 
	static {
		// The cache load runs once, when the class is first initialized. Any exception other than
		// the two caught below escapes as an ExceptionInInitializerError, and the class cannot
		// then be used. Static initializers run in text order, so failsafeAreaTable must stay
		// declared above this block; otherwise it would still be null when a catch branch assigns
		// it.
		try {
			// On success, areaTable holds whatever array the cache returns, and failsafeAreaTable
			// is left untouched.
			areaTable = AreaEntryTableCache.getInstance().getAreaEntryTable();
		} catch (DataMaskException e) {
			// use the fail safe table			 
			String errorMessage = Activator.getDefault() == null ? null : Activator.getDefault().getMessageManager()
				.getMessage("IOQRT", 4578, new String[] {});
			
			// When message 4578 is missing or empty, or there is no message manager (outside
			// OSGi), a built-in English text is logged instead, so the fallback is always reported.
			if (errorMessage == null || errorMessage.isEmpty()) {
				errorMessage = "Failed to initialize SSN area table from a highgroup.txt file. Using fail-safe backup from September 1,2006"; //$NON-NLS-1$
			} 
			
			// The logger is looked up by this class's fully qualified name, written out as a
			// literal string.
			Log log = LogFactory.getLog("com.ibm.nex.dm.provider.ssn.us.AreaEntry"); //$NON-NLS-1$
			log.error(errorMessage); 
			// areaTable then refers to the same array object as failsafeAreaTable. Advancing an
			// entry through one of them therefore also changes what the other sees.
			areaTable = failsafeAreaTable;
		} catch (IllegalArgumentException e) {
			// use the fail safe table			 
			String errorMessage = Activator.getDefault() == null ? null : Activator.getDefault().getMessageManager()
				.getMessage("IOQRT", 4578, new String[] {});
			
			// Same fallback as the DataMaskException branch, applied when the cache load throws
			// IllegalArgumentException. The built-in English text is used when no message manager
			// is available or the lookup yields nothing.
			if (errorMessage == null || errorMessage.isEmpty()) {
				errorMessage = "Failed to initialize SSN area table from a highgroup.txt file. Using fail-safe backup from September 1,2006"; //$NON-NLS-1$
			} 
			
			Log log = LogFactory.getLog("com.ibm.nex.dm.provider.ssn.us.AreaEntry"); //$NON-NLS-1$
			log.error(errorMessage);
			areaTable = failsafeAreaTable;
		}
	}
	

	/**
	 * A utility function to convert an absolute high group value to a relative
	 * @param absGroup the group to convert
	 * @return the corresponding relative high group value
	 */
	static public int convertAbsoluteGroupToRelative(int absGroup) {
		// Maps an absolute group to its position in the order odd 01–09, even 10–98, even 02–08,
		// odd 11–99. For example, 1→1, 9→5, 10→6, 98→50, 2→51, 8→54, 11→55 and 99→99. For inputs 0
		// to 99 the result is also 0 to 99, and convertRelativeGroupToAbsolute reverses it.
		int result = absGroup;
		// Zero stays zero. It is the value the constructor stores for a high group of 0, as in the
		// (25,0) and (100,0) entries.
		if (absGroup == 0) {
			result = 0;
		}
		else if (absGroup % 2 == 0) {
			// Even groups from 10 up take positions 6 to 50. 10 gives 5+2/2=6, and 90 gives
			// 5+82/2=46.
			if (absGroup >= 10) {
				result = (5+ (absGroup-8)/2);				
			}
			else {
				// The small even groups 2 to 8 come right after 98. 2 gives 50+1=51, and 8 gives
				// 50+4=54.
				result = (50+absGroup/2);
			} 
		}
		else {
			// Odd groups from 11 up come last. 11 gives 54+2/2=55, and 99 gives 54+90/2=99.
			if (absGroup >= 11) {
				result =  (54+ (absGroup-9)/2);
			}
			else {			
				// Odd groups 1 to 9 come first. 1 gives 2/2=1, and 9 gives 10/2=5.
				result = (absGroup+1)/2;
			}
		}
		return result;
	}
	
	//a utility function to convert an valid relative group number to an absolute
	static public int convertRelativeGroupToAbsolute(int relGroup) {
		// Inverse of convertAbsoluteGroupToRelative. Each branch covers one band of positions and
		// turns it back into the matching run of absolute groups.
		int result = relGroup;
		if (relGroup == 0) {
			result = 0;
		}
		else if (relGroup <= 5) {
			// Positions 1 to 5 become the odd groups 1, 3, 5, 7, 9; for example, 3 gives 3*2-1=5.
			result = (relGroup)*2-1;
		}
		else if (relGroup <= 50) {
			 // Positions 6 to 50 become the even groups 10 to 98; for example, 46 gives 45*2=90.
			 result = (relGroup-1)*2;
		}
		else if (relGroup <= 54) {
			// Positions 51 to 54 become the even groups 2 to 8; for example, 52 gives 2*2=4.
			result = (relGroup-50)*2;
		}
		else {
			// Positions from 55 up become the odd groups from 11. 55 gives 110-99=11, and 99 gives
			// 198-99=99.
			result = relGroup*2-99;
		}
		return result;
	}

	/**
	 * The same argument feeds two fields in two forms: curGroup keeps it absolute, while maxGroup
	 * stores its relative position. For example, (22,90) yields curGroup 90, maxGroup 46 and
	 * curSerial 1.
	 */
	public AreaEntry( int geoCode, int maxGroup ) {
		this.geoCode	= geoCode;
		this.curGroup	= maxGroup;
		this.maxGroup = convertAbsoluteGroupToRelative (maxGroup);
		this.curSerial	= 1;
	}
	
	/**
	 * Generates the next pair of current values
	 */
	public void calculateNextValue() {
		// The serial is incremented before it is tested, so the first call moves it from 1 to 2.
		// After a rollover, the value reset to 1 is the one a caller sees next.
		curSerial++;
		// When the serial reaches 10000 it restarts at 1, and the group steps back one relative
		// position. For a high group of 90, the 9999th call takes the serial to 10000, resets it
		// to 1, and takes group 90 (position 46) to position 45, which is absolute 88.
		if ( curSerial >= 10000 ) {
			// Need a new group
			curSerial = 1;
			// The step is taken in relative form because absolute groups are not consecutive in
			// this order. One step back from 10 (position 6) is position 5, which is absolute 09,
			// not 08.
			int relCurGroup = AreaEntry.convertAbsoluteGroupToRelative(curGroup);
			
			// Allocate the next group in sequence
			if (--relCurGroup==0) 
				relCurGroup = maxGroup;
			
			// After position 1 (absolute 01) the count wraps to maxGroup. A group of 90 therefore
			// cycles 90, 88, …, 10, 09, 07, …, 01 and then back to 90.
			curGroup = AreaEntry.convertRelativeGroupToAbsolute(relCurGroup);
		}
	}
	
	/**
	 * Returns the Absolute Max Group
	 * @return the max group converted to its absolute value
	 */
	public int getAbsoluteMaxGroup() {
		// Converts the stored relative high group back to absolute. For (22,90) this returns 90,
		// while getMaxGroup returns 46.
		return AreaEntry.convertRelativeGroupToAbsolute(maxGroup);
		
	}

	/** Used to retrieve field curGroup
	 *  @return the curGroup
	 */
	public int getCurGroup() {
		// Absolute form: the two-digit group as it would appear, not its position in the order.
		return curGroup;
	}

	/** Used to retrieve field curSerial
	 *  @return the curSerial
	 */
	public short getCurSerial() {
		// In 1..9999 as long as the serial is changed only by the constructor and
		// calculateNextValue.
		return curSerial;
	}



	/** Used to retrieve field geoCode
	 *  @return the geoCode
	 */
	public int getGeoCode() {
		return geoCode;
	}

	/** Used to retrieve field maxGroup
	 *  @return the maxGroup
	 */
	public int getMaxGroup() {
		// Returns the relative position, not the absolute value given to the constructor. Use
		// getAbsoluteMaxGroup for the absolute form.
		return maxGroup;
	}

	/** Used to set field curGroup
	 *  @param curGroup the curGroup to set
	 */
	public void setCurGroup( char curGroup ) {
		// The char argument is widened to int and stored unchanged. calculateNextValue reads
		// curGroup as an absolute group, so the value passed should be an absolute group from 0 to
		// 99.
		this.curGroup = curGroup;
	}

	/** Used to set field curSerial
	 *  @param curSerial the curSerial to set
	 */
	public void setCurSerial( short curSerial ) {
		// Stored without a range check. calculateNextValue increments this value before testing it
		// against 10000, so a value set here is the one the next step starts from.
		this.curSerial = curSerial;
	}

	/** Used to set field geoCode
	 *  @param geoCode the geoCode to set
	 */
	public void setGeoCode( int geoCode ) {
		// Stored unchanged, without checking it against the geographic constants or GEO_INVALID.
		this.geoCode = geoCode;
	}

	/** Used to set field maxGroup
	 *  @param maxGroup the maxGroup to set
	 */
	public void setMaxGroup( int maxGroup ) {
		// Unlike the constructor, this does not convert its argument. calculateNextValue uses
		// maxGroup as a relative position when wrapping, so pass a relative value, for example 46
		// for absolute group 90.
		this.maxGroup = maxGroup;
	}

	@Override
	public String toString() {
		// The indexed placeholders take the arguments in order. Max Group prints the relative
		// form, while Current Group prints the absolute form, so a fresh (22,90) entry shows "Max
		// Group: 46, Current Group: 90, Current Serial: 1".
		String format = "Geo Code: %1$s, Max Group: %2$s, Current Group: %3$s, Current Serial: %4$s";
		
		return String.format(format, geoCode, maxGroup, curGroup, curSerial);
	}

	
}
