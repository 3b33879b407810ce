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

/**
 * <p>
 * The import definition panel.
 * </p>
 * 
 */
public class ImportDefinitionSelectionPanel extends Composite {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The viewer for the definitions.
	 */
	private CheckboxTreeViewer definitionViewer;

	/**
	 * The input file combo
	 */
	private Combo inputFileCombo;

	/**
	 * The browse button
	 */
	private Button browseButton;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent.
	 * @param style
	 *            the style bits.
	 */
	public ImportDefinitionSelectionPanel(Composite parent, int style) {
		super(parent, style);

		// Widgets must exist before the page reads the getters; the getters return null before
		// initGUI.
		initGUI();
	}

	/**
	 * Returns the viewer for the definitions.
	 * 
	 * @return the viewer for the definitions.
	 */
	public CheckboxTreeViewer getDefinitionViewer() {
		return definitionViewer;
	}

	/**
	 * Returns the input file combo.
	 * 
	 * @return the input file combo.
	 */
	public Combo getInputFileCombo() {
		return inputFileCombo;
	}

	/**
	 * Returns the button used to browse the file system for a file.
	 * 
	 * @return the browse button.
	 */
	public Button getBrowseButton() {
		return browseButton;
	}

	/**
	 * Initializes the GUI.
	 */
	private void initGUI() {
		// The single column stacks the label, the tree and the file row vertically.
		GridLayout thisLayout = new GridLayout(1, true);
		setLayout(thisLayout);

		// Definitions label
		Label definitionsLabel = new Label(this, SWT.NONE);
		definitionsLabel.setText(Messages.ImportDefinitionSelectionPanel_DefinitionsLabel);
		GridData definitionsLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		definitionsLabel.setLayoutData(definitionsLabelLData);

		// Definitions tree viewer
		definitionViewer = new CheckboxTreeViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// The tree is the only child that grabs extra space in both directions, so resizing gives
		// it the room.
		GridData definitionViewerLData = new GridData(GridData.FILL, GridData.FILL, true, true);
		definitionViewer.getControl().setLayoutData(definitionViewerLData);

		// Bottom panel
		Composite bottomPanel = new Composite(this, SWT.NONE);
		GridData bottomPanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
		bottomPanel.setLayoutData(bottomPanelLData);
		GridLayout bottomPanelLayout = new GridLayout(2, false);
		bottomPanel.setLayout(bottomPanelLayout);

		// Input file section
		Composite inputFilePanel = new Composite(bottomPanel, SWT.NONE);
		GridData inputFilePanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
		inputFilePanel.setLayoutData(inputFilePanelLData);
		// There are two columns: the label spans both, then the combo fills the first and the
		// button sits in the second.
		GridLayout outputFilePanelLayout = new GridLayout(2, false);
		inputFilePanel.setLayout(outputFilePanelLayout);

		// Input file label
		Label inputFileLabel = new Label(inputFilePanel, SWT.NONE);
		inputFileLabel.setText(Messages.ImportDefinitionSelectionPanel_InputFileLabel);
		GridData inputFileLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		// Spanning both columns puts the label on its own row above the combo and button.
		inputFileLabelLData.horizontalSpan = 2;
		inputFileLabel.setLayoutData(inputFileLabelLData);

		// Input file combo
		inputFileCombo = new Combo(inputFilePanel, SWT.NONE);
		GridData outputFileComboLData = new GridData(SWT.FILL, SWT.TOP, true, false);
		inputFileCombo.setLayoutData(outputFileComboLData);

		browseButton = new Button(inputFilePanel, SWT.PUSH);
		browseButton.setText(Messages.ImportDefinitionSelectionPanel_BrowseButton);
		GridData browseButtonLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		browseButton.setLayoutData(browseButtonLData);
	}

}
