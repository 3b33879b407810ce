/*
 * JUnit 3 tests that fix FileNameValidator's behaviour for Unix paths, Windows paths, plain file
 * names, dataset names and distributed server names. A new validator is built before every test
 * method, so no state carries from one test to the next. Most kinds of name are checked twice. The
 * boolean isXxx methods must accept or reject the name. The validateXxx methods return a result
 * whose getCode() must equal one number for each kind of failure. Path codes run from 1201 to
 * 1210, and Unix and Windows share 1201 to 1205 for the same failures. Dataset codes run from 1211
 * to 1226.
 */
package com.ibm.nex.core.util;

import junit.framework.TestCase;

/**
 * com.ibm.nex.core.util.FileNameValidatorTest
 *
 */
public class FileNameValidatorTest extends TestCase {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Held as a field but reassigned in setUp, so each test method works on its own instance.
	 */
	private FileNameValidator fileNameValidator;
	
	@Override
	protected void setUp() throws Exception {
		// JUnit 3 calls setUp before every testXxx method, and the no-argument constructor is all
		// the setup these tests do.
		fileNameValidator = new FileNameValidator();
	}
	
	/**
	 * isUnixFileName sorts names by their form, not by whether they are valid. Every true case
	 * starts with '/'. A drive letter, a leading backslash and a bare relative name are all
	 * expected to be false.
	 */
	public void testIsUnixFileName() {
		
		assertFalse(fileNameValidator.isUnixFileName(null));
		
		assertFalse(fileNameValidator.isUnixFileName(""));
		
		assertTrue(fileNameValidator.isUnixFileName("/foo/bar/baz.txt"));
		
		// At runtime this is /foo/bar\baz\ding.txt. Backslashes after the leading slash do not
		// stop the name from counting as Unix.
		assertTrue(fileNameValidator.isUnixFileName("/foo/bar\\baz\\ding.txt"));
		
		assertFalse(fileNameValidator.isUnixFileName("C:\\foo\\bar.txt"));
		
		assertFalse(fileNameValidator.isUnixFileName("\\foo\\bar.txt"));
		
		// A bare relative name is not classed as Unix, yet isValidUnixFileName accepts the same
		// kind of name further down.
		assertFalse(fileNameValidator.isUnixFileName("bar.txt"));
		
	}
	
	/**
	 * The name is rejected for null, empty, spaces at either end, Windows-style roots, each of the
	 * characters ' " ? * < > ^ |, a trailing slash, a doubled slash and a segment that is only a
	 * space.
	 */
	public void testIsValidUnixFileName() {
		
		assertFalse(fileNameValidator.isValidUnixFileName(null));
		
		assertFalse(fileNameValidator.isValidUnixFileName(""));
		
		assertFalse(fileNameValidator.isValidUnixFileName(" "));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			" /foo/bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo/bar/baz.txt "));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"C:\\foo\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"\\foo\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo'/bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo\"/bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo?/bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo*/bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo</bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo>/bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo^/bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo|/bar/baz.txt"));
		
		// A trailing '/' leaves an empty last segment, and the name is rejected.
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo/bar/baz.txt/"));
		
		// '//' makes an empty segment. validateUnixFileName reports this and the single-space
		// segment in the next case with the same code, 1205.
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo//bar/baz.txt"));
		
		assertFalse(fileNameValidator.isValidUnixFileName(
			"/foo/ /bar/baz.txt"));
		
		// Absolute, relative and bare names are all accepted once no segment is empty or blank and
		// none holds a rejected character.
		assertTrue(fileNameValidator.isValidUnixFileName("/foo/bar/baz.txt"));
		
		assertTrue(fileNameValidator.isValidUnixFileName("foo/bar/baz.txt"));
		
		assertTrue(fileNameValidator.isValidUnixFileName("baz.txt"));
		
	}
	
	/**
	 * Each failure maps to its own code. validateWindowsFileName reuses 1201 to 1205 for the
	 * matching Windows failures.
	 */
	public void testValidateUnixFileName() {
		
		assertEquals(1201, 
				fileNameValidator.validateUnixFileName(null).getCode());
		
		assertEquals(1202, 
				fileNameValidator.validateUnixFileName("").getCode());
		
		// Whitespace at either end of the whole string gives 1203. A blank segment in the middle
		// gives 1205 instead.
		assertEquals(1203, 
				fileNameValidator.validateUnixFileName(" /foo/bar/baz.txt")
				.getCode());
		
		assertEquals(1203, 
				fileNameValidator.validateUnixFileName("/foo/bar/baz.txt ")
				.getCode());
		
		// Only '^' is tied to code 1204 here. The other rejected characters are checked only
		// through the boolean method.
		assertEquals(1204, 
				fileNameValidator.validateUnixFileName("/foo/bar^/baz.txt")
				.getCode());
		
		assertEquals(1205, 
				fileNameValidator.validateUnixFileName("/foo/bar/ /baz.txt")
				.getCode());
		
		assertEquals(1205, 
				fileNameValidator.validateUnixFileName("/foo/bar//baz.txt")
				.getCode());
		
		// 1206 is only for the Unix trailing slash. The Windows trailing backslash gets 1210.
		assertEquals(1206, 
				fileNameValidator.validateUnixFileName("/foo/bar/baz.txt/")
				.getCode());
		
	}
	
	/**
	 * The prefix decides the result. A name that starts with two backslashes or with a drive
	 * letter and colon counts as Windows, even when the later separators are forward slashes.
	 */
	public void testIsWindowsFileName() {
		
		assertFalse(fileNameValidator.isWindowsFileName(null));
		
		assertFalse(fileNameValidator.isWindowsFileName(""));
		
		// The Java literal gives \\server\foo\bar\baz.txt at runtime.
		assertTrue(fileNameValidator.isWindowsFileName(
			"\\\\server\\foo\\bar\\baz.txt"));
		
		assertTrue(fileNameValidator.isWindowsFileName(
			"C:\\foo\\bar\\baz.txt"));
		
		assertTrue(fileNameValidator.isWindowsFileName(
			"C:\\foo/bar/baz.txt"));
		
		// A forward-slash absolute path and a bare name are not Windows. This matches
		// isUnixFileName, which also rejects a bare name.
		assertFalse(fileNameValidator.isWindowsFileName("/foo/bar.txt"));
		
		assertFalse(fileNameValidator.isWindowsFileName("bar.txt"));
		
	}
	
	/**
	 * Beyond the rules shared with Unix, this rejects ':' after the drive position, a doubled
	 * backslash in mid-path, a trailing backslash and a digit as the drive.
	 */
	public void testIsValidWindowsFileName() {
		
		assertFalse(fileNameValidator.isValidWindowsFileName(null));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(""));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(" "));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			" C:\\foo\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo\\bar\\baz.txt "));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"/foo/bar/baz.txt"));
		
		// At runtime this is C:\foo\\bar\baz.txt. A doubled backslash is accepted at the start, as
		// the \\server case below shows, but not in mid-path.
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo\\\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo\\bar:\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo'\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo\"\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo?\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo*\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo<\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo>\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo^\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo|\\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo\\ \\bar\\baz.txt"));
		
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"C:\\foo\\bar\\baz.txt\\"));
		
		// A digit in the drive position is rejected. The matching validate case reports it as
		// 1209.
		assertFalse(fileNameValidator.isValidWindowsFileName(
			"1:\\foo\\bar\\baz.txt"));
		
		// At runtime this is \server\foo\bar\baz.txt, so a single leading backslash is accepted as
		// well.
		assertTrue(fileNameValidator.isValidWindowsFileName(
			"\\server\\foo\\bar\\baz.txt"));
		
		assertTrue(fileNameValidator.isValidWindowsFileName(
			"\\\\server\\foo\\ba\\rbaz.txt"));
		
		assertTrue(fileNameValidator.isValidWindowsFileName(
			"C:\\foo\\bar\\baz.txt"));
		
		// Relative and bare names are valid here, even though isWindowsFileName does not class a
		// bare name as Windows.
		assertTrue(fileNameValidator.isValidWindowsFileName("foo\\bar\\baz.txt"));
		
		assertTrue(fileNameValidator.isValidWindowsFileName("baz.txt"));
		
	}

	public void testValidateWindowsFileName() {

		assertEquals(1201, 
				fileNameValidator.validateWindowsFileName(null).getCode());
		
		assertEquals(1202, 
				fileNameValidator.validateWindowsFileName("").getCode());
		
		assertEquals(1203, 
				fileNameValidator.validateWindowsFileName(" C:\\foo\\bar\\baz.txt")
				.getCode());
		
		assertEquals(1203, 
				fileNameValidator.validateWindowsFileName("C:\\foo\\bar\\baz.txt ")
				.getCode());
		
		// As with Unix, only '^' is tied to the invalid-character code 1204.
		assertEquals(1204, 
				fileNameValidator.validateWindowsFileName("C:\\foo\\bar^\\baz.txt")
				.getCode());
		
		// At runtime a doubled backslash followed by a server-style part appears inside a path
		// that already starts with a drive. This case gives 1207, not the 1205 that the Unix '//'
		// case gets.
		assertEquals(1207, 
				fileNameValidator.validateWindowsFileName(
						"C:\\foo\\bar\\baz.txt\\\\server\\giggity\\quagmire")
					.getCode());
		
		// A drive prefix of two letters gives 1208, and the digit drive in the next case gives
		// 1209.
		assertEquals(1208, 
				fileNameValidator.validateWindowsFileName("CD:\\foo\\bar\\baz.txt")
				.getCode());
		
		assertEquals(1209, 
				fileNameValidator.validateWindowsFileName("0:\\foo\\bar\\baz.txt")
				.getCode());
		
		// A segment holding only a space gives the shared code 1205.
		assertEquals(1205, 
				fileNameValidator.validateWindowsFileName("C:\\foo\\bar\\ \\baz.txt")
				.getCode());
		
		// A trailing backslash gives 1210, the Windows counterpart of the Unix 1206.
		assertEquals(1210, 
				fileNameValidator.validateWindowsFileName("C:\\foo\\bar\\baz.txt\\")
				.getCode());
	}
	
	/**
	 * isValidFileName accepts both Unix and Windows forms, so '/', '\', a leading '\\' and a drive
	 * colon all pass. Doubled separators after the start fail.
	 */
	public void testIsValidFileName() {
		
		assertFalse(fileNameValidator.isValidFileName(null));
		
		assertFalse(fileNameValidator.isValidFileName(""));
		
		assertFalse(fileNameValidator.isValidFileName(" "));
		
		assertFalse(fileNameValidator.isValidFileName(" foo.txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo.txt "));
		
		assertFalse(fileNameValidator.isValidFileName("foo'.txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo\".txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo?.txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo*.txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo<.txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo>.txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo^.txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo|.txt"));
		
		// ':' is accepted only as part of a drive prefix, as in the X:\foo.txt case below.
		assertFalse(fileNameValidator.isValidFileName("foo:.txt"));
		
		// At runtime this is foo\\bar.txt. A doubled backslash that is not at the start is
		// rejected, just as '//' is in the next case.
		assertFalse(fileNameValidator.isValidFileName("foo\\\\bar.txt"));
		
		assertFalse(fileNameValidator.isValidFileName("foo//bar.txt"));
		
		assertTrue(fileNameValidator.isValidFileName("foo.txt"));
		
		assertTrue(fileNameValidator.isValidFileName("/foo/bar/baz.txt"));
		
		assertTrue(fileNameValidator.isValidFileName("\\foo.txt"));
		
		assertTrue(fileNameValidator.isValidFileName("\\\\server\\foo.txt"));
		
		assertTrue(fileNameValidator.isValidFileName("X:\\foo.txt"));
	}
	
	/**
	 * A dataset name is a list of qualifiers split by periods, which may be followed by one member
	 * name in parentheses. Length is limited per qualifier, per member and for the whole name.
	 */
	public void testIsValidDatasetName() {
		
		assertFalse(fileNameValidator.isValidDatasetName(null));
		
		assertFalse(fileNameValidator.isValidDatasetName(""));
		
		// overall length of dataset name > 44 is invalid
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG.SPILLED.HOT.PIE.ON.STEWIE"));
		
		// a qualifier > 8 chars is invalid
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG.ISTHEBAKERYOWNER"));

		// empty qualifiers are invalid
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN..DER.PLOEG"));

		// Leading periods give an empty first qualifier and are rejected, the same as an empty
		// qualifier in the middle.
		assertFalse(fileNameValidator.isValidDatasetName(
				".JUERG.VAN.DER.PLOEG"));

		assertFalse(fileNameValidator.isValidDatasetName(
				"..JUERG.VAN.DER.PLOEG"));

		// A trailing period is rejected too. validateDatasetName reports it as 1226, not the 1222
		// used for an empty qualifier in the middle.
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG."));

		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG.."));

		// mis-matched member parentheses are invalid
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG(BORK"));

		// Text after the closing parenthesis is rejected, and validateDatasetName reports it as
		// 1216.
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG(BORK)PIE"));

		// member name too short is invalid
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG()"));

		// member name too long is invalid
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG(BORKBORKBORK)"));
		
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN..DER.PLOEG"));
		
		/*
		 *  First char:
		 *  
		 *     - (hyphen) not valid
		 *     $ (dollar sign), # (pound), and @ (at) valid
		 *     numeric valid
		 *
		 *  < (less than) and > (greater than) are not valid anywhere
		 */

		// invalid chars in dataset name qualifiers
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.-VAN.DER.PLOEG"));

		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN<.DER.PLOEG"));

		// invalid chars in member names
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG(-BORK)"));

		// '>' is rejected inside a member name, just as '<' is in a qualifier.
		assertFalse(fileNameValidator.isValidDatasetName(
				"JUERG.VAN.DER.PLOEG(BORK>)"));
		
		/*
		 *  Valid chars:
		 *  
		 *    alphanumeric, $ (dollar sign), # (pound), and @ (at)
		 *    . (period) is a qualifier separator for dataset names
		 *    ( (left parenthesis) is a member name separator 
		 */

		assertTrue(fileNameValidator.isValidDatasetName("juerg.van.der.ploeg"));

		// Lowercase letters are also accepted in the member name, not only in the qualifiers.
		assertTrue(fileNameValidator.isValidDatasetName("juerg.van.der.ploeg(bork)"));

		// valid dataset name qualifiers
		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG"));

		// #, @, $ and a digit are each accepted after the first character of a qualifier. The
		// group starting at '#DER' accepts them as the first character.
		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN#.DER.PLOEG"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN@.DER.PLOEG"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN$.DER.PLOEG"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN1.DER.PLOEG"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.#DER.PLOEG"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.@DER.PLOEG"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.$DER.PLOEG"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.2DER.PLOEG"));

		// valid member names
		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG(BORK)"));

		// Members accept the same extra characters as qualifiers, both after the first character
		// and as the first character.
		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG(BORK#)"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG(BORK@)"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG(BORK$)"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG(BORK1)"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG(#BORK)"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG(@BORK)"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG($BORK)"));

		assertTrue(fileNameValidator.isValidDatasetName("JUERG.VAN.DER.PLOEG(2BORK)"));

		assertTrue(fileNameValidator.isValidDatasetName(
				"A.B.C.D.E.F.G.H.I.J.K.L.M.N.O.P.Q.R.S.T.U.V"));

		// 22 one-letter qualifiers and 21 periods make 43 characters, just under 44. Adding (W)
		// brings the string to 46 and it stays valid, so the member part does not count toward the
		// overall limit.
		assertTrue(fileNameValidator.isValidDatasetName(
				"A.B.C.D.E.F.G.H.I.J.K.L.M.N.O.P.Q.R.S.T.U.V(W)"));
		
		
	}
	
	/**
	 * Each assertion holds a single fault, so only one code can be expected for it.
	 */
	public void testValidateDatasetName() {
		
		assertEquals(1211, 
				fileNameValidator.validateDatasetName(null).getCode());
		
		assertEquals(1212, 
				fileNameValidator.validateDatasetName("").getCode());
		
		// Spaces at either end give 1213, the dataset counterpart of the path code 1203.
		assertEquals(1213, 
				fileNameValidator.validateDatasetName(
						" JUERG.VAN.DER.PLOEG").getCode());

		assertEquals(1213, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG ").getCode());

		// Parenthesis faults get three codes: '(' with no ')' is 1214, ')' before '(' is 1215, and
		// text after ')' is 1216.
		assertEquals(
				1214, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG(BORK").getCode());

		assertEquals(
				1215, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG)BORK(").getCode());

		assertEquals(
				1216, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG(BORK)BORK").getCode());

		// An empty member gives 1217. The 12-character member in the next case is too long and
		// gives 1218.
		assertEquals(1217, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG()").getCode());

		assertEquals(1218, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG(BORKBORKBORK)").getCode());

		// A bad member character gets a code by its position: a '^' first gives 1219, and a '^'
		// later gives 1220.
		assertEquals(1219, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG(^BORK)").getCode());

		assertEquals(1220, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG(B^RK)").getCode());

		// JUERG, VAN, DER, PLOEG, SPILLED, HOT, PIE, ON and STEWIE have 5+3+3+5+7+3+3+2+6 = 37
		// letters, and 8 periods make 45, one over the 44 limit.
		assertEquals(1221, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG.SPILLED.HOT.PIE.ON.STEWIE").getCode());

		// The member suffix does not save a base part that already has 45 characters, so the code
		// is still 1221.
		assertEquals(1221, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG.SPILLED.HOT.PIE.ON.STEWIE(LOIS)").getCode());

		// An empty qualifier between two periods gives 1222. The 12-character qualifier in the
		// next case is over 8 and gives 1223.
		assertEquals(1222, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN..DER.PLOEG").getCode());

		assertEquals(1223, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.BORKBORKBORK.DER.PLOEG").getCode());

		// Qualifiers use the same split by position as members: a '^' first gives 1224, and a '^'
		// later gives 1225.
		assertEquals(1224, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.^BORK.DER.PLOEG").getCode());

		assertEquals(1225, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.B^RK.DER.PLOEG").getCode());

		// A trailing period has its own code, 1226, apart from the 1222 for an empty qualifier.
		assertEquals(1226, 
				fileNameValidator.validateDatasetName(
						"JUERG.VAN.DER.PLOEG.").getCode());
	}
	
	/**
	 * Server names accept hyphens, a leading digit and a wide set of punctuation, including ! ^ @
	 * # $ % & ( ) _ . { } and '.
	 */
	public void testIsValidDistributedServerName() {
		
		assertFalse(fileNameValidator.isValidDistributedServerName(null));
		
		assertFalse(fileNameValidator.isValidDistributedServerName(""));
		
		assertTrue(fileNameValidator.isValidDistributedServerName("IBM-LocalServer"));
		
		assertTrue(fileNameValidator.isValidDistributedServerName("SERVER-NAMETESTING.distributed1"));
		
		assertTrue(fileNameValidator.isValidDistributedServerName("1234SERVER-NAMETESTING!2323"));
		
		assertTrue(fileNameValidator.isValidDistributedServerName("SERVER-NAMETESTING!^@#$%"));
		
		assertTrue(fileNameValidator.isValidDistributedServerName("SERVER-NAMETESTING!^@#$%&()_.{}'"));
		
		assertTrue(fileNameValidator.isValidDistributedServerName("1234SERVER-NAMETESTING!^@#$%&()_.{}'2323"));
		
		// '*' or ':' makes the name invalid, and so do ',' and ';' in the next case.
		assertFalse(fileNameValidator.isValidDistributedServerName("serverName*:test"));
		
		assertFalse(fileNameValidator.isValidDistributedServerName("serverName,test;"));
		
	}
}
