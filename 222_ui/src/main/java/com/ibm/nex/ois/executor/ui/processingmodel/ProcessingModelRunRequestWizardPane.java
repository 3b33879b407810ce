package com.ibm.nex.ois.executor.ui.processingmodel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The control of the processing model chooser page: a read-only combo whose index 0 is entity by
 * entity and index 1 is business object, the order the page reads.
 */
public class ProcessingModelRunRequestWizardPane extends Composite {

	private Combo processingModelsCombo;

	public ProcessingModelRunRequestWizardPane(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		Label label = new Label(this, SWT.NONE);
		label.setText("Processing model:");
		processingModelsCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		// The item order is what the page relies on: index 0 is entity by entity and index 1 is
		// business object. Reordering the items changes what the page reads.
		processingModelsCombo.setItems(new String[] {"Entity by entity", "Business object"});
		// Selecting index 0 up front lets the page read a valid index before the user makes any
		// choice.
		processingModelsCombo.select(0);
		processingModelsCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	public Combo getProcessingModelsCombo() {
		return processingModelsCombo;
	}
}
