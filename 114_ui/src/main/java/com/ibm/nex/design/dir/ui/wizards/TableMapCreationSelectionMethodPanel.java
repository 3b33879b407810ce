/*
 * A selection-method panel for table map creation that adds an access-definition option section
 * for the create-from-AD button. fillPanelForButton builds that section for the create-from-AD
 * label and hands the other labels to the base class. isGroupComposite returns false only for the
 * browse-local-file label. main and showGUI open the panel alone in a shell and run the SWT event
 * loop until the shell is closed.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class TableMapCreationSelectionMethodPanel extends
FileTypeSelectionMethodPanel {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	private AccessDefinitionOptionSection adOptionSection;
	
	/**
	 * @param parent
	 * @param style
	 */
	public TableMapCreationSelectionMethodPanel(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * @param parent
	 * @param style
	 * @param buttonNames
	 */
	public TableMapCreationSelectionMethodPanel(Composite parent, int style, String[] buttonNames) {
		super(parent, style, buttonNames);
	}
	
	@Override
	public void setSelectedOptionSection(String selectMethod) {
		super.setSelectedOptionSection(selectMethod);
	}
	
	/**
	 * Null until fillPanelForButton has run for the create-from-AD label.
	 */
	public AccessDefinitionOptionSection getAdOptionSection() {
		return adOptionSection;
	}

	/**
	 * Looks the button up by its label, so the result depends on that label having been among the
	 * names the panel was built with.
	 */
	public Button getCreateFromADButton() {
		return getButtonByName(Messages.TableMapCreationSelectionMethodPage_createFromAD);
	}
	
	@Override
	protected boolean isGroupComposite(String buttonName) {

		// Every other label, including ones this panel does not define, gets true.
		if (buttonName.equals(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile)) {
			return false;
		}

		return true;
	}
	
	@Override
	protected void fillPanelForButton(String name, Composite parentGroup) {

		if (name != null) {
			if (name.equals(Messages.TableMapCreationSelectionMethodPage_createFromAD)) {
				adOptionSection = new AccessDefinitionOptionSection(parentGroup,
						SWT.NONE);			
			} else {
				super.fillPanelForButton(name, parentGroup);
			}
		}
	}
	
	/**
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		

		showGUI();

	}

	/**
	 * display the UI for test
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());

		new TableMapCreationSelectionMethodPanel(shell, SWT.NONE);
		shell.layout();
		shell.setSize(600, 500);
		shell.open();

		// readAndDispatch returns false when no events are waiting, so the thread sleeps until the
		// next event instead of spinning.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
