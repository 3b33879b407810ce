package com.ibm.nex.design.dir.ui.tablemap.editors;

/**
 * A table the find and replace dialog works on.
 */
public interface FindAndReplaceListener {

	/**
	 * The selected cell and the cursor in it, with the row count.
	 */
	FindAndReplaceContext getContext();

	/**
	 * The text of the cell at that row and column, which the find looks in.
	 */
	String getTargetCellText(int row, int col);

	/**
	 * Shows the text found in the cell of the context.
	 */
	void findText(FindAndReplaceContext context);

	/**
	 * Puts the new text of the context in its cell.
	 */
	void replaceText(FindAndReplaceContext context);

	/**
	 * Starts the next find from the top.
	 */
	void resetFindCursor();
}
