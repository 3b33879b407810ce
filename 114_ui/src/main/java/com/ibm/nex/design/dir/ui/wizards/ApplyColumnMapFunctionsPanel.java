package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The Class ApplyColumnMapFunctionsPanel.
 * 
 */
public class ApplyColumnMapFunctionsPanel extends BasePanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private Button sourcePolicyButton;
	
	private Button targetPolicyButton;
	
	private Button ignorePolicyButton;
	
	/**
	 * Creates the new ApplyColumnMapFunctionsPanel.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public ApplyColumnMapFunctionsPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {

		/*
		 * set the layout data for the ApplyColumnMapFunctionsPanel
		 */
		GridData functionPanelData = new GridData(SWT.FILL, SWT.FILL, true, true);

		// Sets its own GridData, so the parent composite is expected to use a GridLayout.
		setLayoutData(functionPanelData);

		/*
		 * The three radio buttons are stacked in a single column.
		 */

		GridLayout functionLayout = new GridLayout(1, false);
		functionLayout.marginTop = 8;
		functionLayout.marginLeft = 8;
		setLayout(functionLayout);

		/*
		 * Create the widgets on the function panel
		 */
		
		GridData widgetData = null;
		
		// Button - Apply source policy 
		this.sourcePolicyButton = new Button(this, SWT.RADIO | SWT.LEFT);
		widgetData = new GridData(SWT.FILL, SWT.FILL,false,false);
		this.sourcePolicyButton.setLayoutData(widgetData);
		// The default labels are replaced at run time by ApplyColumnMapFunctionsPage depending on
		// which policies exist.
		this.sourcePolicyButton.setText(Messages.ApplyColumnMapFunctionsPage_ApplySourcePolicyButton);
		
		// Button - Apply target policy 
		this.targetPolicyButton = new Button(this, SWT.RADIO | SWT.LEFT);
		widgetData = new GridData(SWT.FILL, SWT.FILL,false,false);
		this.targetPolicyButton.setLayoutData(widgetData);
		this.targetPolicyButton.setText(Messages.ApplyColumnMapFunctionsPage_ApplyTargetPolicyButton);
		
		// Button - Ignore policy
		this.ignorePolicyButton = new Button(this, SWT.RADIO | SWT.LEFT);
		widgetData = new GridData(SWT.FILL, SWT.FILL,false,false);
		this.ignorePolicyButton.setLayoutData(widgetData);
		this.ignorePolicyButton.setText(Messages.ApplyColumnMapFunctionsPage_IgnorePolicyButton);

	}
	
	/**
	 * Gets the source policy button
	 * sourcePolicyButton
	 * 
	 * @return the source policy button
	 */
	public Button getSourcePolicyButton() {
		return this.sourcePolicyButton;
	}

	/**
	 * Gets the target policy button
	 * targetPolicyButton
	 * 
	 * @return the target policy button
	 */
	public Button getTargetPolicyButton() {
		return this.targetPolicyButton;	
	}

	/**
	 * Gets the ignore button
	 * ignorePolicyButton
	 * 
	 * @return the ignorePolicy button
	 */
	public Button getIgnorePolicyButton() {
		return this.ignorePolicyButton;	
	}

}
