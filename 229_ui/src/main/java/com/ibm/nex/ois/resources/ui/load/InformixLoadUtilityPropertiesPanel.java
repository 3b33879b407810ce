/*
 * Builds the Informix load utility options as a two-column grid and exposes each control through a
 * getter. The page that owns the panel supplies combo items, initial values and listeners, and
 * reads the results. Seven label-and-input rows come first, then five full-width check boxes, then
 * the browse button.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the informix load utility properties page; the page reads and fills them.
 */
public class InformixLoadUtilityPropertiesPanel extends Composite {

	/**
	 * Discard limit and commit frequency are plain text fields with no text limit or digit filter
	 * set here, so any number check falls to the page.
	 */
	private Text discardLimitText;
	private Text commitFrequencyText;
	private Combo modeCombo;
	private Combo disableconstraintsCombo;
	private Combo disableTriggersCombo;
	private Text loaderParametersText;
	private Combo workstationPathCombo;
	private Button performLoadButton;
	private Button deleteFilesSuccessButton;
	private Button deleteFilesFailureButton;
	private Button startTableViolationButton;
	private Button deleteRowsButton;
	private Button workstationPathBrowseButton;

	/**
	 * Controls fill the grid in creation order, two cells per row. Labels created inline are not
	 * kept in fields, so their captions cannot be changed later through this panel.
	 */
	public InformixLoadUtilityPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		// Some captions are literal strings while others come from Messages; both are set once, at
		// construction.
		new Label(this, SWT.NONE).setText("Discard limit");
		discardLimitText = new Text(this, SWT.BORDER);
		discardLimitText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText(Messages.InformixLoadUtilityPropertiesPanel_CommitFrequencyLabel);
		commitFrequencyText = new Text(this, SWT.BORDER);
		commitFrequencyText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Mode");
		// All four combos use DROP_DOWN without READ_ONLY, so they are editable. The page must
		// accept typed text that matches none of the items, such as a workstation path typed by
		// hand.
		modeCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		modeCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Disableconstraints");
		disableconstraintsCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		disableconstraintsCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Disable triggers");
		disableTriggersCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		disableTriggersCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Loader parameters");
		loaderParametersText = new Text(this, SWT.BORDER);
		loaderParametersText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Workstation path");
		workstationPathCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		workstationPathCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Each check box spans both columns, so the five of them stack one per row beneath the
		// inputs.
		performLoadButton = new Button(this, SWT.CHECK);
		performLoadButton.setText("Perform load");
		performLoadButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		deleteFilesSuccessButton = new Button(this, SWT.CHECK);
		deleteFilesSuccessButton.setText("Delete files success");
		deleteFilesSuccessButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		deleteFilesFailureButton = new Button(this, SWT.CHECK);
		deleteFilesFailureButton.setText("Delete files failure");
		deleteFilesFailureButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		startTableViolationButton = new Button(this, SWT.CHECK);
		startTableViolationButton.setText(Messages.InformixLoadUtilityPropertiesPanel_StartTableViolationButton);
		startTableViolationButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		deleteRowsButton = new Button(this, SWT.CHECK);
		deleteRowsButton.setText(Messages.InformixLoadUtilityPropertiesPanel_DeleteRowsButton);
		deleteRowsButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// With a span of one, the browse button lands in the first cell of a new row after the
		// check boxes, not beside the workstation path combo it is named for.
		workstationPathBrowseButton = new Button(this, SWT.PUSH);
		workstationPathBrowseButton.setText("Workstation path browse");
		workstationPathBrowseButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	}

	public Text getDiscardLimitText() {
		return discardLimitText;
	}

	public Text getCommitFrequencyText() {
		return commitFrequencyText;
	}

	public Combo getModeCombo() {
		return modeCombo;
	}

	public Combo getDisableconstraintsCombo() {
		return disableconstraintsCombo;
	}

	public Combo getDisableTriggersCombo() {
		return disableTriggersCombo;
	}

	public Text getLoaderParametersText() {
		return loaderParametersText;
	}

	public Combo getWorkstationPathCombo() {
		return workstationPathCombo;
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

	public Button getStartTableViolationButton() {
		return startTableViolationButton;
	}

	public Button getDeleteRowsButton() {
		return deleteRowsButton;
	}

	/**
	 * Returns the push button; any listener the page adds decides what browsing does, as none is
	 * attached here.
	 */
	public Button getWorkstationPathBrowseButton() {
		return workstationPathBrowseButton;
	}
}
