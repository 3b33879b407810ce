/*
 * Builds the SWT panel for a new-service wizard page and exposes its widgets through getters, so
 * page code can fill them and attach listeners. The constructor creates every widget at once
 * through initGUI. The first group has three columns: a name field on the first row, and a
 * destination folder field with a browse button on the second. The second group has two
 * equal-width columns, with a tree and a table side by side under their labels. Below them sits a
 * read-only, wrapping description box about five lines tall. The static showGUI runs the panel
 * alone in its own shell.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * This class is a NewServiceWizardPanel.
 * It contains all the UI component of the page for new service wizard.
 */

public class NewServiceWizardPanel extends Composite {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Opens this panel in a standalone shell for testing.
	 * @param args
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Opens this panel in a standalone shell and runs the event loop until the shell is disposed.
	 */
	public static void showGUI() {
		// Uses the shared default display, so this works only on a thread where SWT can create or
		// reach that display.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		NewServiceWizardPanel inst = new NewServiceWizardPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A 0x0 size means no size was set, so pack computes preferred sizes. Otherwise
		// computeTrim adds the shell border and title to the panel size, so the shell's client
		// area exactly fits the panel.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop that blocks until the user closes the shell and sleeps whenever
		// no event is pending.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	private Tree fileTypesTree;

	private Table templateControl;

	private Text descriptionControl;
	
	private Label serviceNameLabel;
	private Text serviceNameText;
	
	private Label projectLabel;
	private Text projectText;
	private Button browseButton;
	
	/**
	 * Creates an NewServiceWizardPanel instance
	 */

	public NewServiceWizardPanel(Composite parent, int style) {
		super(parent, style);
		// Every widget field is assigned here. If a step in initGUI throws, the exception is only
		// logged, and fields created after that step stay null.
		initGUI();
	}
	
	private void initGUI() {

		try {
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			this.setLayout(layout);
			
			Composite templateFolderGroup = new Composite(this, SWT.NONE);
			GridLayout templateFolderGroupLayout = new GridLayout();
			// Row one holds the name label and a text spanning two cells. Row two holds the folder
			// label, the folder text and the browse button, so three columns line up both rows.
			templateFolderGroupLayout.numColumns = 3;
			templateFolderGroupLayout.marginWidth = 0;
			templateFolderGroupLayout.marginHeight = 0;
			templateFolderGroup.setLayout(templateFolderGroupLayout);
			GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
			templateFolderGroup.setLayoutData(gridData);
			Label fileNamelabel = new Label(templateFolderGroup, SWT.NONE);
			fileNamelabel.setText(Messages.NewServiceWizardPanel_FileName);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.BEGINNING;
			fileNamelabel.setLayoutData(gridData);
			serviceNameText = new Text(templateFolderGroup, SWT.SINGLE | SWT.BORDER);
			// A horizontal span of 2 makes the name field as wide as the folder text and browse
			// button together on the row below.
			gridData = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
			serviceNameText.setLayoutData(gridData);
			

			// GridLayout places children in creation order, so this label starts the second row
			// only because the name text above filled the first row's remaining two cells.
			Label templateFolderLabel = new Label(templateFolderGroup, SWT.NONE);
			templateFolderLabel.setText(Messages.NewServiceWizardPanel_DestinationFolder);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.BEGINNING;
			templateFolderLabel.setLayoutData(gridData);
			
			projectText = new Text(templateFolderGroup, SWT.SINGLE | SWT.BORDER);
			GridData nameGridData = new GridData(GridData.FILL_HORIZONTAL);
			nameGridData.grabExcessHorizontalSpace = true;
			projectText.setLayoutData(nameGridData);
			
			browseButton = new Button(templateFolderGroup, SWT.PUSH);
			browseButton.setText(Messages.NewServiceWizardPanel_BrowseText);
			
			Composite fileTypesAndTemplates = new Composite(this, SWT.NONE);
			// Passing true gives both columns equal width, so the tree and the table split the
			// space evenly.
			layout = new GridLayout(2, true);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			fileTypesAndTemplates.setLayout(layout);
			fileTypesAndTemplates.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// The two labels fill the first row and the tree and table the second. Swapping
			// creation order would move the labels under the controls.
			Label types = new Label(fileTypesAndTemplates, SWT.NONE);
			types.setText(Messages.NewServiceWizardPanel_FileTypesText);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.BEGINNING;
			types.setLayoutData(gridData);
			Label instances = new Label(fileTypesAndTemplates, SWT.NONE);
			instances.setText(Messages.NewServiceWizardPanel_TemplateText);
			gridData = new GridData();
			gridData.horizontalAlignment = GridData.BEGINNING;
			instances.setLayoutData(gridData);
			fileTypesTree = new Tree(fileTypesAndTemplates, SWT.BORDER);
			// Grabbing vertical space makes the tree and table take the panel's extra height,
			// leaving the fields and description at their natural heights.
			GridData fileTypesAndTemplatesLayoutData = new GridData(
					GridData.HORIZONTAL_ALIGN_FILL
							| GridData.VERTICAL_ALIGN_FILL
							| GridData.GRAB_VERTICAL
							| GridData.GRAB_HORIZONTAL);
			fileTypesTree.setLayoutData(fileTypesAndTemplatesLayoutData);
			templateControl = new Table(fileTypesAndTemplates, SWT.BORDER);
			fileTypesAndTemplatesLayoutData = new GridData(
					GridData.HORIZONTAL_ALIGN_FILL
							| GridData.VERTICAL_ALIGN_FILL
							| GridData.GRAB_VERTICAL
							| GridData.GRAB_HORIZONTAL);
			templateControl.setLayoutData(fileTypesAndTemplatesLayoutData);
			// Added straight to the one-column outer layout, so the label and the description
			// stack below the tree and table group.
			Label descriptionLabel = new Label(this, SWT.NONE);
			descriptionLabel.setText(Messages.NewServiceWizardPanel_Description);
			descriptionControl = new Text(this, SWT.READ_ONLY | SWT.WRAP
					| SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
			GridData gridData1 = new GridData(GridData.FILL_HORIZONTAL);
			// Five times the font's line height, for example 15 px × 5 = 75 px, shows five wrapped
			// lines before the vertical scroll bar is needed.
			gridData1.heightHint = descriptionControl.getLineHeight() * 5;
			descriptionControl.setLayoutData(gridData1);

			layout();

		} catch (Exception e) {
			// Logs under the plugin id without rethrowing, so construction still succeeds with a
			// possibly partial panel.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * @return the serviceNameLabel
	 */
	public Label getTemplateContainerLabel() {
		return serviceNameLabel;
	}

	/**
	 * @return the fileTypesTree
	 */
	public Tree getFileTypesTree() {
		return fileTypesTree;
	}
	
	public Table getTemplateControl() {
		return templateControl;
	}

	/**
	 * @return the descriptionControl
	 */
	public Text getDescriptionControl() {
		return descriptionControl;
	}
	
	/**
	 * @return the serviceNameText
	 */
	public Text getServiceNameText() {
		return serviceNameText;
	}

	/**
	 * @return the projectText
	 */
	public Text getProjectText() {
		return projectText;
	}

	/**
	 * @return the browseButton
	 */
	public Button getBrowseButton() {
		return browseButton;
	}
}
