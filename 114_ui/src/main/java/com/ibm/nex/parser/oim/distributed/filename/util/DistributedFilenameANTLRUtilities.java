package com.ibm.nex.parser.oim.distributed.filename.util;

/**
 * The syntax of the name of an Optim file on a distributed platform: a name, where macros are
 * allowed, may hold macros written as a name in angle brackets ("ARCH_&lt;DATE&gt;.AF"); the
 * brackets must pair up and not nest, and a name without macros holds none. The characters of
 * the name are checked by the file name validator.
 */
public class DistributedFilenameANTLRUtilities {

	public static boolean validateFilenameSyntax(String fileName, boolean useMacro) {
		// A name of only blanks fails.
		if (fileName == null || fileName.trim().isEmpty()) {
			return false;
		}
		boolean inMacro = false;
		// Counts the characters since the last "<", so an empty macro "<>" fails.
		int macroLength = 0;
		for (int i = 0; i < fileName.length(); i++) {
			char c = fileName.charAt(i);
			if (c == '<') {
				// With macros off any bracket fails; with them on, a "<" inside a macro is nesting
				// and fails.
				if (!useMacro || inMacro) {
					return false;
				}
				inMacro = true;
				macroLength = 0;
			} else if (c == '>') {
				if (!useMacro || !inMacro || macroLength == 0) {
					return false;
				}
				inMacro = false;
			} else if (inMacro) {
				macroLength++;
			}
		}
		// An unclosed macro fails: "A<DATE>B" passes, "A<DATE" does not.
		return !inMacro;
	}
}
