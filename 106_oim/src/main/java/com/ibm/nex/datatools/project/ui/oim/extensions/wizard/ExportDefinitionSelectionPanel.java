/*
 * Builds the SWT widgets for choosing definitions to export, with no listeners and no state beyond
 * references to its own widgets. A label sits above a bordered, scrollable checkbox tree that
 * takes most of the space. Below the tree is a row with an output file combo and browse button on
 * the left, and two option check boxes on the right. initGUI runs once from the constructor, so
 * each getter returns a created widget as soon as construction returns. The owning page uses the
 * getters to attach providers and listeners and to read values.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ExportDefinitionSelectionPanel extends Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private CheckboxTreeViewer definitionViewer;
	private Composite bottomPanel;
	private Button appendDefinitionsCheckBox;
	private Button exportSubordinatesCheckBox;
	private Combo outputFileCombo;
	private Button browseButton;

	public ExportDefinitionSelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public CheckboxTreeViewer getDefinitionViewer() {
		return definitionViewer;
	}

	/**
	 * Exposes the whole bottom row, so a caller can add or restyle controls beside the output file
	 * and option controls.
	 */
	public Composite getBottomPanel() {
		return bottomPanel;
	}

	public Combo getOutputFileCombo() {
		return outputFileCombo;
	}

	public Button getBrowseButton() {
		return browseButton;
	}

	public Button getAppendDefinitionsCheckBox() {
		return appendDefinitionsCheckBox;
	}

	public Button getExportSubordinatesCheckBox() {
		return exportSubordinatesCheckBox;
	}

	private void initGUI() {
		// One column stacks the label, the tree and the bottom row vertically.
		GridLayout layout = new GridLayout(1, true);
		setLayout(layout);
		{
			Label definitionsLabel = new Label(this, SWT.NONE);
			definitionsLabel.setText(Messages.ExportDefinitionSelectionPanel_DefinitionsLabel);
			GridData definitionsLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
			definitionsLabel.setLayoutData(definitionsLabelLData);
		}
		{
			definitionViewer = new CheckboxTreeViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
			// Only the tree grabs extra space in both directions, so resizing the page grows the
			// tree while the label and bottom row keep their preferred heights.
			GridData definitionViewerLData = new GridData(SWT.FILL, SWT.FILL, true, true);
			definitionViewer.getControl().setLayoutData(definitionViewerLData);
		}
		{
			bottomPanel = new Composite(this, SWT.NONE);
			GridData bottomPanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
			bottomPanel.setLayoutData(bottomPanelLData);
			// Two columns: the output file panel on the left takes the spare width, and the
			// options panel on the right keeps its natural size.
			GridLayout bottomPanelLayout = new GridLayout(2, false);
			bottomPanel.setLayout(bottomPanelLayout);
			{
				Composite outputFilePanel = new Composite(bottomPanel, SWT.NONE);
				GridData outputFilePanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
				outputFilePanel.setLayoutData(outputFilePanelLData);
				GridLayout outputFilePanelLayout = new GridLayout(2, false);
				outputFilePanel.setLayout(outputFilePanelLayout);
				{
					Label outputFileLabel = new Label(outputFilePanel, SWT.NONE);
					outputFileLabel.setText(Messages.ExportDefinitionSelectionPanel_OutputFileLabel);
					GridData outputFileLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
					// Spanning both columns puts the label on its own row, with the combo and
					// browse button sharing the row below it.
					outputFileLabelLData.horizontalSpan = 2;
					outputFileLabel.setLayoutData(outputFileLabelLData);
				}
				{
					// With SWT.NONE the combo stays editable, so a path can be typed as well as
					// picked from its list.
					outputFileCombo = new Combo(outputFilePanel, SWT.NONE);
					GridData outputFileComboLData = new GridData(SWT.FILL, SWT.TOP, true, false);
					outputFileCombo.setLayoutData(outputFileComboLData);
				}
				{
					browseButton = new Button(outputFilePanel, SWT.PUSH);
					browseButton.setText(Messages.ExportDefinitionSelectionPanel_BrowseButton);
					GridData browseButtonLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
					browseButton.setLayoutData(browseButtonLData);
				}
			}
			{
				Composite optionsPanel = new Composite(bottomPanel, SWT.NONE);
				GridData optionsPanelLData = new GridData(SWT.RIGHT, SWT.TOP, false, false);
				optionsPanel.setLayoutData(optionsPanelLData);
				GridLayout optionsPanelLayout = new GridLayout(1, false);
				optionsPanel.setLayout(optionsPanelLayout);
				{
					// This empty label fills the first row of the options column and pushes the
					// check boxes down by one row.
					Label spacerLabel = new Label(optionsPanel, SWT.NONE);
					GridData spacerLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
					spacerLabel.setLayoutData(spacerLabelLData);
				}
				{
					// The check boxes get no layout data, so the grid places them with its
					// defaults, one per row.
					appendDefinitionsCheckBox = new Button(optionsPanel, SWT.CHECK);
					appendDefinitionsCheckBox.setText(Messages.ExportDefinitionSelectionPanel_AppendDefinitionsCheckBox);
				}
				{
					exportSubordinatesCheckBox = new Button(optionsPanel, SWT.CHECK);
					exportSubordinatesCheckBox.setText(Messages.ExportDefinitionSelectionPanel_ExportSubordinatesCheckBox);
				}
			}
		}
	}
}
