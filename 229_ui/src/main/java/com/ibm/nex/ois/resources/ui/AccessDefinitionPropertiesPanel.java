/*
 * Lays out three label and combo rows (access definition name, owner ID bound to the DB alias
 * combo, creator ID) in a two-column grid inside a fixed-height inner composite. The owning page
 * reaches the widgets through getters to attach listeners, set limits and show or hide the owner
 * row. main and showGUI open the panel alone in its own shell for viewing outside a wizard.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * AD properties panel.
 * 
 */
public class AccessDefinitionPropertiesPanel extends Composite {

	/**
	 * Inner composite that holds the rows; the panel itself uses a one-column grid around it.
	 */
	private Composite objectComposite;
	private Combo creatorIdCombo;
	private Combo dbAliasCombo;
	private Combo accessDefinitionCombo;
	private Label creatorIdLabel;
	private Label ownerIdLabel;
	private Label accessDefinitionLabel;
	
	/**
	 * Run the GUI.
	 * 
	 * @param args arguments.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Show the GUI.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		AccessDefinitionPropertiesPanel inst = new AccessDefinitionPropertiesPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A panel never given bounds reports 0 by 0, so it is packed to its preferred size;
		// otherwise the shell is sized to fit the panel plus its trim.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// SWT event loop: dispatch pending events, sleep when none remain, and return once the
		// user closes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param parent parent component.
	 * @param style composite style.
	 */
	public AccessDefinitionPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Initialize the GUI.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			GridData adcompositeLData = new GridData();
			// Fixes the inner composite at 173 pixels high while it fills the available width.
			adcompositeLData.heightHint = 173;
			adcompositeLData.grabExcessHorizontalSpace = true;
			adcompositeLData.horizontalAlignment = GridData.FILL;
			objectComposite = new Composite(this, SWT.NONE);
			GridLayout adcompositeLayout = new GridLayout();
			// With two columns, each label followed by its combo forms one row, so creation order
			// sets row order.
			adcompositeLayout.numColumns = 2;
			objectComposite.setLayout(adcompositeLayout);
			objectComposite.setLayoutData(adcompositeLData);
			accessDefinitionLabel = new Label(objectComposite, SWT.NONE);
			GridData accessDefinitionlabelLData = new GridData();
			accessDefinitionLabel.setLayoutData(accessDefinitionlabelLData);
			accessDefinitionLabel.setText(Messages.AccessDefinitionPropertiesPanel_Name);
			GridData accessDefinitionComboLData = new GridData();
			accessDefinitionComboLData.horizontalAlignment = GridData.FILL;
			accessDefinitionComboLData.grabExcessHorizontalSpace = true;
			// SWT.NONE gives editable combos, allowing free text as well as picking history items.
			accessDefinitionCombo = new Combo(objectComposite, SWT.NONE);
			accessDefinitionCombo.setLayoutData(accessDefinitionComboLData);
			ownerIdLabel = new Label(objectComposite, SWT.NONE);
			GridData ownerrIDlabelLData = new GridData();
			ownerIdLabel.setLayoutData(ownerrIDlabelLData);
			ownerIdLabel.setText(Messages.AccessDefinitionPropertiesPanel_OwnerID);
			GridData dbAliasComboLData = new GridData();
			dbAliasComboLData.horizontalAlignment = GridData.FILL;
			dbAliasComboLData.grabExcessHorizontalSpace = true;
			dbAliasCombo = new Combo(objectComposite, SWT.NONE);
			dbAliasCombo.setLayoutData(dbAliasComboLData);
			creatorIdLabel = new Label(objectComposite, SWT.NONE);
			GridData createIDlabelLData = new GridData();
			creatorIdLabel.setLayoutData(createIDlabelLData);
			creatorIdLabel.setText(Messages.AccessDefinitionPropertiesPanel_CreatorID);
			GridData creatorIdComboLData = new GridData();
			creatorIdComboLData.horizontalAlignment = GridData.FILL;
			creatorIdComboLData.grabExcessHorizontalSpace = true;
			creatorIdCombo = new Combo(objectComposite, SWT.NONE);
			creatorIdCombo.setLayoutData(creatorIdComboLData);
			this.layout();
		} catch (Exception e) {
			// A failure during building is logged and swallowed; widgets not yet created stay null
			// and their getters return null.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * @return Label
	 */
	public Label getNameLabel() {
		return accessDefinitionLabel;
	}

	/**
	 * @return Label
	 */
	public Label getOwnerIDLabel() {
		// Label for the DB alias combo.
		return ownerIdLabel;
	}

	/**
	 * @return Label
	 */
	public Label getCreatorIDLabel() {
		return creatorIdLabel;
	}

	/**
	 * @return Combo
	 */
	public Combo getAccessDefinitionCombo() {
		return accessDefinitionCombo;
	}

	/**
	 * @return Combo
	 */
	public Combo getDbAliasCombo() {
		return dbAliasCombo;
	}

	/**
	 * @return Combo
	 */
	public Combo getCreatorIdCombo() {
		return creatorIdCombo;
	}
}
