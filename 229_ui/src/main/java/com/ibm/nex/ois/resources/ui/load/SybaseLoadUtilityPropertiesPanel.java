/*
 * Lays out the Sybase load utility controls in two side-by-side groups: a properties group with
 * mode and trigger combos, loader parameters text and a work path combo with a browse button, and
 * an options group with four check boxes, a discard limit field and an info label. The panel only
 * builds widgets and sets their start states (perform load checked, discard limit disabled); the
 * owning wizard page listens to them and reads their values through the getters. main and showGUI
 * open the panel alone in a new shell with its own event loop.
 */
package com.ibm.nex.ois.resources.ui.load;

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
import org.eclipse.swt.widgets.Text;

/**
 * This class defines the UI panel page for Distributed Load Wizard's Utility
 * Properties page. It has all the controls used for getting the Sybase ASE 
 * Load utility specific data for generating the load request.
 * 
 */
public class SybaseLoadUtilityPropertiesPanel extends Composite {

	/**
	 * Left column of the two-column layout; its single-column layout stacks each label above its
	 * field.
	 */
	private Group propertiesGroup;
	private Group optionsGroup;
	private Label modeLabel;
	private Button workstationPathBrowseButton;
	/**
	 * Holds the work path combo and browse button side by side in two columns.
	 */
	private Composite workstationPathComposite;
	private Combo workstationPathCombo;
	private Combo disableTriggersCombo;
	private Combo modeCombo;
	/**
	 * Blank cell that adds a gap between the mode composite and the loader parameters label.
	 */
	private Label emptyLabel;
	private Label limitInfoLabel;
	private Text discardLimitText;
	private Label discardLabel;
	/**
	 * Two-column row pairing the indented discard label with the limit text.
	 */
	private Composite limitComposite;
	private Button createDiscardFilesButton;
	private Button deleteFilesFailureButton;
	private Button deleteFilesSuccessButton;
	private Button performLoadButton;
	private Label workPathLabel;
	private Text loaderParametersText;
	private Label loaderParametersLabel;
	private Label disableTriggersLabel;
	private Composite modeComposite;

	/**
	 * Auto-generated main method to display this
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	} // end main()

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	} // end checkSubclass()

	/**
	 * Auto-generated method to display this org.eclipse.swt.widgets.Composite
	 * inside a new Shell.
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		// initGUI calls setSize(600, 300), so the size is normally non-zero and the else branch
		// sizes the shell to that client area plus its trim; pack runs only when the size is 0 by
		// 0.
		SybaseLoadUtilityPropertiesPanel inst = new SybaseLoadUtilityPropertiesPanel(shell, SWT.NONE);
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
		// Dispatches pending events and sleeps when there are none, until the shell is closed;
		// showGUI returns only then.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	} // end showGUI()

	/**
	 * initGUI runs from the constructor, so every widget exists once construction returns, unless
	 * initGUI logged an exception.
	 */
	public SybaseLoadUtilityPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * Called to initialize the GUI. Manages layout and creates GUI and adds
	 * children to this composite.
	 */
	private void initGUI() {
		// Any exception while building is logged to the plugin and swallowed, so a partly built
		// panel can leave later widget fields null.
		try {
			GridLayout thisLayout = new GridLayout();
			// Two columns place the properties group and the options group next to each other.
			thisLayout.numColumns = 2;
			this.setLayout(thisLayout);
			this.setSize(600, 300);
			{
				GridData propertiesGroupLData = new GridData();
				propertiesGroupLData.verticalAlignment = GridData.FILL;
				// Fills vertically but does not grab horizontal space, so the options group takes
				// the extra width.
				propertiesGroup = new Group(this, SWT.NONE);
				GridLayout propertiesGroupLayout = new GridLayout();
				propertiesGroup.setLayout(propertiesGroupLayout);
				propertiesGroup.setLayoutData(propertiesGroupLData);
				propertiesGroup.setText(Messages.OracleLoadUtilityPropertiesPanel_PropertiesGroupLabel);
				{
					GridData mModeCompositeLData = new GridData();
					mModeCompositeLData.horizontalAlignment = GridData.FILL;
					mModeCompositeLData.grabExcessHorizontalSpace = true;
					modeComposite = new Composite(propertiesGroup, SWT.NONE);
					GridLayout modeCompositeLayout = new GridLayout();
					// Two columns pair each label with its combo: mode on the first row, disable
					// triggers on the second.
					modeCompositeLayout.numColumns = 2;
					modeComposite.setLayout(modeCompositeLayout);
					modeComposite.setLayoutData(mModeCompositeLData);
					{
						GridData modeLabelLData = new GridData();
						modeLabel = new Label(modeComposite, SWT.NONE);
						modeLabel.setLayoutData(modeLabelLData);
						modeLabel.setText(Messages.OracleLoadUtilityPropertiesPanel_ModeLabel);
					}
					{
						GridData mModeComboLData = new GridData();
						mModeComboLData.horizontalAlignment = GridData.FILL;
						mModeComboLData.grabExcessHorizontalSpace = true;
						// Read-only combos accept only listed items; the page fills them and maps
						// the chosen text to enums.
						modeCombo = new Combo(modeComposite, SWT.READ_ONLY);
						modeCombo.setLayoutData(mModeComboLData);
					}
					{
						GridData disableTriggersLabelLData = new GridData();
						disableTriggersLabel = new Label(modeComposite, SWT.NONE);
						disableTriggersLabel.setLayoutData(disableTriggersLabelLData);
						disableTriggersLabel.setText(Messages.OracleLoadUtilityPropertiesPanel_DisableTriggersLabel);
					}
					{
						GridData disableTriggersComboLData = new GridData();
						disableTriggersComboLData.horizontalAlignment = GridData.FILL;
						disableTriggersComboLData.grabExcessHorizontalSpace = true;
						disableTriggersCombo = new Combo(modeComposite, SWT.READ_ONLY);
						disableTriggersCombo.setLayoutData(disableTriggersComboLData);
					}
				}
				{
					GridData emptyLabelLData = new GridData();
					emptyLabel = new Label(propertiesGroup, SWT.NONE);
					emptyLabel.setLayoutData(emptyLabelLData);
				}
				{
					GridData loaderParametersLabelLData = new GridData();
					loaderParametersLabel = new Label(propertiesGroup, SWT.NONE);
					loaderParametersLabel.setLayoutData(loaderParametersLabelLData);
					loaderParametersLabel.setText(Messages.SybaseLoadUtilityPropertiesPanel_LoaderParametersLabel);
				}
				{
					GridData mLoaderParametersTextLData = new GridData();
					mLoaderParametersTextLData.horizontalAlignment = GridData.FILL;
					mLoaderParametersTextLData.grabExcessHorizontalSpace = true;
					loaderParametersText = new Text(propertiesGroup, SWT.BORDER);
					loaderParametersText.setLayoutData(mLoaderParametersTextLData);
				}
				{
					GridData workPathLabelLData = new GridData();
					workPathLabel = new Label(propertiesGroup, SWT.NONE);
					workPathLabel.setLayoutData(workPathLabelLData);
					workPathLabel.setText(Messages.SybaseLoadUtilityPropertiesPanel_WorkPathLabel);
				}
				{
					GridData workstationPathCompositeLData = new GridData();
					workstationPathCompositeLData.horizontalAlignment = GridData.FILL;
					workstationPathCompositeLData.grabExcessHorizontalSpace = true;
					workstationPathComposite = new Composite(propertiesGroup, SWT.NONE);
					GridLayout workstationPathCompositeLayout = new GridLayout();
					workstationPathCompositeLayout.numColumns = 2;
					workstationPathComposite.setLayout(workstationPathCompositeLayout);
					workstationPathComposite.setLayoutData(workstationPathCompositeLData);
					{
						GridData workstationPathComboLData = new GridData();
						workstationPathComboLData.horizontalAlignment = GridData.FILL;
						workstationPathComboLData.grabExcessHorizontalSpace = true;
						// Editable (SWT.NONE) so a path can be typed; the page fills its items
						// with the database name and saved history.
						workstationPathCombo = new Combo(workstationPathComposite, SWT.NONE);
						workstationPathCombo.setLayoutData(workstationPathComboLData);
					}
					{
						GridData workstationPathBrowseButtonLData = new GridData();
						workstationPathBrowseButton = new Button(workstationPathComposite,
								 SWT.PUSH | SWT.CENTER);
						workstationPathBrowseButton.setLayoutData(workstationPathBrowseButtonLData);
						workstationPathBrowseButton.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
					}
				}
			}
			{
				GridData optionsGroupLData = new GridData();
				optionsGroupLData.horizontalAlignment = GridData.FILL;
				optionsGroupLData.grabExcessHorizontalSpace = true;
				optionsGroupLData.verticalAlignment = GridData.FILL;
				optionsGroup = new Group(this, SWT.NONE);
				GridLayout optionsGroupLayout = new GridLayout();
				optionsGroup.setLayout(optionsGroupLayout);
				optionsGroup.setLayoutData(optionsGroupLData);
				optionsGroup.setText(Messages.OracleLoadUtilityPropertiesPanel_OptionsGroupLabel);
				{
					GridData mPerformLoadButtonLData = new GridData();
					mPerformLoadButtonLData.horizontalAlignment = GridData.FILL;
					mPerformLoadButtonLData.grabExcessHorizontalSpace = true;
					performLoadButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
					performLoadButton.setLayoutData(mPerformLoadButtonLData);
					performLoadButton.setText(Messages.OracleLoadUtilityPropertiesPanel_PerformLoadButton);
					// Checked at start; the page reads this state as the initial performLoad
					// value.
					performLoadButton.setSelection(true);
				}
				{
					GridData deleteFilesSuccessButtonLData = new GridData();
					deleteFilesSuccessButtonLData.horizontalAlignment = GridData.FILL;
					deleteFilesSuccessButtonLData.grabExcessHorizontalSpace = true;
					deleteFilesSuccessButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
					deleteFilesSuccessButton.setLayoutData(deleteFilesSuccessButtonLData);
					deleteFilesSuccessButton.setText(Messages.OracleLoadUtilityPropertiesPanel_DeleteFilesIfSuccessfulButton);
				}
				{
					GridData deleteFilesFailureButtonLData = new GridData();
					deleteFilesFailureButtonLData.horizontalAlignment = GridData.FILL;
					deleteFilesFailureButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
					deleteFilesFailureButton.setLayoutData(deleteFilesFailureButtonLData);
					deleteFilesFailureButton.setText(Messages.OracleLoadUtilityPropertiesPanel_DeleteFilesIfFailureButton);
				}
				{
					GridData createDiscardFilesButtonLData = new GridData();
					createDiscardFilesButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
					createDiscardFilesButton.setLayoutData(createDiscardFilesButtonLData);
					createDiscardFilesButton.setText(Messages.OracleLoadUtilityPropertiesPanel_CreateDiscardFilesButton);
				}
				{
					GridData mLimitCompositeLData = new GridData();
					mLimitCompositeLData.horizontalAlignment = GridData.FILL;
					// Fills horizontally without grabbing extra space, so it stays within the
					// width the options group gives it.
					limitComposite = new Composite(optionsGroup, SWT.NONE);
					GridLayout limitCompositeLayout = new GridLayout();
					limitCompositeLayout.numColumns = 2;
					limitComposite.setLayout(limitCompositeLayout);
					limitComposite.setLayoutData(mLimitCompositeLData);
					{
						GridData discardLabelLData = new GridData();
						discardLabel = new Label(limitComposite, SWT.NONE);
						discardLabel.setLayoutData(discardLabelLData);
						// Five leading spaces indent the label under the create discard files
						// check box.
						discardLabel.setText("     " + Messages.SybaseLoadUtilityPropertiesPanel_DiscardLabel);
					}
					{
						GridData mDiscardLimitTextLData = new GridData();
						mDiscardLimitTextLData.horizontalAlignment = GridData.FILL;
						mDiscardLimitTextLData.grabExcessHorizontalSpace = true;
						// SWT.RIGHT aligns the typed number to the right edge of the field.
						discardLimitText = new Text(limitComposite, SWT.BORDER | SWT.RIGHT);
						discardLimitText.setLayoutData(mDiscardLimitTextLData);
						// Disabled at start; the page enables it only while create discard files
						// is checked.
						discardLimitText.setEnabled(false);
					}
				}
				{
					GridData mLimitInfoLabelLData = new GridData();
					mLimitInfoLabelLData.horizontalAlignment = GridData.FILL;
					mLimitInfoLabelLData.grabExcessHorizontalSpace = true;
					// SWT.WRAP with horizontal fill lets the long info text wrap to the group
					// width instead of widening the panel.
					limitInfoLabel = new Label(optionsGroup, SWT.WRAP);
					limitInfoLabel.setLayoutData(mLimitInfoLabelLData);
					limitInfoLabel.setText(Messages.SybaseLoadUtilityPropertiesPanel_limitInfoLabel);
				}
			}
			// Lays out the children now that all of them are created.
			this.layout();
		} catch (Exception e) {
			RequestUIPlugin.getDefault().log(
					"com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * The getters return the live widgets; the page attaches its listeners to them and reads their
	 * values on each event.
	 */
	public Text getLoaderParametersText() {
		return loaderParametersText;
	}
	
	public Label getWorkPathLabel() {
		return workPathLabel;
	}
	
	public Button getPerformLoadButton() {
		return performLoadButton;
	}
	
	public Button getDeleteFilesSuccessButton() {
		return deleteFilesSuccessButton;
	}
	
	public Button getDeleteFilesFailureButton() {
		return deleteFilesFailureButton;
	}
	
	public Button getCreateDiscardFilesButton() {
		return createDiscardFilesButton;
	}
	
	/**
	 * The page sets its text to "0", caps it at 8 characters and adds a numeric verify listener.
	 */
	public Text getDiscardLimitText() {
		return discardLimitText;
	}
	
    public Combo getModeCombo() {
    	return modeCombo;
    }
    
    public Combo getDisableTriggersCombo() {
    	return disableTriggersCombo;
    }
    
    /**
     * The page rebuilds this combo's items from the database name and the saved path history.
     */
    public Combo getWorkstationPathCombo() {
    	return workstationPathCombo;
    }
    
    /**
     * On selection the page opens a folder dialog and writes the chosen path into the work path
     * combo.
     */
    public Button getWorkstationPathBrowseButton() {
    	return workstationPathBrowseButton;
    }

}
