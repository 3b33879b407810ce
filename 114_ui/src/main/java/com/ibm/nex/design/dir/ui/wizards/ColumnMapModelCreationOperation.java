package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentBuilder;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentBuilderImpl;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.policy.expressions.ColumnMapExpressionUtility;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.util.ColumnMapUtility;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The class <code>ColumnMapModelCreationOperation</code> creates a column map
 * model entity, column map assignments model entities and persists all of the
 * entities in the design directory.
 * 
 * 
 */
public class ColumnMapModelCreationOperation extends WorkspaceModifyOperation {
	
	/**
	 * The copyright string.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Starts as cancel and becomes OK only at the end of a full run, so every early return or
	 * caught exception reports a cancelled operation.
	 */
	private IStatus operationStatus = Status.CANCEL_STATUS;

	private DesignDirectoryEntityService entityService;
	private Shell shell;
	private String columnMapName;
	private String folderId;
	private String sourceEntityId;
	private String targetEntityId;
	private boolean isLocal;
	
	PropertyContext propertyContext;
	
	private Entity leftTableEntity;
	private String description;
	private String sourceFileName;
	
	private String fileGUID = null;
	private FileMetaParser fileMetaParser;
	
	/**
	 * Instantiates a new column map model creation operation.
	 * 
	 * @param propertyContext the property context
	 * @param entityService the entity service
	 * @param shell the shell
	 * @param columnMapName the column map name
	 * @param fileMetaParser the file meta parser
	 * @param folderId the folder ID
	 * @param sourceEntityId the left table, the source table to create the column map assignments
	 * @param targetEntityId the right table, the target table to create the column map assignments
	 * @param isLocal boolean, true if the column map is local, false if the column map is external
	 * @param description the description
	 */
	public ColumnMapModelCreationOperation(
			PropertyContext propertyContext,
			DesignDirectoryEntityService entityService, 
			Shell shell,
			String columnMapName, 
			FileMetaParser fileMetaParser,
			String folderId, 
			String sourceEntityId,
			String targetEntityId,
			boolean isLocal,
			String description) {
		super();
		
		this.propertyContext = propertyContext;
		this.entityService = entityService;
		this.shell = shell;
		this.columnMapName = columnMapName;
		this.folderId = folderId;
		this.sourceEntityId = sourceEntityId;
		this.targetEntityId = targetEntityId;
		this.isLocal = isLocal;
		this.fileMetaParser = fileMetaParser;
		this.description = description;
	}
	
	/**
	 * Instantiates a new column map model creation operation.
	 * 
	 * @param propertyContext the property context
	 * @param entityService the entity service
	 * @param shell the shell
	 * @param columnMapName the column map name
	 * @param fileGuid the guid of the file
	 * @param folderId the folder id
	 * @param sourceEntityId the left table, the source table to create the column map assignments
	 * @param targetEntityId the right table, the target table to create the column map assignments
	 * @param isLocal boolean, true if the column map is local, false if the column map is external
	 * @param description the description
	 * @throws CoreException 
	 */
	public ColumnMapModelCreationOperation(
			PropertyContext propertyContext,
			DesignDirectoryEntityService entityService, 
			Shell shell,
			String columnMapName, 
			String fileGuid,
			String folderId, 
			String sourceEntityId,
			String targetEntityId,
			boolean isLocal,
			String description) throws CoreException {
		super();
		
		this.propertyContext = propertyContext;
		this.entityService = entityService;
		this.shell = shell;
		this.columnMapName = columnMapName;
		this.folderId = folderId;
		this.sourceEntityId = sourceEntityId;
		this.targetEntityId = targetEntityId;
		this.isLocal = isLocal;
		this.fileMetaParser = OptimFileMetaDataHelper.getFileMetaParserFromGuid(fileGuid);
		this.description = description;
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected void execute(IProgressMonitor monitor) throws CoreException,
			InvocationTargetException, InterruptedException {
		// Reset on every run so a rerun that returns early cannot report the OK status of an
		// earlier run.
		operationStatus = Status.CANCEL_STATUS;

		try {
			String directoryName = entityService.getOptimDirectoryName();
			
			// first check if the name is conflicting with an existing name in the design directory
			//
			ColumnMapModelEntity columnMapModelEntity = ColumnMapModelEntity.getColumnMapModelEntity(entityService, columnMapName, folderId);
			// A name clash blocks only an external column map; local maps may share a name, which
			// matches the page skipping its duplicate check for local maps.
			if (columnMapModelEntity != null && !isLocal) {
				MessageDialog.openError(shell,
						Messages.NewColumnMapWizard_ErrorColumnMapAlreadyExistsTitle, 
						Messages.NewColumnMapWizard_ErrorColumnMapAlreadyExistsDescription);
				return;
			}
			
			
			// create the source and target entities as needed
			//
			if (OptimModelEntity.getAndUpdateOptimEntityByThreePartName(sourceEntityId, entityService) == null) {
				OptimModelEntity.createOptimEntity(entityService, sourceEntityId);
			}
			
			// The target entity is kept because the policy pass below needs its attributes and
			// datastore name.
			OptimEntity rightEntity = OptimModelEntity.getAndUpdateOptimEntityByThreePartName(targetEntityId, entityService);
			if (rightEntity == null) {
				rightEntity = OptimModelEntity.createOptimEntity(entityService, targetEntityId);
			}

			
			// Stays null when no file metadata parser was given, and the column map is then built
			// from the source table.
			Date fileDate = null;
			if (fileMetaParser != null) {
				// A parse failure is logged and ignored; fileGUID then stays null and the map
				// falls back to the source table.
				try {
					if (fileMetaParser.isArchive()) {
						ArchiveOutputFile archiveFile = fileMetaParser.getArchiveOutputFile();
						if (archiveFile != null) {
							fileGUID = archiveFile.getFileGUID();
							sourceFileName = archiveFile.getName();
						}
					} else {
						ExtractOutputFile extractFile = fileMetaParser.getExtractOutputFile();
						if (extractFile != null) {
							fileGUID = extractFile.getFileGUID();
							sourceFileName = extractFile.getName();
						}
					}
				} catch (UnsupportedOperationException e) {
					// unsupported case, log and go on
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(),e); //$NON-NLS-1$
				} catch (XMLStreamException e) {
					// unsupported case, log and go on
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(),e); //$NON-NLS-1$
				}
				
				// The date lookup runs even when parsing failed and fileGUID is still null.
				fileDate = OptimFileMetaDataHelper.getFileDate(fileGUID);
				
			}

			// Must run after the file block, since both builders choose between file and table on
			// whether fileGUID is set.
			ColumnMap columnMap = createNewColumnMap();
			List<ColumnMapAssignmentData> colMapAssignments = createColumnMapAssignments(columnMap );
			
			// An empty result means the target gave no assignments, so the source is mapped onto
			// itself instead.
			if (colMapAssignments.isEmpty()) {
				colMapAssignments = createColumnMapAssignments(columnMap, false);
			}
			
			// The server is set only for a non-empty name; null or empty leaves the column map
			// unchanged.
			String serverName = propertyContext.getStringProperty("ServerName"); //$NON-NLS-1$
			if ( (serverName != null) && (!serverName.isEmpty()) ) {
				// set server name
				columnMap.setServer(serverName);
			}
			
			// create the column map model
			columnMapModelEntity = ColumnMapModelEntity.createColumnMapModel(
					columnMap,
					entityService, 
					folderId,
					isLocal,
					sourceEntityId, 
					targetEntityId,
					fileGUID,
					fileDate);

			DatastoreModelEntity datastoreEntity = null;
			
			if (rightEntity != null) {

				// The directory content of the target is cast to a logical Entity, so it has to
				// hold one.
				final Entity targetEntity = (Entity) rightEntity.getDirectoryContent().getContent();
				List<Attribute> attributes = targetEntity.getAttributes();
				
				// Delimited attribute names are adjusted before the names are matched against the
				// assignments below.
				datastoreEntity = DatastoreModelEntity.getDBAliasModelEntity(entityService, rightEntity.getDatastoreName());
				if (datastoreEntity != null) {
					String prefix = DatastoreModelEntity.getDelimitedIdentifierCheckString(datastoreEntity);
					DatastoreModelEntity.updateDelimitedAttributeName(attributes, prefix);
				}
								
				// create default policies for the tables
				//
				for (Attribute att : attributes) {
					// The target pass runs first, so its policies take priority; the source pass
					// only fills assignments that are still without one.
					ColumnMapAssignmentData data = getColumnMapAssignmentByTargetName(colMapAssignments, att.getName());

					if (data == null) {
						continue;
					}

					PolicyBinding policyBinding = ColumnMapUtility.createAttributePrivacyPolicyBinding(targetEntity, att, targetEntityId, data);
					
					if (policyBinding != null) {
						data.setPolicy(policyBinding);
					}
				}
			}
			

			OptimEntity leftEntity = OptimModelEntity.getAndUpdateOptimEntityByThreePartName(sourceEntityId, entityService);
			if (leftEntity != null) {

				final Entity leftTargetEntity = (Entity) leftEntity.getDirectoryContent().getContent();
				List<Attribute> attributes = leftTargetEntity.getAttributes();
				
				datastoreEntity = DatastoreModelEntity.getDBAliasModelEntity(entityService, leftEntity.getDatastoreName());
				if (datastoreEntity != null) {
					String prefix = DatastoreModelEntity.getDelimitedIdentifierCheckString(datastoreEntity);
					DatastoreModelEntity.updateDelimitedAttributeName(attributes, prefix);
				}
				
				for (Attribute att : attributes) {
					// Source columns with no matching assignment are skipped.
					ColumnMapAssignmentData data = getColumnMapAssignmentBySourceName(colMapAssignments, att.getName());
					
					if (data == null) {
						continue;
					}
					
					if (data.getPolicy() == null) {
						PolicyBinding policyBinding = ColumnMapUtility.createAttributePrivacyPolicyBinding(leftTargetEntity, att, sourceEntityId, data);
						
						if (policyBinding != null) {
							data.setPolicy(policyBinding);
						}
					}
				}
				
			}
			

			// Attached only after both policy passes, so the stored assignments carry their
			// policies.
			columnMapModelEntity.setColumnMapAssignments(colMapAssignments);
			
			// add the description
			if (description != null) {
				columnMap.setDescription(description);
			}
			
			// Marked new before insert, so the insert creates the entity.
			columnMapModelEntity.setNew(true);
			
			columnMapModelEntity.insert();
			
			// A local map is not imported; its ID is handed back to the wizard through the
			// property context.
			if (isLocal) {
				propertyContext.addStringProperty(
						"LocalColumnMapEntityID", //$NON-NLS-1$
						columnMapModelEntity.getDesignDirectoryEntityId()
						);
			} else {
				// reload the column map model entity and import it
				columnMapModelEntity = ColumnMapModelEntity.getColumnMapModelEntity(entityService, columnMapName, folderId);
				
				if (columnMapModelEntity != null &&
						!columnMapModelEntity.getDesignDirectoryEntity().getObjectState().equals(ObjectState.INTERNAL_ERROR.getLiteral())) {
					int rc = ModelEntityServiceManager.importModelEntity(monitor, (AbstractModelEntity) columnMapModelEntity, directoryName);
					// On an import error the inserted entity is deleted, so no half-created column
					// map remains, and the status becomes ERROR.
					if (rc >= OIMRootObjectImporter.EXIT_ERROR) {
						columnMapModelEntity.delete();
						
						String msg = MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage, new String[] { columnMapName });
						MessageDialog.openError(shell,
								Messages.CommonMessage_InternalErrorTitle,
								msg);
						operationStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", msg); //$NON-NLS-1$
						return ;
					}
				}
			}
			
			// Reached only when every step above succeeded.
			operationStatus = Status.OK_STATUS;
			
		} catch (SQLException e) {
			// The status stays cancel after any of these exceptions.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(),e); //$NON-NLS-1$
			MessageDialog.openError(shell,
					e.getMessage(), 
					Messages.NewColumnMapWizard_ErrorColumnMapModelQuery);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(),e); //$NON-NLS-1$
			MessageDialog.openError(shell,
					e.getMessage(), 
					Messages.NewColumnMapWizard_ErrorColumnMapModelCreation);
		} catch (XMLStreamException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(),e); //$NON-NLS-1$
			MessageDialog.openError(shell,
					e.getMessage(), 
					Messages.NewColumnMapWizard_ErrorColumnMapModelCreation);
		}

	}

	/**
	 * Returns the first assignment whose source name matches, or null if none does.
	 */
	private ColumnMapAssignmentData getColumnMapAssignmentBySourceName(
			List<ColumnMapAssignmentData> colMapAssignments, String name) {
		for (ColumnMapAssignmentData columnMapAssignmentData : colMapAssignments) {
			if (ColumnMapExpressionUtility.equalName(name, columnMapAssignmentData.getSourceAttributeName())) {
				return columnMapAssignmentData;
			}
		}
		return null;
	}
	
	private ColumnMapAssignmentData getColumnMapAssignmentByTargetName(
			List<ColumnMapAssignmentData> colMapAssignments, String name) {
		for (ColumnMapAssignmentData columnMapAssignmentData : colMapAssignments) {
			if (ColumnMapExpressionUtility.equalName(name, columnMapAssignmentData.getTargetAttributeName())) {
				return columnMapAssignmentData;
			}
		}
		return null;
	}
	
	/**
	 * Gets the operation status.
	 * 
	 * @return the operation status
	 */
	public IStatus getOperationStatus() {
		return operationStatus;
	}

	/**
	 * Creates the column map, from the source file when a file GUID is known,
	 * otherwise from the source table.
	 * 
	 * @return the new column map
	 * @throws SQLException
	 * @throws XMLStreamException 
	 * @throws IOException 
	 */
	private ColumnMap createNewColumnMap() throws SQLException, IOException, XMLStreamException {
		// With a file GUID the column map is built from a logical entity taken from the file
		// metadata; leftTableEntity is overwritten on each call.
		ColumnMapAssignmentBuilder builder = new ColumnMapAssignmentBuilderImpl(entityService);
		
		if (fileGUID != null) {
			
			leftTableEntity = ColumnMapModelEntity.createEntity(fileMetaParser, sourceEntityId);
			
			return builder.createColumnMap(
					columnMapName, 
					sourceFileName, 
					leftTableEntity,
					targetEntityId
					);
		} else {
			return builder.createColumnMap(
					columnMapName, 
					sourceEntityId, 
					targetEntityId
					);
		}
	}

	/**
	 * Creates the column map assignments against the target table.
	 * 
	 * @param columnMap the column map
	 * @return the column map assignments
	 * @throws SQLException
	 * @throws XMLStreamException 
	 * @throws IOException 
	 */
	private List<ColumnMapAssignmentData> createColumnMapAssignments(ColumnMap columnMap) throws SQLException, IOException, XMLStreamException {
		return createColumnMapAssignments(columnMap, true);
		
		
	}

	/**
	 * Creates the column map assignments; when the target table does not exist,
	 * the source is mapped onto itself.
	 * 
	 * @param columnMap the column map
	 * @param isTargetTableExist true if the target table exists
	 * @return the column map assignments
	 * @throws SQLException
	 * @throws XMLStreamException 
	 * @throws IOException 
	 */
	private List<ColumnMapAssignmentData> createColumnMapAssignments(
			ColumnMap columnMap,
			boolean isTargetTableExist) throws SQLException, IOException, XMLStreamException {
		
		ColumnMapAssignmentBuilder builder = new ColumnMapAssignmentBuilderImpl(entityService);
		List<ColumnMapAssignmentData> list = new ArrayList<ColumnMapAssignmentData>();
		
		// The file entity is rebuilt here instead of reusing the one from createNewColumnMap.
		if (fileGUID != null) {
			leftTableEntity = ColumnMapModelEntity.createEntity(fileMetaParser, sourceEntityId);

			if (isTargetTableExist) {
				list = builder.getColumnMapAssignmentDataItems(
						columnMap, 
						leftTableEntity, 
						targetEntityId);	
			} else {
				// Without a target table, the name of the file entity serves as the target,
				// mapping the file onto itself.
				list = builder.getColumnMapAssignmentDataItems(
						columnMap, 
						leftTableEntity, 
						leftTableEntity.getName());	
			}

		} else {
			if (isTargetTableExist) {
				list = builder.getColumnMapAssignmentDataItems(
						columnMap, 
						sourceEntityId, 
						targetEntityId);	
			} else {
				list = builder.getColumnMapAssignmentDataItems(
						columnMap, 
						sourceEntityId, 
						sourceEntityId);	
			}
		}
		
		return list;
	}




}
