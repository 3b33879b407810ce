/*
 * Declares the checks for a table map model object. It has a no-argument validate for the whole
 * object and one boolean check per attribute, each handed only the candidate value. Two parallel
 * sources are each described by a qualifier, a type and a value. Table assignments, several kinds
 * of database object assignments and archive actions arrive as EMF lists.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.ObjectAssignment;
import com.ibm.nex.model.oim.distributed.TableAssignment;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Table Map</b></em>'.
 *
 */
public interface TableMapValidator {
	public boolean validate();
	/**
	 * The two source qualifiers share the String type and have separate checks, so a rule
	 * comparing them cannot be expressed in either single-value call.
	 */
	public boolean validateSourceQualifier1(String sourceQualifier1);
	public boolean validateSourceQualifier2(String sourceQualifier2);
	public boolean validateDefaultColumnMapId(String defaultColumnMapId);
	/**
	 * Source type 1 and source type 2 are both MapSourceType values, and each pairs with the
	 * source value string checked next to it.
	 */
	public boolean validateSourceType1(MapSourceType sourceType1);
	public boolean validateSourceValue1(String sourceValue1);
	public boolean validateSourceType2(MapSourceType sourceType2);
	public boolean validateSourceValue2(String sourceValue2);
	public boolean validateValidationRule(MoveCompareChoice validationRule);
	public boolean validateUseDefaultValuesForUnusedObjects(YesNoChoice useDefaultValuesForUnusedObjects);
	public boolean validateServer(String server);
	/**
	 * Table assignments use TableAssignment, while every object list below uses ObjectAssignment.
	 */
	public boolean validateTableAssignments(EList<TableAssignment> tableAssignments);
	/**
	 * Assemblies, defaults, functions, packages, partition functions and schemes, procedures,
	 * rules, sequences, user-defined types and views each get a separate list check, so each kind
	 * can be accepted or rejected on its own.
	 */
	public boolean validateAssemblies(EList<ObjectAssignment> assemblies);
	public boolean validateDefaults(EList<ObjectAssignment> defaults);
	public boolean validateFunctions(EList<ObjectAssignment> functions);
	public boolean validatePackages(EList<ObjectAssignment> packages);
	public boolean validatePartitionFunctions(EList<ObjectAssignment> partitionFunctions);
	public boolean validatePartitionSchemes(EList<ObjectAssignment> partitionSchemes);
	public boolean validateProcedures(EList<ObjectAssignment> procedures);
	public boolean validateRules(EList<ObjectAssignment> rules);
	public boolean validateSequences(EList<ObjectAssignment> sequences);
	public boolean validateUserDefinedTypes(EList<ObjectAssignment> userDefinedTypes);
	public boolean validateViews(EList<ObjectAssignment> views);
	public boolean validateArchiveActions(EList<ArchiveAction> archiveActions);

}
