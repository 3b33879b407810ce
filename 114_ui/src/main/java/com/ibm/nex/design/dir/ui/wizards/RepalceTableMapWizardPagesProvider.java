package com.ibm.nex.design.dir.ui.wizards;

/**
 * Table map pages provider for replacing table maps; the file selection method page is never shown
 * first.
 */
public class RepalceTableMapWizardPagesProvider extends TableMapWizardPagesProvider {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";
	
	/**
	 * Create a new RepalceTableMapWizardPagesProvider.
	 * 
	 * @param includeTableMapSelection true if the table map selection page should be included, false otherwise.
	 * @param includeNamePage true if the table map name page should be included, false otherwise
	 */
	public RepalceTableMapWizardPagesProvider(boolean includeTableMapSelection,
			boolean includeNamePage)
	{
		super(includeTableMapSelection, includeNamePage);
	}

	/**
	 * Create a new RepalceTableMapWizardPagesProvider.
	 * 
	 * @param includeTableMapSelection true if the table map selection page should be included, false otherwise.
	 */
	public RepalceTableMapWizardPagesProvider(boolean includeTableMapSelection)
	{
		super(includeTableMapSelection);
	}
	
	/**
	 * Gets whether the file selection method page should be shown first.
	 * 
	 * @return always false
	 */
	protected boolean isFileSelectionMethodPageFirst() {
		return false;
	}
}
