/*
 * Declares one shared string constant for the columnName expression plugin keyword.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.util;

public interface ExpressionPluginKeywords {
	public static final String EXPRESSION_PLUGIN_KEYWORD_COLUMNNAME = "columnName";
}
