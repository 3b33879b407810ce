/*
 * Builds an SWT panel where the user picks one of three target options and, for one of them, types
 * a model name. The options are three radio buttons in a titled group, each followed by a note or
 * spacer label. A two-column row below the group holds a label and a text field. The constructor
 * builds every widget at once, and the getters hand the buttons, text field and composite to the
 * caller, which attaches its own listeners and reads the values, since this class adds none.
 * `main` and `showGUI` show the panel on its own in a new shell with its own event loop.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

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
import org.eclipse.swt.widgets.Text;

/**
 * This class allows the user to specify the options that the launch
 * should perform against the target.
 * 
 */
public class TargetOptionsPanel extends org.eclipse.swt.widgets.Composite {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Widget references are set in `initGUI`. If construction throws partway, the widgets not yet
	 * created stay null and the getters return null.
	 */
	private Group targetModelOptions;
	private Button selectModelButton;
	private Label selectModelNote;
	private Group targetUpdateGroup;
	private Label omdsModelNameLabel;
	private Label spacer2;
	private Label omdsNote;
	private Composite omdsComposite;
	private Label spacer;
	private Text omdsNameText;
	private Button omdsButton;
	private Button noThanksButton;

	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Runs the panel standalone through `showGUI`.
		showGUI();
	}
	
	/**
	* Overriding checkSubclass allows this class to extend org.eclipse.swt.widgets.Composite
	*/	
	protected void checkSubclass() {
		// empty implementation.
	}
	
	/**
	* Auto-generated method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void showGUI() {
		// `Display.getDefault()` returns the current display or creates one on this thread, so no
		// display has to exist beforehand.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		TargetOptionsPanel inst = new TargetOptionsPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// `initGUI` already packs the panel, so its size is normally non-zero and the else branch
		// runs. A zero size falls back to packing both the panel and the shell.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		}else{
			// `computeTrim` turns the panel's client size into an outer shell size. For example, a
			// 300x200 panel gives a shell 300x200 plus the border and title trim.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Blocks until the shell is disposed and sleeps whenever no event is waiting.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public TargetOptionsPanel(org.eclipse.swt.widgets.Composite parent, int style) {
		super(parent, style);
		// The widget tree is built in the constructor, so every getter can be used right after
		// construction.
		initGUI();
	}
	
	private void initGUI() {
		try {
			// Uses the default of one column, so the option group and `omdsComposite` stack
			// vertically, and equal column widths have no effect.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			GridData targetModelOptionsLData = new GridData();
			targetModelOptionsLData.horizontalAlignment = GridData.FILL;
			targetModelOptionsLData.grabExcessHorizontalSpace = true;
			// Only the group grabs extra vertical space, so extra height goes to it and not to the
			// name row below it.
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
				// The three radio buttons share the parent `targetModelOptions`, so SWT keeps them
				// mutually exclusive. No button is selected here.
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
				// Zero size hints make this label an empty cell that only adds the grid's row
				// spacing between the option blocks.
				spacerLData.widthHint = 0;
				spacerLData.heightHint = 0;
				spacer = new Label(targetModelOptions, SWT.NONE);
				spacer.setLayoutData(spacerLData);
			}
			{
				GridData omdsButtonLData = new GridData();
				omdsButton = new Button(targetModelOptions, SWT.RADIO | SWT.LEFT);
				omdsButton.setLayoutData(omdsButtonLData);
				omdsButton.setText(Messages.TargetOptionsPanel_omdsRadioText);
			}
			{
				GridData omdsNoteLData = new GridData();
				omdsNote = new Label(targetModelOptions, SWT.NONE);
				omdsNote.setLayoutData(omdsNoteLData);
				omdsNote.setText(Messages.TargetOptionsPanel_omdsRadioNote);
			}
			{
				GridData spacer2LData = new GridData();
				spacer2LData.widthHint = -3;
				spacer2LData.heightHint = -4;
				spacer2 = new Label(targetModelOptions, SWT.NONE);
				spacer2.setLayoutData(spacer2LData);
			}
			{
				GridData noThanksButtonLData = new GridData();
				noThanksButton = new Button(targetModelOptions, SWT.RADIO | SWT.LEFT);
				noThanksButton.setLayoutData(noThanksButtonLData);
				noThanksButton.setText(Messages.TargetOptionsPanel_editorOptionRadioText);
			}
			{
				GridData omdsCompositeLData = new GridData();
				omdsCompositeLData.horizontalAlignment = GridData.FILL;
				omdsCompositeLData.grabExcessHorizontalSpace = true;
				// The parent is `this`, not the group, so this row sits below the group and
				// outside the radio button set.
				omdsComposite = new Composite(this, SWT.NONE);
				GridLayout omdsCompositeLayout = new GridLayout();
				// Two columns put the name label and the text field side by side on one row.
				omdsCompositeLayout.numColumns = 2;
				omdsComposite.setLayout(omdsCompositeLayout);
				omdsComposite.setLayoutData(omdsCompositeLData);
				{
					GridData omdsModelNameLabelLData = new GridData();
					omdsModelNameLabel = new Label(omdsComposite, SWT.NONE);
					omdsModelNameLabel.setLayoutData(omdsModelNameLabelLData);
					omdsModelNameLabel.setText(Messages.TargetOptionsPanel_opmdsModelNameLabel);
				}
				{
					GridData omdsNameTextLData = new GridData();
					// The text field grabs and fills the remaining width of its row.
					omdsNameTextLData.grabExcessHorizontalSpace = true;
					omdsNameTextLData.horizontalAlignment = GridData.FILL;
					omdsNameText = new Text(omdsComposite, SWT.BORDER);
					omdsNameText.setLayoutData(omdsNameTextLData);
				}
			}
			// Lays out and then packs the panel to its preferred size, and `showGUI` reads that
			// size.
			this.layout();
			pack();
		} catch (Exception e) {
			// Any exception during construction is logged and not rethrown, so the caller gets a
			// panel that may be incomplete.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
	}

	/**
	 * @return the omdsComposite
	 */
	public Composite getOmdsComposite() {
		return omdsComposite;
	}

	/**
	 * @return the selectModelButton
	 */
	public Button getSelectModelButton() {
		return selectModelButton;
	}

	/**
	 * @return the omdsNameText
	 */
	public Text getOmdsNameText() {
		return omdsNameText;
	}

	/**
	 * @return the omdsButton
	 */
	public Button getOmdsButton() {
		return omdsButton;
	}

	/**
	 * @return the noThanksButton
	 */
	public Button getNoThanksButton() {
		return noThanksButton;
	}

	/**
	 * @param omdsComposite the omdsComposite to set
	 */
	public void setOmdsComposite(Composite omdsComposite) {
		// Only replaces the field. The widget that `initGUI` created stays a child of this panel.
		this.omdsComposite = omdsComposite;
	}

}
