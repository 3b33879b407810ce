/*
 * Builds the first page of the transform wizard. On it the user picks the workspace folder and
 * file name of the new physical model, and then either a database type and version from the data
 * tools definition registry or a template model file. Initial values come from the current
 * selection and from the transform plug-in's dialog settings under the keys below. Each edit to a
 * text field, and each change of the database type or the template check box, runs dialogChanged,
 * which sets the error message and whether the page is complete. The wizard reads the final
 * choices through the public getters.
 */
package com.ibm.nex.datatools.project.ui.mds.transform;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.nex.datatools.project.ui.mds.extensions.Messages;

import java.util.Iterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page naming the new model: the folder it goes in, its file name, and the database (vendor and
 * version) it is made for, or the template model it starts from.
 */
public class TransformToMdsModelWizardPage extends WizardPage {

	/**
	 * Dialog-settings keys under which the last choices are stored.
	 */
	public static final String DATABASE_TYPE = "TransformWizard_SelectedDatabaseType"; //$NON-NLS-1$

	public static final String DATABASE_VERSION = "TransformWizard_SelectedDatabaseVersion"; //$NON-NLS-1$

	public static final String CREATE_FROM_TEMPLATE = "TransformWizard_SelectedCreateFromTemplate"; //$NON-NLS-1$

	public static final String TEMPLATE_CONTAINER = "TransformWizard_SelectedTemplateContainer"; //$NON-NLS-1$

	/**
	 * The extension of a physical data model file.
	 */
	public static final String MODEL_EXTENSION = ".dbm"; //$NON-NLS-1$

	/**
	 * The objects selected when the wizard opened; only the first one is used, to suggest the
	 * folder.
	 */
	private Object[] selectedObjects;

	private Text containerText;

	private Text fileText;

	private Combo databaseTypeCombo;

	private Combo databaseVersionCombo;

	private Button templateButton;

	private Text templateText;

	public TransformToMdsModelWizardPage(String pageName, Object[] selectedObjects) {
		super(pageName);
		this.selectedObjects = selectedObjects;
		setTitle(ResourceLoader.getResourceLoader().queryString("TRANSFORM_TO_PHYSICAL_WIZARD_TITLE")); //$NON-NLS-1$
		setDescription(ResourceLoader.getResourceLoader().queryString("INITIAL_CONTENTS_MESSAGE_TEXT")); //$NON-NLS-1$
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout(2, false));
		// One listener shared by the three text fields, so that any edit revalidates the page.
		ModifyListener listener = event -> dialogChanged();

		new Label(container, SWT.NONE).setText(Messages.getString("TransformToMdsModelWizardPage.folderLabel")); //$NON-NLS-1$
		containerText = new Text(container, SWT.BORDER | SWT.SINGLE);
		containerText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The text is set before the listener is added so that dialogChanged does not run before
		// templateButton and templateText exist; calling it earlier would fail on those null
		// fields.
		containerText.setText(getInitialContainerName());
		containerText.addModifyListener(listener);

		new Label(container, SWT.NONE).setText(Messages.getString("TransformToMdsModelWizardPage.fileNameLabel")); //$NON-NLS-1$
		fileText = new Text(container, SWT.BORDER | SWT.SINGLE);
		fileText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fileText.addModifyListener(listener);

		IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();
		new Label(container, SWT.NONE).setText(Messages.getString("TransformToMdsModelWizardPage.databaseLabel")); //$NON-NLS-1$
		databaseTypeCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		databaseTypeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The type combo lists every product the registry knows. The saved type is picked if it is
		// still listed, otherwise the first product.
		for (Iterator<?> products = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getProducts(); products.hasNext();) {
			databaseTypeCombo.add((String) products.next());
		}
		select(databaseTypeCombo, settings.get(DATABASE_TYPE));
		databaseTypeCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// Passing null makes the version combo fall back to the first version of the newly
				// chosen type instead of the saved version.
				fillVersions(null);
				dialogChanged();
			}
		});

		new Label(container, SWT.NONE).setText(Messages.getString("TransformToMdsModelWizardPage.versionLabel")); //$NON-NLS-1$
		databaseVersionCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
		databaseVersionCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// This must follow the filling of the type combo, because fillVersions reads the selected
		// type to list its versions.
		fillVersions(settings.get(DATABASE_VERSION));

		templateButton = new Button(container, SWT.CHECK);
		templateButton.setText(Messages.getString("TransformToMdsModelWizardPage.templateButton")); //$NON-NLS-1$
		templateButton.setSelection(settings.getBoolean(CREATE_FROM_TEMPLATE));
		templateButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				dialogChanged();
			}
		});
		templateText = new Text(container, SWT.BORDER | SWT.SINGLE);
		templateText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if (settings.get(TEMPLATE_CONTAINER) != null) {
			// Set before the modify listener is added, for the same reason as the folder text.
			templateText.setText(settings.get(TEMPLATE_CONTAINER));
		}
		templateText.addModifyListener(listener);

		// Validates once with every widget in place. This enables or disables the template field
		// and sets the first error message from the restored values.
		dialogChanged();
		setControl(container);
	}

	/**
	 * The folder of the first selected object, if it is in the workspace.
	 */
	private String getInitialContainerName() {
		if (selectedObjects != null && selectedObjects.length > 0 && selectedObjects[0] instanceof IAdaptable) {
			IResource resource = (IResource) ((IAdaptable) selectedObjects[0]).getAdapter(IResource.class);
			if (resource != null) {
				// Example: a selected file /proj/models/a.ldm gives /proj/models, and a selected
				// folder or project gives its own path. Anything else, or no selection, gives an
				// empty string, which dialogChanged reports as a missing folder.
				IResource folder = resource.getType() == IResource.FILE ? resource.getParent() : resource;
				return folder.getFullPath().toString();
			}
		}
		return ""; //$NON-NLS-1$
	}

	private static void select(Combo combo, String item) {
		// A null or unlisted item selects the first entry. An empty combo is left with no
		// selection, so its getter returns null.
		int index = item == null ? -1 : combo.indexOf(item);
		if (index >= 0) {
			combo.select(index);
		} else if (combo.getItemCount() > 0) {
			combo.select(0);
		}
	}

	private void fillVersions(String version) {
		// Old entries are cleared so that only versions of the current type remain. With no type
		// selected the combo stays empty.
		databaseVersionCombo.removeAll();
		String databaseType = getDatabaseType();
		if (databaseType != null) {
			for (Iterator<?> versions = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getVersions(databaseType); versions.hasNext();) {
				databaseVersionCombo.add((String) versions.next());
			}
		}
		select(databaseVersionCombo, version);
	}

	private void dialogChanged() {
		// The template path can only be edited while the template box is checked.
		templateText.setEnabled(templateButton.getSelection());
		String message = null;
		String containerName = getContainerName();
		// Checks run in order and only the first failure is shown: the folder must be non-empty
		// and exist in the workspace, then a file name must be given, then the initial contents
		// must be complete.
		if (containerName.length() == 0 || !ResourcesPlugin.getWorkspace().getRoot().exists(new Path(containerName))) {
			message = Messages.getString("TransformToMdsModelWizardPage.folderMessage"); //$NON-NLS-1$
		} else if (fileText.getText().trim().length() == 0) {
			message = ResourceLoader.getResourceLoader().queryString("SPECIFY_MODEL_FILE_MESG_TEXT"); //$NON-NLS-1$
		} else if (isCreateFromTemplateSelected() ? getSelectedTemplate() == null : getDatabaseType() == null || getDatabaseVersion() == null) {
			message = ResourceLoader.getResourceLoader().queryString("INITIAL_CONTENTS_MESSAGE_TEXT"); //$NON-NLS-1$
		}
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	public IWizardPage getNextPage() {
		return getWizard().getNextPage(this);
	}

	public String getContainerName() {
		return containerText.getText().trim();
	}

	/**
	 * The file name given, with the model extension added when it is missing.
	 */
	public String getFileNameWithExtension() {
		String fileName = fileText.getText().trim();
		// The check is case-sensitive: orders gives orders.dbm, orders.dbm stays as it is, and
		// orders.DBM gives orders.DBM.dbm.
		return fileName.endsWith(MODEL_EXTENSION) ? fileName : fileName + MODEL_EXTENSION;
	}

	public String getDatabaseType() {
		int index = databaseTypeCombo.getSelectionIndex();
		// Null when nothing is selected, as happens when the registry lists no products.
		return index < 0 ? null : databaseTypeCombo.getItem(index);
	}

	public String getDatabaseVersion() {
		int index = databaseVersionCombo.getSelectionIndex();
		return index < 0 ? null : databaseVersionCombo.getItem(index);
	}

	public boolean isCreateFromTemplateSelected() {
		return templateButton.getSelection();
	}

	/**
	 * The workspace path of the template model.
	 */
	public String getTemplateContainerName() {
		return templateText.getText().trim();
	}

	/**
	 * The template model at the template path (its file in the file system), <code>null</code> if
	 * no model file is there.
	 */
	public Template getSelectedTemplate() {
		String templateName = getTemplateContainerName();
		// The path is resolved against the workspace root. An empty path, an unknown path or a
		// folder gives null.
		IResource template = templateName.length() == 0 ? null : ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(templateName));
		if (template == null || template.getType() != IResource.FILE) {
			return null;
		}
		// The template is built from the file's location in the file system and its file name.
		return new Template(template.getLocation().toOSString(), template.getName());
	}
}
