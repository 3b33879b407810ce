/*
 * Builds an SWT composite with a label, a bordered multi-select tree viewer that takes the free
 * space, and a bottom panel with an output-file combo and browse button on the left and two check
 * boxes on the right. It only creates and lays out widgets. No listeners, providers or input are
 * attached, so the owning page gets each widget through its getter and wires it. The constructor
 * builds every widget, so the getters return non-null values once construction has finished.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Provides a panel for selecting an Optim Directory and configuring the
 * import/export options.
 * 
 *
 */
public class OptimDirectorySelectionPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private TreeViewer treeViewer;
	private Composite bottomPanel;
	private Button appendDefinitionsCheckBox;
	private Button exportSubordinatesCheckBox;
	private Combo outputFileCombo;
	private Button browseButton;

	/**
	 * initGUI runs right after the Composite constructor, so every widget field is set before the
	 * caller can reach a getter.
	 */
	public OptimDirectorySelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	public TreeViewer getTreeViewer() {
		return treeViewer;
	}
	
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
		setLayout(new GridLayout(1, true));
		
		Label definitionsLabel = new Label(this, SWT.NONE);
		definitionsLabel.setText(Messages.OptimDirectorySelectionPanel_DefinitionsLabel);
		GridData definitionsLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		definitionsLabel.setLayoutData(definitionsLabelLData);	
		
		// SWT.MULTI lets several tree items be selected at once. Because the layout data grabs
		// space both ways, the tree gets all the height left over after the label and the bottom
		// panel.
		treeViewer = new TreeViewer(this, SWT.MULTI | SWT.BORDER);		
		GridData treeViewerLData = new GridData(SWT.FILL, SWT.FILL, true, true);
		treeViewer.getControl().setLayoutData(treeViewerLData);
		
		bottomPanel = new Composite(this, SWT.NONE);
		// The bottom panel fills the width but not the height, so it keeps its preferred height
		// below the tree.
		GridData bottomPanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
		bottomPanel.setLayoutData(bottomPanelLData);
		// There are two columns of unequal width: the output-file panel goes in the first and the
		// options panel in the second.
		GridLayout bottomPanelLayout = new GridLayout(2, false);
		bottomPanel.setLayout(bottomPanelLayout);
		
		Composite outputFilePanel = new Composite(bottomPanel, SWT.NONE);
		GridData outputFilePanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
		outputFilePanel.setLayoutData(outputFilePanelLData);
		GridLayout outputFilePanelLayout = new GridLayout(2, false);
		outputFilePanel.setLayout(outputFilePanelLayout);
		
		Label outputFileLabel = new Label(outputFilePanel, SWT.NONE);
		outputFileLabel.setText(Messages.OptimDirectorySelectionPanel_OutputFileLabel);
		GridData outputFileLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		// Spanning both columns puts the label on its own row, with the combo and the browse
		// button side by side beneath it.
		outputFileLabelLData.horizontalSpan = 2;
		outputFileLabel.setLayoutData(outputFileLabelLData);
		
		// Without SWT.READ_ONLY the combo's text can be typed in as well as picked from its list.
		outputFileCombo = new Combo(outputFilePanel, SWT.NONE);
		// Only the combo grabs extra width, so the browse button stays at its preferred size on
		// the right.
		GridData outputFileComboLData = new GridData(SWT.FILL, SWT.TOP, true, false);
		outputFileCombo.setLayoutData(outputFileComboLData);
		
		browseButton = new Button(outputFilePanel, SWT.PUSH);
		browseButton.setText(Messages.OptimDirectorySelectionPanel_BrowseButton);
		GridData browseButtonLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		browseButton.setLayoutData(browseButtonLData);
		
		Composite optionsPanel = new Composite(bottomPanel, SWT.NONE);
		// The options panel is aligned right and does not grab space, so the output-file panel
		// takes the rest of the width.
		GridData optionsPanelLData = new GridData(SWT.RIGHT, SWT.TOP, false, false);
		optionsPanel.setLayoutData(optionsPanelLData);
		GridLayout optionsPanelLayout = new GridLayout(1, false);
		optionsPanel.setLayout(optionsPanelLayout);
		
		// This empty label fills the first row of the options panel. That pushes the check boxes
		// down to start level with the combo rather than with the output-file label.
		Label spacerLabel = new Label(optionsPanel, SWT.NONE);
		GridData spacerLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		spacerLabel.setLayoutData(spacerLabelLData);
		
		appendDefinitionsCheckBox = new Button(optionsPanel, SWT.CHECK);
		appendDefinitionsCheckBox.setText(Messages.OptimDirectorySelectionPanel_AppendDefinitionsCheckBox);
		
		exportSubordinatesCheckBox = new Button(optionsPanel, SWT.CHECK);
		exportSubordinatesCheckBox.setText(Messages.OptimDirectorySelectionPanel_ExportSubordinatesCheckBox);
	}
}
