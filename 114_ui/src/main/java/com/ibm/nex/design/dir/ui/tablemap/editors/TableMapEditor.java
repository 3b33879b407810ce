/*
 * Editor for a table map stored in the design directory: it reconciles the map with its dependent
 * objects when pages are created, then persists it and passes the changes on to the services that
 * reference it. Both createDesignDirectoryEntity and saveDesignDirectoryEntity lead into
 * insertOrUpdateTableMap. That method parses the target table assignments into three lookup maps
 * and builds and saves logical models for targets not yet known. It then writes the entity,
 * imports it, and updates, sequences and imports each referencing service. State is shared through
 * propertyContext, the three per-parse maps, targetEntityIdMap (kept across saves) and
 * originalDBaliasList, which setModelEntity captures so that later saves can tell newly added HIVE
 * targets apart.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.ConnectionBasedLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.service.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.util.OCMRestClientHelper;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;

/**
 * 
 * Table Map Editor
 */
public class TableMapEditor extends AbstractDesignDirectoryEditor<TableMapModelEntity> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Table Map Editor ID.
	 */
	public static final String EditorID = "com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditor";

	/**
	 * Created once in the constructor. It is pointed at the current editor input and property
	 * context each time getEditorDetailProvider runs, and again in createPages.
	 */
	private TableMapEditorDetailProvider tableMapProvider;

	/**
	 * The same instance is registered with the base editor and handed to the detail provider, so
	 * all of them see one model entity. It also supplies the datastore cache manager used by
	 * parseTableMapTargetAssignmentsEntities and saveModels.
	 */
	private TableMapEditorPropertyContext propertyContext = new TableMapEditorPropertyContext();
	/**
	 * One connection per DB alias, filled by parseTableMapTargetAssignmentsEntities and cleared at
	 * the start of each parse. If it is empty, createModel builds nothing and returns null.
	 */
	private Map<String, DatabaseConnection> odsConnectionMap = new HashMap<String, DatabaseConnection>();
	/**
	 * DB alias to its distinct schema names, for example "DB1" -> [S1, S2]. It is rebuilt on every
	 * parse.
	 */
	private Map<String, List<String>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
	/**
	 * Key is "alias.schema", value is the distinct table names. For example, target "DB1.S1.T1"
	 * yields "DB1.S1" -> [T1].
	 */
	private Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();
	/**
	 * Full target name to the id of an existing directory entity. It is never cleared, so a target
	 * found once is skipped by every later parse in this editor.
	 */
	private Map<String, String> targetEntityIdMap = new HashMap<String, String>();
	/**
	 * Target datastore names taken when the model entity was set. Saves subtract these from the
	 * HIVE alias list so that only newly added HIVE targets are reported. Stays null until
	 * setModelEntity sees a non-null assignment list.
	 */
	private List<String> originalDBaliasList;
	

	/**
	 * 
	 * Constructor
	 */
	public TableMapEditor() {
		
		setPropertyContext(propertyContext);
		// Inherited flag that makes the base editor show the reconcile button for table maps.
		showReconcileButton = true;
		tableMapProvider = new TableMapEditorDetailProvider();
	}

	/**
	 * @see com.ibm.nex.design.dir.ui.editors.AbstractToolEditor#getEditorDetailProvider()
	 */
	@Override
	public PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider() {
		// The editor input is only available after the workbench initializes the part, so it is
		// bound here rather than in the constructor.
		tableMapProvider.setEditorInput(getEditorInput());
		tableMapProvider.setPropertyContext(propertyContext);
		return tableMapProvider;
	}

	/**
	 * @see com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor#createDesignDirectoryEntity(org.eclipse.core.runtime.IProgressMonitor,
	 *      com.ibm.nex.design.dir.ui.util.ModelEntity)
	 */
	@Override
	public void createDesignDirectoryEntity(IProgressMonitor monitor,
			TableMapModelEntity modelEntity) throws SQLException, IOException,
			CoreException {
		// isNew=true makes insertOrUpdateTableMap insert the row and count it as already written,
		// so the later updateInsert is skipped.
		insertOrUpdateTableMap(monitor, modelEntity, true);

	}

	/**
	 * @see com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor#saveDesignDirectoryEntity(org.eclipse.core.runtime.IProgressMonitor,
	 *      com.ibm.nex.design.dir.ui.util.ModelEntity)
	 */
	@Override
	public void saveDesignDirectoryEntity(IProgressMonitor monitor,
			TableMapModelEntity modelEntity) throws SQLException, IOException,
			CoreException {
		// isNew=false lets insertOrUpdateTableMap decide whether a write is needed from the stored
		// object state.
		insertOrUpdateTableMap(monitor, modelEntity, false);
	}

	/**
	 * @see com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor#createPages()
	 */
	@Override
	protected void createPages() {
		// Assumes the input is a TableMapEditorInput; any other input type fails with a
		// ClassCastException here.
		TableMapEditorInput editorInput = (TableMapEditorInput) getEditorInput();
		TableMapModelEntity modelEntity = editorInput.getModelEntity();

		// check server name/configuration and create filemeta if there is none

		createFileMetaDataIfUnavailable(modelEntity.getSourceFileName(), modelEntity.getServerName());

		try {
			// Reconciliation applies changes from the objects the map depends on. Any resulting
			// record, or a request to use a new source, marks the input dirty so the user has to
			// save.
			List<ChangeRecord> reconcileRecords = modelEntity.updateBasedOnDependentObjects();
			if(editorInput.isUseNewSource() || reconcileRecords.size() > 0){
				editorInput.setDirty(true);
			}
			this.setReconcileRecords(reconcileRecords);
			// Goes through the override below, which also records originalDBaliasList; that must
			// happen before any save compares against it.
			setModelEntity(modelEntity);
			
		} catch (SQLException e) {
			// On failure only the exception is logged. setModelEntity is skipped, so
			// originalDBaliasList keeps whatever it held before (null on first open) and no HIVE
			// aliases get filtered out.
			DesignDirectoryUI.getDefault().logException(e);
		}

		tableMapProvider.setEditorInput(editorInput);
		propertyContext.setModelEntity(modelEntity);

		// Called last so the pages built by the base class see the entity already placed in the
		// provider and the context.
		super.createPages();
	}

	/**
	 * Asks OptimFileMetaDataHelper for a file metadata parser for the source file, either locally
	 * or through the remote server's configuration client. The returned parser is only used for a
	 * console message, so the effect is whatever the helper does. Every exception is logged and
	 * swallowed, so opening the editor is never blocked.
	 */
	private void createFileMetaDataIfUnavailable(String sourceFilePath, String serverName) {

		try {
			ModelEntityServiceManager modelEntityServiceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
			String optimDirName = null;
			FileMetaParser fileMetaParser = null;

			try {
				// If this query fails the name stays null and is still passed to the helper.
				optimDirName = modelEntityServiceManager.getOptimDirectoryName();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					"Error querying optim entity", e);
			}

			// check server name/configuration and create filemeta if there is none

			if(serverName == null || serverName.isEmpty() || serverName.equals("(Local)") 
			|| serverName.equals("Local")) {

				// Null, empty, "(Local)" and "Local" all count as the local server. The helper
				// gets no proxy client and false as its last argument.
				fileMetaParser = OptimFileMetaDataHelper.getFileMetaParser(sourceFilePath,
					optimDirName, serverName, null, false);
			} else {	
		
				// Any exception from the lookup or the remote check lands in the outer catch and
				// is only logged.
				ServerRegistration server = OCMRestClientHelper.getServerByName(serverName);
				String rsiUrl = server.getRsiUrl();
				if (!rsiUrl.endsWith("/"))
					rsiUrl += "/";
					
				// When the server is not running nothing is requested and the parser stays null,
				// with no message to the user.
				if(OCMRestClientHelper.isRSIServerRunning(serverName, rsiUrl)) {
					HttpProxyConfigurationClient proxyConfigClient = DesignDirectoryUI.getDefault().getHttpClientFactory().createProxyConfigurationClient(rsiUrl + "configuration");
					fileMetaParser = OptimFileMetaDataHelper.getFileMetaParser(sourceFilePath,
							optimDirName, serverName, proxyConfigClient, true);
				}			
			}

		  if(fileMetaParser != null) {
			  System.out.println("Found filemeta for file " + sourceFilePath);
		  }
			
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					"Failed during generating file metadata. " +e.getMessage(),e);		
		}				
	}

	/**
	 * Before saving, asks the user to confirm when the first referencing service already has a
	 * dirty editor open; cancelling aborts the save. After a save without errors, that service
	 * editor is reloaded, or a service data model editor is opened if none was open.
	 */
	@Override
	public void doSave(final IProgressMonitor monitor) {

		// Kept across super.doSave so the same editor found before the save is reloaded
		// afterwards.
		AbstractDesignDirectoryEditor serviceDataModelEditor = null;
		TableMapEditorInput tableMapInput = (TableMapEditorInput) getEditorInput();

		// Give the user a warning if a dirty service editor is open and there was no save errors
		if (tableMapInput != null && tableMapInput.getOpenServiceEditor()
				&& !isHasError()) {
			// Only the first referencing service is considered, even if several services reference
			// the map.
			ServiceModelEntity serviceModelEntity = getServiceModelEntity();
			if (serviceModelEntity != null) {
				serviceDataModelEditor = findOpenedEditor(serviceModelEntity
						.getDesignDirectoryEntityId());
			}

			if (serviceDataModelEditor != null && serviceDataModelEditor.isDirty()) {
				String message = MessageFormat.format(
						Messages.AbstractDesignDirectoryEditor_ReloadConfirmationMessageService,
						serviceDataModelEditor.getPartName());
				// Cancelling returns before super.doSave, so nothing is persisted.
				if (!MessageDialog
						.openConfirm(Display.getDefault().getActiveShell(),
								Messages.CommonMessage_ReloadConfirmationTitle, message)) {
					return;
				}
			}
		}

		super.doSave(monitor);

		// isHasError is checked again after the save, so a failed save neither reloads nor opens a
		// service editor.
		if (tableMapInput != null && tableMapInput.getOpenServiceEditor()
				&& !isHasError()) {
			if (serviceDataModelEditor != null) {
				// Reloading discards the service editor's unsaved changes, which the user accepted
				// in the confirmation above.
				serviceDataModelEditor.reloadEditor();
			} else {
				// With no open service editor, the first referencing service is opened in the
				// service data model editor so the user sees the updated service.
				ServiceModelEntity serviceModelEntity = getServiceModelEntity();
				if (serviceModelEntity != null) {
					try {
						ModelEntityServiceManager serviceManager = DesignDirectoryUI
								.getDefault().getModelEntityServiceManager();
						ServiceAccessPlanEditorInput editorInput = new ServiceAccessPlanEditorInput(
								serviceModelEntity, serviceManager);
						EditorUtil
								.openEditor(
										null,
										editorInput,
										"com.ibm.nex.design.dir.ui.service.editors.ServiceDataModelEditor");
					} catch (PartInitException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
				}
			}
		}
	}

  /**
   * Order matters: HIVE aliases are collected before parsing, parsing fills the maps before
   * createModel, and the entity is written before it is imported and its services are updated.
   * Services are only touched once the stored state is READY_TO_RUN. Any failure is logged and
   * rethrown, which leaves later steps undone.
   */
  private void insertOrUpdateTableMap(IProgressMonitor monitor,
      TableMapModelEntity modelEntity, boolean isNew) throws SQLException,
      IOException, CoreException {

    List<String> hadoopDBaliasList = getTargetHadoopDBaliasList(modelEntity);
    
    if (hadoopDBaliasList != null) {
      // Mutates the list in place. The same filtered list is later given to services when the map
      // is local.
      updateHadoopDBaliasList(hadoopDBaliasList);
    }

    // Only newly added HIVE targets trigger the notice. A named map lists its referencing
    // services, for example "<SVC1>  <SVC2>  ".
    if (hadoopDBaliasList != null && !hadoopDBaliasList.isEmpty()) {
      if (modelEntity.isLocal()) {
        MessageDialog.openInformation(Display.getDefault().getActiveShell(),
            Messages.TableMapEditor_HadoopHiveTargetDBAliasDialogTitle,
            Messages.TableMapEditor_HadoopHiveTargetDBAliasDialogMessageLocal);
      } else {
        String message = MessageFormat.format(
            Messages.TableMapEditor_HadoopHiveTargetDBAliasDialogMessageNamed,
            getFormatedDependentLoadRequestName(modelEntity));

        MessageDialog.openInformation(Display.getDefault().getActiveShell(),
            Messages.TableMapEditor_HadoopHiveTargetDBAliasDialogTitle,
            message);
      }
    }

    // Also rewrites invalid targets to NOT_SPECIFIED. Returns true only when at least one valid
    // target table had no existing directory entity and was added to schemaToTableMap.
    boolean needToCeateModel = parseTableMapTargetAssignmentsEntities(modelEntity
        .getModelEntity());

    try {
      ModelEntityServiceManager modelEntityServiceManager = DesignDirectoryUI
          .getDefault().getModelEntityServiceManager();
      String directoryName = modelEntityServiceManager.getOptimDirectoryName();
      if (needToCeateModel) {
        // model package
        com.ibm.db.models.logical.Package rootPackage = createModel(monitor);
        if (rootPackage != null) {
          // Each child package corresponds to one datastore, and saveModels stores it on that
          // datastore.
          saveModels(monitor, rootPackage);
        } else {
          DesignDirectoryUI
              .getDefault()
              .logErrorMessage(
                  "com.ibm.nex.design.dir.ui root package is null");
        }
      }
      // an empty default column map ID is set to null
      String columnMapIdentifier = modelEntity.getModelEntity()
          .getDefaultColumnMapId();
      // An empty column map id is stored as null, so empty and absent are persisted alike.
      if (columnMapIdentifier != null && columnMapIdentifier.isEmpty()) {
        modelEntity.getModelEntity().setDefaultColumnMapId(null);
      }
      // set the target default qualifier if none is set
      String destinationQualifier = modelEntity.getModelEntity()
          .getSourceQualifier2();
      // Fills the target qualifier from the first three-part target name, if there is one.
      if (destinationQualifier == null || destinationQualifier.isEmpty()) {
        setTargetDefaultQualifier(modelEntity.getModelEntity());
      }

      boolean update = false;

      if (isNew) {
        // Insert counts as the write, so update=true stops the second write below.
        modelEntity.insert();
        update = true;
      } else {
        com.ibm.nex.design.dir.optim.entity.TableMap tableMapPersistenceEntity = modelEntity
            .getDesignDirectoryEntity();
        // A null state or READY_TO_RUN causes no write here. Any other state is moved to
        // READY_TO_RUN and written, and a failed write aborts.
        String objectState = tableMapPersistenceEntity.getObjectState();
        if (objectState != null
            && !ObjectState.READY_TO_RUN.getLiteral().equals(objectState)) {
          tableMapPersistenceEntity
              .setObjectState(ObjectState.READY_TO_RUN.getLiteral());
          update = modelEntity.updateInsert();

		  if (!update) {
			throw new SQLException("The table map entity can't be updated.");
		  }
        }
      }
		
      // Once the table map is ready to run, it is imported into the directory
      com.ibm.nex.design.dir.optim.entity.TableMap tableMapPersistenceEntity = modelEntity
          .getDesignDirectoryEntity();
      // Re-read after the insert or update; only READY_TO_RUN entities go on to be imported and
      // propagated.
      String objectState = tableMapPersistenceEntity.getObjectState();
      if (objectState != null
          && ObjectState.READY_TO_RUN.getLiteral().equals(objectState)) {
        boolean isLocal = tableMapPersistenceEntity.isLocal();
        // Local maps skip the entity-name conversion and the import of the map itself.
        if (!isLocal) {
          // convert the map entities to DBAlias.schemaName.tableName
          TableMapUtilities.fixEntitySequence(modelEntity,
              modelEntity.getModelEntity(),
              modelEntityServiceManager.getEntityService());

          // An importer result at or above EXIT_ERROR aborts the save with a CoreException. The
          // outer catch then logs it and rethrows it.
          if (super.importModelEntity(monitor, modelEntity) >= OIMRootObjectImporter.EXIT_ERROR) {
            String message = MessageFormat
                .format(Messages.DesignDirectoryUI_podImportErrordMessage,
                    modelEntity.getDesignDirectoryEntity().getName());
            throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir.ui", message));
          }
        }

        // Covers maps that were already READY_TO_RUN when loaded, which have not been written yet
        // in this call.
        if (!update) {
          update = modelEntity.updateInsert();
          if (!update) {
            throw new SQLException("The table map entity can't be updated.");
          }
        }

        // A map can be referenced by several services, and each one is handled in turn.
        List<ServiceModelEntity> serviceModels = modelEntity
            .getReferencedServiceModelEntities();
        // The table map can be referenced by multiple services.
        if (serviceModels != null && serviceModels.size() > 0) {
          for (ServiceModelEntity serviceModelEntity : serviceModels) {
            if (modelEntity.isLocal()) {
              // For a local map every referencing service receives the filtered HIVE list, which
              // may be null or empty.
              serviceModelEntity.setHadoopDBaliasList(hadoopDBaliasList);
            }
            // A service is updated only when the map is local or the service's state is
            // DEPENDENT_OBJECT_ERROR. Other services are left as they are.
            if ((isLocal
                || (serviceModelEntity != null
                    && serviceModelEntity
                        .getDesignDirectoryEntity()
                        .getServiceState()
                        .equals(
                            ServiceState.DEPENDENT_OBJECT_ERROR.getLiteral())))
                && serviceModelEntity != null) {
              AbstractDesignDirectoryEditor serviceEditor = findOpenedEditor(serviceModelEntity.getDesignDirectoryEntityId());
              // A dirty open service editor is skipped so its in-memory copy does not drift from
              // what is stored.
              if (serviceEditor != null && serviceEditor.isDirty()) {
                // If the data model editor is dirty, skip this since we don't
                // want to make the editor out of sync.
                continue;
              }

              // update the service's target policies for the updated table map
              updateServiceHandlingForUpdatedTableMap(serviceModelEntity,
                  modelEntity);
              // reload serviceModelEntity to get its updated policy bindings
              serviceModelEntity = ServiceModelEntity.getServiceModelEntity(
                  modelEntityServiceManager.getEntityService(),
                  serviceModelEntity.getDesignDirectoryEntityId());
              // fix the entity's sequence order for each table mapping
              // assignment

              Service service = serviceModelEntity.getModelEntity();
              // After reloading the service, the first TableMap extension on the first table map
              // options binding is brought into the same entity sequence as the map.
              if (service != null) {
                ServiceAccessPlan servicePlan = (ServiceAccessPlan) service
                    .getAccessPlan();
                if (servicePlan != null) {
                  List<PolicyBinding> bindings = PolicyModelHelper
                      .getPolicyBindingByPolicyId(
                          servicePlan.getTargetPolicyBindings(),
                          "com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy");
                  if (bindings.size() > 0) {
                    List<TableMap> tableMaps = AnnotationHelper
                        .getObjectExtensionsByType(bindings.get(0),
                            TableMap.class);
                    if (tableMaps != null && !tableMaps.isEmpty()) {
                      TableMap localTableMap = tableMaps.get(0);
                      if (localTableMap != null) {
                        TableMapUtilities.fixEntitySequence(modelEntity,
                            localTableMap,
                            modelEntityServiceManager.getEntityService());
                      }
                    }
                  }
                }
              }
              // if the service is dependent on another service, import the
              // parent service
              if (serviceModelEntity.isLocal()) {
                // A local service is not imported itself: its parent is imported instead, and the
                // continue at the end skips the service's own import.
                ServiceModelEntity parentModelEntity = serviceModelEntity
                    .getParentServiceModelEntity();
                // This assumes a local service always has a parent; a null parent would throw
                // here, and the exception is logged and rethrown by the outer handler.
                AbstractDesignDirectoryEditor parentServiceEditor = findOpenedEditor(parentModelEntity.getDesignDirectoryEntityId());
                // A dirty parent editor also skips the parent import, for the same reason as
                // above.
                if (parentServiceEditor != null
                    && parentServiceEditor.isDirty()) {
                  // If the data model editor is dirty, skip this since we don't
                  // want to make the editor out of sync.
                  continue;
                }
                ServiceModelEntity parentServiceModelEntity = serviceModelEntity
                    .getParentServiceModelEntity();
                // import the parent service
                if (parentServiceModelEntity != null
                    && ModelEntityServiceManager.importModelEntity(monitor,
                        parentServiceModelEntity, directoryName) >= OIMRootObjectImporter.EXIT_ERROR) {
                  // The error dialog needs the parent's name, so it appears only when the model is
                  // loaded; the error is logged either way.
                  if (parentServiceModelEntity != null
                      && parentServiceModelEntity.getModelEntity() != null) {
                    String message = MessageFormat
                        .format(
                            Messages.DesignDirectoryUI_podImportErrordMessage,
                            parentServiceModelEntity
                                .getModelEntity().getName());
                    MessageDialog
                        .openError(Display.getDefault().getActiveShell(),
                            Messages.CommonMessage_InternalErrorTitle, message);
                  }
                  DesignDirectoryUI
                      .getDefault()
                      .logErrorMessage(
                          "com.ibm.nex.design.dir.ui The service entity can't be updated.");
                }
                // The local service is done, so the loop moves on without the standalone service
                // import below.
                continue;
              }
              // import the service
              if (ModelEntityServiceManager.importModelEntity(monitor, serviceModelEntity,
                  directoryName) >= OIMRootObjectImporter.EXIT_ERROR) {
                // An import failure here is shown and logged but does not abort the save or the
                // remaining services.
                if (serviceModelEntity != null
                    && serviceModelEntity.getModelEntity() != null) {
                  String message = MessageFormat.format(
                      Messages.DesignDirectoryUI_podImportErrordMessage,
                      serviceModelEntity.getModelEntity().getName());
                  MessageDialog.openError(Display.getDefault()
                      .getActiveShell(),
                      Messages.CommonMessage_InternalErrorTitle, message);
                }
                DesignDirectoryUI
                    .getDefault()
                    .logErrorMessage(
                        "com.ibm.nex.design.dir.ui The service entity can't be updated.");
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // Java's precise rethrow lets this catch of Exception rethrow while the method declares only
      // SQLException, IOException and CoreException, because those are the only checked exceptions
      // the try body throws.
      DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
          e.getMessage(), e);
      throw e;
    }
  }

	/**
	 * update the hadoop DB alias list based on the original DB alias list It
	 * should remove all the existing target hadoop DBs since no needs to import it
	 * again
	 * 
	 * @param hadoopDBaliasList
	 */
	private void updateHadoopDBaliasList(List<String> hadoopDBaliasList) {

		// remove drops only the first match, so an alias listed twice in hadoopDBaliasList keeps
		// one copy. For example, original [A] and HIVE list [A, B] give [B].
		if (originalDBaliasList != null) {
			for (String originalList : originalDBaliasList) {
				if (hadoopDBaliasList.contains(originalList)) {
					hadoopDBaliasList.remove(originalList);
				}
			}
		} else {
			// With no original list, every HIVE alias counts as new.
			return;
		}
	}

	/**
	 * returns the target DB aliases of the table map that are hive datastores
	 * 
	 * @param modelEntity
	 * @return
	 */
	private List<String> getTargetHadoopDBaliasList(TableMapModelEntity modelEntity) {
		// Returns null, never an empty list, when there are no assignments or no HIVE targets.
		// Callers therefore check for null before checking for emptiness.
		List<TableAssignment> tableMapAssignmentList = null;
		List<String> hadoopDBalisList = null;		
		List<String> dbaliasList = null;
	
		tableMapAssignmentList = modelEntity.getTableMapAssignments();
		
		if (tableMapAssignmentList != null) {
			dbaliasList = TableMapModelEntity.getTargetDatastoreNames(tableMapAssignmentList);
		}

		DesignDirectoryEntityService entityService = DesignDirectoryUI
				.getDefault().getModelEntityServiceManager()
				.getEntityService();
		// find the hive type of target DBs
		if (dbaliasList != null) {
			for (String hadoopDBalias : dbaliasList) {
				try {
					// Each target alias is resolved to its datastore model to read its vendor, and
					// only HIVE vendors are kept.
					DatastoreModelEntity datastoreModel = DatastoreModelEntity
							.getDBAliasModelEntity(entityService, hadoopDBalias);
					if (datastoreModel != null
							&& datastoreModel.getVendorName().equals(
									VendorProfile.HIVE.getVendorName())) {
						if (hadoopDBalisList == null) {
							hadoopDBalisList = new ArrayList<String>();
						}

						// if the target datastore is a hadoop hive datastore
						hadoopDBalisList.add(hadoopDBalias);
					}
				} catch (SQLException e) {
					// A lookup failure is logged and that alias is skipped; the remaining aliases
					// are still checked.
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
			return hadoopDBalisList;
		} else {
			return hadoopDBalisList;
		}
	}

	/**
	 * Updates the service's target policies for the updated table map.
	 * 
	 * @param serviceModelEntity
	 *            - The service model to update
	 * @param modelEntity
	 *            - The updated table map model
	 * @throws CoreException
	 * @throws IOException
	 */
	private void updateServiceHandlingForUpdatedTableMap(
			ServiceModelEntity serviceModelEntity, TableMapModelEntity modelEntity)
			throws SQLException, IOException, CoreException {

		// Delegates entirely to the service entity, which rebuilds its target policies from the
		// updated map.
		serviceModelEntity.updateServiceTargetPolicies(modelEntity);

	}

	/**
	 * set the target default source qualifier field source qualifier (source
	 * DBAlias.source schema name)
	 * 
	 * @param tableMap
	 */
	private void setTargetDefaultQualifier(TableMap tableMap) {

		// use the DB alias and schema of the first fully qualified target
		String targetDefaultQualifier = tableMap.getSourceQualifier2();
		// Re-checked here so the method keeps an existing qualifier even when it is called
		// directly.
		if (targetDefaultQualifier == null || targetDefaultQualifier.isEmpty()) {
			Iterator iterator = tableMap.getTableAssignments().iterator();
			while (iterator.hasNext()) {
				TableAssignment tableAssignment = (TableAssignment) iterator
						.next();
				// For example, a target "DB1.S1.T1" sets the qualifier to "DB1.S1". Two-part names
				// are passed over, and with no three-part target the qualifier stays unset.
				String[] parts = DatabaseObjectNameUtility.split(tableAssignment
						.getRight());
				String dbAliasName = null;
				String schemaName = null;
				if (parts.length == 3) {
					dbAliasName = parts[0];
					schemaName = parts[1];
					tableMap.setSourceQualifier2(dbAliasName + "." + schemaName);
					break;
				}
			}
		}
	}

	/**
	 * save model for all the data stores in root package package name is DS name
	 * 
	 * @param monitor
	 * @param rootPackage
	 */
	private void saveModels(IProgressMonitor monitor, com.ibm.db.models.logical.Package rootPackage) {

		// need to update the model for each datastore model entity
		if (rootPackage != null) {
			// Each child's name is a datastore name and is used to find that datastore in the
			// cache manager.
			List<com.ibm.db.models.logical.Package> childern = rootPackage.getChildren();
			for (com.ibm.db.models.logical.Package child : childern) {
				// DS name == package name
				DatastoreModelEntity datastore = propertyContext
						.getDataStoreCacheManager().getDataStoreModelEntity(
								child.getName());
				if (datastore != null) {
					try {
						// should set to null to free the memory as the model
						// might be
						// large
						datastore.setDataStoreModel(child);
						datastore.updateInsertModelContent();
						datastore.setDataStoreModel(null);
					} catch (SQLException e) {
						// A failure for one datastore is logged and the loop continues, so the
						// other datastores are still saved.
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
				} else {
					DesignDirectoryUI.getDefault().logErrorMessage(
							"com.ibm.nex.design.dir.ui"
									+ "datastore is null can't save the model");
				}
			}
		}

	}

	/**
	 * create all the models for all the datastores
	 * 
	 * @param monitor
	 */
	private com.ibm.db.models.logical.Package createModel(IProgressMonitor monitor) {

		com.ibm.db.models.logical.Package rootPackage = null;
		// A new builder is made on every call, so no state is carried between saves.
		OptimLDMBuilderFactory builderFactory = new OptimLDMBuilderFactory();
		ConnectionBasedLogicalModelBuilder connectionBasedLdmBuilder = builderFactory.createConnectionBasedBuilder();

		// Returns null without building when no connection was collected.
		if (odsConnectionMap.size() > 0) {
			connectionBasedLdmBuilder.setName("DEFAULT");
			connectionBasedLdmBuilder.setDirectoryEntityServiceManager(DesignDirectoryPlugin
					.getDefault().getEntityServiceManager());
			connectionBasedLdmBuilder.setODSConnectionMap(odsConnectionMap);
			connectionBasedLdmBuilder
					.setDBAliasToSchemaNamesMap(dbAliasToSchemaMap);
			connectionBasedLdmBuilder
					.setSchemaToTableNamesMap(schemaToTableMap);
			connectionBasedLdmBuilder.setReconcileRelationships(null);
			connectionBasedLdmBuilder.setAccessDefinitionRelationships(null);
			connectionBasedLdmBuilder.getBuildContext().setProgressMonitor(
					monitor);

			// Builds from the three maps filled by the latest parse, reporting progress to the
			// given monitor.
			rootPackage = connectionBasedLdmBuilder.build();
		}
		return rootPackage;

	}

	/**
	 * parse all the entities and save in the maps which are used to inovkde the
	 * database model builder
	 * 
	 * @param modelEntity
	 * @return
	 */
	private Boolean parseTableMapTargetAssignmentsEntities(TableMap modelEntity) {

		// The three builder inputs are reset each parse. targetEntityIdMap is deliberately not
		// reset, so known targets stay skipped.
		odsConnectionMap.clear();
		dbAliasToSchemaMap.clear();
		schemaToTableMap.clear();
		boolean needToCeateModel = false;

		List<TableAssignment> tableAssignments = modelEntity.getTableAssignments();

		for (TableAssignment tableAssignment : tableAssignments) {
			String targetTableName = tableAssignment.getRight();

			// A blank target is stored as NOT_SPECIFIED and takes no part in model building.
			if (targetTableName == null || targetTableName.isEmpty()) {
				// update target table name to NOT_SPECIFIED if
				// target table name has not been specified
				tableAssignment.setRight("NOT_SPECIFIED");
				continue;
			}

			// check if we already have an entity Id available for this table
			// name
			String lastEntityId = targetEntityIdMap.get(targetTableName);
			// A target resolved on an earlier parse is trusted without checking the datastore
			// again.
			if (lastEntityId != null) {
				// We already have entity ID so no need to parse target table
				// name string
				continue;
			}

			String[] parts = DatabaseObjectNameUtility
					.split(targetTableName);
			// Anything other than alias.schema.table, for example "S1.T1", is rewritten to
			// NOT_SPECIFIED.
			if (parts.length != 3) {
				tableAssignment.setRight("NOT_SPECIFIED");
				continue;
			}

			String dbAliasName = parts[0];
			String schemaName = parts[1];
			String tableName = parts[2];

			if (dbAliasName == null || dbAliasName.isEmpty()
					|| schemaName == null || schemaName.isEmpty()
					|| tableName == null || tableName.isEmpty()) {
				// Blank parts, or parts spelled "null" in any case (for example "NULL.S1.T1"),
				// mark the assignment NOT_SPECIFIED.
				tableAssignment.setRight("NOT_SPECIFIED");
				continue;
			} else if (dbAliasName.equalsIgnoreCase("null")
					|| schemaName.equalsIgnoreCase("null")
					|| tableName.equalsIgnoreCase("null")) {
				// update target table name to NOT_SPECIFIED if
				// target table name has not been specified
				tableAssignment.setRight("NOT_SPECIFIED");
				continue;
			}

			// Create the DatastoreModel entity just to verify that the table
			// exists in the named datastore
			DatastoreModelEntity datastore = propertyContext
					.getDataStoreCacheManager().getDataStoreModelEntity(
							dbAliasName);
			// An unknown alias is skipped, but the target text is left unchanged.
			if (datastore == null) {
				continue;
			}

			try {
				OptimEntity optimEntity = datastore.getOptimEntity(schemaName,
						tableName);
				// An existing entity means no model build is needed for this table; its id is
				// cached for later parses.
				if (optimEntity != null) {
					targetEntityIdMap.put(targetTableName, optimEntity.getId());
					continue;
				}

			} catch (SQLException e) {
				// A lookup failure falls through and is treated as a missing table, so a
				// connection and model entry are still prepared.
				DesignDirectoryUI.getDefault().logException(e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}

			// Add this database connection to the map only if the map does not
			// have an exist connection for given DB Alias name
			// This will avoid having to make a call to build connection for
			// same DB Alias more than once

			if (!odsConnectionMap.containsKey(dbAliasName)) {
				try {
					odsConnectionMap.put(dbAliasName,
							datastore.getOrCreateConnection());
				} catch (Exception e) {
					// A failed connection is only logged. The schemas and tables below are still
					// recorded, so the maps can name an alias that has no connection.
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}

			// Add schema name to the list for given DB Alias name
			List<String> schemasList = dbAliasToSchemaMap.containsKey(dbAliasName) ? dbAliasToSchemaMap
					.get(dbAliasName) : new ArrayList<String>();

			if (!schemasList.contains(schemaName)) {
				schemasList.add(schemaName);
				dbAliasToSchemaMap.put(dbAliasName, schemasList);
			}

			// Qualifying the schema by alias keeps equal schema names in different datastores
			// apart, for example "DB1.S1" and "DB2.S1".
			schemaName = String.format("%s.%s", dbAliasName, schemaName);

			// Add table name to the list for given schemaName
			List<String> tablesList = schemaToTableMap
					.containsKey(schemaName) ? schemaToTableMap.get(schemaName)
					: new ArrayList<String>();

			if (!tablesList.contains(tableName)) {
				tablesList.add(tableName);
				schemaToTableMap.put(schemaName, tablesList);
				// Only a newly added table requests a model build; a duplicate assignment does
				// not.
				needToCeateModel = true;
			}

		}// loop

		return needToCeateModel;

	}
	
	/**
	 * Returns the help context ID of this editor.
	 */
	public String getHelpID() {
		return "com.ibm.nex.design.dir.ui.TableMapEditor";
	}
	
	
	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#getPartName()
	 */
	@Override
	public String getPartName() {
		// A local map is titled after the first referencing service when there is one, and with
		// the plain local label otherwise. Named maps keep the base part name.
		String partName = super.getPartName();
		
		if(propertyContext != null) {
			TableMapModelEntity modelEntity = propertyContext.getModelEntity();
			if(modelEntity != null) {
				if(modelEntity.isLocal()) {	
					List<com.ibm.nex.design.dir.optim.entity.Service> services = null;
					try {
						services = modelEntity.getReferencedServiceEntities();
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
					if(services != null && services.size() > 0) {
						partName = MessageFormat.format(Messages.LocalTableMapWithServiceName, services.get(0).getName());	
					} else {
						partName = Messages.LocalTableMap;
					}
				} 				
			}
		} 
		
		return partName;
	}
	
	
	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#getTitleToolTip()
	 */
	public String getTitleToolTip() {
		
		// Only local maps get a custom tooltip; every other case returns the part name.
		if(propertyContext.getModelEntity() != null && propertyContext.getModelEntity().isLocal()) {			

		  try {
			List <com.ibm.nex.design.dir.optim.entity.Service> services = propertyContext.getModelEntity().getReferencedServiceEntities();
			
			if(services != null && services.size() > 0) {
				 boolean isServiceLocal = services.get(0).isLocal();
				 // A local service is described by its parent service: the dependency row is found
				 // by the dependent service id, and the parent is read from its service id.
				 if(isServiceLocal) {
					String parentServiceName = "";
		      		try {
					  	DesignDirectoryEntityService	entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(); 
						ServiceDependentEntity serviceDependentEntity = entityService.queryEntity(ServiceDependentEntity.class, "getByDependentServiceId", services.get(0).getId());
						if(serviceDependentEntity != null && serviceDependentEntity.getDependentServiceId() != null ) {				
							com.ibm.nex.design.dir.optim.entity.Service parentService = entityService.queryEntityWithId(com.ibm.nex.design.dir.optim.entity.Service.class, serviceDependentEntity.getServiceId());
							if(parentService != null) {
								parentServiceName = parentService.getName();
							}
						}
					  } catch (SQLException e) {
							DesignDirectoryUI.getDefault().log(
									"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					  }
					
					// If the parent cannot be found, the name stays empty and the tooltip starts
					// with a space.
					return parentServiceName + " " + Messages.LocalTableMap;
		      }
			  else {
				return services.get(0).getName()+ " " + Messages.LocalTableMap;
		      }
			}
		} catch (SQLException e) {
			// Failure to read the referencing services is logged, and the part name is returned
			// instead.
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e));
		}
		  
	  }
		
		return super.getPartName();
	}
	
	@Override
	public String getEditorID() {
		return EditorID;
	}

	/**
	 * Gets the ServiceModelEntity 
	 * 
	 * @return
	 */
	private ServiceModelEntity getServiceModelEntity() {
		TableMapEditorInput tableMapInput = (TableMapEditorInput) getEditorInput();
		if (tableMapInput != null) {
			TableMapModelEntity tableMapModelEntity = tableMapInput
					.getModelEntity();
			if (tableMapModelEntity != null) {
				try {
					List<ServiceModelEntity> serviceModelEntities = tableMapModelEntity
							.getReferencedServiceModelEntities();
					if (serviceModelEntities == null
							|| serviceModelEntities.isEmpty()) {
						return null;
					} else {
						// Only the first referencing service is returned. Null is returned when
						// there are none or the lookup fails.
						return serviceModelEntities.get(0);
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
		}
		return null;
	}
	
	
	@Override
	protected void synchronizeButtonClicked(Shell shell) {
		if (getEditorInput() != null) {
			TableMapModelEntity modelEntity = ((TableMapEditorInput) getEditorInput()).getModelEntity();
			// Refreshes the context with the input's entity before the base class synchronizes, so
			// it works on the current entity.
			propertyContext.setModelEntity(modelEntity);
		}
		super.synchronizeButtonClicked(shell);
		isDirty();
		
	}
	
	@Override
	protected void saveLocalDependencies(TableMapModelEntity entity,
			IProgressMonitor monitor) {
		
	}

	@Override
	public void foucusOnHeader() {
		// Focus is forwarded only when the provider is this editor's table map provider type.
		if (editorDetailProvider instanceof TableMapEditorDetailProvider) {
			((TableMapEditorDetailProvider)editorDetailProvider).setFocus();
		}
		
	}
	
	@Override
	protected String getShowModelChangeMessage(String name) {
		String message = "";
		if(getEditorInput() != null) {
			TableMapModelEntity modelEntity = ((TableMapEditorInput) getEditorInput()).getModelEntity();
			
			// Maps based on a named access definition get the access-definition message; every
			// other source type gets the extract-file message.
			if(modelEntity.getModelEntity().getSourceType1().equals(MapSourceType.NAMED_ACCESS_DEFINITION)) {
				message =  MessageFormat.format(Messages.CommonMessage_basedADUpatedMessage,
						name);
			} else {
				message =  MessageFormat.format(Messages.CommonMessage_basedExtractFileUpatedMessage,
						name);
			}
		}
		return message;
	}
	
	private String getFormatedDependentLoadRequestName (TableMapModelEntity modelEntity ) {
		// Produces names such as "<SVC1>  <SVC2>  " for the named-map HIVE notice. It is empty
		// when the lookup fails.
		StringBuffer serviceNameList = new StringBuffer();
		try {
			List<ServiceModelEntity> serviceModels = modelEntity.getReferencedServiceModelEntities();
			for(ServiceModelEntity service :  serviceModels) {
				serviceNameList.append("<" + service.getDesignDirectoryEntity().getName() + ">" + "  ");
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log(
					"com.ibm.nex.design.dir.ui", e.getMessage(), e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log(
					"com.ibm.nex.design.dir.ui", e.getMessage(), e);
		}
		return serviceNameList.toString();
	}
	
	@Override
	public void setModelEntity(TableMapModelEntity modelEntity) {
		// The base class is updated first, then the target aliases are captured for later HIVE
		// comparisons.
		super.setModelEntity(modelEntity);
		
		List<TableAssignment> tableMapAssignmentList = null;
		
		tableMapAssignmentList = modelEntity.getTableMapAssignments();
		
		if (tableMapAssignmentList != null) {
			// Replaced only when assignments exist; a null list leaves the previous value in
			// place.
			originalDBaliasList = TableMapModelEntity.getTargetDatastoreNames(tableMapAssignmentList);
		}		
	}
	
	
}
