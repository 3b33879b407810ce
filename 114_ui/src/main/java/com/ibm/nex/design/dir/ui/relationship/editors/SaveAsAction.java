package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.model.oim.distributed.Relationship;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This action defines the save as function. The object is copied and
 * saved with a new name.
 *
 */
public class SaveAsAction {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";

	private DesignDirectoryEntityService persistenceManager;
	private OIMRootObjectModelEntity sourceEntity;
	private String name;
	private String description;
	
	/**
	 * Stays CANCEL_STATUS unless saving fails, when it becomes an ERROR status. The shown code
	 * never sets it to OK.
	 */
	private IStatus status = Status.CANCEL_STATUS;  //default
	
	public SaveAsAction(OIMRootObjectModelEntity sourceEntity, DesignDirectoryEntityService persistenceManager, 
			String name, String description) {
		this.persistenceManager = persistenceManager;
		
		this.sourceEntity = sourceEntity;
		
		this.name = name;
		this.description = description;
	}

	/**
	 * Every failure, including the IllegalStateException below, is caught here, logged and
	 * recorded in status, which run hands to the caller.
	 */
	private void saveAsRelationship(RelationshipModelEntity sourceRelationshipEntity, String name, String description, IProgressMonitor monitor) {
		try {
						
			String directoryName = persistenceManager.getOptimDirectoryName();
			
			if( sourceRelationshipEntity != null && 
					sourceRelationshipEntity != null ) {
						
				Relationship sourceRelationship = sourceRelationshipEntity.getModelEntity();
				
				// The rename and new description go on the copy, so the source model object keeps
				// its own name and description.
				Relationship copyRelationship = EcoreUtil.copy(sourceRelationship);
				copyRelationship.setName(name);
				copyRelationship.setDescription(description);
				
				RelationshipModelEntity newRelationshipModel = RelationshipModelEntity.createRelationshipModelEntity(
						persistenceManager, 
						copyRelationship);
				
				if( newRelationshipModel == null) {
					String message = new StringBuilder("Unable to create the relationship entity ") //$NON-NLS-1$
							.append(copyRelationship.getName()).toString();
					IllegalStateException e = new IllegalStateException(message);
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message, e);
					// Thrown only so the catch below records it in status.
					throw e;
				}
				// save the new model. 
				if (ModelEntityServiceManager.importModelEntity(monitor, newRelationshipModel, directoryName, true) >= OIMRootObjectImporter.EXIT_ERROR) {
					throw new IllegalStateException("Unable to import the relationship " + copyRelationship.getName()); //$NON-NLS-1$
				}
			}
			
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			status = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage());
		}
	}
	
	/**
	 * Only relationship entities are handled. Any other source does nothing, and status stays
	 * CANCEL_STATUS.
	 * 
	 * @throws CoreException with the error status when saving fails
	 */
	public void run(IProgressMonitor monitor) throws CoreException {
		if (sourceEntity instanceof RelationshipModelEntity) {
			saveAsRelationship((RelationshipModelEntity)sourceEntity, name, description, monitor);
		} 
		if (status.getSeverity() == IStatus.ERROR) {
			throw new CoreException(status);
		}
	}
	
}
