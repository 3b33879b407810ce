/*
 * Builds the target-model options panel for a wizard: a titled group holding two radio choices, a
 * note under the first choice, spacer labels and a hidden note under the second choice. The
 * controls are created once in the constructor through initGUI. Callers reach the radio buttons
 * and the hidden note through the getters to add listeners and to show the note. showGUI and main
 * open the panel on its own in a new shell and run an SWT event loop until that shell is closed.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Panel offering the target model options.
 */
public class TargetOptionsPanel extends org.eclipse.swt.widgets.Composite { 
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	* Main method to display this
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Runs the panel standalone and blocks until its window is closed.
		showGUI();
	}
	
	/**
	* Overriding checkSubclass allows this class to extend org.eclipse.swt.widgets.Composite
	*/	
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		TargetOptionsPanel inst = new TargetOptionsPanel(shell, SWT.NULL);
		// The constructor has already packed the panel, so this size is usually its preferred
		// size; it is zero only if nothing set a size.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A panel with no size is packed together with its shell. Otherwise computeTrim adds the
		// shell's borders and title bar to the panel size, so a 300x200 panel gets a shell
		// somewhat larger than 300x200.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// readAndDispatch returns false when no events are waiting, and the thread then sleeps
		// until the next one arrives. The loop ends once the user disposes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * These fields are set in initGUI. They stay null if building the controls throws.
	 */
	private Group targetModelOptions;
	private Button selectModelButton;
	private Label selectModelNote;
	private Group targetUpdateGroup;
	private Label spacer;
	private Button noThanksButton;
	private Label incompleteNote;
	
	/**
	* Construct a composite object and sets all the
	* properties, controls and event listeners
	*/
	public TargetOptionsPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	/**
	* Initializes the GUI.
	*/
	private void initGUI() {
		try { 
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			{
				GridData targetModelOptionsLData = new GridData();
				targetModelOptionsLData.horizontalAlignment = GridData.FILL;
				targetModelOptionsLData.grabExcessHorizontalSpace = true;
				// The group grabs spare space and fills it in both directions, so it takes up the
				// whole panel. With GridLayout's default single column, its children stack
				// vertically.
				targetModelOptionsLData.grabExcessVerticalSpace = true;
				targetModelOptionsLData.verticalAlignment = GridData.FILL;
				targetModelOptions = new Group(this, SWT.NONE);
				GridLayout targetModelOptionsLayout = new GridLayout();
				targetModelOptionsLayout.makeColumnsEqualWidth = true;
				targetModelOptions.setLayout(targetModelOptionsLayout);
				targetModelOptions.setLayoutData(targetModelOptionsLData);
				targetModelOptions.setText(Messages.TargetOptionsPanel_optionsGroupText);
				{
					GridData selectModelButtonLData = new GridData();
					selectModelButton = new Button(targetModelOptions, SWT.RADIO | SWT.LEFT);
					selectModelButton.setLayoutData(selectModelButtonLData);
					selectModelButton.setText(Messages.TargetOptionsPanel_selectModelRadioText);
				}
				{
					selectModelNote = new Label(targetModelOptions, SWT.NONE);
					GridData selectModelNoteLData = new GridData();
					selectModelNoteLData.verticalAlignment = GridData.BEGINNING;
					selectModelNote.setLayoutData(selectModelNoteLData);
					selectModelNote.setText(Messages.TargetOptionsPanel_selectModelNote);
				}
				{
					GridData spacerLData = new GridData();
					// Zero hints keep this label's cell empty, so it adds only the layout's
					// spacing between rows.
					spacerLData.widthHint = 0;
					spacerLData.heightHint = 0;
					spacer = new Label(targetModelOptions, SWT.NONE);
					spacer.setLayoutData(spacerLData);
				}
				{
					GridData spacer2LData = new GridData();
					spacer2LData.widthHint = -3;
					spacer2LData.heightHint = -4;
					Label spacer2 = new Label(targetModelOptions, SWT.NONE);
					spacer2.setLayoutData(spacer2LData);
				}
				{
					// The button fills the width of the group, so SWT.WRAP can wrap its text to
					// that width instead of widening the panel.
					GridData noThanksButtonLData = new GridData(SWT.FILL, SWT.TOP,
							true, false);
					noThanksButton = new Button(targetModelOptions, SWT.RADIO | SWT.LEFT | SWT.WRAP);
					noThanksButton.setLayoutData(noThanksButtonLData);
					noThanksButton.setText(Messages.TargetOptionsPanel_editorOptionRadioText);
				}
				{

					incompleteNote = new Label(targetModelOptions, SWT.WRAP);
					incompleteNote.setLayoutData(new GridData(GridData.BEGINNING, GridData.FILL, true, false));
					incompleteNote.setText(Messages.TargetOptionsPanel_editorOptionRadioTextNote);
					// The note starts hidden. GridLayout still reserves its cell, so showing it
					// later through getIncompleteNote does not shift the other controls.
					incompleteNote.setVisible(false);
				}				
			}
			// The layout runs before packing, so the panel's preferred size reflects every child.
			this.layout();
			this.pack();
		} catch (Exception e) {
			// The error is logged and not rethrown. The constructor returns a partly built panel,
			// and the getters may then return null.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(),  e);
		}
	}

	/**
	 * This radio button and the one from getNoThanksButton share a parent, so SWT lets only one of
	 * them be selected at a time.
	 */
	public Button getSelectModelButton() {
		return selectModelButton;
	}

	public Button getNoThanksButton() {
		return noThanksButton;
	}
	
	public Label getIncompleteNote() {
		return incompleteNote;
	}	

}
