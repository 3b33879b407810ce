/*
 * Explorer node for one column map, giving its label, delete, open and upgrade behaviour. Opening
 * builds a ColumnMapEditorInput. It first makes sure the Optim entities named by the map's left
 * and right entity ids exist and are current, then checks the source table against the extract
 * file and may ask the user to pick a replacement. Local column maps differ on every path: the
 * label is fixed text, and the model entity is loaded from the persistence entity itself. Opening
 * is skipped while a referencing table map editor is open, and the upgrade state and runnable come
 * from the grandparent TableMapNode.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.db.models.logical.Attribute;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.AbstractCheckSumEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditorInput;
import com.ibm.nex.design.dir.ui.columnmap.editors.ReplaceSourceTableDialog;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradePSTObjectRunnable;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradeRunnable;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditorInput;
import com.ibm.nex.design.dir.ui.util.ColumnMapUtility;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizards.ColumnMapCreationSelectionMethodPage;
import com.ibm.nex.ois.repository.ObjectType;
import com.ibm.nex.xml.schema.common.FileBaseType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ColumnMapNode extends AbstractEditableElementNode<ColumnMap> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012 " //$NON-NLS-1$
			+ "© Copyright UNICOM® Systems, Inc. 2019"; //$NON-NLS-1$

	private static String EDITOR_ID = "com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditor"; //$NON-NLS-1$
    
	public ColumnMapNode(Object parent, ColumnMap columnMapEntity) {
		super(ColumnMap.class, EDITOR_ID, parent, columnMapEntity);
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/columnMap.gif"); //$NON-NLS-1$
	}

	@Override
	public String getText() {
		// getUpgradeRunnable splits this label for published maps only, so the fixed local label
		// never reaches that parsing.
		if ( getElement().isLocal() ) 
			return Messages.LocalColumnMap; 
		else
			return getElement().getName();
	}

	/**
	 * Create/update the OptimModelEntity based on given three part name if it
	 * does not exist in the repository DB or out of date
	 * 
	 * @param threePartName
	 * @param designDirectoryEntityService
	 * @return boolean
	 */
	public static boolean createOrUpdateOptimEntity(String threePartName,
			DesignDirectoryEntityService designDirectoryEntityService) {

		// Bad arguments are caller errors and throw at once, before any repository lookup.
		if (threePartName == null || threePartName.isEmpty())
			throw new IllegalArgumentException("The threePartName is null or empty  " + threePartName);

		if (designDirectoryEntityService == null)
			throw new IllegalArgumentException("The designDirectoryEntityService is null");

		try {
			OptimEntity leftOptimEntity = OptimModelEntity.getOptimEntityByThreePartName(threePartName,
					designDirectoryEntityService);
			// Lookup comes first and creation only when nothing is found; creation may still give
			// null, which leads to the logged-error branch below.
			if (leftOptimEntity == null) {
				leftOptimEntity = OptimModelEntity.createOptimEntity(designDirectoryEntityService, threePartName);
			}

			// True is returned only when an update was needed and made; getEditorInput takes true
			// to mean its model entity must be reloaded. An entity that exists and is current
			// gives false.
			if (leftOptimEntity != null && OptimModelEntity.needToUpdate(leftOptimEntity)) {
				leftOptimEntity = OptimModelEntity.updateOptimEntity(leftOptimEntity, designDirectoryEntityService);
				// If one update pass leaves the entity stale, a second update runs, the user is
				// told the datastore could not be reached, and an unchecked IllegalStateException
				// escapes the catches below to the caller.
				if (OptimModelEntity.needToUpdate(leftOptimEntity)) {
					OptimModelEntity.updateOptimEntity(leftOptimEntity, designDirectoryEntityService);

					String message = MessageFormat.format(Messages.ColumnMapEditor_NoDatastoreConnection,
							new String[] { leftOptimEntity.getDatastoreName() });

					MessageDialog.openInformation(Display.getDefault().getActiveShell(),
							Messages.ColumnMapEditor_NoDatastoreConnection_Title, message);
					throw new IllegalStateException(message);
				}

				return true;
			} else if (leftOptimEntity == null) {
				String errorMessage = MessageFormat.format(Messages.ColumnMapNode_OptimEntityIsNull,
						new String[] { threePartName });

				DesignDirectoryUI.getDefault().logErrorMessage(errorMessage);
			}
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);

		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}

		// Reached when the entity could not be found or created, or after a checked failure was
		// logged; the caller then sees no reload as needed.
		return false;
	}

	/**
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#getEditorInput()
	 */
	@Override
	public ColumnMapEditorInput getEditorInput() {
		ModelEntityServiceManager modelEntityServiceManager = DesignDirectoryUI.getDefault()
				.getModelEntityServiceManager();
		// Stays null on every path that neither builds an input nor returns early, for example
		// when the user cancels the replace dialog.
		ColumnMapEditorInput editorInput = null;
		try {
			ColumnMap columnMapPersistenceEntity = getElement();

			if (columnMapPersistenceEntity != null) {
				ColumnMapModelEntity columnMapModelEntity = getModelEntity();
				boolean needModelEntityRefreshForSource = false;
				boolean needModelEntityRefreshForTarget = false;

				if (columnMapModelEntity != null) {
					com.ibm.nex.model.oim.distributed.ColumnMap columnMap = columnMapModelEntity.getModelEntity();
					if (columnMap != null) {
						
						String sourceFileName = columnMap.getSourceExtractFileName();
						// The source Optim entity is ensured only when the map has no source
						// extract file; with a file, the source table is checked against it
						// further down instead. An exception from either ensure call stops the
						// open and gives null.
						if ( sourceFileName == null || sourceFileName.isEmpty() ) {
							try {
								needModelEntityRefreshForSource = createOrUpdateOptimEntity(
										columnMapPersistenceEntity.getLeftEntityId(), getDesignDirecotryEntityService());
							} catch (Exception e) {
								DesignDirectoryModelPlugin.getDefault().logException(e);
								return null;
							}
						}
						
						
						try {
							needModelEntityRefreshForTarget = createOrUpdateOptimEntity(
									columnMapPersistenceEntity.getRightEntityId(), getDesignDirecotryEntityService());
						} catch (Exception e) {
							DesignDirectoryModelPlugin.getDefault().logException(e);
							return null;
						}

						// The model entity is reloaded after either update so the later steps see
						// the refreshed source and target metadata.
						if (needModelEntityRefreshForSource || needModelEntityRefreshForTarget) {
							// refresh model entity
							columnMapModelEntity = getModelEntity();
						}

						if (!columnMapPersistenceEntity.isLocal()) {// need to  check against the published one

							// Update Source Table from File if necessary
							boolean validSourceTable = ColumnMapUtility.validateSourceTableFromFile(columnMapModelEntity,
									modelEntityServiceManager.getEntityService());
														
							// For a published map whose source table no longer matches its extract
							// file, the user picks a new source. create() runs before the page is
							// read, and the page history is loaded before the dialog is shown.
							if ( !validSourceTable ) {
								IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
								ReplaceSourceTableDialog replaceDialog = new ReplaceSourceTableDialog(workbenchWindow.getShell(), columnMapPersistenceEntity.getName(),
										columnMapModelEntity.getModelEntity().getSourceExtractFileName());
								replaceDialog.create();
								ColumnMapCreationSelectionMethodPage page = replaceDialog.getPage();
								page.initHistory();
								
								int returnCode = replaceDialog.open();
								// Save source info
								if (returnCode == Window.OK) {
									replaceDialog.saveHistory();									
									 boolean useSourceFile = replaceDialog.useSourceFile();
							    	if ( !useSourceFile ) {
							    		columnMap.setSourceExtractFileName(null);
							    	}							    						    	
							    	else {
							    		FileBaseType fileBaseType = page.getFileBaseType();
							    		if ( fileBaseType != null ) {
							    			String sourceFile = fileBaseType.getName(); 
							    			String serverName = fileBaseType.getServerName();
							    			
							    			if ( sourceFile != null ) {
							    				columnMap.setSourceExtractFileName(sourceFile);
							    				columnMap.setServer(serverName);
							    				columnMapModelEntity.setFileTime(null);
							    			}
							    			else {
							    				DesignDirectoryUI.getDefault().logErrorMessage("getEditorInput, file info is null for the column map file meta.");
							    			}
							    		}
							    		else {
							    			DesignDirectoryUI.getDefault().logErrorMessage("getEditorInput, file meta is null for the column map.");
							    		}
							    					    	
							    	}
							    	
							    	// The table chosen under the "SOURCE_TABLE_SELECTION" context
							    	// property becomes the source by its three-part name. The map
							    	// is then repopulated, and the input is marked to use the new
							    	// source.
							    	RawTableProperty rawTableProperty = (RawTableProperty)page.getContext().getProperty("SOURCE_TABLE_SELECTION");				    	
							    	RawTable rawTable = rawTableProperty.getValue();
							    	columnMap.setSourceTableName(rawTable.getThreePartName());
							    	columnMapModelEntity.rePopulateColumnMap();
							    	
							    	editorInput = new ColumnMapEditorInput(columnMapModelEntity, modelEntityServiceManager);
							    	editorInput.setUseNewSource(true);
								}
								
							}							
							else {
								List<Attribute> leftEntityAttributeList = columnMapModelEntity.getLeftEntityAttributeList();
								
								// When the source table is valid, the map is repopulated only if
								// no left-entity attributes are loaded yet.
								if( leftEntityAttributeList == null || leftEntityAttributeList.isEmpty() ||
										leftEntityAttributeList.size() == 0 )						
										columnMapModelEntity.rePopulateColumnMap();																	
								
								editorInput = new ColumnMapEditorInput(columnMapModelEntity, modelEntityServiceManager);								
							}
							
							return editorInput;
						}
						else if ( columnMapPersistenceEntity.isLocal() ) {

							// A local map with an invalid source file is not offered a replacement
							// here; the user gets an error dialog and null is returned.
							boolean validSourceTable = ColumnMapUtility.validateSourceTableFromFile(columnMapModelEntity,
									modelEntityServiceManager.getEntityService());
							if ( validSourceTable ) {
								editorInput = new ColumnMapEditorInput(columnMapModelEntity, modelEntityServiceManager);								
							}
							else {						
								DesignDirectoryUI.getDefault().logErrorMessage("The local column map source file is invalid, please open the local column map from the table map editor and change to a valid source file");								
								MessageDialog.openError(new Shell(), Messages.ColumnMapNode_ColumnMapOpenErrorTitle, Messages.ColumnMapNode_ColumnMapOpenErrorMessage);
							}
							
							return editorInput;
						}

					} else {
						String error = "getEditorInput, ColumnMap is null for the columnMapId .." + columnMapPersistenceEntity.getId();
						DesignDirectoryUI.getDefault().logErrorMessage(error);

						new IllegalArgumentException("ColumnMap is null for the columnMapId .." + columnMapPersistenceEntity.getId());

						return null;
					}

				} else {
					String error = "getEditorInput, ColumnMapModelEntity is null for the columnMapId .." + columnMapPersistenceEntity.getId();
					DesignDirectoryUI.getDefault().logErrorMessage(error);

					new IllegalArgumentException("ColumnMapModelEntity is null for the columnMapId .." + columnMapPersistenceEntity.getId());

					return null;
				}
			}

		} catch (SQLException e) {
			// SQL failures are logged, and whatever input was built so far, normally null, is
			// returned.
			DesignDirectoryUI.getDefault().logException(e);
		}

		return editorInput;
	}

	@Override
	public void open(IWorkbenchPage page) {
		ColumnMap columnMapPersistenceEntity = getElement();
		// A local map is not opened on its own while the table map editor that references it is
		// open; published maps always go to the superclass.
		if (columnMapPersistenceEntity.isLocal()) {
			boolean isOpen = localColumnMapsTableMapEditorIsOpen(columnMapPersistenceEntity.getId());

			if (!isOpen)
				super.open(page);

		} else {
			super.open(page);
		}
	}

	/**
	 * This function used to check if the local column maps table map editor is already open
	 * @return boolean
	 */
	public boolean localColumnMapsTableMapEditorIsOpen(String columnMapId) {

		boolean isOpened = false;

		try {
			// Only the first referencing table map is checked. With no reference, or when a lookup
			// fails, the result is false and the map opens.
			List<TableMap> tableMaps = ColumnMapModelEntity.getReferencedTableMaps( getDesignDirecotryEntityService(), columnMapId);

			if (tableMaps != null && !tableMaps.isEmpty()) {
				TableMap tableMap = tableMaps.get(0);
				isOpened = isTableMapEditorOpen(tableMap.getId());
			}
		} catch (SQLException e1) {

			DesignDirectoryUI.getDefault().logException(e1);
		} catch (PartInitException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}

		return isOpened;
	}

	private boolean isTableMapEditorOpen(String tableMapEntityId) throws PartInitException {

		boolean isOpened = false;

		// Open table map editors are matched on the design directory entity id of their model
		// entity; inputs of other types or with null ids are skipped.
		List<IEditorInput> editorInputs = EditorUtil
				.findOpenEditor("com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditor"); //$NON-NLS-1$

		for (IEditorInput editorInput : editorInputs) {
			if (editorInput instanceof TableMapEditorInput) {
				AbstractModelEntity openedModelEntity = ((TableMapEditorInput) editorInput).getModelEntity();

				if (openedModelEntity != null) {
					String openedModelEntityId = openedModelEntity.getDesignDirectoryEntityId();
					if (openedModelEntityId != null && openedModelEntityId.equals(tableMapEntityId))
						return true;
				}
			}
		}

		return isOpened;
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_ColumnMap;
	}

	/**
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#canDelete()
	 */
	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean onDelete() {
		return deleteIfNamedElement();
	}

	/**
	 * Override to deal with local column map case
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#
	 *      getModelEntity()
	 */
	@Override
	public ColumnMapModelEntity getModelEntity() throws SQLException {
		ColumnMap columnMapPersistenceEntity = getElement();
		try {
			// Local maps are loaded from the persistence entity; published ones by name within
			// their folder. Any failure is logged and null is returned, so callers check for null
			// rather than catching.
			if (columnMapPersistenceEntity.isLocal()) {
				return ColumnMapModelEntity.getColumnMapModelEntity(getDesignDirecotryEntityService(),
						columnMapPersistenceEntity);
			} else {
				return ColumnMapModelEntity.getColumnMapModelEntity(getDesignDirecotryEntityService(),
						columnMapPersistenceEntity.getName(), columnMapPersistenceEntity.getFolderId());
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return null;
	}
		

	@Override
	public UpgradeRunnable getUpgradeRunnable(){
		ColumnMap columnMap = getElement();
		
		if ( columnMap != null ) {
			// Assumes a local map sits under a LocalColumnMapFolderNode whose parent is a
			// TableMapNode; any other parent type throws ClassCastException.
			if ( columnMap.isLocal() ) {
				// if local column map, return the associated table map's upgrade runnable				
				return ((TableMapNode)((LocalColumnMapFolderNode)getParent()).getParent()).getUpgradeRunnable();
			}
			else {
			
				String formattedName = getText();
							
				if ( formattedName != null ) {
					// A published label must split on dots into exactly two parts. For example,
					// "A.B" gives "A" and "B" as the object's name parts. A label with no dot, or
					// with more than one, gives null.
					String[] nameParts = formattedName.split("\\.");
					
					if ( nameParts != null && nameParts.length == 2 ) {
						DatabaseConnection directoryConnection = DesignDirectoryUI.getDefault().getDefaultConnection() ;					
						return new UpgradePSTObjectRunnable( directoryConnection, nameParts[0], nameParts[1], ObjectType.COLUMN_MAP);
					}
				}
			}
		}
		return null;		
	}
	
	
	
	/**
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#isUpgradeRequired()
	 */
	@Override
	public boolean isUpgradeRequired() {
		
		// A true result from the superclass stands. Otherwise a published map compares its stored
		// checksum for COLUMN_MAP, and any nonzero result means an upgrade is required; a local
		// map takes its table map's state. Failures are logged and leave the result false.
		boolean required = super.isUpgradeRequired();
		
		if ( !required )  {
			try {
				ColumnMap columnMap = getElement();
				
				if ( !columnMap.isLocal() ) {
					required = getDesignDirecotryEntityService().compareCheckSum((AbstractCheckSumEntity)getElement(), ObjectType.COLUMN_MAP ) != 0;
					return required;
				}
				else {
					// get the parent (table map)'s upgrade required state
					return ((TableMapNode)((LocalColumnMapFolderNode)getParent()).getParent()).isUpgradeRequired();
				}
				
			}
			catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}

		return required;
	}

}
