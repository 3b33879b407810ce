/*
 * Maps a numeric token index to the literal text of a keyword token, using a fixed table of token
 * names ordered by position. getTokenText first checks the index against the bounds of
 * _tokenNames. It then accepts only entries wrapped in double quotes and returns them with the
 * quotes removed, rejecting symbolic names such as SEMI or EOF. The class cannot be instantiated
 * and keeps no state besides the table, so all use goes through its static members.
 */
package com.ibm.nex.parser.oef.util;

public class OEFANTLRUtilities {

	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2007";
	public static final String HEADER = "$Header: /cvsroot/optim/com.ibm.nex.parser.oef/src/com/ibm/nex/parser/oef/util/OEFANTLRUtilities.java,v 1.3 2008/07/28 01:43:20 devuser Exp $";

	/**
	 * Returns the text version of the token named by <code>tokenIndex</code>.
	 * 
	 * @param tokenIndex
	 *            any integer from 0 up to, but not including, the number of
	 *            token names.
	 * @return the text version of the token named by <code>tokenIndex</code>.
	 * @throws IllegalArgumentException
	 *             <li>if <code>tokenIndex</code> is negative or not less than
	 *             the number of token names.
	 *             <li>if the token is not enclosed in double quotes.
	 */
	public static String getTokenText(int tokenIndex) {
		// Starts as null only as a placeholder; every path either assigns it from the table or
		// throws before it is read.
		String token = null;
		// Rejects any index outside the table before the array is touched. Callers therefore get
		// an IllegalArgumentException whose message names the highest valid index (length - 1),
		// instead of an ArrayIndexOutOfBoundsException.
		if (tokenIndex < 0 || tokenIndex >= OEFANTLRUtilities._tokenNames.length) {
			throw new IllegalArgumentException(String.format(
					"tokenIndex must be an integer between 0 and %d.",
					_tokenNames.length - 1));
		}
		// Looks up by position; the range check above guarantees this index is within the array.
		token = _tokenNames[tokenIndex];
		// Only entries whose first and last characters are both double quotes count as having
		// literal text. For example, index 4 holds "CREATE" in quotes and passes, while index 6
		// holds SEMI and fails.
		if (token.charAt(0) == '"'
				&& token.charAt(token.length() - 1) == '"') {
			// Drops only the enclosing quote characters, so the entry "CREATE" at index 4 comes
			// back as CREATE, and any inner characters are kept as they are.
			token = token.substring(1, token.length() - 1);
		} else {
			// Symbolic entries have no literal spelling, such as the placeholder <0> at index 0,
			// EOF at index 1 or NULL_TREE_LOOKAHEAD at index 3. The message reports both the entry
			// and its index so the caller can see which one was asked for.
			throw new IllegalArgumentException(String.format("token %s at index %d does not have a simple text equivalent.", token, tokenIndex));
		}
		return token;
	}

	/**
	 * Private and empty so the class cannot be instantiated; it exists only to hold static
	 * members.
	 */
	private OEFANTLRUtilities() {

	}

	/**
	 * Token names ordered by token index, so an entry's position is exactly the number passed to
	 * getTokenText. Entries wrapped in escaped double quotes are literal keywords, letters or
	 * digits whose text is returned without quotes. Bare entries such as COMMA, WORD or WS are
	 * symbolic names and make getTokenText throw. Inserting, removing or reordering an entry
	 * shifts every later index, so the order must match the numbering used by whatever code
	 * supplies the indexes.
	 */
	public static final String[] _tokenNames = new String[] {
			"<0>",
			"EOF",
			"<2>",
			"NULL_TREE_LOOKAHEAD", "\"CREATE\"",
			"\"AD\"",
			"SEMI",
			"LEFTPAREN",
			"RIGHTPAREN",
			"\"SRCQUAL\"",
			"\"START\"",
			"\"ADDTBLS\"",
			"\"MODCRIT\"",
			"\"ADCHGS\"", "\"USENEW\"", "COMMA", "\"PNSSTATE\"", "\"ROWLIST\"",
			"DELIMITEDSTRING", "\"GRPCOL\"", "\"GRPROWS\"", "\"GRPVALS\"",
			"\"VAR\"", "\"PRMPT\"", "\"DFLT\"", "QUOTEDSTRING",
			"UNSIGNEDINTEGER", "MINUS", "\"TABLE\"", "\"ACCESS\"", "\"REF\"",
			"\"DAA\"", "\"UR\"", "\"EXTRFREQ\"", "\"EXTRLIMIT\"",
			"\"VARDELIM\"", "\"COLFLAG\"", "\"CORRELNAME\"", "\"COLUMN\"",
			"\"DISP\"", "\"HEADING\"", "\"NATIVELOB\"", "\"EXTRACT\"",
			"\"ASSOCIATION\"", "DOT", "\"PRED\"", "\"SORT\"", "\"FILEATTACH\"",
			"\"PREFIX\"", "\"TRIGGER\"", "\"STOP\"", "\"DELFILE\"",
			"\"INCL_DEFPATH\"", "\"NAME_PARTS\"", "\"SEARCH_PATHS\"",
			"\"ARCIDX\"", "\"REL\"",
			"\"STATUS\"", "\"USAGE\"", "\"Q1\"", "\"Q2\"", "\"LIMIT\"",
			"\"TYPE\"", "\"PAR\"", "\"PAR_ACCESS\"",
			"\"PAR_KEYLIMIT\"", "\"CHI\"", "\"CHI_ACCESS\"",
			"\"CHI_KEYLIMIT\"", "\"ARCHACTS\"", "\"ACTION\"", "\"SAMEAS\"",
			"\"DBALIAS\"",
			"\"HOSTVAR\"", "\"ADVAR\"", "\"ON_ERROR\"", "\"DEFPATHS\"",
			"\"CM\"", "\"EXTDSN\"", "\"SRC\"", "\"DEST\"", "EQUALS", "\"PK\"",
			"\"COLS\"", "STAR", "\"TM\"", "\"DESTQUAL\"", "\"COLMAPID\"",
			"\"SRCAD\"", "\"SRCLOCALAD\"", "\"SRCEXT\"", "\"SRCTYPE\"",
			"\"DESTAD\"", "\"DESTLOCALAD\"", "\"DESTDB\"", "\"DESTEXT\"",
			"\"DESTTYPE\"", "\"ASSEMBLIES\"", "\"DEFAULTS\"", "\"FUNCTIONS\"",
			"\"PACKAGES\"", "\"PARTITION_FUNCTIONS\"",
			"\"PARTITION_SCHEMES\"", "\"PROCEDURES\"", "\"RULES\"",
			"\"SEQUENCES\"", "\"UDTYPES\"", "\"VIEWS\"", "\"ARCH\"",
			"\"AF\"", "\"FAD\"", "\"AFX\"",
			"\"GROUP\"", "\"STORAGE_PROFILE\"", "\"DELDBCONNECTIONS\"",
			"\"DEFER_DAA\"", "\"REVIEW_DELETE\"", "\"CREATEREPORT\"",
			"\"INCLUDE_LOBS\"", "\"COMPARE_BEFORE_DELETE\"",
			"\"GENDELSTATISTIC\"", "\"DELETESTRATEGY\"", "\"CALENDAR\"",
			"\"CURRENCY\"", "\"EXTR\"", "\"PNSSTART\"", "\"OPTION\"",
			"\"UPIN\"", "\"FORCEEDITTM\"", "\"UPDINS\"", "\"DELETEROWS\"",
			"\"DELCOMMIT\"", "\"ALWAYSCALLCREATE\"", "\"TRIGMODE\"",
			"\"CONSMODE\"", "\"SHOWCURRENCY\"", "\"SHOWAGE\"",
			"\"FUNCTION_AGING\"", "\"GLOBAL_AGING\"", "\"CURRENCY_OPTION\"",
			"\"FILE_ATTACH\"", "\"AGETYPE\"", "\"YEARS\"", "\"MONTHS\"",
			"\"WEEKS\"", "\"DAYS\"", "\"SPECIFICYEAR\"", "\"SPECIFICDATE\"",
			"\"TARGETSTART\"", "\"TARGETEND\"", "\"MULTIPLE\"", "\"RULE\"",
			"\"PIVOT\"", "\"INVALIDDATES\"", "\"SKIPPEDDATES\"",
			"\"DEFAULT\"", "\"GLOBAL\"", "\"FROM\"", "\"TO\"", "\"TRIANG\"",
			"\"PATHMAP\"", "\"TBL\"", "\"REPORT_OPTION\"", "\"RPTERROR\"",
			"\"MAXRUNERR\"", "\"MAXTBLERR\"", "\"RPTSUMMARY\"",
			"\"RPTINVALID\"", "\"RPTSKIPPED\"", "\"REST\"",
			"\"SELECTION_MODE\"", "\"DELETE_XFFILES\"", "\"AUTO_GEN\"",
			"\"CONTINUE_ON_ERROR\"", "\"COMPRESSFILE\"", "\"GLBLCRIT\"",
			"\"FILE\"", "\"ARCHIVE_ID\"", "\"AD_OVERRIDE\"", "\"ROWLIM\"",
			"\"SELCRIT_USE\"", "\"PARM\"", "\"LOCALDEF\"", "\"DEF\"",
			"\"VALUE1\"", "\"VALUE2\"", "\"COMMITFREQ\"", "\"GENSTATISTIC\"",
			"\"CF\"", "\"DBCONNECTIONS\"", "\"OBJQUAL\"", "\"DELCF\"",
			"\"DESC\"", "\"DISCARDLIMIT\"", "\"XF\"", "\"IGNOREUNKNOWN\"",
			"\"LOCALRL\"", "\"LOCKTBLS\"", "\"INCLPK\"", "\"INCLFK\"",
			"\"INCLIDX\"", "\"INCLALIAS\"", "\"INCLASSEMBLY\"",
			"\"INCLFUNCTION\"", "\"INCLPACKAGE\"", "\"INCLPAR_FUNCTION\"",
			"\"INCLPAR_SCHEME\"", "\"INCLPROCEDURE\"", "\"INCLSEQUENCE\"",
			"\"INCLTRIGGER\"", "\"INCLVIEW\"", "\"INCLDEFAULT\"",
			"\"INCLDEF\"", "\"INCLRULE\"", "\"INCLUDT\"", "\"OBJECTS\"",
			"\"LOCALAD\"", "\"LOCALTM\"", "\"PROCESS_FILEATTACH\"",
			"\"PNSOVERRIDE\"", "\"PNSOPT\"", "\"PREDOP\"", "\"ROWLIMIT\"",
			"\"TABLEOP\"", "\"OP\"", "\"SERVERNAME\"", "\"SQL\"",
			"\"VALRULES\"", "\"VARS\"", "\"ALWAYSPROMPT\"",
			"\"BASECREATORID\"", "\"EMAILNOTIFY\"", "WORD", "PLUS", "SLASH",
			"\"A\"", "\"P\"", "\"N\"", "\"S\"", "\"F\"", "\"O\"", "\"U\"",
			"\"L\"", "\"M\"", "\"D\"", "\"B\"", "\"K\"", "\"I\"", "\"C\"",
			"\"G\"", "\"T\"", "\"2\"", "\"Y\"", "\"E\"", "\"NONE\"",
			"\"INCREMENTAL\"", "\"RULEBASED\"", "\"TARGETDATES\"", "\"SEP\"",
			"\"BEFRT\"", "\"BER\"", "\"AELRT\"", "\"EEP\"", "\"SDP\"",
			"\"BDFRT\"", "\"BDR\"", "\"ADR\"", "\"ADLRT\"", "\"EDP\"",
			"\"SRP\"", "\"BRFRT\"", "\"BRR\"", "\"ARR\"", "\"ARLRT\"",
			"\"ERP\"", "\"AELT\"", "\"PROCESS\"", "\"SKIP\"", "\"NL\"",
			"\"NC\"", "\"NR\"", "\"LL\"", "\"LC\"", "\"LR\"", "\"SOURCE\"",
			"\"EXPLICIT\"", "\"CURRENT\"", "\"X\"", "\"ASSEMBLY\"",
			"\"FUNCTION\"", "\"PACKAGE\"", "\"PARTITION_FUNCTION\"",
			"\"PARTITION_SCHEME\"", "\"PROCEDURE\"", "\"SEQUENCE\"",
			"\"UDT\"", "\"VIEW\"", "\"INSERT\"", "\"LOAD\"", "\"DATAMODEL\"",
			"\"DATE\"", "\"NEWK\"", "\"UNK\"", "\"NEWUNK\"", "LESSTHAN",
			"GREATERTHAN", "BANG", "CARET", "\"EQ\"", "\"LT\"", "\"GT\"",
			"\"LE\"", "\"GE\"", "\"NE\"", "\"IN\"", "\"BETWEEN\"",
			"\"LIKE\"", "TILDE", "AT", "POUND", "DOLLAR", "PERCENT",
			"AMPERSAND", "COLON", "QUESTION", "SINGLEQUOTE",
			"DOUBLEQUOTE", "COMMENT", "UNDERSCORE", "NEWLINE", "WS",
			"DIGIT", "LETTER"

	};

}
