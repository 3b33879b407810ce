/*
 * Builds the SWT form for choosing where a data access model is written and which template it
 * starts from. The top row holds a destination folder field with a Browse button, and below it a
 * file name field. A group below holds a file types tree beside a templates table, a read-only
 * description box, and a template folder field with its own button. The panel only lays out these
 * controls and prefills the destination; it adds no listeners and no content, so the owning code
 * reaches each control through the getters to fill and wire it. showGUI hosts the panel in its own
 * shell so it can be viewed alone.
 */
package com.ibm.datatools.transform.ui.wizards.dam.copy;

import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * Composite holding the destination folder, file name and template controls
 * used when transforming to a data access model.
 */
public class TransformToDAMWizardPanel extends Composite {
	
	/**
	 * Ignores its arguments and runs the panel standalone.
	 */
	static public void main(String args[]) {
		showGUI();
	}

    public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private Text containerText;
	
	private Text fileText;
	
	private Tree fileTypesTree;
	
	private Text templateContainerText;
	
	private Table templateControl;
	
	private Text descriptionControl;
	
	private Button templateFolderButton;
	
	private Button browseButton;

	/**
	 * Opens the panel in a standalone shell and runs the event loop until it is closed.
	 */
	static public void showGUI() {
		// Builds a throwaway shell around a new panel and blocks on the event loop until the user
		// closes the window.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		TransformToDAMWizardPanel inst = new TransformToDAMWizardPanel(shell, SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// The constructor sets no explicit size, so a fresh panel reports 0x0 and the pack branch
		// sizes both panel and shell to their preferred sizes.
		if(size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		}
		else {
			// computeTrim adds the shell's borders and title bar to the panel size, so the client
			// area matches the panel exactly.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// When no event is pending, readAndDispatch returns false and the thread sleeps until the
		// next event instead of spinning.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public TransformToDAMWizardPanel(Composite parent, int style) {
		super(parent, style);
		// Every control field is assigned here, so the getters return live widgets unless initGUI
		// failed partway.
		initGUI();
	}
	
	private void initGUI() {
		try {
			GridLayout layout = new GridLayout();
			this.setLayout(layout);
			// Setting numColumns after setLayout still works because GridLayout reads its fields
			// at layout time.
			layout.numColumns = 1;
			layout.verticalSpacing = 20;
			// This GridData only applies when the parent uses a GridLayout; the FillLayout in
			// showGUI ignores it.
			this.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.VERTICAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL
					| GridData.GRAB_VERTICAL));

			Composite folderFileGroup = new Composite(this, SWT.NONE);
			GridLayout folderFileGroupLayout = new GridLayout();
			// Three columns: the first row is label, destination text and Browse button; the
			// second row is label and the file name field.
			folderFileGroupLayout.numColumns = 3;
			folderFileGroup.setLayout(folderFileGroupLayout);
			folderFileGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			Label label = new Label(folderFileGroup, SWT.NULL);
			label.setText(Messages.TransformToDAMWizardPanel_DESTINATION_FOLDER_MENU_BUTTON_TEXT);
			
			containerText = new Text(folderFileGroup, SWT.BORDER | SWT.SINGLE);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			// default the destination to the first open project
			IProject[] projects =  ResourcesPlugin.getWorkspace().getRoot().getProjects();
			// Prefills the destination with the first open project in workspace order; if none is
			// open the field stays empty.
			for (int i = 0; i < projects.length; i++) {
				if(projects[i].isOpen()){
					containerText.setText(projects[i].getName());
					break;
				}				
			}			
			containerText.setLayoutData(gd);

			browseButton = new Button(folderFileGroup, SWT.PUSH);
			browseButton.setText(Messages.TransformToDAMWizardPanel_BROWSE_MENU_BUTTON_TEXT);

			label = new Label(folderFileGroup, SWT.NULL);
			label.setText(Messages.TransformToDAMWizardPanel_FILE_NAME_MENU_BUTTON_TEXT);
			
			fileText = new Text(folderFileGroup, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			// A span of two stretches the file name field under both the destination text and the
			// Browse button.
			gd.horizontalSpan = 2; 
			fileText.setLayoutData(gd);
			
			Group templateGroup = new Group(this, SWT.NONE);
			GridLayout templateGroupLayout = new GridLayout();
			templateGroupLayout.numColumns = 1;
			templateGroupLayout.verticalSpacing = 10;
			templateGroupLayout.marginWidth = 5;
			templateGroupLayout.marginHeight = 5;
			templateGroup.setLayout(templateGroupLayout);
			templateGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.VERTICAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL
					| GridData.GRAB_VERTICAL));

			
			Composite fileTypesAndTemplatesGroup = new Composite(templateGroup, SWT.NONE);
			GridLayout fileTypesAndTemplatesGroupLayout = new GridLayout();
			// Two columns: the first row holds the two captions and the second row puts the tree
			// and the table side by side.
			fileTypesAndTemplatesGroupLayout.numColumns = 2;
			fileTypesAndTemplatesGroupLayout.marginWidth = 0;
			fileTypesAndTemplatesGroupLayout.marginHeight = 0;
			fileTypesAndTemplatesGroup.setLayout(fileTypesAndTemplatesGroupLayout);
			fileTypesAndTemplatesGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.VERTICAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL
					| GridData.GRAB_VERTICAL));

			Label types = new Label(fileTypesAndTemplatesGroup, SWT.NULL);
			types.setText(Messages.NewOptimLDMWizardPanel_FileTypesText);
			types.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

			Label instances = new Label(fileTypesAndTemplatesGroup, SWT.NULL);
			instances.setText(Messages.NewOptimLDMWizardPanel_TemplateText);
			instances.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

			// The tree and the table are created empty; whoever owns the panel adds their items
			// through the getters.
			fileTypesTree = new Tree(fileTypesAndTemplatesGroup,  SWT.V_SCROLL | SWT.BORDER);
			fileTypesTree.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.VERTICAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL
					| GridData.GRAB_VERTICAL));

			templateControl = new Table(fileTypesAndTemplatesGroup, SWT.V_SCROLL | SWT.BORDER);
			templateControl.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL
					| GridData.VERTICAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL
					| GridData.GRAB_VERTICAL));

			Composite descriptionGroup = new Composite(templateGroup, SWT.NONE);
			GridLayout descriptionGroupLayout = new GridLayout();
			descriptionGroupLayout.numColumns = 1;
			descriptionGroupLayout.marginWidth = 0;
			descriptionGroupLayout.marginHeight = 0;
			descriptionGroup.setLayout(descriptionGroupLayout);
			descriptionGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			Label descriptionLabel = new Label(descriptionGroup, SWT.NULL);
			descriptionLabel.setText(Messages.NewOptimLDMWizardPanel_Description);

			// READ_ONLY keeps the user from editing the description, while WRAP and V_SCROLL let
			// long text fit a fixed box.
			descriptionControl = new Text(descriptionGroup, SWT.BORDER | SWT.WRAP
					| SWT.V_SCROLL | SWT.MULTI | SWT.READ_ONLY);
			GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
			// Fixes the box at five text lines, using the current font's line height.
			gridData.heightHint = descriptionControl.getLineHeight() * 5;
			descriptionControl.setLayoutData(gridData);

			Composite templateFolderGroup = new Composite(templateGroup, SWT.NONE);
			GridLayout templateFolderGroupLayout = new GridLayout();
			// Three columns, like the destination row: label, path text and a browse button.
			templateFolderGroupLayout.numColumns = 3;
			templateFolderGroupLayout.marginWidth = 0;
			templateFolderGroupLayout.marginHeight = 0;
			templateFolderGroup.setLayout(templateFolderGroupLayout);
			templateFolderGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			label = new Label(templateFolderGroup, SWT.NULL);
			label.setText(Messages.NewOptimLDMWizardPanel_TemplateFolder);
			
			templateContainerText = new Text(templateFolderGroup, SWT.BORDER | SWT.SINGLE);
			GridData tgd = new GridData(GridData.FILL_HORIZONTAL);
			templateContainerText.setLayoutData(tgd);

			templateFolderButton = new Button(templateFolderGroup, SWT.PUSH);
			templateFolderButton.setText(Messages.TransformToDAMWizardPanel_Template_Browse_Button_Text);
			
			this.layout();
		} catch (Exception e) {
			// The exception is logged and not rethrown, so any control not yet created stays null
			// and its getter returns null.
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",e.getMessage(),e); //$NON-NLS-1$
		}
	}

	public Text getContainerText() {
		return containerText;
	}

	/**
	 * Setters only replace the field reference; the widget built in initGUI stays in the panel and
	 * keeps being shown.
	 */
	public void setContainerText(Text containerText) {
		this.containerText = containerText;
	}

	public Text getFileText() {
		return fileText;
	}

	public void setFileText(Text fileText) {
		this.fileText = fileText;
	}

	public Tree getFileTypesTree() {
		return fileTypesTree;
	}

	public void setFileTypesTree(Tree fileTypesTree) {
		this.fileTypesTree = fileTypesTree;
	}

	public Text getTemplateContainerText() {
		return templateContainerText;
	}

	public void setTemplateContainerText(Text templateContainerText) {
		this.templateContainerText = templateContainerText;
	}

	public Table getTemplateControl() {
		return templateControl;
	}

	public void setTemplateControl(Table templateControl) {
		this.templateControl = templateControl;
	}

	public Text getDescriptionControl() {
		return descriptionControl;
	}

	public void setDescriptionControl(Text descriptionControl) {
		this.descriptionControl = descriptionControl;
	}

	public Button getTemplateFolderButton() {
		return templateFolderButton;
	}

	public void setTemplateFolderButton(Button templateFolderButton) {
		this.templateFolderButton = templateFolderButton;
	}

	public Button getBrowseButton() {
		return browseButton;
	}

	public void setBrowseButton(Button browseButton) {
		this.browseButton = browseButton;
	}
}
