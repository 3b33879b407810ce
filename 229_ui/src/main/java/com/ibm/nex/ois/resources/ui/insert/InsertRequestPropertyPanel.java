/*
 * Builds the SWT composite for an insert request's properties. A three-column grid holds a source
 * row and a control row, each with a label, an editable combo and a browse button, followed by a
 * delete-control-file checkbox. Below it sits a group of four radio buttons for the insert mode.
 * The class only constructs widgets; its getters expose each one so a page can attach listeners
 * and read values. main and showGUI display the panel alone in a shell with its own event loop.
 */
package com.ibm.nex.ois.resources.ui.insert;

import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This panel specifies the parameters for an insert request
 * <p>
 * The panel contains objects to provide the following fields:
 * <ul>
 * <li>source file name
 * <li>control file name
 * <li>delete control file option
 * <li>insert mode
 * </ul>
 * 
 */
public class InsertRequestPropertyPanel extends org.eclipse.swt.widgets.Composite {

	/**
	 * Launch the application
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Standalone entry point; it only delegates to showGUI.
		showGUI();
	}

	/**
	 * Show the panel in a standalone shell.
	 */
	public static void showGUI() {
		// initGUI sets a size of 631x279, so the non-zero branch normally applies. computeTrim
		// adds the shell's borders around that client area. pack is used only if the size came out
		// as 0x0.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		InsertRequestPropertyPanel inst = new InsertRequestPropertyPanel(shell, SWT.NONE);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT dispatch loop; it returns once the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * The composite holding the file fields
	 */
	private Composite objectComposite;
	
	private Button controlFileBrowseButton;
	
	private Button sourceFileBrowseButton;

	private Combo controlFileCombo;
	/**
	 * Source file name combo
	 * 
	 */
	private Combo sourceFileCombo;

	private Label sourceFileLabel;
	private Button updateButton;
	private Button updateInsertButton;
	private Button mixedButton;
	private Button insertButton;
	private Group insertModelgroup;
	private Label controlFileLabel;
	private Button DeleteControlFileButton;
	private Label emptyLabel;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            a widget which will be the parent of the new instance (cannot be null)
	 * @param style
	 *            the style of widget to construct
	 */
	public InsertRequestPropertyPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Initializes the GUI.
	 */
	private void initGUI() {
		// Any exception during construction is logged through the plugin and swallowed. Widgets
		// not created by then stay null, and their getters return null.
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			// Sets the default size that showGUI uses to size its shell.
			this.setSize(631, 279);
			{
				GridData objectcompositeLData = new GridData();
				objectcompositeLData.verticalAlignment = GridData.FILL;
				objectcompositeLData.horizontalAlignment = GridData.FILL;
				objectcompositeLData.grabExcessHorizontalSpace = true;
				objectComposite = new Composite(this, SWT.FILL);
				GridLayout objectcompositeLayout = new GridLayout();
				// The three columns are label, combo and browse button; each row fills them left
				// to right in creation order.
				objectcompositeLayout.numColumns = 3;
				objectComposite.setLayout(objectcompositeLayout);
				objectComposite.setLayoutData(objectcompositeLData);
				{
					sourceFileLabel = new Label(objectComposite, SWT.NONE);
					GridData sourceFilecLabelLData = new GridData();
					sourceFilecLabelLData.verticalAlignment = GridData.BEGINNING;
					sourceFilecLabelLData.horizontalAlignment = GridData.BEGINNING;
					sourceFileLabel.setText(Messages.InsertRequestPropertyPanel_SourceFileName);
					{
						GridData sourceFileComboLData = new GridData();
						sourceFileComboLData.horizontalAlignment = GridData.FILL;
						// The combo is the only stretching cell in its row, so it takes the extra
						// width while label and button keep their natural size.
						sourceFileComboLData.grabExcessHorizontalSpace = true;
						sourceFileCombo = new Combo(objectComposite, SWT.NONE);
						sourceFileCombo.setLayoutData(sourceFileComboLData);
					}
					{
						GridData sourceFileBrowseButtonLData = new GridData();
						sourceFileBrowseButton = new Button(objectComposite, SWT.PUSH | SWT.CENTER);
						sourceFileBrowseButton.setLayoutData(sourceFileBrowseButtonLData);
						sourceFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
					}
				}
				{
					controlFileLabel = new Label(objectComposite, SWT.NONE);
					GridData controlFilecLabelLData = new GridData();
					controlFilecLabelLData.verticalAlignment = GridData.BEGINNING;
					controlFileLabel.setText(Messages.InsertRequestPropertyPanel_ControlFileName);
					{
						GridData controlFileComboLData = new GridData();
						controlFileComboLData.horizontalAlignment = GridData.FILL;
						controlFileComboLData.grabExcessHorizontalSpace = true;
						controlFileCombo = new Combo(objectComposite, SWT.NONE);
						controlFileCombo.setLayoutData(controlFileComboLData);
					}
					{
						GridData controlFileBrowseButtonLData = new GridData();
						controlFileBrowseButton = new Button(objectComposite, SWT.PUSH | SWT.CENTER);
						controlFileBrowseButton.setLayoutData(controlFileBrowseButtonLData);
						controlFileBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton2);
					}
				}
				{
					GridData emptyLabelLData = new GridData();
					// This blank label fills the first column so the checkbox lands in the middle
					// column, under the combos.
					emptyLabel = new Label(objectComposite, SWT.NONE);
					emptyLabel.setLayoutData(emptyLabelLData);
				}
				{
					GridData DeleteControlFileButtonLData = new GridData();
					DeleteControlFileButton = new Button(objectComposite, SWT.CHECK | SWT.LEFT);
					DeleteControlFileButton.setLayoutData(DeleteControlFileButtonLData);
					DeleteControlFileButton.setText(Messages.CommonRequestPanel_DeleteControlFileButton);
				}

			}
			{
				GridData insertModelgroupLData = new GridData();
				// The outer layout has one column, so the mode group sits below the file fields
				// and stretches across the panel's width.
				insertModelgroupLData.verticalAlignment = GridData.END;
				insertModelgroupLData.horizontalAlignment = GridData.FILL;
				insertModelgroupLData.grabExcessHorizontalSpace = true;
				{
					insertModelgroup = new Group(this, SWT.FILL);
					// The default single column stacks the four radio buttons vertically.
					GridLayout insertModelgroupLayout = new GridLayout();
					insertModelgroupLayout.makeColumnsEqualWidth = true;
					insertModelgroup.setLayout(insertModelgroupLayout);
				}
				insertModelgroup.setLayoutData(insertModelgroupLData);
				insertModelgroup.setText(Messages.InsertRequestPropertyPanel_GroupMode);
				{
					insertButton = new Button(insertModelgroup, SWT.RADIO | SWT.LEFT);
					GridData insertbuttonLData = new GridData();
					insertbuttonLData.verticalAlignment = GridData.BEGINNING;
					insertbuttonLData.horizontalAlignment = GridData.BEGINNING;
					insertbuttonLData.grabExcessHorizontalSpace = true;
					insertButton.setLayoutData(insertbuttonLData);
					insertButton.setText(Messages.InsertRequestPropertyPanel_InsertButtonName);
					// Preselected to match the page's starting INSERT mode; radios in the same
					// group deselect each other.
					insertButton.setSelection(true);

				}
				{
					mixedButton = new Button(insertModelgroup, SWT.RADIO | SWT.LEFT);
					GridData mixedbuttonLData = new GridData();
					mixedbuttonLData.verticalAlignment = GridData.BEGINNING;
					mixedbuttonLData.horizontalAlignment = GridData.BEGINNING;
					mixedbuttonLData.grabExcessHorizontalSpace = true;
					mixedButton.setLayoutData(mixedbuttonLData);
					mixedButton.setText(Messages.InsertRequestPropertyPanel_MixedButtonName);
					// Created disabled; nothing in this class enables it.
					mixedButton.setEnabled(false);
				}
				{
					updateButton = new Button(insertModelgroup, SWT.RADIO | SWT.LEFT);
					GridData updatebuttonLData = new GridData();
					updatebuttonLData.horizontalAlignment = GridData.FILL;
					updatebuttonLData.grabExcessHorizontalSpace = true;
					updateButton.setLayoutData(updatebuttonLData);
					updateButton.setText(Messages.InsertRequestPropertyPanel_UpdateButtonName);
				}
				{
					updateInsertButton = new Button(insertModelgroup, SWT.RADIO | SWT.LEFT);
					GridData updateInsertbuttonLData = new GridData();
					updateInsertbuttonLData.horizontalAlignment = GridData.FILL;
					updateInsertbuttonLData.grabExcessHorizontalSpace = true;
					updateInsertButton.setLayoutData(updateInsertbuttonLData);
					updateInsertButton.setText(Messages.InsertRequestPropertyPanel_UpdateInsertButtonName);
				}
			}
			this.layout();
		} catch (Exception e) {
			// Logs under the plugin's id rather than rethrowing, so a failure does not abort
			// construction of the page.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);	 //$NON-NLS-1$
		}
	}

	/**
	 * The getters return the live widgets themselves, letting callers add listeners and change
	 * text, selection or visibility directly.
	 */
	public Label getSourceFileLabel() {
		return sourceFileLabel;
	}
	public Label getControlFileLabel() {
		return controlFileLabel;
	}
	public Group getInsertModelgroup() {
		return insertModelgroup;
	}
	public Button getInsertButton() {
		return insertButton;
	}
	public Button getMixedButton() {
		return mixedButton;
	}
	public Button getUpdateButton() {
		return updateButton;
	}
	public Button getUpdateInsertButton() {
		return updateInsertButton;
	}
	public Button getDeleteControlFileButton() {
		return DeleteControlFileButton;
	}
	public Combo getSourceFileCombo() {
		return sourceFileCombo;
	}
	public Combo getControlFileCombo() {
		return controlFileCombo;
	}
	public Button getSourceFileBrowseButton() {
		return sourceFileBrowseButton;
	}
	public Button getControlFileBrowseButton() {
		return controlFileBrowseButton;
	}

}
