/*
 * Builds an SWT panel that lays out the optional settings for loading data into an Oracle database
 * in two side-by-side groups. The left group holds the load method radio buttons, rows of labelled
 * mode, constraint and trigger combos, a free-text parameter field and a work path combo with a
 * browse button. The right group holds option check boxes plus nested composites for a discard
 * limit, a delimiter and a commit frequency. No listeners are attached and no combo items are
 * added here, so other code reads, fills and wires the controls only through the getters.
 * Construction runs initGUI once; main and showGUI host the panel in its own shell.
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
 * This class displays the optional properties when loading data into Oracle
 * database.
 */

public class OracleLoadUtilityPropertiesPanel extends Composite {

	/**
	 * Left-hand column of the panel; it has a single-column GridLayout, so its children stack
	 * vertically in creation order.
	 */
	private Group propertiesGroup;
	/**
	 * Right-hand column; it takes the extra horizontal space of the panel's two-column grid.
	 */
	private Group optionsGroup;
	/**
	 * Created disabled, and nothing in this class enables it, so any enabling depends on code
	 * holding the getter.
	 */
	private Text discardLimitText;
	private Label discardLimitLabel;
	private Composite discardComposite;
	private Button createDiscardFilesButton;
	private Button includeLOBsButton;
	private Button createExceptionTablesButton;
	private Button deleteFilesIfFailureButton;
	/**
	 * Check box for deleting files when the load succeeds; starts unchecked, like every check box
	 * here except the perform-load one.
	 */
	private Button deleteFilesIfsuccessfullButton;
	private Button performLoadButton;
	private Label workPathLabel;
	private Text additionalLoaderParameText;
	/**
	 * Shares loadMethodGroup with directPathButton, so SWT treats the two as one radio set where
	 * selecting one clears the other.
	 */
	private Button conventionalPathButton;
	private Text commitFrequencyText;
	private Label commitFrequencyLabel;
	private Composite commitFrequencyComposite;
	private Button workstationPathBrowseButton;
	private Composite workstationPathComposite;
	/**
	 * Built with SWT.NONE rather than SWT.READ_ONLY, making it the only editable combo here, so a
	 * path can be typed as well as chosen.
	 */
	private Combo workstationPathCombo;
	/**
	 * 13 by 13 pixel blank label that indents the delimiter row by one cell.
	 */
	private Label emptyDelimiterLabel;
	/**
	 * 13 by 13 pixel blank label spanning two rows, indenting both the discard limit row and its
	 * info text.
	 */
	private Label emptyDiscardLimitLabel;
	private Label discardLimitInfoLabel;
	private Label commitFrequencyInfoLabel;
	/**
	 * Read-only and created disabled; it holds no items until other code adds them.
	 */
	private Combo delimiterCombo;
	private Label delimeterLabel;
	private Composite compressFilesComposite;
	private Button compressFilesButton;
	private Label addtionalLoaderParamLabel;
	private Combo disableTriggersCombo;
	private Label disableTriggersLabel;
	private Combo disableConstraintsCombo;
	private Label disableConstraintsLabel;
	private Combo modeCombo;
	private Label modeLabel;
	private Composite modeComposite;
	private Button directPathButton;
	private Group loadMethodGroup;

	/** Main method for testing purpose */
	public static void main(String[] args) {
		// Runs the panel standalone in its own shell via showGUI.
		showGUI();
	}

	/** Method to display the GUI */
	public static void showGUI() {
		// Returns the default Display, creating it on first use, so this works without an
		// enclosing workbench.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		OracleLoadUtilityPropertiesPanel inst = new OracleLoadUtilityPropertiesPanel(
				shell, SWT.NULL);
		// The size is read before the shell layout; since initGUI ends with pack(), a panel built
		// without errors already has its preferred, nonzero size here.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means pack() in initGUI never ran, for example because construction threw
		// and was logged, so both panel and shell are packed now.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim turns the panel size into the outer shell size by adding the window
			// decorations, so the client area exactly fits the panel.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop: readAndDispatch returns false when no events are pending, and
		// sleep then blocks until one arrives; it ends once the shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * The style bits go to Composite unchanged; all child controls are created immediately by
	 * initGUI, so every getter is usable once the constructor returns.
	 */
	public OracleLoadUtilityPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	/**
	 * This method initializes the GUI by adding the controls on the panel and
	 * assigning required properties for those controls.
	 */
	private void initGUI() {
		// Creation order matters in every block below, because GridLayout places children into
		// cells in the order they are created.
		try {
			GridLayout thisLayout = new GridLayout();
			// Two columns place propertiesGroup and optionsGroup on the same row, left then right.
			thisLayout.numColumns = 2;
			this.setLayout(thisLayout);
			{
				propertiesGroup = new Group(this, SWT.NONE);
				GridLayout propertiesGroupLayout = new GridLayout();
				propertiesGroup.setLayout(propertiesGroupLayout);
				GridData propertiesGroupLData = new GridData();
				propertiesGroupLData.verticalAlignment = GridData.FILL;
				propertiesGroupLData.minimumWidth = 200;
				propertiesGroup.setLayoutData(propertiesGroupLData);
				propertiesGroup
						.setText(Messages.OracleLoadUtilityPropertiesPanel_PropertiesGroupLabel);
				{
					// Nested group so the two radio buttons form their own exclusive set, apart
					// from any other buttons in propertiesGroup.
					loadMethodGroup = new Group(propertiesGroup, SWT.NONE);
					GridLayout loadMethodGroupLayout = new GridLayout();
					loadMethodGroup.setLayout(loadMethodGroupLayout);
					GridData loadMethodGroupLData = new GridData();
					loadMethodGroupLData.horizontalAlignment = GridData.FILL;
					loadMethodGroupLData.grabExcessHorizontalSpace = true;
					loadMethodGroup.setLayoutData(loadMethodGroupLData);
					loadMethodGroup
							.setText(Messages.OracleLoadUtilityPropertiesPanel_LoadMethodGroupLabel);
					{
						conventionalPathButton = new Button(loadMethodGroup,
								SWT.RADIO | SWT.LEFT);
						GridData conventionalPathButtonLData = new GridData();
						conventionalPathButtonLData.grabExcessHorizontalSpace = true;
						conventionalPathButton
								.setLayoutData(conventionalPathButtonLData);
						conventionalPathButton
								.setText(Messages.OracleLoadUtilityPropertiesPanel_ConventionalPathButton);
						// Conventional path is the default, so exactly one load method is selected
						// from the start.
						conventionalPathButton.setSelection(true);
					}
					{
						directPathButton = new Button(loadMethodGroup,
								SWT.RADIO | SWT.LEFT);
						GridData directPathButtonLData = new GridData();
						directPathButton.setLayoutData(directPathButtonLData);
						directPathButton
								.setText(Messages.OracleLoadUtilityPropertiesPanel_DirectPathButton);
					}
				}
				{
					GridData modeCompositeLData = new GridData();
					modeCompositeLData.grabExcessHorizontalSpace = true;
					modeCompositeLData.horizontalAlignment = GridData.FILL;
					// Two columns pair each label with its combo, giving three rows in order:
					// mode, disable constraints, disable triggers.
					modeComposite = new Composite(propertiesGroup, SWT.NONE);
					GridLayout modeCompositeLayout = new GridLayout();
					modeCompositeLayout.numColumns = 2;
					modeComposite.setLayout(modeCompositeLayout);
					modeComposite.setLayoutData(modeCompositeLData);
					{
						modeLabel = new Label(modeComposite, SWT.NONE);
						GridData modeLabelLData = new GridData();
						modeLabel.setLayoutData(modeLabelLData);
						modeLabel
								.setText(Messages.OracleLoadUtilityPropertiesPanel_ModeLabel);
					}
					{
						GridData modeComboLData = new GridData();
						modeComboLData.grabExcessHorizontalSpace = true;
						modeComboLData.horizontalAlignment = GridData.FILL;
						// Read-only means the user can only pick items that other code adds; with
						// none added the combo stays empty.
						modeCombo = new Combo(modeComposite, SWT.READ_ONLY);
						modeCombo.setLayoutData(modeComboLData);
					}
					{
						disableConstraintsLabel = new Label(modeComposite,
								SWT.NONE);
						GridData disableConstraintsLabelLData = new GridData();
						disableConstraintsLabel
								.setLayoutData(disableConstraintsLabelLData);
						disableConstraintsLabel
								.setText(Messages.OracleLoadUtilityPropertiesPanel_DisableConstraintsLabel);
					}
					{
						GridData disableConstraintsComboLData = new GridData();
						disableConstraintsComboLData.horizontalAlignment = GridData.FILL;
						disableConstraintsComboLData.grabExcessHorizontalSpace = true;
						disableConstraintsCombo = new Combo(modeComposite,
								SWT.READ_ONLY);
						disableConstraintsCombo
								.setLayoutData(disableConstraintsComboLData);
					}
					{
						disableTriggersLabel = new Label(modeComposite,
								SWT.NONE);
						GridData disableTriggersLabelLData = new GridData();
						disableTriggersLabel
								.setLayoutData(disableTriggersLabelLData);
						disableTriggersLabel
								.setText(Messages.OracleLoadUtilityPropertiesPanel_DisableTriggersLabel);
					}
					{
						GridData disableTriggersComboLData = new GridData();
						disableTriggersComboLData.horizontalAlignment = GridData.FILL;
						disableTriggersComboLData.grabExcessHorizontalSpace = true;
						disableTriggersCombo = new Combo(modeComposite,
								SWT.READ_ONLY);
						disableTriggersCombo
								.setLayoutData(disableTriggersComboLData);
					}
				}
				{
					// propertiesGroup has one column, so this label sits on its own row above the
					// parameter text field.
					addtionalLoaderParamLabel = new Label(propertiesGroup,
							SWT.NONE);
					GridData addtionalLoaderParamLabelLData = new GridData();
					addtionalLoaderParamLabel
							.setLayoutData(addtionalLoaderParamLabelLData);
					addtionalLoaderParamLabel
							.setText(Messages.OracleLoadUtilityPropertiesPanel_AdditionalLoaderParametersLabel);
				}
				{
					GridData additionalLoaderParameTextLData = new GridData();
					additionalLoaderParameTextLData.horizontalAlignment = GridData.FILL;
					additionalLoaderParameTextLData.grabExcessHorizontalSpace = true;
					// Bordered single-line text stretched across the group width.
					additionalLoaderParameText = new Text(propertiesGroup,
							SWT.BORDER);
					additionalLoaderParameText
							.setLayoutData(additionalLoaderParameTextLData);

				}
				{
					workPathLabel = new Label(propertiesGroup, SWT.NONE);
					GridData workPathLabelLData = new GridData();
					workPathLabelLData.grabExcessHorizontalSpace = true;
					workPathLabelLData.horizontalAlignment = GridData.FILL;
					workPathLabel.setLayoutData(workPathLabelLData);
					workPathLabel
							.setText(Messages.OracleLoadUtilityPropertiesPanel_WorkPathForInterimFilesLabel);
				}

				{
					// Two columns: the combo grabs the spare width and the browse button keeps its
					// natural width at the right.
					GridData workstationPathCompositeLData = new GridData();
					workstationPathCompositeLData.horizontalAlignment = GridData.FILL;
					workstationPathCompositeLData.grabExcessHorizontalSpace = true;
					workstationPathComposite = new Composite(propertiesGroup,
							SWT.NONE);
					GridLayout workstationPathCompositeLayout = new GridLayout();
					workstationPathCompositeLayout.numColumns = 2;
					workstationPathComposite
							.setLayout(workstationPathCompositeLayout);
					workstationPathComposite
							.setLayoutData(workstationPathCompositeLData);
					{
						GridData workstationPathComboLData = new GridData();
						workstationPathComboLData.horizontalAlignment = GridData.FILL;
						workstationPathComboLData.grabExcessHorizontalSpace = true;
						workstationPathCombo = new Combo(
								workstationPathComposite, SWT.NONE);
						workstationPathCombo
								.setLayoutData(workstationPathComboLData);
					}
					{
						GridData workstationPathBrowseButtonLData = new GridData();
						// No selection listener is attached here, so pressing it does nothing
						// until code obtained through the getter adds one.
						workstationPathBrowseButton = new Button(
								workstationPathComposite, SWT.PUSH
										| SWT.CENTER);
						workstationPathBrowseButton
								.setLayoutData(workstationPathBrowseButtonLData);
						workstationPathBrowseButton
								.setText(Messages.CommonRequestPanelFileBrowse_BrowseButton3);
					}
				}
			}
			{
				optionsGroup = new Group(this, SWT.NONE);
				GridLayout optionsGroupLayout = new GridLayout();
				optionsGroup.setLayout(optionsGroupLayout);
				GridData optionsGroupLData = new GridData();
				optionsGroupLData.horizontalAlignment = GridData.FILL;
				optionsGroupLData.verticalAlignment = GridData.FILL;
				// Width of 250 pixels is the minimum this column keeps while it grabs the extra
				// horizontal space.
				optionsGroupLData.minimumWidth = 250;
				optionsGroupLData.grabExcessHorizontalSpace = true;
				optionsGroup.setLayoutData(optionsGroupLData);
				optionsGroup
						.setText(Messages.OracleLoadUtilityPropertiesPanel_OptionsGroupLabel);
				{
					performLoadButton = new Button(optionsGroup, SWT.CHECK
							| SWT.LEFT);
					GridData performLoadButtonLData = new GridData();
					performLoadButtonLData.grabExcessHorizontalSpace = true;
					performLoadButton.setLayoutData(performLoadButtonLData);
					performLoadButton
							.setText(Messages.OracleLoadUtilityPropertiesPanel_PerformLoadButton);
					// Perform load starts checked; every other check box in this group starts
					// unchecked.
					performLoadButton.setSelection(true);
				}
				{
					deleteFilesIfsuccessfullButton = new Button(optionsGroup,
							SWT.CHECK | SWT.LEFT);
					GridData deleteFilesIfsuccessfullButtonLData = new GridData();
					deleteFilesIfsuccessfullButtonLData.grabExcessHorizontalSpace = true;
					deleteFilesIfsuccessfullButton
							.setLayoutData(deleteFilesIfsuccessfullButtonLData);
					deleteFilesIfsuccessfullButton
							.setText(Messages.OracleLoadUtilityPropertiesPanel_DeleteFilesIfSuccessfulButton);
				}
				{
					deleteFilesIfFailureButton = new Button(optionsGroup,
							SWT.CHECK | SWT.LEFT);
					GridData deleteFilesIfFailureButtonLData = new GridData();
					deleteFilesIfFailureButtonLData.grabExcessHorizontalSpace = true;
					deleteFilesIfFailureButton
							.setLayoutData(deleteFilesIfFailureButtonLData);
					deleteFilesIfFailureButton
							.setText(Messages.OracleLoadUtilityPropertiesPanel_DeleteFilesIfFailureButton);
				}
				{
					includeLOBsButton = new Button(optionsGroup, SWT.CHECK
							| SWT.LEFT);
					GridData includeLOBsButtonLData = new GridData();
					includeLOBsButtonLData.grabExcessHorizontalSpace = true;
					includeLOBsButton.setLayoutData(includeLOBsButtonLData);
					includeLOBsButton
							.setText(Messages.OracleLoadUtilityPropertiesPanel_IncludeLOBsInDataFileButton);
				}
				{
					createDiscardFilesButton = new Button(optionsGroup,
							SWT.CHECK | SWT.LEFT);
					GridData createDiscardFilesButtonLData = new GridData();
					createDiscardFilesButtonLData.grabExcessHorizontalSpace = true;
					createDiscardFilesButton
							.setLayoutData(createDiscardFilesButtonLData);
					createDiscardFilesButton
							.setText(Messages.OracleLoadUtilityPropertiesPanel_CreateDiscardFilesButton);
				}
				{
					GridData discardCompositeLData = new GridData();
					discardCompositeLData.horizontalAlignment = GridData.FILL;
					discardCompositeLData.grabExcessHorizontalSpace = true;
					// Three-column grid: with marginWidth 0 its cells start flush with the check
					// boxes above, and the spacer in the first column indents the content beneath
					// the discard files check box.
					discardComposite = new Composite(optionsGroup, SWT.NONE);
					GridLayout discardCompositeLayout = new GridLayout();
					discardCompositeLayout.numColumns = 3;
					discardCompositeLayout.marginWidth = 0;
					discardComposite.setLayout(discardCompositeLayout);
					discardComposite.setLayoutData(discardCompositeLData);
					{
						GridData emptyDiscardLimitLabelLData = new GridData();
						// Spanning two rows fills the first column of both rows. Traced: row one
						// is spacer, discard limit label, text; in row two the first cell is still
						// taken by the spacer, so the info label lands in columns two and three.
						emptyDiscardLimitLabelLData.verticalSpan = 2;
						emptyDiscardLimitLabelLData.widthHint = 13;
						emptyDiscardLimitLabelLData.heightHint = 13;
						emptyDiscardLimitLabel = new Label(discardComposite,
								SWT.NONE);
						emptyDiscardLimitLabel
								.setLayoutData(emptyDiscardLimitLabelLData);
						emptyDiscardLimitLabel.setSize(13, 13);
					}
					{
						discardLimitLabel = new Label(discardComposite,
								SWT.NONE);
						discardLimitLabel
								.setText(Messages.OracleLoadUtilityPropertiesPanel_DiscardLimitLabel);
					}
					{
						GridData discardLimitTextLData = new GridData();
						discardLimitTextLData.horizontalAlignment = GridData.FILL;
						discardLimitTextLData.grabExcessHorizontalSpace = true;
						// SWT.RIGHT right-aligns the typed value inside the field.
						discardLimitText = new Text(discardComposite,
								SWT.BORDER | SWT.RIGHT);
						discardLimitText.setLayoutData(discardLimitTextLData);
						// Starts disabled, matching the unchecked discard files box.
						discardLimitText.setEnabled(false);
					}
					{
						GridData discardLimitInfoLabelLData = new GridData();
						discardLimitInfoLabelLData.horizontalAlignment = GridData.FILL;
						discardLimitInfoLabelLData.grabExcessHorizontalSpace = true;
						discardLimitInfoLabelLData.horizontalSpan = 2;
						// SWT.WRAP together with a fixed 26 pixel height keeps long message text
						// wrapping inside the two spanned columns instead of widening the
						// composite.
						discardLimitInfoLabelLData.heightHint = 26;
						discardLimitInfoLabel = new Label(discardComposite,
								SWT.WRAP);
						discardLimitInfoLabel
								.setLayoutData(discardLimitInfoLabelLData);
						discardLimitInfoLabel.setSize(224, 26);
						discardLimitInfoLabel
								.setText(Messages.OracleLoadUtilityPropertiesPanel_DiscardLimitInfoLabel);
					}
				}
				{
					// Check box placed directly above the delimiter row that it relates to.
					compressFilesButton = new Button(optionsGroup, SWT.CHECK
							| SWT.LEFT);
					GridData compressFilesButtonLData = new GridData();
					compressFilesButtonLData.grabExcessHorizontalSpace = true;
					compressFilesButton.setLayoutData(compressFilesButtonLData);
					compressFilesButton
							.setText(Messages.OracleLoadUtilityPropertiesPanel_CompressFilesButton);
				}
				{
					GridData compressFilesCompositeLData = new GridData();
					compressFilesCompositeLData.grabExcessHorizontalSpace = true;
					compressFilesCompositeLData.horizontalAlignment = GridData.FILL;
					compressFilesComposite = new Composite(optionsGroup,
							SWT.NONE);
					GridLayout compressFilesCompositeLayout = new GridLayout();
					// Three columns in one row: spacer, delimiter label, delimiter combo; this
					// composite keeps the default margins, unlike discardComposite.
					compressFilesCompositeLayout.numColumns = 3;
					compressFilesComposite
							.setLayout(compressFilesCompositeLayout);
					compressFilesComposite
							.setLayoutData(compressFilesCompositeLData);
					{
						GridData emptyDelimiterLabelLData = new GridData();
						emptyDelimiterLabelLData.widthHint = 13;
						emptyDelimiterLabelLData.heightHint = 13;
						emptyDelimiterLabel = new Label(compressFilesComposite,
								SWT.NONE);
						emptyDelimiterLabel
								.setLayoutData(emptyDelimiterLabelLData);
						emptyDelimiterLabel.setSize(13, 13);
					}
					{
						delimeterLabel = new Label(compressFilesComposite,
								SWT.NONE);
						GridData delimeterLabelLData = new GridData();
						delimeterLabel.setLayoutData(delimeterLabelLData);
						delimeterLabel
								.setText(Messages.OracleLoadUtilityPropertiesPanel_DelimiterLabel);
					}
					{
						GridData delimiterComboLData = new GridData();
						delimiterComboLData.horizontalAlignment = GridData.FILL;
						delimiterComboLData.grabExcessHorizontalSpace = true;
						delimiterCombo = new Combo(compressFilesComposite,
								SWT.READ_ONLY);
						delimiterCombo.setLayoutData(delimiterComboLData);
						// Starts disabled, matching the unchecked compress files box.
						delimiterCombo.setEnabled(false);
					}
				}
				{
					GridData commitFrequencyCompositeLData = new GridData();
					commitFrequencyCompositeLData.horizontalAlignment = GridData.FILL;
					commitFrequencyCompositeLData.grabExcessHorizontalSpace = true;
					commitFrequencyComposite = new Composite(optionsGroup,
							SWT.NONE);
					GridLayout commitFrequencyCompositeLayout = new GridLayout();
					// Two columns: label and right-aligned text in the first row, then the
					// wrapping info label spanning both columns in the second.
					commitFrequencyCompositeLayout.numColumns = 2;
					commitFrequencyComposite
							.setLayout(commitFrequencyCompositeLayout);
					commitFrequencyComposite
							.setLayoutData(commitFrequencyCompositeLData);
					{
						commitFrequencyLabel = new Label(
								commitFrequencyComposite, SWT.NONE);
						GridData commitFrequencyLabelLData = new GridData();
						commitFrequencyLabel
								.setLayoutData(commitFrequencyLabelLData);
						commitFrequencyLabel
								.setText(Messages.OracleLoadUtilityPropertiesPanel_CommitFrequencyLabel);
					}
					{
						GridData commitFrequencyTextLData = new GridData();
						commitFrequencyTextLData.horizontalAlignment = GridData.FILL;
						commitFrequencyTextLData.grabExcessHorizontalSpace = true;
						commitFrequencyText = new Text(commitFrequencyComposite,
								SWT.BORDER | SWT.RIGHT);
						commitFrequencyText
								.setLayoutData(commitFrequencyTextLData);
					}
					{
						GridData commitFrequencyInfoLabelLData = new GridData();
						commitFrequencyInfoLabelLData.horizontalAlignment = GridData.FILL;
						commitFrequencyInfoLabelLData.grabExcessHorizontalSpace = true;
						commitFrequencyInfoLabelLData.horizontalSpan = 2;
						commitFrequencyInfoLabel = new Label(
								commitFrequencyComposite, SWT.WRAP);
						commitFrequencyInfoLabel
								.setLayoutData(commitFrequencyInfoLabelLData);
						commitFrequencyInfoLabel
								.setText(Messages.OracleLoadUtilityPropertiesPanel_CommitFrequencyInfoLabel);
					}
				}
				{
					createExceptionTablesButton = new Button(optionsGroup,
							SWT.CHECK | SWT.LEFT);
					GridData createExceptionTablesButtonLData = new GridData();
					createExceptionTablesButton
							.setLayoutData(createExceptionTablesButtonLData);
					createExceptionTablesButton
							.setText(Messages.OracleLoadUtilityPropertiesPanel_CreateExceptionTablesButton);

					// Hidden, but its GridData does not set exclude, so GridLayout still reserves
					// a row for it at the bottom of the options group.
					createExceptionTablesButton.setVisible(false);
				}
			}
			// layout() places the children, and pack() then resizes the panel to its preferred
			// size, which is the nonzero size showGUI later reads.
			this.layout();
			pack();
		} catch (Exception e) {
			// The error is logged under the plugin id and not rethrown, so the constructor still
			// returns; controls that were due to be created after the failure stay null and their
			// getters return null.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui",
					e.getMessage(), e);
		}
	}

	/**
	 * With directPathButton this is the only way to read the chosen load method; conventional is
	 * selected by default.
	 */
	public Button getConventionalPathButton() {
		return conventionalPathButton;
	}

	public Button getDirectPathButton() {
		return directPathButton;
	}

	/**
	 * This combo and the two below are read-only and contain no items unless the caller adds them.
	 */
	public Combo getModeCombo() {
		return modeCombo;
	}

	public Combo getDisableConstraintsCombo() {
		return disableConstraintsCombo;
	}

	public Combo getDisableTriggersCombo() {
		return disableTriggersCombo;
	}

	/**
	 * Returns the free-text field; its contents are whatever the user typed, with no validation
	 * here.
	 */
	public Text getAdditionalLoaderParameText() {
		return additionalLoaderParameText;
	}

	public Button getPerformLoadButton() {
		return performLoadButton;
	}

	public Button getDeleteFilesIfsuccessfullButton() {
		return deleteFilesIfsuccessfullButton;
	}

	public Button getDeleteFilesIfFailureButton() {
		return deleteFilesIfFailureButton;
	}

	/**
	 * Returns a control that initGUI hides, so its selection cannot change through the UI unless
	 * other code makes it visible.
	 */
	public Button getCreateExceptionTablesButton() {
		return createExceptionTablesButton;
	}

	public Button getIncludeLOBsButton() {
		return includeLOBsButton;
	}

	/**
	 * No listener links this box to getDiscardLimitText, which stays disabled until other code
	 * enables it.
	 */
	public Button getCreateDiscardFilesButton() {
		return createDiscardFilesButton;
	}

	/**
	 * Starts disabled; its text is unchecked input, so callers must parse and validate any number
	 * they read from it.
	 */
	public Text getDiscardLimitText() {
		return discardLimitText;
	}

	/**
	 * Nothing here ties this check box to getDelimiterCombo; the combo stays disabled until other
	 * code enables it.
	 */
	public Button getCompressFilesButton() {
		return compressFilesButton;
	}

	/**
	 * Enabled from the start; like the discard limit, the value is raw text that callers must
	 * parse.
	 */
	public Text getCommitFrequencyText() {
		return commitFrequencyText;
	}

	/**
	 * Starts disabled and empty.
	 */
	public Combo getDelimiterCombo() {
		return delimiterCombo;
	}

	/**
	 * The only label exposed by a getter, so callers can change or hide the commit frequency
	 * caption.
	 */
	public Label getCommitFrequencyLabel() {
		return commitFrequencyLabel;
	}

	/**
	 * Editable combo, so getText may return a typed path that is not among its items.
	 */
	public Combo getWorkstationPathCombo() {
		return workstationPathCombo;
	}

	/**
	 * Exposed so callers can attach the selection handling that this class leaves out.
	 */
	public Button getWorkstationPathBrowseButton() {
		return workstationPathBrowseButton;
	}

}
