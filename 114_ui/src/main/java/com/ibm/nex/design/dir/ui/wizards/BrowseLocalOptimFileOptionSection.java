/*
 * Builds a titled form group holding a read-only server drop-down, an editable Optim file name
 * drop-down and a Browse push button, laid out on a three-column grid. The section attaches no
 * listeners itself; it exposes its widgets through getters so the wizard that owns it can fill the
 * combos and react to the button. setServerVisible hides or restores the whole server row without
 * leaving an empty gap. main and showGUI open the section alone in a shell with its own event loop
 * for previewing the layout.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class BrowseLocalOptimFileOptionSection extends BasePanel{
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	/**
	 * Number of rows the file name drop-down shows before it scrolls; it is read only while a
	 * section is built, so changing it affects only sections created afterwards.
	 */
	public static int VISIBLE_ITEM_COUNT = 10;

	private Label optimFileNameLabel;
	
	private ComboViewer optimFileNameComboViewer;
	
	private Button browseButton;

	private Label serverNameLabel;
	
	private ComboViewer serverNameComboViewer;
	
	public BrowseLocalOptimFileOptionSection(Composite parent, int style) {
		super(parent, style);
		
		initGui();
	}

	private void initGui() {
		// One column so the group takes the full width; a zero margin width keeps the group edges
		// flush with the parent.
		GridLayout layout = new GridLayout(1, true);
		layout.marginWidth = 0;
        setLayout(layout);
        // Grabs extra horizontal space only, so the section does not stretch vertically inside its
        // parent.
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		Group optimFileOptionGroup = new Group(this, SWT.NONE);
        optimFileOptionGroup.setText(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFileWithoutShortcut);

        optimFileOptionGroup.setBackground(getBackground()); 
        optimFileOptionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Three columns: the server row is label plus a combo spanning two cells, and the file row
        // is label, combo and button, so each row fills exactly three cells.
        optimFileOptionGroup.setLayout(new GridLayout(3, false));

        serverNameLabel = new Label(optimFileOptionGroup, SWT.NONE);
        serverNameLabel.setText(Messages.CommonMessage_ServerLabelText);
        serverNameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        serverNameComboViewer = new ComboViewer(optimFileOptionGroup, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
        // The two-column span makes the server row use all three cells, which forces the file name
        // label onto a new row.
        serverNameComboViewer.getControl().setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        optimFileNameLabel = new Label(optimFileOptionGroup, SWT.NONE);
        optimFileNameLabel.setText(Messages.BrowseLocalOptimFileOptionSection_optimFileNameLabel);
        optimFileNameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        // No READ_ONLY style here, unlike the server combo, so the user can type a file name as
        // well as pick one.
        optimFileNameComboViewer = new ComboViewer(optimFileOptionGroup, SWT.BORDER | SWT.DROP_DOWN);
        // Fills and grabs horizontally so the combo takes the width left over beside the Browse
        // button.
        optimFileNameComboViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        ((Combo) optimFileNameComboViewer.getControl()).setVisibleItemCount(VISIBLE_ITEM_COUNT);

        browseButton = new Button(optimFileOptionGroup, SWT.PUSH);
        browseButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        browseButton.setText(Messages.TargetFolderSelectionPanel_BrowseButton);
        
        layout();
	}

	/**
	 * Setting exclude removes the label and combo from the grid calculation, so a hidden row
	 * leaves no blank space; setVisible alone would still reserve their cells. Both widgets must
	 * be toggled together or the file row would shift into the wrong columns.
	 */
	public void setServerVisible(boolean visible) {
		GridData gd = (GridData)serverNameLabel.getLayoutData();
		gd.exclude = !visible;
		
		GridData gdCombo =  (GridData)serverNameComboViewer.getControl().getLayoutData();
		gdCombo.exclude = !visible;
		
		serverNameComboViewer.getControl().setVisible(visible);
		serverNameLabel.setVisible(visible);
		// Repaints the group so pixels left by the now-hidden widgets are cleared.
		serverNameLabel.getParent().redraw();
		
		// Asks for a new layout so the changed exclude flags take effect now rather than at the
		// next resize.
		layout();
	}
	
	public ComboViewer getOptimFileNameComboViewer() {
		return optimFileNameComboViewer;
	}

	public Button getBrowseButton() {
		return browseButton;
	}

	public Label getOptimFileNameLabel() {
		return optimFileNameLabel;
	}
	
	public ComboViewer getServerNameComboViewer() {
		return serverNameComboViewer;
	}
	
    public static void main(String[] args) {
		showGUI();

	}

	/**
	 * Opens a 600 by 500 shell on the default display containing only this section.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());

		new BrowseLocalOptimFileOptionSection(shell, SWT.NONE);
		
		shell.layout();
		shell.setSize(600, 500);
		shell.open();
		// Standard SWT loop: dispatch pending events and sleep when none are queued, until the
		// shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
