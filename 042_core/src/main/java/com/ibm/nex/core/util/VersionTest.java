package com.ibm.nex.core.util;

import junit.framework.TestCase;

/**
 * <p>
 * <code>VersionTest</code> tests the <code>Version</code> implementation.
 * </p>
 */
public class VersionTest extends TestCase {

	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2008, 2009"; 
	
	/**
	 * The integer and string constructors share the same rules: major at least 1, minor and patch
	 * not negative, and exactly three numeric parts.
	 */
	public void testArgumentValidation() {
		try {
			new Version(0, 0, 0);
			fail("Version failed to reject a major part less than 1");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version(1, -1, 0);
			fail("Version failed to reject a negative minor part");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version(1, 0, -1);
			fail("Version failed to reject a negative patch part");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version(null);
			fail("Version failed to reject a null version");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version("1.2");
			fail("Version failed to reject a version with less than 3 parts");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version("1.2.3.4");
			fail("Version failed to reject a version with more than 3 parts");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version("a.b.c");
			fail("Version failed to reject a version with non numeric parts");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version("0.0.0");
			fail("Version failed to reject a version with major part less than 1");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version("1.-1.0");
			fail("Version failed to reject a version with negative minor part");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Version("1.0.-1");
			fail("Version failed to reject a version with negative patch part");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
	}

	/**
	 * isValid accepts the same inputs the constructors accept, but returns false where they would
	 * throw.
	 */
	public void testIsValidArgumentValidation() {
		assertFalse(Version.isValid(0, 0, 0));
		assertFalse(Version.isValid(1, -1, 0));
		assertFalse(Version.isValid(1, 0, -1));
		assertFalse(Version.isValid(null));
		assertFalse(Version.isValid("1.2"));
		assertFalse(Version.isValid("1.2.3.4"));
		assertFalse(Version.isValid("a.b.c"));
		assertFalse(Version.isValid("0.0.0"));
		assertFalse(Version.isValid("1.-1.0"));
		assertFalse(Version.isValid("1.0.-1"));
		
		assertTrue(Version.isValid(1, 1, 1));
		assertTrue(Version.isValid("1.2.3"));
	}
	
	public void testConstruction() {
		Version version;
		
		version = new Version(1, 2, 3);
		assertEquals(1, version.getMajor());
		assertEquals(2, version.getMinor());
		assertEquals(3, version.getPatch());
		
		version = new Version("1.2.3");
		assertEquals(1, version.getMajor());
		assertEquals(2, version.getMinor());
		assertEquals(3, version.getPatch());
	}
	
	public void testNextVersion() {
		Version version;
        Version nextMajorVersion;
        Version nextMinorVersion;
        Version nextPatchVersion;
		
        // Raising one part resets every lower part to zero: 1.2.3 gives 2.0.0, 1.3.0 and 1.2.4.
        version = new Version(1, 2, 3);
        nextMajorVersion = version.getNextMajor();
        assertEquals(2, nextMajorVersion.getMajor());
        assertEquals(0, nextMajorVersion.getMinor());
        assertEquals(0, nextMajorVersion.getPatch());
        
        nextMinorVersion = version.getNextMinor();
        assertEquals(1, nextMinorVersion.getMajor());
        assertEquals(3, nextMinorVersion.getMinor());
        assertEquals(0, nextMinorVersion.getPatch());
        
        nextPatchVersion = version.getNextPatch();
        assertEquals(1, nextPatchVersion.getMajor());
        assertEquals(2, nextPatchVersion.getMinor());
        assertEquals(4, nextPatchVersion.getPatch());
	}
	
	/**
	 * compareTo is checked for exactly -1, 0 or 1, not just the sign, so returning a raw
	 * difference would fail here. The parts are compared in order major, then minor, then patch.
	 */
	public void testCompareTo() {
		Version version = new Version(2, 3, 4);
		
		// Same version
		assertEquals(0, version.compareTo(version));
		
		// Same version but different object instance
		assertEquals(0, version.compareTo(new Version(2, 3, 4)));
		
		// Less than tests
		// Major version part is greater than
		assertEquals(-1, version.compareTo(new Version(3, 0, 0)));
		
		// Less than tests
		// Same major version but minor version part is greater than
		assertEquals(-1, version.compareTo(new Version(2, 4, 0)));
		
		// Less than tests
		// Same major and minor version but patch version part is greater than
		assertEquals(-1, version.compareTo(new Version(2, 3, 5)));
		
		// Greater than tests
		// Major version part is less than
		assertEquals(1, version.compareTo(new Version(1, 0, 0)));
		
		// Greater than tests
		// Same major version but minor version part is less than
		assertEquals(1, version.compareTo(new Version(2, 2, 0)));
		
		// Greater than tests
		// Same major and minor version but patch version part is less than
		assertEquals(1, version.compareTo(new Version(2, 3, 3)));
	}
	
	/**
	 * These hash checks only hold for the values used here; unequal versions may still share a
	 * hash in general.
	 */
	public void testHashCode() {
		Version version = new Version(1, 2, 3);
		
		// Same version
		assertTrue(version.hashCode() == new Version(1, 2, 3).hashCode());
		
		// Different version - major version is different
		assertFalse(version.hashCode() == new Version(2, 0, 0).hashCode());
		
		// Different version - minor version is different
		assertFalse(version.hashCode() == new Version(1, 3, 0).hashCode());
		
		// Different version - only patch version is different
		assertFalse(version.hashCode() == new Version(1, 2, 4).hashCode());
	}
	
	/**
	 * equals also accepts a String in "major.minor.patch" form, so version.equals("1.2.3") is
	 * true.
	 */
	public void testEquals() {
		Version version = new Version(1, 2, 3);
		
		// Same version and same version type
		assertTrue(version.equals(version));
		
		// Same version but different object instance
		assertTrue(version.equals(new Version(1, 2, 3)));
		
		// Same version involving a different string instance
		assertTrue(version.equals("1.2.3"));
		
		// Null tests
		assertFalse(version.equals((Object) null));
		// This call is ambiguous unless a single overload fits null; the cast call above makes it
		// plainly Object.
		assertFalse(version.equals(null));
		
		// Different types
		assertFalse(version.equals(new Object()));
		
		// Different version - major version is different
		assertFalse(version.equals(new Version(2, 0, 0)));
		
		// Different version - minor version is different
		assertFalse(version.equals(new Version(1, 3, 0)));
		
		// Different version - only patch version is different
		assertFalse(version.equals(new Version(1, 2, 4)));
		
		// Different version - major version is different
		assertFalse(version.equals("2.0.0"));
		
		// Different version - minor version is different
		assertFalse(version.equals("1.3.0"));
		
		// Different version - only patch version is different
		assertFalse(version.equals("1.2.4"));
	}
	
	public void testToString() {
		assertEquals("1.2.3", new Version(1, 2, 3).toString());		
	}
}
