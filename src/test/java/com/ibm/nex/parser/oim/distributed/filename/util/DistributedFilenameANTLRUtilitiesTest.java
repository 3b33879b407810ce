package com.ibm.nex.parser.oim.distributed.filename.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The syntax of an Optim file name: macros in angle brackets only where macros are allowed, in
 * pairs, not nested and not empty.
 */
public class DistributedFilenameANTLRUtilitiesTest {

	@Test
	public void macrosMustPairUpWhereTheyAreAllowed() {
		// The second argument allows macros, and only then is <DATE> accepted.
		assertTrue(DistributedFilenameANTLRUtilities.validateFilenameSyntax("C:\\data\\ARCH_<DATE>.AF", true));
		assertTrue(DistributedFilenameANTLRUtilities.validateFilenameSyntax("/data/arch.af", false));
		// The same macro is refused where macros are not allowed.
		assertFalse(DistributedFilenameANTLRUtilities.validateFilenameSyntax("ARCH_<DATE>.AF", false));
		// These are, in order, an unclosed macro, a nested one, an empty one and a blank name.
		assertFalse(DistributedFilenameANTLRUtilities.validateFilenameSyntax("ARCH_<DATE.AF", true));
		assertFalse(DistributedFilenameANTLRUtilities.validateFilenameSyntax("ARCH_<<DATE>>.AF", true));
		assertFalse(DistributedFilenameANTLRUtilities.validateFilenameSyntax("ARCH_<>.AF", true));
		assertFalse(DistributedFilenameANTLRUtilities.validateFilenameSyntax(" ", true));
	}
}
