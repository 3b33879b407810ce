/*
 * Turns a data access plan's selection policy and its companion policies into one distributed
 * AccessDefinition model object. doBuild names the definition, creates it with fixed defaults, and
 * then calls populateAccessDefinition to fill it. That method first creates one Table per entry in
 * the combined entity list and applies per-entity settings and column criteria read from policy
 * property maps. It then runs a series of sub-builders (point and shoot, variables, archive
 * actions, file attachments, sort columns, archive indexes), each given the same name and plan
 * policies. Results from the later sub-builders are attached to tables by matching names, so the
 * tables must exist first.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessByRowIdOption;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.oim.distributed.Solution;
import com.ibm.nex.model.oim.distributed.SortColumn;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DistributedAccessDefinitionBuilder extends AbstractOIMObjectBuilder {

	/**
	 * Operators recognised at the start of a column filter value by getColumnSelectionCriteria.
	 * The scan runs from the last index down to 1, so index 0 (the empty string) is never tested.
	 * Each operator that begins with another listed operator sits at a higher index: "<=" and "<>"
	 * follow "<", and ">=" follows ">". Reordering the entries would let "<=10" parse as "<"
	 * followed by "=10".
	 */
	public static final String[] SELECTION_CRITERIA_OPERATORS = new String[] {
		"", 
		"=",
		"<",
		">",
		"<=",
		">=",
		"!=",
		"!<",
		"!>",
		"<>",
		"^=",
		"^<",
		"^>",
		"EQ",
		"LT",
		"GT",
		"LE",
		"GE",
		"NE",
		"IN",
		"NOT IN",
		"BETWEEN",
		"NOT BETWEEN",
		"LIKE",
		"NOT LIKE",
		"IS NULL",
		"IS NOT NULL"
	};
	/**
	 * Its first character is used as a table's variable delimiter when the variableDelimeter map
	 * has no entry for the entity.
	 */
	public static final String DEFAULT_VARIABLE_DELIMETER = ":";
	
	/**
	 * Optional override for the definition name; while it is null, doBuild names the definition
	 * after the selection policy binding.
	 */
	private String accessDefinitionName = null;
	
	/**
	 * Returns a list holding the one built AccessDefinition, or an empty list when
	 * populateAccessDefinition throws a CoreException; that error is logged and passed to
	 * addDiagnostics instead of being rethrown. Other runtime exceptions from population, such as
	 * NumberFormatException on a non-numeric row limit, are not caught here.
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		List<OIMObject> objects = new ArrayList<OIMObject>();

		PolicyBinding selectionPolicy = getSelectionPolicy();
		
		String adName = accessDefinitionName;		
		if (adName == null) {
			adName = selectionPolicy.getName();
		}
		
		AccessDefinition accessDefinition = createAccessDefinition(adName);

		try {
			populateAccessDefinition(accessDefinition);
			objects.add(accessDefinition);
		} catch (CoreException ex) { 
			OIMModelsPlugin.getDefault().logErrorMessage(ex, "Error in building access definition");
			addDiagnostics(ex);
		} 
				
		return objects;
	}

	/**
	 * Precondition check: throws IllegalStateException when either the data access plan policies
	 * or the selection policy is missing, since population dereferences both.
	 */
	@Override
	protected void validate() {
		if (getDataAccessPlanPolicies() == null) {
			throw new IllegalStateException("The data access plan policies is null");
		}
		
		if (getSelectionPolicy() == null) {
			throw new IllegalStateException("The selection policy is null");
		}		
	}

	/**
	 * Creates the bare definition with defaults that population may later override: useNew from
	 * the useNew property, the point and shoot state from its sub-builder and the solution from
	 * the solution property. The dynamic-add, modify-criteria and save-changes flags stay NO.
	 */
	private AccessDefinition createAccessDefinition(String name) {
		AccessDefinition accessDefinition = DistributedFactory.eINSTANCE.createAccessDefinition();
		accessDefinition.setName(name);
		accessDefinition.setDescription(getDescription());
		accessDefinition.setDynamicallyAddTables(YesNoChoice.NO);
		accessDefinition.setModifySelectionCriteria(YesNoChoice.NO);
		accessDefinition.setSaveDefinitionChanges(YesNoChoice.NO);
		accessDefinition.setUseNew(YesNoChoice.YES);	
		
		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();
		pointAndShootState.setType(NoneLocalNamedChoice.NONE);
		accessDefinition.setPointAndShootState(pointAndShootState);
		
		accessDefinition.setSolution(Solution.DG);
		
		return accessDefinition;		
	}	
	
	/**
	 * Fills a definition that already has a name and description. Order matters: tables are
	 * created first because the archive action, file attachment, sort column and archive index
	 * stages search accessDefinition.getTables() by name, and any item that matches no table is
	 * dropped without notice.
	 */
	public void populateAccessDefinition(AccessDefinition accessDefinition) throws CoreException { 

		PolicyBinding selectionPolicy = getSelectionPolicy();
		
		// Non-reference entities come first (the start entity, then related entities), followed by
		// reference entities; the Table list keeps this order.
		List<String> nonReferenceTableEntities = new ArrayList<String>();
		nonReferenceTableEntities.add(getQualifiedStartEntity());
		nonReferenceTableEntities.addAll(getQualifiedRelatedEntities());
		List<String> referenceTableEntities = getQualifiedReferenceEntities();
		List<String> tableEntities = new ArrayList<String>();
		tableEntities.addAll(nonReferenceTableEntities);
		tableEntities.addAll(referenceTableEntities);
		
		PolicyProperty tableNameProperty = PolicyModelHelper.getInputProperty(selectionPolicy.getPolicy(), 
				"com.ibm.nex.core.models.policy.selectionCriteriaTablesProperty");
		List<SelectionCriteriaTable> selectionCriteriaTables = AnnotationHelper.getObjectExtensionsByType(tableNameProperty, SelectionCriteriaTable.class);
		// Selection criteria tables are keyed by their own name and later looked up with the
		// entity string, so a table's criteria apply only when those two strings are equal.
		Map<String, SelectionCriteriaTable> selectionCriteriaTableMap = new HashMap<String, SelectionCriteriaTable>();
		if (selectionCriteriaTables != null) {
			for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteriaTables) {
				selectionCriteriaTableMap.put(selectionCriteriaTable.getName(), selectionCriteriaTable);
			}
		}
		List<String> defaultPathsProperties = PolicyModelHelper.getListPropertyValues(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.defaultPaths");
		// Default paths are copied as given, without qualification.
		accessDefinition.getDefaultPaths().addAll(defaultPathsProperties);
		
		String accessDefinitionDesc = accessDefinition.getDescription();
		// The description set in createAccessDefinition is written back into the selection policy
		// as a literal binding on the accessDefinitionDesc input property, so this step changes
		// the policy as well as the output.
		if (accessDefinitionDesc != null ) {
			PolicyProperty accessDefinitionDescProp = PolicyModelHelper.getInputProperty(selectionPolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.accessDefinitionDesc");
			accessDefinitionDescProp.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, accessDefinitionDesc));
		}		
		
		String defaultQualifier = PolicyModelHelper.getPropertyValue(selectionPolicy.getPolicy(), 
				"com.ibm.nex.core.models.policy.entityDefaultQualifier");		
		accessDefinition.setDefaultQualifier(defaultQualifier);
		// Qualified with the same helper and default qualifier as each Table name created in the
		// loop below.
		accessDefinition.setStartTableName(PolicyBuilderUtilities.getQualifiedEntityName(defaultQualifier, getQualifiedStartEntity()));
		
		// Each of these per-entity maps is read with the entity string inside the loop; a missing
		// key leaves the table with its default for that setting.
		Map<String, String> entityWhereClauseMap = getQualifiedMapPropertyPaths(selectionPolicy, 
				"com.ibm.nex.core.models.policy.entityCustomFilters");
		Map<String, String> correlationNameMap = getQualifiedMapPropertyPaths(selectionPolicy,
				"com.ibm.nex.core.models.policy.tableAlias");
		Map<String, String> extractUncommittedRowsMap = getQualifiedMapPropertyPaths(selectionPolicy,
				"com.ibm.nex.core.models.policy.extractUncommittedRows");
		Map<String, String> disableDatabaseCipherMap = getQualifiedMapPropertyPaths(selectionPolicy,
				"com.ibm.nex.core.models.policy.disableDatabaseCipher");
		Map<String, String> extractRowIdMap = getQualifiedMapPropertyPaths(selectionPolicy,
				"com.ibm.nex.core.models.policy.extractRowId");
		Map<String, String> variableDelimeterMap = getQualifiedMapPropertyPaths(selectionPolicy,
				"com.ibm.nex.core.models.policy.variableDelimeter");
		Map<String, String> columnsModifiedMap = getQualifiedMapPropertyPaths(selectionPolicy,
				"com.ibm.nex.core.models.policy.columnsModified");	
		Map<String, String> predicateOperatorMap = getQualifiedMapPropertyPaths(selectionPolicy,
				"com.ibm.nex.core.models.policy.attributeOperatorMap");	
	
		PolicyBinding dataSamplingPolicy = getDataSamplingPolicy();
		
		Map<String, String> tableRowLimitMap = null;
		Map<String, String> tableSamplingRateMap = null;		
		// The row limit and sampling rate maps exist only when a data sampling policy is bound;
		// otherwise tables get no extract limit or frequency.
		if (dataSamplingPolicy != null) {
			tableRowLimitMap = getQualifiedMapPropertyPaths(dataSamplingPolicy, 
					"com.ibm.nex.core.models.policy.entityRowLimitProperty");
			tableSamplingRateMap = getQualifiedMapPropertyPaths(dataSamplingPolicy, 
					"com.ibm.nex.core.models.policy.entitySamplingRateProperty");
		}
		
		// These three maps are keyed by column path rather than entity path; the loop qualifies
		// each key and splits it to find the table it belongs to.
		@SuppressWarnings("unchecked")
		EMap<String, String> nativeLOBModeMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), 
				"com.ibm.nex.core.models.policy.nativeLOBModeMap");			
		@SuppressWarnings("unchecked")
		EMap<String, String> excludeLOBMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), 
				"com.ibm.nex.core.models.policy.excludeExtractMap");
		@SuppressWarnings("unchecked")
		EMap<String, String> columnAssociationMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), 
				"com.ibm.nex.core.models.policy.LOBColumnsAssociationMap");	
		
		EMap<String, String> deleteAfterArchiveMap = null;
		PolicyProperty deleteAfterArchiveProp = PolicyModelHelper.getInputProperty(selectionPolicy.getPolicy(), 
				"com.ibm.nex.core.models.policy.deleteAfterArchiveEntities");
		// Without the deleteAfterArchiveEntities property the map stays null, and every table gets
		// the NO name as its deleteAfterArchive value.
		if (deleteAfterArchiveProp != null) {
			deleteAfterArchiveMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), 
					"com.ibm.nex.core.models.policy.deleteAfterArchiveEntities");				
		}
		
		// Builds one Table per entity. The Table is added to the definition before its settings
		// are filled, and the later steps of this loop change it in place.
		for (String entity : tableEntities) {
			Table table = DistributedFactory.eINSTANCE.createTable();
			String qualifiedEntityName = PolicyBuilderUtilities.getQualifiedEntityName(defaultQualifier, entity);
			table.setName(qualifiedEntityName);
			accessDefinition.getTables().add(table);
			
			table.setReference(getYesNoChoice(referenceTableEntities.contains(entity)));
			
			// When the map exists but has no entry for the entity, a null value is what reaches
			// getYesNoChoiceOriginal.
			String deleteAfterArchiveValue = YesNoChoice.NO.getName();
			if (deleteAfterArchiveMap != null) {
				deleteAfterArchiveValue = deleteAfterArchiveMap.get(entity);
			}
			YesNoChoice deleteAfterArchive = OIMObjectBuilderUtility.getYesNoChoiceOriginal(deleteAfterArchiveValue);			
			table.setDeleteAfterArchive(deleteAfterArchive);
	
			String entitySelectionCriteria = entityWhereClauseMap.get(entity);
			if (entitySelectionCriteria != null) {
				// Comments are removed before the SQL is flattened to one unformatted string; the
				// result is also the custom SQL combined with the selection criteria at the end of
				// this loop.
				entitySelectionCriteria = StatementHelper.removeCommentsInSQL(entitySelectionCriteria, StatementHelper.DELIMITED_IDENTIFIER_QUOTE);
				entitySelectionCriteria = StatementHelper.getSQLSourceUnformatted(entitySelectionCriteria);
				table.setWhereClause(entitySelectionCriteria); 		
			}	

			String correlationName = correlationNameMap.get(entity);
			if (correlationName != null) {
				table.setCorrelationName(correlationName);
			}			
			
			// Uncommitted rows default to NO, access by row id to NEVER, columns modified to NO
			// and the predicate operator to AND; only a map entry changes them. Disable database
			// cipher has no default and stays unset when there is no entry.
			table.setExtractUncommittedRows(YesNoChoice.NO);
			String extractUncommittedRowValue = extractUncommittedRowsMap.get(entity);
			if (extractUncommittedRowValue != null) {
				YesNoChoice extractUncommittedRows = OIMObjectBuilderUtility.getYesNoChoiceOriginal(extractUncommittedRowValue);
				table.setExtractUncommittedRows(extractUncommittedRows);
			}
			
			String disableDatabaseCipherValue  = disableDatabaseCipherMap.get(entity);
			if (disableDatabaseCipherValue != null) {
				YesNoChoice disableDatabaseCipher = OIMObjectBuilderUtility.getYesNoChoiceOriginal(disableDatabaseCipherValue);
				table.setDisableDatabaseCipher(disableDatabaseCipher);
			}

			table.setAccessByRowIdOption(AccessByRowIdOption.NEVER);
			String extractRowIdValue = extractRowIdMap.get(entity);
			if (extractRowIdValue != null) {
				AccessByRowIdOption extractRowId = OIMObjectBuilderUtility.getAccessByRowIdOption(extractRowIdValue);
				table.setAccessByRowIdOption(extractRowId);
			}
			
			String variableDelimeterName = variableDelimeterMap.get(entity);
			if (variableDelimeterName != null) {
				// Only the first character of the configured delimiter is kept; for example "::"
				// gives ':'.
				table.setVariableDelimiter(variableDelimeterName.charAt(0));
			} else {
				table.setVariableDelimiter(DEFAULT_VARIABLE_DELIMETER.charAt(0));
			}
			
			table.setColumnsModified(YesNoChoice.NO);
			String columnsModifiedString = columnsModifiedMap.get(entity);
			if (columnsModifiedString != null) {
				YesNoChoice columnsModified = OIMObjectBuilderUtility.getYesNoChoice(columnsModifiedString);
				// A null result from getYesNoChoice for an unrecognised string keeps the NO
				// default.
				if (columnsModified != null) {
					table.setColumnsModified(columnsModified);
				}
			}			

			if (dataSamplingPolicy != null) {
				if (tableRowLimitMap != null) {
					String tableRowLimitString = tableRowLimitMap.get(entity);
					if (tableRowLimitString != null && !tableRowLimitString.isEmpty()) {
						// The row limit is parsed as a long and the sampling rate as an int. An
						// empty string is skipped, but a non-numeric value throws
						// NumberFormatException, which is not a CoreException and so is not caught
						// by doBuild.
						long entityRowLimit = Long.parseLong(tableRowLimitString);
						table.setExtractLimit(entityRowLimit);
					}
				}
				if (tableSamplingRateMap != null) {
					String entitySamplingRateString = tableSamplingRateMap.get(entity);
					if (entitySamplingRateString != null && !entitySamplingRateString.isEmpty()) {
						int entitySamplingRate = Integer.parseInt(entitySamplingRateString);
						table.setExtractFrequency(entitySamplingRate);
					}
				}
			}
			
			table.setPredicateOperator(AndOrChoice.AND);
			String tablePredcateOperatorString = predicateOperatorMap.get(entity);
			if (tablePredcateOperatorString != null) {
				AndOrChoice tablePredicateOperator = AndOrChoice.getByName(tablePredcateOperatorString);
				// AndOrChoice.NULL is treated like an unknown name and leaves AND in place.
				if (tablePredicateOperator != null && tablePredicateOperator != AndOrChoice.NULL) {
					table.setPredicateOperator(tablePredicateOperator);
				}
			}

			// column level selection criteria
			@SuppressWarnings("unchecked")
			EMap<String, String> filterExpressionMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy.getPolicy(), 
					"com.ibm.nex.core.models.policy.filterExpressionMap");
			// The filter expression map is fetched again for each entity. columnMap collects the
			// columns created for this table, keyed by qualified column path, so the LOB loops
			// below update an existing column instead of adding a second column of the same name.
			Map<String, Column> columnMap = new HashMap<String, Column>();
			for (Object object : filterExpressionMap.toArray()) {
				// Only EMF string-to-string map entries are handled; other entry objects are
				// skipped.
				if (object instanceof EStringToStringMapEntryImpl) {
					EStringToStringMapEntryImpl entryImpl = (EStringToStringMapEntryImpl)object;
					String columnPath = entryImpl.getKey();
					columnPath = getQualifiedPath(columnPath);
					// A qualified path that is null or ends with '.' has no column part and is
					// skipped. The text after the last '.' is the column name and the text before
					// it is the table path; for example "S.EMP.SALARY" gives column SALARY and
					// table path S.EMP.
					if (columnPath != null && !columnPath.endsWith(".")) {
						int index = columnPath.lastIndexOf('.');
						if (index != -1) {
							String columnName = columnPath.substring(index + 1);						
							String tablePath = columnPath.substring(0, index);
							// This loop matches the table path by suffix with endsWith, while the
							// three LOB loops below require an exact match, so a filter key whose
							// table path only ends with the entity string still attaches here.
							if (tablePath.endsWith(entity)) {
								Column column = createColumn(columnName);
								// A missing or empty filter value yields null, which leaves the
								// column without a predicate.
								String columnPredicate = getColumnSelectionCriteria(columnName, entryImpl.getValue());
								if (columnPredicate != null) {
									column.setPredicate(columnPredicate);
								}
								table.getColumns().add(column);
								columnMap.put(columnPath, column);
							}
						}
					}
				}
			}
			
			// native lob columns
			
			Iterator<String> nativeLOBKeyIterator = nativeLOBModeMap.keySet().iterator();
			while (nativeLOBKeyIterator.hasNext()) {
				String columnPath = nativeLOBKeyIterator.next();
				String nativeLOBValue = nativeLOBModeMap.get(columnPath);
				columnPath = getQualifiedPath(columnPath);
				if (columnPath != null && !columnPath.endsWith(".")) {
					int index = columnPath.lastIndexOf(".");
					if (index == -1) {
						continue;
					}
					String tablePath = columnPath.substring(0, index);
					if (!tablePath.equals(entity)) {
						continue;
					}

					String columnName = columnPath.substring(index + 1);	
					// The column from the filter loop for this path is reused; otherwise one is
					// created and registered, so later loops also find it.
					Column column = columnMap.get(columnPath);
					if (column == null) {
						column = createColumn(columnName);
						table.getColumns().add(column);
						columnMap.put(columnPath, column);
					}					
					// Native LOB is YES only when the value equals the name of
					// TrueFalseChoice.TRUE, ignoring case; any other value, including null, gives
					// NO.
					if (nativeLOBValue != null && (nativeLOBValue.equalsIgnoreCase(TrueFalseChoice.TRUE.getName()))) {
						column.setNativeLOB(YesNoChoice.YES);
					} else {
						column.setNativeLOB(YesNoChoice.NO);
					}
				}
			}
			
			Iterator<String> excludeLOBKeyIterator = excludeLOBMap.keySet().iterator();
			while (excludeLOBKeyIterator.hasNext()) {
				String columnPath = excludeLOBKeyIterator.next();
				String excludeLOBValue = excludeLOBMap.get(columnPath);
				columnPath = getQualifiedPath(columnPath);
				if (columnPath != null && !columnPath.endsWith(".")) {
					int index = columnPath.lastIndexOf(".");
					if (index == -1) {
						continue;
					}
					String tablePath = columnPath.substring(0, index);
					if (!tablePath.equals(entity)) {
						continue;
					}

					String columnName = columnPath.substring(index + 1);	
					Column column = columnMap.get(columnPath);
					if (column == null) {
						column = createColumn(columnName);
						table.getColumns().add(column);
						columnMap.put(columnPath, column);
					}					
					// The exclude map uses the inverse sense: a value equal to the name of
					// TrueFalseChoice.FALSE, ignoring case, turns extraction off, and any other
					// value keeps it on.
					if (excludeLOBValue != null && excludeLOBValue.equalsIgnoreCase(TrueFalseChoice.FALSE.getName())) {
						column.setExtract(YesNoChoice.NO);
					} else {
						column.setExtract(YesNoChoice.YES);
					}				
				}
			}
			
			Iterator<String> columnAssociationMapKeyIterator = columnAssociationMap.keySet().iterator();
			while (columnAssociationMapKeyIterator.hasNext()) {
				String columnPath = columnAssociationMapKeyIterator.next();
				String columnAssociationValue = columnAssociationMap.get(columnPath);
				columnPath = getQualifiedPath(columnPath);
				if (columnPath != null && !columnPath.endsWith(".")) {
					int index = columnPath.lastIndexOf(".");
					if (index == -1) {
						continue;
					}
					String tablePath = columnPath.substring(0, index);
					if (!tablePath.equals(entity)) {
						continue;
					}

					String columnName = columnPath.substring(index + 1);	
					Column column = columnMap.get(columnPath);
					if (column == null) {
						column = createColumn(columnName);
						table.getColumns().add(column);
						columnMap.put(columnPath, column);
					}					
					// The association value is stored as given, even when it is null.
					column.setAssociation(columnAssociationValue);	
				}
			}	

			// selection criteria tables, restricted to only using columns in the list of selection criteria column table
			if (selectionCriteriaTableMap != null) {
				// Predicates from the entity's selection criteria table are joined into
				// whereClause and then combined with the custom filter SQL already on the table.
				String whereClause = "";
				SelectionCriteriaTable selectionCriteriaTable = selectionCriteriaTableMap.get(entity); 
				if (selectionCriteriaTable != null) {
					List<SelectionCriteriaColumn> selectionCriteriaColumns = selectionCriteriaTable.getColumns();
					for (SelectionCriteriaColumn selectionCriteriaColumn : selectionCriteriaColumns) {
						// Unlike the loops above, this key is built from the raw entity string and
						// column name without getQualifiedPath. A column created here is added to
						// the table but not registered in columnMap.
						String columnPath = entity + "." + selectionCriteriaColumn.getName();
						Column column = columnMap.get(columnPath);
						if (column == null) {
							column = createColumn(selectionCriteriaColumn.getName());
							table.getColumns().add(column);
						}
						// Only columns with both a predicate and an operator contribute, and any
						// predicate the column already has is overwritten. Operator "=" with
						// predicate 5 gives "= 5"; operator BEFORE with predicate X gives
						// "BEFORE(X)".
						if (selectionCriteriaColumn.getPredicate() != null && selectionCriteriaColumn.getOperator() != null) {
							if(!selectionCriteriaColumn.getOperator().equals("BEFORE")) {
								column.setPredicate(selectionCriteriaColumn.getOperator() + " " + selectionCriteriaColumn.getPredicate());
							} else {
								column.setPredicate(selectionCriteriaColumn.getOperator() + "(" + selectionCriteriaColumn.getPredicate() + ")");
							}
							// The first fragment gets no connector because whereClause is still
							// empty. For example, columns A with "= 5" and B with "> 3" under
							// operator OR build "A = 5 OR B > 3".
							whereClause += buildWhereClauseColumnFragment(column, selectionCriteriaTable.getPredicateOperator(), whereClause.length() == 0);
						}
					}
	
					String sqlText = table.getWhereClause();
					// With custom SQL "C = 1", the example above becomes "A = 5 OR B > 3 AND (C =
					// 1)": the custom SQL is parenthesised but the fragments are not. With no
					// fragments, the custom SQL, possibly null, becomes the where clause.
					if (sqlText != null && !sqlText.equals("") && (whereClause != null && !whereClause.equals(""))) {
						whereClause +=  " AND (" + sqlText + ")";
					} else if (whereClause != null && !whereClause.equals("")) {
						// only selection criteria table selection criteria
					} else {
						whereClause = sqlText;
					}
					// Reached only when the entity has a selection criteria table; otherwise the
					// custom filter set earlier stays as it is.
					table.setWhereClause(whereClause);
				}
			}
		}
			
		PolicyProperty optimRelationships = PolicyModelHelper.getProperty(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.optimRelationships");
		List<AccessDefinitionRelationship> relationships = AnnotationHelper.getObjectExtensionsByType(optimRelationships, AccessDefinitionRelationship.class);
		for (AccessDefinitionRelationship relationship : relationships) {
			// EcoreUtil.copy gives the definition its own deep copies, so the relationship objects
			// held by the policy property stay where they are.
			accessDefinition.getRelationships().add(EcoreUtil.copy(relationship));	
		}
		
		String useNew = PolicyModelHelper.getPropertyValue(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.useNew");
		// Only the literal "false", ignoring case, turns useNew off; null or any other value gives
		// YES.
		if (useNew != null && useNew.equalsIgnoreCase("false")) {
			accessDefinition.setUseNew(YesNoChoice.NO);
		} else {
			accessDefinition.setUseNew(YesNoChoice.YES);
		}
	
		// populate the point and shoot state
		
		// todo: should not know about the trigger ID....
		DistributedAccessDefinitionPointAndShootBuilder pointAndShootBuilder = new DistributedAccessDefinitionPointAndShootBuilder();
		// Each sub-builder below gets this builder's name and plan policies plus a trigger id that
		// selects its policy, and build() then returns its objects.
		pointAndShootBuilder.setName(getName());
		pointAndShootBuilder.setDataAccessPlanPolicies(getDataAccessPlanPolicies());
		pointAndShootBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy");
		List<OIMObject> buildObjects = pointAndShootBuilder.build();
		// An empty result keeps the NONE state set in createAccessDefinition; otherwise only the
		// first object is used, cast to PointAndShootState.
		if (!buildObjects.isEmpty()) { 
			PointAndShootState pointAndShoot = (PointAndShootState)buildObjects.get(0);
			accessDefinition.setPointAndShootState(pointAndShoot);
		}
		
		// solution (default is DG)
		if (PolicyModelHelper.getProperty(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.solution") != null) {
			// The solution is replaced only when the property exists; otherwise DG from
			// createAccessDefinition stays.
			Solution solution = (Solution) PolicyModelHelper.getEnumPropertyValue(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.solution");
			accessDefinition.setSolution(solution);
		}
		
		// variable
		DistributedAccessDefinitionVariablesBuilder variableBuilder = new DistributedAccessDefinitionVariablesBuilder();
		variableBuilder.setName(getName());
		variableBuilder.setDataAccessPlanPolicies(getDataAccessPlanPolicies());	
		variableBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.variablePolicy");
		List<OIMObject> variableBuildObjects = variableBuilder.build();
		for (OIMObject oimObject : variableBuildObjects) {
			// Each object from the variables builder is cast to Variable and appended in the order
			// returned.
			accessDefinition.getVariables().add((Variable)oimObject);
		}
		
		// group
		PolicyBinding groupPolicyBinding = getGroupPolicy();
		// A null group policy leaves the definition without a group.
		populateGroupOptions(groupPolicyBinding, accessDefinition);
		
		// global level archive actions
		// we handle the global level archive action here
		// and invoke the table level afterwards as to map action shown on column to the right table.
		DistributedExtractGlobalLevelArchiveActionBuilder archiveActionsBuilder = new DistributedExtractGlobalLevelArchiveActionBuilder();
		archiveActionsBuilder.setName(getName());
		archiveActionsBuilder.setDataAccessPlanPolicies(getDataAccessPlanPolicies());	
		archiveActionsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.archiveActionsPolicy");
		List<OIMObject> archiveActionBuildObjects = archiveActionsBuilder.build();
		for (OIMObject oimObject : archiveActionBuildObjects) {
			accessDefinition.getArchiveActions().add((ArchiveAction)oimObject);
		}		
				
		// Table level archive actions
		// We have to set the archive actions in the right tables
		// based on the names returned from the builder.
		DistributedExtractTableLevelArchiveActionBuilder tableArchiveActionsBuilder = new DistributedExtractTableLevelArchiveActionBuilder();
		tableArchiveActionsBuilder.setName(getName());
		tableArchiveActionsBuilder.setDataAccessPlanPolicies(getDataAccessPlanPolicies());	
		tableArchiveActionsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.archiveActionsPolicy");
		List<OIMObject> tableArchiveActionBuildObjects = tableArchiveActionsBuilder.build();
		for (OIMObject oimObject : tableArchiveActionBuildObjects) {
			// The table name is the action name up to its last '.', so "S.EMP.ACT1" gives "S.EMP".
			// Both sides are turned into fully qualified paths before comparing, and the action is
			// added to every matching table, not just the first.
			String tableName = ((ArchiveAction)oimObject).getName().substring(0, ((ArchiveAction)oimObject).getName().lastIndexOf("."));
			String fullyQualifiedTableName = PolicyBuilderUtilities.getFullyQualifiedTablePath(defaultQualifier, tableName);
			List<Table> tableList = accessDefinition.getTables();
				for (Table table : tableList) {
					if (PolicyBuilderUtilities.getFullyQualifiedTablePath(defaultQualifier, table.getName()).equals(fullyQualifiedTableName)) {
						table.getArchiveActions().add((ArchiveAction)oimObject);
					}
				}
		}
		
		// File Attachment
		// we have to set file attachment on right tables, based on the names returned from the builder assuming that
		// the selection table has been processed before.
		DistributedExtractFileAttachmentBuilder fileAttachmentsBuilder = new DistributedExtractFileAttachmentBuilder();
		fileAttachmentsBuilder.setName(getName());
		fileAttachmentsBuilder.setDataAccessPlanPolicies(getDataAccessPlanPolicies());	
		fileAttachmentsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.fileAttachmentsPolicy");
		List<OIMObject> fileAttachmentBuildObjects = fileAttachmentsBuilder.build();
		for (OIMObject oimObject : fileAttachmentBuildObjects) {
			// File attachments are matched by exact equality with the Table name after qualifying
			// with the default qualifier, and only the first matching table receives one.
			String tableName = PolicyBuilderUtilities.getTableNameFromFileAttachmentName(oimObject.getName());
			String qualifiedTableName = PolicyBuilderUtilities.getQualifiedEntityName(defaultQualifier, tableName);
			List<Table> tableList = accessDefinition.getTables();
			for (Table table : tableList) {
				if (table.getName().equals(qualifiedTableName)) {
					table.getFileAttachments().add((FileAttachment)oimObject);
					break;
				}
			}
		}	
		
		// Sort on columns
					
		DistributedExtractSortColumnsBuilder sortColumnsBuilder = new DistributedExtractSortColumnsBuilder();
		sortColumnsBuilder.setName(getName());
		sortColumnsBuilder.setDataAccessPlanPolicies(getDataAccessPlanPolicies());	
		sortColumnsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.sortColumnsPolicy");
		List<OIMObject> sortColumnsBuildObjects = sortColumnsBuilder.build();
		for (OIMObject oimObject : sortColumnsBuildObjects) {
			// Sort column names are split at the first '.', whereas the archive action and index
			// stages split at the last. "EMP.LASTNAME" gives table EMP and column LASTNAME, and
			// the sort column is renamed to LASTNAME before matching.
			String tableName = ((SortColumn)oimObject).getName().substring(0, ((SortColumn)oimObject).getName().indexOf("."));
			String columnName = ((SortColumn)oimObject).getName().substring(((SortColumn)oimObject).getName().indexOf(".") + 1, ((SortColumn)oimObject).getName().length());	
			((SortColumn)oimObject).setName(columnName);
			List<Table> tableList = accessDefinition.getTables();
			for (Table table : tableList) {
				// A table matches when its name equals tableName or ends with "." followed by
				// tableName.
				if (table.getName().equals(tableName) || table.getName().endsWith("." + tableName)) {
					// Every matching table receives the same sort column object.
					table.getSortColumns().add((SortColumn)oimObject);
				}
			}
		}

		// ArchiveIndexes
		DistributedExtractArchiveIndexBuilder archiveIndexesBuilder = new DistributedExtractArchiveIndexBuilder();
		archiveIndexesBuilder.setName(getName());
		archiveIndexesBuilder.setDataAccessPlanPolicies(getDataAccessPlanPolicies());	
		archiveIndexesBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.archiveIndexesPolicy");
		List<OIMObject> archiveIndexesBuildObjects = archiveIndexesBuilder.build();
		for (OIMObject oimObject : archiveIndexesBuildObjects) {
			String tableName = ((ArchiveIndex)oimObject).getName().substring(0, ((ArchiveIndex)oimObject).getName().lastIndexOf("."));
			String fullyQualifiedTableName = PolicyBuilderUtilities.getFullyQualifiedTablePath(defaultQualifier, tableName);
			// The index is renamed to the text after the last '.'; for example "S.EMP.IX1" becomes
			// IX1 and goes to each table whose fully qualified path matches that of S.EMP.
			String archiveIndexName = ((ArchiveIndex)oimObject).getName().substring(((ArchiveIndex)oimObject).getName().lastIndexOf(".") + 1, ((ArchiveIndex)oimObject).getName().length());	
			((ArchiveIndex)oimObject).setName(archiveIndexName);
			List<Table> tableList = accessDefinition.getTables();
				for (Table table : tableList) {
					if (PolicyBuilderUtilities.getFullyQualifiedTablePath(defaultQualifier, table.getName()).equals(fullyQualifiedTableName)) {
						table.getArchiveIndexes().add((ArchiveIndex)oimObject);
					}
				}
		}
		
	}
	
	/**
	 * Sets a Group on the definition from the group policy. Nothing happens for a null binding or
	 * a missing or empty groupOnColumn. valueCount comes from uniqueGroups unless
	 * groupPerUniqueColumn is "true" ignoring case, and rowCount comes from rowsPerGroup unless
	 * selectAllRows is "true"; a skipped or empty count stays 0. Example: uniqueGroups "5",
	 * groupPerUniqueColumn "false" and selectAllRows "true" give valueCount 5 and rowCount 0. A
	 * non-numeric count throws NumberFormatException.
	 */
	public void populateGroupOptions(PolicyBinding policyBinding, AccessDefinition accessDefinition) throws CoreException {		
		if (policyBinding != null) { 
			
			String groupOnColumn = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.groupOnColumn");
			if (groupOnColumn == null || groupOnColumn.isEmpty()) {
				return;
			}
			
			int nubmerOfGroups = 0;
			int  numberofRows = 0;
			String groupUnique = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.groupPerUniqueColumn");
			if (groupUnique == null || groupUnique.isEmpty() || ! Boolean.parseBoolean(groupUnique)) {
				String groupNumberStr = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.uniqueGroups");
				if (groupNumberStr != null && !groupNumberStr.isEmpty() ) {
					nubmerOfGroups = Integer.parseInt(groupNumberStr);
				}
			} 
			String allRows = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.selectAllRows");
			if (allRows == null || allRows.isEmpty() || ! Boolean.parseBoolean(allRows)) {
				String rowNumberStr = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.rowsPerGroup");
				if (rowNumberStr != null && !rowNumberStr.isEmpty() ) {
					numberofRows = Integer.parseInt(rowNumberStr);
				}
			} 
			
			Group group = OIMFactory.eINSTANCE.createGroup();
			group.setColumnName(groupOnColumn);
			group.setRowCount(numberofRows);
			group.setValueCount(nubmerOfGroups);
			accessDefinition.setGroup(group); 
		}				
	}
	
	/**
	 * Column defaults: displayed, heading shown by name and centred, extracted, and not native
	 * LOB. The LOB loops and the selection criteria step change these after creation.
	 */
	private Column createColumn(String columnName) {
		Column column = DistributedFactory.eINSTANCE.createColumn();
		column.setName(columnName);
		column.setDisplayed(YesNoChoice.YES);
		column.setHeadingDisplay(NameLabelChoice.NAME);
		column.setHeadingPosition(LeftCenterRightChoice.CENTER);	
		column.setExtract(YesNoChoice.YES);
		column.setNativeLOB(YesNoChoice.NO);
		return column;
	}

	/**
	 * Normalises a column filter value into "operator rest" form, or returns null for a null or
	 * empty value. A leading quoted column name is stripped, then the first operator from the
	 * highest-index-first scan that prefixes the remainder, ignoring case, is taken. Example:
	 * column NAME with value "\"NAME\"<=10" gives "<= 10". Whitespace is not trimmed, so " = 5"
	 * matches no operator and is returned unchanged.
	 */
	private String getColumnSelectionCriteria(String columnName, String value) {
		String criteria = value;
		if (criteria == null) {
			criteria = "";
		}
		if (criteria.isEmpty()) {
			return null;
		}
		
		// this is really nasty schtuff... we go down the list of operators until we find one that is at the start of the criteria
		// we start at the end and walk toward zero because some predicate contain predicates that look similar: e.g., < and <=
		// we skip the first element because it is "" and pointless
		String quotedColumnName = "\"" + columnName + "\"";
		if (criteria.startsWith(quotedColumnName)) {
			criteria = criteria.substring(quotedColumnName.length());
		}
		
		String operator = "";
		boolean foundOperator = false;
		// Index 0 is excluded, and the first match wins, so the array order decides between
		// operators that overlap.
		for (int operatorIndex = SELECTION_CRITERIA_OPERATORS.length-1; operatorIndex >= 1; operatorIndex--) {
			operator = SELECTION_CRITERIA_OPERATORS[operatorIndex];
			// Keeps substring from running past the end when the operator is longer than the
			// remaining text.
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
			operator = null;
		}
		
		if (operator != null) {
			return operator + " " + criteria;
		} else {
			return criteria;
		}
	}

	/**
	 * Adds a connector unless this is the first fragment: " AND " for AND and " OR " for any other
	 * choice. The column's predicate already holds the operator, so column SAL with predicate ">
	 * 100" gives "SAL > 100".
	 */
	private String buildWhereClauseColumnFragment(Column column, AndOrChoice operator, boolean isFirstFragment) {
		String whereClauseFragment = "";
		if (!isFirstFragment) {
			whereClauseFragment += (operator.equals(AndOrChoice.AND) ? " AND " : " OR ");
		}
		whereClauseFragment += column.getName() + " " + column.getPredicate();
		return whereClauseFragment;
	}
	
	public String getAccessDefinitionName() {
		return accessDefinitionName;
	}

	public void setAccessDefinitionName(String accessDefinitionName) {
		this.accessDefinitionName = accessDefinitionName;
	}
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010 © Copyright UNICOM® Systems, Inc. 2017";
	

}
