package com.ibm.nex.design.dir.ui.tablemap.editors;

/**
 * Where a find or replace works in a table: the row and column of the cell, the position of the
 * found text in it, the text looked for and its replacement, and the cell text before and after.
 */
public class FindAndReplaceContext {

	public int row;

	public int column;

	/**
	 * The number of rows a find walks through, taken from the listener's context.
	 */
	public int rowCount;

	/**
	 * Where the found text starts in the cell text.
	 */
	public int index;

	public String findString;

	public String replaceString;

	public String oldText;

	public String newText;

	/**
	 * Whether the table is refreshed after a replace; off while replacing all.
	 */
	public boolean doRefresh = true;
}
