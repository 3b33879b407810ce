/*
 * Builds an SWT panel with a titled group that offers two radio-button choices, each with a
 * wrapping description label beneath it, and all text comes from the Messages bundle. The
 * constructor runs initGUI once, which creates every child and stores it in the fields. Callers
 * then reach the group and the two buttons through the getters to read or set the selection. The
 * static showGUI method shows the panel on its own in a new shell.
 */
package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.migration.ui.Messages;
import com.ibm.nex.migration.ui.MigrationUIPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Panel offering a choice between the whole workspace and selected models.
 */
public class WorkspaceOrModelPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Titled outer group that fills the panel and holds both option composites.
	 */
	private Group methodGroup;
	private Button wholeWorkspaceButton;
	private Label wholeWorkspaceLabel;
	/**
	 * Holds modelsButton and modelsLabel, stacked in one column like the whole-workspace
	 * composite.
	 */
	private Composite singleValueComposite;
	private Composite wholeWorkspaceComposite;
	private Button modelsButton;
	private Label modelsLabel;

	

	/**
	 * Main method to display this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * Displays this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void showGUI() {
		// Creates or reuses the default display and puts the panel in a fresh top-level shell.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		WorkspaceOrModelPanel inst = new WorkspaceOrModelPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// initGUI has already set the size to 396 by 276, so the else branch is the usual one:
		// computeTrim adds the shell's borders and title bar to that client area. Packing only
		// happens when the size is still zero.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Blocks and dispatches events until the user closes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	public WorkspaceOrModelPanel(Composite parent, int style) {
		super(parent, style);
		// Creates all children before the constructor returns, so the getters return the built
		// widgets unless initGUI logged an exception part way through.
		initGUI();
	}
	
	/**
	 * Get the group that contains the method buttons
	 * 
	 * @return the group that contains the method buttons
	 */
	public Group getMethodGroup() {
		return methodGroup;
	}
	
	/**
	 * Get the models button
	 * 
	 * @return the models button
	 */
	public Button getModelsButton() {
		return modelsButton;
	}
	
	/**
	 * Get the whole workspace button
	 * 
	 * @return the whole workspace button
	 */
	public Button getWholeWorkspaceButton() {
		return wholeWorkspaceButton;
	}
	
	private void initGUI() {
		// Any exception while building is logged, not rethrown, so fields created after the
		// failing step stay null.
		try {
			// A new GridLayout has one column, so the group fills the panel's only cell.
			GridLayout thisLayout = new GridLayout();
			this.setLayout(thisLayout);
			this.setSize(396, 276);
			{
				methodGroup = new Group(this, SWT.NONE);
				GridLayout methodGroupLayout = new GridLayout();
				// Also one column, so the whole-workspace composite sits above the models
				// composite.
				methodGroupLayout.makeColumnsEqualWidth = true;
				methodGroup.setLayout(methodGroupLayout);
				GridData methodGroupLData = new GridData();
				methodGroupLData.grabExcessHorizontalSpace = true;
				methodGroupLData.grabExcessVerticalSpace = true;
				methodGroupLData.horizontalAlignment = GridData.FILL;
				methodGroupLData.verticalAlignment = GridData.FILL;
				methodGroup.setLayoutData(methodGroupLData);
				methodGroup.setText(Messages.getString("WorkspaceOrModelPage.sectionTitle"));
				{
					wholeWorkspaceComposite = new Composite(methodGroup, SWT.NONE);
					GridLayout wholeWorkspaceCompositeLayout = new GridLayout();
					wholeWorkspaceCompositeLayout.makeColumnsEqualWidth = true;
					GridData wholeWorkspaceCompositeLData = new GridData();
					wholeWorkspaceCompositeLData.grabExcessHorizontalSpace = true;
					wholeWorkspaceCompositeLData.horizontalAlignment = GridData.FILL;
					wholeWorkspaceCompositeLData.verticalAlignment = GridData.FILL;
					wholeWorkspaceComposite.setLayoutData(wholeWorkspaceCompositeLData);
					wholeWorkspaceComposite.setLayout(wholeWorkspaceCompositeLayout);
					{
						// Radio style gives the button a selectable on/off state, which callers
						// read through getWholeWorkspaceButton.
						wholeWorkspaceButton = new Button(wholeWorkspaceComposite, SWT.RADIO | SWT.LEFT);
						GridData wholeWorkspaceButtonLData = new GridData();
						wholeWorkspaceButton.setLayoutData(wholeWorkspaceButtonLData);
						wholeWorkspaceButton.setText(Messages.getString("WorkspaceOrModelPage.firstOption"));
					}
					{
						wholeWorkspaceLabel = new Label(wholeWorkspaceComposite, SWT.WRAP | SWT.NONE);
						GridData wholeWorkspaceLabelLData = new GridData();
						wholeWorkspaceLabelLData.grabExcessVerticalSpace = true;
						wholeWorkspaceLabelLData.verticalAlignment = GridData.BEGINNING;
						// Together with SWT.WRAP, this width hint makes the description wrap at
						// 363 pixels instead of widening the panel to fit the whole text.
						wholeWorkspaceLabelLData.widthHint = 363;
						wholeWorkspaceLabel.setLayoutData(wholeWorkspaceLabelLData);
						wholeWorkspaceLabel.setText(Messages.getString("WorkspaceOrModelPage.firstOptionDescription"));
					}
				}
				{
					singleValueComposite = new Composite(methodGroup, SWT.NONE);
					GridLayout singleValueCompositeLayout = new GridLayout();
					singleValueCompositeLayout.makeColumnsEqualWidth = true;
					GridData singleValueCompositeLData = new GridData();
					singleValueCompositeLData.grabExcessHorizontalSpace = true;
					singleValueCompositeLData.horizontalAlignment = GridData.FILL;
					singleValueCompositeLData.verticalAlignment = GridData.FILL;
					singleValueComposite.setLayoutData(singleValueCompositeLData);
					singleValueComposite.setLayout(singleValueCompositeLayout);
					{
						modelsButton = new Button(singleValueComposite, SWT.RADIO | SWT.LEFT);
						GridData modelsButtonLData = new GridData();
						modelsButton.setLayoutData(modelsButtonLData);
						modelsButton.setText(Messages.getString("WorkspaceOrModelPage.secondOption"));
					}
					{
						modelsLabel = new Label(singleValueComposite, SWT.WRAP | SWT.NONE);
						GridData modelsLabelLData = new GridData();
						modelsLabelLData.grabExcessVerticalSpace = true;
						modelsLabelLData.verticalAlignment = GridData.BEGINNING;
						// Same wrapping rule as the first description, at 365 pixels.
						modelsLabelLData.widthHint = 365;
						modelsLabel.setLayoutData(modelsLabelLData);
						modelsLabel.setText(Messages.getString("WorkspaceOrModelPage.secondOptionDescription"));
					}
				}
			}
			// Lays out the children now so that sizes are correct before the panel is first shown.
			this.layout();
		} catch (Exception e) {
			// Sends the message and the exception to the plugin's log through its shared instance.
			MigrationUIPlugin.getDefault().log(e.getMessage(), e);
		}
	}

}
