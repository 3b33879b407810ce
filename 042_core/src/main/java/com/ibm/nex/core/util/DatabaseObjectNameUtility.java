package com.ibm.nex.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits and quotes the dotted names of database objects (<tt>dbalias.creator.table</tt>). A part
 * in double quotes may hold dots; a doubled quote inside it stands for one quote.
 */
public final class DatabaseObjectNameUtility {

	private static final char QUOTE = '"';

	private static final char SEPARATOR = '.';

	private DatabaseObjectNameUtility() {
	}

	/**
	 * Splits a name at the dots outside double quotes; quoted parts keep their quotes.
	 * 
	 * @param name the dotted name
	 * @return its parts, one empty part for an empty name
	 */
	public static String[] split(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}
		List<String> parts = new ArrayList<String>();
		StringBuilder part = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == QUOTE) {
				// A doubled quote toggles twice, so it stays inside the quoted part; e.g.
				// DB."A.B".T splits into DB, "A.B" and T.
				quoted = !quoted;
			} else if (c == SEPARATOR && !quoted) {
				parts.add(part.toString());
				part.setLength(0);
				continue;
			}
			part.append(c);
		}
		// The last part is added after the loop, so a trailing dot gives an empty last part:
		// "A.B." gives A, B and an empty part.
		parts.add(part.toString());
		return parts.toArray(new String[parts.size()]);
	}

	/**
	 * Puts a name part in double quotes, doubling the quotes inside it; a part already in quotes
	 * is returned as it is.
	 */
	public static String addQuote(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}
		// A length over 1 keeps a lone quote from counting as already quoted; it becomes four
		// quotes.
		if (name.length() > 1 && name.charAt(0) == QUOTE && name.charAt(name.length() - 1) == QUOTE) {
			return name;
		}
		StringBuilder builder = new StringBuilder(name.length() + 2);
		builder.append(QUOTE);
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == QUOTE) {
				builder.append(QUOTE);
			}
			builder.append(c);
		}
		builder.append(QUOTE);
		return builder.toString();
	}
}
