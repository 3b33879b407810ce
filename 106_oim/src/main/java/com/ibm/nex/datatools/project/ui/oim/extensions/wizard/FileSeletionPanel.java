/*
 * Builds the import page's widgets and holds no state or listeners of its own. A label and a plain
 * tree viewer for definitions fill the top. Below them, one panel holds the input file label, an
 * editable combo, a browse button and an overwrite check box. Everything is created in the
 * constructor, and the widgets are exposed only through getters.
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

public class FileSeletionPanel extends Composite {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * This is a plain tree without check boxes, so items can only be selected; the import page
     * uses a selection only to show a warning.
     */
    private TreeViewer definitionViewer;
    private Combo inputFileCombo;
    private Button browseButton;
    private Button overwriteButton;

    public FileSeletionPanel(Composite parent, int style) {
        super(parent, style);
        initGUI();
    }

    public TreeViewer getDefinitionViewer() {
        return definitionViewer;
    }

    public Combo getInputFileCombo() {
        return inputFileCombo;
    }

    public Button getBrowseButton() {
        return browseButton;
    }

    public Button getOverwriteButton() {
        return overwriteButton;
    }

    private void initGUI() {
        GridLayout layout = new GridLayout(1, true);
        setLayout(layout);
        {
            Label definitionsLabel = new Label(this, SWT.NONE);
            definitionsLabel.setText(Messages.FileSelectionPanel_DefinitionsLabel);
            GridData definitionsLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
            definitionsLabel.setLayoutData(definitionsLabelLData);
        }
        {
            definitionViewer = new TreeViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
            // The tree takes all spare space, so it grows with the page while the bottom panel
            // keeps its height.
            GridData definitionViewerLData = new GridData(SWT.FILL, SWT.FILL, true, true);
            definitionViewer.getControl().setLayoutData(definitionViewerLData);
        }
        {
            Composite bottomPanel = new Composite(this, SWT.NONE);
            GridData bottomPanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
            bottomPanel.setLayoutData(bottomPanelLData);
            // Only the input file panel is added to this grid, so it occupies the first column.
            GridLayout bottomPanelLayout = new GridLayout(2, false);
            bottomPanel.setLayout(bottomPanelLayout);
            {
                Composite inputFilePanel = new Composite(bottomPanel, SWT.NONE);
                GridData inputFilePanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
                inputFilePanel.setLayoutData(inputFilePanelLData);
                // Two columns: the label spans both, the combo and browse button share the next
                // row, and the overwrite check box wraps into the first column of the row after
                // that.
                GridLayout inputFilePanelLayout = new GridLayout(2, false);
                inputFilePanel.setLayout(inputFilePanelLayout);
                {
                    Label inputFileLabel = new Label(inputFilePanel, SWT.NONE);
                    inputFileLabel.setText(Messages.FileSelectionPanel_InputFileLabel);
                    GridData inputFileLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
                    inputFileLabelLData.horizontalSpan = 2;
                    inputFileLabel.setLayoutData(inputFileLabelLData);
                }
                {
                    // With SWT.NONE the combo is editable, so a path can be typed or picked from
                    // history.
                    inputFileCombo = new Combo(inputFilePanel, SWT.NONE);
                    GridData inputFileComboLData = new GridData(SWT.FILL, SWT.TOP, true, false);
                    inputFileCombo.setLayoutData(inputFileComboLData);
                }
                {
                    browseButton = new Button(inputFilePanel, SWT.PUSH);
                    browseButton.setText(Messages.FileSelectionPanel_BrowseButton);
                    GridData browseButtonLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
                    browseButton.setLayoutData(browseButtonLData);
                }
                {
                    // The check box is the fourth cell, so it sits below the combo in the first
                    // column.
                    overwriteButton = new Button(inputFilePanel, SWT.CHECK);
                    overwriteButton.setText(Messages.FileSelectionPanel_OverwriteButton);
                    GridData overwriteButtonLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
                    overwriteButton.setLayoutData(overwriteButtonLData);
                }
            }
        }
    }
}
