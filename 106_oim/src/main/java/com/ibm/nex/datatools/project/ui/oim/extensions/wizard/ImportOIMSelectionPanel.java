/*
 * Builds the SWT controls for picking a workspace location and a file name. It creates a caption,
 * a bordered scrolling tree viewer that takes all spare space, and below it a row holding a file
 * name label, a text field and a column of two radio buttons. The constructor builds every control
 * at once through initGUI, so the getters return live widgets right after construction. The panel
 * sets no content provider, input or listeners; its caller, such as ImportOIMSelectionPage, wires
 * those up.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The user interface panel that prompts the user for the project and file name for the imported OIM file.
 */
public class ImportOIMSelectionPanel extends Composite {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";  //$NON-NLS-1$
	/**
	 * Created in initGUI, so never null once the constructor returns; the viewer stays bare until
	 * a caller gives it providers and input.
	 */
	private TreeViewer resourceViewer;
	private Text fileNameText;
	private Button appendCheckBox;
	private Button overwriteCheckBox;
	/**
	 * Creates an instance of <code>ImportOIMSelectionPanel</code>
	 * 
	 * @param parent the parent composite.
	 * @param style the style bits.
	 */
	public ImportOIMSelectionPanel(Composite parent, int style) {
		super(parent, style);
		// Must run after super so that this composite already exists as the parent of every child
		// widget.
		initGUI();
	}

	/**
	 * Get the resourceViewer
	 *
	 * @return the resourceViewer
	 */
	public TreeViewer getResourceViewer() {
		return resourceViewer;
	}

	/**
	 * Get the fileNameText
	 *
	 * @return the fileNameText
	 */
	public Text getFileNameText() {
		return fileNameText;
	}
	
	/**
	 * Get the append check box.
	 * 
	 * @return the append check box.
	 */
	public Button getAppendCheckBox() {
		return appendCheckBox;
	}
	
	/**
	 * Get the overwrite check box.
	 * 
	 * @return the overwrite check box.
	 */
	public Button getOverwriteCheckBox() {
		return overwriteCheckBox;
	}

	/**
	 * Initialize the GUI.
	 */
	private void initGUI() {
		
		GridLayout thisLayout = new GridLayout(1, false);
		setLayout(thisLayout);

		Label workspaceLabel = new Label(this, SWT.NONE);
		workspaceLabel.setText(Messages.ImportOIMSelectionPanel_WorkspaceLabel);
		GridData workspaceLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		workspaceLabel.setLayoutData(workspaceLabelLData);

		// Grabs both horizontal and vertical space, so the tree, not the file name row, absorbs
		// any resizing of the page.
		resourceViewer = new TreeViewer(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData resourceViewerLData = new GridData(SWT.FILL, SWT.FILL, true, true);
		resourceViewer.getControl().setLayoutData(resourceViewerLData);

		Composite fileNamePanel = new Composite(this, SWT.NONE);
		// Three columns filled in creation order: label, text field and the options composite.
		GridLayout panelLayout = new GridLayout(3, false);
		fileNamePanel.setLayout(panelLayout);
		GridData fileNamePanelLData = new GridData(SWT.FILL, SWT.TOP, true, false);
		fileNamePanel.setLayoutData(fileNamePanelLData);

		Label fileNameLabel = new Label(fileNamePanel, SWT.NONE);
		fileNameLabel.setText(Messages.ImportOIMSelectionPanel_FileNameLabel);
		GridData fileNameLabelLData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		fileNameLabel.setLayoutData(fileNameLabelLData);

		fileNameText = new Text(fileNamePanel, SWT.BORDER);
		GridData fileNameTextLData = new GridData(SWT.FILL, SWT.TOP, true, false);
		fileNameText.setLayoutData(fileNameTextLData);
		
		Composite optionsPanel = new Composite(fileNamePanel, SWT.NONE);
		GridLayout buttonsPanelLayout = new GridLayout(1, false);
		optionsPanel.setLayout(buttonsPanelLayout);
		GridData optionsPanelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		// Reserves two grid rows for the options column, while the label and text field occupy
		// only the first.
		optionsPanelLData.verticalSpan = 2;
		optionsPanel.setLayoutData(optionsPanelLData);
		
		// Both buttons are SWT.RADIO and share optionsPanel as their parent, so SWT lets at most
		// one of them be selected at a time, despite the check box names.
		appendCheckBox = new Button(optionsPanel, SWT.RADIO);
		appendCheckBox.setText(Messages.ImportOIMSelectionPanel_AppendCheckBox);
		GridData appendCheckBoxLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		appendCheckBox.setLayoutData(appendCheckBoxLData);
		
		overwriteCheckBox = new Button(optionsPanel, SWT.RADIO);
		overwriteCheckBox.setText(Messages.ImportOIMSelectionPanel_OverwriteCheckBox);
		GridData overwriteCheckBoxLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		overwriteCheckBox.setLayoutData(overwriteCheckBoxLData);
	}
}
