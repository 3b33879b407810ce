/*
 * Builds a distributed access definition from a data access plan's selection policy and a logical
 * data model. populateAccessDefinition turns the start, related and reference entities named by
 * the selection policy into Table entries with their columns. It also copies the relationships
 * between non-reference entities, and returns the Optim relationships it meets so that
 * createOptimRelationship can build a relationship model for each of them. Table filters, column
 * predicates, the AND/OR operator and ignored relationships are read from properties of the
 * selection policy, matched by the model path of the entity, column or relationship. When a policy
 * read fails, the failure is logged or ignored and a default value is used.
 */
package com.ibm.nex.datatools.svc.ui.request.distributed;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.SelectionPolicyHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;

@SuppressWarnings({ "restriction" })
public class RequestBuildUtil {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	// Vendor names matched exactly by getSupportedVendorName. Only some of them are accepted
	// there; the others, such as "DB2 LUW", "PST" and "PST_GENERIC", come back as UNKNOWN_VENDOR.
	public static final String ORACLE_VENDOR = "Oracle";
	public static final String DB2LUW_VENDOR = "DB2 LUW";

	public static final String DB2ZOS_VENDOR = "DB2 z/OS";
	public static final String SYBASE_VENDOR = "Sybase";
	public static final String INFORMIX_VENDOR = "Informix";
	public static final String SQLSERVER_VENDOR = "SQL Server";
	// Relationship type that populateAccessDefinition gives to every Optim relationship, whatever
	// the database vendor.
	public static final String PST_VENDOR = "PST";
	public static final String PST_GENERIC_VENDOR = "PST_GENERIC";
	public static final String UNKNOWN_VENDOR = "UNK";
	
	public static final String UDB_VENDOR = "UDB";
	
	public static final String DB2UDB_VENDOR = "DB2 UDB";
	public static final String ODBC_VENDOR = "ODBC";
	public static final String DATABASE_VENDOR = "Database";

	// Annotation key read first from a relationship and then from its child-end foreign key. When
	// it is present and the relationship is enforced, the relationship is not treated as an Optim
	// relationship.
	private static String OPTIM_ORIGINALNAME_ANNOTATION = "ibm.optim.OriginalName";

	
	// Operators that getColumnSelectionCriteriaComponents can split off the front of a column
	// filter. The parser searches from the last entry down to index 1, so the empty entry at index
	// 0 is never matched. A longer operator placed after a shorter one with the same start, such
	// as "<=" after "<", is tried first.
	public static final String[] SELECTION_CRITERIA_OPERATORS = { "",
		"=", "<", ">", "<=", ">=", "!=", "!<", "!>",  
		"<>", "^=", "^<", "^>", "EQ", "LT", "GT", "LE", "GE", "NE",
		"IN", "NOT IN", "BETWEEN", "NOT BETWEEN", "LIKE", "NOT LIKE", "IS NULL", "IS NOT NULL"
	};
	
	// Appends one Table per selected entity, and relationship entries, to accessDefinition. Both
	// the data access plan and the model root must supply a selection policy and entities; no null
	// checks are made here.
	public static List<Relationship> populateAccessDefinition(DataAccessPlan dataAccessPlan, AccessDefinition accessDefinition, com.ibm.db.models.logical.Package logicalModelRoot) {

		// Collects the Optim relationships met while building, so the caller can create matching
		// relationship definitions. Each relationship appears once.
		List<Relationship> foundOptimRelationships = new ArrayList<Relationship>();
		// Create all the tables (include reference & non-reference tables)
		PolicyBinding selectionPolicy = ServiceModelUIHelper.getSelectionPolicy(dataAccessPlan.getSourcePolicyBindings());
		// Start entity first, then related entities. Only entities in this list can be the parent
		// or child of a copied relationship.
		List<Entity> nonReferenceTableEntities = new ArrayList<Entity>();
		nonReferenceTableEntities.add(SelectionPolicyHelper.getStartEntity(selectionPolicy, logicalModelRoot));
		nonReferenceTableEntities.addAll(SelectionPolicyHelper.getRelatedEntities(selectionPolicy, logicalModelRoot));
		List<Entity> referenceTableEntities = SelectionPolicyHelper.getReferneceEntities(selectionPolicy, logicalModelRoot);
		List<Entity> tableEntities = new ArrayList<Entity>();
		tableEntities.addAll(nonReferenceTableEntities);
		tableEntities.addAll(referenceTableEntities);
		for (Entity entity : tableEntities) {
			Table table = DistributedFactory.eINSTANCE.createTable();
			table.setName(getTableName(entity));
			accessDefinition.getTables().add(table);
			// An entity is flagged as a reference table only when it came from the reference list
			// of the selection policy.
			table.setReference(getYesNoChoice(referenceTableEntities.contains(entity)));
			table.setDeleteAfterArchive(YesNoChoice.NO);
			table.setExtractUncommittedRows(YesNoChoice.NO);
			// The value is null when the policy has no custom filter for this entity, and then the
			// where clause is left unset. When reading the policy fails, the empty string comes
			// back and is stored as the where clause.
			String entitySelectionCriteria = getTableEntitySelectionCriteria(entity, selectionPolicy);
			if (entitySelectionCriteria != null) {
				table.setWhereClause(entitySelectionCriteria);
			}
			table.setVariableDelimiter(':');
			// A value of null, which getByName gives for a missing or unmatched map value, falls
			// back to AND, and so does the literal NULL.
			AndOrChoice tablePredicateOperator = getTableAttributeOperator(entity, selectionPolicy);
			if (tablePredicateOperator != null) {
				if (tablePredicateOperator != AndOrChoice.NULL) {
					table.setPredicateOperator(tablePredicateOperator);
				} else {
					table.setPredicateOperator(AndOrChoice.AND);
				}
			} else {
				table.setPredicateOperator(AndOrChoice.AND);
			}
			table.setColumnsModified(YesNoChoice.NO);
			// Create all the columns
			List<SQLObject> columnList = new ArrayList<SQLObject>();
			// Each logical attribute becomes one displayed, extracted column named exactly like
			// the attribute.
			columnList.addAll(entity.getAttributes());
			for (SQLObject columnEntity : columnList) {
				Column column = DistributedFactory.eINSTANCE.createColumn();
				column.setName(columnEntity.getName());
				column.setDisplayed(YesNoChoice.YES);
				column.setHeadingDisplay(NameLabelChoice.NAME);
				column.setHeadingPosition(LeftCenterRightChoice.CENTER);
				// Looked up under the key "<entity path>/<attribute name>". The stored predicate
				// keeps the operator text and drops any leading quoted column name.
				String columnPredicate = getColumnSelectionCriteria(columnEntity.getName(), entity, selectionPolicy);
				if (columnPredicate != null) {
					column.setPredicate(columnPredicate);
				}
				column.setNativeLOB(YesNoChoice.NO);
				column.setExtract(YesNoChoice.YES);
				table.getColumns().add(column);
			}
			
			// Create relationships
			@SuppressWarnings("unchecked")
			List<Relationship> relationships = entity.getRelationships();
			for (Relationship relationship : relationships) {
				RelationshipEnd parentEnd = relationship.getParentEnd();
				RelationshipEnd childEnd = relationship.getChildEnd();
				// A relationship is copied only when both its ends are start or related entities.
				// Links to reference tables are left out. An entity holds the relationships it
				// contains, so each relationship is visited once.
				if(nonReferenceTableEntities.contains(parentEnd.getEntity()) 
						&& nonReferenceTableEntities.contains(childEnd.getEntity())){
					// The check runs once and is reused twice: once to collect the relationship
					// for the caller, and once to choose its type.
					boolean isOptimRelationshipType = isOptimRelationship(relationship);
					if(isOptimRelationshipType){
						foundOptimRelationships.add(relationship);
					}
					AccessDefinitionRelationship rel = DistributedFactory.eINSTANCE.createAccessDefinitionRelationship();
					rel.setName(getRelationshipName(relationship));
					rel.setStatus(Status.KNOWN);
					// Relationships whose path is listed in the ignored relationships of the
					// policy become DORMANT; all others are SELECTED.
					rel.setUsage(getRelationshipUsage(relationship, selectionPolicy));
					rel.setQuestion1(YesNoChoice.YES);
					rel.setQuestion2(YesNoChoice.NO);
					if(isOptimRelationshipType){
						rel.setType(PST_VENDOR);
					} else{
						// Non-Optim relationships take the database vendor of the model. A null
						// vendor, which comes back when the vendor cannot be read, becomes UNK.
						String vendor = getSupportedVendorName(logicalModelRoot);
						if(vendor != null){
							rel.setType(vendor);
						} else{
							rel.setType(UNKNOWN_VENDOR);
						}
					}
					rel.setParentTableName(getTableName(parentEnd.getEntity()));
					rel.setChildTableName(getTableName(childEnd.getEntity()));
					accessDefinition.getRelationships().add(rel);
				}
			}
		}
		
		return foundOptimRelationships;
	}
	
    public static YesNoChoice getYesNoChoice(boolean value) {
    	return value ? YesNoChoice.YES : YesNoChoice.NO;
	}

	// Builds a standalone relationship with fully qualified parent and child table names, and
	// column pairs matched by position in the two keys. Any exception is logged and null is
	// returned. Examples are a qualifier that does not have two parts, or a missing key.
	public static com.ibm.nex.model.oim.distributed.Relationship createOptimRelationship(Relationship optimRelationship, String defaultQualifier) {
		com.ibm.nex.model.oim.distributed.Relationship relationshipModel = DistributedFactory.eINSTANCE.createRelationship();
		
		try {

			relationshipModel.setName(getRelationshipName(optimRelationship));
			relationshipModel.setParentTableName(getFullyQualifiedTableName(optimRelationship.getParentEnd().getEntity(), defaultQualifier));
			relationshipModel.setChildTableName(getFullyQualifiedTableName(optimRelationship.getChildEnd().getEntity(), defaultQualifier));

	        List<Attribute> parentAttributes = optimRelationship.getParentEnd().getKey().getAttributes();
	        List<Attribute> childAttributes = optimRelationship.getChildEnd().getKey().getAttributes();
	        
	        // Pairs are made by index: parent attribute i goes on the left and child attribute i
	        // on the right. A child key shorter than the parent key throws an exception and ends
	        // in null; extra child attributes are ignored.
	        for(int i=0; i<parentAttributes.size(); i++) {
			        ColumnAssignment columnAssignment = OIMFactory.eINSTANCE.createColumnAssignment();
					columnAssignment.setLeft(parentAttributes.get(i).getName());
					columnAssignment.setRight(childAttributes.get(i).getName());
					relationshipModel.getColumnAssignments().add(columnAssignment);
	        }
			
		} catch (Exception e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
			return null;
		}
			
		return relationshipModel;
	}
	
	// For a non-Optim relationship, the name in the original-name annotation is used, and the
	// model name is used only when that annotation is empty.
	public static String getRelationshipName(
			Relationship relationship) {
		
		if(isOptimRelationship(relationship)) {
			return relationship.getName();
		} else { 
			String name = getOriginalRelationshipName(relationship);
			if(name.isEmpty()) {
				name = relationship.getName();
			}
			return name;
		}	
	}

	public static boolean isOptimRelationship(Relationship relationship) {
		
		//A relationship without an "OriginalName" annotation is an Optim relationship;
		//one with the annotation is an Optim relationship only if it is not enforced.
		String name = getOriginalRelationshipName(relationship);
		// The conditional binds as (name == null || name.isEmpty()) ? true : !enforced. Having no
		// annotation is therefore enough to make the relationship an Optim one.
		boolean isOptimRelationship = name == null || name.isEmpty() ? true : !(relationship.isEnforced());

		return isOptimRelationship;
	}
	
	// Defaults to SELECTED. The relationship becomes DORMANT only when its model path appears in
	// the ignoredRelationships list. A CoreException while reading the policy keeps SELECTED.
	public static DormantInitialSelectedChoice getRelationshipUsage(Relationship relationship, PolicyBinding selectionPolicy) {
		
		DormantInitialSelectedChoice dormantInitialSelectedChoice = DormantInitialSelectedChoice.SELECTED;
		String relationshipPath = ModelUIHelper.getSQLObjectPath(relationship);
		try {
			List<String> ignoredRelationshipPaths = PolicyModelHelper.getListPropertyPaths(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.ignoredRelationships");
    		if (!ignoredRelationshipPaths.isEmpty() && (relationshipPath != null) && ignoredRelationshipPaths.contains(relationshipPath)) {
    			dormantInitialSelectedChoice = DormantInitialSelectedChoice.DORMANT;
    		}
    		
		} catch (CoreException e) {
		}
		
		return dormantInitialSelectedChoice;
	}


	/**
	 * Creates the fully qualified table name in the format <dbAlias>.<schemaName>.<tableName>
	 */
	public static String getFullyQualifiedTableName(Entity table, String defaultQualifier) {

		if (table == null) {
			throw new IllegalArgumentException("Argument 'table' cannot be null.");
		}
		if (defaultQualifier == null || defaultQualifier.isEmpty()) {
			throw new IllegalArgumentException("Argument 'defaultQualifier' cannot be null or empty.");
		}
		// The qualifier must split into exactly two parts around '.', for example "DB1.SCHEMA".
		// "DB1" then gives three parts, and "A.B.C" is rejected.
		String[] qualifierElements = defaultQualifier.split("\\.");
		if (qualifierElements.length != 2) {
			throw new IllegalArgumentException("Argument 'defaultQualifier' must have exactly 2 parts.");
		}
		String dbAlias = qualifierElements[0];
		
		// For the qualifier "DB1.SCHEMA", package "HR" and entity "EMP", this builds "HR.EMP". The
		// formatted name always contains a dot, so the result is "DB1.HR.EMP".
		String tableName = String.format("%s.%s",
				table.getPackage().getName(), 
				table.getName());
		
		String prefix = null;
		if(tableName.contains(".")){
			prefix = dbAlias;
		} else {
			prefix = defaultQualifier;
		}
		
		return new StringBuilder().append(prefix).append(".").append(tableName).toString();		
	}

	// Returns null only when no vendor name could be read. Any exception from the lookup is
	// ignored and treated as null. A name that is read but not in the accepted list is returned as
	// UNKNOWN_VENDOR.
	public static String getSupportedVendorName(
			com.ibm.db.models.logical.Package logicalModelRoot) {
		String vendorName = null;
		try {
			vendorName = ModelUIHelper.getVendorName(logicalModelRoot);
		} catch (Exception e) {
		}
		
		if (vendorName != null) {
			if (vendorName.equals(ORACLE_VENDOR)
					|| vendorName.equals(DB2ZOS_VENDOR)
					|| vendorName.equals(SYBASE_VENDOR)
					|| vendorName.equals(INFORMIX_VENDOR)
					|| vendorName.equals(SQLSERVER_VENDOR)
					|| vendorName.equals(UDB_VENDOR)
					|| vendorName.equals(DB2UDB_VENDOR)
					|| vendorName.equals(ODBC_VENDOR)
					|| vendorName.equals(DATABASE_VENDOR)) {
				return vendorName;
			} else {
				return UNKNOWN_VENDOR;
			}
		}

		return vendorName;
	}
	
	// Gives the "<package>.<entity>" form used for Table names and relationship table names in the
	// access definition. The entity must belong to a package.
	public static String getTableName(Entity table) {
		if (table == null) {
			throw new IllegalArgumentException("Argument 'table' cannot be null.");
		}
		return new StringBuilder().append(table.getPackage().getName()).append(".").append(table.getName()).toString();
	}

	// The annotation on the relationship wins. The annotation on the child-end key is read only
	// when the first one is empty and the key is a ForeignKey; otherwise the empty value is
	// returned.
	public static String getOriginalRelationshipName(Relationship relationship){
		String name = AnnotationHelper.getAnnotation(relationship, OPTIM_ORIGINALNAME_ANNOTATION);
		if(name.isEmpty()){
			Key key = relationship.getChildEnd().getKey();
			if (key instanceof ForeignKey) {
				name = AnnotationHelper.getAnnotation(key, OPTIM_ORIGINALNAME_ANNOTATION);
			}
		}
		return name;
	}
	
	// Reads the operator for this entity from the attributeOperatorMap property, keyed by the
	// entity path. A CoreException is logged and gives AND.
	public static AndOrChoice getTableAttributeOperator(Entity tableEntity,
			PolicyBinding selectionPolicy) {
		String tablePath = ModelUIHelper.getSQLObjectPath(tableEntity);
		try {
			EMap<String, String> properties = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.attributeOperatorMap");
			String attributeValue = properties.get(tablePath);
			return AndOrChoice.getByName(attributeValue);
		} catch (CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
		return AndOrChoice.AND;
	}

	// Returns {operator, rest}, or null when the filter is missing or empty or the policy cannot
	// be read. For the column SALARY and the stored filter "\"SALARY\">=1000", the quoted name is
	// stripped to leave ">=1000". The reverse scan then reaches ">=" before ">", giving {">=",
	// "1000"}.
	public static String[] getColumnSelectionCriteriaComponents(String columnName, Entity tableEntity,
			PolicyBinding seletionPolicy) {
			
		
			try {
				String tablePath = ModelUIHelper.getSQLObjectPath(tableEntity);
				EMap<String, String> properties = PolicyModelHelper.getMapPropertyValues(seletionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.filterExpressionMap");
				String criteria = properties.get(new StringBuilder().append(tablePath).append("/").append(columnName).toString());
				if (criteria == null) {
					criteria = "";
				}
				
				if (criteria.isEmpty()) {
					return null;
				}
				
				String quotedColumnName = new StringBuilder().append("\"").append(columnName).append("\"").toString();
				// The column name is removed only when it is quoted and sits at the very start of
				// the filter. An unquoted name is left in the text.
				if (criteria.startsWith(quotedColumnName)) {
					criteria = criteria.substring(quotedColumnName.length());
				}
				// Split off a leading operator, searching the operator list from its end
				String operator = "";
				boolean foundOperator = false;
				for (int operatorIndex = SELECTION_CRITERIA_OPERATORS.length - 1; operatorIndex >= 1; operatorIndex--) {
					operator = SELECTION_CRITERIA_OPERATORS[operatorIndex];
					// The operator must start at the first character, because no whitespace is
					// skipped. Matching ignores case, so "like 'A%'" splits into "LIKE" and "
					// 'A%'".
					if (operator.length() <= criteria.length()) {
						String criteriaPrefix = criteria.substring(0, operator.length());
						if (criteriaPrefix.compareToIgnoreCase(operator) == 0) {
							criteria = criteria.substring(operator.length());
							foundOperator = true;
							break;
						}
					}
				}
				if (!foundOperator) {
					// When no operator is found, element 0 is null and element 1 holds the whole
					// remaining filter.
					operator = null;
				}
				
				return new String[] { operator, criteria };
			} catch (CoreException e) {
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
				return null;
			}
	}
	
	// Joins the split parts back together. The result is the stored filter without its leading
	// quoted column name, with any matched operator written as it appears in
	// SELECTION_CRITERIA_OPERATORS, for example "like" becomes "LIKE". The result is null when no
	// filter exists.
	public static String getColumnSelectionCriteria(String name,
			Entity entity, PolicyBinding selectionPolicy) {
		
		String columnPredicate = null;
		String[] columnOperatorCriteria = getColumnSelectionCriteriaComponents(name, entity, selectionPolicy);
		if (columnOperatorCriteria != null) {
			if (columnOperatorCriteria[0] != null) {
				columnPredicate = new StringBuilder().append(columnOperatorCriteria[0]).append(columnOperatorCriteria[1]).toString();
			} else {
				columnPredicate = columnOperatorCriteria[1];
			}
		}
		
		return columnPredicate;
	}

	// Returns the custom filter stored for the entity path. The value is null when none is stored,
	// and the empty string after a logged CoreException.
	public static String getTableEntitySelectionCriteria(Entity tableEntity,
			PolicyBinding selectionPolicy) {
		String tablePath = ModelUIHelper.getSQLObjectPath(tableEntity);
		try {
			EMap<String, String> properties = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.entityCustomFilters");
			return properties.get(tablePath);
			
		} catch (CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
		return "";
	}

}
