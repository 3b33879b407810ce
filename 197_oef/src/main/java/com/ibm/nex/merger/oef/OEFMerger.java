/*
 * Merges OEF model objects from other EMF resources into the one target resource held for the
 * merger's lifetime. add(Resource) first checks that every top-level object is a Relationship or
 * AccessDefinition, then hands each one to a typed add. A relationship is appended unless an
 * equivalent one is already present. An access definition is appended only when the target has
 * none; otherwise its variables, tables, relationships, archive actions and default paths are
 * folded into the first existing access definition. A counter kept across calls builds suffixed
 * names for access-definition relationships whose names clash.
 */
package com.ibm.nex.merger.oef;

import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.Variable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class provides the ability to merge multiple OEF models into a single
 * resource.
 */
public class OEFMerger {

	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2007"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /cvsroot/optim/com.ibm.nex.merger.oef/src/com/ibm/nex/merger/oef/OEFMerger.java,v 1.2 2008/07/10 20:20:02 devuser Exp $"; //$NON-NLS-1$
	
	/**
	 * Target of every merge; set once in the constructor and never replaced, so it is never null
	 * after construction.
	 */
	private Resource resource;
	
	/**
	 * Suffix counter shared by all merges and never reset, so suffixes keep rising across calls: a
	 * first clash on "R" yields "R1", a later clash on "S" yields "S2", not "S1".
	 */
	private int uniquenizer = 0;

	/**
	 * Construct an instance.
	 * 
	 * @param resource the resource into which models are merged; may
	 * <strong>not</strong> be <code>null</code>
	 */
	public OEFMerger(Resource resource) {
		super();
		
		if (resource == null)
			throw new IllegalArgumentException("The argument 'resource' is null");
		
		this.resource = resource;
	}
	
	/**
	 * Return the resource supplied to the constructor.
	 * 
	 * @return the resource; may <strong>not</strong> be <code>null</code>
	 */
	public Resource getResource() {
		return resource;
	}
	
	/**
	 * Given an OEF resource, merge the contained OEF model elements into the
	 * instance resource. Unsupported content is detected before anything is
	 * added.
	 * 
	 * @param resource the resource to be merged; may <strong>not</strong> be
	 * <code>null</code> and may <strong>only</strong> contain Relationships
	 * or AccessDefinitions
	 */
	public void add(Resource resource) {
		if (resource == null)
			throw new IllegalArgumentException("The argument 'resource' is null");
		
		// Collecting first means unsupported content aborts the call before anything is added.
		// Adding an object to another EMF resource's contents also takes it out of this argument's
		// contents, so the second loop must not walk resource.getContents() directly.
		List<EObject> contents = new ArrayList<EObject>();
		
		for (EObject object : resource.getContents()) {
			if (object instanceof Relationship)
				contents.add(object);
			else if (object instanceof AccessDefinition)
				contents.add(object);
			else
				throw new IllegalArgumentException("The argument 'resource' contains unsupported content");
		}
		
		// Objects are handled in resource order, so an access definition added earlier in this
		// same call becomes the target for any later access definition.
		for (EObject object : contents) {
			if (object instanceof Relationship)
				add((Relationship) object);
			else if (object instanceof AccessDefinition) 
				add((AccessDefinition) object);
		}
	}
	
	/**
	 * Add the given relationship to the instance resource contents.
	 * 
	 * @param relationship the relationship to merge
	 */
	public void add(Relationship relationship) {
		if (relationship == null)
			throw new IllegalArgumentException("The argument 'relationship' is null");
		
		String name = relationship.getName();
		
		if (name == null)
			throw new IllegalArgumentException("The argument 'relationship' has null name");
		
		// Duplicates are found by structure rather than name: an equal relationship under a
		// different name is dropped, and a same-named one over other tables is still added.
		if (!hasRelationship(relationship))
			resource.getContents().add(relationship);
	}
	
	/**
	 * Add the given access definition to the instance resource contents. If an
	 * existing access definition is present in the resource, merge the given
	 * access definition with the existing access definition only if both
	 * access definitions have the same default qualifier.
	 * 
	 * @param accessDefinition the access definition to merge
	 * @throws IllegalArgumentException if the access definition has a default
	 * qualifier that is different to the instance access definition' default
	 * qualifier
	 * @see #getAccessDefinition()
	 */
	public void add(AccessDefinition accessDefinition) {
		if (accessDefinition == null)
			throw new IllegalArgumentException("The argument 'accessDefinition' is null");
		
		String name = accessDefinition.getName();
		
		if (name == null)
			throw new IllegalArgumentException("The argument 'accessDefinition' has null name");
		
		// Only the first access definition in the contents is used; because this method appends
		// one only when none is found, merging through this class leaves at most one.
		AccessDefinition existingAccessDefinition = getAccessDefinition();
		
		if (existingAccessDefinition == null)
			resource.getContents().add(accessDefinition);
		else {
			String qualifier = accessDefinition.getDefaultQualifier();
			String existingQualifier = existingAccessDefinition.getDefaultQualifier();
			
			// A null default qualifier only matches another null default qualifier.
			if (qualifier == null ? existingQualifier != null : !qualifier.equals(existingQualifier))
				throw new IllegalArgumentException("Cannot merge access definitions with different source qualifiers");
			
			// Each step moves or copies the incoming definition's parts into the existing one.
			// Entries judged already present are skipped, and the existing entry is kept as it is.
			mergeVariables(existingAccessDefinition, accessDefinition);
			mergeTables(existingAccessDefinition, accessDefinition);
			mergeRelationships(existingAccessDefinition, accessDefinition);
			mergeArchiveActions(existingAccessDefinition, accessDefinition);
			mergeDefaultPaths(existingAccessDefinition, accessDefinition);
		}
	}
	
	/**
	 * Scans all top-level contents, comparing only Relationship objects.
	 */
	private boolean hasRelationship(Relationship relationship) {
		for (Object object : resource.getContents()) {
			if (object instanceof Relationship) {
				Relationship thatRelationship = (Relationship) object;
				
				if (areSame(relationship, thatRelationship))
					return true;
			}
		}
		
		return false;
	}
	
	private boolean areSame(Relationship relationship1, Relationship relationship2) {
		if (relationship1 == relationship2)
			return true;
		
		String childTableName1 = relationship1.getChildTableName();
		String childTableName2 = relationship2.getChildTableName();
		
		// Equality is called on the first relationship's names, so its child and parent table
		// names must be non-null.
		if (!childTableName1.equals(childTableName2))
			return false;
		
		String parentTableName1 = relationship1.getParentTableName();
		String parentTableName2 = relationship2.getParentTableName();
		
		if (!parentTableName1.equals(parentTableName2))
			return false;
		
		List<ColumnAssignment> columnAssignments1 = relationship1.getColumnAssignments();
		List<ColumnAssignment> columnAssignments2 = relationship2.getColumnAssignments();
		
		// Equal sizes plus the containment check below make the comparison ignore order: [a=b,
		// c=d] matches [c=d, a=b].
		if (columnAssignments1.size() != columnAssignments2.size())
			return false;
		
		for (ColumnAssignment columnAssignment : columnAssignments1) {
			if (!hasColumnAssignment(relationship2, columnAssignment))
				return false;
		}
		
		return true;
	}
	
	private boolean hasColumnAssignment(Relationship relationship, ColumnAssignment columnAssignment) {
		List<ColumnAssignment> columnAssignments = relationship.getColumnAssignments();
		
		for (ColumnAssignment thatColumnAssignment : columnAssignments) {
			// An assignment matches only when both its left and right sides are equal; getLeft()
			// and getRight() of the probe must be non-null.
			if (columnAssignment.getLeft().equals(thatColumnAssignment.getLeft())) {
				if (columnAssignment.getRight().equals(thatColumnAssignment.getRight()))
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the first access definition in content order, or null when the resource holds none.
	 */
	private AccessDefinition getAccessDefinition() {
		for (Object object : resource.getContents()) {
			if (object instanceof AccessDefinition)
				return (AccessDefinition) object;
		}
		
		return null;
	}
	
	private void mergeVariables(AccessDefinition existingAccessDefinition, AccessDefinition accessDefinition) {
		List<Variable> variables = new ArrayList<Variable>();
		
		// Iterating over a copy keeps the loop stable even if the variables list is a containment
		// list, where adding a variable elsewhere removes it from this one.
		variables.addAll(accessDefinition.getVariables());
		
		for (Variable variable : variables) {
			// Variables match by name only, so an incoming variable whose name already exists is
			// discarded and the existing one is kept unchanged.
			if (!hasVariable(existingAccessDefinition, variable))
				existingAccessDefinition.getVariables().add(variable);
		}
	}
	
	private boolean hasVariable(AccessDefinition accessDefinition, Variable variable) {
		List<Variable> variables = accessDefinition.getVariables();
	
		for (Variable thatVariable : variables) {
			if (variable.getName().equals(thatVariable.getName()))
				return true;
		}
		
		return false;
	}
	
	private void mergeTables(AccessDefinition existingAccessDefinition, AccessDefinition accessDefinition) {
		List<Table> tables = new ArrayList<Table>();
		
		tables.addAll(accessDefinition.getTables());
		
		for (Table table : tables) {
			// Tables match by name only; an incoming table with a taken name is dropped even if
			// its content differs.
			if (!hasTable(existingAccessDefinition, table))
				existingAccessDefinition.getTables().add(table);
		}
	}
	
	private boolean hasTable(AccessDefinition accessDefinition, Table table) {
		List<Table> tables = accessDefinition.getTables();
	
		for (Table thatTable : tables) {
			if (table.getName().equals(thatTable.getName()))
				return true;
		}
		
		return false;
	}
	
	private void mergeRelationships(AccessDefinition existingAccessDefinition, AccessDefinition accessDefinition) {
		List<AccessDefinitionRelationship> relationships = new ArrayList<AccessDefinitionRelationship>();
		
		relationships.addAll(accessDefinition.getRelationships());
		
		for (AccessDefinitionRelationship relationship : relationships) {
			// A relationship counts as present when its child and parent table names both match,
			// whatever its name.
			if (!hasRelationship(existingAccessDefinition, relationship)) {
				// Rename the relationship with a numeric suffix when its name is already taken
				if (hasRelationship(existingAccessDefinition, relationship.getName())) {
					String name = null;
					
					// Example: existing names "R" and "R1", counter at 0; the loop tries "R1"
					// (taken), then "R2" (free), leaving the counter at 2 for the next clash.
					do {
						uniquenizer++;
						name = relationship.getName() + uniquenizer;
					} while (hasRelationship(existingAccessDefinition, name));
					
					// Renames the incoming object itself, so callers still holding it see the new
					// name.
					relationship.setName(name);
				}
				
				existingAccessDefinition.getRelationships().add(relationship);
			}
		}
	}
	
	private boolean hasRelationship(AccessDefinition accessDefinition, AccessDefinitionRelationship relationship) {
		List<AccessDefinitionRelationship> relationships = accessDefinition.getRelationships();
	
		for (AccessDefinitionRelationship thatRelationship : relationships) {
			if (relationship.getChildTableName().equals(thatRelationship.getChildTableName())) {
				if (relationship.getParentTableName().equals(thatRelationship.getParentTableName()))
					return true;
			}
		}
		
		return false;
	}
	
	private boolean hasRelationship(AccessDefinition accessDefinition, String name) {
		List<AccessDefinitionRelationship> relationships = accessDefinition.getRelationships();
	
		for (AccessDefinitionRelationship relationship : relationships) {
			// Names of relationships already in the definition must be non-null, because equals is
			// called on them.
			if (relationship.getName().equals(name))
				return true;
		}
		
		return false;
	}
	
	private void mergeArchiveActions(AccessDefinition existingAccessDefinition, AccessDefinition accessDefinition) {
		List<ArchiveAction> archiveActions = new ArrayList<ArchiveAction>();
		
		archiveActions.addAll(accessDefinition.getArchiveActions());
		
		for (ArchiveAction archiveAction : archiveActions) {
			if (!hasArciveAction(existingAccessDefinition, archiveAction))
				existingAccessDefinition.getArchiveActions().add(archiveAction);
		}
	}
	
	private boolean hasArciveAction(AccessDefinition accessDefinition, ArchiveAction archiveAction) {
		List<ArchiveAction> archiveActions = accessDefinition.getArchiveActions();
	
		for (ArchiveAction thatArchiveAction : archiveActions) {
			// Delegates to the field-by-field comparison below; argument order does not change its
			// result.
			if (areSame(thatArchiveAction, archiveAction))
				return true;
		}
		
		return false;
	}
	
	private boolean areSame(ArchiveAction archiveAction1, ArchiveAction archiveAction2) {
		if (archiveAction1 == archiveAction2)
			return true;
		
		// Action and on-error values are compared with equals on the first action, so they must be
		// non-null there. The alias, same-as and where-clause fields are compared null-safely,
		// where two nulls count as equal.
		if (!archiveAction1.getAction().equals(archiveAction2.getAction()))
			return false;
		
		String dbAlias1 = archiveAction1.getDbAlias();
		
		if (dbAlias1 != null) {
			if (!dbAlias1.equals(archiveAction2.getDbAlias()))
				return false;
		}
		else if (archiveAction2.getDbAlias() != null)
			return false;
		
		if (!archiveAction1.getOnError().equals(archiveAction2.getOnError()))
			return false;
		
		String sameAs1 = archiveAction1.getSameAs();
		
		if (sameAs1 != null) {
			if (!sameAs1.equals(archiveAction2.getSameAs()))
				return false;
		}
		else if (archiveAction2.getSameAs() != null)
			return false;
		
		if (archiveAction1.getDelimiter() != archiveAction2.getDelimiter())
			return false;
		
		String whereClause1 = archiveAction1.getWhereClause();
		
		if (whereClause1 != null) {
			if (!whereClause1.equals(archiveAction2.getWhereClause()))
				return false;
		}
		else if (archiveAction2.getWhereClause() != null)
			return false;
		
		return true;
	}
	
	private void mergeDefaultPaths(AccessDefinition existingAccessDefinition, AccessDefinition accessDefinition) {
		// No copy is needed here because the loop adds plain strings to another list. Matching
		// uses String equality, so repeats in the incoming list collapse: existing [A] merged with
		// [B, A, B] gives [A, B].
		List<String> defaultPaths = accessDefinition.getDefaultPaths();
		
		for (String defaultPath : defaultPaths) {
			if (!existingAccessDefinition.getDefaultPaths().contains(defaultPath))
				existingAccessDefinition.getDefaultPaths().add(defaultPath);
		}
	}
}
