/*
 * Builds the only page of the run-convert-after-extract wizard. On the first getPages call it
 * creates the selection page, sets its title and description and gives it the shared
 * PropertyContext. Later calls return the same list, so every caller gets the same page instance.
 * Property change events are ignored.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

public class RunConvertAfterExtractWizardPageProvider implements
		IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";

	private RunConvertAfterExtractSelectionPage runConvertServiceAfterExtractSelectionPage;
	private List<BaseContextPage> pages;
	PropertyContext context;

	public RunConvertAfterExtractWizardPageProvider(PropertyContext context) {
		this.context = context;
		pages = new ArrayList<BaseContextPage>();
	}

	public List<BaseContextPage> getPages() {
		// The page is built only while the list is empty, which keeps repeated calls from adding
		// duplicate pages.
		if (pages.size() == 0) {

			runConvertServiceAfterExtractSelectionPage = new RunConvertAfterExtractSelectionPage(
					"RunConvertAfterExtractSelectionPage");
			runConvertServiceAfterExtractSelectionPage
					.setTitle(Messages.ExtractConvertSelectionPageTitle);
			runConvertServiceAfterExtractSelectionPage
					.setDescription(Messages.ExtractConvertSelectionPageDescription);
			runConvertServiceAfterExtractSelectionPage.setContext(context);

			pages.add(runConvertServiceAfterExtractSelectionPage);
		}
		return pages;
	}

	public void propertyChange(PropertyChangeEvent event) {
		return;
	}
}
