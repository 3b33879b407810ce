/*
 * Collects the access definition name, DB alias and creator ID for an extract or archive request,
 * switching fields, limits and history lists between z/OS and distributed platforms. createControl
 * builds the panel and registers the page as modify listener on all three combos, so every edit
 * runs validatePage, which copies the combo text into fields and into the wizard context and
 * updates page completeness. onVisible reloads history lists only when the platform or data access
 * plan differs from what it last saw, then reapplies description, limits and alias visibility
 * before validating. onWizardNext saves the entered values to the plugin's history for the current
 * platform.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;
import com.ibm.nex.ois.resources.ui.util.FileNameValidateUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Access Definition Properties page.
 *
 * 
 */
public class AccessDefinitionPropertiesPage extends AbstractRequestWizardPage<ExtractArchiveRequestWizardContext>
		implements ModifyListener,OISResourcesConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private AccessDefinitionPropertiesPanel panel;
	/**
	 * Platform seen on the previous onVisible; it starts null, so the first showing refills the
	 * combos whenever the context has a platform set.
	 */
	private OSPlatformType lastSelectedPlatform = null;
	/**
	 * Plan whose creator IDs were last loaded, compared by reference in
	 * populateCreatorIdAndHistoryList.
	 */
	private DataAccessPlan lastSelectedDataAccessPlan = null;
	/**
	 * These three hold the values last read by validatePage and feed both the summary and the
	 * history saves; dbAlias is read only by validateDBAlias, so on z/OS it keeps whatever was
	 * last entered for a distributed platform.
	 */
	private String accessDefinitionName;
	private String dbAlias;
	private String creatorId;

	/**
	 * @param pageName page name.
	 */
	public AccessDefinitionPropertiesPage(String pageName) {
		super(pageName);
	}

	/**
	 * @param pageName page name.
	 * @param title page title.
	 * @param titleImage title image.
	 */
	public AccessDefinitionPropertiesPage(String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Label/value rows for the wizard summary; the owner row appears only for DISTRIBUTED, and
	 * values are null until validatePage has run.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] { Messages.AccessDefinitionPropertiesPage_Name,
				accessDefinitionName });
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData.add(new String[] { Messages.AccessDefinitionPropertiesPage_OwnerID,
					dbAlias });
		}
		summaryData.add(new String[] { Messages.AccessDefinitionPropertiesPage_CreatorID,
				creatorId });
		return summaryData;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		validatePage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new AccessDefinitionPropertiesPanel(parent, SWT.NONE);
		panel.getAccessDefinitionCombo().addModifyListener(this);
		panel.getCreatorIdCombo().addModifyListener(this);
		panel.getDbAliasCombo().addModifyListener(this);
		// Upper-cases typed or pasted text before it reaches the alias combo, e.g. "db2a" arrives
		// as "DB2A", so validation and history see upper case.
		panel.getDbAliasCombo().addVerifyListener(new VerifyListener() {
		    // when user entered data, convert lowercase to upper case  		
			public void verifyText(VerifyEvent e) {
				e.text = e.text.toUpperCase();			
			}
		});		
		setControl(panel);
		// The page stays incomplete until validatePage passes, first run from onVisible.
		setPageComplete(false);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onWizardNext()
	 */
	@Override
	public boolean onWizardNext() {
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();
		// z/OS history keeps the access definition name with the creator ID; the distributed
		// history keeps the DB alias instead.
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			requestUIPlugin.saveZOSAccessDefintionHistoryList(accessDefinitionName, creatorId);
		} else {
			requestUIPlugin.saveDistributedAccessDefintionHistoryList(dbAlias, creatorId);
		}
		return super.onWizardNext();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {	 

		// Both populate methods compare against lastSelectedPlatform, so it must be updated only
		// after they run; assigning it earlier would make them skip the reload.
		populateCreatorIdAndHistoryList();
		populateHistoryList();
		setPageDescription();
		setTextLimits();
		showDBAliasFiled();
		lastSelectedPlatform = getContext().getPlatformType();

		validatePage();
		// Clears any error text set by validation so the page does not open on an error, while the
		// completeness state is kept.
		setMessage(null);	
	}
	
	private void populateHistoryList() {
		// When the platform is unchanged nothing is reset, so entries survive moving back and
		// forth in the wizard.
		if (lastSelectedPlatform != getContext().getPlatformType()) {
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				enableAccessDefinitionCombo(true);
				initializeHistoryCombo(panel.getAccessDefinitionCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_ACCESS_DEFINITION_NAME); 					
			} else {
				// On distributed platforms the name combo is disabled and filled with the
				// local-object text, so the name check in validatePage passes and the z/OS format
				// check is skipped.
				enableAccessDefinitionCombo(false);
				panel.getAccessDefinitionCombo().setText(Messages.CommonRequestPageElement_LocalObject);
				panel.getDbAliasCombo().removeAll();
				initializeHistoryCombo(panel.getDbAliasCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_DBALIAS_NAME); 					
			}
		}
	}

	private void enableAccessDefinitionCombo(boolean enable) {
		panel.getAccessDefinitionCombo().removeAll();
		panel.getAccessDefinitionCombo().setEnabled(enable);
	}
	
	private void setTextLimits() {
		// DB alias is capped at 12 characters; creator ID at 128 on z/OS and 64 otherwise.
		panel.getDbAliasCombo().setTextLimit(12);
		int creatorIDLimit = 0;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			creatorIDLimit = 128;
		} else {
			creatorIDLimit = 64;
		}
		panel.getCreatorIdCombo().setTextLimit(creatorIDLimit);
	}
	
	private void showDBAliasFiled() {
		boolean showDBAlias = false;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			showDBAlias = false;
		} else {
			showDBAlias = true;
		}
		// On z/OS the owner label and alias combo are hidden, but they still hold their grid
		// space.
		panel.getOwnerIDLabel().setVisible(showDBAlias);
		panel.getDbAliasCombo().setVisible(showDBAlias);
	}
	
	private void populateCreatorIdAndHistoryList() {
		// Reloads when either the plan or the platform object differs from the one last recorded.
		if ((lastSelectedDataAccessPlan != getContext().getDataAccessPlan()) || 
				(lastSelectedPlatform != getContext().getPlatformType())) {
			
			String defaultDapCreatorId = DAPUtility.getCreatorId(getContext().getSelectedDAMPackage(), getContext().getDataAccessPlan());
			String dapCreatorId = getContext().getCreatorId();
			panel.getCreatorIdCombo().removeAll();
			// Seeds the list only when both IDs are non-null; both branches add the plan's default
			// ID, e.g. context "ABC" with default "XYZ" puts "XYZ" first.
			if (dapCreatorId != null && defaultDapCreatorId != null) {
				if(dapCreatorId.equals(defaultDapCreatorId)){
					panel.getCreatorIdCombo().add(dapCreatorId, 0);
				} else {
					panel.getCreatorIdCombo().add(defaultDapCreatorId, 0);
				}
			}
			// History entries come from the key matching the current platform.
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				initializeHistoryCombo(panel.getCreatorIdCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_CREATOR_ID_NAME); 											
			} else {
				initializeHistoryCombo(panel.getCreatorIdCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_CREATOR_ID_NAME); 											
			}
		
			// Only the plan is recorded here; the platform is recorded by onVisible.
			lastSelectedDataAccessPlan = getContext().getDataAccessPlan();
		}		
	}
	
	private void setPageDescription() {
		String pageDescription = null;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			pageDescription = Messages.AccessDefinitionPropertiesPage_ZOSDescription;			
		} else {
			pageDescription = Messages.AccessDefinitionPropertiesPage_DistributedDescription;
		}
		setDescription(pageDescription);
	}
	
	/**
	 * Checks run in order: name present, z/OS name format, DB alias on distributed, then creator
	 * ID. The first failure sets its error and skips the later checks, yet the context is always
	 * written with the current field values.
	 */
	private void validatePage() {
		boolean valid = false;
		boolean complete = true;
		ExtractArchiveRequestWizardContext context = getContext();
		accessDefinitionName = panel.getAccessDefinitionCombo().getText();
		if (accessDefinitionName == null || accessDefinitionName.length() == 0) {
			complete = false;
			setMessage(Messages.AccessDefinitionPropertiesPage_AccessDefinitionNameRequired, IMessageProvider.ERROR);					
		} else if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			valid = FileNameValidateUtility.isValidAccessDefinitonNameForZOS(accessDefinitionName);
			if (!valid) {
				complete = false;
				setMessage(MessageFormat.format(Messages.AccessDefinitionPropertiesPage_ZOSAccessDefinitionNameInvalidFormat, 
						accessDefinitionName), IMessageProvider.ERROR);
			}
		}
		if (complete) {
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				complete = validateDBAlias();
			}
		} 
		if (complete) {
			// Read only when earlier checks pass, so after a failure the previous creator ID is
			// what reaches the context.
			creatorId = panel.getCreatorIdCombo().getText();
			if (creatorId == null || creatorId.length() == 0) {
				complete = false;				
				setMessage(Messages.AccessDefinitionPropertiesPage_CreatorIdRequired, IMessageProvider.ERROR);					
			} 
		}			
		context.setAccessDefinitionName(accessDefinitionName);
		context.setDbAlias(dbAlias);
		context.setCreatorId(creatorId);
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}
		// The error is cleared only once complete; while incomplete the message from the failing
		// check remains.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}
	
	/**
	 * Stores the alias text, then rejects it with an error message if it is empty or fails
	 * DBAliasValidationHelper.
	 */
	private boolean validateDBAlias() {
		boolean isValid = true;
		dbAlias = panel.getDbAliasCombo().getText();
		if (dbAlias == null || dbAlias.length() == 0) {
			isValid = false;
			setMessage(Messages.AccessDefinitionPropertiesPage_DBAliasRequired, IMessageProvider.ERROR);
		} else if (!DBAliasValidationHelper.isValidDbAliasName(dbAlias)) {
			isValid = false;
			setMessage(Messages.AccessDefinitionPropertiesPage_NotValidNameError, IMessageProvider.ERROR);
		}
		return isValid;
	}
}
