/*
 * A wizard page where the user chooses whether to create or refresh vendor-specific database
 * objects or to reuse existing ones, and enters a qualifier and a grant authorization id for them.
 * createControl builds the panel and attaches listeners; each handler copies widget state into the
 * shared wizard context and calls validatePage. onVisible relabels the controls by vendor id,
 * refills both combos from saved history and from context values, then validates. onWizardNext
 * saves the current values to history. The lastKnownUserId field lets the page reset the qualifier
 * and grant id to defaults when the context's user id changes between visits.
 */
package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVendorHelper;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class DBAliasPackageSpecificationPage extends AbstractDBAliasWizardPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";	

	/**
	 * Used when no grant id is set or the user id changed, and always added to the grant combo so
	 * it stays on offer.
	 */
	public static final String DEFAULT_GRANT_AUTHORIZATION_ID = "PUBLIC";
	
	private DBAliasPackageSpecificationPanel panel;
	
	/**
	 * User id recorded during the last initializeControls; it stays null until a visit sees a
	 * non-null user id.
	 */
	private String lastKnownUserId = null;

	public DBAliasPackageSpecificationPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public DBAliasPackageSpecificationPage(String pageName) {
		super(pageName);
	}

	/**
	 * Every listener routes to a handler that reads the widget, writes the context and
	 * revalidates.
	 */
	public void createControl(Composite parent) {
		panel = new DBAliasPackageSpecificationPanel(parent, SWT.NONE);
		panel.getCreatePackagesButton().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {			
				handleCreatePackagesSelection();
			}			
		});
		
		panel.getUsePackagesButton().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {			
				handleUsePackagesSelection();
			}			
		});
		
		panel.getQualifierCombo().addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				handleQualifierModification();
			}
			
		});
		
		panel.getGrantAuthorizationIdCombo().addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				handleGrantAuthorizationIdModification();
			}
			
		});
		
		panel.getUseSingleCopyButton().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {			
				handleUseSingleCopySelection();
			}			
		});
		
		setControl(panel);
		setPageComplete(false);
	}

	@Override
	public boolean onWizardNext() {
		saveQualifierHistoryList();
		saveGrantAuthorizationIdHistoryList();
		return super.onWizardNext();
	}

	/**
	 * Order matters: initializeControls writes the resolved defaults into the context before
	 * validatePage reads them. The final setMessage clears any error that validation set, so the
	 * page first appears without one.
	 */
	protected void onVisible() {
		initializeControls();
		prePopulatePage();
		validatePage();
		setMessage(null, WizardPage.NONE);		
	}	
	
	@Override
	protected boolean validatePageDetails() {
		boolean isValid = true;
		if (showQualifier()) {
			 isValid = validateQualifier();
		}			

		if (isValid) {
			if (showGrantAuthorizationId()) {
				isValid = validateGrantAuthorizationId();
			}			
		}				
		
		return isValid;
	}
	
	/**
	 * True only for CREATE_NEW; a null or USE_EXISTING action hides the grant id from validation
	 * and input handling.
	 */
	private boolean showGrantAuthorizationId() {
		if (getContext().getStoredProcedureAction() == StoredProcedureAction.CREATE_NEW) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The single-copy flag matters only for vendors that allow it, so a flag left set for another
	 * vendor still shows the qualifier. allowUseSingleCopy throws for an unknown vendor id.
	 */
	private boolean showQualifier() {
		if (allowUseSingleCopy() && getContext().isUseSingleCopyOfProcedures()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Both combo initializers call hasLastKnownUserIdChanged before updateLastKnownUserId records
	 * the new id. Moving that update earlier would stop them from seeing the change and resetting
	 * to defaults.
	 */
	private void initializeControls() {
		setTitle(getVendorSpecificTitle());
		setDescription(getVendorSpecificDescription());
		
		panel.getCreatePackagesButton().setText(getCreatePackagesButtonLabel());
		panel.getUsePackagesButton().setText(getUsePackagesButtonLabel());
		
		initializeStoredProcedureActionControls();
		
		panel.getSpecificationsGroup().setText(getPackageSpecificationLabel());
		panel.getQualifierLabel().setText(getPackageQualifierLabel());
		
		initializeQualifierCombo();
		initializeGrantAuthorizationIdCombo();
		updateLastKnownUserId();
		updateUseSingleCopyButton();
		panel.layout(true, true);
	}

	/**
	 * A default is chosen only when there is no action yet; updateStoredProcedureAction then
	 * stores CREATE_NEW and enables the grant id. An existing action leaves the buttons untouched.
	 */
	private void initializeStoredProcedureActionControls() {
		if (getContext().getStoredProcedureAction() == null) {
			panel.getCreatePackagesButton().setSelection(true);
			updateStoredProcedureAction();
		} 
	}

	/**
	 * The items are rebuilt from history on each visit. The qualifier falls back to the context
	 * user id when none is set or the user id changed. For example, if the last known id is A and
	 * the context now holds B, an entered qualifier is replaced by B.
	 */
	private void initializeQualifierCombo() {
		String defaultQualifier = getContext().getUserId();
		String qualifier = getContext().getPackageQualifier();
		
		Combo qualifierCombo = panel.getQualifierCombo();				
		qualifierCombo.removeAll();
		initializeHistoryCombo(qualifierCombo, "com.ibm.nex.ois.pr0cmnd.ui", "packageQualifierName");
		
		if (hasLastKnownUserIdChanged() || qualifier == null) {
			qualifier = defaultQualifier;
		}
		
		// put current value from context in list       
		int qualifierIndex = findStringInCombo(qualifier, qualifierCombo);
		// When single copy hides the qualifier, the combo is blanked, but the resolved qualifier
		// is still stored in the context below.
		if (showQualifier()) {
			qualifierCombo.select(qualifierIndex);
		} else {
			qualifierCombo.setText("");
		}
		
		qualifierCombo.setTextLimit(DatabaseVendorHelper.getPackageQualifierMaxLength(getContext().getVendor()));
		getContext().setPackageQualifier(qualifier);		
	}
	
	/**
	 * Mirrors initializeQualifierCombo, but the fallback is DEFAULT_GRANT_AUTHORIZATION_ID rather
	 * than the user id.
	 */
	private void initializeGrantAuthorizationIdCombo() {
		String grantAuthorizationId = getContext().getGrantAuthorizationId();
		
		Combo grantAuthorizationIdCombo = panel.getGrantAuthorizationIdCombo();			
		grantAuthorizationIdCombo.removeAll();
		initializeHistoryCombo(grantAuthorizationIdCombo, "com.ibm.nex.ois.pr0cmnd.ui", "grantAuthorizationId");

		if (hasLastKnownUserIdChanged() || grantAuthorizationId == null) {
			grantAuthorizationId = DEFAULT_GRANT_AUTHORIZATION_ID;
		}
		
		// ensure grant authorization id combo has default id
		findStringInCombo(DEFAULT_GRANT_AUTHORIZATION_ID, grantAuthorizationIdCombo);
		
		// put current value from context in list         
		int grantAuthorizationIdIndex = findStringInCombo(grantAuthorizationId, grantAuthorizationIdCombo);
		if (showGrantAuthorizationId()) {
			grantAuthorizationIdCombo.select(grantAuthorizationIdIndex);
		} else {
			grantAuthorizationIdCombo.setText("");
		}

		grantAuthorizationIdCombo.setTextLimit(DatabaseVendorHelper.getGrantAuthorizationIdMaxLength(getContext().getVendor()));
		getContext().setGrantAuthorizationId(grantAuthorizationId);				
	}

	/**
	 * Returns the exact-match index; a missing value is inserted at the top, so the returned index
	 * is then always 0.
	 */
	private int findStringInCombo(String value, Combo combo) {
		int index = combo.indexOf(value);
		if (index == -1) {
			index = 0;
			combo.add(value, index);
		}		
		return index;
	}

	/**
	 * Null-safe comparison. Both null gives false. On the first visit with a non-null id it gives
	 * true, so existing context values are replaced by defaults then too. Last known A against
	 * current B also gives true.
	 */
	private boolean hasLastKnownUserIdChanged() {
		String userId = getContext().getUserId();
		if (lastKnownUserId == null) {
			if (userId == null) {
				return false;
			}
			return true;
		}
		
		if (!lastKnownUserId.equals(userId)) {
			return true;
		}
		return false;
	}

	/**
	 * Records the id only on change, so null stays null until a user id appears.
	 */
	private void updateLastKnownUserId() {
		if (hasLastKnownUserIdChanged()) {
			lastKnownUserId = getContext().getUserId();
		}
	}
	
	/**
	 * Vendor ids 17 and 18 share the plan texts, 19 uses the package texts, and 20 to 22 the
	 * stored procedure texts; any other id throws. The label methods below follow the same
	 * grouping.
	 */
	private String getVendorSpecificTitle() {
		switch (getVendorId()) {
		case 17:
		case 18:
			return Messages.DBAliasWizard_DBAliasPackageSpecificationPagePlansTitle;
		case 19:
			return Messages.DBAliasWizard_DBAliasPackageSpecificationPagePackagesTitle;
		case 20:
		case 21:
		case 22:
			return Messages.DBAliasWizard_DBAliasPackageSpecificationPageStoredProceduresTitle;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}			
	}

	/**
	 * Unlike the title, id 22 gets its own description, separate from 20 and 21.
	 */
	private String getVendorSpecificDescription() {
		switch (getVendorId()) {
		case 17:
		case 18:
			return Messages.DBAliasWizard_DBAliasPackageSpecificationPagePlansDescription;
		case 19:
			return Messages.DBAliasWizard_DBAliasPackageSpecificationPagePackagesDescription;
		case 20:
		case 21:
			return Messages.DBAliasWizard_DBAliasPackageSpecificationPageStoredProceduresWithSystemTablesDescription;
		case 22:
			return Messages.DBAliasWizard_DBAliasPackageSpecificationPageStoredProceduresWithCatalogTablesDescription;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}		
	}
	
	private String getCreatePackagesButtonLabel() {
		switch (getVendorId()) {
		case 17:
		case 18:
			return Messages.DBAliasPackageSpecificationPanel_BindRefreshPlansButton;
		case 19:
			return Messages.DBAliasPackageSpecificationPanel_CreateRefreshPackagesButton;
		case 20:
		case 21:
		case 22:
			return Messages.DBAliasPackageSpecificationPanel_CreateRefreshStoredProceduresButton;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}			
	}
	
	private String getUsePackagesButtonLabel() {
		switch (getVendorId()) {
		case 17:
		case 18:
			return Messages.DBAliasPackageSpecificationPanel_UseExistingPlansButton;
		case 19:
			return Messages.DBAliasPackageSpecificationPanel_UseExistingPackagesButton;
		case 20:
		case 21:
		case 22:
			return Messages.DBAliasPackageSpecificationPanel_UseExistingStoredProceduresButton;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}			
	}
	
	private String getPackageSpecificationLabel() {
		switch (getVendorId()) {
		case 17:
		case 18:
			return Messages.DBAliasPackageSpecificationPanel_PlanSpecificationsGroup;
		case 19:
			return Messages.DBAliasPackageSpecificationPanel_PackageSpecificationsGroup;
		case 20:
		case 21:
		case 22:
			return Messages.DBAliasPackageSpecificationPanel_StoredProcedureSpecificationsGroup;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}			
	}
	
	private String getPackageQualifierLabel() {
		switch (getVendorId()) {
		case 17:
		case 18:
			return Messages.DBAliasPackageSpecificationPanel_CollectionNameLabel;
		case 19:
			return Messages.DBAliasPackageSpecificationPanel_SchemaNameLabel;
		case 20:
		case 21:
		case 22:
			return Messages.DBAliasPackageSpecificationPanel_OwnerIDLabel;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}			
	}

	/**
	 * Shows the single-copy button only where allowUseSingleCopy is true, which is for ids 20 and
	 * 21.
	 */
	private void updateUseSingleCopyButton() {
		setControlVisible(panel.getUseSingleCopyButton(), allowUseSingleCopy());
	}

	private boolean allowUseSingleCopy() {
		switch (getVendorId()) {
		case 17:
		case 18:
		case 19:
		case 22:
			return false;
		case 20:
		case 21:
			return true;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}			
	}		
	
	/**
	 * The alias name is only displayed here; it is not edited on this page.
	 */
	private void prePopulatePage() {
		setLabelText(panel.getDbAliasNameLabel(), getContext().getDbAliasName());		
	}
	
	/**
	 * Both radio handlers call the same update because it reads only the create button's state,
	 * whichever button fired.
	 */
	private void handleCreatePackagesSelection() {
		updateStoredProcedureAction();
	}
	
	private void handleUsePackagesSelection() {
		updateStoredProcedureAction();
	}
	
	/**
	 * The showQualifier guard keeps text that enableQualifier or initialization blanks out from
	 * overwriting the stored qualifier in the context.
	 */
	private void handleQualifierModification() {
		if (showQualifier()) {
			getContext().setPackageQualifier(panel.getQualifierCombo().getText());			
			validatePage();
		}
	}
	
	/**
	 * Because the action is stored before enableGrantAuthorizationId blanks the combo, this guard
	 * skips that change and the stored grant id survives switching to reuse.
	 */
	private void handleGrantAuthorizationIdModification() {
		if (showGrantAuthorizationId()) {
			getContext().setGrantAuthorizationId(panel.getGrantAuthorizationIdCombo().getText());			
			validatePage();
		}
	}
	
	/**
	 * The flag is stored before enableQualifier runs, so the modify handler already sees the new
	 * showQualifier result. Unchecking the flag restores the stored qualifier to the combo.
	 */
	private void handleUseSingleCopySelection() {
		boolean useSingleCopy = panel.getUseSingleCopyButton().getSelection();
		getContext().setUseSingleCopyOfProcedures(useSingleCopy);
		enableQualifier(!useSingleCopy);
		validatePage();
	}
	
	/**
	 * A null stored qualifier leaves the combo text unchanged rather than blanking it.
	 */
	private void enableQualifier(boolean enable) {
		panel.getQualifierLabel().setEnabled(enable);
		panel.getQualifierCombo().setEnabled(enable);
		
		String qualifierDisplayText = null;
		if (enable) {
			qualifierDisplayText = getContext().getPackageQualifier();
		} else {
			qualifierDisplayText = "";
		}		

		if (qualifierDisplayText != null) {
			panel.getQualifierCombo().setText(qualifierDisplayText);
		}				
	}

	/**
	 * The context is updated before enabling or blanking the grant combo, so the guard in the
	 * modify handler reflects the new action.
	 */
	private void updateStoredProcedureAction() {
		boolean isCreateSelected = panel.getCreatePackagesButton().getSelection();
		StoredProcedureAction action = isCreateSelected ? StoredProcedureAction.CREATE_NEW : StoredProcedureAction.USE_EXISTING;
		getContext().setStoredProcedureAction(action);		
		enableGrantAuthorizationId(isCreateSelected);
		validatePage();
	}
	
	private void enableGrantAuthorizationId(boolean enable) {
		panel.getGrantAuthorizationIdLabel().setEnabled(enable);
		panel.getGrantAuthorizationIdCombo().setEnabled(enable);
		
		String grantAuthorizationIdDisplayText = null;
		if (enable) {
			grantAuthorizationIdDisplayText = getContext().getGrantAuthorizationId();
		} else {
			grantAuthorizationIdDisplayText = "";
		}

		if (grantAuthorizationIdDisplayText != null) {
			panel.getGrantAuthorizationIdCombo().setText(grantAuthorizationIdDisplayText);
		}		
	}
		
	/**
	 * The vendor id selects the message pair. Three checks follow, each run only if the previous
	 * one passed: the value is present, its length is within the vendor maximum, and
	 * DBAliasValidationHelper accepts its form. The first two helpers report their own messages,
	 * so only the last check sets one here.
	 */
	private boolean validateQualifier() {
		String requiredValueErrorMessage = null;
		String invalidValueErrorMessage = null;
		
		switch (getVendorId()) {
		case 17:
		case 18:
			requiredValueErrorMessage = Messages.DBAliasPackageSpecificationPage_CollectionNameRequired;
			invalidValueErrorMessage = Messages.DBAliasPackageSpecificationPage_CollectionNameInvalid;
			break;
		case 19:
			requiredValueErrorMessage = Messages.DBAliasPackageSpecificationPage_SchemaNameRequired;
			invalidValueErrorMessage = Messages.DBAliasPackageSpecificationPage_SchemaNameInvalid;
			break;
		case 20:
		case 21:
		case 22:
			requiredValueErrorMessage = Messages.DBAliasPackageSpecificationPage_OwnerIDRequired;
			invalidValueErrorMessage = Messages.DBAliasPackageSpecificationPage_OwnerIDInvalid;
			break;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}			

		String qualifier = getContext().getPackageQualifier();
		boolean isValid = validateRequiredValueExists(qualifier, requiredValueErrorMessage);
		if (isValid) {
			isValid = validateValueLength(qualifier, DatabaseVendorHelper.getPackageQualifierMaxLength(getContext().getVendor()), invalidValueErrorMessage);
		}
		
		if (isValid) {
			isValid = DBAliasValidationHelper.isValidQualifier(qualifier);
			if (!isValid) {
				setMessage(invalidValueErrorMessage, WizardPage.ERROR);
			}
		}	
				
		return isValid;		
	}
	
	/**
	 * Same three-stage check as the qualifier, but the length and format failures share one
	 * message.
	 */
	private boolean validateGrantAuthorizationId() {
		String grantAuthorizationId = getContext().getGrantAuthorizationId();
		boolean isValid = validateRequiredValueExists(grantAuthorizationId, Messages.DBAliasPackageSpecificationPage_GrantAuthorizationIdRequired);
		if (isValid) {
			isValid = validateValueLength(grantAuthorizationId, DatabaseVendorHelper.getGrantAuthorizationIdMaxLength(getContext().getVendor()), Messages.DBAliasPackageSpecificationPage_GrantAuthorizationIdInvalid);
		}
		
		if (isValid) {
			isValid = DBAliasValidationHelper.isValidGrantAuthorizationId(grantAuthorizationId);
			if (!isValid) {
				setMessage(Messages.DBAliasPackageSpecificationPage_GrantAuthorizationIdInvalid, WizardPage.ERROR);
			}
		}	
				
		return isValid;		
	}	

	/**
	 * Uses the same plugin id and key that initializeQualifierCombo reads, so the saved value
	 * appears in the combo on the next visit.
	 */
	private void saveQualifierHistoryList() {		
		UIUtilities.addHistoryEntry("com.ibm.nex.ois.pr0cmnd.ui", "packageQualifierName", getContext().getPackageQualifier());																										
	}
	
	/**
	 * Paired with the grantAuthorizationId key read in initializeGrantAuthorizationIdCombo.
	 */
	private void saveGrantAuthorizationIdHistoryList() {		
		UIUtilities.addHistoryEntry("com.ibm.nex.ois.pr0cmnd.ui", "grantAuthorizationId", getContext().getGrantAuthorizationId());																										
	}	

}
