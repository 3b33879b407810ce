package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.ObjectProperty;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DataModelEditorUIInfo;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OptimDirectoryMaintenanceHelper;
import com.ibm.nex.model.oim.distributed.Relationship;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This is the main editor for the relationship editor
 *
 */
public class RelationshipEditor extends AbstractDesignDirectoryEditor<RelationshipModelEntity> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	// Name of the relationship model class.
	private static final String RELATIONSHIP_MODEL_NAME = Relationship.class.getName();
	
	public static final String RELATIONSHIP_MODEL_ENTITY_PROPERTY = "RelationshipEditor.relationshipModelEntity";
	
	/**
	 * The saveAs table name selected by the user.
	 */
	private String saveAsName;
	/**
	 * The saveAs description selected by the user.
	 */
	private String saveAsDescription;


	/**
	 * Constructor.
	 */
	public RelationshipEditor() {
		super();
	}

	@Override
	public void createDesignDirectoryEntity(IProgressMonitor monitor, RelationshipModelEntity modelEntity)
			throws SQLException, IOException {
		// Nothing to create.
	}

	@Override
	public void saveDesignDirectoryEntity(IProgressMonitor monitor, RelationshipModelEntity modelEntity)
		throws SQLException, IOException, CoreException {
		
		// Save types: 0 imports over the existing entry, 1 removes the existing entry and then
		// imports, 2 copies under a new name. Any other value does nothing. doSave sets these
		// values.
		switch(modelEntity.getSaveType()) {
		// A successful removal falls through into case 0. Adding a break here would remove the
		// entry without importing it again.
		case 1: {
			// Override: remove the existing entry first.
			boolean success = OptimDirectoryMaintenanceHelper.removeFromOptimDirectory(modelEntity.getDesignDirectoryEntity());
			// If removal fails, no import is attempted.
			if (success == false) {
				String message = MessageFormat.format(Messages.DesignDirectoryUI_podRemoveErrorMessage, 
					modelEntity.getDesignDirectoryEntity().getName());
				MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.CommonMessage_InternalErrorTitle, message);
				return;
			}
		}
		// Fall through to import the entity after removal.
		case 0: {
			// problem
			if (importModelEntity(monitor, modelEntity) >= OIMRootObjectImporter.EXIT_ERROR) {
				// Any import result at or above EXIT_ERROR counts as failure, and the editor
				// input's entity is not updated.
				String message = MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage, 
					modelEntity.getDesignDirectoryEntity().getName());
				MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CommonMessage_InternalErrorTitle, message);
				return;
			}

			// Update database entity using current to original.
			RelationshipEditorInput relationshipEditorInput = (RelationshipEditorInput)getDesignDirectoryEditorInput();
			// Reached only after a successful import.
			relationshipEditorInput.getModelEntity().updateInsert();
			break;
		}
		case 2: {
			// Get the entity service.
			DesignDirectoryEntityService persistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
			
			// Use the saveAs action to create the new database entity and make it available in POD.
			SaveAsAction saveAsAction = new SaveAsAction(modelEntity, persistenceManager, saveAsName, saveAsDescription);
			// The editor closes after the copy is saved. The entity open in it is not updated in
			// this case.
			saveAsAction.run(monitor);
			
			// close the current editor.
			EditorUtil.closeEditor(getEditorInput(), getEditorID(), false);
			break;
		}
		default:
			break;
		}
		}

	@Override
	public PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider() {
		// Instantiate the editor detail provider
		if (editorDetailProvider == null) {
			// The provider is built once and cached, so the model entity property is added to the
			// context only on the first call. A CoreException is logged and not rethrown. If the
			// lookup threw, the field stays null and the next call tries again.
			try {
				editorDetailProvider = DataModelEditorUIInfo.getInstance().getDataModelEditorDetailProvider(RELATIONSHIP_MODEL_NAME);

				// Set the editor input on the editor detail provider.
				editorDetailProvider.setEditorInput(getEditorInput());
												
				// Add the model entity property to the context.
				RelationshipModelEntity relationshipModelEntity = ((RelationshipEditorInput) getEditorInput()).getModelEntity();
				getPropertyContext().addProperty(
						new ObjectProperty(
								RelationshipModelEntity.class, 
								RELATIONSHIP_MODEL_ENTITY_PROPERTY,
								relationshipModelEntity));

			} catch (CoreException e) {
                DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
			}
		}
		return editorDetailProvider;
	}
	
	
	@Override
	public void doSave(IProgressMonitor monitor) {
		
		// The dialog appears only when the entity became generic during this edit. Otherwise the
		// entity's existing save type is used.
		RelationshipModelEntity modelEntity = getModelEntity();
		// Only ask how to save if the entity was not generic originally but is generic now.
		if ( modelEntity.isOriginalGeneric() == false && modelEntity.isGeneric()) {
			SaveRelationshipDialog dialog = new SaveRelationshipDialog(Display.getDefault().getActiveShell());
			dialog.create();

			// If canceled in dialog, do not post
			int ret = dialog.open();
			// 0 is the JFace OK return code. Any other result, including closing the dialog,
			// abandons the whole save.
			if ( ret != 0 ) { 
				return;
			}
			
			// set the new name from the save as if selected.
			if (dialog.getPropertyContext().getStringProperty("SelectionType").equals("Override")) {
				modelEntity.setSaveType(1);
			} else if (dialog.getPropertyContext().getStringProperty("SelectionType").equals("SaveAs")) {
				modelEntity.setSaveType(2);
				// The new name and description are stored on the editor, not the entity. Case 2 of
				// saveDesignDirectoryEntity reads them.
				saveAsName  = dialog.getPropertyContext().getStringProperty("NewName");
				saveAsDescription = dialog.getPropertyContext().getStringProperty("NewDescription");
			} else {
				// Any other selection imports over the existing entry without removing it first.
				modelEntity.setSaveType(0);
			}
		}
		
		super.doSave(monitor);
	}
		
	@Override
	protected void saveLocalDependencies(RelationshipModelEntity entity, IProgressMonitor monitor) {
		// Relationship has no local dependencies.
	}
	
	public String getHelpID() {
		return "com.ibm.nex.design.dir.ui.RelationshipEditor";
	}

	@Override
	public String getEditorID() {
		return "com.ibm.nex.design.dir.ui.relationship.editors.RelationshipEditor";
	}

	@Override
	protected String getShowModelChangeMessage(String elementName) {
		// No model change message is shown.
		return "";
	}

	@Override
	public void foucusOnHeader() {
		// If the editor is loaded you need to set the focus on the description text.
		if (editorDetailProvider instanceof RelationshipEditorDetailProvider) {
			((RelationshipEditorDetailProvider) editorDetailProvider).setFocus();  			
		}
	}
}
