/*
 * Describes one data type and translates between its Java type codes and Java classes. The
 * constructor sets only refNum; no code in this class assigns the other fields, so they keep their
 * Java defaults (zero or null) unless set elsewhere. The getters return the stored values, and a
 * few derive more from them: the three display tests check single bits of properties, and
 * getAdtCatName and getAdtRelName use adtCat and adtRel as indexes into the two name tables. The
 * two static methods convert in both directions between a single nexFBA_JADT_ bit and a Class, and
 * getJavaClass applies the first of them to javaAdt.
 */
package com.ibm.nex.xdsref.jmr;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * The XDSAdt object contains MDS and XDS JAVA Data Type information.
 */
public final class XDSAdt {
	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009";

	/**
	 * XDS ADT ordinal (number in list).
	 */
	private int refNum;

	/**
	 * XDSAdt definition flags.
	 * See "nexFBA_PNDT_" values for flags available.
	 */
	private int properties;

	/**
	 * XDS ADT name string.
	 */
	private String name;

	/**
	 * XDS ADT options bit map.
	 */
	private int options;

	/**
	 * MDS Adt Category.
	 */
	private short adtCat;

	/**
	 * MDS Adt Relation value.
	 */
	private short adtRel;

	/**
	 * MDS Native Adt value.
	 */
	private short ntvAdt;

	/**
	 * MDS ADT Java value.
	 */
	private int javaAdt;

	/**
	 * MDS ADT Supported Java.
	 */
	private int suppJavaAdt;

	/**
	 * MDS JDBC Type.
	 */
	private int jdbcType;

	/**
	 * MDS ADT minimum native size.
	 */
	private long ntvMinSize;

	/**
	 * MDS ADT maximum native size.
	 */
	private long ntvMaxSize;

	/**
	 * 0x01, 00000000000000000000000000000001.
	 */
	public static final int nexFBA_PNDT_TEVAL = 0x00000001;

	/**
	 * 0x02, 00000000000000000000000000000010.
	 */
	public static final int nexFBA_PNDT_NLENE = 0x00000002;

	/**
	 * 0x04, 00000000000000000000000000000100.
	 */
	public static final int nexFBA_PNDT_RSV03 = 0x00000004;

	/**
	 * 0x08, 00000000000000000000000000001000.
	 */
	public static final int nexFBA_PNDT_RSV04 = 0x00000008;

	/**
	 * 0x10, 00000000000000000000000000010000.
	 */
	public static final int nexFBA_PNDT_RSV05 = 0x00000010;

	/**
	 * 0x20, 00000000000000000000000000100000.
	 */
	public static final int nexFBA_PNDT_RSV06 = 0x00000020;

	/**
	 * 0x40, 00000000000000000000000001000000.
	 */
	public static final int nexFBA_PNDT_RSV07 = 0x00000040;

	/**
	 * 0x80, 00000000000000000000000010000000.
	 */
	public static final int nexFBA_PNDT_RSV08 = 0x00000080;

	/**
	 * 0x100, 00000000000000000000000100000000.
	 */
	public static final int nexFBA_PNDT_RSV09 = 0x00000100;

	/**
	 * 0x200, 00000000000000000000001000000000.
	 */
	public static final int nexFBA_PNDT_RSV10 = 0x00000200;

	/**
	 * 0x400, 00000000000000000000010000000000.
	 */
	public static final int nexFBA_PNDT_RSV11 = 0x00000400;

	/**
	 * 0x800, 00000000000000000000100000000000.
	 */
	public static final int nexFBA_PNDT_RSV12 = 0x00000800;

	/**
	 * 0x1000, 00000000000000000001000000000000.
	 */
	public static final int nexFBA_PNDT_ZEROL = 0x00001000;

	/**
	 * 0x2000, 00000000000000000010000000000000.
	 */
	public static final int nexFBA_PNDT_STOAR = 0x00002000;

	/**
	 * 0x4000, 00000000000000000100000000000000.
	 */
	public static final int nexFBA_PNDT_RSV15 = 0x00004000;

	/**
	 * 0x8000, 00000000000000001000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV16 = 0x00008000;

	/**
	 * 0x10000, 00000000000000010000000000000000.
	 */
	public static final int nexFBA_PNDT_DSPVL = 0x00010000;

	/**
	 * 0x20000, 00000000000000100000000000000000.
	 */
	public static final int nexFBA_PNDT_DSPVP = 0x00020000;

	/**
	 * 0x40000, 00000000000001000000000000000000.
	 */
	public static final int nexFBA_PNDT_DSPVS = 0x00040000;

	/**
	 * 0x80000, 00000000000010000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV20 = 0x00080000;

	/**
	 * 0x100000, 00000000000100000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV21 = 0x00100000;

	/**
	 * 0x200000, 00000000001000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV22 = 0x00200000;

	/**
	 * 0x400000, 00000000010000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV23 = 0x00400000;

	/**
	 * 0x800000, 00000000100000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV24 = 0x00800000;

	/**
	 * 0x1000000, 00000001000000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV25 = 0x01000000;

	/**
	 * 0x2000000, 00000010000000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV26 = 0x02000000;

	/**
	 * 0x4000000, 00000100000000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV27 = 0x04000000;

	/**
	 * 0x8000000, 00001000000000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV28 = 0x08000000;

	/**
	 * 0x10000000, 00010000000000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV29 = 0x10000000;

	/**
	 * 0x20000000, 00100000000000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV30 = 0x20000000;

	/**
	 * 0x40000000, 01000000000000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV31 = 0x40000000;

	/**
	 * 0x80000000, 10000000000000000000000000000000.
	 */
	public static final int nexFBA_PNDT_RSV32 = 0x80000000;

	/**
	 * 0x01, 00000000000000000000000000000001.
	 */
	public static final int nexFBA_JADT_BOOL = 0x00000001;
	
	/**
	 * 0x02, 00000000000000000000000000000010.
	 */
	public static final int nexFBA_JADT_BYTE = 0x00000002;
	
	/**
	 * 0x04, 00000000000000000000000000000100.
	 */
	public static final int nexFBA_JADT_INT2 = 0x00000004;
	
	/**
	 * 0x08, 00000000000000000000000000001000.
	 */
	public static final int nexFBA_JADT_INT4 = 0x00000008;
	
	/**
	 * 0x10, 00000000000000000000000000010000.
	 */
	public static final int nexFBA_JADT_LONG = 0x00000010;
	
	/**
	 * 0x20, 00000000000000000000000000100000.
	 */
	public static final int nexFBA_JADT_SFLT = 0x00000020;
	
	/**
	 * 0x40, 00000000000000000000000001000000.
	 */
	public static final int nexFBA_JADT_DFLT = 0x00000040;
	
	/**
	 * 0x80, 00000000000000000000000010000000.
	 */
	public static final int nexFBA_JADT_WBOL = 0x00000080;
	
	/**
	 * 0x100, 00000000000000000000000100000000.
	 */
	public static final int nexFBA_JADT_WBYT = 0x00000100;
	
	/**
	 * 0x200, 00000000000000000000001000000000.
	 */
	public static final int nexFBA_JADT_WIN2 = 0x00000200;
	
	/**
	 * 0x400, 00000000000000000000010000000000.
	 */
	public static final int nexFBA_JADT_WIN4 = 0x00000400;
	
	/**
	 * 0x800, 00000000000000000000100000000000.
	 */
	public static final int nexFBA_JADT_WIN8 = 0x00000800;
	
	/**
	 * 0x1000, 00000000000000000001000000000000.
	 */
	public static final int nexFBA_JADT_WSFL = 0x00001000;
	
	/**
	 * 0x2000, 00000000000000000010000000000000.
	 */
	public static final int nexFBA_JADT_WDFL = 0x00002000;
	
	/**
	 * 0x4000, 00000000000000000100000000000000.
	 */
	public static final int nexFBA_JADT_BARY = 0x00004000;
	
	/**
	 * 0x8000, 00000000000000001000000000000000.
	 */
	public static final int nexFBA_JADT_STRG = 0x00008000;
	
	/**
	 * 0x10000, 00000000000000010000000000000000.
	 */
	public static final int nexFBA_JADT_BIGD = 0x00010000;
	
	/**
	 * 0x20000, 00000000000000100000000000000000.
	 */
	public static final int nexFBA_JADT_BIGI = 0x00020000;
	
	/**
	 * 0x40000, 00000000000001000000000000000000.
	 */
	public static final int nexFBA_JADT_DATE = 0x00040000;
	
	/**
	 * 0x80000, 00000000000010000000000000000000.
	 */
	public static final int nexFBA_JADT_TIME = 0x00080000;
	
	/**
	 * 0x100000, 00000000000100000000000000000000.
	 */
	public static final int nexFBA_JADT_TSTP = 0x00100000;
	
	/**
	 * 0x200000, 00000000001000000000000000000000.
	 */
	public static final int nexFBA_JADT_CLOB = 0x00200000;
	
	/**
	 * 0x400000, 00000000010000000000000000000000.
	 */
	public static final int nexFBA_JADT_BLOB = 0x00400000;

	/**
	 * 0x800000, 00000000100000000000000000000000.
	 */
	public static final int nexFBA_JADT_IVYM = 0x00800000;

	/**
	 * 0x1000000, 00000001000000000000000000000000.
	 */
	public static final int nexFBA_JADT_IVDT = 0x01000000;
	
	/**
	 * 0x2000000, 00000010000000000000000000000000.
	 */
	public static final int nexFBA_JADT_JCLB = 0x02000000;
	
	/**
	 * 0x4000000, 00000100000000000000000000000000.
	 */
	public static final int nexFBA_JADT_JBLB = 0x04000000;
	
	/**
	 * 0x8000000, 00001000000000000000000000000000.
	 */
	public static final int nexFBA_JADT_BIST = 0x08000000;
	
	/**
	 * 0x10000000, 00010000000000000000000000000000.
	 */
	public static final int nexFBA_JADT_BOST = 0x10000000;
	
	/**
	 * 0x20000000, 00100000000000000000000000000000.
	 */
	public static final int nexFBA_JADT_CRDR = 0x20000000;
	
	/**
	 * 0x40000000, 01000000000000000000000000000000.
	 */
	public static final int nexFBA_JADT_CWRI = 0x40000000;
	
	/**
	 * 0x80000000, 10000000000000000000000000000000.
	 */
	public static final int nexFBA_JADT_CLDR = 0x80000000;

	/**
	 * Table of MDS ADT category names.
	 */
	protected static final String[] nexFBA_AdtCat = {
		"INVALID", // 0
		"INTEGER", // 1
		"FLOAT", // 2
		"DECIMAL", // 3
		"BOOLEAN", // 4
		"DATETIME", // 5
		"INTERVAL", // 6
		"BINARY", // 7
		"CHAR", // 8
		"MCHAR", // 9
		"NCHAR", // 10
		"VBINARY", // 11
		"VCHAR", // 12
		"MVCHAR", // 13
		"NVCHAR", // 14
		"LOB", // 15
		"VARIANT", // 16
		"INVALID", // 17
		"INVALID", // 18
		"INVALID", // 19
		"INVALID", // 20
		"INVALID", // 21
		"INVALID", // 22
		"INVALID", // 23
		"INVALID", // 24
		"INVALID", // 25
		"INVALID", // 26
		"INVALID", // 27
		"JMRJDT", // 28
		"INVALID", // 29
		"UNKNOWN" // 30
	};

	/**
	 * Table of MDS Data Types.
	 */
	protected static final String[] nexFBA_MdsAdt = {
		"UNUSED",	// 0
		"TINYINT",	// 1
		"SMALLINT",	// 2
		"INTEGER",	// 3
		"BIGINT",	// 4
		"R005",	// 5
		"R006",	// 6
		"R007",	// 7
		"R008",	// 8
		"R009",	// 9
		"R010",	// 10
		"FLOAT-IEEE",	// 11
		"DOUBLE-IEEE",	// 12
		"FLOAT-S390",	// 13
		"DOUBLE-S390",	// 14
		"R015",	// 15
		"R016",	// 16
		"R017",	// 17
		"R018",	// 18
		"R019",	// 19
		"R020",	// 20
		"DEC-S390",	// 21
		"DEC-ZONE",	// 22
		"DEC-BCD",	// 23
		"NUM-ORA",	// 24
		"DEC-ORA",	// 25
		"DEC-SYB",	// 26
		"MONEY-SYB",	// 27
		"SMALLMONEY-SYB",	// 28
		"DEC-MSS",	// 29
		"MONEY-MSS",	// 30
		"SMALLMONEY-MSS",	// 31
		"DEC-IFX",	// 32
		"MONEY-IFX",	// 33
		"DECFLOAT-IFX",	// 34
		"DEC-ODB",	// 35
		"R036",	// 36
		"R037",	// 37
		"R038",	// 38
		"R039",	// 39
		"R040",	// 40
		"R041",	// 41
		"R042",	// 42
		"R043",	// 43
		"R044",	// 44
		"R045",	// 45
		"R046",	// 46
		"R047",	// 47
		"R048",	// 48
		"R049",	// 49
		"R050",	// 50
		"BIT",	// 51
		"R052",	// 52
		"R053",	// 53
		"R054",	// 54
		"R055",	// 55
		"DATE-ORA",	// 56
		"TSTMP-ORA",	// 57
		"TSTMP-ORA_TZ",	// 58
		"TSTMP-ORA_LZ",	// 59
		"DATETIME-SYB",	// 60
		"SMALLDATETIME-SYB",	// 61
		"DATETIME-MSS",	// 62
		"SMALLDATETIME-MSS",	// 63
		"DATE-IFX",	// 64
		"DATETIME-IFX",	// 65
		"DATE-ODB",	// 66
		"TIME-ODB",	// 67
		"TSTMP-ODB",	// 68
		"DATE-SYB",	// 69
		"TIME-SYB",	// 70
		"R071",	// 71
		"R072",	// 72
		"R073",	// 73
		"R074",	// 74
		"R075",	// 75
		"R076",	// 76
		"R077",	// 77
		"R078",	// 78
		"R079",	// 79
		"R080",	// 80
		"R081",	// 81
		"R082",	// 82
		"R083",	// 83
		"R084",	// 84
		"R085",	// 85
		"INTERVAL_YYMM-ORA",	// 86
		"INTERVAL_DDTM-ORA",	// 87
		"INTERVAL_YYMM-IFX",	// 88
		"INTERVAL_DDTM-IFX",	// 89
		"INTERVAL_YYMM-ODB",	// 90
		"INTERVAL_DDTM-ODB",	// 91
		"R092",	// 92
		"R093",	// 93
		"R094",	// 94
		"R095",	// 95
		"R096",	// 96
		"R097",	// 97
		"R098",	// 98
		"R099",	// 99
		"R100",	// 100
		"R101",	// 101
		"R102",	// 102
		"R103",	// 103
		"R104",	// 104
		"R105",	// 105
		"BIN",	// 106
		"R107",	// 107
		"R108",	// 108
		"R109",	// 109
		"R110",	// 110
		"CHAR",	// 111
		"CHAR_SZ",	// 112
		"R113",	// 113
		"R114",	// 114
		"R115",	// 115
		"MCHAR",	// 116
		"MCHAR_SZ",	// 117
		"R118",	// 118
		"R119",	// 119
		"R120",	// 120
		"NCHAR",	// 121
		"NCHAR_SZ",	// 122
		"R123",	// 123
		"R124",	// 124
		"R125",	// 125
		"VARBIN",	// 126
		"R127",	// 127
		"R128",	// 128
		"R129",	// 129
		"R130",	// 130
		"VARCHAR",	// 131
		"VARCHAR_SZ",	// 132
		"R133",	// 133
		"R134",	// 134
		"R135",	// 135
		"MVARCHAR",	// 136
		"MVARCHAR_SZ",	// 137
		"R138",	// 138
		"R139",	// 139
		"R140",	// 140
		"NVARCHAR",	// 141
		"NVARCHAR_SZ",	// 142
		"R143",	// 143
		"R144",	// 144
		"R145",	// 145
		"CLOB",	// 146
		"MCLOB",	// 147
		"NCLOB",	// 148
		"CFILE",	// 149
		"BLOB",	// 150
		"BFILE",	// 151
		"DB2XML",	// 152
		"EDSXML",	// 153
		"R154",	// 154
		"R155",	// 155
		"R156",	// 156
		"R157",	// 157
		"R158",	// 158
		"R159",	// 159
		"R160",	// 160
		"VARIANT-MSS",	// 161
		"R162",	// 162
		"R163",	// 163
		"R164",	// 164
		"R165",	// 165
		"SET-IFX",	// 166
		"MSET-IFX",	// 167
		"LIST-IFX",	// 168
		"ROW-IFX",	// 169
		"NROW-IFX",	// 170
		"R171",	// 171
		"R172",	// 172
		"R173",	// 173
		"R174",	// 174
		"R175",	// 175
		"R176",	// 176
		"R177",	// 177
		"R178",	// 178
		"R179",	// 179
		"R180",	// 180
		"R181",	// 181
		"R182",	// 182
		"R183",	// 183
		"R184",	// 184
		"R185",	// 185
		"R186",	// 186
		"R187",	// 187
		"R188",	// 188
		"R189",	// 189
		"R190",	// 190
		"R191",	// 191
		"R192",	// 192
		"R193",	// 193
		"R194",	// 194
		"R195",	// 195
		"R196",	// 196
		"R197",	// 197
		"R198",	// 198
		"R199",	// 199
		"R200",	// 200
		"R201",	// 201
		"R202",	// 202
		"R203",	// 203
		"R204",	// 204
		"R205",	// 205
		"R206",	// 206
		"R207",	// 207
		"R208",	// 208
		"R209",	// 209
		"R210",	// 210
		"R211",	// 211
		"R212",	// 212
		"R213",	// 213
		"R214",	// 214
		"R215",	// 215
		"R216",	// 216
		"R217",	// 217
		"R218",	// 218
		"R219",	// 219
		"JMRBDEC",	// 220
		"JMRDSTR",	// 221
		"JMRDGRP",	// 222
		"JMRDATE",	// 223
		"JMRTIME",	// 224
		"JMRIVYY",	// 225
		"JMRIVDD",	// 226
		"JMRBINT",	// 227
		"JMRBSTR",	// 228
		"R229",	// 229
		"R230",	// 230
		"R231",	// 231
		"R232",	// 232
		"R233",	// 233
		"R234",	// 234
		"R235",	// 235
		"R236",	// 236
		"R237",	// 237
		"R238",	// 238
		"R239",	// 239
		"R240",	// 240
		"R241",	// 241
		"R242",	// 242
		"R243",	// 243
		"R244",	// 244
		"R245",	// 245
		"R246",	// 246
		"R247",	// 247
		"R248",	// 248
		"R249",	// 249
		"R250",	// 250
		"R251",	// 251
		"R252",	// 252
		"R253",	// 253
		"R254",	// 254
		"R255"	// 255
	};

	/**
	 * Constructor.
	 * @param ordIn
	 *            Ordinal in ADT List.
	 */
	protected XDSAdt(final int ordIn) {
		// Stores only the ordinal; properties, name, options, the type codes and the two sizes
		// keep their defaults (0 or null) until set outside this constructor.
		this.refNum = ordIn;
	}

	/**
	 * @return Returns the refNum
	 */
	public int getRefNum() {
		// Returns the ordinal given to the constructor; nothing in this class changes it
		// afterwards.
		return (refNum);
	}

	/**
	 * @return Returns the properties
	 */
	public int getProperties() {
		// Returns the raw bit set. Test single bits with the nexFBA_PNDT_ masks, as the three
		// display methods below do, rather than comparing the whole value.
		return (properties);
	}
	
	/**
	 * Test the properties for display Length.
	 * @return true if useLength is set.
	 */
	public boolean useLengthInDisplay() {
		// Masks one bit and reports whether it is set. Example: properties 0x00030000 & 0x00010000
		// = 0x00010000, which is nonzero, so the result is true.
		return ((properties & nexFBA_PNDT_DSPVL) != 0);
	}
	
	/**
	 * Test the properties for display Precision.
	 * @return true if usePrecision is set.
	 */
	public boolean usePrecisionInDisplay() {
		// Same single-bit test with 0x00020000. Example: properties 0x00010000 & 0x00020000 = 0,
		// so the result is false even though the length bit is set.
		return ((properties & nexFBA_PNDT_DSPVP) != 0);
	}
	
	/**
	 * Test the properties for display Scale.
	 * @return true if useScale is set.
	 */
	public boolean useScaleInDisplay() {
		// Tests bit 0x00040000. The three display bits are tested independently, so any
		// combination of length, precision and scale can be reported for one type.
		return ((properties & nexFBA_PNDT_DSPVS) != 0);
	}

	/**
	 * @return Returns the name
	 */
	public String getName() {
		return (name);
	}

	/**
	 * @return Returns the options
	 */
	public int getOptions() {
		return (options);
	}

	/**
	 * @return Returns the adtCat
	 */
	public short getAdtCat() {
		// Returns the raw category code; getAdtCatName turns it into text.
		return (adtCat);
	}
	
	/**
	 * @return Returns the adtCat Name
	 */
	public String getAdtCatName() {
		// Uses adtCat directly as an array index, so it must lie in 0 to 30; any other value,
		// including a negative short, throws ArrayIndexOutOfBoundsException. Example: adtCat 8
		// gives "CHAR" and 28 gives "JMRJDT", while slots such as 17 return "INVALID".
		return (nexFBA_AdtCat[adtCat]);
	}

	/**
	 * @return Returns the adtRel
	 */
	public short getAdtRel() {
		// Returns the raw code; getAdtRelName looks it up in nexFBA_MdsAdt, not in the category
		// table.
		return (adtRel);
	}
	
	/**
	 * Returns String name of Adt Relationship.
	 * @return String name of Relationship ADT.
	 */
	public String getAdtRelName() {
		// Indexes the 256-entry nexFBA_MdsAdt table, so adtRel must be in 0 to 255, or
		// ArrayIndexOutOfBoundsException is thrown. Example: 3 gives "INTEGER" and 131 gives
		// "VARCHAR"; slots with no assigned type return placeholder names such as "R005".
		return (nexFBA_MdsAdt[adtRel]);
	}

	/**
	 * @return Returns the ntvAdt
	 */
	public short getNtvAdt() {
		// Returned as stored; unlike adtCat and adtRel, no name table in this class is indexed by
		// this code.
		return (ntvAdt);
	}

	/**
	 * @return Returns the ntvMinSize
	 */
	public long getNtvMinSize() {
		// Both size limits are plain stored values; nothing here converts them or checks them
		// against each other.
		return (ntvMinSize);
	}

	/**
	 * @return Returns the ntvMaxSize
	 */
	public long getNtvMaxSize() {
		return (ntvMaxSize);
	}

	/**
	 * @return Returns the javaAdt
	 */
	public int getJavaAdt() {
		// getJavaClass maps this code to a Class only when it equals exactly one nexFBA_JADT_
		// constant.
		return (javaAdt);
	}
	
	/**
	 * @return Returns the Java Class associated with JavaADT
	 */
	public Class<?> getJavaClass() {
		// Delegates to returnXdsJClass, so the result is null unless javaAdt is exactly one known
		// bit. Example: 0x00008000 gives String.class; 0x00008008 (two bits) gives null.
		return(returnXdsJClass(javaAdt));
	}


	/**
	 * @return Returns the suppJavaAdt
	 */
	public int getSuppJavaAdt() {
		// No method in this class decodes this value. Since returnXdsJClass matches only exact
		// single-bit values, test a combined mask by ANDing it with individual nexFBA_JADT_
		// constants.
		return (suppJavaAdt);
	}

	/**
	 * @return Returns the jdbcType
	 */
	public int getJdbcType() {
		return (jdbcType);
	}
	
	/**
	 * Returns the Java Class associated with a mask.
	 * @param possJadt Java Adt Mask
	 * @return The Java Class associated with the mask
	 */
	public static Class<?> returnXdsJClass (final int possJadt) {
		// Starts as null so that any input no case matches, including 0, returns null.
		Class<?> retval = null;
		// Each case compares the whole int for equality rather than testing bits, so a combined
		// mask matches nothing. Example: 0x00000009 (BOOL and INT4 together) returns null.
		switch (possJadt) {
		// The first seven codes map to primitive Class objects such as boolean.class, which differ
		// from their boxed counterparts.
		case nexFBA_JADT_BOOL:
			retval = boolean.class;
			break;
		case nexFBA_JADT_BYTE:
			retval = byte.class;
			break;
		case nexFBA_JADT_INT2:
			retval = short.class;
			break;
		case nexFBA_JADT_INT4:
			retval = int.class;
			break;
		case nexFBA_JADT_LONG:
			retval = long.class;
			break;
		case nexFBA_JADT_SFLT:
			retval = float.class;
			break;
		case nexFBA_JADT_DFLT:
			retval = double.class;
			break;
		// WBOL through WDFL are the boxed forms; BOOL and WBOL, for example, keep boolean.class
		// and Boolean.class apart.
		case nexFBA_JADT_WBOL:
			retval = Boolean.class;
			break;
		case nexFBA_JADT_WBYT:
			retval = Byte.class;
			break;
		case nexFBA_JADT_WIN2:
			retval = Short.class;
			break;
		case nexFBA_JADT_WIN4:
			retval = Integer.class;
			break;
		case nexFBA_JADT_WIN8:
			retval = Long.class;
			break;
		case nexFBA_JADT_WSFL:
			retval = Float.class;
			break;
		case nexFBA_JADT_WDFL:
			retval = Double.class;
			break;
		// The byte-array class object, distinct from the byte.class returned for BYTE.
		case nexFBA_JADT_BARY:
			retval = byte[].class;
			break;
		case nexFBA_JADT_STRG:
			retval = String.class;
			break;
		case nexFBA_JADT_BIGD:
			retval = BigDecimal.class;
			break;
		case nexFBA_JADT_BIGI:
			retval = BigInteger.class;
			break;
		// Date here is java.sql.Date, per the imports, not java.util.Date.
		case nexFBA_JADT_DATE:
			retval = Date.class;
			break;
		case nexFBA_JADT_TIME:
			retval = Time.class;
			break;
		case nexFBA_JADT_TSTP:
			retval = Timestamp.class;
			break;
		// CLOB and BLOB map to this package's MDSClob and MDSBlob, while JCLB and JBLB further
		// down map to the java.sql Clob and Blob interfaces.
		case nexFBA_JADT_CLOB:
			retval = MDSClob.class;
			break;
		case nexFBA_JADT_BLOB:
			retval = MDSBlob.class;
			break;
		case nexFBA_JADT_IVYM:
			retval = MDSIntervalYYMM.class;
			break;
		case nexFBA_JADT_IVDT:
			retval = MDSIntervalDDTM.class;
			break;
		case nexFBA_JADT_JCLB:
			retval = Clob.class;
			break;
		case nexFBA_JADT_JBLB:
			retval = Blob.class;
			break;
		case nexFBA_JADT_BIST:
			retval = InputStream.class;
			break;
		case nexFBA_JADT_BOST:
			retval = OutputStream.class;
			break;
		case nexFBA_JADT_CRDR:
			retval = Reader.class;
			break;
		case nexFBA_JADT_CWRI:
			retval = Writer.class;
			break;
		// 0x80000000 is the sign bit, so this constant is a negative int; the switch still matches
		// it, because the comparison is plain int equality.
		case nexFBA_JADT_CLDR:
			retval = Calendar.class;
			break;
		default:
			// Any value without a case ends here and leaves retval as null, so the method returns
			// null.
			break;
		}
		// Each known code yields one class, and any other code yields null.
		return(retval);
	}
	
	/**
	 * Returns the possible Java ADT mask associated with a possible Java class.
	 * @param possJcls Possible Java Class to match.
	 * @return The mask associated with the class.
	 */
	public static int returnXdsJAdt (final Class<?> possJcls) {
		// Starts at 0, which equals no nexFBA_JADT_ constant, so 0 means no match. Example:
		// java.util.Date.class passes every test below and returns 0.
		int retval = 0;
		// The == tests match one exact class each, since a loaded class has a single Class object;
		// a subclass does not pass them. A null argument fails all these tests and then throws
		// NullPointerException at the first isAssignableFrom call.
		if (possJcls == boolean.class) {
			retval = nexFBA_JADT_BOOL;
		} else if (possJcls == byte.class) {
			retval = nexFBA_JADT_BYTE;
		} else if (possJcls == short.class) {
			retval = nexFBA_JADT_INT2;
		} else if (possJcls == int.class) {
			retval = nexFBA_JADT_INT4;
		} else if (possJcls == long.class) {
			retval = nexFBA_JADT_LONG;
		} else if (possJcls == float.class) {
			retval = nexFBA_JADT_SFLT;
		} else if (possJcls == double.class) {
			retval = nexFBA_JADT_DFLT;
		} else if (possJcls == Boolean.class) {
			retval = nexFBA_JADT_WBOL;
		} else if (possJcls == Byte.class) {
			retval = nexFBA_JADT_WBYT;
		} else if (possJcls == Short.class) {
			retval = nexFBA_JADT_WIN2;
		} else if (possJcls == Integer.class) {
			retval = nexFBA_JADT_WIN4;
		} else if (possJcls == Long.class) {
			retval = nexFBA_JADT_WIN8;
		} else if (possJcls == Float.class) {
			retval = nexFBA_JADT_WSFL;
		} else if (possJcls == Double.class) {
			retval = nexFBA_JADT_WDFL;
		} else if (possJcls == byte[].class) {
			retval = nexFBA_JADT_BARY;
		} else if (possJcls == String.class) {
			retval = nexFBA_JADT_STRG;
		} else if (possJcls == BigDecimal.class) {
			retval = nexFBA_JADT_BIGD;
		} else if (possJcls == BigInteger.class) {
			retval = nexFBA_JADT_BIGI;
		} else if (possJcls == Date.class) {
			retval = nexFBA_JADT_DATE;
		} else if (possJcls == Time.class) {
			retval = nexFBA_JADT_TIME;
		} else if (possJcls == Timestamp.class) {
			retval = nexFBA_JADT_TSTP;
		} else if (possJcls == MDSClob.class) {
			retval = nexFBA_JADT_CLOB;
		} else if (possJcls == MDSBlob.class) {
			retval = nexFBA_JADT_BLOB;
		} else if (possJcls == MDSIntervalYYMM.class) {
			retval = nexFBA_JADT_IVYM;
		} else if (possJcls == MDSIntervalDDTM.class) {
			retval = nexFBA_JADT_IVDT;
		} else if ((possJcls == Clob.class) || Clob.class.isAssignableFrom(possJcls)) {
			retval = nexFBA_JADT_JCLB;
		} else if ((possJcls == Blob.class) || Blob.class.isAssignableFrom(possJcls)) {
			retval = nexFBA_JADT_JBLB;
		} else if ((possJcls == InputStream.class) || InputStream.class.isAssignableFrom(possJcls)) {
			// Stream subclasses map to the base code. Example: FileInputStream.class returns BIST,
			// and returnXdsJClass(BIST) gives back InputStream.class, not FileInputStream.class.
			retval = nexFBA_JADT_BIST;
		} else if ((possJcls == OutputStream.class) || OutputStream.class.isAssignableFrom(possJcls)) {
			retval = nexFBA_JADT_BOST;
		} else if ((possJcls == Reader.class) || Reader.class.isAssignableFrom(possJcls)) {
			retval = nexFBA_JADT_CRDR;
		} else if ((possJcls == Writer.class) || Writer.class.isAssignableFrom(possJcls)) {
			retval = nexFBA_JADT_CWRI;
		} else if ((possJcls == Calendar.class) || Calendar.class.isAssignableFrom(possJcls)) {
			// GregorianCalendar.class, as a Calendar subclass, returns CLDR, the negative sign-bit
			// constant.
			retval = nexFBA_JADT_CLDR;
		}
		// For every class listed exactly, returnXdsJClass(returnXdsJAdt(c)) returns c again. A
		// subtype comes back as its base type, and an unmatched class gives 0, which maps to null.
		return(retval);
	}
}
