/*
 * Supplies a single table map selection page for a convert run after an extract. The page is built
 * on the first getPages call, given the superclass's persistence manager and marked as skipped,
 * and then reused.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.List;

/**
 * Page provider for selecting the table map of a convert run after an extract
 * 
 * 
 */
public class RunConvertAfterExtractWizardTableMapPagesProvider extends
		TableMapWizardPagesProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";

	/**
	 * Class constructor
	 */
	public RunConvertAfterExtractWizardTableMapPagesProvider() {
		super(true, false);
	}

	@Override
	public List<BaseContextPage> getPages() {
		// Filling the list only when empty makes repeated getPages calls return the same page.
		if (pages.isEmpty()) {

			tableMapSelectionPage = new TableMapSelectionPage("tmSelection",
					Messages.NewInsertServiceWizard_TableMapSelectionPage_Title,
					Messages.NewInsertServiceWizard_TableMapSelectionPage_Description);
			tableMapSelectionPage
					.setDesignDirectoryEntityService(getPersistenceManager());
			tableMapSelectionPage.setSkip(true);
			pages.add(tableMapSelectionPage);

		}
		return pages;
	}
}
