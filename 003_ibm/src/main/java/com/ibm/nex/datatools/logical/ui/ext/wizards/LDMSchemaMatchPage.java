/*
 * Lists the schemas of a connection profile, lets the user match each schema's tables to entities
 * of a chosen logical model, and then writes a converted copy of that model. onVisible fills the
 * shared input list with one row per schema. The Match button opens a dialog that records
 * entity-to-table pairs on the selected row, and updateMatchedCount then enables saving. Saving
 * copies the model file as a hidden file and runs LogicalModelOperation on the copy, which builds
 * schema packages and saves through saveResource. The model name, root package, model file and
 * connection profile must be set before the page is shown or saved.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.ListSelectorDialog;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformToDataAccessModel;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformUtils;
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
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * 
 * This class is a wizard page that allows the user to specify how to map Schemas 
 * to Logical Models. It extends the <code>AbstractWizardPage</code>.
 *
 */
@SuppressWarnings("restriction")
public class LDMSchemaMatchPage 
	extends AbstractWizardPage
	implements ISelectionChangedListener, SelectionListener 
{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private LDMSchemaMatchPanel panel;
	private IConnectionProfile connectionProfile;
	private ConnectionInfo connectionInfo;
	private IFile selectedModelFile; // LDM file
	/**
	 * Null until the Save Model button copies the model; saveResource unhides and refreshes this
	 * same file after it is written.
	 */
	private IFile savedModelFile; // copy of the selected LDM file with Optim datatypes
	/**
	 * Cleared before each conversion and set only inside saveResource once the resource save has
	 * returned, so widgetSelected can tell whether the copy was actually written.
	 */
	private boolean modelSaved;
	private String selectedModelName;
	private com.ibm.db.models.logical.Package selectedModelRootPackage;
	/**
	 * Filled from the root package in onVisible and passed to the match dialog, so every matched
	 * entity comes from the original model, not from the copy.
	 */
	private List<Entity> availableEntities;
	
	/**
	 * Sum of matches over all rows, recomputed by updateMatchedCount after each accepted match
	 * dialog.
	 */
	private long matchedCount = 0;
	/**
	 * One item per schema. The same list is the viewer input and is returned by getSchemaMapping,
	 * so matches made in the dialog show up wherever the list is read.
	 */
	private List<LDMSchemaMatchTableItem> input = new ArrayList<LDMSchemaMatchTableItem>();
    
    private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	
	/**
	 * Constructor declaring page name, title and image descriptor.
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public LDMSchemaMatchPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Constructor declaring page name.
	 * 
	 * @param pageName
	 */
	public LDMSchemaMatchPage(String pageName) {
		super(pageName);
	}

	/**
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new LDMSchemaMatchPanel(parent, SWT.NONE);
		TableViewer tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new LDMSchemaMatchLabelProvider());
		tableViewer.addSelectionChangedListener(this);
		
		panel.getMatchButton().addSelectionListener(this);
		// Match needs a selected schema row, so it starts disabled and selectionChanged toggles
		// it.
		panel.getMatchButton().setEnabled(false);
		
		panel.getSaveModelButton().addSelectionListener(this);
		// Save stays disabled until updateMatchedCount counts at least one match.
		panel.getSaveModelButton().setEnabled(false);
		
		// The Unmatched button is never disabled; it only opens a read-only list.
		panel.getUnmatchedButton().addSelectionListener(this);
							
		setControl(panel);
		
		// this page is not complete until the user has created 
		// a logical model from one of the schemas
		setPageComplete(false);
	}
	
	/**
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		StructuredSelection sel = (StructuredSelection) panel.getTableViewer().getSelection();
		// getSelection on a viewer returns a selection object even when nothing is selected, so
		// the Match button is enabled only when that selection is not empty.
		if ( sel != null && !sel.isEmpty() ) {
			panel.getMatchButton().setEnabled(true);
		} else {
			panel.getMatchButton().setEnabled(false);
		}
	}
	
    /**
     * Method to get called when an user comes to this page.
     */
	@Override
	protected void onVisible() {

		// A profile set through setConnectionProfile wins. Otherwise it is taken from the wizard,
		// but only if the wizard implements ConnectionProfileProvider.
		if (connectionProfile == null) {
			IWizard wiz = getWizard();
			if (wiz instanceof ConnectionProfileProvider) {
				connectionProfile = ((ConnectionProfileProvider)wiz).getConnectionProfile();
			}
		}
		// Each early return in this method skips super.onVisible.
		if ( connectionProfile == null ) {
			return;
		}
				
		String profileName = connectionProfile.getName();
		String modelName = getSelectedModelName();
		if ( modelName == null || modelName.isEmpty() ) {
			return;
		}
		
		// init the table viewer
		if ( !input.isEmpty() ) {
			// Returning to the page with the same model and profile keeps the existing rows and
			// their matches. Any change discards both lists before they are rebuilt.
			if ( panel.getSelectedModel().getText().equals(modelName) 
					&& panel.getProfileText().getText().equals(profileName) ) {
				super.onVisible();
				return;
			} else {
				// new profile or model: clear 
				input.clear();
				availableEntities.clear();
			}
		}
		
		panel.getSelectedModel().setText(modelName);
		
		// setSelectedModelRootPackage must have been called. The count shown is the size of the
		// list that getEntitiesRecursively returns.
		com.ibm.db.models.logical.Package root = getSelectedModelRootPackage();
		availableEntities = root.getEntitiesRecursively();
		panel.getNumberOfEntitiesText().setText(String.format("%s", availableEntities.size()));
		
		panel.getProfileText().setText(profileName);
		
		// get schemas from the selected profile
		IManagedConnection managedConnection = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		// Without this managed connection the model and profile texts are already filled in, but
		// the table gets no rows.
		if (managedConnection == null) {
			return;
		}

		// The raw connection is cast to ConnectionInfo, whose shared database supplies the schemas
		// and is later handed to the match dialog.
		connectionInfo = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
		List<Schema> schemas = new ArrayList<Schema>(connectionInfo.getSharedDatabase().getSchemas());
		// Some databases expose schemas only under catalogs. In that case, the schemas from every
		// catalog are added to a local copy of the list returned by getSchemas.
		if(schemas.isEmpty()) {
			EList<Catalog> catalogs = connectionInfo.getSharedDatabase().getCatalogs();
			for(Catalog catalog : catalogs) {
				schemas.addAll(catalog.getSchemas());
			}
		}
		// Rows follow the order of the gathered list: direct schemas first, or else catalog
		// schemas in catalog order.
		for ( Schema schema : schemas ) {
			input.add(new LDMSchemaMatchTableItem(schema));
		}
		panel.getTableViewer().setInput(input);
		
		super.onVisible();
	}
	
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}
	
	public String getSelectedModelName() {
		return selectedModelName;
	}
	
	public String getSelectedModelNameWithoutExtension() {
		// The name must contain ".ldm". For example, "Orders.ldm" gives "Orders". A name without
		// it makes indexOf return -1 and substring throw.
		return selectedModelName.substring(0, selectedModelName.indexOf(".ldm"));
	}
		
	public void setSelectedModelName(String selectedModelName) {
		this.selectedModelName = selectedModelName;
	}
	
	public com.ibm.db.models.logical.Package getSelectedModelRootPackage() {
		return selectedModelRootPackage;
	}

	public void setSelectedModelRootPackage(com.ibm.db.models.logical.Package selectedModelRootPackage) {
		this.selectedModelRootPackage = selectedModelRootPackage;
	}
	
	public List<Entity> getAvailableEntities() {
		return availableEntities;
	}
	
	public List<LDMSchemaMatchTableItem> getSchemaMapping() {
		// Returns the live list, so callers see later matches and the clearing done in onVisible.
		return input;
	}

    /**
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
    */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as pressing Enter on a button, runs the same handling as a
		// click.
		widgetSelected(e);
	}
	
    /**
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
    */
	public void widgetSelected(SelectionEvent e) {
		
		Object obj = e.getSource();
		// Three buttons share this listener, and the event source decides which branch runs.
		if (obj.equals(panel.getMatchButton())) {
						
			LDMSchemaMatchDialog dialog = new LDMSchemaMatchDialog(getShell(), 
					Messages.LDMSchemaMatchDialog_title, 
					Messages.LDMSchemaMatchDialog_title, 
					Messages.LDMSchemaMatchDialog_message);
			dialog.setAvailableEntities(availableEntities);
			
			StructuredSelection sel = (StructuredSelection) panel.getTableViewer().getSelection();
			// Only the first selected row is matched. The Match button is enabled only for a
			// non-empty selection, so this element is present.
			LDMSchemaMatchTableItem schemaMatchTableItem = (LDMSchemaMatchTableItem) sel.getFirstElement();
			dialog.setSchemaMatchTableItem(schemaMatchTableItem);
			dialog.setSelectedModelName(this.getSelectedModelName());
			dialog.setConnectionInfo(connectionInfo);
			
			// Cancelling leaves the table and the counts unchanged.
			if ( dialog.open() == Window.OK ) {
				panel.getTableViewer().refresh();
				updateMatchedCount();
			}
		} else if (obj.equals(panel.getSaveModelButton())) {
			// Requires setSelectedModelFile. The copy goes into this project's root folder.
			IProject project = selectedModelFile.getProject();
			// The suggested name comes from the message format filled with the model's base name,
			// and then passes through ModelUIHelper.makeFilename.
			String fileName = MessageFormat.format(Messages.LDMSchemaMatchPage_saveModelFileFormat, 
						new Object[] {getSelectedModelNameWithoutExtension()});			
			fileName = ModelUIHelper.makeFilename(fileName, ".ldm", project.getName());
			InputDialog dialog = new InputDialog(getShell(), 
					Messages.LDMSchemaMatchPage_saveModelTitle, 
					Messages.LDMSchemaMatchPage_saveModelMessage, 
					fileName, 
					new SaveModelNameValidator());
			if ( dialog.open() == Window.OK ) {
				fileName = dialog.getValue();
				// The validator applies the same rule, so typing "Orders_optim" checks and saves
				// "Orders_optim.ldm".
				if ( !fileName.endsWith(".ldm")) {
					fileName = String.format("%s.ldm", fileName);
				}
			} else {
				return;
			}
			try {
				// The copy is created with IResource.HIDDEN. saveResource clears that flag only
				// after the converted model has been saved.
				selectedModelFile.copy(project.getFile(fileName).getFullPath(), IResource.HIDDEN, null);
				savedModelFile = project.getFile(fileName);
			} catch (CoreException e1) {
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e1.getMessage(), e1);
				setPageComplete(false);
				return;
			}
			// For example, project "P" and file "X.ldm" give "P/X.ldm". This path is recorded on
			// the root package and used as the key for the schema references.
			String filePath = String.format("%s/%s", project.getName(), fileName);
			// Reset so that a save from an earlier click cannot mark this attempt complete.
			modelSaved = false;
			createOptimLogicalModel(filePath);
			// Completion depends on the copied model having been saved. Failures of the
			// transform or the save are logged and leave the page incomplete.
			if ( modelSaved && savedModelFile != null && savedModelFile.exists() ) {
				setPageComplete(true);
			}
		} else if (obj.equals(panel.getUnmatchedButton())) {
			String entities = Messages.LDMSchemaMatchPage_entities;
			// Shows every available entity with the entity label provider. Nothing is read back
			// from the dialog.
			ListSelectorDialog dialog = new ListSelectorDialog(getShell(), entities, entities, "");
			dialog.setList(getAvailableEntities());
			dialog.setLabelProvider(new LDMSchemaMatchDialog.EntityMapLabelProvider());
			dialog.open();
		}
	}
	
	private void createOptimLogicalModel(final String filePath) {
		// getContainer().run with fork false executes the operation in the calling thread, and
		// with cancelable false the user cannot cancel it. Any exception raised by run is logged
		// and not rethrown.
		manager.runCommand(new Runnable() {
			public void run() {
				try {
					getContainer().run( false, false, new LogicalModelOperation(filePath) );
				} catch (Exception e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
				}
			}
		});
	}
	
		/**
		 * Runs as a WorkspaceModifyOperation so that its workspace changes are grouped. It reads
		 * the page's input, savedModelFile and connectionProfile, and leaves modelSaved set
		 * through saveResource.
		 */
		private class LogicalModelOperation extends WorkspaceModifyOperation {
			/**
			 * path of the new model to create
			 */
			private String filePath;
			/**
			 * Constructor declaring the file path
			 * @param filePath
			 */
			public LogicalModelOperation(String filePath) {
				this.filePath = filePath;
			}
			/**
			 * 
			 * @see org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.core.runtime.IProgressMonitor)
			 */
			protected void execute(IProgressMonitor monitor) {
				// Any exception is logged. The monitor is always closed in the finally block, and
				// later steps are skipped, so a failure before saveResource leaves modelSaved
				// false.
				try {
					// create Optim entry
					monitor.subTask(Messages.TransformDAMModelWizard_Creating_Package);
					// get the package		
					com.ibm.db.models.logical.Package rootPackageCopy = 
						ModelUIHelper.getRootPackage(savedModelFile);
					
					EAnnotation annotation = AnnotationHelper.createEAnnotation(rootPackageCopy);
					AnnotationHelper.addAnnotation(annotation, "ibm.optim.DataAccessModel", "TRUE");
					
					// set extension on root package
					ServiceModelHelper.addDataAccessModelPath(rootPackageCopy, filePath);
					
					monitor.worked(1);
					
					// lock the name source on physical name
					TransformToLogicalOptions transformOptions = new TransformToLogicalOptions();
					transformOptions.setNameAsUpperCase(false);
					transformOptions.setNameAsLowerCase(false);
					transformOptions.setNameAsCapitalCase(false);
					transformOptions.setNameAsExistingChangeCase(true);
					
					// use the given name="PHYSICAL" as source
					transformOptions.setNameAsNameSource(true);
					transformOptions.setLabelAsNameSource(false);
					
					// use the given label="PHYSICAL" as source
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
					transformOptions.setPhysicalNameSeparator(" ");
					transformOptions.setLogicalNameSeparator( INamingService.INSTANCE.getSeparatorForLogical() );
	
					// Data store annotations come from the first schema that has matches. Later
					// schemas only add their annotations to their own package.
					boolean dataStoreAnnotationCopied = false;
					
					for( LDMSchemaMatchTableItem schemaMatchTableItem : input ) {
						Map<Entity, Table> entityTableMap = schemaMatchTableItem.getEntityTableMap();
						Collection<Table> tables = entityTableMap.values();
						
						// A schema with no matched tables gets no package. The second loop below
						// skips it for the same reason.
						if (tables.isEmpty()) {
							continue;
						}
						
						// create a sub package for each schema
						com.ibm.db.models.logical.Package schemaPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
						EAnnotation udpAnnotation = schemaPackage.addEAnnotation("UDP");
						String schemaName = schemaMatchTableItem.getSchemaName();
						AnnotationHelper.addAnnotation(udpAnnotation, DataAccessModelUIConstant.SCHEMA_ANNOTATION, schemaName);
						schemaPackage.setName(schemaName);
						
						rootPackageCopy.getChildren().add(schemaPackage);						
	
						// The transform writes into this detached package. It serves only as a
						// source of annotations and names and is never added to the copy.
						com.ibm.db.models.logical.Package dummyPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
						TransformToDataAccessModel transformToLogical = new TransformToDataAccessModel(dummyPackage, transformOptions, monitor);
						StringBuffer outputMessageText = new StringBuffer();
						String[] warnings = transformToLogical.execute(tables.toArray());
						if( warnings != null && warnings.length > 0 ) {
							outputMessageText.append(Messages.TransformDAMModelWizard_TRANSFORM_PROBLEMS_ENCOUNTERED_TEXT + "\n\n");
							for( int w=0; w<warnings.length; w++ ) {
								outputMessageText.append(warnings[w] + "\n");
							}
						}
						
						TransformToDataAccessModel.updateConnectionProfileProperties(
								filePath,
								connectionProfile,
								rootPackageCopy,
								schemaPackage);
	
						// copy annotations from the transformed package to the schema package
						TransformUtils.copyAnnotations( dummyPackage, schemaPackage );
						
						// copy the data store annotations to the root package only once
						if ( !dataStoreAnnotationCopied ) {
							TransformUtils.copyDataStoreAnnotations(dummyPackage, rootPackageCopy);
							dataStoreAnnotationCopied = true;
						}
						
						// go through matchedEntities and resolve the map values
						Set<Entity> entities = entityTableMap.keySet();
						for ( Entity entity : entities ) {
							// The map key is an entity of the original model and its value is the
							// matched table. The transform's entity for that table supplies the
							// annotations and the name.
							Entity newEntity = TransformUtils.getTableEntity(dummyPackage, entityTableMap.get(entity));
							if (newEntity != null) {
								// The copy was loaded from another file, so the matching entity is
								// located by name rather than by identity.
								Entity copyEntity = findEntity(rootPackageCopy,  entity);
								if (copyEntity == null) {
									continue;
								}
								TransformUtils.copyAnnotations(newEntity, copyEntity);
								// The copied entity takes the transformed name, and each attribute
								// below likewise takes its transformed column's name.
								if (!newEntity.getName().equals(copyEntity.getName())) {
									copyEntity.setName(newEntity.getName());						
								}
								List<Attribute> attributes = copyEntity.getAttributes();
								for(Attribute attribute : attributes)  {
									// The lookup uses the copy's old attribute name, so
									// findAttribute must also accept names in their logical forms.
									Attribute column = findAttribute(newEntity, attribute.getName());
									if (column != null) {
										TransformUtils.copyAnnotations(column, attribute);
										if (!column.getName().equals(attribute.getName())) {
											attribute.setName(column.getName());
										}
									}
								}
								// The updated entity is added to this schema's package inside the
								// copy.
								schemaPackage.getContents().add(copyEntity);
							}
						}
					}
					
					// Saved once, after every schema has been processed. saveResource sets
					// modelSaved on success.
					saveResource(filePath, rootPackageCopy, monitor);
					
					OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
					
					// Schema references are registered only after the save call, one for each
					// schema with matches, under the profile name and the model path.
					for ( LDMSchemaMatchTableItem schemaMatchTableItem : input ) {
						Map<Entity, Table> entityTableMap = schemaMatchTableItem.getEntityTableMap();
						Collection<Table> tables = entityTableMap.values();
						if ( tables.isEmpty() ) {
							continue;
						}
						if (getConnectionProfile() == null) {
							continue;
						}
						repository.addSchemaReference(getConnectionProfile().getName(), filePath, schemaMatchTableItem.getSchemaName());
					}
					
				} catch (Exception e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
				} finally {
					monitor.done();
				}
			}
			
			/**
			 * Method to return the attribute whose name matches the given name.
			 * 
			 * @param entity
			 * @param name
			 * @return the attribute whose name matches the given name
			 */
			private Attribute findAttribute(Entity entity, String name) {
				// look through all of the Attributes and return the one with the specified name if it exists
				List<Attribute> attributes = entity.getAttributes();
				// Returns the first attribute, in list order, whose name equals the given name
				// either as is or in any of four logical forms. Those forms use the naming service
				// separator, "<Space>", "<Title Case>" and null. The result is null if nothing
				// matches.
				for ( Attribute attribute : attributes) {
					String attributeName = attribute.getName();
					if ( attributeName.equals(name)) {
						return attribute;
					}
					String ldmSeparator = INamingService.INSTANCE.getSeparatorForLogical();
					String logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(attributeName, ldmSeparator);
					if ( name.equals(logicalTableName) ) {
						return attribute;
					}
					ldmSeparator = "<Space>";
					logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(attributeName, ldmSeparator);
					if ( name.equals(logicalTableName) ) {
						return attribute;
					}
					ldmSeparator = "<Title Case>";
					logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(attributeName, ldmSeparator);
					if ( name.equals(logicalTableName) ) {
						return attribute;
					}
					ldmSeparator = null;
					logicalTableName = ModelUIHelper.getLogicalNameWithSeperator(attributeName, ldmSeparator);
					if ( name.equals(logicalTableName) ) {
						return attribute;
					}
					
				}
				return null;
			}
			/**
			 * Method to find the actual entity within the Package that corresponds to the 
			 * given entity.
			 */
			private Entity findEntity(com.ibm.db.models.logical.Package rootPackage, Entity entity) {
				
				// Searches the list that getEntitiesRecursively returns for the copied root, so
				// entities in nested packages are found too.
				List<Entity> entities = rootPackage.getEntitiesRecursively();
	
				for (Entity target : entities) {
					// Only the first entity whose name and package name both match is returned.
					// Entities with the same name in packages that share a name cannot be told
					// apart. A null result makes the caller skip the entity.
					if (target.getName().equals(entity.getName())) {
						if (target.getPackage().getName().equals(entity.getPackage().getName())) {
							return target;
						}
					}
				}
				return null;			
			}
			
		}
	/**
	 * Runs through the DataTools command manager. If the save throws, the failure is logged and
	 * modelSaved stays false. If a later refresh or registration throws, modelSaved is already
	 * true.
	 */
	private void saveResource(final String pathName, final com.ibm.db.models.logical.Package rootPackage, final IProgressMonitor monitor) 
		 throws CoreException {
			monitor.subTask(Messages.TransformDAMModelWizard_Creating_Resource);
			monitor.worked(1);
	        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					try { 
						Resource r = rootPackage.eResource();
						r.save(null);
						modelSaved = true;
						monitor.subTask(Messages.TransformDAMModelWizard_Saving_Model);
						monitor.worked(2);
						savedModelFile.setHidden(false);
						// The copy was hidden when created. Unhiding it and refreshing its folder
						// one level deep lets explorers and editors see the saved model.
						savedModelFile.getParent().refreshLocal(IResource.DEPTH_ONE, monitor);
						IDataToolsUIServiceManager.INSTANCE.getEditorService().refreshForm(savedModelFile);
						EclipseShell.getInstance().getActiveExplorerViewer("ldm").refresh();
						
						OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();

						// Built in the same "project/file" form as filePath, for example
						// "P/X.ldm", and registered under the profile name only when a profile
						// exists.
						String modelPath = String.format("%s/%s", savedModelFile.getProject().getName(), savedModelFile.getName());
						if (connectionProfile != null) {
							String dataSourceName = connectionProfile.getName();
							repository.addModelReference(dataSourceName, modelPath);
						}
					} catch (Exception e) {
						DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e);
					}
				}
			});
	}
	
	/**
	 * Rejects names of files that already exist in the folder of the selected model. Returning
	 * null tells the InputDialog that the text is acceptable.
	 */
	private class SaveModelNameValidator 
		implements IInputValidator 
	{
		public String isValid(String newText) {
			IContainer folder = selectedModelFile.getParent();
			String fileName = newText;
			// Appends ".ldm" the same way widgetSelected does, so "X" and "X.ldm" check the same
			// file.
			if ( !newText.endsWith(".ldm")) {
				fileName = String.format("%s.ldm", fileName);
			}
		    IPath newPath = new Path(fileName);
		         
		    if(folder.exists(newPath)) {
		    	return Messages.LDMSchemaMatchPage_saveModelDuplicate;
		    }
	
			return null;
		}
	}
	
	/**
	 * For example, rows with 3 and 2 matches give 5. A total of zero disables Save and marks the
	 * page incomplete. A non-zero total only enables Save, because the page becomes complete after
	 * a successful save.
	 */
	private void updateMatchedCount() {
		matchedCount = 0;
		for (LDMSchemaMatchTableItem item : input) {
			matchedCount += item.getNumberMatched();
		}
		panel.getNumberOfEntitiesText().setText(String.format("%s", getAvailableEntities().size()));
		panel.getNumberOfEntitiesMatchedText().setText(String.format("%s", matchedCount));
		
		if ( matchedCount == 0 ) {
			panel.getSaveModelButton().setEnabled(false);
			setPageComplete(false);
		} else {
			panel.getSaveModelButton().setEnabled(true);
		}
	}
	
	public long getNumberOfMatchedEntities() {
		return matchedCount;
	}

	public IFile getSelectedModelFile() {
		return selectedModelFile;
	}

	public void setSelectedModelFile(IFile selectedModelFile) {
		this.selectedModelFile = selectedModelFile;
	}
	
	/**
	 * Returns the copied model file. It is null until a copy succeeds, and a later failed
	 * conversion does not reset it.
	 */
	public IFile getConvertedModelFile() {
		return savedModelFile;
	}
	
}
