/*
 * Builds a two-column grid holding a report request name field, a create report check box and two
 * labels. All four are exposed through getters, so the owning page reads and fills them. Controls
 * take grid cells in creation order, so the text field occupies the first cell.
 */
package com.ibm.nex.ois.resources.ui.archive;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the archive request report properties page; the page reads and fills them.
 */
public class ArchiveRequestReportPropertiesPanel extends Composite {

	private Text reportRequestNameText;
	private Button createReportButton;
	private Label reportRequestNameLabel;
	private Label reportRequestInfoLabel;

	public ArchiveRequestReportPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		reportRequestNameText = new Text(this, SWT.BORDER);
		reportRequestNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		createReportButton = new Button(this, SWT.CHECK);
		createReportButton.setText(Messages.ArchiveRequestReportPropertiesPanel_CreateReportButtonName);
		// A span of 2 does not fit in the one cell left beside the text field, so GridLayout moves
		// the check box onto a row of its own.
		createReportButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		reportRequestNameLabel = new Label(this, SWT.NONE);
		reportRequestNameLabel.setText(Messages.ArchiveRequestReportPropertiesPanel_ReportRequestName);
		// The two labels are created after the full-width check box, so they share the next row.
		reportRequestNameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		reportRequestInfoLabel = new Label(this, SWT.NONE);
		reportRequestInfoLabel.setText(Messages.ArchiveRequestReportPropertiesPanel_ReportRequestName);
		reportRequestInfoLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
	}

	public Text getReportRequestNameText() {
		return reportRequestNameText;
	}

	public Button getCreateReportButton() {
		return createReportButton;
	}

	public Label getReportRequestNameLabel() {
		return reportRequestNameLabel;
	}

	public Label getReportRequestInfoLabel() {
		return reportRequestInfoLabel;
	}
}
