/*
 * Creates the controls for a delete request's processing options. There are text fields for commit
 * frequency and discard row limit, check boxes for table locking, LOBs, a statistical report and
 * row comparison, a drop-down of database connections, and labels. Every control except the inline
 * discard row limit label is kept in a field and returned by a getter. Reading, filling and
 * validation are left to the owning page. The two-column grid places controls strictly in creation
 * order.
 */
package com.ibm.nex.ois.resources.ui.delete;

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
 * The controls of the delete request processing properties page; the page reads and fills them.
 */
public class DeleteRequestProcessingPropertiesPanel extends Composite {

	private Text commitFrequencyText;
	private Text discardRowLimitText;
	private Button lockTablesButton;
	private Button lOBbutton;
	private Button generateStatisticalReportbutton;
	private Button compareRowContentButton;
	private Combo databaseConnectionsCombo;
	private Label commitFrequencylabel;
	private Label commitFrequencyInfoLabel;
	private Label databaseConnectionsLabel;
	private Label discardRowLimitInfoLabel;

	public DeleteRequestProcessingPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		// Two columns, with each check box spanning both, so every check box sits on a row of its
		// own.
		setLayout(new GridLayout(2, false));
		// Created first, so it takes the first cell, with the discard row limit label beside it.
		commitFrequencyText = new Text(this, SWT.BORDER);
		commitFrequencyText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Not stored, unlike the other labels, so no getter can reach it.
		new Label(this, SWT.NONE).setText(Messages.DeleteRequestProcessingPropertiesPanel_DiscardRowLimitName);
		discardRowLimitText = new Text(this, SWT.BORDER);
		discardRowLimitText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// A span of 2 cannot fit beside discardRowLimitText, so this box starts a new row, and the
		// next three check boxes each take a full row too.
		lockTablesButton = new Button(this, SWT.CHECK);
		lockTablesButton.setText(Messages.DeleteRequestProcessingPropertiesPanel_LockTablesButtonName);
		lockTablesButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lOBbutton = new Button(this, SWT.CHECK);
		lOBbutton.setText(Messages.DeleteRequestProcessingPropertiesPanel_LobButtonName);
		lOBbutton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		generateStatisticalReportbutton = new Button(this, SWT.CHECK);
		generateStatisticalReportbutton.setText("Generate statistical report");
		generateStatisticalReportbutton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		compareRowContentButton = new Button(this, SWT.CHECK);
		compareRowContentButton.setText(Messages.DeleteRequestProcessingPropertiesPanel_CompareRowContentButtonName);
		compareRowContentButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Editable drop-down, so typed text is kept as well as picked items. It starts the row
		// after the check boxes, with commitFrequencylabel in the cell beside it.
		databaseConnectionsCombo = new Combo(this, SWT.DROP_DOWN | SWT.BORDER);
		databaseConnectionsCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		commitFrequencylabel = new Label(this, SWT.NONE);
		commitFrequencylabel.setText(Messages.DeleteRequestProcessingPropertiesPanel_CommitFrequencyName);
		commitFrequencylabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		// The remaining labels fill cells pairwise in creation order: this one with
		// databaseConnectionsLabel, then discardRowLimitInfoLabel alone.
		commitFrequencyInfoLabel = new Label(this, SWT.NONE);
		commitFrequencyInfoLabel.setText(Messages.DeleteRequestProcessingPropertiesPanel_CommitFrequencyName);
		commitFrequencyInfoLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		databaseConnectionsLabel = new Label(this, SWT.NONE);
		databaseConnectionsLabel.setText("Database connections");
		databaseConnectionsLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		discardRowLimitInfoLabel = new Label(this, SWT.NONE);
		discardRowLimitInfoLabel.setText(Messages.DeleteRequestProcessingPropertiesPanel_DiscardRowLimitName);
		discardRowLimitInfoLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
	}

	public Text getCommitFrequencyText() {
		return commitFrequencyText;
	}

	public Text getDiscardRowLimitText() {
		return discardRowLimitText;
	}

	public Button getLockTablesButton() {
		return lockTablesButton;
	}

	public Button getLOBbutton() {
		return lOBbutton;
	}

	public Button getGenerateStatisticalReportbutton() {
		return generateStatisticalReportbutton;
	}

	public Button getCompareRowContentButton() {
		return compareRowContentButton;
	}

	public Combo getDatabaseConnectionsCombo() {
		return databaseConnectionsCombo;
	}

	public Label getCommitFrequencylabel() {
		return commitFrequencylabel;
	}

	public Label getCommitFrequencyInfoLabel() {
		return commitFrequencyInfoLabel;
	}

	public Label getDatabaseConnectionsLabel() {
		return databaseConnectionsLabel;
	}

	public Label getDiscardRowLimitInfoLabel() {
		return discardRowLimitInfoLabel;
	}
}
