package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;

/**
 * The Class RestorePropertiesPage.
 */
public abstract class RestorePropertiesPage extends AbstractRequestWizardPage<RestoreRequestWizardContext> {
	
	/**
	 * Instantiates a new restore properties page.
	 * 
	 * @param pageName the page name
	 * @param title the title
	 * @param titleImage the title image
	 */
	public RestorePropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Instantiates a new restore properties page.
	 * 
	 * @param pageName the page name
	 */
	public RestorePropertiesPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * Show restore method pages, including insert and load pages.
	 * 
	 */
	protected void showRestoreMethodPages() {
		IWizard wizard = getWizard();
		// Pages are only toggled inside a RestoreRequestWizard, and the page names below must
		// match the names registered there.
		if(wizard instanceof RestoreRequestWizard){
		// Show insert pages only if the method is insert, otherwise show load pages
		boolean skipInsertPages = getContext().getRestoreMethod() != RestoreMethod.INSERT; 
		// The two groups are always opposite: exactly one of them is shown.
		boolean skipLoadPages = !skipInsertPages;		
		
		skipInsertPages(skipInsertPages);
		skipLoadPages(skipLoadPages);
		}
	}
	
	/**
	 * Skip/unSkip insert pages based on skip value.
	 * 
	 * @param skip
	 */
	private void skipInsertPages(boolean skip) {
		skipPage("insertTableMapQualifiersPropertiesPage", skip);
		skipPage("insertRequestPropertyPage", skip);
		skipPage("insertTableSpecificationPage", skip);		
		skipPage("insertRequestProcessingPage", skip);
	}

	/**
	 * Skip/unSkip load pages based on skip value.
	 * 
	 * @param skip
	 */
	private void skipLoadPages(boolean skip) {
		skipPage("loadTableMapQualifiersPropertiesPage", skip);
		skipPage("loadRequestPropertiesPage", skip);
		// Load utility pages
		skipPage("distributedLoadUtilityPropertiesPage", skip);
		skipPage("oracleLoadUtilityPropertiesPage", skip);
		skipPage("dB2LUWLoadUtilityPropertiesPage", skip);
		skipPage("dB2ZOSLoadUtilityPropertiesPage", skip);
		skipPage("sybaseLoadUtilityPropertiesPage", skip);
		skipPage("informixLoadUtilityPropertiesPage", skip);
		skipPage("sqlServereLoadUtilityPropertiesPage", skip);
	}
}
