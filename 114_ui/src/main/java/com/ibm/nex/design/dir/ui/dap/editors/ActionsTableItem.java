package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsUtilities.ActionType;
import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.oim.distributed.OnError;

/**
 * A row of the actions table: an action phase and what is done at it, its own SQL or the SQL of
 * another phase it reuses, with the data store alias, delimiter and error handling of its action.
 * A phase without an action type is not in use.
 * <p>
 * Columns: action phase, action type, action (the SQL, or the phase reused).
 */
public class ActionsTableItem extends AbstractTableNode<Action> {

	private Action actionPhase;

	private ActionType actionType;

	private String sqlString;

	private Action sameAs;

	private OnError onError;

	private String dataStoreAlias;

	private String actionDelimiter;

	/**
	 * Set false by the SQL dialog on OK and by clear().
	 */
	private boolean needsSyntaxCheck;

	public ActionsTableItem(Action actionPhase) {
		this.actionPhase = actionPhase;
	}

	@Override
	public String getName() {
		return actionPhase.getLiteral();
	}

	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return ActionsUtilities.getDisplayText(actionPhase);
		case 1:
			return ActionsUtilities.getDisplayText(actionType);
		case 2:
			if (actionType == ActionType.SQL) {
				return sqlString == null ? "" : sqlString; //$NON-NLS-1$
			}
			// For Reuse the column shows the reused phase; a phase not in use shows nothing.
			return actionType == ActionType.Reuse ? ActionsUtilities.getDisplayText(sameAs) : ""; //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		// The tooltip repeats the cell so that a long statement can be read in full.
		return getText(columnIndex);
	}

	public Action getActionPhase() {
		return actionPhase;
	}

	public boolean isInUse() {
		// The action type alone decides use; clear() resets it to null.
		return actionType != null;
	}

	/**
	 * Takes the phase out of use.
	 */
	public void clear() {
		// Every field is reset, so putting the phase back in use starts from nothing left over
		// from its former action.
		actionType = null;
		sqlString = null;
		sameAs = null;
		onError = null;
		dataStoreAlias = null;
		actionDelimiter = null;
		needsSyntaxCheck = false;
	}

	public ActionType getActionType() {
		return actionType;
	}

	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}

	public boolean hasSqlString() {
		// An empty statement counts as none.
		return sqlString != null && !sqlString.isEmpty();
	}

	public String getSqlString() {
		return sqlString;
	}

	public void setSqlString(String sqlString) {
		this.sqlString = sqlString;
	}

	public Action getSameAs() {
		return sameAs;
	}

	public void setSameAs(Action sameAs) {
		this.sameAs = sameAs;
	}

	public OnError getOnError() {
		return onError;
	}

	public void setOnError(OnError onError) {
		this.onError = onError;
	}

	public String getDataStoreAlias() {
		return dataStoreAlias;
	}

	public void setDataStoreAlias(String dataStoreAlias) {
		this.dataStoreAlias = dataStoreAlias;
	}

	public String getActionDelimiter() {
		return actionDelimiter;
	}

	public void setActionDelimiter(String actionDelimiter) {
		this.actionDelimiter = actionDelimiter;
	}

	/**
	 * Whether the SQL changed since its syntax was last checked.
	 */
	public boolean isNeedsSyntaxCheck() {
		return needsSyntaxCheck;
	}

	public void setNeedsSyntaxCheck(boolean needsSyntaxCheck) {
		this.needsSyntaxCheck = needsSyntaxCheck;
	}
}
