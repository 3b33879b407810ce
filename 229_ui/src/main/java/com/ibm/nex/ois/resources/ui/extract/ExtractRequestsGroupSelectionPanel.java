/*
 * Builds a two-column grid of group selection controls and hands each one out through a getter, so
 * the page that owns the panel can fill, read and listen to them. The panel itself holds no values
 * and adds no listeners. Controls take grid cells in the order they are created, left to right and
 * then down, so moving a constructor line moves that control to another cell.
 */
package com.ibm.nex.ois.resources.ui.extract;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the extract requests group selection page; the page reads and fills them.
 */
public class ExtractRequestsGroupSelectionPanel extends Composite {

	private Text uniqueGroupsText;
	private Text rowsPerGroupText;
	private Combo referenceTableCombo;
	private Combo nameCombo;
	private Label startTableLabel;
	private Text startTableText;
	private Label selectStartTableLabel;
	private Label uniqueGroupsLabel;
	private Label rowsPerGroupLabel;
	private Label rowsPerGroupInfo;
	private Label uniqueGroupsInfo;

	/**
	 * GridLayout places the children in creation order, two per row. The two group texts share the
	 * first row, and Reference table and Name each get a label-and-combo row. The start table
	 * label and text form the fourth row. The remaining labels then pair up: select-start-table
	 * with unique groups, and rows per group with its info label. That leaves the unique groups
	 * info label alone in the first cell of a seventh row.
	 */
	public ExtractRequestsGroupSelectionPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		uniqueGroupsText = new Text(this, SWT.BORDER);
		uniqueGroupsText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		rowsPerGroupText = new Text(this, SWT.BORDER);
		rowsPerGroupText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Reference table");
		// DROP_DOWN without READ_ONLY leaves the combo editable, so its text may be typed freely
		// and need not match any of its items.
		referenceTableCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		referenceTableCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText("Name");
		nameCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		nameCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		startTableLabel = new Label(this, SWT.NONE);
		startTableLabel.setText(Messages.ExtractRequestsGroupSelectionPanel_StartTableLabel);
		startTableLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		startTableText = new Text(this, SWT.BORDER);
		startTableText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		selectStartTableLabel = new Label(this, SWT.NONE);
		selectStartTableLabel.setText(Messages.ExtractRequestsGroupSelectionPanel_SelectStartTableLabel);
		selectStartTableLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		uniqueGroupsLabel = new Label(this, SWT.NONE);
		uniqueGroupsLabel.setText("Unique groups");
		uniqueGroupsLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		rowsPerGroupLabel = new Label(this, SWT.NONE);
		rowsPerGroupLabel.setText(Messages.ExtractRequestsGroupSelectionPanel_RowsPerGroup);
		rowsPerGroupLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		// The rows-per-group label and its info label start with the same message text; the page
		// can replace either one through its getter.
		rowsPerGroupInfo = new Label(this, SWT.NONE);
		rowsPerGroupInfo.setText(Messages.ExtractRequestsGroupSelectionPanel_RowsPerGroup);
		rowsPerGroupInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		uniqueGroupsInfo = new Label(this, SWT.NONE);
		uniqueGroupsInfo.setText("Unique groups");
		uniqueGroupsInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
	}

	public Text getUniqueGroupsText() {
		return uniqueGroupsText;
	}

	public Text getRowsPerGroupText() {
		return rowsPerGroupText;
	}

	public Combo getReferenceTableCombo() {
		return referenceTableCombo;
	}

	public Combo getNameCombo() {
		return nameCombo;
	}

	public Label getStartTableLabel() {
		return startTableLabel;
	}

	public Text getStartTableText() {
		return startTableText;
	}

	public Label getSelectStartTableLabel() {
		return selectStartTableLabel;
	}

	public Label getUniqueGroupsLabel() {
		return uniqueGroupsLabel;
	}

	public Label getRowsPerGroupLabel() {
		return rowsPerGroupLabel;
	}

	public Label getRowsPerGroupInfo() {
		return rowsPerGroupInfo;
	}

	public Label getUniqueGroupsInfo() {
		return uniqueGroupsInfo;
	}
}
