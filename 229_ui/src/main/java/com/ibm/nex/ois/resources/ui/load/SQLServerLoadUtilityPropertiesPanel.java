/*
 * An SWT panel that builds the property and option controls for a SQL Server load utility. It adds
 * no items to its combos and attaches no listeners, so callers reach each control through its
 * getter to fill values, read input and react to events. The constructor calls initGUI, which
 * builds two side-by-side groups: one with dropdowns, a loader parameters field and a work path
 * picker, and one with option checkboxes, a discard limit field and a note. showGUI and main host
 * the panel alone in a new shell with its own event loop.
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
 * Builds its entire widget tree during construction and holds each control in a field; apart from
 * the getters and the initial check and enabled states, it keeps no other state.
 */
public class SQLServerLoadUtilityPropertiesPanel extends Composite {
	/**
	 * Left-hand group holding the mode composite, the loader parameters field and the work path
	 * row.
	 */
	private Group propertiesGroup;
	private Group optionsGroup;
	private Button workstationPathBrowseButton;
	/**
	 * Two-column row holding the editable path combo and its browse button.
	 */
	private Composite workstationPathComposite;
	private Label modeLabel;
	/**
	 * label1 to label3 have no text; they are spacer cells that push the discard label and field
	 * to the right within the five-column limit row.
	 */
	private Label label2;
	private Label label1;
	private Button useNTAuthenticateButton;
	private Combo disableConstraintsCombo;
	private Label disableConstraintsLabel;
	private Combo disableTriggersCombo;
	private Combo modeCombo;
	/**
	 * Blank label in the properties group's single column, adding an empty row between the
	 * dropdowns and the loader parameters label.
	 */
	private Label emptyLabel;
	private Label limitInfoLabel;
	/**
	 * Created disabled; nothing in this class enables it, so a caller must do so through
	 * getDiscardLimitText.
	 */
	private Text discardLimitText;
	private Label discardLabel;
	private Composite limitComposite;
	private Button createDiscardFilesButton;
	private Button deleteFilesFailureButton;
	private Button deleteFilesSuccessButton;
	private Button performLoadButton;
	private Combo workstationPathCombo;
	private Label label3;
	private Label workPathLabel;
	private Text loaderParametersText;
	private Label loaderParametersLabel;
	private Label disableTriggersLabel;
	private Composite modeComposite;
	
	/**
	* Main method to display this 
	* org.eclipse.swt.widgets.Composite inside a new Shell.
	*/
	public static void main(String[] args) {
		// Blocks until the shell is disposed, because showGUI runs the event loop itself.
		showGUI();
	}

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
		SQLServerLoadUtilityPropertiesPanel inst = new SQLServerLoadUtilityPropertiesPanel(shell, SWT.NULL);
		// Read before the shell is laid out, so it reflects the 600 x 300 that initGUI sets. The
		// zero check below only matches if initGUI failed before reaching setSize.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the 600 x 300 client area, so
			// the panel keeps that size inside the frame.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT loop: dispatch pending events, sleep when none are queued, and stop once
		// the user closes the shell. The display itself is left undisposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * style goes straight to Composite; SWT.NULL, as showGUI uses, means no extra style bits. If
	 * initGUI hits an exception, controls created after that point stay null and their getters
	 * return null.
	 */
	public SQLServerLoadUtilityPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			GridLayout thisLayout = new GridLayout();
			// Two columns put propertiesGroup on the left and optionsGroup on the right in a
			// single row.
			thisLayout.numColumns = 2;
			this.setLayout(thisLayout);
			this.setSize(600, 300);
			{
				GridData propertiesGroupLData = new GridData();
				// Fills vertically but does not grab extra width, so when the panel is wider than
				// needed, all spare width goes to optionsGroup.
				propertiesGroupLData.verticalAlignment = GridData.FILL;
				propertiesGroup = new Group(this, SWT.NONE);
				// Default GridLayout has one column, so each child of this group sits on its own
				// row and each label appears above its field.
				GridLayout propertiesGroupLayout = new GridLayout();
				propertiesGroup.setLayout(propertiesGroupLayout);
				propertiesGroup.setLayoutData(propertiesGroupLData);
				propertiesGroup.setText(Messages.OracleLoadUtilityPropertiesPanel_PropertiesGroupLabel);
					{
						GridData modeCompositeLData = new GridData();
						modeCompositeLData.horizontalAlignment = GridData.FILL;
						modeCompositeLData.grabExcessHorizontalSpace = true;
						modeComposite = new Composite(propertiesGroup, SWT.NONE);
						GridLayout modeCompositeLayout = new GridLayout();
						// Labels and combos are added in pairs, so the two columns give three
						// rows: mode, disable triggers and disable constraints.
						modeCompositeLayout.numColumns = 2;
						modeComposite.setLayout(modeCompositeLayout);
						modeComposite.setLayoutData(modeCompositeLData);
							{
								GridData modeLabelLData = new GridData();
								modeLabel = new Label(modeComposite, SWT.NONE);
								modeLabel.setLayoutData(modeLabelLData);
								modeLabel.setText(Messages.OracleLoadUtilityPropertiesPanel_ModeLabel);
							}
							{
								GridData modeComboLData = new GridData();
								modeComboLData.horizontalAlignment = GridData.FILL;
								modeComboLData.grabExcessHorizontalSpace = true;
								// READ_ONLY lets the user choose only from the combo's items; none
								// are added here, so the list is empty until a caller fills it.
								modeCombo = new Combo(modeComposite, SWT.READ_ONLY);
								modeCombo.setLayoutData(modeComboLData);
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
							{
								GridData disableConstraintsLabelLData = new GridData();
								disableConstraintsLabel = new Label(modeComposite, SWT.NONE);
								disableConstraintsLabel.setLayoutData(disableConstraintsLabelLData);
								disableConstraintsLabel.setText(Messages.OracleLoadUtilityPropertiesPanel_DisableConstraintsLabel);
							}
							{
								GridData disableConstraintsComboLData = new GridData();
								disableConstraintsComboLData.horizontalAlignment = GridData.FILL;
								disableConstraintsComboLData.grabExcessHorizontalSpace = true;
								disableConstraintsCombo = new Combo(modeComposite, SWT.READ_ONLY);
								disableConstraintsCombo.setLayoutData(disableConstraintsComboLData);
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
						GridData loaderParametersTextLData = new GridData();
						loaderParametersTextLData.horizontalAlignment = GridData.FILL;
						loaderParametersTextLData.grabExcessHorizontalSpace = true;
						loaderParametersText = new Text(propertiesGroup, SWT.BORDER);
						loaderParametersText.setLayoutData(loaderParametersTextLData);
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
								// SWT.NONE leaves this combo editable, so a path can be typed as
								// well as chosen, unlike the three read-only combos above.
								workstationPathCombo = new Combo(workstationPathComposite, SWT.NONE);
								workstationPathCombo.setLayoutData(workstationPathComboLData);	
							}
							{
								GridData workstationPathBrowseButtonLData = new GridData();
								// Only a labelled push button; opening a chooser and writing the
								// result into workstationPathCombo must be wired by a caller
								// through the getters.
								workstationPathBrowseButton = new Button(workstationPathComposite, SWT.PUSH | SWT.CENTER);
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
				// One column, so the checkboxes, the limit row and the info label stack
				// vertically.
				GridLayout optionsGroupLayout = new GridLayout();
				optionsGroup.setLayout(optionsGroupLayout);
				optionsGroup.setLayoutData(optionsGroupLData);
				optionsGroup.setText(Messages.OracleLoadUtilityPropertiesPanel_OptionsGroupLabel);
					{
						GridData performLoadButtonLData = new GridData();
						performLoadButtonLData.horizontalAlignment = GridData.FILL;
						performLoadButtonLData.grabExcessHorizontalSpace = true;
						performLoadButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
						performLoadButton.setLayoutData(performLoadButtonLData);
						performLoadButton.setText(Messages.OracleLoadUtilityPropertiesPanel_PerformLoadButton);
						// Only this checkbox starts checked; every other checkbox starts
						// unchecked.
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
						GridData useNTAuthenticateButtonLData = new GridData();
						useNTAuthenticateButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
						useNTAuthenticateButton.setLayoutData(useNTAuthenticateButtonLData);
						useNTAuthenticateButton.setText(Messages.SQLServerLoadUtilityPropertiesPanel_UseNTAuthenticateButton);
					}
					{
						GridData createDiscardFilesButtonLData = new GridData();
						createDiscardFilesButton = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
						createDiscardFilesButton.setLayoutData(createDiscardFilesButtonLData);
						createDiscardFilesButton.setText(Messages.OracleLoadUtilityPropertiesPanel_CreateDiscardFilesButton);
					}
					{
						GridData limitCompositeLData = new GridData();
						limitCompositeLData.horizontalAlignment = GridData.FILL;
						limitCompositeLData.grabExcessHorizontalSpace = true;
						limitComposite = new Composite(optionsGroup, SWT.NONE);
						GridLayout limitCompositeLayout = new GridLayout();
						// Five columns hold three empty spacer labels, then the discard label and
						// the field, which grabs any remaining width.
						limitCompositeLayout.numColumns = 5;
						limitComposite.setLayout(limitCompositeLayout);
						limitComposite.setLayoutData(limitCompositeLData);
							{
								GridData label3LData = new GridData();
								label3 = new Label(limitComposite, SWT.NONE);
								label3.setLayoutData(label3LData);
							}
							{
								GridData label2LData = new GridData();
								label2 = new Label(limitComposite, SWT.NONE);
								label2.setLayoutData(label2LData);
							}
							{
								GridData label1LData = new GridData();
								label1 = new Label(limitComposite, SWT.NONE);
								label1.setLayoutData(label1LData);
							}
							{
								GridData discardLabelLData = new GridData();
								discardLabel = new Label(limitComposite, SWT.NONE);
								discardLabel.setLayoutData(discardLabelLData);
								discardLabel.setText(Messages.SybaseLoadUtilityPropertiesPanel_DiscardLabel);
							}
							{
								GridData discardLimitTextLData = new GridData();
								discardLimitTextLData.horizontalAlignment = GridData.FILL;
								discardLimitTextLData.grabExcessHorizontalSpace = true;
								// SWT.RIGHT right-aligns the typed text; nothing here restricts
								// input to digits, so any parsing happens elsewhere.
								discardLimitText = new Text(limitComposite, SWT.BORDER | SWT.RIGHT);
								discardLimitText.setLayoutData(discardLimitTextLData);
								discardLimitText.setEnabled(false);
							}
					}
					{
						GridData limitInfoLabelLData = new GridData();
						limitInfoLabelLData.horizontalAlignment = GridData.FILL;
						limitInfoLabelLData.grabExcessHorizontalSpace = true;
						// SWT.WRAP together with horizontal FILL and grab lets the note wrap to
						// the group's width instead of widening the panel.
						limitInfoLabel = new Label(optionsGroup, SWT.WRAP);
						limitInfoLabel.setLayoutData(limitInfoLabelLData);
						limitInfoLabel.setText(Messages.SybaseLoadUtilityPropertiesPanel_limitInfoLabel);						
					}	
			}
			// Lays out the children now, so sizes are correct even before the parent lays this
			// panel out.
			this.layout();
		} catch(Exception e) {
			// Logs with the plugin id and does not rethrow, so the panel survives with whatever
			// widgets were created before the failure.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	public Text getLoaderParametersText() {
		return loaderParametersText;
	}

	/**
	 * Returns the caption label, not the path input; the editable path lives in
	 * getWorkstationPathCombo.
	 */
	public Label getWorkPathLabel() {
		return workPathLabel;
	}

	/**
	 * Starts checked, as set in initGUI; callers read getSelection to learn the user's choice.
	 */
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
	 * Disabled when first built; callers must enable it before the user can type a limit.
	 */
	public Text getDiscardLimitText() {
		return discardLimitText;
	}

	/**
	 * Read-only and empty when first built; a caller must add the mode choices before the user can
	 * select one.
	 */
	public Combo getModeCombo() {
		return modeCombo;
	}

	public Combo getDisableTriggersCombo() {
		return disableTriggersCombo;
	}

	public Combo getDisableConstraintsCombo() {
		return disableConstraintsCombo;
	}

	public Button getUseNTAuthenticateButton() {
		return useNTAuthenticateButton;
	}

	/**
	 * Editable combo; getText returns either a typed path or a chosen item.
	 */
	public Combo getWorkstationPathCombo() {
		return workstationPathCombo;
	}

	/**
	 * No selection listener is attached here; callers add one to respond to clicks.
	 */
	public Button getWorkstationPathBrowseButton() {
		return workstationPathBrowseButton;
	}
}
