/*
 * Edits a data access plan model entity and saves it together with the services that reference it.
 * Before the pages are built, the entity is reconciled with its dependent objects, and the input
 * is marked dirty when that produced records. On save, the start and related tables held in the
 * shared property context are compared with the entity paths of the stored plan. After the
 * point-and-shoot binding is updated, a non-local plan is imported first, and an import error
 * stops the save there. The referenced services are then refreshed and imported: for a non-local
 * plan only when the table set changed and a service's file datastore update reports changes, for
 * a local plan every time.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.model.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelPersistenceManager;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Editor for viewing the details of a Data Access Plan.
 * 
 * 
 */
public class DataAccessPlanEditor extends AbstractDesignDirectoryEditor<DataAccessPlanModelEntity> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private PropertyContextSharedHeaderFormEditorDetailProvider dapProvider;

	public static final String EditorID = "com.ibm.nex.design.dir.ui.dap.editors.DataAccessPlanEditor";

	private DataAccessPlanEditorPropertyContext propertyContext = new DataAccessPlanEditorPropertyContext();

	private ModelPersistenceManager modelPersistenceManager = DesignDirectoryUI.getDefault().getModelPeristenceManager();

    /*
     * The constructor.
     */
    public DataAccessPlanEditor() {
    	super();
    	// The same context instance is read later by saveDesignDirectoryEntity and getPartName.
    	this.setPropertyContext(propertyContext);
    	showReconcileButton = true;
    	dapProvider = new DataAccessPlanEditorDetailProvider();
    }

	@Override
	protected void createPages() {
		DataAccessPlanModelEntity modelEntity = ((DataAccessPlanEditorInput) this.getEditorInput()).getModelEntity();
		
		try {
			// Any reconcile record marks the input dirty. On SQLException the error is logged,
			// setModelEntity is skipped and the pages are still created.
			reconcileRecords = modelEntity.updateBasedOnDependentObjects();
			((DataAccessPlanEditorInput)getEditorInput()).setDirty(reconcileRecords.size() > 0);
			this.setModelEntity(modelEntity);
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		
		// The provider receives the editor input before super.createPages runs.
		dapProvider.setEditorInput(this.getEditorInput());
		super.createPages();
	}
	
	@Override
	public PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider() {
		return dapProvider;
	}

	@Override
	public void createDesignDirectoryEntity(IProgressMonitor monitor, DataAccessPlanModelEntity entity)
			throws SQLException {
	}

	@Override
	public void saveDesignDirectoryEntity(IProgressMonitor monitor, DataAccessPlanModelEntity modelEntity)
			throws SQLException, CoreException, IOException {
		// Items without an entity are dropped from both the entity list and the path list, so the
		// two stay aligned.
		List<StartRelatedTableItem> startRelatedItems = propertyContext.getListProperty("StartRelatedTableList");
		List<String> startRelatedItempaths = new ArrayList<String>();
		if (startRelatedItems != null) {
			List<OptimEntity> entities = new ArrayList<OptimEntity>();
			for (StartRelatedTableItem item : startRelatedItems) {
				if (item.getEntity() != null) {
					entities.add(item.getEntity());
					startRelatedItempaths.add(item.getThreePartName());
					
				} 
			}
			// Set the list of entities to update before calling updatePointAndShoot
			modelEntity.setDapEntitiesLinkToUpdate(entities);
		}
		DataAccessPlan dap = null;
		boolean entitiesChanged = false;
		dap = DataAccessPlanModelEntity.getPopulatedDataAccessPlan(modelEntity.getDesignDirectoryEntityId(), modelPersistenceManager.getPersistenceManager());
		List<String> selectionPolicyEnities = DataAccessPlanModelEntity.getEntityPaths(dap, false);  
		// Changed means a different count or a stored path missing from the new list. Stored [A,B]
		// with new [B,A] counts as unchanged, while [A,B] with [A,C] counts as changed. With no
		// list in the context the new path list is empty, so any stored entity counts as changed.
		if (selectionPolicyEnities.size() == startRelatedItempaths.size()){
			for (String selectionPolicyEnity : selectionPolicyEnities) {
				if (!startRelatedItempaths.contains(selectionPolicyEnity)) {
					entitiesChanged = true;
					break;
				}
			}
		} else {
			entitiesChanged = true;
		}
		
		// Save edited selection policy changes to point and shoot policy
		modelEntity.updatePointAndShootPolicyBinding();
		
		int result = 0;
		// Only non-local plans are imported here. A result at or above EXIT_ERROR shows an error
		// and returns, skipping the list id, updateInsert and the service updates.
		if (!modelEntity.isLocal()) {
			result = super.importModelEntity(monitor, modelEntity);
		
			if (result >= OIMRootObjectImporter.EXIT_ERROR) {

				String message = MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage,
						new String[] { modelEntity.getDesignDirectoryEntity().getName() });
				MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CommonMessage_InternalErrorTitle,
						message);

				return;
			}
		}
		
		// Set the point and shoot list id and update the table
		((com.ibm.nex.design.dir.entity.DataAccessPlan) modelEntity.getDesignDirectoryEntity())
				.setPointAndShootListId(modelEntity.getPointAndShootListId());
		modelEntity.updateInsert();
		
		if (!modelEntity.isLocal()){
		
			// With an unchanged table set, no referenced service is touched.
			if (entitiesChanged) {
				List<ServiceModelEntity> serviceModels = modelEntity.getReferencedServiceModelEntities();
				
				for (ServiceModelEntity sme : serviceModels) {
					// Services whose file datastore update returns no entries are neither
					// reconciled nor imported.
					if (sme.updateFileDatastoreBasedOnAccessDefinition().size() > 0) {
						sme.updateBasedOnDependentObjects();
					}
					else
					{
						continue;
					}
	
					result = ModelPersistenceManager.importModelEntity(monitor, sme);
					// An import failure is shown and logged, and the loop goes on to the next
					// service.
					if (result >= OIMRootObjectImporter.EXIT_ERROR) {
	
						if (sme != null && sme.getModelEntity() != null) {
							String message = MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage,
									new String[] { sme.getModelEntity().getName() });
							MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CommonMessage_InternalErrorTitle,
									message);
						}
						DesignDirectoryUI
								.getDefault()
								.logErrorMessage(
										"com.ibm.nex.design.dir.ui The service entity can't be updated.");
					}
					
				}
			} 
		}else {
			
			List<ServiceModelEntity> serviceModels = modelEntity.getReferencedServiceModelEntities();
			
			// For a local plan every referenced service is reconciled and imported, whether or not
			// the tables changed.
			if (serviceModels != null && serviceModels.size() > 0) {
				for (ServiceModelEntity sme : serviceModels) {
					sme.updateBasedOnDependentObjects();
					
					result = ModelPersistenceManager.importModelEntity(monitor, sme);
					
					if (result >= OIMRootObjectImporter.EXIT_ERROR) {
	
						if (sme != null && sme.getModelEntity() != null) {
							String message = MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage,
									new String[] { sme.getModelEntity().getName() });
							MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CommonMessage_InternalErrorTitle,
									message);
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

	public String getHelpID() {
		return "com.ibm.nex.design.dir.ui.DataAccessPlanEditor";
	}
	
	@Override
	public String getPartName() {
		// A local plan takes the name of its first referenced service plus a local-object suffix.
		// With no services, or after a logged SQLException, the default part name is used.
		if (propertyContext.getModelEntity().isLocal()) {
			try {
				List<com.ibm.nex.design.dir.entity.Service> services = propertyContext.getModelEntity().getReferencedServiceEntities();
				if (services != null && services.size() >0) {
					return services.get(0).getName() + " " + Messages.TransformRequestToServiceWizard_LocalObject;
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
				
		}
		return super.getPartName();
	}

	@Override
	public String getEditorID() {
		return EditorID;
	}

}
