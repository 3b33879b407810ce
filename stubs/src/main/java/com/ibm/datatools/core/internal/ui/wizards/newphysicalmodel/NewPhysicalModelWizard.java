/*
 * Stand-in for the data tools' New wizard of physical data models, which no registry serves, as it
 * reverse engineers a database: a model file (.dbm) of a data design project holding the database of
 * a connection profile with the schemas chosen, their tables, columns and keys as the SQL model core
 * reads them from the connection. Its existing connections page lists the profiles with the
 * properties the suite's pages show of one (ResourceLoader's NewPhysicalModelWizard_ExistingConnectionsPage_*),
 * and New... makes a generic JDBC profile, which it then chooses; a profile that does not connect
 * shows what connecting answered. The database names its profile as the suite's transforms
 * read it: the detail ConnectionKey of its annotation ConnectionURI.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.wizards.NewJDBCConnectionProfileWizard;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.DatabaseDesignNature;
import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;

public class NewPhysicalModelWizard extends Wizard implements INewWizard {

	private static final String DB = "org.eclipse.datatools.connectivity.db.";

	private IProject selectedProject;

	private Combo projectCombo;

	private Text nameText;

	private Table profileTable;

	private Table propertiesTable;

	private Table schemaTable;

	private Database database;

	public NewPhysicalModelWizard() {
		setWindowTitle("New Physical Data Model");
		setNeedsProgressMonitor(true);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		Object first = selection == null ? null : selection.getFirstElement();
		Object project = first instanceof IResource ? first : first instanceof org.eclipse.core.runtime.IAdaptable
				? ((org.eclipse.core.runtime.IAdaptable) first).getAdapter(IResource.class) : null;
		if (project instanceof IResource) {
			selectedProject = ((IResource) project).getProject();
		}
	}

	@Override
	public void addPages() {
		addPage(new WizardPage("ModelPage", "Physical data model", null) {

			public void createControl(Composite parent) {
				setDescription("The data design project and the name of the model.");
				Composite composite = new Composite(parent, SWT.NONE);
				composite.setLayout(new GridLayout(2, false));
				new Label(composite, SWT.NONE).setText("Project:");
				projectCombo = new Combo(composite, SWT.READ_ONLY);
				projectCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
					try {
						if (project.isOpen() && project.hasNature(DatabaseDesignNature.NATURE_ID)) {
							projectCombo.add(project.getName());
						}
					} catch (CoreException e) {
						// a project that cannot tell its natures is not offered
					}
				}
				projectCombo.select(selectedProject == null ? 0 : Math.max(0, projectCombo.indexOf(selectedProject.getName())));
				new Label(composite, SWT.NONE).setText("Name:");
				nameText = new Text(composite, SWT.BORDER);
				nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				nameText.addModifyListener(e -> validate());
				projectCombo.addModifyListener(e -> validate());
				setControl(composite);
				validate();
			}

			private void validate() {
				String message = projectCombo.getText().isEmpty() ? "Choose a data design project."
						: nameText.getText().trim().isEmpty() ? "Enter the model's name."
								: getModelFile().exists() ? "A model of that name exists." : null;
				// no error before the user has typed a name
				setErrorMessage(nameText.getText().isEmpty() ? null : message);
				setPageComplete(message == null);
			}
		});
		addPage(new WizardPage("ExistingConnectionsPage", "Connection", null) {

			public void createControl(Composite parent) {
				setDescription("The connection profile of the database; New... makes one.");
				Composite composite = new Composite(parent, SWT.NONE);
				composite.setLayout(new GridLayout(2, false));
				profileTable = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
				GridData profileData = new GridData(GridData.FILL_BOTH);
				profileData.heightHint = 100;
				profileTable.setLayoutData(profileData);
				Button newButton = new Button(composite, SWT.PUSH);
				newButton.setText("New...");
				newButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
				propertiesTable = new Table(composite, SWT.BORDER | SWT.FULL_SELECTION);
				GridData propertiesData = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
				propertiesData.heightHint = 110;
				propertiesTable.setLayoutData(propertiesData);
				new org.eclipse.swt.widgets.TableColumn(propertiesTable, SWT.NONE).setWidth(150);
				new org.eclipse.swt.widgets.TableColumn(propertiesTable, SWT.NONE).setWidth(350);
				profileTable.addListener(SWT.Selection, e -> showProfile());
				newButton.addListener(SWT.Selection, e -> {
					WizardDialog dialog = new WizardDialog(getShell(), new NewJDBCConnectionProfileWizard());
					// room for the connection's fields, which follow the profile's name
					dialog.create();
					dialog.getShell().setSize(660, 440);
					List<String> listed = new ArrayList<String>();
					for (TableItem item : profileTable.getItems()) {
						listed.add(item.getText());
					}
					if (dialog.open() == WizardDialog.OK) {
						listProfiles();
						// the profile made is the one chosen
						for (TableItem item : profileTable.getItems()) {
							if (!listed.contains(item.getText())) {
								profileTable.setSelection(item);
							}
						}
						showProfile();
					}
				});
				setControl(composite);
				listProfiles();
				setPageComplete(false);
			}

			private void listProfiles() {
				String selected = getProfile() == null ? null : getProfile().getName();
				profileTable.removeAll();
				IConnectionProfile newest = null;
				for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles(false)) {
					TableItem item = new TableItem(profileTable, SWT.NONE);
					item.setText(profile.getName());
					item.setData(profile);
					if (profile.getName().equals(selected)) {
						profileTable.setSelection(item);
					}
					newest = profile;
				}
				if (profileTable.getSelectionCount() == 0 && newest != null && selected == null) {
					profileTable.setSelection(profileTable.getItemCount() - 1);
				}
			}

			private void showProfile() {
				propertiesTable.removeAll();
				IConnectionProfile profile = getProfile();
				setPageComplete(profile != null);
				if (profile == null) {
					return;
				}
				String[][] rows = { { ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_database, DB + "databaseName" },
						{ ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_jdbcDriverClass, DB + "driverClass" },
						{ ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_classLocation, "jarList" },
						{ ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_connectionURL, DB + "URL" },
						{ ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_userID, DB + "username" } };
				for (String[] row : rows) {
					String value = profile.getBaseProperties().getProperty(row[1]);
					new TableItem(propertiesTable, SWT.NONE).setText(new String[] { row[0], value == null ? "" : value });
				}
			}
		});
		addPage(new WizardPage("SchemasPage", "Schemas", null) {

			public void createControl(Composite parent) {
				setDescription("The schemas of the database whose tables the model holds.");
				schemaTable = new Table(parent, SWT.CHECK | SWT.BORDER);
				schemaTable.addListener(SWT.Selection, e -> setPageComplete(!getSchemas().isEmpty()));
				setControl(schemaTable);
				setPageComplete(false);
			}

			@Override
			public void setVisible(boolean visible) {
				if (visible) {
					listSchemas();
				}
				super.setVisible(visible);
			}

			private void listSchemas() {
				schemaTable.removeAll();
				database = null;
				setErrorMessage(null);
				IConnectionProfile profile = getProfile();
				IStatus status = profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE ? null : profile.connectWithoutJob();
				IManagedConnection connection = profile.getManagedConnection(ConnectionInfo.class.getName());
				if (connection == null || connection.getConnection() == null || connection.getConnection().getRawConnection() == null
						|| connection.getConnection().getConnectException() != null) {
					setErrorMessage(status != null && status.getChildren().length > 0 && status.getChildren()[0].getException() != null
							? status.getChildren()[0].getException().getLocalizedMessage()
							: status != null ? status.getMessage() : "The profile does not connect.");
					setPageComplete(false);
					return;
				}
				database = ((ConnectionInfo) connection.getConnection().getRawConnection()).getSharedDatabase();
				for (Schema schema : allSchemas()) {
					TableItem item = new TableItem(schemaTable, SWT.NONE);
					item.setText(schema.getName());
					item.setData(schema);
				}
				setPageComplete(!getSchemas().isEmpty());
			}
		});
	}

	private IFile getModelFile() {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectCombo.getText());
		return project.getFile(nameText.getText().trim() + ".dbm");
	}

	private IConnectionProfile getProfile() {
		return profileTable == null || profileTable.getSelectionCount() == 0 ? null
				: (IConnectionProfile) profileTable.getSelection()[0].getData();
	}

	private List<Schema> allSchemas() {
		List<Schema> schemas = new ArrayList<Schema>(database.getSchemas());
		if (schemas.isEmpty()) {
			for (Object catalog : database.getCatalogs()) {
				schemas.addAll(((Catalog) catalog).getSchemas());
			}
		}
		return schemas;
	}

	private List<Schema> getSchemas() {
		List<Schema> schemas = new ArrayList<Schema>();
		if (schemaTable != null) {
			for (TableItem item : schemaTable.getItems()) {
				if (item.getChecked()) {
					schemas.add((Schema) item.getData());
				}
			}
		}
		return schemas;
	}

	@Override
	public boolean canFinish() {
		return database != null && !getSchemas().isEmpty() && super.canFinish();
	}

	/**
	 * Writes the model: copies of the database, the schemas chosen and their tables, read from the
	 * connection, each a root of the file as the SQL model keeps them (a schema and its tables are
	 * joined by references, not by containment).
	 */
	@Override
	public boolean performFinish() {
		IFile file = getModelFile();
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		Database model = (Database) copier.copy(database);
		List<Object> roots = new ArrayList<Object>();
		roots.add(model);
		List<Schema> schemas = new ArrayList<Schema>();
		for (Schema schema : getSchemas()) {
			schemas.add((Schema) copier.copy(schema));
			roots.addAll(copier.copyAll(schema.getTables()));
		}
		copier.copyReferences();
		// the schemas of a catalog, which the model does not hold, belong to its database
		for (Schema schema : schemas) {
			if (schema.getDatabase() == null) {
				model.getSchemas().add(schema);
			}
		}
		roots.addAll(1, schemas);
		EAnnotation annotation = model.addEAnnotation("ConnectionURI");
		annotation.getDetails().put("ConnectionKey", getProfile().getName());
		Resource resource = new DataModelResourceFactory().createResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true));
		for (Object root : roots) {
			resource.getContents().add((org.eclipse.emf.ecore.EObject) root);
		}
		try {
			resource.save(null);
			DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
			file.getParent().refreshLocal(IResource.DEPTH_ONE, null);
			return true;
		} catch (Exception e) {
			((WizardPage) getPages()[0]).setErrorMessage(e.getLocalizedMessage());
			return false;
		}
	}
}
