/*
 * Builds the insert report options form: a reporting group with three checkboxes and a nested
 * group of two error limit spinners, followed by an aging group with one checkbox. Each control is
 * registered with findAndAddPropertyDescriptor under a policy property id. The two spinners are
 * exposed through getters so the details page can listen to them and load their stored values. All
 * controls are created in the constructor through initGUI.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class InsertReportOptionsPanel extends BaseDetailsPagePanel {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
		
	private FormToolkit toolkit;
	
	private Group reportingOptionsGroup;
	
	private Button reportErrorsCheckBox;
	
	private Button reportInvalidDatesCheckBox;
	
	private Button reportSkippedDatesCheckBox;
	
	private Group errorSettingsGroup;
	
	private Group agingOptionGroup;

	private Button reportAgingSummaryCheckBox;

	private Spinner spinnerPerTable;

	private Spinner spinnerPerRun;

	public InsertReportOptionsPanel(FormToolkit toolkit, Composite parent, int style) {
		super(parent, style);
		// The toolkit must be stored before initGUI runs, because initGUI uses it to create the
		// buttons and labels.
		this.toolkit = toolkit;
		
		initGUI();
	}

	/**
	 * Init method
	 */
	private void initGUI() {
		// A single column stacks the reporting group above the aging group; each group fills the
		// width without grabbing extra height.
		GridLayout layout = new GridLayout(1, false);
		setLayout(layout);
	
		reportingOptionsGroup = new Group(this, SWT.NONE);
		reportingOptionsGroup.setText("Reporting options");
		reportingOptionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		GridLayout reportingOptionsGroupLayout = new GridLayout(1, false);
		reportingOptionsGroup.setLayout(reportingOptionsGroupLayout);
		
		reportErrorsCheckBox = toolkit.createButton(reportingOptionsGroup, "Report errors", SWT.CHECK);
		reportErrorsCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		// Ties this checkbox to the reportErrors policy property by id; the two date checkboxes
		// below follow the same pattern.
		findAndAddPropertyDescriptor(reportErrorsCheckBox, "com.ibm.nex.core.models.policy.policyProperty.reportErrors");
		
		reportInvalidDatesCheckBox = toolkit.createButton(reportingOptionsGroup, "Report invalid dates", SWT.CHECK);
		reportInvalidDatesCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		findAndAddPropertyDescriptor(reportInvalidDatesCheckBox, "com.ibm.nex.core.models.policy.policyProperty.reportInvalidDates");

		reportSkippedDatesCheckBox = toolkit.createButton(reportingOptionsGroup, "Report skipped dates", SWT.CHECK);
		reportSkippedDatesCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		findAndAddPropertyDescriptor(reportSkippedDatesCheckBox, "com.ibm.nex.core.models.policy.policyProperty.reportSkippedDates");
		
		// Nested inside the reporting group, below the checkboxes; its two columns pair each label
		// with its spinner.
		errorSettingsGroup = new Group(reportingOptionsGroup, SWT.NONE);
		errorSettingsGroup.setText("Maximum error settings");
		errorSettingsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		GridLayout errorSettingsGroupLayout = new GridLayout(2, false);
		errorSettingsGroup.setLayout(errorSettingsGroupLayout);
		
		toolkit.createLabel(errorSettingsGroup, "Maximum number per table: ", SWT.NONE);
		// Range 0 to 1000 with a step of 1. The starting value of 10 per table, like 100 per run
		// below, is shown only until the details page loads the stored policy value.
		spinnerPerTable = new Spinner(errorSettingsGroup, SWT.BORDER);
		spinnerPerTable.setMinimum(0);
		spinnerPerTable.setMaximum(1000);
		spinnerPerTable.setSelection(10);
		spinnerPerTable.setIncrement(1);
		findAndAddPropertyDescriptor(spinnerPerTable, "com.ibm.nex.core.models.policy.policyProperty.maxErrorsPerTable");
		
		toolkit.createLabel(errorSettingsGroup, "Maximum number per run: ", SWT.NONE);
		spinnerPerRun = new Spinner(errorSettingsGroup, SWT.BORDER);
		spinnerPerRun.setMinimum(0);
		spinnerPerRun.setMaximum(1000);
		spinnerPerRun.setSelection(100);
		spinnerPerRun.setIncrement(1);
		findAndAddPropertyDescriptor(spinnerPerRun, "com.ibm.nex.core.models.policy.policyProperty.maxErrorsPerExecution");
		
		// A direct child of the panel, so it sits below the whole reporting group rather than
		// inside it.
		agingOptionGroup = new Group(this, SWT.NONE);
		agingOptionGroup.setText("Aging option");
		agingOptionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		GridLayout agingOptionGroupLayout = new GridLayout(1, false);
		agingOptionGroup.setLayout(agingOptionGroupLayout);
		
		reportAgingSummaryCheckBox = toolkit.createButton(agingOptionGroup, "Report aging summary", SWT.CHECK);
		reportAgingSummaryCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		findAndAddPropertyDescriptor(reportAgingSummaryCheckBox, "com.ibm.nex.core.models.policy.policyProperty.reportAgingSummary");
	
	}

	/**
	 * @return the spinnerPerTable
	 */
	public Spinner getSpinnerPerTable() {
		return spinnerPerTable;
	}

	/**
	 * @return the spinnerPerRun
	 */
	public Spinner getSpinnerPerRun() {
		return spinnerPerRun;
	}
}
