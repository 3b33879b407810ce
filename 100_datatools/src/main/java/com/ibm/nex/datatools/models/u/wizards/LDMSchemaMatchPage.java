package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.ListSelectorDialog;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformToDataAccessModel;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformUtils;
import com.ibm.nex.datatools.models.ui.Messages;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * This wizard page allows the user to match entities in the selected logical
 * data model with tables in a database schema. Matched entities are saved
 * to a new logical data model.
 */
public class LDMSchemaMatchPage extends AbstractWizardPage implements
		ISelectionChangedListener, SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; 
	private LDMSchemaMatchPanel panel;
	
	private IConnectionProfile connectionProfile;
	private ConnectionInfo connectionInfo;
	private IFile selectedModelFile;
	private IFile savedModelFile;
	private String selectedModelName;
	private Package selectedModelRootPackage;
	private List<Entity> availableEntities;
	private long matchedCount = 0L;
	private List<LDMSchemaMatchTableItem> input = new ArrayList<LDMSchemaMatchTableItem>();
	
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	
	/**
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public LDMSchemaMatchPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * @param pageName
	 */
	public LDMSchemaMatchPage(String pageName) {
		super(pageName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.AbstractWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		
        panel = new LDMSchemaMatchPanel(parent, SWT.NONE);
        TableViewer tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new LDMSchemaMatchLabelProvider());
		tableViewer.addSelectionChangedListener(this);
		panel.getMatchButton().addSelectionListener(this);
		panel.getMatchButton().setEnabled(false);
		panel.getSaveModelButton().addSelectionListener(this);
		panel.getSaveModelButton().setEnabled(false);
		panel.getUnmatchedButton().addSelectionListener(this);

		setControl(panel);
		setPageComplete(false);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		// Enable/disable the Match button if any items are selected in the table
		StructuredSelection sel = (StructuredSelection) panel.getTableViewer().getSelection();
		// getSelection on a viewer does not return null, so in practice this enables the Match
		// button after any selection change, even one that leaves the table with nothing selected.
		if (sel != null) {
			panel.getMatchButton().setEnabled(true);
		}
		else {
			panel.getMatchButton().setEnabled(false);
		}
	}
	@Override
	protected void onVisible() {

		// Get the profile from the wizard
		if (connectionProfile == null) {
			IWizard wiz = this.getWizard();
			if (wiz instanceof ConnectionProfileProvider) {
				connectionProfile = ((ConnectionProfileProvider)wiz).getConnectionProfile();
			}
		}			
		if (connectionProfile == null) {
			return;
		}
		String profileName = connectionProfile.getName();
		String modelName = getSelectedModelName();
		
		if (modelName == null || modelName.isEmpty()) {
			return;
		}
		
		// See if we already have values set - this happens if
		// the user clicked Back and changed the wizard input
		if (!input.isEmpty()) {
			// The old table contents are kept only when both the model name and the profile name
			// are unchanged since the last time the page was shown; otherwise the schema list and
			// entities are rebuilt below.
			if (panel.getSelectedModel().getText().equals(modelName) &&
					panel.getProfileText().getText().equals(profileName)) {
				super.onVisible();
				return;
			}
	
			input.clear();
			// availableEntities is always set whenever input has been filled, so it is not null at
			// this point.
			availableEntities.clear();
		}			
		panel.getSelectedModel().setText(modelName);
		Package root = getSelectedModelRootPackage();
		// The root package must have been set before the page is shown; a null root would fail
		// here.
		availableEntities = root.getEntitiesRecursively();
		panel.getNumberOfEntitiesText().setText(String.format("%s",availableEntities.size()));
		panel.getProfileText().setText(profileName);
		
		// Build the list of schemas from the connection's database
		IManagedConnection managedConnection = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		// With no managed connection, the model name and entity count are still shown but the
		// schema table stays empty.
		if (managedConnection == null) {
			return;
		}
		connectionInfo = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
		List<Schema> schemas = new ArrayList<Schema>(connectionInfo.getSharedDatabase().getSchemas());
		// Some databases put their schemas under catalogs; this gathers those schemas into a
		// local copy of the list returned by the shared database.
		if (schemas.isEmpty()) {
			// No schemas, look for catalogs
			EList<Catalog> catalogs = connectionInfo.getSharedDatabase().getCatalogs();
			for (Catalog catalog : catalogs) {
				schemas.addAll(catalog.getSchemas());
			}
		}
		for (Schema schema : schemas) {
			input.add(new LDMSchemaMatchTableItem(schema));
		}
		panel.getTableViewer().setInput(input);

		super.onVisible();
	}

	/**
	 * @return the connectionProfile
	 */
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * @param connectionProfile the connectionProfile to set
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}

	/**
	 * @return the selectedModelName
	 */
	public String getSelectedModelName() {
		return selectedModelName;
	}

	public String getSelectedModelNameWithoutExtension() {
		// The name must contain ".ldm", or indexOf returns -1 and substring throws. Only the first
		// occurrence counts, so "a.ldm.ldm" gives "a".
		return selectedModelName.substring(0, selectedModelName.indexOf(".ldm"));
	}

	/**
	 * @param selectedModelName the selectedModelName to set
	 */
	public void setSelectedModelName(String selectedModelName) {
		this.selectedModelName = selectedModelName;
	}

	/**
	 * @return the selectedModelRootPackage
	 */
	public Package getSelectedModelRootPackage() {
		return selectedModelRootPackage;
	}

	/**
	 * @param selectedModelRootPackage the selectedModelRootPackage to set
	 */
	public void setSelectedModelRootPackage(Package selectedModelRootPackage) {
		this.selectedModelRootPackage = selectedModelRootPackage;
	}

	/**
	 * @return the availableEntities
	 */
	public List<Entity> getAvailableEntities() {
		return availableEntities;
	}

	/**
	 * @return the input
	 */
	public List<LDMSchemaMatchTableItem> getSchemaMapping() {
		return input;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		Object obj = e.getSource();
		if (obj.equals(panel.getMatchButton())) {
			LDMSchemaMatchDialog dialog = new LDMSchemaMatchDialog(this.getShell(),
					Messages.LDMSchemaMatchDialog_title,
					Messages.LDMSchemaMatchDialog_title,
					Messages.LDMSchemaMatchDialog_message);
			dialog.setAvailableEntities(availableEntities);
			StructuredSelection sel = (StructuredSelection) panel.getTableViewer().getSelection();
			// The Match dialog only works on the first selected schema row, even when several rows
			// are selected.
			LDMSchemaMatchTableItem schemaMatchTableItem = (LDMSchemaMatchTableItem)sel.getFirstElement();
			dialog.setSchemaMatchTableItem(schemaMatchTableItem);
			dialog.setSelectedModelName(getSelectedModelName());
			dialog.setConnectionInfo(connectionInfo);

			// Only an OK result refreshes the table and recounts, so a cancelled dialog leaves the
			// counts and the Save button unchanged.
			if (dialog.open() == Dialog.OK) {
				panel.getTableViewer().refresh();
				updateMatchedCount();
			}
		}
		else if (obj.equals(panel.getSaveModelButton())) {
			IProject project = selectedModelFile.getProject();
			String fileName = MessageFormat.format(Messages.LDMSchemaMatchPage_saveModelFileFormat, 
					new Object[] { getSelectedModelNameWithoutExtension() });
			fileName = ModelUIHelper.makeFilename(fileName, ".ldm", project.getName());
			InputDialog dialog = new InputDialog(this.getShell(),
					Messages.LDMSchemaMatchPage_saveModelTitle,
					Messages.LDMSchemaMatchPage_saveModelMessage,
					fileName,
					new SaveModelNameValidator());
			if (dialog.open() == Dialog.OK) {
				
				// Copy the selected ldm file to the new name
				fileName = dialog.getValue();
				// The user may type the name without an extension; this matches the validator,
				// which also checks the name with ".ldm" appended.
				if (!fileName.endsWith(".ldm")) {
					fileName = String.format("%s.ldm", fileName);
				}
				try {
					// The copy is written before the transform runs; if the later operation fails,
					// the copied model file is still left in the project. The value 4096 is passed
					// as the update flags argument of IResource.copy.
					selectedModelFile.copy(project.getFile(fileName).getFullPath(), 4096, null);
					savedModelFile = project.getFile(fileName);
				} catch (CoreException e1) {
					e1.printStackTrace();
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
							e1.getMessage(), e1);
					setPageComplete(false);
					return;
				}
			
				// The path is given as project/file so that it can serve as a workspace-relative
				// path for the model annotation and the save.
				createOptimLogicalModel(String.format("%s/%s", project.getName(), fileName));
				// The page only completes when the copied file exists; failures inside the
				// operation are logged and clear the saved file, so the page is left incomplete.
				setPageComplete(savedModelFile != null && savedModelFile.exists());
			}
		}
		else if (obj.equals(panel.getUnmatchedButton())) {
			String entities = Messages.LDMSchemaMatchPage_entities;
			ListSelectorDialog dialog = new ListSelectorDialog(this.getShell(),
					entities, entities, "");
			dialog.setList(getAvailableEntities());
			dialog.setLabelProvider(new LDMSchemaMatchDialog.EntityMapLabelProvider());
			dialog.open();
		}
	}

	/**
	 * Builds the data access model in the copied model file.
	 * 
	 * @param filePath String with path to new file including project and file name
	 */
	private void createOptimLogicalModel(final String filePath) {
		
		manager.runCommand(new Runnable() {

			public void run() {
				
				try {
					// The operation runs in the UI thread and cannot be cancelled, so the page
					// waits until the model is built and saved.
					getContainer().run(false, false, new LogicalModelOperation(filePath));
				} catch (Exception e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
							e.getMessage(), e);
				}
			}
		});
	}

	private class LogicalModelOperation extends WorkspaceModifyOperation {

		private String filePath;
		
		public LogicalModelOperation(String filePath) {
			this.filePath = filePath;
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		protected void execute(IProgressMonitor monitor) {
			try {
				monitor.subTask(com.ibm.nex.datatools.logical.ui.ext.Messages.TransformDAMModelWizard_Creating_Package);
				// The copy made by the save button already holds the original model, so this loads
				// its root package and edits it in place instead of building a new resource.
				Package rootPackageCopy = ModelUIHelper.getRootPackage(savedModelFile);
				EAnnotation annotation = AnnotationHelper.createEAnnotation(rootPackageCopy);
				AnnotationHelper.addAnnotation(annotation, "ibm.optim.DataAccessModel", "TRUE");
				ServiceModelHelper.addDataAccessModelPath(rootPackageCopy, filePath);
				
				monitor.worked(1);
				
				TransformToLogicalOptions transformOptions = new TransformToLogicalOptions();
				transformOptions.setNameAsUpperCase(false);
				transformOptions.setNameAsLowerCase(false);
				transformOptions.setNameAsCapitalCase(false);
				transformOptions.setNameAsExistingChangeCase(true);
				transformOptions.setNameAsNameSource(true);
				transformOptions.setLabelAsNameSource(false);
				transformOptions.setNameAsLabelSource(false);
				transformOptions.setLabelAsLabelSource(true);
				transformOptions.setNameAsAbbreviationSource(false);
				transformOptions.setDefaultDatatype("CHAR");
				transformOptions.setDefaultLength("10");
				transformOptions.setDefaultPrecision("5");
				transformOptions.setDefaultScale("2");
				transformOptions.carryOverComments(true);
				transformOptions.carryOverAnnotations(true);
				transformOptions.carryOverURLs(true);
				transformOptions.carryOverDependencies(true);
				transformOptions.createTraceability(false);
				transformOptions.excludeNonTables(false);
				transformOptions.setPackageName(rootPackageCopy.getName());
				/*
				 * Instruct the transform to use spaces in physical names and
				 * save to the ldm using the ldm separator.
				 */
				transformOptions.setPhysicalNameSeparator(" ");
				// Names from the physical side use spaces, and the logical separator comes from
				// the workspace naming preference.
				transformOptions.setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());
				boolean dataStoreAnnotationCopied = false;

				/*
				 * For each schema with matched tables, create a package and
				 * transform the tables into entities.
				 */
				for (LDMSchemaMatchTableItem schemaMatchTableItem : input) {
					
					Map<Entity, Table> entityTableMap = schemaMatchTableItem.getEntityTableMap();
					Collection<Table> tables = entityTableMap.values();
					// Schemas with no matched tables get no package in the new model.
					if (tables.isEmpty()) {
						continue;
					}

					// Create a new package for the schema
					Package schemaPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
					
					// Add the schema as an annotation on the Package
					EAnnotation udpAnnotation = schemaPackage.addEAnnotation("UDP");
					String schemaName = schemaMatchTableItem.getSchemaName();
					AnnotationHelper.addAnnotation(udpAnnotation, DataAccessModelUIConstant.SCHEMA_ANNOTATION, schemaName);
					schemaPackage.setName(schemaName);
					rootPackageCopy.getChildren().add(schemaPackage);
					
					// The transform writes into a throwaway package so that its generated entities
					// only supply names and annotations; the entities actually saved are the
					// copies of the original model's entities, moved into the schema package
					// below.
					Package dummyPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
					// Create the new entities from the schema tables
					TransformToDataAccessModel transformToLogical = new TransformToDataAccessModel(dummyPackage, transformOptions, monitor);

					StringBuffer outputMessageText = new StringBuffer();
					String[] warnings = transformToLogical.execute(tables.toArray());
					if (warnings != null && warnings.length > 0) {
						outputMessageText.append(com.ibm.nex.datatools.logical.ui.ext.Messages.TransformDAMModelWizard_TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT + "\n\n");
						for (int w = 0; w < warnings.length; w++) {
							outputMessageText.append(warnings[w] + "\n");
						}
					}

					// Copy package annotations to the schema package
					TransformUtils.copyAnnotations(dummyPackage, schemaPackage);
					
					// Add Data Store Connection information to the root package
					// (copy of the original ldm package)
					if (!dataStoreAnnotationCopied) {
						TransformUtils.copyDataStoreAnnotations(dummyPackage, rootPackageCopy);
					}

					// Copy annotations to the entities/attributes of the new package
					Set<Entity> entities = entityTableMap.keySet();
					for (Entity entity : entities) {
						Entity newEntity = TransformUtils.getTableEntity(dummyPackage, entityTableMap.get(entity));
						if (newEntity != null) {
							// The copied entity is looked up by name and package name because the
							// entity key comes from the originally selected model, while the edits
							// must land on the same entity inside the copied model that will be
							// saved.
							Entity copyEntity = findEntity(rootPackageCopy, entity);
							TransformUtils.copyAnnotations(newEntity, copyEntity);

							/*
							 * Copy the transformed name to the copy
							 * of the original entity.
							 */
							if (!newEntity.getName().equals(copyEntity.getName())) {
								copyEntity.setName(newEntity.getName());
							}
							
							// Copy annotations to the entity attributes
							List<Attribute> attributes = copyEntity.getAttributes();
							for (Attribute attribute : attributes) {
								Attribute column = findAttribute(newEntity, attribute.getName());
								if (column != null) {
									TransformUtils.copyAnnotations(column, attribute);

									/*
									 * Copy the transformed name to the copy
									 * of the original attribute.
									 */
									if (!column.getName().equals(attribute.getName())) {
										attribute.setName(column.getName());
									}
								}
							}
							
							// Add the new copy of the entity to the schema package
							schemaPackage.getContents().add(copyEntity);
						}
					}
				}
				// Saving happens once after all schemas are processed; an exception anywhere above
				// is logged and clears savedModelFile, so the copied file stays on disk without the
				// data access annotations and the page is left incomplete.
				saveResource(filePath, rootPackageCopy, monitor);
			}
			catch (Exception e) {
				savedModelFile = null;
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
						e.getMessage(), e);
			}
			finally {
				monitor.done();
			}
		}

		/**
		 * Finds the attribute of the entity whose name, or its logical form using
		 * the current LDM separator, a space, title case or no separator,
		 * matches the given name.
		 * 
		 * @param entity
		 * @param name
		 * @return the attribute with the matching name or null if none is found
		 */
		private Attribute findAttribute(Entity entity, String name) {
			List<Attribute> attributes = entity.getAttributes();
			for (Attribute attribute : attributes) {
				String attributeName = attribute.getName();
				// An exact name match is tried first; otherwise, for this attribute, its logical
				// form is built with the current logical separator, then a space, then title case,
				// then with no separator, and the first form equal to the given name wins. Any
				// single match returns at once, so if two attributes could match, the earlier one
				// in the list wins.
				if (attributeName.equals(name)) {
					return attribute;
				}
				String ldmSeparator = INamingService.INSTANCE.getSeparatorForLogical();
				String logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(attributeName, ldmSeparator);
				if (name.equals(logicalTableName)) {
					return attribute;
				}
				ldmSeparator = "<Space>";
				logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(attributeName, ldmSeparator);
				if (name.equals(logicalTableName)) {
					return attribute;
				}
				ldmSeparator = "<Title Case>";
				logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(attributeName, ldmSeparator);
				if (name.equals(logicalTableName)) {
					return attribute;
				}
				ldmSeparator = null;
				logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(attributeName, ldmSeparator);
				if (name.equals(logicalTableName)) {
					return attribute;
				}
			}
			return null;
		}

		private Entity findEntity(Package rootPackage,
				Entity entity) {
			List<Entity> entities = rootPackage.getEntitiesRecursively();
			for (Entity target : entities) {
				// Both the entity name and its package name must match; a null return from here
				// would make the annotation copy and name sync that follow fail, and the
				// surrounding catch would then log the error and skip the save.
				if (target.getName().equals(entity.getName()) &&
						target.getPackage().getName().equals(entity.getPackage().getName())) { // The set may contain duplicate names so check package too
					return target;
				}
			}
			return null;
		}		
	}

	/**
	 * This older operation copies the selected root package and writes the transformed table
	 * entities into a brand-new resource. Nothing in this class creates it.
	 */
	private class LogicalModelOperationOld extends WorkspaceModifyOperation {

		private String filePath;
		
		public LogicalModelOperationOld(String filePath) {
			this.filePath = filePath;
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		protected void execute(IProgressMonitor monitor) {
			try {
				monitor.subTask(com.ibm.nex.datatools.logical.ui.ext.Messages.TransformDAMModelWizard_Creating_Package);
				Package rootPackage = TransformUtils.copyPackage(selectedModelRootPackage, false);
				EAnnotation annotation = AnnotationHelper.createEAnnotation(rootPackage);
				AnnotationHelper.addAnnotation(annotation, "ibm.optim.DataAccessModel", "TRUE");
				ServiceModelHelper.addDataAccessModelPath(rootPackage, filePath);
				
				monitor.worked(1);
				
				TransformToLogicalOptions transformOptions = new TransformToLogicalOptions();
				transformOptions.setNameAsUpperCase(false);
				transformOptions.setNameAsLowerCase(false);
				transformOptions.setNameAsCapitalCase(false);
				transformOptions.setNameAsExistingChangeCase(true);
				transformOptions.setNameAsNameSource(true);
				transformOptions.setLabelAsNameSource(false);
				transformOptions.setNameAsLabelSource(false);
				transformOptions.setLabelAsLabelSource(true);
				transformOptions.setNameAsAbbreviationSource(false);
				transformOptions.setDefaultDatatype("CHAR");
				transformOptions.setDefaultLength("10");
				transformOptions.setDefaultPrecision("5");
				transformOptions.setDefaultScale("2");
				transformOptions.carryOverComments(true);
				transformOptions.carryOverAnnotations(true);
				transformOptions.carryOverURLs(true);
				transformOptions.carryOverDependencies(true);
				transformOptions.createTraceability(false);
				transformOptions.excludeNonTables(false);
				transformOptions.setPackageName(rootPackage.getName());
				/*
				 * Instruct the transform to use spaces in physical names and
				 * save to the ldm using the ldm separator.
				 */
				transformOptions.setPhysicalNameSeparator(" ");
				transformOptions.setLogicalNameSeparator(INamingService.INSTANCE.getSeparatorForLogical());

				/*
				 * For each schema with matched tables, create a package and
				 * transform the tables into entities.
				 */
				for (LDMSchemaMatchTableItem schemaMatchTableItem : input) {
					
					Map<Entity, Table> entityTableMap = schemaMatchTableItem.getEntityTableMap();
					Collection<Table> tables = entityTableMap.values();
					if (tables.isEmpty()) {
						continue;
					}
					Package schemaPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
					
					// Add the schema as an annotation on the Package
					EAnnotation udpAnnotation = schemaPackage.addEAnnotation("UDP");
					String schemaName = schemaMatchTableItem.getSchemaName();
					AnnotationHelper.addAnnotation(udpAnnotation, DataAccessModelUIConstant.SCHEMA_ANNOTATION, schemaName);
					schemaPackage.setName(schemaName);
					rootPackage.getChildren().add(schemaPackage);
					
					TransformToDataAccessModel transformToLogical = new TransformToDataAccessModel(schemaPackage, transformOptions, monitor);

					StringBuffer outputMessageText = new StringBuffer();
					String[] warnings = transformToLogical.execute(tables.toArray());
					if (warnings != null && warnings.length > 0) {
						outputMessageText.append(com.ibm.nex.datatools.logical.ui.ext.Messages.TransformDAMModelWizard_TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT + "\n\n");
						for (int w = 0; w < warnings.length; w++) {
							outputMessageText.append(warnings[w] + "\n");
						}
					}

					Set<Entity> entities = entityTableMap.keySet();
					for (Entity entity : entities) {
						Entity newEntity = TransformUtils.getTableEntity(schemaPackage, entityTableMap.get(entity));
						TransformUtils.copyAnnotations(entity, newEntity);	
					}
				}
				createResource(filePath, rootPackage, monitor);
			}
			catch (Exception e) {
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
						e.getMessage(), e);
			}
			finally {
				monitor.done();
			}
		}
	}

	private void saveResource(final String pathName, final Package rootPackage, final IProgressMonitor monitor) throws CoreException {
		
		monitor.subTask(com.ibm.nex.datatools.logical.ui.ext.Messages.TransformDAMModelWizard_Creating_Resource);
		
		monitor.worked(1);
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

			public void run() {
				try {
										
					// Save existing resource to disk
					Resource r = rootPackage.eResource();
					// The root package belongs to the resource loaded from the copied file, so
					// saving that resource writes the model to the copied file.
					r.save(null);

					monitor.subTask(com.ibm.nex.datatools.logical.ui.ext.Messages.TransformDAMModelWizard_Saving_Model);
					monitor.worked(2);
					// Clearing the hidden flag and refreshing the parent folder make the new file
					// show in the workspace and explorer.
					savedModelFile.setHidden(false);
					savedModelFile.getParent().refreshLocal(IResource.DEPTH_ONE, monitor);
					IDataToolsUIServiceManager.INSTANCE.getEditorService().refreshForm(savedModelFile);
					EclipseShell.getInstance().getActiveExplorerViewer("ldm").refresh();
				}
				catch (Exception e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
							e.getMessage(), e);
				}
			}
		});
	}
	
	private void createResource(final String pathName, final Package rootPackage, final IProgressMonitor monitor) throws CoreException {
		
		monitor.subTask(com.ibm.nex.datatools.logical.ui.ext.Messages.TransformDAMModelWizard_Creating_Resource);
		
		monitor.worked(1);
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

			public void run() {
				try {

					// Create the Eclipse resource in memory
					ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
					Resource r = rs.createResource(URI.createPlatformResourceURI(pathName, DataAccessModelUIConstant.ENCODE_PLATFORM_RESOURCE_URIS));
					r.getContents().add(rootPackage);
					
					monitor.subTask(com.ibm.nex.datatools.logical.ui.ext.Messages.TransformDAMModelWizard_Saving_Model);
					monitor.worked(2);
					
					// Save existing resource to disk
					IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(r);
					IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(r);
					
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(r).selectNode(new StructuredSelection(r));
					// savedModelFile is assigned here from the path; with this operation, the
					// page's exists check only sees the file after this runnable has run.
					savedModelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(pathName));
					savedModelFile.getParent().refreshLocal(IResource.DEPTH_ONE, monitor);
					IDataToolsUIServiceManager.INSTANCE.getEditorService().refreshForm(savedModelFile);
					EclipseShell.getInstance().getActiveExplorerViewer("ldm").refresh();
				}
				catch (Exception e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
							e.getMessage(), e);
				}
			}
		});
	}
	
	private class SaveModelNameValidator implements IInputValidator {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
		 */
		public String isValid(String newText) {
			IContainer folder = selectedModelFile.getParent();
			String fileName = newText;
			// Names are checked with ".ldm" appended, the same way the save step adds it, so "x"
			// and "x.ldm" are treated as the same file. The check is relative to the selected
			// model's folder, and null means the name is accepted.
			if (!newText.endsWith(".ldm")) {
				fileName = String.format("%s.ldm", fileName);
			}
			IPath newPath = new Path(fileName);
			if (folder.exists(newPath)) {
				return Messages.LDMSchemaMatchPage_saveModelDuplicate;
			}
			
			return null;
		}
	}

	/**
	 * Update the total number of entities matched in the schema table.
	 */
	private void updateMatchedCount() {
		// The total is rebuilt from every schema row on each update, so rows whose matches changed
		// are never counted twice.
		matchedCount = 0L;
		for (LDMSchemaMatchTableItem item : input) {
			matchedCount += item.getNumberMatched();
		}
		panel.getNumberOfEntitiesText().setText(String.format("%s",this.getAvailableEntities().size()));
		panel.getNumberOfEntitiesMatchedText().setText(String.format("%s",matchedCount));
		// When nothing is matched the page is marked incomplete again, even if a model was saved
		// earlier.
		if (matchedCount == 0) {
			panel.getSaveModelButton().setEnabled(false);
			setPageComplete(false);
		}
		else {
			panel.getSaveModelButton().setEnabled(true);
		}
	}
	
	/**
	 * @return the number of matched entities based on user input
	 */
	public long getNumberOfMatchedEntities() {
		return matchedCount;
	}

	/**
	 * @return the selectedModelFile
	 */
	public IFile getSelectedModelFile() {
		return selectedModelFile;
	}

	/**
	 * @param selectedModelFile the selectedModelFile to set
	 */
	public void setSelectedModelFile(IFile selectedModelFile) {
		this.selectedModelFile = selectedModelFile;
	}

	/**
	 * @return the converted model file
	 */
	public IFile getConvertedModelFile() {
		return savedModelFile;
	}
}
