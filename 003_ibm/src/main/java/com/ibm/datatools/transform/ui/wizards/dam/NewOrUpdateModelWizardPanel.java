/*
 * Builds the wizard panel that shows the physical model name, new-versus-existing model radio
 * buttons, and the connection's URL, vendor and version, plus native-access and ODS availability
 * rows with detail links. All widgets are built once in the constructor, and the owning page fills
 * them in through the getters. setExistingOdsName swaps the ODS area between a read-only name
 * label and an editable name field. Callers must lay the panel out again after that swap. main and
 * showGUI open the panel alone in its own shell for previewing.
 */
package com.ibm.datatools.transform.ui.wizards.dam;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class NewOrUpdateModelWizardPanel extends BasePanel {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private Button newModelButton;
	private Composite propertiesComposite;

	private Label dbmName;
	private Label connectionValue;
	private Label urlLabel;
	private Label urlValue;
	private Label vendorValue;
	private Label versionValue;
	private Label nativeValue;
	private Hyperlink ndsLink;
	private Label odsValue;
	private Hyperlink odsLink;
	private Button existingModelButton;
	private String existingOdsName;
	private Text odsValueText;
	private Label odsValueLabel;

	/**
	 * Opens the panel alone in a shell, outside any wizard.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		NewOrUpdateModelWizardPanel inst = new NewOrUpdateModelWizardPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A 0x0 size means nothing set a size, so the panel and shell are packed to their
		// preferred sizes. Otherwise computeTrim adds the shell borders, so the client area keeps
		// the panel's size.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop; it returns only once the shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Widgets exist as soon as construction returns, unless initGUI fails. The two ODS name
	 * widgets are the exception: they appear only when setExistingOdsName is called.
	 */
	public NewOrUpdateModelWizardPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public Button getNewModelButton() {
		return newModelButton;
	}

	public Button getExistingModelButton() {
		return existingModelButton;
	}
	
	private void initGUI() {
		try {
			GridLayout layout = new GridLayout();
			// A single column stacks each child as a full row, so widgets added later by
			// setExistingOdsName land at the bottom.
			layout.numColumns = 1;
			setLayout(layout);

			dbmName = createReadOnlyPropertyPanel(this,
					Messages.NewOrUpdateModelWizardPanel_physicalModel, null, true);		
			newModelButton = new Button(this, SWT.RADIO);
			newModelButton.setText(Messages.TransformToDAMTargetOptionWizardPanel_Create_New_Button);
			GridData newModelButtonLData = new GridData();
			newModelButton.setLayoutData(newModelButtonLData);
			// Radio buttons in the same parent are mutually exclusive, so selecting the new-model
			// button by default leaves the update button unselected.
			newModelButton.setSelection(true);

			existingModelButton = new Button(this, SWT.RADIO);
			GridData existingModelButtonLData = new GridData();
			existingModelButtonLData.grabExcessHorizontalSpace = true;
			existingModelButtonLData.horizontalAlignment = SWT.FILL;
			existingModelButton.setLayoutData(existingModelButtonLData);
			existingModelButton.setText(Messages.TransformToDAMTargetOptionWizardPanel_Update_Button);

			Group dataSourceGroup = createGroupPanel(this, Messages.NewOrUpdateModelWizardPanel_dataSourceGroupTitle);

			// This is a two-column grid. The URL label and value below are added by hand as its
			// two cells for one row.
			propertiesComposite = createHorizontallyFilledComposite(dataSourceGroup, 2, false);
			
			connectionValue = createReadOnlyPropertyPanel(propertiesComposite,
					com.ibm.nex.datastore.ui.Messages.DataStoreBinding_designtime_DatabaseConnection, null, false);

			urlLabel = new Label(propertiesComposite, SWT.NONE);
			GridData vendorLabelLData = new GridData();
			urlLabel.setLayoutData(vendorLabelLData);
			urlLabel.setText(com.ibm.nex.datastore.ui.Messages.DataStoreBinding_designtime_ConnectionURL);

			GridData urlValueLData = new GridData();
			urlValueLData.grabExcessHorizontalSpace = true;
			urlValueLData.horizontalAlignment = SWT.FILL;		
			urlValueLData.grabExcessHorizontalSpace = true;

			// WRAP lets a long JDBC URL break across lines instead of widening the dialog.
			urlValue = new Label(propertiesComposite, SWT.WRAP | SWT.BORDER);
			urlValue.setLayoutData(urlValueLData);
			
			vendorValue = createReadOnlyPropertyPanel(propertiesComposite, 
					com.ibm.nex.datastore.ui.Messages.DataStoreBinding_common_Vendor, null, false);

			versionValue = createReadOnlyPropertyPanel(propertiesComposite,
					com.ibm.nex.datastore.ui.Messages.DataStoreBinding_common_Version, null, false);

			// native
			Composite linkComposite = new Composite(this, SWT.NONE);
			// Three columns with no margins give one row each for the native and ODS entries. The
			// controls are read by array index below: 1 is the value label and 2 is the hyperlink.
			GridLayout internalCompositeLayout = new GridLayout();
			internalCompositeLayout.numColumns = 3;
			internalCompositeLayout.makeColumnsEqualWidth = false;
			internalCompositeLayout.marginLeft = 0;
			internalCompositeLayout.marginTop = 0;
			internalCompositeLayout.marginBottom = 0;
			internalCompositeLayout.marginRight = 0;
			internalCompositeLayout.marginWidth = 0;
			internalCompositeLayout.marginHeight = 0;
			internalCompositeLayout.horizontalSpacing = 5;
			GridData internalCompositeLData = new GridData();
			linkComposite.setLayoutData(internalCompositeLData);
			linkComposite.setLayout(internalCompositeLayout);

			Control linkControls[] = createReadOnlyPropertyPanelWithHyperLink(linkComposite,
					Messages.NewOrUpdateModelWizardPanel_nativeAvailable, 
					null, Messages.NewOrUpdateModelWizardPanel_details, false);
			
			nativeValue = (Label) linkControls[1];
			ndsLink = (Hyperlink) linkControls[2];
			
			// odsValue
			Control odsControls[] = createReadOnlyPropertyPanelWithHyperLink(linkComposite,
					Messages.NewOrUpdateModelWizardPanel_odsAvailable, 
					null, Messages.NewOrUpdateModelWizardPanel_details, false);
			
			odsValue = (Label) odsControls[1];
			odsLink = (Hyperlink) odsControls[2];
			

			this.layout();
		} catch (Exception e) {
			// A failure is only logged, so widgets after the failing step stay null and their
			// getters return null.
			DataAccessModelUIPlugin
			.getDefault()
			.log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
		}
	}

	/**
	 * @return the ndsLink
	 */
	public Hyperlink getNDSLink() {
		return ndsLink;
	}

	/**
	 * @return the dbmName
	 */
	public Label getDbmName() {
		return dbmName;
	}

	/**
	 * @return the connectionValue
	 */
	public Label getConnectionValue() {
		return connectionValue;
	}

	/**
	 * @return the vendorValue
	 */
	public Label getVendorValue() {
		return vendorValue;
	}

	/**
	 * @return the versionValue
	 */
	public Label getVersionValue() {
		return versionValue;
	}

	/**
	 * @return the nativeValue
	 */
	public Label getNativeValue() {
		return nativeValue;
	}
	
	/**
	 * @return the urlValue
	 */
	public Label getUrlValue() {
		return urlValue;
	}
	
	/**
	 * @return the odsValue
	 */
	public Label getOdsValue() {
		return odsValue;
	}
	
	/**
	 * @return the odsLink
	 */
	public Hyperlink getOdsLink() {
		return odsLink;
	}

	/**
	 * @return the odsValueText
	 */
	public Text getOdsValueText() {
		return odsValueText;
	}
	
	/**
	 * @return the odsValueLabel
	 */
	public Label getOdsValueLabel() {
		return odsValueLabel;
	}
	
	/**
	 * @return the existing ODS name
	 */
	public String getExistingOdsName() {
		return existingOdsName;
	}
	
	/**
	 * set the existing ODS name in existingOdsName variable. If odsName is not null or empty,
	 * the name is shown in a read-only label; otherwise a text field to enter the ODS name is shown.
	 * @param odsName the ods name
	 */
	public void setExistingOdsName(String odsName) {
		// Example: with "X", the value shows Yes and the label reads X. A later call with null
		// shows No, disposes the label's container and adds an empty name field. A second call
		// with null keeps that existing field.
		existingOdsName = odsName;
		if (odsName != null && !odsName.isEmpty()) {
			odsValue.setText(Messages.QuestionLabel_Yes);
			// A widget is removed by disposing its own container, which also disposes the caption
			// next to it. That is done only when the container is not this panel itself.
			if (odsValueText != null && !odsValueText.getParent().equals(this)) {
				// Remove the textbox
				odsValueText.getParent().dispose();
				odsValueText = null;
			}
			
			if (odsValueLabel == null) {
				odsValueLabel = createReadOnlyPropertyPanel(this,
						com.ibm.nex.datastore.ui.Messages.DataStoreBinding_OptimDataSource,
							odsName, true);
			} else {
				odsValueLabel.setText(odsName);
			}
		} else {
			odsValue.setText(Messages.QuestionLabel_No);
			if (odsValueLabel != null && !odsValueLabel.getParent().equals(this)) {
				// Remove the label
				odsValueLabel.getParent().dispose();
				odsValueLabel = null;
			}
			
			if (odsValueText == null) {
				// odsName is null or empty on this path, so the new field starts blank unless the
				// caller fills it in.
				odsValueText = createLabelAndTextField(this,
						Messages.NewOrUpdateModelWizardPanel_enterOdsName,
						odsName, true);
			}
		}
	}
}
