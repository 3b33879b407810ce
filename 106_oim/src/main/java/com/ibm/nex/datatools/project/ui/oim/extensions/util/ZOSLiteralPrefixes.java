/*
 * Prefix letters allowed before a quoted literal. ColumnMapExpressionHelper joins them into a
 * regex alternation, so each one must stay free of regex metacharacters.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.util;

public interface ZOSLiteralPrefixes {
	public static final String PREFIX_HEXADECIMAL_LITERAL = "X";
	public static final String PREFIX_GRAPHIC_LITERAL = "G";
	public static final String PREFIX_GRAPHIC_HEXADECIMAL_LITERAL = "GX";
	public static final String PREFIX_UNICODE_HEXADECIMAL_LITERAL = "UX";
	public static final String PREFIX_BINARY_HEXADECIMAL_LITERAL = "BX";
}
