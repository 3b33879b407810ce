/*
 * Walks through five pages: parent data store alias, parent table, child data store alias, child
 * table and relationship name. It then stores a logical relationship between the two chosen tables
 * and opens it in the relationship editor. The pages share their choices through the wizard
 * context under the keys declared below, and the name page reads the child table and child data
 * store back from those same keys. performFinish collects the values from the context and leaves
 * the storing to createRelationship, which is public and static so it can be used without the
 * wizard.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipEditor;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedFactory;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Creates a relationship of the directory (a logical one, of no column pairs yet): the data store
 * alias and table of the parent, those of the child, then the name of the relationship, unique
 * for its child table. The relationship is stored and opened in the relationship editor, where its
 * columns are paired.
 */
public class NewOptimRelationshipWizard extends AbstractPropertyContextWizard {

	/**
	 * These context keys hold the RawTable each table page chose and the data store model the
	 * child alias page chose. performFinish reads both tables back by these keys.
	 */
	static final String PARENT_TABLE = "PARENT_TABLE"; //$NON-NLS-1$

	static final String CHILD_DATASTORE_MODEL = "CHILD_DATASTORE_MODEL"; //$NON-NLS-1$

	static final String CHILD_TABLE = "CHILD_TABLE"; //$NON-NLS-1$

	private DesignDirectoryEntityService entityService;

	private RelationshipNamePage namePage;

	public NewOptimRelationshipWizard(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
		setWindowTitle(Messages.RelationshipNamePage_title);
	}

	@Override
	public void addPages() {
		// The parent pages get no data store property name, so they rely on the page classes' own
		// default. The child pages below use CHILD_DATASTORE_MODEL, which keeps the child's alias
		// choice under a separate key.
		DatastoreAliasSelectionPage parentDatastorePage = new DatastoreAliasSelectionPage("ParentDatastorePage"); //$NON-NLS-1$
		parentDatastorePage.setPersistenceManager(entityService);
		addPage(parentDatastorePage);
		RelationshipTableSelectionPage parentTablePage = new RelationshipTableSelectionPage("ParentTablePage", //$NON-NLS-1$
				Messages.RelationshipColumnMappingPanel_ParentTableHeaderLabel, Messages.RelationshipNamePage_descriptionText);
		parentTablePage.setPersistenceManager(entityService);
		parentTablePage.setRawTableProeprtyName(PARENT_TABLE);
		addPage(parentTablePage);

		DatastoreAliasSelectionPage childDatastorePage = new DatastoreAliasSelectionPage("ChildDatastorePage"); //$NON-NLS-1$
		childDatastorePage.setPersistenceManager(entityService);
		childDatastorePage.setDatastoreModelEntityPropertyName(CHILD_DATASTORE_MODEL);
		addPage(childDatastorePage);
		RelationshipTableSelectionPage childTablePage = new RelationshipTableSelectionPage("ChildTablePage", //$NON-NLS-1$
				Messages.RelationshipColumnMappingPanel_ChildTableHeaderLabel, Messages.RelationshipNamePage_descriptionText);
		childTablePage.setPersistenceManager(entityService);
		childTablePage.setDatastoreModelEntityProeprtyName(CHILD_DATASTORE_MODEL);
		childTablePage.setRawTableProeprtyName(CHILD_TABLE);
		addPage(childTablePage);

		namePage = new RelationshipNamePage("RelationshipNamePage"); //$NON-NLS-1$
		namePage.setEntityService(entityService);
		// The name page is given the child's keys so it can reach the chosen child table and its
		// data store.
		namePage.setChildTableSelectionPropertyName(CHILD_TABLE);
		namePage.setChildDatastoreModelEntityPropertyName(CHILD_DATASTORE_MODEL);
		addPage(namePage);
	}

	@Override
	public boolean performFinish() {
		// Both table pages must have stored a RawTable under their keys before finishing.
		RawTable parentTable = (RawTable) getContext().getProperty(PARENT_TABLE).getValue();
		RawTable childTable = (RawTable) getContext().getProperty(CHILD_TABLE).getValue();
		Relationship relationship;
		try {
			// The name and description are read under whatever property names the name page
			// reports.
			relationship = createRelationship(entityService, getContext().getStringProperty(namePage.getNameProperty()),
					getContext().getStringProperty(namePage.getDescriptionProperty()), parentTable.getThreePartName(),
					childTable.getThreePartName());
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), Messages.CommonMessage_ErrorTitle, e.getMessage());
			// Returning false keeps the wizard open after the error dialog, so the user can change
			// the input and finish again.
			return false;
		}
		// The relationship is already stored by now. A failure to open the editor is therefore
		// only logged, and the wizard still returns true.
		try {
			RelationshipModelEntity modelEntity = RelationshipModelEntity.getRelationshipModelEntity(entityService, relationship);
			EditorUtil.openEditor(null, new RelationshipEditorInput(modelEntity, DesignDirectoryUI.getDefault()
					.getModelEntityServiceManager()), RelationshipEditor.class.getName());
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return true;
	}

	/**
	 * Stores a logical relationship of the parent and child tables, "alias.schema.table" each.
	 */
	public static Relationship createRelationship(DesignDirectoryEntityService entityService, String name, String description,
			String parentTableName, String childTableName) throws SQLException, IOException {
		// Builds the model object in memory; nothing is stored until the last line hands it to
		// DatastoreModelEntity.createRelationship.
		com.ibm.nex.model.oim.distributed.Relationship relationship = DistributedFactory.eINSTANCE.createRelationship();
		relationship.setName(name);
		relationship.setDescription(description);
		relationship.setParentTableName(parentTableName);
		relationship.setChildTableName(childTableName);
		// The type is kept as an annotation rather than as a field. For example, parent
		// DS1.SALES.ORDERS and child DS1.SALES.ITEMS give a relationship holding only those two
		// names, the name, the description and this LOGICAL mark.
		AnnotationHelper.addAnnotation(relationship, "RelationshipType", OptimRelationshipType.LOGICAL.getName()); //$NON-NLS-1$
		return DatastoreModelEntity.createRelationship(entityService, relationship);
	}
}
