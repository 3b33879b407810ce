/*
 * Builds the four load plus utility controls in a two-column grid and exposes each through a
 * getter for the page that fills and listens to them. The check box spans both columns on the
 * first row. The JCL review, process report type and discard row limit inputs each sit beside a
 * label below it.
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
 * The controls of the load plus utility options: force LOB data, JCL review, process report type
 * and discard row limit.
 */
public class LoadRequestLoadPlusUtilityPropertiesPanel extends Composite {

	private Button forceLOBDataButton;
	private Combo jclReviewCombo;
	private Combo processReportTypeCombo;
	private Text discardRowLimitText;

	public LoadRequestLoadPlusUtilityPropertiesPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		forceLOBDataButton = new Button(this, SWT.CHECK);
		forceLOBDataButton.setText(Messages.LoadRequestLoadPlusUtilityPropertiesPanel_ForceLOBDataButton);
		forceLOBDataButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		new Label(this, SWT.NONE).setText(Messages.LoadRequestLoadPlusUtilityPropertiesPanel_JCLReviewLabel);
		// READ_ONLY means the user can only pick one of the items the page sets, so getText
		// returns one of those strings, or the empty string when nothing is selected.
		jclReviewCombo = new Combo(this, SWT.READ_ONLY);
		jclReviewCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(this, SWT.NONE).setText(Messages.LoadRequestLoadPlusUtilityPropertiesPanel_ProcessReportType);
		processReportTypeCombo = new Combo(this, SWT.READ_ONLY);
		processReportTypeCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(this, SWT.NONE).setText(Messages.LoadRequestLoadPlusUtilityPropertiesPanel_DiscardRowLimit);
		// No text limit is set here; the page sets one after construction.
		discardRowLimitText = new Text(this, SWT.BORDER);
		discardRowLimitText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	public Button getForceLOBDataButton() {
		return forceLOBDataButton;
	}

	public Combo getJclReviewCombo() {
		return jclReviewCombo;
	}

	public Combo getProcessReportTypeCombo() {
		return processReportTypeCombo;
	}

	public Text getDiscardRowLimitText() {
		return discardRowLimitText;
	}
}
