package com.ibm.datatools.transform.ui.wizards.dam.copy;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.FileType;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalModelWizardPage;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * 
 * This wizard page class displays the panel for specifying the name of the new
 * Logical Data Model file. It also displays the available Logical Data Model
 * templates.
 * 
 * 
 * 
 */
public class TransformToDAMWizardPage extends TransformToLogicalModelWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public static String LOGICAL_TEMPLATE_CONTAINER = "TransformWizard_LogicalTemplateFolder"; //$NON-NLS-1$

	// Do not localize the basic logical template name and description.
	public static final String BLANK_OPTIM_TEMPLATE_DESCRIPTION = "Create a blank Logical Data Model with Optim Properties"; //$NON-NLS-1$

	public static final String BLANK_OPTIM_TEMPLATE = "Blank Logical Data Model with Optim Properties"; //$NON-NLS-1$

	// number of pixels for icons
	public static final int IMAGE_MAX_WIDTH = 16;

	public static final int IMAGE_MAX_HEIGHT = 16;

	// minimum number of pixels for description
	public static final int DESCRIPTION_MINIMUM_WIDTH = 100;

	private Text containerText;

	private Text fileText;

	private Object[] selectedObjects;

	private Tree fileTypesTree;

	// template container folder text field
	private Text templateContainerText;

	// table control
	private Table templateControl;

	private Text descriptionControl;

	private boolean isFilenameRedefined;

	private TransformToDAMWizardPanel panel;

	/**
	 * Constructor for TransformToDAMWizardPage.
	 */
	public TransformToDAMWizardPage(String pageName, Object[] selectedObjects) {
		super(pageName, selectedObjects);
		setTitle(Messages.TransformToDAMWizardPage_Page_Title);
		setDescription(Messages.TransformToDAMWizardPage_Page_Description);
		this.selectedObjects = selectedObjects;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		panel = new TransformToDAMWizardPanel(parent, SWT.NULL);

		containerText = panel.getContainerText();
		containerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		Button button = panel.getBrowseButton();
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
		fileText = panel.getFileText();
		fileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		fileTypesTree = panel.getFileTypesTree();
		fileTypesTree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				TreeItem[] treeItems = fileTypesTree.getSelection();
				if (treeItems.length > 0) {
					updateTemplates(treeItems[0], templateControl);
				}

			}
		});

		templateControl = panel.getTemplateControl();
		templateControl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {

				updateDescription();

			}
		});

		// template folder text field
		templateContainerText = panel.getTemplateContainerText();
		templateContainerText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogTemplateChanged();
			}
		});

		// template description text
		descriptionControl = panel.getDescriptionControl();

		// template folder browse button
		Button ctlButton = panel.getTemplateFolderButton();
		ctlButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleTemplateBrowse();
			}
		});

		// ... initialise - must be at end after all controls created!
		setControl(panel);
		// initialize must come after every control exists and after setControl, because its
		// listeners touch the tree, the table and the wizard.
		initialize();
		dialogChanged();
	}

	/**
	 * Fills in the template folder, container and file name fields.
	 */
	private void initialize() {

		// initialize template selector
		{
			// Template folder precedence: the last value saved in the dialog settings, then the
			// default template path, then the logical template install location.
			String aContainer = TransformUIPlugin.getDefault()
					.getDialogSettings().get(LOGICAL_TEMPLATE_CONTAINER);

			if (aContainer != null && aContainer.length() > 0) {
				templateContainerText.setText(aContainer);
			} else {
				IPath path = DataAccessModelUIUtil.getDefaultTemplatePath();
				if (path != null) {
					templateContainerText.setText(path.toString());
				} else {
					
					templateContainerText.setText(LogicalUIPlugin.getLogicalTemplateInstallLocation().toOSString());
				}
			}
		}

		this.isFilenameRedefined = false;

		{
			initialPopulateContainerNameField();

			String aFilename = makeFilename(getBaseFileName());

			// remove parent name and extension
			aFilename = aFilename.substring(aFilename.lastIndexOf('/') + 1);

			if (aFilename.lastIndexOf('.') > 0) {
				aFilename = aFilename.substring(0, aFilename.lastIndexOf('.'));
			}

			fileText.setText(aFilename);
		}

		// initialize must run after setControl, because getWizard and the wizard's update depend
		// on the page being attached. The constructor alone is not enough.
		TransformToDAMWizard dam = (TransformToDAMWizard) this.getWizard();

		dam.updateRootPackageFromTemplate();
	}

	/**
	 * Adds a tree item for the given file type and its children.
	 * 
	 * @param fileTypes
	 *            the file type to add
	 * @param parent
	 *            the parent item, or null for a root item
	 * @return the new tree item
	 */
	private TreeItem populateTree(FileType fileTypes, TreeItem parent) {
		TreeItem treeItem = null;
		if (parent == null) {
			treeItem = new TreeItem(fileTypesTree, SWT.NULL);
		} else {
			treeItem = new TreeItem(parent, SWT.NULL);
		}

		// Only the last segment of the file type name after the platform separator is shown. The
		// full FileType is kept as item data.
		treeItem.setText(fileTypes.getName().substring(
				fileTypes.getName().lastIndexOf(File.separator) + 1));
		treeItem.setData(fileTypes);
		if (fileTypes.getFileTypes() != null) {
			int size = fileTypes.getFileTypes().size();
			FileType aFileType = null;
			for (int i = 0; i < size; i++) {
				aFileType = (FileType) fileTypes.getFileTypes().elementAt(i);
				populateTree(aFileType, treeItem);
			}
		} else {
			return treeItem;
		}

		return treeItem;
	}

	private void expandTreeItems(Tree aTree) {

		TreeItem[] items = aTree.getItems();

		for (int i = 0; i < items.length; i++) {
			expandItem(items[i]);
		}
	}

	private void expandItem(TreeItem item) {

		item.setExpanded(true);

		TreeItem[] items = item.getItems();

		for (int i = 0; i < items.length; i++) {
			expandItem(items[i]);
		}

	}

	/**
	 * Fills the container field from the first selected object.
	 */
	protected void initialPopulateContainerNameField() {
		// determine initial setting for container from user selection in
		// Navigator view
		Object obj;
		IResource res = null;

		// only the first selected object is used
		if (selectedObjects.length > 0) {
			obj = selectedObjects[0];

			if (obj instanceof IResource) {
				res = (IResource) obj;
			} else if (obj instanceof IAdaptable) {
				res = ((IAdaptable) obj).getAdapter(IResource.class);
			}

			if (res != null) {
				// adjust if chosen resource not a container
				if (res.getType() == IResource.FILE)
					res = res.getParent();

				if (res.isAccessible()) {
					String name = res.getFullPath().toString();
					// Drops the leading "/" of the workspace path, so "/proj/folder" becomes
					// "proj/folder", which is the form dialogChanged expects.
					containerText.setText(name.substring(1, name.length()));
				}
			} else if (obj instanceof SQLObject) {
				Resource aRes = ((SQLObject) obj).eResource();
				if (aRes != null) {
					// For a model object, the container is the owning project, not the folder that
					// holds the model file.
					IProject proj = EMFUtilities
							.getIFile(aRes).getProject();
					if (proj != null) {
						String name = proj.getName();
						containerText.setText(name);
					}
				}
			}
		}
	}

	private String getBaseFileName() {
		// determine initial setting for file name from user selection in
		// Navigator view
		Object obj;
		IResource res = null;

		String aBaseName = ""; //$NON-NLS-1$

		// only the first selected object is used
		if (this.selectedObjects.length > 0) {
			obj = this.selectedObjects[0];

			if (obj instanceof IResource) {
				res = (IResource) obj;
			} else if (obj instanceof IAdaptable) {
				res = ((IAdaptable) obj).getAdapter(IResource.class);
			} else if (obj instanceof EObject) {
				EObject eobj = (EObject) obj;
				Resource eres = eobj.eResource();
				IFile ifile = EMFUtilities.getIFile(eres);
				res = ifile;
			}

			if (res != null) {
				// use the file name without its extension
				if (res.getType() == IResource.FILE) {

					aBaseName = res.getName();

					String extension = res.getFileExtension();
					if (extension != null) {
						// Removes the extension and the dot before it. For "orders.dbm" the
						// extension is "dbm", lastIndexOf returns 7, and the name becomes
						// "orders".
						aBaseName = aBaseName.substring(0, aBaseName
								.lastIndexOf(extension) - 1);
					}

					// Calling this method has a side effect: a selected file is opened in an
					// editor.
					IDataToolsUIServiceManager.INSTANCE.getEditorService()
							.openFile((IFile) res);
				}

			}
		}

		// An empty result, from no selection or from a selection that is not a file, falls back to
		// the localized default model name.
		if (aBaseName == null || aBaseName.length() <= 0) {
			aBaseName = Messages.NewOptimLDMWizardPage_BasicModelName;
		}

		return aBaseName;
	}

	/**
	 * Get the selected template.
	 * 
	 * @return - The current selected template in the template selector
	 *         control, or null if none is selected.
	 */
	public Template getSelectedTemplate() {

		Template aTs = null;

		if (this.templateControl != null) {

			TableItem[] ti = templateControl.getSelection();

			if (ti != null && ti.length > 0) {
				TableItem anItem = templateControl.getSelection()[0];
				Object aData = anItem.getData();

				aTs = (Template) aData;
			}
		}

		return aTs;
	}

	public String getTemplateContainerName() {
		return templateContainerText.getText();
	}

	/**
	 * Tries "/container/base.ldm", then "base1.ldm", "base2.ldm" and so on until a name exists
	 * neither in the workspace nor on disk, and returns the full workspace path, for example
	 * "/proj/Model2.ldm". The fname argument is returned only when no candidate file can be built.
	 */
	private String makeFilename(String fname) {

		int k = 0;
		IFile aFile = null;

		do {

			aFile = makeAndAppendFilename(k++); // try and create the candidate
			// filename with suffix if
			// necessary

			if (aFile != null) {
				if (fileExists(aFile) == false) {
					break;
				}
			} else {
				return fname;
			}

		} while (true);

		return aFile.toString();
	}

	private IFile makeAndAppendFilename(int suffixCursor) {

		IPath newPath = null;

		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		// Suffix 0 adds nothing, so the first candidate is the bare base name. Later candidates
		// append the counter directly, e.g. 1 gives "Model1.ldm", with no separator.
		Integer suffix = new Integer(suffixCursor);
		String sfx = null;
		if (suffixCursor == 0) {
			sfx = new String(""); //$NON-NLS-1$
		} else {
			sfx = new String(suffix.toString());
		}

		// getBaseFileName runs again for every candidate, and it opens the selected file in an
		// editor each time it is called.
		newPath = new Path("/" + containerText.getText().trim() + "/" //$NON-NLS-1$ //$NON-NLS-2$
				+ getBaseFileName() + sfx + ".ldm"); //$NON-NLS-1$

		if (newPath.segmentCount() < 2) {
			return null;
		}

		return workspace.getRoot().getFile(newPath);
	}

	/**
	 * A file counts as existing when the workspace knows it, or when a file is already at its
	 * local file system location but the workspace has not been refreshed. getLocation returns
	 * null when the project does not exist or has no local location; the file then counts as not
	 * existing.
	 */
	private boolean fileExists(IFile file) {

		boolean b = false;

		if (file.exists()) {
			b = true;
		} else {
			IPath location = file.getLocation();
			if (location != null) {
				String osPath = location.toOSString();
				File osfile = new File(osPath);
				b = osfile.exists();
			}
		}

		return b;
	}

	/**
	 * Uses the standard container selection dialog to choose the new value for
	 * the container field.
	 */
	private void handleBrowse() {

		ResourceChooserDialog dialog = new ResourceChooserDialog(
				this.getShell(), ResourcesPlugin.getWorkspace().getRoot(),
				false, Messages.TransformToDAMWizardPage_Select_New_File_Text,
				false);

		dialog.setFileFilter(new String[] { "ldm" }); //$NON-NLS-1$ 

		dialog.showClosedProjects(false);
		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" }); //$NON-NLS-1$ 

		if (dialog.open() == ResourceChooserDialog.OK) {

			Object[] result = dialog.getResult();
			// Only the first result is read and it is cast to a selection. The file name is filled
			// in only when the field is empty, so a name the user typed is kept.
			IStructuredSelection selection = (IStructuredSelection) result[0];

			Object selObj = selection.getFirstElement();

			// only projects are accepted as containers
			if (selObj instanceof IProject) {

				String aFileName = makeFilename(getBaseFileName());

				// remove parent name and extension
				aFileName = aFileName
						.substring(aFileName.lastIndexOf('/') + 1);
				if (aFileName.lastIndexOf('.') > 0) {
					aFileName = aFileName.substring(0, aFileName
							.lastIndexOf('.'));
				}

				if (this.fileText.getText() == null
						|| this.fileText.getText().length() <= 0) {
					fileText.setText(aFileName);
				}

				// The full path is written without its leading separator.
				// dialogChanged then builds a workspace Path from that text.
				containerText
						.setText(((IResource) selection.getFirstElement())
								.getFullPath().makeRelative().toString());

			}
		}
	}

	/**
	 * Uses the standard directory selection dialog to choose the new value for
	 * the template selector container folder.
	 */
	private void handleTemplateBrowse() {

		DirectoryDialog dialog = new DirectoryDialog(this.getShell(), 4);

		String aSelectedFolder = dialog.open();
		if (aSelectedFolder != null && aSelectedFolder.length() > 0) {
			templateContainerText.setText(aSelectedFolder);
		}
	}

	public IWizardPage getNextPage() {
		return this.getWizard().getNextPage(this);
	}

	public IWizardPage getPreviousPage() {
		return this.getWizard().getPreviousPage(this);
	}

	/**
	 * Ensures that both text fields are set.
	 */

	private void dialogChanged() {

		String aContainer = getContainerName();
		String aFilename = getFileName();

		// Checks run in a fixed order and stop at the first failure: container present, container
		// exists as a project or folder, file name present, target file free. Only when all pass
		// is the error cleared and the page marked complete.
		if (aContainer.length() == 0) {
			updateError(Messages.NewOptimLDMWizardPage_File_Container_MissingText);
			return;
		}

		IPath path = new Path("/" + containerText.getText().trim()); //$NON-NLS-1$

		// we allow an existing project or project/folder
		if (path.segmentCount() == 0) {

			updateError(Messages.TransformToDAMWizardPage_File_Container_Invalid_Error);
			return;

		} else if (path.segmentCount() == 1) {
			// test we have a valid project
			if (!(ResourcesPlugin.getWorkspace().getRoot().exists(path) && ResourcesPlugin
					.getWorkspace().getRoot().getProject(
							containerText.getText().trim()).exists())) {

				updateError(Messages.TransformToDAMWizardPage_File_Container_Invalid_Error);
				return;

			}

		} else {

			// test we have a valid folder
			if (!(ResourcesPlugin.getWorkspace().getRoot().exists(path) && ResourcesPlugin
					.getWorkspace().getRoot().getFolder(path).exists())) {

				updateError(Messages.TransformToDAMWizardPage_File_Container_Invalid_Error);
				return;

			}
		}

		if (aFilename.length() == 0) {
			updateError(Messages.NewOptimLDMWizardPage_File_Name_MissingText);
			return;
		}

		IPath newPath = new Path("/" + containerText.getText().trim() + "/" //$NON-NLS-1$ //$NON-NLS-2$
				+ getFileNameWithExtension());

		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);

		if (fileExists(file)) {
			updateError(Messages.NewOptimLDMWizardPage_File_Exist_ErrorText);
			return;
		}
		updateError(null);
	}

	private void dialogTemplateChanged() {

		// The tree is rebuilt from whatever the parser found. A parse failure is only logged, so
		// the tree and table then show only what was collected before the error.
		TypesAndTemplatesParser parser = new TypesAndTemplatesParser(
				Messages.NewOptimLDMWizardPage_BasicModelName);

		parser.getFileTypes().setAllowedFileType(Template.LOGICAL_MODEL);

		try {
			parser.parse(this.templateContainerText.getText());
		} catch (Exception ex) {
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", ex.getMessage(), ex); //$NON-NLS-1$
		}

		fileTypesTree.removeAll();

		TreeItem rootItem = populateTree(parser.getFileTypes(), null);

		TreeItem[] selItems = new TreeItem[1];
		selItems[0] = rootItem;
		// The root item is selected before updateTemplates runs, because that method reads the
		// tree selection to decide whether to load icons.
		fileTypesTree.setSelection(selItems);

		expandTreeItems(fileTypesTree);

		updateTemplates(rootItem, templateControl);

		// notify page model has changed
		TransformToDAMWizard dlg = (TransformToDAMWizard) this.getWizard();
		dlg.updateRootPackageFromTemplate();
	}

	private void updateError(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	public String getContainerName() {
		return containerText.getText();
	}

	public String getFileName() {
		return fileText.getText();
	}

	public String getFileNameWithExtension() {
		return fileText.getText() + ".ldm"; //$NON-NLS-1$
	}

	private void updateTemplates(TreeItem aTreeItem, Table aTable) {

		Image image;
		int i;

		aTable.removeAll();

		// insert blank template selection

		// Dummy just to get select on first entry. This is also used for blank
		// entry.
		{
			// The dummy row exists so the table is never empty while template rows are added. It
			// carries no data and is removed again before the selection is set.
			TableItem itA = new TableItem(aTable, SWT.NULL);

			// This 16 by 16 image is created on every refresh and is never disposed here.
			image = new Image(fileTypesTree.getDisplay(), IMAGE_MAX_WIDTH,
					IMAGE_MAX_HEIGHT);
			itA.setImage(image);

		}

		int blanki = 0;

		// insert template files
		if (aTreeItem.getData() != null) {
			FileType aFileType = (FileType) aTreeItem.getData();
			Vector aVec = aFileType.getTemplates();
			if (aVec != null && aVec.size() > 0) {
				Template aTemplate = null;

				for (i = 0; i < aVec.size(); i++) {
					
					aTemplate = (Template) aVec.elementAt(i);
					
					if (isDataAccessModelTemplate(aTemplate)) {

						TableItem item = new TableItem(aTable, SWT.NULL);
						
						Template lTemplate = aTemplate;
						
						// if this is the well known basic
						// logical template
						if (isBlankModelTemplate(lTemplate)) {
							blanki = i;
						}

						//The basic Optim LDM template is stored in the resource bundle
						if (lTemplate.getTemplateName().equals(BLANK_OPTIM_TEMPLATE)) {
							ResourceBundle resourceBundle = Platform.getResourceBundle(DataAccessModelUIPlugin.getDefault().getBundle());
							String templateName = resourceBundle.getString("blankOptimLDMTemplate"); //$NON-NLS-1$
							// The shipped blank Optim template name is replaced with the localized
							// name from the plugin resource bundle. Because the Template object
							// itself is changed, later refreshes no longer match
							// BLANK_OPTIM_TEMPLATE.
							if (templateName != null && !templateName.isEmpty()) {
								lTemplate.setTemplateName(templateName);
							}
						}
						item.setText(lTemplate.getTemplateName());
						item.setData(lTemplate);

						// set the icon
						TreeItem[] treeItemParr = fileTypesTree.getSelection();

						if (treeItemParr.length > 0) {
							FileType aFT = (FileType) treeItemParr[0].getData();

							if (aFT != null) {

								try {

									Display dsp = aTable.getDisplay();

									// An icon file that cannot be loaded is logged and the row
									// keeps no image. Images created here are not disposed on this
									// page.
									Image im = new Image(dsp,
											lTemplate.getIconFilename());

									item.setImage(im);

								} catch (Exception ex) {
									DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", ex.getMessage(), ex.getCause()); //$NON-NLS-1$
								}
							}
						}
										
					}
				}
			}
		}

		// remove the dummy
		aTable.remove(0);

		aTable.setSelection(blanki);

		updateDescription();

		// The page is complete when at least one template is listed and dialogChanged
		// has reported no error.
		setPageComplete(validatePage() && getErrorMessage() == null);
	}

	public boolean validatePage() {

		if (templateControl.getItemCount() > 0) {
			return true;
		}

		return false;
	}

	/* Blank model template detection; no template is treated as blank. */
	private boolean isBlankModelTemplate(Template lTemplate) {
		return false;
	}

	private void updateDescription() {

		TableItem[] tiArr = templateControl.getSelection();
		if (tiArr.length > 0) {

			TableItem aTs = tiArr[0];
			Template lTemplate = (Template) aTs.getData();

			if (lTemplate != null) {
				isBlankModelTemplate(lTemplate);
				// The basic Optim LDM template description is stored in the
				// resource bundle
				if (lTemplate.getDescription()
						.startsWith(BLANK_OPTIM_TEMPLATE_DESCRIPTION)) {
					ResourceBundle resourceBundle = Platform
							.getResourceBundle(DataAccessModelUIPlugin
									.getDefault().getBundle());
					String templateDescription = resourceBundle
							.getString("blankOptimLDMTemplateDescription"); //$NON-NLS-1$
					if (templateDescription != null
							&& !templateDescription.isEmpty()) {
						lTemplate.setDescription(templateDescription);
					}
				}

				this.descriptionControl.setText(lTemplate.getDescription());

			}

		} else {
			this.descriptionControl
					.setText(Messages.NewOptimLDMWizardPage_Description);
		}

		// Each change of description also recomputes the file name, so picking a template
		// overwrites the file field.
		updateFilename();
	}

	private void updateFilename() {

		// Only the first selected row counts. When nothing is selected the file name is set to a
		// fixed placeholder, even if the user has typed a name.
		TableItem[] tiArr = templateControl.getSelection();
		if (tiArr.length > 0) {

			TableItem aTs = tiArr[0];
			Template lTemplate = (Template) aTs.getData();

			// isFilenameRedefined is set to false in initialize and is never set to true on this
			// page, so this early return does not fire from the shown code.
			if (this.isFilenameRedefined) {
				return;
			}

			this.fileText.setText(lTemplate.getTemplateName());

			// makeFilename ignores the text just put into fileText. Its candidates come from
			// getBaseFileName and the container text, so the template name written above is
			// replaced by the result below.
			String aFname = makeFilename(getFileName());

			// remove parent name and extension
			aFname = aFname.substring(aFname.lastIndexOf('/') + 1);
			if (aFname.lastIndexOf('.') > 0) {
				aFname = aFname.substring(0, aFname.lastIndexOf('.'));
			}

			this.fileText.setText(aFname);

		} else {
			this.fileText
					.setText("UNTITLED_FILENAME"); //$NON-NLS-1$
		}

	}

	/**
	 * Returns true only when the template's root package has a "UDP" annotation whose
	 * "ibm.optim.DataAccessModel" detail is exactly "true". A missing annotation, any other value,
	 * an unreadable file or a root element that is not a logical Package all give false;
	 * exceptions are logged, not thrown.
	 */
	private boolean isDataAccessModelTemplate(Template aTemplate) {
		// Import the template
		try (FileInputStream fi = new FileInputStream(aTemplate.getFilename())) {
			Map options = new HashMap();
			options.put("DECLARE_XML", Boolean.TRUE); //$NON-NLS-1$
			options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
			Resource r = ResourceUtil.importFromTemplate(URI
					.createPlatformResourceURI(aTemplate.getFilename(), false),
					fi, options);

			// Find the root package
			com.ibm.db.models.logical.Package rootPackage = (com.ibm.db.models.logical.Package) org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil
					.getRootElements(r)[0];

			// Get a handle to the corresponding EAnnotation
			EAnnotation ea = rootPackage
					.getEAnnotation("UDP"); //$NON-NLS-1$

			if (ea == null) {
				return false;
			}

			// Get the annotation details
			EMap<String, String> eMap = ea.getDetails();
			
			// Check for a Data Access Model
			String dataAccessModelDependency = eMap.get("ibm.optim.DataAccessModel"); //$NON-NLS-1$
			if (dataAccessModelDependency != null
					&& dataAccessModelDependency.equals("true")) { //$NON-NLS-1$
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", ex.getMessage(), ex); //$NON-NLS-1$
		}
		
		return false;
	}
	
}
