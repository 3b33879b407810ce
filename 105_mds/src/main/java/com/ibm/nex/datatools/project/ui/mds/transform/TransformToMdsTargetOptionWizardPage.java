/*
 * Wizard page that lets the user target either a new model or an existing .odsm model file. The
 * two radio buttons, the path field and the Browse button all route their events into
 * dialogChanged. That method enables the path controls only for the existing-model choice,
 * resolves the path to a workspace file, and checks that the file exists in the workspace or on
 * disk. It then sets the page's message, error and completeness, and after a valid existing file
 * it calls into the hosting TransformToMdsModelWizard. createControl must run before getModelName
 * or isNewModelSelected, since every widget is created there.
 */
package com.ibm.nex.datatools.project.ui.mds.transform;

import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.help.WorkbenchHelp;

public class TransformToMdsTargetOptionWizardPage extends WizardPage {

	/**
	 * Dialog-settings key under which initialize looks up the last target model path.
	 */
	public static final String TARGET_MODEL = "TransformWizard_SelectedTargetModel";

	/**
	 * Reset to null before each resolution attempt and left null when resolution or the existence
	 * check fails; an empty path or the new-model choice leaves the earlier value in place.
	 */
	private IFile file = null;
	private Text modelText;
	private ISelection selection;
	private Button browseButton;
	private Button newModelButton;
	private Button existingModelButton;
	
	/**
	 * Constructor for TransformToMdsTargetOptionWizardPage.
	 * 
	 * @param pageName
	 */
	public TransformToMdsTargetOptionWizardPage(String pageName,
			ISelection selection) {
		super(pageName);
		setTitle(ResourceLoader.getResourceLoader().queryString(
				"TRANSFORM_TARGET_OPTION_PAGE_TITLE"));
		setDescription(ResourceLoader.getResourceLoader().queryString(
				"TRANSFORM_TARGET_OPTION_PAGE_TEXT"));
		this.selection = selection;
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite).
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
		WorkbenchHelp.setHelp(container,
				"com.ibm.datatools.transform.ui.infopop.trans_model_target");

		// add radio buttons
		newModelButton = new Button(container, SWT.RADIO);
		newModelButton.setText(ResourceLoader.getResourceLoader().queryString(
				"CREATE_NEW_PHYSICAL_MODEL_BUTTON_TEXT"));
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		newModelButton.setLayoutData(gd);
		// Both radio buttons re-run dialogChanged on selection, so toggling at once enables or
		// disables the path controls.
		newModelButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}

		});

		existingModelButton = new Button(container, SWT.RADIO);
		existingModelButton.setText(ResourceLoader.getResourceLoader()
				.queryString("SELECT_EXISTING_PHYSICAL_MODEL_BUTTON_TEXT"));
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		existingModelButton.setLayoutData(gd);
		existingModelButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}

		});
		// New model is the default choice, so the first dialogChanged call disables the path field
		// and the Browse button.
		newModelButton.setSelection(true);

		Group modelGroup = new Group(container, SWT.NONE);
		layout = new GridLayout();
		// Three columns hold the label, the path field and the Browse button on one row.
		layout.numColumns = 3;
		modelGroup.setLayout(layout);
		GridData nameGridData = new GridData(GridData.FILL_HORIZONTAL);
		
		modelGroup.setLayoutData(nameGridData);
		
		
		
		Label label = new Label(modelGroup, SWT.NONE);
		label.setText(ResourceLoader.getResourceLoader().queryString(
				"EXISTING_PHYSICAL_MODEL_FIELD_LABEL"));
		GridData gd1 = new GridData();
		label.setLayoutData(gd1);
		modelText = new Text(modelGroup, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		modelText.setLayoutData(gd);
		// Every change to the text, including text set by handleBrowse or initialize, re-validates
		// the page.
		modelText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}

		});

		browseButton = new Button(modelGroup, SWT.PUSH);
		browseButton.setText(ResourceLoader.getResourceLoader().queryString(
				"BROWSE_EXISTING_PHYSICAL_MODELS_BUTTON_TEXT"));
		browseButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}

		});

		gd1 = new GridData(GridData.HORIZONTAL_ALIGN_END);
		browseButton.setLayoutData(gd1);

		setControl(container);
		// Validation reads every widget, so it runs only after all of them exist.
		dialogChanged();
		// initialize runs after the first validation; if it restores a path, setting the text
		// fires the modify listener and validates again.
		initialize();

	}

	/**
	 * Restores the last selected target model path from the dialog settings.
	 */

	private void initialize() {
		IDialogSettings settings = TransformUIPlugin.getDefault()
				.getDialogSettings();

		String targetModelPath = settings.get(TARGET_MODEL);
		// With no saved path the field stays empty; a saved path such as /proj/m.odsm is shown,
		// but new model stays selected, so the field stays disabled and the page complete.
		if (targetModelPath != null) {
			modelText.setText(targetModelPath);
			newModelButton.setSelection(true);
		}
	}

	/**
	 * Checks the workspace first, then the file's local filesystem location, so a file present on
	 * disk but unknown to the workspace still counts; a null location counts as missing.
	 */
	private boolean fileExists(IFile file) {
		boolean result = false;
		if (file.exists()) {
			result = true;
		} else {
			// magic to see if file exist on disk as opposed to in eclispe
			// workspace
			IPath path = file.getLocation();
			if (path != null) {
				String osPath = path.toOSString();
				File osFile = new File(osPath);
				result = osFile.exists();
			}
		}
		return result;
	}

	/**
	 * Uses a resource chooser dialog to choose the new value for the model
	 * file.
	 */

	private void handleBrowse() {
		// open up a select resource dialog
		// only filter the odsm model file extension
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(),
				ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
		dialog.showClosedProjects(false);
		// Only files with the odsm extension are offered, in open projects with the database
		// design nature.
		dialog.setFileFilter(new String[] { "odsm" });

		// Only display projects that have the database design nature.
		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" });

		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			// Only the first result is used; its first element's full workspace path fills the
			// field, which fires validation through the modify listener.
			IStructuredSelection selection = (IStructuredSelection) result[0];
			modelText.setText(((IResource) selection.getFirstElement())
					.getFullPath().toString());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// Page order is left to the wizard, unlike the output page, which returns no next page.
		return getWizard().getNextPage(this);
	}

	/**
	 * Updates the controls and page messages for the selected target option.
	 */

	private void dialogChanged() {
		// Because its message is non-null, updateMessage marks the page incomplete, so
		// setPageComplete(true) must come after it to make the new-model choice finishable.
		if (newModelButton.getSelection()) {
			modelText.setEnabled(false);
			browseButton.setEnabled(false);
			updateMessage(ResourceLoader.getResourceLoader().queryString(
					"TRANSFORM_TARGET_OPTION_PAGE_TEXT"));
			setPageComplete(true);
			return;
		}
		
		modelText.setEnabled(true);
		browseButton.setEnabled(true);
		// Check model control
		String fileName = getModelName();
		// An empty path shows a plain message rather than an error and leaves the page incomplete;
		// a path of only spaces passes here and is trimmed before resolution.
		if (fileName.length() == 0) {
			updateMessage(ResourceLoader.getResourceLoader().queryString(
					"SPECIFY_MODEL_FILE_MESG_TEXT"));
			return;
		}
		IPath newPath = new Path(getModelName().trim());
		file = null;
		// Any exception while mapping the path to a workspace file is reported with the same
		// file-does-not-exist text as a missing file.
		try {
			file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
		} catch (Exception e) {

			updateError(ResourceLoader.getResourceLoader().queryString(
					"FILE_DOES_NOT_EXIST_MESG_TEXT"));
			this.file = null;
			return;
		}

		if (!fileExists(file)) {
			updateError(ResourceLoader.getResourceLoader().queryString(
					"FILE_DOES_NOT_EXIST_MESG_TEXT"));
			this.file = null;
			return;
		}

		((TransformToMdsModelWizard)this.getWizard()).updateRootPackageFromExistingModel();

		// Reached only with an existing resolved file, after the hosting wizard, cast to
		// TransformToMdsModelWizard, has updated its root package; clears the error and completes
		// the page.
		updateError(null);
	}

	/**
	 * An error and a plain message never show together here; a null error marks the page complete
	 * and any error marks it incomplete.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}

	/**
	 * Follows the same completeness rule as updateError, so any non-null message leaves the page
	 * incomplete unless the caller overrides it.
	 */
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(message == null);
	}

	/**
	 * Gets the model name
	 */

	public String getModelName() {
		// Returns the raw field text, untrimmed; dialogChanged trims it only to resolve the file.
		return modelText.getText();
	}

	public boolean isNewModelSelected() {
		return newModelButton.getSelection();
	}

	/**
	 * Return the IFile of the model
	 * 
	 * @return
	 */
	public IFile getFile() {
		return file;
	}
}
