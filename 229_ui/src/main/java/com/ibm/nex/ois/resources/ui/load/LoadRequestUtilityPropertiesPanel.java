/*
 * Builds an SWT panel of check boxes and drop-down lists for load utility options. The options sit
 * in two column composites placed side by side in a grid, and each column holds stacked rows and
 * nested sub-grids. The constructor runs initGUI once, which creates every widget, sets its
 * initial selection and packs the panel. Callers then reach the widgets only through the getters,
 * to read them or to fill them, because no combo gets any items here. showGUI and main host the
 * panel in its own shell with an event loop, so it can be viewed on its own.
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class LoadRequestUtilityPropertiesPanel extends Composite {
	/**
	 * Each field is assigned once in initGUI. The fields label1 to label4, emptyLabel, emptyLabel2
	 * and emptyMethodLabel hold labels with no text, which only fill grid cells so that the
	 * widgets after them land in the intended columns.
	 */
	private Composite objectComposite;
	private Combo fieldSpecificationHeaderFileCombo;
	private Combo generatedFileNamePrefixCombo;
	private Label fieldSpecificationHeaderFileLabel;
	private Label generatedFileNamePrefixLabel;
	private Composite propertiesComposite;
	private Label label4;
	private Label label3;
	private Label label2;
	private Label emptyLabel2;
	private Composite methodComposite;
	private Composite restartComposite;
	private Label emptyMethodLabel;
	private Composite rightComposite;
	private Button performLoggingButton;
	private Button enforceRIConstraintsButton;
	private Label label1;
	private Label emptyLabel;
	private Composite produceComposite;
	private Composite copiesComposite;
	private Composite resetComposite;
	private Combo restartOptionCombo;
	private Label restartOptionLabel;
	private Button produceStasticalReportButton;
	private Combo methodCombo;
	private Label methodLabel;
	private Button invokeRunStatsButton;
	private Combo remoteCopiesCombo;
	private Label remoteCopiesLabel;
	private Combo localCopiesCombo;
	private Label localCopyText;
	private Button createFullImageCopyButton;
	private Button displayTemplateButton;
	private Button ageDateButton;
	private Button sortRowsButton;
	private Button resetCopyPendingButton;
	private Composite leftComposite;

	/**
	 * Auto-generated main method to display this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void main(String[] args) {
		// Delegates to showGUI, which does not return until the user closes the shell.
		showGUI();
	}
	
	/**
	 * Auto-generated method to display this 
	 * org.eclipse.swt.widgets.Composite inside a new Shell.
	 */
	public static void showGUI() {
		// Uses the default display so the panel can run without a workbench, in a fresh shell that
		// becomes the panel's parent.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		LoadRequestUtilityPropertiesPanel inst = new LoadRequestUtilityPropertiesPanel(shell, SWT.NULL);
		// initGUI has already packed the panel, so this is normally its preferred size. It stays
		// 0x0 when initGUI threw before reaching pack, and the first branch then packs the panel
		// and the shell again.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's border and title area to the panel's client size, so
			// the shell ends up larger than the panel and the whole panel stays visible.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Event loop that sleeps whenever no event is pending; showGUI returns only once the shell
		// is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	public LoadRequestUtilityPropertiesPanel(Composite parent, int style) {
		// super must run first so that this panel exists as a parent before initGUI creates any
		// children under it.
		super(parent, style);
		initGUI();
	}
	
	private void initGUI() {
		try {
			// GridLayout defaults to one column, so objectComposite alone spans and fills the
			// panel's width.
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			this.setLayout(thisLayout);
			GridData objectCompositeLData = new GridData();
			objectCompositeLData.grabExcessHorizontalSpace = true;
			objectCompositeLData.horizontalAlignment = GridData.FILL;
			objectComposite = new Composite(this, SWT.NONE);
			GridLayout objectCompositeLayout = new GridLayout();
			// The grid has three columns with 10 pixel spacing, but only leftComposite and
			// rightComposite are added. They sit side by side and the third cell stays empty.
			objectCompositeLayout.numColumns = 3;
			objectCompositeLayout.horizontalSpacing = 10;
			objectComposite.setLayout(objectCompositeLayout);
			objectComposite.setLayoutData(objectCompositeLData);
			{
				GridData leftCompositeLData = new GridData();
				leftComposite = new Composite(objectComposite, SWT.NONE);
				GridLayout leftCompositeLayout = new GridLayout();
				leftComposite.setLayout(leftCompositeLayout);
				leftComposite.setLayoutData(leftCompositeLData);
				{
					// Every check box in the left column starts checked except the
					// reset-copy-pending one, which is created unchecked and disabled.
					performLoggingButton = new Button(leftComposite, SWT.CHECK | SWT.LEFT);
					GridData performLoggingButtonLData = new GridData();
					performLoggingButton.setLayoutData(performLoggingButtonLData);
					performLoggingButton.setText(Messages.LoadRequestUtilityPropertiesPanel_PerformLoggingButton);
					performLoggingButton.setSelection(true);
				}
				{
					GridData resetCompositeLData = new GridData();
					resetCompositeLData.grabExcessHorizontalSpace = true;
					resetCompositeLData.horizontalAlignment = GridData.FILL;
					// heightHint pins this nested row at 26 pixels instead of its computed
					// preferred height.
					resetCompositeLData.heightHint = 26;
					resetComposite = new Composite(leftComposite, SWT.NONE);
					GridLayout resetCompositeLayout = new GridLayout();
					// Two columns: the text-less label1 takes the first cell and pushes the check
					// box into the second, which indents it under the logging check box.
					resetCompositeLayout.numColumns = 2;
					resetComposite.setLayout(resetCompositeLayout);
					resetComposite.setLayoutData(resetCompositeLData);
					{
						GridData label1LData = new GridData();
						label1 = new Label(resetComposite, SWT.NONE);
						label1.setLayoutData(label1LData);
					}
					{
						resetCopyPendingButton = new Button(resetComposite, SWT.CHECK | SWT.LEFT);
						GridData resetCopyPendingButtonLData = new GridData();
						resetCopyPendingButtonLData.horizontalAlignment = GridData.FILL;
						resetCopyPendingButtonLData.grabExcessHorizontalSpace = true;
						resetCopyPendingButton.setLayoutData(resetCopyPendingButtonLData);
						resetCopyPendingButton.setText(Messages.LoadRequestUtilityPropertiesPanel_ResetCopyPendingButton);
						// Starts disabled, and nothing in this class enables it, so enabling it is
						// up to whoever holds getResetCopyPendingButton.
						resetCopyPendingButton.setEnabled(false);
					}
				}
				{
					enforceRIConstraintsButton = new Button(leftComposite, SWT.CHECK | SWT.LEFT);
					GridData enforceRIConstraintsButtonLData = new GridData();
					enforceRIConstraintsButtonLData.grabExcessHorizontalSpace = true;
					enforceRIConstraintsButton.setLayoutData(enforceRIConstraintsButtonLData);
					enforceRIConstraintsButton.setText(Messages.LoadRequestUtilityPropertiesPanel_EnforceRIConstraintsButton);
					enforceRIConstraintsButton.setSelection(true);
				}
				{
					sortRowsButton = new Button(leftComposite, SWT.CHECK | SWT.LEFT);
					GridData sortRowsButtonLData = new GridData();
					sortRowsButton.setLayoutData(sortRowsButtonLData);
					sortRowsButton.setText(Messages.LoadRequestUtilityPropertiesPanel_SortRowsButton);
					sortRowsButton.setSelection(true);
				}
				{
					ageDateButton = new Button(leftComposite, SWT.CHECK | SWT.LEFT);
					GridData ageDateButtonLData = new GridData();
					ageDateButton.setLayoutData(ageDateButtonLData);
					ageDateButton.setText(Messages.LoadRequestUtilityPropertiesPanel_AgeDateButton);
					ageDateButton.setSelection(true);
				}
				{
					displayTemplateButton = new Button(leftComposite, SWT.CHECK | SWT.LEFT);
					GridData displayTemplateButtonLData = new GridData();
					displayTemplateButton.setLayoutData(displayTemplateButtonLData);
					displayTemplateButton.setText(Messages.LoadRequestUtilityPropertiesPanel_DisplayTemplateButton);
					displayTemplateButton.setSelection(true);
				}
				{
					createFullImageCopyButton = new Button(leftComposite, SWT.CHECK | SWT.LEFT);
					GridData createFullImageCopyButtonLData = new GridData();
					createFullImageCopyButton.setLayoutData(createFullImageCopyButtonLData);
					createFullImageCopyButton.setText(Messages.LoadRequestUtilityPropertiesPanel_CreateFullImageCopyButton);
					createFullImageCopyButton.setSelection(true);
				}
				{
					GridData copiesCompositeLData = new GridData();
					copiesCompositeLData.horizontalAlignment = GridData.FILL;
					copiesCompositeLData.grabExcessHorizontalSpace = true;
					copiesComposite = new Composite(leftComposite, SWT.NONE);
					GridLayout copiesCompositeLayout = new GridLayout();
					// Holds label/combo pairs in two columns. The labels begin with seven spaces
					// so their text appears indented below the full-image-copy check box.
					copiesCompositeLayout.numColumns = 2;
					copiesComposite.setLayout(copiesCompositeLayout);
					copiesComposite.setLayoutData(copiesCompositeLData);
					{
						localCopyText = new Label(copiesComposite, SWT.NONE);
						GridData localCopyTextLData = new GridData();
						localCopyText.setLayoutData(localCopyTextLData);
						localCopyText.setText("       " + Messages.LoadRequestUtilityPropertiesPanel_LocalCopiesCombo);
					}
					{
						GridData localCopiesComboLData = new GridData();
						localCopiesComboLData.horizontalAlignment = GridData.FILL;
						localCopiesComboLData.grabExcessHorizontalSpace = true;
						// READ_ONLY lets the user only pick an existing item, and none are added
						// here. The list stays empty until the owner fills it through
						// getLocalCopiesCombo, and the same holds for the remote copies combo.
						localCopiesCombo = new Combo(copiesComposite, SWT.READ_ONLY);
						localCopiesCombo.setLayoutData(localCopiesComboLData);
					}
					{
						remoteCopiesLabel = new Label(copiesComposite, SWT.NONE);
						GridData remoteCopiesLabelLData = new GridData();
						remoteCopiesLabel.setLayoutData(remoteCopiesLabelLData);
						remoteCopiesLabel.setText("       " + Messages.LoadRequestUtilityPropertiesPanel_RemoteCopiesCombo);
					}
					{
						GridData remoteCopiesComboLData = new GridData();
						remoteCopiesComboLData.horizontalAlignment = GridData.FILL;
						remoteCopiesComboLData.grabExcessHorizontalSpace = true;
						remoteCopiesCombo = new Combo(copiesComposite, SWT.READ_ONLY);
						remoteCopiesCombo.setLayoutData(remoteCopiesComboLData);
					}
				}
			}
			{
				GridData rightCompositeLData = new GridData();
				rightCompositeLData.horizontalAlignment = GridData.FILL;
				// Fills vertically as well as horizontally, so the right column stretches to the
				// full height of the row it shares with the left column.
				rightCompositeLData.verticalAlignment = GridData.FILL;
				rightCompositeLData.grabExcessHorizontalSpace = true;
				rightComposite = new Composite(objectComposite, SWT.NONE);
				GridLayout rightCompositeLayout = new GridLayout();
				rightComposite.setLayout(rightCompositeLayout);
				rightComposite.setLayoutData(rightCompositeLData);
				{
					invokeRunStatsButton = new Button(rightComposite, SWT.CHECK | SWT.LEFT);
					GridData invokeRunStatsButtonLData = new GridData();
					invokeRunStatsButton.setLayoutData(invokeRunStatsButtonLData);
					invokeRunStatsButton.setText(Messages.LoadRequestUtilityPropertiesPanel_InvokeRunStatsButton);
					invokeRunStatsButton.setSelection(true);
				}
				{
					GridData methodCompositeLData = new GridData();
					methodCompositeLData.grabExcessHorizontalSpace = true;
					methodCompositeLData.horizontalAlignment = GridData.FILL;
					methodComposite = new Composite(rightComposite, SWT.NONE);
					GridLayout methodCompositeLayout = new GridLayout();
					// Five columns: three empty labels take the first three cells, so methodLabel
					// and methodCombo land in cells four and five, and the combo takes the spare
					// width.
					methodCompositeLayout.numColumns = 5;
					methodComposite.setLayout(methodCompositeLayout);
					methodComposite.setLayoutData(methodCompositeLData);
					{
						GridData label2LData1 = new GridData();
						label2 = new Label(methodComposite, SWT.NONE);
						label2.setLayoutData(label2LData1);
					}
					{
						GridData label2LData = new GridData();
						emptyMethodLabel = new Label(methodComposite, SWT.NONE);
						emptyMethodLabel.setLayoutData(label2LData);
					}
					{
						GridData emptyLabel2LData = new GridData();
						emptyLabel2 = new Label(methodComposite, SWT.NONE);
						emptyLabel2.setLayoutData(emptyLabel2LData);
					}
					{
						methodLabel = new Label(methodComposite, SWT.NONE);
						GridData methodLabelLData = new GridData();
						methodLabel.setLayoutData(methodLabelLData);
						methodLabel.setText(Messages.LoadRequestUtilityPropertiesPanel_MethodComboLabel);
					}
					{
						GridData methodComboLData = new GridData();
						methodComboLData.grabExcessHorizontalSpace = true;
						methodComboLData.horizontalAlignment = GridData.FILL;
						methodCombo = new Combo(methodComposite, SWT.READ_ONLY);
						methodCombo.setLayoutData(methodComboLData);
					}
				}
				{
					GridData produceCompositeLData = new GridData();
					produceCompositeLData.horizontalAlignment = GridData.FILL;
					produceCompositeLData.grabExcessHorizontalSpace = true;
					produceComposite = new Composite(rightComposite, SWT.NONE);
					GridLayout produceCompositeLayout = new GridLayout();
					// Uses the same five columns and three empty leading labels as
					// methodComposite, so the statistics check box, spanning cells four and five,
					// starts where the method label does. Zero top and bottom margins and 10 pixel
					// row spacing tighten the row vertically.
					produceCompositeLayout.numColumns = 5;
					produceCompositeLayout.marginHeight = 0;
					produceCompositeLayout.verticalSpacing = 10;
					produceComposite.setLayout(produceCompositeLayout);
					produceComposite.setLayoutData(produceCompositeLData);
					{
						GridData label4LData = new GridData();
						label4 = new Label(produceComposite, SWT.NONE);
						label4.setLayoutData(label4LData);
					}
					{
						GridData label3LData = new GridData();
						label3 = new Label(produceComposite, SWT.NONE);
						label3.setLayoutData(label3LData);
					}
					{
						emptyLabel = new Label(produceComposite, SWT.NONE);
						GridData emptyLabelLData = new GridData();
						emptyLabel.setLayoutData(emptyLabelLData);
					}
					{
						// The only check box in the right column that starts unchecked, since
						// setSelection is never called on it.
						produceStasticalReportButton = new Button(produceComposite, SWT.CHECK | SWT.LEFT);
						GridData produceStasticalReportButtonLData = new GridData();
						produceStasticalReportButtonLData.horizontalSpan = 2;
						produceStasticalReportButtonLData.grabExcessHorizontalSpace = true;
						produceStasticalReportButtonLData.horizontalAlignment = GridData.FILL;
						produceStasticalReportButton.setLayoutData(produceStasticalReportButtonLData);
						produceStasticalReportButton.setText(Messages.LoadRequestUtilityPropertiesPanel_ProduceStasticalReportButton);
					}
				}
				{
					GridData restartCompositeLData = new GridData();
					restartCompositeLData.horizontalAlignment = GridData.FILL;
					restartCompositeLData.grabExcessHorizontalSpace = true;
					restartComposite = new Composite(rightComposite, SWT.NONE);
					GridLayout restartCompositeLayout = new GridLayout();
					// The label takes the first cell, and the read-only restart combo fills the
					// remaining width.
					restartCompositeLayout.numColumns = 2;
					restartComposite.setLayout(restartCompositeLayout);
					restartComposite.setLayoutData(restartCompositeLData);
					{
						restartOptionLabel = new Label(restartComposite, SWT.NONE);
						GridData restartOptionLabelLData = new GridData();
						restartOptionLabel.setLayoutData(restartOptionLabelLData);
						restartOptionLabel.setText(Messages.LoadRequestUtilityPropertiesPanel_RestartOptionCombo);
					}
					{
						GridData restartOptionComboLData = new GridData();
						restartOptionComboLData.horizontalAlignment = GridData.FILL;
						restartOptionComboLData.grabExcessHorizontalSpace = true;
						restartOptionCombo = new Combo(restartComposite, SWT.READ_ONLY);
						restartOptionCombo.setLayoutData(restartOptionComboLData);
					}
				}
				{
					GridData propertiesCompositeLData = new GridData();
					propertiesCompositeLData.grabExcessHorizontalSpace = true;
					propertiesCompositeLData.horizontalAlignment = GridData.FILL;
					propertiesComposite = new Composite(rightComposite, SWT.NONE);
					GridLayout propertiesCompositeLayout = new GridLayout();
					propertiesCompositeLayout.numColumns = 2;
					propertiesComposite.setLayout(propertiesCompositeLayout);
					propertiesComposite.setLayoutData(propertiesCompositeLData);
					{
						GridData generatedFileNamePrefixLabelLData = new GridData();
						generatedFileNamePrefixLabel = new Label(propertiesComposite, SWT.NONE);
						generatedFileNamePrefixLabel.setLayoutData(generatedFileNamePrefixLabelLData);
						generatedFileNamePrefixLabel.setText(Messages.LoadRequestUtilityPropertiesPanel_DataSetPrefixLabel);
					}
					{
						GridData datasetPrefixComboLData = new GridData();
						datasetPrefixComboLData.horizontalAlignment = GridData.FILL;
						datasetPrefixComboLData.grabExcessHorizontalSpace = true;
						// Created with SWT.NONE rather than READ_ONLY, so this combo and
						// fieldSpecificationHeaderFileCombo accept typed text as well as picks
						// from the list.
						generatedFileNamePrefixCombo = new Combo(propertiesComposite, SWT.NONE);
						generatedFileNamePrefixCombo.setLayoutData(datasetPrefixComboLData);
					}
					{
						GridData fieldSpecificationHeadeFileLabelLData = new GridData();
						fieldSpecificationHeaderFileLabel = new Label(propertiesComposite, SWT.NONE);
						fieldSpecificationHeaderFileLabel.setLayoutData(fieldSpecificationHeadeFileLabelLData);
						fieldSpecificationHeaderFileLabel.setText(Messages.LoadRequestUtilityPropertiesPanel_LoaderParameterFileLabel);
					}
					{
						GridData fieldSpecificationHeaderFileComboLData = new GridData();
						fieldSpecificationHeaderFileComboLData.horizontalAlignment = GridData.FILL;
						fieldSpecificationHeaderFileComboLData.grabExcessHorizontalSpace = true;
						fieldSpecificationHeaderFileCombo = new Combo(propertiesComposite, SWT.NONE);
						fieldSpecificationHeaderFileCombo.setLayoutData(fieldSpecificationHeaderFileComboLData);
					}
				}
			}
			// Lays out the children and sizes the panel to its preferred size; showGUI relies on
			// this size already being set.
			this.layout();
			this.pack();
		} catch (Exception e) {
			// An exception aborts the rest of the build and is only logged through the plug-in.
			// Every widget not yet created stays null, and its getter then returns null.
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
		}
	}

	/**
	 * @return the performLoggingButton
	 */
	public Button getPerformLoggingButton() {
		// Each getter returns the live widget itself, so callers read and change its state
		// directly. Each returns null if initGUI failed before creating that widget.
		return performLoggingButton;
	}
	
	/**
	 * @return the resetCopyPendingButton
	 */
	public Button getResetCopyPendingButton() {
		return resetCopyPendingButton;
	}
	
	/**
	 * @return the enforceRIConstraintsButton
	 */
	public Button getEnforceRIConstraintsButton() {
		return enforceRIConstraintsButton;
	}
	
	/**
	 * @return the sortRowsButton
	 */
	public Button getSortRowsButton() {
		return sortRowsButton;
	}
	
	/**
	 * @return the ageDateButton
	 */
	public Button getAgeDateButton() {
		return ageDateButton;
	}
	
	/**
	 * @return the displayTemplateButton
	 */
	public Button getDisplayTemplateButton() {
		return displayTemplateButton;
	}
	
	/**
	 * @return the createFullImageCopyButton
	 */
	public Button getCreateFullImageCopyButton() {
		return createFullImageCopyButton;
	}
	
	/**
	 * @return the localCopyText
	 */
	public Label getLocalCopyText() {
		return localCopyText;
	}
	
	/**
	 * @return the localCopiesCombo
	 */
	public Combo getLocalCopiesCombo() {
		return localCopiesCombo;
	}
	
	/**
	 * @return the remoteCopiesLabel
	 */
	public Label getRemoteCopiesLabel() {
		return remoteCopiesLabel;
	}
	
	/**
	 * @return the remoteCopiesCombo
	 */
	public Combo getRemoteCopiesCombo() {
		return remoteCopiesCombo;
	}
	
	/**
	 * @return the invokeRunStatsButton
	 */
	public Button getInvokeRunStatsButton() {
		return invokeRunStatsButton;
	}
	
	/**
	 * @return the methodCombo
	 */
	public Combo getMethodCombo() {
		return methodCombo;
	}
	
	/**
	 * @return the produceStasticalReportButton
	 */
	public Button getProduceStasticalReportButton() {
		return produceStasticalReportButton;
	}
	
	/**
	 * @return the restartOptionCombo
	 */
	public Combo getRestartOptionCombo() {
		return restartOptionCombo;
	}
	
	/**
	 * @return the methodLabel
	 */
	public Label getMethodLabel() {
		return methodLabel;
	}
	
	/**
	 * @return the generatedFileNamePrefixLabel
	 */
	public Label getGeneratedFileNamePrefixLabel() {
		return generatedFileNamePrefixLabel;
	}
	
	/**
	 * @return the fieldSpecificationHeaderFileLabel
	 */
	public Label getFieldSpecificationHeaderFileLabel() {
		return fieldSpecificationHeaderFileLabel;
	}

	/**
	 * @return the generatedFileNamePrefixCombo
	 */
	public Combo getGeneratedFileNamePrefixCombo() {
		return generatedFileNamePrefixCombo;
	}

	/**
	 * @return the fieldSpecificationHeaderFileCombo
	 */
	public Combo getFieldSpecificationHeaderFileCombo() {
		return fieldSpecificationHeaderFileCombo;
	}
}
