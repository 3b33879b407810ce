package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datastore.ui.properties.StoredProcedureActionProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This page for installing stored procedures includes controls that determine
 * how stored procedures will be deployed.
 */
public class StoredProceduresPage extends AbstractDataStoreAliasWizardPage
		implements ModifyListener, SelectionListener {

	/**
	 * The full copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * The default grant authorization id
	 */
	public static final String DEFAULT_GRANT_AUTHORIZATION_ID = "PUBLIC";
	
	
	/**
	 * The page control
	 */
	private StoredProceduresPanel panel;
	
	/**
	 * Holds the user id used to set the last grant authorization id value. This variable
	 * is used to determine if the user id changed. If the user id has changed, the
	 * grant authorization id is set to PUBLIC.
	 * */
	private String lastKnownUserId = null;
	
	/**
	 * Construct a page
	 * 
	 * @param pageName
	 */
	public StoredProceduresPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * Construct a page
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public StoredProceduresPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Creates the page control
	 * 
	 * @param parent
	 *            the parent widget
	 */
	public void createControl(Composite parent) {

		// The panel must exist before any listener is attached; every later method reaches widgets
		// through it, so updateControls before createControl would throw a NullPointerException.
		panel = new StoredProceduresPanel(parent, SWT.NONE);
		setControl(panel);

		// add listeners
		panel.getCreatePackagesButton().addSelectionListener(this);
		panel.getUsePackagesButton().addSelectionListener(this);
		panel.getQualifierText().addModifyListener(this);
		panel.getGrantAuthorizationIdCombo().addModifyListener(this);
		panel.getUseSingleCopyButton().addSelectionListener(this);
		// The page starts incomplete; only validatePage, triggered from modifyText, can make it
		// complete once a qualifier is present and valid.
		setPageComplete(false);
	}
	
	/**
	 * This method calls the super class method and adds additional steps to perform when
	 * the user clicks "Next" in the wizard.
	 * @see com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage#onWizardNext()
	 */
	public boolean onWizardNext() {
		// The current grant authorization id is stored in history before leaving the page, so the
		// next wizard run offers it in the combo; this happens even if super.onWizardNext later
		// refuses to advance.
		saveGrantAuthorizationIdHistoryList();
		
		return super.onWizardNext();
	}
	

	protected boolean validatePageDetails() {
		
		boolean isValid = true;
		// Stays true until updateValidationResult reports an error, so the message is cleared only
		// when no error was shown.
		boolean firstInvalidMessage = true;
		
		String errorMessage = validateQualifier();

		firstInvalidMessage = updateValidationResult(panel,
				panel.getQualifierText(), errorMessage, firstInvalidMessage);

		if (errorMessage != null) {
			isValid = false;
		}
		
		if (firstInvalidMessage) { //no error was reported
			// Clears a message left by an earlier failed validation once the qualifier becomes
			// valid again.
			setMessage(null, WizardPage.NONE);
		}
		
		return isValid;
	}
	
	/**
	 * This method checks whether the grant authorization id should be shown, i.e. whether
	 * the stored procedure action is to create new ones.
	 * @return boolean - true if the stored procedure action is CREATE_NEW, otherwise false
	 */
	private boolean showGrantAuthorizationId() {
		StoredProcedureActionProperty property = 
			(StoredProcedureActionProperty)PropertyContext.class.cast(getContext()).getProperty("storedProcedureActionProperty");
		
		// A missing property or a USE_EXISTING action both hide the grant authorization id.
		if (property != null && property.getValue() == StoredProcedureAction.CREATE_NEW) {
			return true;
		}
		return false;
	}

	/**
	 * Updates the page controls. Note that the base class stores, in its context
	 * property, the stored procedures configuration properties
	 */
	protected void updateControls() {
		
		setTitle(getVendorSpecificTitle());
		setDescription(getVendorSpecificDescription());
		panel.getCreatePackagesButton().setText(getCreatePackagesButtonLabel());
		panel.getUsePackagesButton().setText(getUsePackagesButtonLabel());
		
		// Set stored procedure action property if not set
		// (Default value for this property is "Create packages")
		initializeStoredProcedureActionControls();
		
		panel.getSpecificationsGroup().setText(getPackageSpecificationLabel());
		panel.getQualifierLabel().setText(getPackageQualifierLabel());
		// Order matters: the qualifier and combo read the action property set just above, and
		// updateLastKnownUserId must run after updateGrantAuthorizationIdCombo, otherwise the user
		// id change would be recorded first and never reset the id to PUBLIC.
		updateQualifierText();
		updateGrantAuthorizationIdCombo();
		updateLastKnownUserId();
		updateUseSingleCopyButton();
		panel.layout(true, true);		
	}
	
	/**
	 * Sets the stored procedure action properties if the property is null. 
	 * (Default value for this property is "Create packages")
	 */private void initializeStoredProcedureActionControls() {
		StoredProcedureActionProperty property = 
			(StoredProcedureActionProperty)PropertyContext.class.cast(getContext()).getProperty("storedProcedureActionProperty");
		
		// Only a missing action is defaulted, so a choice made earlier in the wizard survives a
		// return to this page.
		if (property == null || property.getValue() == null) {
			panel.getCreatePackagesButton().setSelection(true);
			updateStoredProcedureAction();
		}
	}
	
	/**
	 * This method updates the qualifier text box
	 * The base class (AbstractDataStoreAliasWizardPage) stores the stored
	 * procedures configuration properties in its context
	 */
	private void updateQualifierText() {
		
		String defaultQualifier = ((PropertyContext)getContext()).getStringProperty("userName");
		String qualifier = ((PropertyContext)getContext()).getStringProperty("storedProcedureQualifierProperty");
		
		Text qualifierText = panel.getQualifierText();
		
		// if a qualifier was not found, set it to the default qualifier
		qualifier = (qualifier == null) ? defaultQualifier : qualifier;

		// If neither a stored qualifier nor a user name exists, qualifier is null here.
		qualifierText.setText((qualifier == null) ? "" : qualifier); //$NON-NLS-1$
		qualifierText.setTextLimit(
				WizardConnection.getPackageQualifierMaxLength(getContextVendor()));
		
		((PropertyContext)getContext()).addStringProperty("storedProcedureQualifierProperty", qualifier);
	}
	
	/**
	 * This method updates the grant authorization id combo
	 * The base class (AbstractDataStoreAliasWizardPage) stores the stored
	 * procedures configuration properties in its context
	 */
	private void updateGrantAuthorizationIdCombo() {
		
		String grantAuthorizationId = ((PropertyContext)getContext()).getStringProperty("storedProcedureGrantAuthorizationIDProperty");
		
		Combo grantAuthorizationIdCombo = panel.getGrantAuthorizationIdCombo();
		// Cleared first so repeated visits do not add duplicate history entries.
		grantAuthorizationIdCombo.removeAll();
		
		//initialize combo history from property store
		initializeHistoryCombo(grantAuthorizationIdCombo, "com.ibm.nex.datatools.project.ui.dir.extensions", "grantAuthorizationId");
		
		//if the user id has changed or no grant authorization id is stored, update the grant authorization id to PUBLIC
		if(hasLastKnownUserIdChanged() || grantAuthorizationId == null){
			grantAuthorizationId = DEFAULT_GRANT_AUTHORIZATION_ID;
		}
		// Ensures PUBLIC is always an item; its returned index is not needed.
		findStringInCombo(DEFAULT_GRANT_AUTHORIZATION_ID, grantAuthorizationIdCombo);
		// If the id is not yet listed it is inserted at index 0, so the returned index is always
		// valid for select.
		int grantAuthorizationIdIndex = findStringInCombo(grantAuthorizationId, grantAuthorizationIdCombo);
		
		if(showGrantAuthorizationId()){
			grantAuthorizationIdCombo.select(grantAuthorizationIdIndex);
		}else{
			// Blanking the text while the action is not CREATE_NEW does not touch the stored
			// property; modifyText ignores combo edits in that state.
			grantAuthorizationIdCombo.setText("");
		}

		grantAuthorizationIdCombo.setTextLimit(
				WizardConnection.getGrantAuthorizationIdMaxLength(getContextVendor()));
		
		((PropertyContext)getContext()).addStringProperty("storedProcedureGrantAuthorizationIDProperty", grantAuthorizationId);
	}

	/**
	 * Find a string in a combo, adding it at the top if it is not present
	 * @param value - the string to find
	 * @param combo - the combo to find the string in
	 * @return int - the index of the string in the combo
	 */
	private int findStringInCombo(String value, Combo combo) {
		int index = combo.indexOf(value);
		// Combo.indexOf returns -1 when absent; new values go to the top, so the last inserted
		// string sits at index 0.
		if(index ==-1){
			index = 0;
			combo.add(value, index);
		}
		return index;
	}
	
	/**
	 * This method checks to see if the user's id has changed. 
	 * @return boolean - true if the user id has changed, otherwise false
	 */
	private boolean hasLastKnownUserIdChanged(){
		String userId = ((PropertyContext)getContext()).getStringProperty("userName");
		// A null last id with a null user name is treated as unchanged; a null last id with any
		// user name counts as a change.
		if(lastKnownUserId == null){
			if(userId != null){
				return true;
			}else{
				return false;
			}
		}else{
			return !lastKnownUserId.equals(userId);
		}
	}
	
	/**
	 * This method updates the last known user id
	 */
	private void updateLastKnownUserId(){
		if(hasLastKnownUserIdChanged()){
			lastKnownUserId = ((PropertyContext)getContext()).getStringProperty("userName");
		}
	}
	
	/**
	 * Gets the title depending on the vendor ID
	 * @return The title for the vendor
	 */
	private String getVendorSpecificTitle() {
		
		String title = null;
		
		// Vendor ids 17 to 24 are the only ones handled; any other id throws, so adding a vendor
		// means updating every switch in this class.
		switch (getContextVendorId()) {
		case 17:
		case 18:
			title = Messages.StoredProceduresPage_RunTimePlans;
			break;
		case 19:
			title = Messages.StoredProceduresPage_RunTimePackages;
			break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			title = Messages.StoredProceduresPage_RunTimeStoredProcedures;
			break;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}
		
		return title;
	}
	
	/**
	 * Gets the description depending on the vendor ID
	 * @return The description for the vendor
	 */
	private String getVendorSpecificDescription() {
		
		String description = null;
		
		switch (getContextVendorId()) {
		case 17:
		case 18:
			description = Messages.StoredProceduresPage_EnterPlanSpecifications;
			break;
		case 19:
			description = Messages.StoredProceduresPage_EnterPackageSpecifications;
			break;
		case 20:
		case 21:
		case 23:
		case 24:
			description = Messages.StoredProceduresPage_EnterStoredProcedureSpecifications;
			break;
		// Same text as 20 to 24, kept as its own case.
		case 22:
			description = Messages.StoredProceduresPage_EnterStoredProcedureSpecifications;
			break;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}
		
		return description;
	}
	

	/**
	 * @return The text that will be displayed in the "Create packages" button,
	 * depending on the vendor ID.
	 */
	private String getCreatePackagesButtonLabel() {
		
		String label = null;
		
		switch (getContextVendorId()) {
		case 17:
		case 18:
			label = Messages.StoredProceduresPage_CreatePlans;
			break;
		case 19:
			label = Messages.StoredProceduresPage_CreatePackages;
			break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			label = Messages.StoredProceduresPage_CreateStoredProcedures;
			break;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}
		
		return label;
	}
	
	/**
	 * @return The text that will be displayed in the "Use existing packages"
	 * button, depending on the vendor ID.
	 */
	private String getUsePackagesButtonLabel() {
		
		String label = null;
		
		switch (getContextVendorId()) {
		case 17:
		case 18:
			label = Messages.StoredProceduresPage_UseExistingPlans;
			break;
		case 19:
			label = Messages.StoredProceduresPage_UseExistingPackages;
			break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			label = Messages.StoredProceduresPage_UseExistingStoredProcedures;
			break;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}
		
		return label;
	}

	/**
	 * @return The title of the group
	 * that contains the controls for the package specifications, depending on 
	 * the vendor ID.
	 */
	private String getPackageSpecificationLabel() {
		
		String label = null;
		
		switch (getContextVendorId()) {
		case 17:
		case 18:
			label = Messages.StoredProceduresPage_PlanSpecifications;
			break;
		case 19:
			label = Messages.StoredProceduresPage_PackageSpecifications;
			break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			label = Messages.StoredProceduresPage_StoredProcedureSpecifications;
			break;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}
		
		return label;
	}

	/**
	 * @return Label for the qualifier: collection name, schema name or
	 * owner ID, depending on the vendor ID
	 */
	private String getPackageQualifierLabel() {
		
		String label = null;
		
		switch (getContextVendorId()) {
		case 17:
		case 18:
			label = Messages.StoredProceduresPage_CollectionName;
			break;
		case 19:
			label = Messages.StoredProceduresPage_SchemaName;
			break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			label = Messages.StoredProceduresPage_OwnerID;
			break;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}
		
		return label;
	}

	/**
	 * Update the "Use one copy of stored procedures for all databases" button
	 */
	private void updateUseSingleCopyButton() {
		setControlVisible(panel.getUseSingleCopyButton(), 
				allowUseSingleCopy());
	}
	
	/**
	 * @return Check if it is allowed to use a single copy of stored procedures
	 * for all databases. Only allowed for some vendors.
	 */
	private boolean allowUseSingleCopy() {
		boolean allow = false;
		
		// Only vendor ids 20 and 21 show the single copy checkbox.
		switch (getContextVendorId()) {
		case 17:
		case 18:
		case 19:
		case 22:
		case 23:
		case 24:
			allow = false;
			break;
		case 20:
		case 21:
			allow = true;
			break;
		default:
			throw new IllegalStateException("Vendor does not have a recognized ID.");
		}
		
		return allow;
	}

	/**
	 * If "Use one copy of stored procedures for all databases" button is
	 * selected, defaults the package qualifier to "sp_"
	 */
	private void enableQualifier() {
				
		boolean useSingleCopy = panel.getUseSingleCopyButton().getSelection();
		
		// In single copy mode the qualifier field shows the fixed prefix and is locked; modifyText
		// skips storing it, so the saved qualifier keeps the user's own value for when the box is
		// cleared.
		if (useSingleCopy == true) {
			
			panel.getQualifierLabel().setText(
					Messages.StoredProceduresPage_Prefix);
			panel.getQualifierText().setText("sp_"); //$NON-NLS-1$
			panel.getQualifierLabel().setEnabled(false);			
			panel.getQualifierText().setEnabled(false);
		}
		else {
			panel.getQualifierLabel().setText(getPackageQualifierLabel());
			String qualifierDisplayText =  ((PropertyContext)getContext()).getStringProperty("storedProcedureQualifierProperty");
			// Falls back to the user name the same way updateQualifierText does; with neither, the
			// field keeps its current text.
			if(qualifierDisplayText == null){
				qualifierDisplayText = ((PropertyContext)getContext()).getStringProperty("userName");
			}
			if(qualifierDisplayText != null){
				panel.getQualifierText().setText(qualifierDisplayText);
			}
			
			// when creating and not every native property is editable,
			// the qualifier field should be grayed out
			boolean isCreateSelected = panel.getCreatePackagesButton().getSelection();
			// When creating without full edit rights on native properties, the qualifier cannot be
			// changed by the user.
			if (isCreateSelected && !isEveryNativePropertyEditable()) {
				panel.getQualifierLabel().setEnabled(false);
				panel.getQualifierText().setEnabled(false);
			} else {
				panel.getQualifierLabel().setEnabled(true);
				panel.getQualifierText().setEnabled(true);
			}
		}
	}
	
	/**
	 * updates the StoredProcedureAction property based on the value of the create packages button
	 */
	private void updateStoredProcedureAction() {
		
		boolean isCreateSelected = panel.getCreatePackagesButton().getSelection();
		
		// Both radio buttons funnel here, so the selection state of the create button alone
		// decides the action.
		StoredProcedureAction action = (isCreateSelected) ?
				StoredProcedureAction.CREATE_NEW : StoredProcedureAction.USE_EXISTING;
				
		((PropertyContext)getContext()).addProperty(new StoredProcedureActionProperty("storedProcedureActionProperty", action));
		
		enableGrantAuthorizationId(isCreateSelected);
		// Must run after the action property is stored, since the combo and qualifier state depend
		// on it.
		enableQualifier();
		
	}
	
	/**
	 * This method enables or disables the grant authorizationID combo
	 * @param enable - true - enable the combo, false - disable the combo
	 */
	private void enableGrantAuthorizationId(boolean enable){
		panel.getGrantAuthorizationIdLabel().setEnabled(enable);
		panel.getGrantAuthorizationIdCombo().setEnabled(enable); 
		
		String grantAuthorizationIdDisplayText =  ((PropertyContext)getContext()).getStringProperty("storedProcedureGrantAuthorizationIDProperty");
		if(grantAuthorizationIdDisplayText != null){
			panel.getGrantAuthorizationIdCombo().setText(grantAuthorizationIdDisplayText);
		}
	}
	
	private String getInvalidQualifierErrorMessage() {
		String invalidQualifierErrorMessage = null;
		
		// Unlike the other vendor switches, an unknown id yields null instead of throwing.
		switch (getContextVendorId()) {
		case 17:
		case 18:
			invalidQualifierErrorMessage = Messages.StoredProceduresPage_CollectionNameInvlid;
			break;
		case 19:
			invalidQualifierErrorMessage = Messages.StoredProceduresPage_SchemaNameInvalid;
			break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			invalidQualifierErrorMessage = Messages.StoredProceduresPage_OwnerIdInvalid;
			break;
		}

		return invalidQualifierErrorMessage;
	}
	/**
	 * Validate the qualifier textbox
	 * 
	 * @return An error message if invalid, null if valid
	 */
	private String validateQualifier() {
		
		String qualifier = ((PropertyContext)getContext()).getStringProperty("storedProcedureQualifierProperty");

		if (!validateRequiredValueExists(qualifier)) {
			// An empty message marks the page invalid without showing error text for a field the
			// user has not filled yet.
			return ""; //$NON-NLS-1$
		}
		
		// Length is checked before content so an overlong value reports the vendor message without
		// further parsing.
		if (!validateValueLength(qualifier,
				WizardConnection.getPackageQualifierMaxLength(
						getContextVendor()))) {
			return getInvalidQualifierErrorMessage();
		}

		if (!DBAliasValidationHelper.isValidQualifier(qualifier)) {
			return getInvalidQualifierErrorMessage();
		}
		
		return null;
	}
	
	/**
	 * Save the grant authorization id to the history
	 */
	private void saveGrantAuthorizationIdHistoryList() {
		
		String grantAuthorizationId = ((PropertyContext)getContext()).getStringProperty("storedProcedureGrantAuthorizationIDProperty");
		
		UIUtilities.addHistoryEntry("com.ibm.nex.datatools.project.ui.dir.extensions", "grantAuthorizationId", grantAuthorizationId);
	}
	
	/**
	 * Listen for any modification in text
	 */
	public void modifyText(ModifyEvent e) {
		
		String propertyName = null;
		String text = null;
		
		// Other widget types leave text null; that only matters if a property name is chosen
		// below.
		if (e.widget instanceof Text) {
			text = ((Text)e.widget).getText();
		} else if (e.widget instanceof Combo) {
			text = ((Combo)e.widget).getText();
		}
		
		if (e.widget == panel.getQualifierText()) {
			boolean useSingleCopy = panel.getUseSingleCopyButton().getSelection();
			if (useSingleCopy == false) {
				propertyName = "storedProcedureQualifierProperty";
			} 
		}
		else if (e.widget == panel.getGrantAuthorizationIdCombo()) {
			if(showGrantAuthorizationId()){
				propertyName = "storedProcedureGrantAuthorizationIDProperty";
			}					
		}
		
		if (propertyName != null) {
			((PropertyContext)getContext()).addStringProperty(propertyName, text);
		}
		
		// Validation runs on every edit, even ones that store nothing, so the completion state
		// follows the visible fields.
		validatePage();
	}

	/**
	 * Do nothing
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// do nothing
	}

	/**
	 * Updates the stored procedure action when a package action button is
	 * clicked, and enables/disables the package qualifier text box when the
	 * "use single copy" button is clicked
	 */
	public void widgetSelected(SelectionEvent e) {
		
		// Both radio buttons fire selection events on select and deselect, so
		// updateStoredProcedureAction may run twice per click; it only depends on the current
		// selection, so the result is the same.
		if ((e.widget == panel.getCreatePackagesButton()) || 
				(e.widget == panel.getUsePackagesButton())) {
			updateStoredProcedureAction();
		}
		else if (e.widget == panel.getUseSingleCopyButton()) {
			boolean useSingleCopy = panel.getUseSingleCopyButton().getSelection();
			((PropertyContext)getContext()).addBooleanProperty("storedProcedureUseSingleCopyForAllDatabasesProperty", useSingleCopy);
			enableQualifier();
		}
	}
	
	/**
	 * @return <code>true</code> if all of the <code>NativeProperty</code>s in
	 *         the wizard are editable; <code>false</code> otherwise
	 */
	private boolean isEveryNativePropertyEditable() {
		IWizard wizard = getWizard();
		// Any other wizard type is treated as not fully editable, which grays out the qualifier
		// when creating.
		if (wizard instanceof DataStoreAliasWizard) {
			return ((DataStoreAliasWizard)wizard).isEveryNativePropertyEditable();
		}
		
		return false;
	}
	
}
