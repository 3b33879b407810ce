package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.NamePage;
import com.ibm.nex.datatools.models.ui.Messages;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.ModifyEvent;

/**
 * A <code>NewDataAccessPlanNamePage</code> is used to collect a unique name for
 * the new data access plan.
 * 
 */
public class NewDataAccessPlanNamePage extends NamePage {

	/**
	 * The model package in which the data access plan will be saved.
	 */
	private com.ibm.db.models.logical.Package model;
	
	/**
	 * The logical model provider.
	 */
	private LogicalModelProvider logicalModelProvider;

	/**
	 * Constructs a new <code>NewDataAccessPlanNamePage</code>.
	 * 
	 * @param pageName
	 *            The name of the page. The name of the page for this class
	 *            should not change, as wizards will find it using a lookup of
	 *            the page's name.
	 * @param title
	 *            The title of a wizard page is used as identifying information
	 *            when there are multiple pages.
	 * @param titleImage
	 *            The title image of a wizard page is used as identifying
	 *            information when there are multiple pages.
	 * @param model
	 *            The model package.
	 */
	public NewDataAccessPlanNamePage(String pageName, String title, ImageDescriptor titleImage, com.ibm.db.models.logical.Package model) {
		super(pageName, title, titleImage);
		
		this.model = model;
	}

	/**
	 * Constructs a new <code>NewDataAccessPlanNamePage</code>.
	 * 
	 * @param pageName
	 *            The name of the page. The name of the page for this class
	 *            should not change, as wizards will find it using a lookup of
	 *            the page's name.
	 * @param model
	 *            The model package.
	 */
	public NewDataAccessPlanNamePage(String pageName, com.ibm.db.models.logical.Package model) {
		super(pageName);
		
		this.model = model;
	}

	/**
	 * Constructs a new <code>NewDataAccessPlanNamePage</code>.
	 * 
	 * @param pageName
	 *            The name of the page. The name of the page for this class
	 *            should not change, as wizards will find it using a lookup of
	 *            the page's name.
	 */
	public NewDataAccessPlanNamePage(String pageName) {
		super(pageName);
	}
	
	@Override
	public void modifyText(ModifyEvent event) {
		super.modifyText(event);
        validatePage();
	}

	/**
	 * Validates the name and only allows to move on to the next page once a
	 * valid name is provided.
	 * 
	 */
	private void validatePage() {
        String name = getNameText();
        
        String errorMessage = null;
        // Checks run in order: empty or blank first, then uniqueness, then format, so only the
        // first failing rule is reported.
        if (name == null
                || name.trim().length() == 0) {
            errorMessage = Messages.NewDataAccessPlanNamePage_NameRequired;
        } else if (!isNameUnique(name)) {
            errorMessage = Messages.NewDataAccessPlanNamePage_nonUniqueNameError;
        } else if (name.charAt(0) == '\\'
                || name.charAt(0) == '/'
        		|| name.charAt(name.length() - 1) == '\\'
        		|| name.charAt(name.length() - 1) == '/'
                || name.indexOf('&') != -1) {
            errorMessage = Messages.NewDataAccessPlanNamePage_invalidName;
        }
        
        setErrorMessage(errorMessage);
        // The page can only advance when no error message was set.
        setPageComplete(errorMessage == null);
	}

	/**
	 * Checks to ensure that the name is unique in the model package.
	 * 
	 * @param name
	 * @return <code>true</code> if the name is unique in the model package;
	 *         <code>false</code>, otherwise.
	 */
	private boolean isNameUnique(String name) {
		// Comparison is exact and case sensitive, so "Plan" and "plan" are both allowed; null
		// names in the model are skipped.
		List<String> dataAccessPlanNames = ServiceModelHelper.getDataAccessPlanNames(model);
		for (String planName : dataAccessPlanNames) {
			if (planName != null
					&& planName.equals(name)) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * @return the logicalModelProvider
	 */
	public LogicalModelProvider getLogicalModelProvider() {
		return logicalModelProvider;
	}

	/**
	 * @param logicalModelProvider the logicalModelProvider to set
	 */
	public void setLogicalModelProvider(LogicalModelProvider logicalModelProvider) {
		this.logicalModelProvider = logicalModelProvider;
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		
        if (logicalModelProvider != null) {
        	// The model is refreshed each time the page is shown so uniqueness checks use the root
        	// package from the provider rather than the one given at construction.
        	model = logicalModelProvider.getLogicalModelRootPackage();
        }
	}
}
