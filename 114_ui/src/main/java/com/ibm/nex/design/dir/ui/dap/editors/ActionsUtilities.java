package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditorPropertyContext;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.OnError;
import com.ibm.nex.model.oim.distributed.Solution;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * Helpers of the actions of access definitions and table maps.
 */
public class ActionsUtilities {

	/**
	 * The table name of the global actions, those of no one table.
	 */
	public static final String GLOBAL = "GLOBAL"; //$NON-NLS-1$

	/**
	 * The policy an action is bound by, the same for access definitions and table maps.
	 */
	public static final String ACTIONS_POLICY_ID = "com.ibm.nex.ois.runtime.policy.archiveActionsPolicy"; //$NON-NLS-1$

	/**
	 * These keys name the properties stored in the policy. Changing one leaves values already
	 * saved under the old key unread.
	 */
	private static final String SQL_PROPERTY = "com.ibm.nex.core.models.policy.whereClause"; //$NON-NLS-1$

	private static final String ACTION_PHASE_PROPERTY = "com.ibm.nex.core.models.policy.actionType"; //$NON-NLS-1$

	private static final String DATASTORE_ALIAS_PROPERTY = "com.ibm.nex.core.models.policy.dbAlias"; //$NON-NLS-1$

	private static final String SAME_AS_PROPERTY = "com.ibm.nex.core.models.policy.sameSQL"; //$NON-NLS-1$

	private static final String DELIMITER_PROPERTY = "com.ibm.nex.core.models.policy.aADelimeter"; //$NON-NLS-1$

	private static final String ON_ERROR_PROPERTY = "com.ibm.nex.core.models.policy.eventType"; //$NON-NLS-1$

	/**
	 * What an action phase does: run its own SQL, or reuse the SQL of another phase.
	 */
	public enum ActionType {
		SQL, Reuse
	}

	/**
	 * Returns the table of an archive action policy binding, named "&lt;table&gt;.&lt;action&gt;", or
	 * {@link #GLOBAL} for a global action, whose name has no dot.
	 */
	public static String getTableName(PolicyBinding policyBinding) {
		// Global actions are told apart by the policy, not by the name.
		if (PolicyBuilderUtilities.isGlobalLevelArchiveAction(policyBinding)) {
			return GLOBAL;
		}
		String name = policyBinding.getName();
		// A table name may itself hold dots, so the last one splits it: "DB.SCHEMA.T.BER" gives
		// "DB.SCHEMA.T". A non-global name needs a dot, or substring(0, -1) throws.
		return name.substring(0, name.lastIndexOf('.'));
	}

	/**
	 * Whether the table map of the context takes its source tables from an access definition,
	 * local or named.
	 */
	public static boolean isADBasedTableMap(TableMapEditorPropertyContext propertyContext) {
		TableMap tableMap = propertyContext.getTableMap();
		if (tableMap == null) {
			return false;
		}
		MapSourceType sourceType = tableMap.getSourceType1();
		// Any other source type, or none, is not based on an access definition.
		return MapSourceType.LOCAL_ACCESS_DEFINITION.equals(sourceType) || MapSourceType.NAMED_ACCESS_DEFINITION.equals(sourceType);
	}

	public static List<ActionType> getAllActionTypes() {
		return Arrays.asList(ActionType.values());
	}

	public static String getDisplayText(ActionType actionType) {
		if (actionType == null) {
			return ""; //$NON-NLS-1$
		}
		return actionType == ActionType.SQL ? Messages.Actions_ActionType_SQL : Messages.Actions_ActionType_Reuse;
	}

	/**
	 * The solutions an action can be run for, in the order the run-action-for choice shows them.
	 */
	public static List<Solution> getAllSolutions() {
		// Solution.NULL is not offered.
		return Arrays.asList(Solution.DG, Solution.TDM, Solution.ALL);
	}

	public static String getDisplayText(Solution solution) {
		if (solution == null) {
			return ""; //$NON-NLS-1$
		}
		switch (solution) {
		case DG:
			return Messages.Actions_RunActionFor_DG;
		case TDM:
			return Messages.Actions_RunActionFor_TDM;
		case ALL:
			return Messages.Actions_RunActionFor_ALL;
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * The text of the solution, of the default solution when none is set.
	 */
	public static String getDisplayText(Solution solution, Solution defaultSolution) {
		// Solution.NULL is treated like null, as unset.
		return getDisplayText(solution == null || solution == Solution.NULL ? defaultSolution : solution);
	}

	/**
	 * The solution the actions of the context are run for: that of the table map of a table map
	 * editor; <code>null</code> for any other context.
	 */
	public static Solution getSolution(PropertyContext propertyContext) {
		TableMap tableMap = getTableMap(propertyContext);
		return tableMap == null ? null : tableMap.getSolution();
	}

	public static void setSolution(PropertyContext propertyContext, Solution solution) {
		TableMap tableMap = getTableMap(propertyContext);
		if (tableMap != null) {
			tableMap.setSolution(solution);
		}
	}

	private static TableMap getTableMap(PropertyContext propertyContext) {
		return propertyContext instanceof TableMapEditorPropertyContext
				? ((TableMapEditorPropertyContext) propertyContext).getTableMap() : null;
	}

	public static String getDisplayText(OnError onError) {
		if (onError == null) {
			return ""; //$NON-NLS-1$
		}
		switch (onError) {
		case STOP:
			return Messages.Actions_ErrorType_Stop;
		case PROCESS:
			return Messages.Actions_ErrorType_ProcessRow;
		case SKIP:
			return Messages.Actions_ErrorType_SkipRow;
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * The name shown for an action phase; a phase without one shows its literal.
	 */
	public static String getDisplayText(Action actionPhase) {
		if (actionPhase == null) {
			return ""; //$NON-NLS-1$
		}
		switch (actionPhase) {
		case SEP:
			return Messages.Actions_ActionPhase_SEP;
		case BEFRT:
			return Messages.Actions_ActionPhase_BEFRT;
		case BER:
			return Messages.Actions_ActionPhase_BER;
		case AELRT:
			return Messages.Actions_ActionPhase_AELRT;
		case EEP:
			return Messages.Actions_ActionPhase_EEP;
		case SDP:
			return Messages.Actions_ActionPhase_SDP;
		case BDFRT:
			return Messages.Actions_ActionPhase_BDFRT;
		case BDR:
			return Messages.Actions_ActionPhase_BDR;
		case ADR:
			return Messages.Actions_ActionPhase_ADR;
		case ADLRT:
			return Messages.Actions_ActionPhase_ADLRT;
		case EDP:
			return Messages.Actions_ActionPhase_EDP;
		case SRP:
			return Messages.Actions_ActionPhase_SRP;
		case BRFRT:
			return Messages.Actions_ActionPhase_BRFRT;
		case BRR:
			return Messages.Actions_ActionPhase_BRR;
		case ARR:
			return Messages.Actions_ActionPhase_ARR;
		case ARLRT:
			return Messages.Actions_ActionPhase_ARLRT;
		case ERP:
			return Messages.Actions_ActionPhase_ERP;
		default:
			// A phase without its own message, such as NULL or AELT, shows its literal.
			return actionPhase.getLiteral();
		}
	}

	/**
	 * The action phases of one table, those of its rows (the start and end of a process, whose
	 * codes end in P, are global).
	 */
	public static List<Action> getTableLevelActionPhases() {
		List<Action> actionPhases = new ArrayList<Action>();
		for (Action actionPhase : Action.VALUES) {
			// Process-level phases end in "P": "SEP" is left out, "BER" is kept. NULL and AELT are
			// left out as well.
			if (actionPhase != Action.NULL && actionPhase != Action.AELT && !actionPhase.getLiteral().endsWith("P")) { //$NON-NLS-1$
				actionPhases.add(actionPhase);
			}
		}
		return actionPhases;
	}

	/**
	 * The data store alias of an action as shown: its own alias, else the default.
	 */
	public static String getDisplayTextForDataStoreAlias(ActionsTableItem actionItem, PropertyContext propertyContext) {
		if (actionItem == null || !actionItem.isInUse()) {
			return ""; //$NON-NLS-1$
		}
		String dataStoreAlias = actionItem.getDataStoreAlias();
		// A set alias shows as is; an empty one shows the default text.
		return dataStoreAlias == null || dataStoreAlias.isEmpty() ? Messages.Actions_DataStoreAlias_Default : dataStoreAlias;
	}

	/**
	 * The data store alias an action runs on: its own alias, else that of its table, else (for a
	 * global action) that of the source qualifier of the table map.
	 */
	public static String getActualDatastoreName(String dataStoreAlias, String tableName, PropertyContext propertyContext) {
		if (dataStoreAlias != null && !dataStoreAlias.isEmpty()) {
			return dataStoreAlias;
		}
		String qualifiedName = tableName;
		// A global action, or one with no table name, has no table of its own to name the data
		// store.
		if (qualifiedName == null || GLOBAL.equals(qualifiedName)) {
			TableMap tableMap = getTableMap(propertyContext);
			qualifiedName = tableMap == null ? null : tableMap.getSourceQualifier1();
		}
		if (qualifiedName == null || qualifiedName.isEmpty()) {
			// With null the validator checks nothing and reports OK.
			return null;
		}
		// The first part of the qualified name is the data store alias.
		return DatabaseObjectNameUtility.split(qualifiedName)[0];
	}

	/**
	 * The item of an action phase, filled from the policy binding of its action when there is one.
	 */
	public static ActionsTableItem createActionsTableItem(Action actionPhase, PolicyBinding policyBinding) throws CoreException {
		ActionsTableItem actionItem = new ActionsTableItem(actionPhase);
		if (policyBinding != null) {
			Policy policy = policyBinding.getPolicy();
			Action sameAs = PolicyModelHelper.getEnumPropertyValue(policy, SAME_AS_PROPERTY);
			// A binding with no Reuse target is always taken as SQL, even when it holds no SQL
			// property, so every stored binding gives an item in use.
			if (sameAs != null && sameAs != Action.NULL) {
				actionItem.setActionType(ActionType.Reuse);
				actionItem.setSameAs(sameAs);
			} else {
				actionItem.setActionType(ActionType.SQL);
				actionItem.setSqlString(PolicyModelHelper.getPropertyValue(policy, SQL_PROPERTY));
			}
			// The stored value is cast to OnError; a value of another enum would throw
			// ClassCastException.
			actionItem.setOnError((OnError) PolicyModelHelper.getEnumPropertyValue(policy, ON_ERROR_PROPERTY));
			actionItem.setDataStoreAlias(PolicyModelHelper.getPropertyValue(policy, DATASTORE_ALIAS_PROPERTY));
			actionItem.setActionDelimiter(PolicyModelHelper.getPropertyValue(policy, DELIMITER_PROPERTY));
		}
		return actionItem;
	}

	/**
	 * The action phase a policy binding of an action is for.
	 */
	public static Action getActionPhase(PolicyBinding policyBinding) throws CoreException {
		return PolicyModelHelper.getEnumPropertyValue(policyBinding.getPolicy(), ACTION_PHASE_PROPERTY);
	}

	/**
	 * The policy binding of an action in use, named after its table and action phase
	 * ("&lt;table&gt;.&lt;phase&gt;"), the phase alone for a global action.
	 */
	public static PolicyBinding createActionPolicyBinding(String tableName, ActionsTableItem actionItem) throws CoreException {
		PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding(ACTIONS_POLICY_ID);
		Action actionPhase = actionItem.getActionPhase();
		// The name is built the way getTableName splits it: "DB.SCHEMA.T.BER", or "BER" for a
		// global action.
		policyBinding.setName(GLOBAL.equals(tableName) ? actionPhase.getLiteral() : tableName + "." + actionPhase.getLiteral()); //$NON-NLS-1$
		Policy policy = policyBinding.getPolicy();
		PolicyModelHelper.setPropertyValue(policy, ACTION_PHASE_PROPERTY, actionPhase.getLiteral());
		if (actionItem.getActionType() == ActionType.Reuse) {
			// A Reuse item must have a target phase, or getLiteral() throws NullPointerException.
			PolicyModelHelper.setPropertyValue(policy, SAME_AS_PROPERTY, actionItem.getSameAs().getLiteral());
		} else {
			PolicyModelHelper.setPropertyValue(policy, SQL_PROPERTY, actionItem.getSqlString());
		}
		// On-error is written only when set, while the alias and delimiter are written even when
		// null.
		if (actionItem.getOnError() != null) {
			PolicyModelHelper.setPropertyValue(policy, ON_ERROR_PROPERTY, actionItem.getOnError().getLiteral());
		}
		PolicyModelHelper.setPropertyValue(policy, DATASTORE_ALIAS_PROPERTY, actionItem.getDataStoreAlias());
		PolicyModelHelper.setPropertyValue(policy, DELIMITER_PROPERTY, actionItem.getActionDelimiter());
		return policyBinding;
	}
}
