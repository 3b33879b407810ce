package com.ibm.nex.ois.resources.ui.util;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.convert.csv.JoinableTable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;

/**
 * This class contains utility methods for customizing a Data Access Plan.
 */
public class DAPUtility {

    /**
     * The copyright.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    private static String OPTIM_ORIGINALNAME_ANNOTATION = "ibm.optim.OriginalName";
    
    /**
     * Get the list of column names for the given entity.
     * 
     * @param tableEntity The entity for which the column names are requested.
     * @return The list of column names.
     */
    public static List<String> getColumnNames(Entity tableEntity) {
        List<String> columnNames = new ArrayList<String>();
        List<SQLObject> columns = getColumns(tableEntity);
        for (SQLObject column : columns) {
            columnNames.add(column.getName());
        }
        return columnNames;
    }
 
    /**
     * Returns the entity's own attribute list rather than a copy, so changing the returned list
     * changes the model.
     */
    public static List<SQLObject> getColumns(Entity tableEntity) {
        return tableEntity.getAttributes();
    }

    /**
     * Get the components of the where clause predicate for the given column. The
     * components are the relational operator and operand for the column.
     * 
     * @param columnName The column for which the where clause components are
     *            being requested.
     * @param tableEntity The entity to which the column belongs.
     * @param dataAccessPlan The Data Access Plan.
     * @param dataAccessModelPackage The Data Access Model package.
     * 
     * @return The array of the where clause components for the given table.
     */
    public static String[] getColumnSelectionCriteriaComponents(String columnName, Entity tableEntity, DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        // Get the fully qualified table name.
        String tablePath = getEntityPath(tableEntity, dataAccessModelPackage);
        // The filter map is keyed by entity path plus "/" plus column name. A column with no
        // entry, or a plan with no selection policy, falls through to the empty-criteria case and
        // returns null.
        EMap<String, String> properties = getPropertyMap(dataAccessPlan, "com.ibm.nex.core.models.policy.filterExpressionMap");
        // Get the filter criteria map and the selection criteria for the column. 
        String criteria = properties.get(tablePath + "/" + columnName);
        // if the selection criteria doesn't exist, set it to an empty string.
        if (criteria == null) {
            criteria = "";
        }
        // if the selection criteria is empty, there is no criteria for this column, return null.
        if (criteria.isEmpty()) {
            // Returns null, not an empty array, when there is no criteria. Callers must check for
            // null before indexing.
            return null;
        }
        // if the criteria contains the column name strip out the column name from the string.
        String quotedColumnName = "\"" + columnName + "\"";
        // Stored criteria may begin with the double-quoted column name. It is removed only when it
        // is exactly at the start and matches the case, so an unquoted or differently cased name
        // stays in the criteria. For example, with column A, "\"A\">5" becomes ">5".
        if (criteria.startsWith(quotedColumnName)) {
            criteria = criteria.substring(quotedColumnName.length());
        }
        // assume there is no operator in the criteria string.
        boolean foundOperator = false;
        // look through the string to find the operator.
        String operator = "";
        // Scans from the last operator down to index 1, so index 0 is never matched, and the first
        // prefix match wins. Any operator that is a prefix of another must sit at a lower index
        // than the longer one, or the longer one would never be recognised. Reordering the
        // constants array changes how criteria are split.
        for (int operatorIndex = OISResourcesConstants.SELECTION_CRITERIA_OPERATORS.length - 1; operatorIndex >= 1; operatorIndex--) {
            operator = OISResourcesConstants.SELECTION_CRITERIA_OPERATORS[operatorIndex];
            // Skip operators longer than the remaining criteria so the substring below cannot run
            // past the end of the string.
            if (operator.length() > criteria.length()) {
                continue;
            }
            String criteriaPrefix = criteria.substring(0, operator.length());
            // Matching ignores case, so a criteria string stored in lower case still has its
            // operator found.
            if (criteriaPrefix.compareToIgnoreCase(operator) == 0) {
                // Only the operator itself is removed. Any whitespace between the operator and the
                // operand stays in the operand.
                criteria = criteria.substring(operator.length());
                foundOperator = true;
                break;
            }
        }
        // if the criteria didn't begin with an operator, set the operator to null.
        if (!foundOperator) {
            // A null operator tells callers that the whole remaining string is the operand.
            // getColumnSelectionCriteria relies on this to avoid prefixing "null".
            operator = null;
        }
        return new String[] {operator, criteria};
    }

    /**
     * Get the where clause criteria for the given column.
     * 
     * @param name The column for which to get the where clause criteria.
     * @param entity The entity to which the column belongs.
     * @param selectedDAP The selected Data Access Plan.
     * @param selectedDAMPackage The selected Data Access Model package.
     * @return The where clause criteria for the given column.
     */
    public static String getColumnSelectionCriteria(String name, Entity entity, DataAccessPlan selectedDAP, com.ibm.db.models.logical.Package selectedDAMPackage) {
        // Stays null when the column has no criteria. Otherwise the operator and operand are
        // joined with nothing in between, giving for example ">5" from {">", "5"}.
        String columnPredicate = null;
        String[] columnOperatorCriteria = getColumnSelectionCriteriaComponents(name, entity, selectedDAP, selectedDAMPackage);
        if (columnOperatorCriteria != null) {
            if (columnOperatorCriteria[0] != null) {
                columnPredicate = columnOperatorCriteria[0] + columnOperatorCriteria[1];
            }
            else {
                columnPredicate = columnOperatorCriteria[1];
            }
        }
        return columnPredicate;
    }

    /**
     * Gets the creator id from the given Data Access Model and Data Access Plan.
     * 
     * @param dataAccessModelPackage The Data Access Model.
     * @param dataAccessPlan The Data Access Plan.
     * 
     * @return The creator id.
     */
    public static String getCreatorId(com.ibm.db.models.logical.Package dataAccessModelPackage, DataAccessPlan dataAccessPlan) {
        Entity startEntity = getStartTableEntity(dataAccessPlan, dataAccessModelPackage);
        if (startEntity != null) {
            return getSchemaName(startEntity);
        }
        return null;
    }
    
    
    /**
     * Looks up the AND/OR choice stored for the entity's path. A missing entry passes null to
     * getByName.
     */
    public static AndOrChoice getTableAttributeOperator(Entity tableEntity, DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        String tablePath = getEntityPath(tableEntity, dataAccessModelPackage);
        EMap<String, String> properties = getPropertyMap(dataAccessPlan, "com.ibm.nex.core.models.policy.attributeOperatorMap");
        String attributeValue = properties.get(tablePath);
        return AndOrChoice.getByName(attributeValue);
    }
    
    /**
     * Gets the name of the starting entity in the given data access plan.
     *
     * @param dap the data access plan.
     * @param damPackage the data access model.
     * 
     * @return the name of the start entity.
     */
    public static String getStartTableName(DataAccessPlan dap, com.ibm.db.models.logical.Package damPackage) {
        Entity startTable = getStartTableEntity(dap, damPackage);
        // Dereferences the start entity with no null check. A plan without a start entity, or with
        // a start path that does not resolve, throws NullPointerException here.
        return startTable.getName();
    }

    /**
     * Gets the full name of the starting entity in the given data access plan.
     * 
     * @param dap the data access plan.
     * @param damPackage the data access model.
     * @param includeSchema include the schema name if <code>true</code>.
     * 
     * @return the name of the start entity.
     */
    public static String getStartTableName(DataAccessPlan dap, com.ibm.db.models.logical.Package damPackage, boolean includeSchema) {
        Entity startTable = getStartTableEntity(dap, damPackage);
        // When the schema is included the result has the form "schema.table", built from the
        // entity's package name.
        if (includeSchema) {
            return getTableName(startTable);
        }
        return getStartTableName(dap, damPackage);
    }

    /**
     * Gets the start entity of the Data Access Plan.
     * 
     * @param dataAccessPlan - The Data Access Plan
     * @param dataAccessModelPackage - The Data Access Model
     * @return the start entity, or null if there is none.
     */
    public static Entity getStartTableEntity(DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        // Returns null both when there is no selection policy binding and when the start entity
        // property could not be read.
        String entityPath = getEntityPath(dataAccessPlan, "com.ibm.nex.core.models.policy.startEntity");
        if (entityPath == null) {
            return null;
        }
        return getEntity(entityPath, dataAccessModelPackage);
    }
    
    /**
     * Gets the table name from a multi-part table name. That is, the schema and
     * table name where the schema is optional and separated from the table name
     * by one period.
     * 
     * @param multiPartTableName The multi-part name.
     * 
     * @return The table name.
     */
    public static String getTableName(String multiPartTableName) {
        if (multiPartTableName == null || multiPartTableName.isEmpty()) {
            throw new IllegalArgumentException("Parameter 'multiPartTableName' cannot be null or empty.");
        }
        // Only the last period splits the name, so "a.b.c" yields "c" and the schema part may
        // itself contain periods.
        int lastSeparatorPosition = multiPartTableName.lastIndexOf(".");
        if (lastSeparatorPosition == -1) {
            return multiPartTableName;
        }
        return multiPartTableName.substring(lastSeparatorPosition + 1);
    }

    /**
     * Get the table name from the given table.
     * 
     * @param table The table to get the table name from.
     * 
     * @return The table name.
     */
    public static String getTableName(Entity table) {
        if (table == null) {
            throw new IllegalArgumentException("Argument 'table' cannot be null.");
        }
        // Always adds the schema and a period, even when the package name is empty.
        return getSchemaName(table) + "." + table.getName();
    }
    
    /**
     * Gets all tables in the Data Access Plan, including non-reference (derived)
     * and reference tables.
     * 
     * @param dataAccessPlan The Data Access Plan.
     * @param dataAccessModelPackage The Data Access Model.
     * 
     * @return the list of tables in the Data Access Plan.
     */
    public static List<Entity> getAllTableEntities(DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        List<Entity> entities = new ArrayList<Entity>();
        // The start and related (non-reference) tables come first and the reference tables after
        // them. findTableEntity depends on this order when names repeat.
        entities.addAll(getNonReferenceTableEntities(dataAccessPlan, dataAccessModelPackage));
        entities.addAll(getReferenceTableEntities(dataAccessPlan, dataAccessModelPackage));
        return entities;
    }
    
    /**
     * Gets all of the non-reference, or derived entities, in the given Data
     * Access Plan.
     * 
     * @param dataAccessPlan The Data Access Plan.
     * @param dataAccessModelPackage The Data Access Model.
     *  
     * @return The list of non-reference, or derived entities.
     */
    public static List<Entity> getNonReferenceTableEntities(DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        List<Entity> entities = new ArrayList<Entity>();
        Entity startTableEntity = getStartTableEntity(dataAccessPlan, dataAccessModelPackage);
        // The start table is included only when it resolves. Related tables are added even when
        // they do not.
        if (startTableEntity != null) {
            entities.add(startTableEntity);
        }
        // getEntities may add null for a path that is not an entity, so this list can contain
        // nulls.
        entities.addAll(getRelatedTableEntities(dataAccessPlan, dataAccessModelPackage));
        return entities;
    }
    
    /**
     * Gets the names of all tables in the Data Access Plan, including non-reference
     * and reference tables.
     * 
     * @param dataAccessPlan The Data Access Plan.
     * @param dataAccessModelPackage The Data Access Model.
     * 
     * @return the list of tables in the Data Access Plan.
     */
    public static List<String> getAllTableEntityNames(DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        List<Entity> entities = getAllTableEntities(dataAccessPlan, dataAccessModelPackage);
        List<String> entityNames = new ArrayList<String>();
        for (Entity entity : entities) {
            // The names are unqualified, so tables with the same name in different schemas give
            // duplicate entries.
            if (entity != null) {
                entityNames.add(entity.getName());
            }
        }
            return entityNames;
    }

    /**
     * Get the list of reference entities for the Data Access Plan.
     * 
     * @param dataAccessPlan The Data Access Plan.
     * @param dataAccessModelPackage The Data Access Model package.
     *  
     * @return The list of reference entities.
     */
    public static List<Entity> getReferenceTableEntities(DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        List<String> entityPaths = getEntityPaths(dataAccessPlan, "com.ibm.nex.core.models.policy.referenceEntities");
        return getEntities(entityPaths, dataAccessModelPackage);
    }
    
    /**
     * Gets the list of non-reference (related) entities for the Data Access
     * Plan.
     * 
     * @param dataAccessPlan The Data Access Plan.
     * @param dataAccessModelPackage The Data Access Model package.
     * 
     * @return The collection of entities.
     */
    public static List<Entity> getRelatedTableEntities(DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        List<String> entityPaths = getEntityPaths(dataAccessPlan, "com.ibm.nex.core.models.policy.relatedEntities");
        return getEntities(entityPaths, dataAccessModelPackage);
    }

    /**
     * Gets the selection policy binding from a DataAccessPlan object. 
     * @param dataAccessPlan The Data Access Plan.
     * @return The first selection policy binding, or null if there is none.
     */
    public static PolicyBinding getSelectionPolicyBinding(DataAccessPlan dataAccessPlan) {
    	// Only bindings of the selection policy type are considered, and only the first is used.
    	// Every property lookup in this class goes through this one binding.
    	List<PolicyBinding> selectionPolicyBindings = PolicyModelHelper.getPolicyBindingsByType(dataAccessPlan.getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.selectionPolicy");
    	
    	if (selectionPolicyBindings.isEmpty()) {
    		return null;
    	}
    	
    	return selectionPolicyBindings.get(0);
    }
    
    /**
     * Get the name of the vendor that is the target of the given Data Access Model.
     * 
     * @param damPackage The Data Access Model.
     * @return The vendor name.
     */
    public static String getVendorName(com.ibm.db.models.logical.Package damPackage) {
        String vendor = null;
        try {
            // A failure is logged and null is returned, so callers must allow for an unknown
            // vendor.
            vendor = ModelUIHelper.getVendorName(damPackage);
        }
        catch (Exception e) {
        	RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
        }
        return vendor;
    }

    /**
     * Get the list of tables that can be joined to the given table. The table
     * must be a table in the Data Access Plan, and it must be related to a it
     * by a foreign key constraint.
     * 
     * @param fullSourceTableName The table being joined to.
     * @param dataAccessPlan The Data Access Plan.
     * @param dataAccessModelPackage The Data Access Model package.
     * 
     * @return The list of joinable tables.
     */
    public static List<JoinableTable> getJoinableTables(String fullSourceTableName, DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        // Everything before the bare table name, including the trailing period, is kept as a
        // prefix. For example, "S.T" gives "T" with prefix "S.", and the prefix is put back on
        // each joinable table name.
        String sourceTableName = getTableName(fullSourceTableName);
        String tablePrefix = "";
        if (!sourceTableName.equals(fullSourceTableName)) {
            tablePrefix = fullSourceTableName.substring(0, fullSourceTableName.length() - sourceTableName.length());
        }
        // Get the table corresponding to the given table name.
        Entity table = findTableEntity(sourceTableName, dataAccessPlan, dataAccessModelPackage);
        if (table == null) {
            // The lookup matches only the bare table name, so the schema part of the given name
            // plays no part in finding the table.
            throw new IllegalArgumentException("Cannot find the given table name in the given data access plan.");
        }
        // Get the list of non-reference tables in the Data Access Plan.
        List<Entity> nonReferenceTableEntities = getNonReferenceTableEntities(dataAccessPlan, dataAccessModelPackage);
        // Get all the foreign key relationships for the table.
        List<Relationship> relationships = getRelationships(table);
        // Gather the tables that the given table can join to.
        List<JoinableTable> joinableTables = new ArrayList<JoinableTable>();
        for (Relationship relationship : relationships) {
            Entity parentTable = relationship.getParentEnd().getEntity();
            Entity childTable = relationship.getChildEnd().getEntity();
            // Both tables must be in the Data Access Plan; reflexive relationships are skipped.
            if (nonReferenceTableEntities.contains(parentTable)
                && nonReferenceTableEntities.contains(childTable)
                && !parentTable.getName().equals(childTable.getName())) {
                Entity joinTable = parentTable;
                // join to the other end of the relationship
                if (joinTable.getName().equals(sourceTableName)) {
                	joinTable = childTable;
                }
                String joinTableName = joinTable.getName();
                // Add the joinable table to the collection of joinable tables.
                // First, determine if the joinable table is already in the collection. 
                JoinableTable joinableTable = null;
                // Several relationships to the same table are merged into one JoinableTable, which
                // gathers one constraint name for each relationship.
                for (JoinableTable existingJoinableTable : joinableTables) {
                    // If the table name is the same, save the reference to the table.
                    if (existingJoinableTable.getTableName().equals(tablePrefix + joinTableName)) {
                        joinableTable = existingJoinableTable;
                    }
                }
                // The given joinable table was not found, so create the joinable table and add it to the collection.
                if (joinableTable == null) {
                    joinableTable = new JoinableTable(tablePrefix + joinTableName);
                    joinableTables.add(joinableTable);
                }
                // Add the foreign key constraint name to the table's collection of joinable constraints.
                joinableTable.getConstraints().add(getRelationshipName(relationship));
            }
        }
        return joinableTables;
    }

    /**
     * Get the foreign key relationships of the given table.
     * 
     * @param table The table for which the foreign key relationships are requested.
     * @return The list of foreign key relationships.
     */
    public static List<Relationship> getRelationships(Entity table) {
        List<RelationshipEnd> relationshipEnds = table.getRelationshipEnds();
        List<Relationship> relationships = new ArrayList<Relationship>();
        for (RelationshipEnd relationshipEnd : relationshipEnds) {
            // Assumes each relationship end is contained directly by its Relationship. Any other
            // container makes this cast fail.
            relationships.add((Relationship)relationshipEnd.eContainer());
        }
        return relationships;
    }

    /**
     * Get the name of the relationship.
     * 
     * @param relationship The relationship for which to get the name.
     * @return The relationship name.
     */
    public static String getRelationshipName(Relationship relationship) {
        String name = getOriginalRelationshipName(relationship);
    	// Falls back to the model name only when no original-name annotation exists on the
    	// relationship or on its child-end foreign key.
    	if (name == null || name.isEmpty()) {
    		name = relationship.getName();
    	}
    	return name;
    }
    
    public static String getOriginalRelationshipName(Relationship relationship) {
    	String name = AnnotationHelper.getAnnotation(relationship, OPTIM_ORIGINALNAME_ANNOTATION);
    	// The relationship's own annotation takes precedence. The child end's key is consulted
    	// only when that annotation is missing or empty, and only if the key is a foreign key.
    	if (name == null || name.isEmpty()) {
    		Key key = relationship.getChildEnd().getKey();
    		if (key instanceof ForeignKey) {
    			name = AnnotationHelper.getAnnotation(key, OPTIM_ORIGINALNAME_ANNOTATION);
    		}
    	}
    	return name;
    }

    /**
     * Load a Data Access Model from the given file into the IBM Optim model cache.
     * 
     * @param file The Data Access Model associated with the access plan.
     * 
     * @return the Data Access Model package.
     */
    public static com.ibm.db.models.logical.Package loadSelectedDAMPackage(IFile file) {
        com.ibm.db.models.logical.Package  damPackage = null;
		// The file's local file-system location is turned into a file URI. A resource with no
		// local location makes getLocation return null.
		URI uri = URI.createFileURI(file.getLocation().toOSString());
		try {
			// A new session is created for each call. Load failures are logged and give a null
			// package.
			Session session = OptimModelsPlugin.getModelManager().createSession();
			damPackage = session.load(uri, com.ibm.db.models.logical.Package.class);
		}
		catch (Exception e) {
			RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", "Error loading " + uri, e);
		}
		return damPackage;
    }
    
    /**
     * Unload the given Data Access Model from the IBM Optim model cache.
     * @param file The Data Access Model to unload.
     */
    public static void unLoadSelectedDAMPackage(IFile file) {
    	URI uri = URI.createFileURI(file.getLocation().toOSString());
    	try {
    		// Unloads by the same file URI that the load used, so both calls must build it the
    		// same way.
    		Session session = OptimModelsPlugin.getModelManager().createSession();
    		session.unload(uri);
    	} catch (Exception e) {
    		RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", "Error unloading " + uri, e);
    	}
    }

    /**
     * Check if the given model is a JDBC data store.
     * 
     * @param rootPackage The root package of the model to check.
     * 
     * @return <code>true</code> if the model is a JDBC data store, <code>false</code> otherwise.
     */
    public static boolean isJDBCDataStore(com.ibm.db.models.logical.Package rootPackage) {
        boolean isJDBCDataStore = false;
        try {
            // A CoreException is logged and the model is treated as not JDBC.
            isJDBCDataStore = ModelUIHelper.isJDBCModel(rootPackage);
        } catch (CoreException e) {
        	RequestUIPlugin.getDefault().log("com.ibm.nex.ois.resources.ui", e.getMessage(), e);
        }
        return isJDBCDataStore;
    }

    /**
     * Find the {@link Entity} with the given name in the Data Access Plan.
     * 
     * @param targetTableName The name of the table to find.
     * @param dataAccessPlan The Data Access Plan to search.
     * @param dataAccessModelPackage The Data Access Model package.
     * 
     * @return The target table entity, or null if the entity was not found. 
     */
    public static Entity findTableEntity(String targetTableName, DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        List<Entity> tables = getAllTableEntities(dataAccessPlan, dataAccessModelPackage);
        for (Entity table : tables) {
            // Matches the bare name exactly and returns the first match, so non-reference tables
            // win over reference tables when names repeat.
            if (table != null && table.getName().equals(targetTableName)) {
                return table;
            }
        }
        return null;
    }
    
    /**
     * Gets the list of entities corresponding to the list of given entity paths.
     * 
     * @param entityPaths - The paths to the entities.
     * @param dataAccessModelPackage - The Data Access Model.
     * @return the list of entities.
     */
    private static List<Entity> getEntities(List<String> entityPaths, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        List<Entity> entities = new ArrayList<Entity>();
        for (String entityPath : entityPaths) {
            // Paths that do not resolve to an entity add null, which keeps the result the same
            // length as the path list.
            entities.add(getEntity(entityPath, dataAccessModelPackage));
        }
        return entities;
    }

    /**
     * Gets the entity at the given path.
     * 
     * @param entityPath The path to the entity.
     * @param damPackage The Data Access Model.
     * @return The entity, or null if the object at the path is not an entity.
     */
    private static Entity getEntity(String entityPath, com.ibm.db.models.logical.Package damPackage) {
        SQLObject object = ServiceModelHelper.getObject(damPackage, entityPath);
        if (object instanceof Entity) {
            return (Entity)object;
        }
        return null;
    }
    
    /**
     * Gets the full path from the root package to the given entity.
     * 
     * @param entity The entity whose path is requested.
     * @param dataAccessModelPackage The root package.
     * @return The full path to the entity.
     */
    private static String getEntityPath(Entity entity, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        String dataAccessModelPath = ServiceModelHelper.getDataAccessModelPath(dataAccessModelPackage);
        return ServiceModelHelper.getEntityPath(dataAccessModelPath, dataAccessModelPackage, entity);
    }

    /**
     * gets the data value of the given property.
     * 
     * @param dataAccessPlan A Data Access Plan.
     * @param entityId The ID of the entity to retrieve.
     * @return The path to the entity, or null if it does not exist.
     */
    private static String getEntityPath(DataAccessPlan dataAccessPlan, String entityId) {
    	PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(dataAccessPlan);
    	String entityPath = null;
        if (selectionPolicyBinding == null) {
        	return entityPath;
        }
    	try {
    		// A CoreException leaves the path null, the same result as a missing binding.
    		entityPath = PolicyModelHelper.getPropertyPath(selectionPolicyBinding.getPolicy(), entityId);
    	} catch (CoreException e) {
    	}
        
        return entityPath;	
    }

    /**
     * Get a LIST of data values from a Data Access Plan.
     * @param dataAccessPlan - a DAP
     * @param entityId - id of the list to retrieve
     * @return a collection of entities in the Data Access Plan
     */
    private static List<String> getEntityPaths(DataAccessPlan dataAccessPlan, String entityId) {
    	List<String> entityPaths = new ArrayList<String>();
    	
    	PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(dataAccessPlan);
        if (selectionPolicyBinding == null) {
        	return entityPaths;
        }
    	try {
    		// On CoreException the empty list created above is returned, so callers never receive
    		// null.
    		entityPaths = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), entityId);
    	} catch (CoreException e) {
    	}
        
        return entityPaths;	
    }

    /**
     * Gets the map property with the given id from the selection policy of a DataAccessPlan object.
     * @param dataAccessPlan The Data Access Plan.
     * @param mapId The id of the map property.
     * @return The map values, or an empty map if there are none.
     */
    private static EMap<String, String> getPropertyMap(DataAccessPlan dataAccessPlan, String mapId) {
    	EMap<String, String> properties = new BasicEMap<String, String>();
    	
    	PolicyBinding selectionPolicyBinding = getSelectionPolicyBinding(dataAccessPlan);
        if (selectionPolicyBinding == null) {
        	return properties;
        }
        try {
        	// On CoreException the empty map stays in place, so lookups simply find no value.
        	properties = PolicyModelHelper.getMapPropertyValues(selectionPolicyBinding.getPolicy(), mapId);
        } catch (CoreException e) {
        	// Do nothing.
        }
        return properties;
    }
    
    /**
     * Get the schema name from the given table.
     * 
     * @param table The table to get the schema name from.
     * 
     * @return The schema name.
     */
    private static String getSchemaName(Entity table) {
        if (table == null) {
            throw new IllegalArgumentException("Argument 'table' cannot be null.");
        }
        com.ibm.db.models.logical.Package schema = table.getPackage();
        // Assumes the entity belongs to a package. An entity without one throws
        // NullPointerException.
        return schema.getName();
    }

    /**
     * Gets the selection criteria for a table entity.
     * 
     * @param tableEntity The table entity.
     * @param dataAccessPlan The Data Access Plan.
     * @param dataAccessModelPackage The Data Access Model package.
     * @return The selection criteria, or null if there is none.
     */
	public static String getTableEntitySelectionCriteria(Entity tableEntity, DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package dataAccessModelPackage) {
        // Get the fully qualified table name.
        String tablePath = getEntityPath(tableEntity, dataAccessModelPackage);
        EMap<String, String> properties = getPropertyMap(dataAccessPlan, "com.ibm.nex.core.models.policy.entityCustomFilters");
        // Null when the table has no custom filter or the plan has no selection policy.
        return properties.get(tablePath);
	}

	/**
	 * Gets the list of entity paths for the relationships that are being ignored.
	 * 
	 * @param dataAccessPlan The Data Access Plan.
	 * @return The paths of the ignored relationships.
	 */
	public static List<String> getIgnoredRelationshipPaths(DataAccessPlan dataAccessPlan) {
		// The ignored relationships are read as a list property of the selection policy, the same
		// way as the related and reference entities.
		return getEntityPaths(dataAccessPlan, "com.ibm.nex.core.models.policy.ignoredRelationships");
	}

	public static String getRelationshipPath(Relationship relationship) {
		return ModelUIHelper.getSQLObjectPath(relationship);
	}
}
