/*
 * Represents a table map as a node in the design directory explorer tree. It supplies the node's
 * icon, label, editor input, open behaviour, deletion and upgrade checks. Nearly every method
 * branches on whether the table map is local. For a local map, opening goes through the first
 * service that references it, and upgrade decisions defer to the parent ServiceNode. For a
 * non-local map, building the editor input first validates its source, which is an extract file or
 * an access definition. If the source is invalid, a replacement dialog runs, its choice is written
 * into the model entity, and the input is returned marked as using the new source.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradePSTObjectRunnable;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradeRunnable;
import com.ibm.nex.design.dir.ui.service.editors.AbstractServiceModelEditorDetailProvider;
import com.ibm.nex.design.dir.ui.service.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.design.dir.ui.service.editors.ServiceDataModelEditor;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditorInput;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapUtilities;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizards.ReplaceAccessDefinitionDialog;
import com.ibm.nex.design.dir.ui.wizards.ReplaceOptimFileOptionsDialog;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.ois.repository.ObjectType;
import com.ibm.nex.xml.schema.common.FileBaseType;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * This is a representation of the table map node
 * 
 * 
 */
public class TableMapNode extends AbstractEditableElementNode<TableMap> {

	/**
	 * The copyright notice
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012" + " © Copyright UNICOM® Systems, Inc. 2019";

	// message dialog
	ReplaceAccessDefinitionDialog replaceAccessDefinitionDialog;
	/**
	 * Kept between calls, like replaceAccessDefinitionDialog above, so that getEditorInput can
	 * tell when a dialog from an earlier call is still on screen and avoid opening a second one.
	 */
	private ReplaceOptimFileOptionsDialog replaceFiledialog;

	/**
	 * Passed to the superclass constructor together with the TableMap element type.
	 */
	private static String EDITOR_ID = "com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditor"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the parent
	 * @param table
	 *            the table map entity
	 */
	public TableMapNode(Object parent, TableMap table) {
		super(TableMap.class, EDITOR_ID, parent, table);
		this.registerNotificationListener();
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/tableMap.gif");
	}

	@Override
	public String getText() {
		// All local table maps show the same fixed label instead of a name, so getUpgradeRunnable
		// only splits names on its non-local branch.
		if (this.getElement().isLocal()) {
			return Messages.LocalTableMap;
		}
		return this.getElement().getName();
	}

	@Override
	public TableMapEditorInput getEditorInput() {
		ModelEntityServiceManager modelPersistenceManager = DesignDirectoryUI.getDefault()
				.getModelEntityServiceManager();
		try {
			TableMapModelEntity modelEntity = getModelEntity();
			// getModelEntity logs an IOException and returns null, so null here means there is
			// nothing to edit and no editor input is built.
			if (modelEntity == null) {
				return null;
			} else {
				// A local map only gets a source-file check. If that check fails, the user is told
				// to fix the source in the service editor, and no replacement dialog is offered.
				if (modelEntity.isLocal()) {
					boolean validSourceFile = TableMapUtilities.validateSourceFile(modelEntity,
							modelPersistenceManager.getEntityService());
					if (validSourceFile) {
						return new TableMapEditorInput(modelEntity, modelPersistenceManager);
					} else {
						DesignDirectoryUI.getDefault().logErrorMessage(
								"The local table map source file is invalid, please open the service editor and change to a valid source file");
						MessageDialog.openError(new Shell(), Messages.TableMapNode_TableMapOpenErrorTitle,
								Messages.TableMapNode_TableMapOpenErrorMessage);
						return null;
					}
				} else {
					MapSourceType mapSourceType = modelEntity
							.getModelEntity().getSourceType1();
					// The first source type decides which check runs. EXTRACT_FILE leads to file
					// validation and the file replacement dialog. Any other value, including null,
					// goes to the access definition branch below.
					if (MapSourceType.EXTRACT_FILE.equals(mapSourceType)) {
						boolean validSourceFile = TableMapUtilities.validateSourceFile(modelEntity,
								modelPersistenceManager.getEntityService());
						if (validSourceFile) {
							return new TableMapEditorInput(modelEntity, modelPersistenceManager);
						} else {
							String source = modelEntity.getSourceFileName();
							String tableMapName = modelEntity
									.getModelEntity().getName();

							// If the dialog from an earlier call is still visible, this call
							// returns null and leaves that dialog to finish.
							if (replaceFiledialog != null && replaceFiledialog.getShell() != null
									&& replaceFiledialog.getShell().isVisible()) {
								return null;
							}

							IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
							String dialogMessage = MessageFormat.format(
									Messages.ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Message,
									tableMapName);
							// The description is filled with the display type, the table map name
							// and the current source file name, in that order.
							String dialogDescription = MessageFormat.format(
									Messages.ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Description,
									Messages.DesignDirectoryNode_TableMap, tableMapName, source);

							replaceFiledialog = new ReplaceOptimFileOptionsDialog(workbenchWindow.getShell(),
									Messages.ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Title,
									dialogMessage, dialogDescription, null, source);
							replaceFiledialog.create();
							int returnCode = replaceFiledialog.open();
							// The entity changes only when the user confirms with OK and a file
							// was chosen. Cancelling, or confirming with no file, returns null, so
							// no editor opens.
							if (returnCode == Window.OK) {
								FileBaseType fileBaseType = replaceFiledialog.getFileBaseType();
								if (fileBaseType != null) {
									modelEntity.replaceSourceFileMeta(fileBaseType.getName(),
											fileBaseType.getServerName());
									TableMapEditorInput editorInput = new TableMapEditorInput(modelEntity,
											modelPersistenceManager);
									// Marks the input as built from the replaced source, not the
									// stored one.
									editorInput.setUseNewSource(true);
									return editorInput;

								}
							}
							return null;
						}
					} else {
						// Reached for every source type other than EXTRACT_FILE. The source is
						// checked as an access definition.
						boolean validSource = TableMapUtilities.validateSourceAccessDefinition(modelEntity,
								modelPersistenceManager.getEntityService());
						if (validSource) {
							return new TableMapEditorInput(modelEntity, modelPersistenceManager);
						} else {
							String source = modelEntity.getSourceFileName();
							String tableMapName = modelEntity
									.getModelEntity().getName();

							// Guards against a second access definition dialog in the same way the
							// file dialog check above does.
							if (replaceAccessDefinitionDialog != null && replaceAccessDefinitionDialog.getShell() != null
									&& replaceAccessDefinitionDialog.getShell().isVisible()) {
								return null;
							}

							IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
							String dialogMessage = MessageFormat.format(
									Messages.ReplaceSourceAccessDefinitionDialog_NeedToChangeObjectSource_Message,
									tableMapName);
							String dialogDescription = MessageFormat.format(
									Messages.ReplaceSourceAccessDefinitionDialog_NeedToChangeObjectSource_Description,
									tableMapName, source);

							replaceAccessDefinitionDialog = new ReplaceAccessDefinitionDialog(workbenchWindow.getShell(),
									Messages.ReplaceSourceAccessDefinitionDialog_NeedToChangeObjectSource_Title,
									dialogMessage, dialogDescription, source);
							replaceAccessDefinitionDialog.create();
							int returnCode = replaceAccessDefinitionDialog.open();
							if (returnCode == Window.OK) {
								OptimAccessDefinition accessDefinition = replaceAccessDefinitionDialog.getAccessDefinition();
								if (accessDefinition != null) {
									// The chosen access definition is set on the model entity
									// before the editor input wraps it.
									modelEntity.replaceSourceAccessDefinition(accessDefinition);
									TableMapEditorInput editorInput = new TableMapEditorInput(modelEntity,
											modelPersistenceManager);
									editorInput.setUseNewSource(true);
									return editorInput;

								}
							}
							return null;
						}
					}
				}
			}
		} catch (SQLException e1) {
			// SQL failures are logged, and the method falls through to the final null.
			DesignDirectoryUI.getDefault().logException(e1);
		}
		return null;
	}

	/**
	 * this will open the service that owns this table map. if no service is
	 * using it, nothing is opened.
	 */
	@Override
	public void open(IWorkbenchPage page) {
		TableMap tableMapPersistenceEntity = this.getElement();
		try {
			// For a local map, the services that reference its ID are looked up. Only the first
			// one is used when there are several.
			if (tableMapPersistenceEntity.isLocal()) {
				List<Service> serviceList = TableMapModelEntity
						.getReferencedServiceEntities(tableMapPersistenceEntity.getId(), getDesignDirecotryEntityService());
				ServiceDataModelEditor serviceDataModelEditor = null;
				try {
					// A null or empty service list means nothing opens for a local map.
					if (serviceList != null && serviceList.size() > 0) {
						Service service = serviceList.get(0); // if there are more than one, open the first
						// If a data model editor for that service is already open, its detail
						// provider is asked to open the table map editor inside it. Otherwise the
						// inherited open is used.
						serviceDataModelEditor = getServiceDataModelEditor(service.getId());
						if (serviceDataModelEditor != null) {
							AbstractServiceModelEditorDetailProvider detailProvider = (AbstractServiceModelEditorDetailProvider) serviceDataModelEditor
									.getEditorDetailProvider();
							if (detailProvider != null) {
								try {
									detailProvider.openTableMapEditor();
								} catch (IOException e) {
									DesignDirectoryUI.getDefault().logException(e);
								}
							}
						} else {
							super.open(page);
						}
					}

				} catch (PartInitException e) {
					// PartInitException comes from the editor lookup in getServiceDataModelEditor.
					// It is logged and nothing is opened.
					DesignDirectoryUI.getDefault().logException(e);
				}
			} else {
				super.open(page);
			}
		} catch (SQLException e1) {
			DesignDirectoryUI.getDefault().logException(e1);
		}

	}

	/**
	 * Scans the open editors with the service data model editor ID. It keeps only
	 * ServiceAccessPlanEditorInput inputs whose model entity's design directory ID equals
	 * serviceEntityId, and returns the editor for the first match. It returns null when no open
	 * editor matches.
	 */
	private ServiceDataModelEditor getServiceDataModelEditor(String serviceEntityId) throws PartInitException {
		List<IEditorInput> editorInputs = EditorUtil.findOpenEditor("com.ibm.nex.design.dir.ui.service.editors.ServiceDataModelEditor");
		for (IEditorInput editorInput : editorInputs) {
			if (editorInput instanceof ServiceAccessPlanEditorInput) {
				AbstractModelEntity openedModelEntity = ((ServiceAccessPlanEditorInput) editorInput).getModelEntity();
				if (openedModelEntity != null) {
					String openedModelEntityId = openedModelEntity.getDesignDirectoryEntityId();
					if (openedModelEntityId != null && openedModelEntityId.equals(serviceEntityId)) {
						return (ServiceDataModelEditor) EditorUtil.findOpenEditor(editorInput,
								"com.ibm.nex.design.dir.ui.service.editors.ServiceDataModelEditor");
					}
				}
			}
		}
		return null;
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_TableMap;
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean onDelete() {
		// Deletion is always allowed by canDelete, and the inherited deleteIfNamedElement decides
		// the result.
		return deleteIfNamedElement();
	}

	/**
	 * Gets the model entity of this table map
	 * 
	 * @return the model entity
	 * @throws SQLException
	 */
	@Override
	public TableMapModelEntity getModelEntity() throws SQLException {
		TableMap tableMapPersistenceEntity = this.getElement();
		try {
			// A local map's model entity is built from the persistence entity itself. Other maps
			// are looked up by name and folder ID. An IOException is logged and turns into null,
			// while an SQLException goes to the caller.
			if (tableMapPersistenceEntity.isLocal()) {
				return TableMapModelEntity.getTableMapModelEntity(getDesignDirecotryEntityService(), tableMapPersistenceEntity);
			}
			return TableMapModelEntity.getTableMapModelEntity(getDesignDirecotryEntityService(),
					tableMapPersistenceEntity.getName(), tableMapPersistenceEntity.getFolderId());
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return null;
	}

	/**
	 * Get the upgrade runnable
	 */
	@Override
	public UpgradeRunnable getUpgradeRunnable() {
		TableMap tableMap = this.getElement();
		if (tableMap != null) {
			// A local map is upgraded with its owning service, so the runnable comes from the
			// parent. This assumes the parent node is a ServiceNode.
			if (tableMap.isLocal() == true) {
				ServiceNode serviceNode = (ServiceNode) getParent();
				return serviceNode.getUpgradeRunnable();
			} else {
				String formattedName = this.getText();
				if (formattedName != null) {
					// The label must split on dots into exactly two parts, which become the folder
					// and the object name. For example, "SALES.MAP1" gives folder SALES and object
					// MAP1. A name with no dot, or with two dots, gives null.
					String[] nameParts = formattedName.split("\\."); //$NON-NLS-1$
					if (nameParts != null && nameParts.length == 2) {
						DesignDirectoryUI designDirectoryUI = DesignDirectoryUI.getDefault();
						DatabaseConnection directoryConnection = designDirectoryUI.getDefaultConnection();
						return new UpgradePSTObjectRunnable(directoryConnection, nameParts[0], // folder
								nameParts[1], // name of the object
								ObjectType.TABLE_MAP);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Check if the object needs upgrade by comparing checksum
	 */
	@Override
	public boolean isUpgradeRequired() {
		// The inherited check runs first. Only if it reports no upgrade does the method look
		// further. A non-local map then compares its stored checksum as a TABLE_MAP, where any
		// nonzero result means an upgrade is needed. A local map asks its parent service. Any
		// exception is logged, and the result stays false.
		boolean required = super.isUpgradeRequired();
		if (required == false) {
			try {
				TableMap tableMap = this.getElement();
				if (tableMap.isLocal() == false) {
					required = getDesignDirecotryEntityService().compareCheckSum(tableMap,
							ObjectType.TABLE_MAP) != 0;
				} else {
					ServiceNode serviceNode = (ServiceNode) getParent();
					required = serviceNode.isUpgradeRequired();
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		return required;
	}
}
