package com.ibm.nex.core.models.oim;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.nex.core.models.AbstractModelBuilder;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

/**
 * Builds a data access plan (the model of an access definition) from the tables the access
 * definition wizards choose: the plan holds one selection policy whose start entity, related
 * entities and reference entities are the tables' "alias.schema.table" paths, whose default
 * qualifier is the start table's "alias.schema" and whose Optim relationships are the access
 * definition relationships given.
 */
public class DefaultDataAccessPlanBuilder extends AbstractModelBuilder<DataAccessPlan> {

	public static final String SELECTION_POLICY_ID = "com.ibm.nex.ois.runtime.policy.selectionPolicy"; //$NON-NLS-1$

	public static final String START_ENTITY = "com.ibm.nex.core.models.policy.startEntity"; //$NON-NLS-1$

	public static final String RELATED_ENTITIES = "com.ibm.nex.core.models.policy.relatedEntities"; //$NON-NLS-1$

	public static final String REFERENCE_ENTITIES = "com.ibm.nex.core.models.policy.referenceEntities"; //$NON-NLS-1$

	public static final String OPTIM_RELATIONSHIPS = "com.ibm.nex.core.models.policy.optimRelationships"; //$NON-NLS-1$

	public static final String DEFAULT_QUALIFIER = "com.ibm.nex.core.models.policy.entityDefaultQualifier"; //$NON-NLS-1$

	/** The annotation of a plan whose tables are those of a file (AccessDefinitionModelEntity.IS_FILE). */
	public static final String IS_FILE = "IS_FILE_DAP"; //$NON-NLS-1$

	private String description;

	private String startTable;

	private List<String> relatedTables = new ArrayList<String>();

	private List<String> referenceTables = new ArrayList<String>();

	private List<AccessDefinitionRelationship> relationships = new ArrayList<AccessDefinitionRelationship>();

	private List<String> relationshipPaths = new ArrayList<String>();

	private boolean file;

	public DefaultDataAccessPlanBuilder() {
		super(DataAccessPlan.class, "dap"); //$NON-NLS-1$
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setStartTable(String startTable) {
		this.startTable = startTable;
	}

	public void setRelatedTables(List<String> relatedTables) {
		// A null list is stored as an empty one, so doBuild can test isEmpty without a null check.
		// A non-null list is kept as the same reference, not copied.
		this.relatedTables = relatedTables != null ? relatedTables : new ArrayList<String>();
	}

	public void setReferenceTables(List<String> referenceTables) {
		this.referenceTables = referenceTables != null ? referenceTables : new ArrayList<String>();
	}

	public void setRelationships(List<AccessDefinitionRelationship> relationships) {
		this.relationships = relationships != null ? relationships : new ArrayList<AccessDefinitionRelationship>();
	}

	public void setRelationshipPaths(List<String> relationshipPaths) {
		this.relationshipPaths = relationshipPaths != null ? relationshipPaths : new ArrayList<String>();
	}

	public void setFile(boolean file) {
		this.file = file;
	}

	/**
	 * A plan needs a start table; it may have no name (the plan of a local access definition).
	 */
	@Override
	protected void validate() {
		// doBuild calls lastIndexOf on startTable and binds it as the start entity, so a null or
		// empty start table cannot produce a plan.
		if (startTable == null || startTable.isEmpty()) {
			throw new IllegalStateException("The data access plan has no start table"); //$NON-NLS-1$
		}
	}

	@Override
	protected DataAccessPlan doBuild(Resource resource) {
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		plan.setName(getName());
		plan.setDescription(description);
		// The annotation is added only for file plans; its absence means the tables are not those
		// of a file.
		if (file) {
			AnnotationHelper.addAnnotation(plan, IS_FILE, Boolean.TRUE.toString());
		}
		Policy policy;
		try {
			// The checked CoreException from policy creation is rethrown unchecked, with the
			// original as its cause.
			policy = PolicyModelHelper.createPolicy(SELECTION_POLICY_ID);
		} catch (CoreException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		PolicyModelHelper.getInputProperty(policy, START_ENTITY).setBinding(
				PolicyModelHelper.createPropertyBinding(PropertyBindingType.MODEL_PATH, startTable));
		// the tables are named relative to the alias and schema of the start table
		int schemaEnd = startTable.lastIndexOf('.');
		// Example: start table "A.S.T" gives qualifier "A.S". With no dot (schemaEnd -1) or a
		// leading dot (schemaEnd 0), no qualifier is bound.
		PolicyProperty defaultQualifier = PolicyModelHelper.getInputProperty(policy, DEFAULT_QUALIFIER);
		if (defaultQualifier != null && schemaEnd > 0) {
			String qualifier = startTable.substring(0, schemaEnd);
			defaultQualifier.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, qualifier, qualifier, true));
		}
		// Empty lists leave the property unbound instead of binding an empty list.
		if (!relatedTables.isEmpty()) {
			PolicyModelHelper.getInputProperty(policy, RELATED_ENTITIES).setBinding(
					PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, relatedTables));
		}
		if (!referenceTables.isEmpty()) {
			PolicyModelHelper.getInputProperty(policy, REFERENCE_ENTITIES).setBinding(
					PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, referenceTables));
		}
		// getProperty is used here, not getInputProperty. If the policy has no such property, both
		// the relationship extensions and the paths binding are skipped.
		PolicyProperty optimRelationships = PolicyModelHelper.getProperty(policy, OPTIM_RELATIONSHIPS);
		if (optimRelationships != null) {
			for (AccessDefinitionRelationship relationship : relationships) {
				AnnotationHelper.addObjectExtension(optimRelationships, relationship);
			}
			// Unlike the related and reference entities, this binding is set even when
			// relationshipPaths is empty. Nothing here pairs the paths with the relationship
			// objects.
			optimRelationships.setBinding(
					PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, relationshipPaths));
		}
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(getName());
		binding.setPolicy(policy);
		// The plan gets exactly one source binding, at order 0, named like the plan.
		binding.setBindingOrder(0);
		plan.getSourcePolicyBindings().add(binding);
		// With a null resource the plan is returned without being attached to any resource.
		if (resource != null) {
			resource.getContents().add(plan);
		}
		return plan;
	}
}
