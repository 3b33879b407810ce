/*
 * Builds and runs the wizard page where the user fixes the character set of a DB alias package,
 * based on the Optim directory's character set and on two vendor ids. createControl places a
 * selection sub-panel inside the details area of the panel and makes both of its buttons write the
 * choice into the wizard context. Each time the page is shown, onVisible uses
 * isCharacterSetSelectionAllowed to choose between two modes. The first shows the buttons and
 * takes the type from them. The second hides the buttons, derives the type from the vendor pair
 * and shows it as a read-only label.
 */
package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.pr0cmnd.ui.util.ConnectionProfileHelper;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVendorHelper;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents the character specification page of a DBAlias wizard.
 * 
 *
 */
public class DBAliasPackageCharacterSpecificationPage extends
		AbstractDBAliasWizardPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Both fields stay null until createControl runs, so createControl must come before onVisible
	 * and before any selection handler.
	 */
	private DBAliasPackageCharacterSpecificationPanel panel;
	private DBAliasPackageCharacterSpecificationSelectionPanel selectionSubPanel;

	public DBAliasPackageCharacterSpecificationPage(String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public DBAliasPackageCharacterSpecificationPage(String pageName) {
		super(pageName);
	}

	/** {@inheritDoc} */
	@Override
	public void createControl(Composite parent) {		
		panel = new DBAliasPackageCharacterSpecificationPanel(parent, SWT.NONE);
		final Composite detailsComposite = panel.getDbAliasCharacterSpecificationDetailsComposite();
		
		// The sub-panel is a child of the panel's details composite, so it sits in the row that
		// spans both grid columns.
		selectionSubPanel = new DBAliasPackageCharacterSpecificationSelectionPanel(
				detailsComposite, SWT.NONE);
		// Both buttons share one handler, and that handler reads only the Single-byte button, so
		// an event on either button rewrites the context.
		selectionSubPanel.getSingleByteButton().addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				handleSelectionChanged();
			}
			
		});
		selectionSubPanel.getUnicodeButton().addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				handleSelectionChanged();
			}
			
		});
		setSelectionSubPanelLayoutData();

		
		setControl(panel);
		// The page is complete from the start and is never set incomplete here; the alias
		// character set type goes into the context when the page is shown.
		setPageComplete(true);
	}
	
	/** {@inheritDoc} */
	@Override
	protected void onVisible() {
		// Both steps run again on every showing, so changes made to the context on earlier pages
		// show up. Visibility is set before the labels are filled.
		updateControls();
		prePopulatePage();
	}

	private void setSelectionSubPanelLayoutData() {
		GridData selectionSubPanelData = new GridData();
		selectionSubPanelData.horizontalAlignment = GridData.FILL;
		selectionSubPanelData.verticalAlignment = GridData.FILL;
		selectionSubPanelData.grabExcessHorizontalSpace = true;
		selectionSubPanelData.grabExcessVerticalSpace = true;
		selectionSubPanel.setLayoutData(selectionSubPanelData);
	}

	/**
	 * Only one of the two modes is visible at a time: either the static header and value labels or
	 * the selection sub-panel.
	 */
	private void updateControls() {
		final boolean isCharacterSetSelectionAllowed = isCharacterSetSelectionAllowed();
		
		showStaticCharacterSetControls(!isCharacterSetSelectionAllowed);
		setControlVisible(selectionSubPanel, isCharacterSetSelectionAllowed);
		
	}

	private void showStaticCharacterSetControls(boolean visible) {
		setControlVisible(panel.getDBAliasCharacterSetHeaderLabel(), visible);
		setControlVisible(panel.getDbAliasCharacterSetLabel(), visible);
		
	}
	
	/**
	 * Selection is offered only for a Unicode directory. Vendor 21 or 23 turns it off. Vendor 17
	 * or 18 turns it off only when the directory vendor is also 17 or 18. Any other vendor allows
	 * it. Example: a Unicode directory with directory vendor 21 and vendor 17 returns true.
	 */
	private boolean isCharacterSetSelectionAllowed() {
		if (getContext().getOptimDirectoryProjectInfo().getCharacterSetType() == CharacterSetType.UNICODE) {
			switch (getVendorId()) {
			case 17:
			case 18:
				switch (getOptimDirectoryVendorId()) {
				case 17:
				case 18:
					return false;
				default:
					return true;
				}
			case 21:
				return false;
			case 23:
				return false;
			default:
				return true;
			}
		}
		return false;
	}


	private void prePopulatePage() {
		setLabelText(panel.getOptimDirectoryNameLabel(), getContext().getOptimDirectoryProjectName());
		final CharacterSetType characterSetType = getContext().getOptimDirectoryProjectInfo().getCharacterSetType();
		final String characterSetString = getCharacterSetString(characterSetType);
		setLabelText(panel.getOptimDirectoryCharacterSetLabel(), characterSetString);
		setLabelText(panel.getDbAliasNameLabel(), getContext().getDbAliasName());
		
		// This is the same test that updateControls used, so the branch taken here matches the
		// controls that are visible.
		if (isCharacterSetSelectionAllowed()) {
			updateSelectionPanel();
		} else {
			updateStaticCharacterSetControls();
		}
	}
	
	/**
	 * This runs only when selection is not allowed. A non-Unicode directory type is copied as it
	 * is. For a Unicode directory, the vendor pair decides. Example: directory vendor 17 with
	 * vendor 21 gives SINGLE_BYTE, while directory vendor 17 with vendor 18 stays UNICODE.
	 */
	private void updateStaticCharacterSetControls() {
		CharacterSetType dbAliasCharacterSetType;
		final CharacterSetType optimDirectoryCharacterSetType = getContext().getOptimDirectoryProjectInfo().getCharacterSetType();
		dbAliasCharacterSetType = optimDirectoryCharacterSetType;
		
		if (dbAliasCharacterSetType == CharacterSetType.UNICODE) {
			// the vendor of the Optim directory comes from its connection profile
			short vendorId = getOptimDirectoryVendorId();
			switch (vendorId) {
			case 17:
			case 18:
				switch (getVendorId()) {
				case 17:
				case 18:
					dbAliasCharacterSetType = CharacterSetType.UNICODE;			
					break;
				default:
					dbAliasCharacterSetType = CharacterSetType.SINGLE_BYTE;
					break;
				}
				break;
			default:
				switch (getVendorId()) {
				case 21: 
					dbAliasCharacterSetType = CharacterSetType.UNICODE;
					break;
				case 23: 
					dbAliasCharacterSetType = CharacterSetType.UNICODE;
					break;
				default:
					// The guard in prePopulatePage keeps this from being reached. With a directory
					// vendor other than 17 or 18, only vendors 21 and 23 turn selection off, and
					// both are handled above.
					throw new IllegalStateException
						(String.format("updateStaticCharacterSetControls should not be called when the context contains vendor %s", 
								getContext().getVendor().getSoaDisplayName()));
				}
				break;
			}
		}
		// The derived type is shown and also stored, so the label and the context agree.
		panel.getDbAliasCharacterSetLabel().setText(getCharacterSetString(dbAliasCharacterSetType));
		getContext().setDbAliasCharacterSetType(dbAliasCharacterSetType);
	}
	
	private void updateSelectionPanel() {
		final boolean isSingleByteChecked = selectionSubPanel.getSingleByteButton().getSelection();
		boolean isUnicodeChecked = selectionSubPanel.getUnicodeButton().getSelection();
		// A selection that already exists is kept across showings. Only when neither button is
		// checked is Unicode checked, so the context always gets a value.
		if (!isSingleByteChecked && !isUnicodeChecked) {
			//revert to the default selection
			selectionSubPanel.getUnicodeButton().setSelection(true);
			isUnicodeChecked = true;
		}
		handleSelectionChanged();
	}

	private void handleSelectionChanged() {
		CharacterSetType characterSetType;
		// Every state other than a checked Single-byte button maps to UNICODE, including the state
		// where no button is checked.
		if (selectionSubPanel.getSingleByteButton().getSelection()) {
			characterSetType = CharacterSetType.SINGLE_BYTE;
		} else {
			//this is also the default 
			characterSetType = CharacterSetType.UNICODE;
		}
		getContext().setDbAliasCharacterSetType(characterSetType);
	}

	/**
	 * The directory vendor is read from the connection profile of the directory project, not from
	 * getVendorId.
	 */
	private short getOptimDirectoryVendorId() {
		XDSTypeInCategory xdsType = ConnectionProfileHelper.getXDSTypeInCategory(getContext().getOptimDirectoryProjectConnectionProfile());
		return DatabaseVendorHelper.getVendorId(xdsType);
	}
	
}
