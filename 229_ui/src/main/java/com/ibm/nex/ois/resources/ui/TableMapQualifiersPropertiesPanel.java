/*
 * Lays out label/combo pairs for table map name, database alias and creator ID in one two-column
 * grid, with a vendor label and read-only combo in a second grid beside it. The wizard page
 * reaches the widgets through the getters and attaches its own listeners. main and showGUI open
 * the panel alone in a shell with its own event loop.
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

public class TableMapQualifiersPropertiesPanel extends Composite {
	private Composite objectComposite;
	private Label nameLabel;
	private Label creatorIdLabel;
	private Combo vendorCombo;
	private Combo creatorIdCombo;
	private Combo dbAliasCombo;
	private Combo tableMapNameCombo;
	private Composite vendorComposite;
	private Composite nameComposite;
	private Label vendorLabel;
	private Label dbAliasLabel;

	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * If the panel reports a 0x0 size, shell and panel are packed to their preferred size;
	 * otherwise computeTrim grows the shell so its client area matches the panel size. The loop
	 * dispatches events until the shell is closed.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		TableMapQualifiersPropertiesPanel inst = new TableMapQualifiersPropertiesPanel(shell, SWT.NONE);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public TableMapQualifiersPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	 * An outer grid holds objectComposite, whose two equal columns place nameComposite on the left
	 * and vendorComposite on the right, with a fixed height hint of 173. Exceptions are logged
	 * rather than thrown, so construction completes but widgets created after the failure stay
	 * null.
	 */
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData adcompositeLData = new GridData();
				adcompositeLData.heightHint = 173;
				adcompositeLData.grabExcessHorizontalSpace = true;
				adcompositeLData.horizontalAlignment = GridData.FILL;
				objectComposite = new Composite(this, SWT.NONE);
				GridLayout adcompositeLayout = new GridLayout();
				adcompositeLayout.numColumns = 2;
				adcompositeLayout.makeColumnsEqualWidth = true;
				objectComposite.setLayout(adcompositeLayout);
				objectComposite.setLayoutData(adcompositeLData);
				{
					GridData nameCompositeLData = new GridData();
					nameCompositeLData.horizontalAlignment = GridData.FILL;
					nameComposite = new Composite(objectComposite, SWT.NONE);
					GridLayout nameCompositeLayout = new GridLayout();
					nameCompositeLayout.numColumns = 2;
					nameComposite.setLayout(nameCompositeLayout);
					nameComposite.setLayoutData(nameCompositeLData);
					{
						// Within the two-column grid each label must come right before its combo
						// so that they pair up row by row; reordering these blocks shifts the
						// pairing.
						nameLabel = new Label(nameComposite, SWT.NONE);
						nameLabel.setText(Messages.TableMapQualifiersPropertiesPanel_Name);
					}
					{
						GridData tableMapNameComboLData = new GridData();
						tableMapNameComboLData.horizontalAlignment = GridData.FILL;
						tableMapNameComboLData.grabExcessHorizontalSpace = true;
						tableMapNameCombo = new Combo(nameComposite, SWT.NONE);
						tableMapNameCombo.setLayoutData(tableMapNameComboLData);
					}
					{
						dbAliasLabel = new Label(nameComposite, SWT.NONE);
						GridData accessDefinitionlabelLData = new GridData();
						dbAliasLabel.setLayoutData(accessDefinitionlabelLData);
						dbAliasLabel.setText(Messages.TableMapQualifiersPropertiesPanel_DBName);
					}
					{
						GridData dbAliasComboLData = new GridData();
						dbAliasComboLData.horizontalAlignment = GridData.FILL;
						dbAliasComboLData.grabExcessHorizontalSpace = true;
						dbAliasCombo = new Combo(nameComposite, SWT.NONE);
						dbAliasCombo.setLayoutData(dbAliasComboLData);
					}
					{
						creatorIdLabel = new Label(nameComposite, SWT.NONE);
						GridData createIDlabelLData = new GridData();
						creatorIdLabel.setLayoutData(createIDlabelLData);
						creatorIdLabel.setText(Messages.TableMapQualifiersPropertiesPanel_CreatorID);
					}
					{
						GridData creatorIdComboLData = new GridData();
						creatorIdComboLData.horizontalAlignment = GridData.FILL;
						creatorIdComboLData.grabExcessHorizontalSpace = true;
						creatorIdCombo = new Combo(nameComposite, SWT.NONE);
						creatorIdCombo.setLayoutData(creatorIdComboLData);
					}
				}
				{
					GridData vendorCompositeLData = new GridData();
					vendorCompositeLData.grabExcessHorizontalSpace= true;
					vendorCompositeLData.horizontalAlignment = GridData.FILL;
					vendorComposite = new Composite(objectComposite, SWT.NONE);
					GridLayout vendorCompositeLayout = new GridLayout();
					vendorCompositeLayout.numColumns = 2;
					vendorComposite.setLayout(vendorCompositeLayout);
					vendorComposite.setLayoutData(vendorCompositeLData);
					{
						GridData vendorLabelLData = new GridData();
						vendorLabel = new Label(vendorComposite, SWT.NONE);
						vendorLabel.setLayoutData(vendorLabelLData);
						vendorLabel.setText(Messages.TableMapQualifiersPropertiesPanel_Vendor);
					}
					{
						GridData vendorComboLData = new GridData();			
						vendorComboLData.horizontalAlignment = GridData.FILL;
						vendorComboLData.grabExcessHorizontalSpace = true;
						// READ_ONLY means the vendor can only be picked from the list, which is
						// why the page checks the selection index instead of free text.
						vendorCombo = new Combo(vendorComposite, SWT.READ_ONLY);
						vendorCombo.setLayoutData(vendorComboLData);
					}
				}
			}
			this.layout();
		} catch (Exception e) {
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui",
					e.getMessage(), e);
		}
	}
	
	/**
	 * Returns the database alias label, the same object as getDBNameLabel; the table map name
	 * label has no getter.
	 */
	public Label getNameLabel() {
		return dbAliasLabel;
	}
	
	public Label getCreatorIDLabel() {
		return creatorIdLabel;
	}
	
	public Label getDBNameLabel() {
		return dbAliasLabel;
	}
	
	public Label getVendorLabel() {
		return vendorLabel;
	}

	public Combo getVendorCombo() {
		return vendorCombo;
	}

	public Combo getTableMapNameCombo() {
		return tableMapNameCombo;
	}
	
	public Combo getDbAliasCombo() {
		return dbAliasCombo;
	}
	public Combo getCreatorIdCombo() {
		return creatorIdCombo;
	}
}
