/*
 * Wizard page that gathers a DB alias name, description, vendor and version. createControl builds
 * a DBAliasSpecificationPanel, wires its listeners and fills the vendor list. Every edit or
 * selection is written straight into the shared wizard context and is followed by revalidation, so
 * validation reads the context rather than the widgets. onVisible copies the context back into the
 * widgets. validatePageDetails runs its checks in a fixed order and stops at the first failure,
 * which sets its own error message. A passing vendor check also decides whether the package
 * specification page is skipped.
 */
package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVendorHelper;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVersion;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class DBAliasSpecificationPage extends AbstractDBAliasWizardPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Applied both as the text widget's typing limit and as the length rule in
	 * validateDbAliasName.
	 */
	private static final int DBALIAS_NAME_LENGTH = 12;
	private static final int DBALIAS_DESCRIPTION_LENGTH = 128;
	private DBAliasSpecificationPanel panel;
	
	/**
	 * Creates a new DBAliasSpecificationPage with the input parameters.
	 * 
	 * @param pageName
	 * 			The name of this page
	 * @param title
	 * 			The page title
	 * @param titleImage
	 * 			The page title image
	 */
	public DBAliasSpecificationPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Creates a new DBAliasSpecificationPage with the input parameter.
	 * 
	 * @param pageName
	 * 			The name of this page
	 */
	public DBAliasSpecificationPage(String pageName) {
		super(pageName);
	}

	/**
	 * @see com.ibm.nex.ois.pr0cmnd.ui.wizard.AbstractDBAliasWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		this.panel = new DBAliasSpecificationPanel(parent, SWT.NONE);
		
		// Modify fires for programmatic setText too, so prePopulatePage's writes also pass back
		// through here and revalidate.
		panel.getDbAliasNameText().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				handleDBAliasModification();				
			}
		});
		// Runs before text is inserted, so names reach the widget and the context already in upper
		// case.
		panel.getDbAliasNameText().addVerifyListener(new DbAliasVerifyListener());
		
		panel.getDescriptionText().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				handleDescriptionModification();
			}			
		});
		
		// Disabled, so the vendor cannot be changed here; prePopulatePage selects it from the
		// context instead.
		panel.getVendorCombo().setEnabled(false);
		panel.getVendorCombo().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleVendorSelection();				
			}
		});
		
		panel.getVersionCombo().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleVersionSelection();
			}
		});
		
		// Only the vendor list is filled now; the version list waits until a vendor is known.
		populateVendorCombo();
		
		this.setControl(panel);
		this.setPageComplete(false);
	}

	/**
	 * @see com.ibm.nex.ois.pr0cmnd.ui.wizard.AbstractDBAliasWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		// Populating fires the modify listeners, and the page is then validated once more. The
		// message is cleared last, so a freshly shown page shows no error even when incomplete;
		// errors appear after the next edit.
		prePopulatePage();
		validatePage();
		setMessage(null, IMessageProvider.NONE);
	}
	
	/**
	 * @see com.ibm.nex.ois.pr0cmnd.ui.wizard.AbstractDBAliasWizardPage#validatePageDetails()
	 */
	@Override
	protected boolean validatePageDetails() {
		// Validate the dbAlias name text (required and valid format)
		boolean isValid = validateDbAliasName();
		
		// Validate the description text (length limit)
		if (isValid) {
			isValid = validateDescription();
		}
		
		// Validate the vendor combo (required)
		if (isValid) {
			isValid = validateVendor();
		}
		
		// Validate the version combo (required)
		if (isValid) {
			isValid = validateVersion();
		}
		
		return isValid;
	}

	private void prePopulatePage() {
		Text dbAliasNameText = panel.getDbAliasNameText();
		// The limit is lifted before setText so a stored name longer than 12 characters is not cut
		// off, then restored to govern further typing; validation then reports the over-long
		// value.
		dbAliasNameText.setTextLimit(Text.LIMIT);
		dbAliasNameText.setText(getContext().getDbAliasName());
		dbAliasNameText.setTextLimit(DBALIAS_NAME_LENGTH);
		
		Text descriptionText = panel.getDescriptionText();
		descriptionText.setTextLimit(Text.LIMIT);
		descriptionText.setText(getContext().getDbAliasDescription());
		descriptionText.setTextLimit(DBALIAS_DESCRIPTION_LENGTH);
		
		XDSTypeInCategory selectedVendor = getContext().getVendor();
		if (selectedVendor != null) {
			int vendorIndex = DatabaseVendorHelper.getVendorIndex(selectedVendor);
			// Combo.select ignores an index outside the item range, leaving the selection
			// unchanged.
			panel.getVendorCombo().select(vendorIndex);
		} else {
			panel.getVendorCombo().deselectAll();
		}
		
		// Version items are rebuilt before selecting, because setItems replaces the list and would
		// drop an earlier selection.
		populateVersionCombo();
		DatabaseVersion selectedVersion = getContext().getVersion();
		if (selectedVersion != null) {
			int versionIndex = DatabaseVendorHelper.getVersionIndex(selectedVersion);
			panel.getVersionCombo().select(versionIndex);
		}
	}
	
	private void handleDBAliasModification() {
		getContext().setDbAliasName(panel.getDbAliasNameText().getText());
		validatePage();
	}
	
	private void handleDescriptionModification() {
		getContext().setDbAliasDescription(panel.getDescriptionText().getText());
		validatePage();
	}
	
	private void handleVendorSelection() {
		// The combo index maps to a vendor through the same helper order used by
		// populateVendorCombo.
		int vendorIndex = panel.getVendorCombo().getSelectionIndex();
		XDSTypeInCategory vendor = DatabaseVendorHelper.getVendor(vendorIndex);
		getContext().setVendor(vendor);
		
		populateVersionCombo();
		validatePage();
	}
	
	private void handleVersionSelection() {
		int versionIndex = panel.getVersionCombo().getSelectionIndex();
		// The index is read against the current vendor's version list, matching the order
		// populateVersionCombo laid out.
		DatabaseVersion version = DatabaseVendorHelper.getVersion(getContext().getVendor(), versionIndex);
		getContext().setVersion(version);
		
		validatePage();
	}
	
	private void populateVendorCombo() {
		List<String> vendorDisplayNames = DatabaseVendorHelper.getVendorDisplayStrings();
		panel.getVendorCombo().setItems(vendorDisplayNames.toArray(new String[0]));
	}
	
	private void populateVersionCombo() {
		XDSTypeInCategory vendor = getContext().getVendor();
		Combo versionCombo = panel.getVersionCombo();
		
		if (vendor != null) {
			List<DatabaseVersion> versions = DatabaseVendorHelper.getVersions(vendor);
			List<String> versionNames = new ArrayList<String>();
			
			// Names keep the helper's list order, so combo index i shows versions.get(i).
			for (DatabaseVersion version : versions) {
				versionNames.add(version.getDisplayName());
			}
			
			versionCombo.setItems(versionNames.toArray(new String[0]));
		} else {
			// With no vendor there is nothing to offer, so any old versions are cleared.
			versionCombo.removeAll();
		}
	}
	
	private boolean validateDbAliasName() {
		String dbAliasName = getContext().getDbAliasName();
		// Three stages: present, at most 12 characters, then the format rule. The format helper
		// only returns a boolean, so the invalid message is set here, and it is the same message
		// used for a length failure.
		boolean isValid = validateRequiredValueExists(dbAliasName, Messages.DBAliasSpecificationPage_DBAliasNameRequired);
		
		if (isValid) {
			isValid = validateValueLength(dbAliasName, DBALIAS_NAME_LENGTH, Messages.DBAliasSpecificationPage_DBAliasNameInvalid);
		}
		
		if (isValid) {
			isValid = DBAliasValidationHelper.isValidDbAliasName(dbAliasName);
			if (!isValid) {
				setMessage(Messages.DBAliasSpecificationPage_DBAliasNameInvalid, IMessageProvider.ERROR);
			}
		}
		
		return isValid;
	}
	
	private boolean validateDescription() {
		String description = getContext().getDbAliasDescription();
		// The description is optional; only its 128-character limit is checked.
		boolean isValid = validateValueLength(description, DBALIAS_DESCRIPTION_LENGTH, Messages.DBAliasSpecificationPage_DescriptionInvalid);

		return isValid;
	}
	
	private boolean validateVendor() {
		XDSTypeInCategory vendor = getContext().getVendor();
		
		if (vendor == null) {
			setMessage(Messages.DBAliasSpecificationPage_VendorRequired, IMessageProvider.ERROR);
			return false;
		}
		
		// In a multibyte project, a vendor the helper reports as lacking multibyte support is
		// rejected even though one is selected.
		if (getContext().getOptimDirectoryProjectInfo().getCharacterSetType() == CharacterSetType.MULTIBYTE &&
			!DatabaseVendorHelper.isMultibyteSupported(vendor)) {
			setMessage(Messages.DBAliasSpecificationPage_VendorDoesNotSupportMultibyte, IMessageProvider.ERROR);
			return false;
		}
		
		// Vendor id 23 is Teradata, which has no package specification page
		boolean isTeradata = DatabaseVendorHelper.getVendorId(vendor) == 23;
		// Recomputed on every passing vendor check, so switching vendor can both set and clear the
		// skip flag.
		getPage(DBAliasPackageSpecificationPage.class).setSkip(isTeradata);
		
		return true;
	}
	
	private boolean validateVersion() {
		// A version is required, but it is checked only after the vendor has passed.
		if (getContext().getVersion() == null) {
			setMessage(Messages.DBAliasSpecificationPage_VersionRequired, IMessageProvider.ERROR);
			return false;
		}
		
		return true;
	}
	
	private class DbAliasVerifyListener implements VerifyListener {

		@Override
		public void verifyText(VerifyEvent e) {
			// Upper-cases each inserted chunk with the default locale; for example, typing "prod"
			// inserts "PROD".
			e.text = e.text.toUpperCase();			
		}		
	}
}
