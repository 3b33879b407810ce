package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.ui.wizard.AbstractWorkbenchWizard;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.ImageConstants;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.RelationalDatasourcePackageMap;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.rec.ReconcileRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * The wizard reconciling a data access model with its data sources: choose the data sources, pair
 * each schema package with a schema, compare (progress page), review the changes and their
 * impact, then update the model with the changes and save it.
 */
public class ReconcileDSMWizard extends AbstractWorkbenchWizard {

	/**
	 * The name of the schema a package is paired with until a schema of the data source is
	 * chosen for it.
	 */
	public static final String NO_MATCH_FOUND = "No match found"; //$NON-NLS-1$

	/**
	 * Created with the wizard and given to every page by createPage, so all pages read and write
	 * the same state.
	 */
	private ReconcileLDMWizardContext wizardContext = new ReconcileLDMWizardContext();

	/**
	 * @param reconcileModel the root package of the data access model
	 */
	public ReconcileDSMWizard(Package reconcileModel) throws CoreException {
		super();
		setWindowTitle(Messages.ReconcileDSMWizard_Title);
		setDefaultPageImageDescriptor(DataAccessModelUIPlugin.getImageDescriptor(ImageConstants.LDM_WIZARD));
		// Runs before any page is added, so the pages find the package maps filled.
		initializeContext(wizardContext, reconcileModel);
	}

	public ReconcileLDMWizardContext getWizardContext() {
		return wizardContext;
	}

	/**
	 * One package map per data source of the model, holding its schema packages, each paired
	 * with the "No match found" schema until one is chosen; the connection profile is the one of
	 * the data source's name, if the workspace has it.
	 */
	static void initializeContext(ReconcileLDMWizardContext context, Package reconcileModel) throws CoreException {
		context.setReconcileModel(reconcileModel);
		for (PolicyBinding dataSource : ModelUIHelper.getDataStorePolicyBindings(reconcileModel)) {
			RelationalDatasourcePackageMap packageMap = new RelationalDatasourcePackageMap(dataSource);
			// The profile is null when the workspace has no profile of that name.
			packageMap.setIConnectionProfile(ProfileManager.getInstance().getProfileByName(dataSource.getName()));
			for (Package dataStorePackage : ModelUIHelper.getDataStorePackages(reconcileModel, dataSource.getName())) {
				// Only packages carrying the schema annotation get an entry; the others never
				// reach the comparison.
				if (AnnotationHelper.getAnnotation(dataStorePackage, DataAccessModelUIConstant.SCHEMA_ANNOTATION) != null) {
					// A new placeholder for each package, so one package's choice never changes
					// another's; its name is what the comparison label provider tests.
					Schema noMatch = SQLSchemaFactory.eINSTANCE.createSchema();
					noMatch.setName(NO_MATCH_FOUND);
					packageMap.getPackageMap().put(dataStorePackage, noMatch);
				}
			}
			// A data source without schema packages still gets an empty map.
			context.getPackageMaps().add(packageMap);
		}
	}

	public void addPages() {
		addPage(createPage(new ReconcileDataSourceSelectionPage("ReconcileDataSourceSelectionPage"), //$NON-NLS-1$
				Messages.ReconcileDataSourceSelectionPage_TITLE, Messages.ReconcileDataSourceSelectionPage_DESCRIPTION));
		addPage(createPage(new ReconcileSchemaComparisonPage("ReconcileSchemaComparisonPage"), //$NON-NLS-1$
				Messages.ReconcileSchemaComparisonPage_TITLE, Messages.ReconcileSchemaComparisonPage_DESCRIPTION));
		addPage(createPage(new ReconcileProgressPage("ReconcileProgressPage"), //$NON-NLS-1$
				Messages.ReconcileProgressPage_TITLE, Messages.ReconcileProgressPage_DESCRIPTION));
		addPage(createPage(new ReconcileResultsPage("ReconcileResultsPage"), //$NON-NLS-1$
				Messages.ReconcileDSMWizard_Title, Messages.ReconcileResultsPage_DESCRIPTION));
	}

	private AbstractReconcileWizardPage createPage(AbstractReconcileWizardPage page, String title, String description) {
		page.setTitle(title);
		page.setDescription(description);
		page.setWizardContext(wizardContext);
		return page;
	}

	/**
	 * The changes are applied from the results page once the user has confirmed them there; the
	 * progress page runs the comparison and reports no completion of its own.
	 */
	public boolean canFinish() {
		IWizardPage page = getContainer().getCurrentPage();
		return page instanceof ReconcileResultsPage && page.isPageComplete();
	}

	/**
	 * Updates the model with the changes found, as one command, and saves it.
	 */
	public boolean performFinish() {
		DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
			public void run() {
				applyChanges(wizardContext);
			}
		});
		Resource resource = wizardContext.getReconcileModel().eResource();
		// A model with no resource is updated but not saved, and finishing still succeeds.
		if (resource != null) {
			try {
				resource.save(null);
			} catch (IOException e) {
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e); //$NON-NLS-1$
				MessageDialog.openError(getShell(), Messages.ReconcileOptimLDM_UpdateChanges, e.getLocalizedMessage());
				// Keeps the wizard open; the changes already applied stay in the model unsaved.
				return false;
			}
		}
		return true;
	}

	/**
	 * Updates the model with the change records of each schema package: entities of dropped
	 * tables go; the attributes, primary and foreign keys of the affected entities follow their
	 * columns and constraints; relationships follow the foreign keys.
	 */
	@SuppressWarnings("unchecked")
	static void applyChanges(ReconcileLDMWizardContext context) {
		// Change records name their objects by path; this map resolves both the logical sources
		// and the physical targets.
		Map<String, Object> objects = context.getPathObjectMap();
		// Physical columns and constraints to their logical attributes and keys; applying the
		// changes adds to it, so records later in the same pass find what earlier ones created.
		Map physicalToLogical = context.getPhysicalToLogical();
		for (ChangeRecord schemaRecord : context.getSchemaChangeRecordMap().values()) {
			List<ChangeRecord> relationshipRecords = new ArrayList<ChangeRecord>();
			for (ReconcileRecord record : schemaRecord.getRecords()) {
				ChangeRecord changeRecord = (ChangeRecord) record;
				// Relationship records are recognised by the simple class name of their source.
				if (Relationship.class.getSimpleName().equals(changeRecord.getSourceClassName())) {
					relationshipRecords.add(changeRecord);
				} else if (changeRecord.getChangeType() == ChangeType.DELETED) {
					EcoreUtil.remove((Entity) objects.get(changeRecord.getSource()));
				} else {
					// Any other record applies its child records to the entity at its source path.
					Entity entity = (Entity) objects.get(changeRecord.getSource());
					for (ReconcileRecord child : changeRecord.getRecords()) {
						applyEntityChange(entity, (ChangeRecord) child, objects, physicalToLogical);
					}
				}
			}
			// the keys of the entities are in place before the relationships are built on them
			for (ChangeRecord relationshipRecord : relationshipRecords) {
				// A relationship found is always removed first, so a changed one is rebuilt from
				// its foreign key instead of edited.
				Relationship relationship = relationshipRecord.getSource() == null ? null : context.getPathRelMap().get(relationshipRecord.getSource());
				if (relationship != null) {
					EcoreUtil.remove(relationship);
				}
				if (relationshipRecord.getChangeType() != ChangeType.DELETED && relationshipRecord.getTarget() != null) {
					ForeignKey foreignKey = (ForeignKey) objects.get(relationshipRecord.getTarget());
					Entity child = (Entity) physicalToLogical.get(foreignKey.getBaseTable());
					// Skipped when the constraint is already mapped, so a foreign key added with
					// the entity's changes is not added a second time.
					if (child != null && !physicalToLogical.containsKey(foreignKey)) {
						addForeignKey(child, foreignKey, physicalToLogical);
					}
					TransformHelper.createRelationship(foreignKey, physicalToLogical);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void applyEntityChange(Entity entity, ChangeRecord record, Map<String, Object> objects, Map physicalToLogical) {
		// Added records have no source, so their kind comes from the target.
		String kind = record.getSource() != null ? record.getSourceClassName() : record.getTargetClassName();
		Object source = record.getSource() == null ? null : objects.get(record.getSource());
		Object target = record.getTarget() == null ? null : objects.get(record.getTarget());
		if (Attribute.class.getSimpleName().equals(kind) || Column.class.getSimpleName().equals(kind)) {
			switch (record.getChangeType()) {
			case ADDED:
				Attribute attribute = TransformHelper.createAttribute((Column) target);
				entity.getAttributes().add(attribute);
				// Mapped so that key records later in the same pass can find the new attribute
				// from its column.
				physicalToLogical.put(target, attribute);
				break;
			case DELETED:
				EcoreUtil.remove((Attribute) source);
				break;
			// Only the data type name is carried over; the attribute keeps its own name.
			case CHANGED:
				((Attribute) source).setDataType(((Column) target).getDataType().getName());
				break;
			default:
				break;
			}
		} else if (source instanceof PrimaryKey || target instanceof org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey) {
			// The old key is removed and a new one built from the constraint, so a changed primary
			// key is replaced, not edited.
			if (source != null) {
				EcoreUtil.remove((PrimaryKey) source);
			}
			if (target != null) {
				org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey primaryKey = (org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey) target;
				// The helper's result is cast, so it must return a logical PrimaryKey for a
				// primary key constraint.
				PrimaryKey key = (PrimaryKey) TransformHelper.createAlternateKey(primaryKey);
				key.setName(primaryKey.getName());
				for (Object column : primaryKey.getMembers()) {
					// Each member column must already be in the map to give its attribute.
					key.getAttributes().add(physicalToLogical.get(column));
				}
				entity.getKeys().add(key);
				physicalToLogical.put(primaryKey, key);
			}
		} else {
			// a foreign key: replaced by one built on the constraint's columns
			if (source != null) {
				// Any record that is not an attribute, a column or a primary key lands here, so
				// its source must be a logical foreign key.
				EcoreUtil.remove((com.ibm.db.models.logical.ForeignKey) source);
			}
			if (target != null) {
				addForeignKey(entity, (ForeignKey) target, physicalToLogical);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void addForeignKey(Entity entity, ForeignKey foreignKey, Map physicalToLogical) {
		com.ibm.db.models.logical.ForeignKey key = TransformHelper.createForeignKey(foreignKey, entity, physicalToLogical);
		// A null key leaves the constraint unmapped, so the relationship pass will try it again
		// for the child entity.
		if (key != null) {
			entity.getKeys().add(key);
			// The mapping marks the constraint as done, which the relationship pass checks before
			// adding it.
			physicalToLogical.put(foreignKey, key);
		}
	}
}
