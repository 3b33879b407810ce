/*
 * Runs SQL statements from a statement plan on a command-executing session. setUpAction reads the
 * entity list, statement plan and session from input parameters, and tearDownAction clears all
 * three. doAction does nothing when any of them is missing or the entity list is empty. A
 * DefaultUniqueConstraintStatementPlan runs its dependency-ordered statements in one call. Any
 * other plan runs each listed entity's raw statement, split on semicolons.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.common.dap.relational.DefaultUniqueConstraintStatementPlan;
import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.common.dap.relational.StatementPlan;
import com.ibm.nex.datastore.component.CommandExecutingSession;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.OperationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Action that executes the statements of a statement plan through the
 * session specified on the session parameter.
 */
public class StatementExecutionAction extends AbstractAction {

	public static final String COPYRIGHT = ""
		+ "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private static final String ENTITY_LIST_PARAM_NAME = "com.ibm.nex.core.models.policy.entity.list";
	private static final String STATEMENT_PLAN_PARAM_NAME = "com.ibm.nex.core.models.policy.statement.plan";
	private static final String SESSION_PARAM_NAME = "com.ibm.nex.core.models.policy.session";
	private List<String> entities = null;
	private StatementPlan statementPlan = null;
	private CommandExecutingSession session = null;

	/**
	 * @return the entities
	 */
	public List<String> getEntities() {
		return entities;
	}

	/**
	 * @param entities
	 *            the entities to set
	 */
	public void setEntities(List<String> entities) {
		this.entities = entities;
	}

	/**
	 * @return the statementPlan
	 */
	public StatementPlan getStatementPlan() {
		return statementPlan;
	}

	/**
	 * @param statementPlan
	 *            the statementPlan to set
	 */
	public void setStatementPlan(StatementPlan statementPlan) {
		this.statementPlan = statementPlan;
	}

	/**
	 * @return the session
	 */
	public CommandExecutingSession getSession() {
		return session;
	}

	/**
	 * @param session
	 *            the session to set
	 */
	public void setSession(CommandExecutingSession session) {
		this.session = session;
	}

	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		entering(getClass(), "setUpAction");
		// Precondition
		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}

		// Values are stored as given; no check is made here that they are present or of the
		// expected element type.
		entities = (List) getInputParameterValue(ENTITY_LIST_PARAM_NAME);
		statementPlan = (StatementPlan) getInputParameterValue(STATEMENT_PLAN_PARAM_NAME);
		session = (CommandExecutingSession) getInputParameterValue(SESSION_PARAM_NAME);

		return true;
	}

	/**
	 * Every non-exception path returns true, including the early returns for missing inputs. A
	 * DatastoreException is printed and wrapped in an ActionException.
	 */
	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		// Precondition
		if (entities == null || entities.size() <= 0) {
			return true;
		}

		if (statementPlan == null) {
			return true;
		}

		if (session == null) {
			return true;
		}

		try {
			// For this plan type the entity list is used only for the emptiness check above. A
			// null statement list executes nothing but still returns true.
			if (statementPlan instanceof DefaultUniqueConstraintStatementPlan) {
				List<String> sqlList = statementPlan.getDependencyOrderedStatements();
				if (sqlList != null) {

					if (isInfoEnabled()) {
						// The log text is built only when info logging is on, with ";" after each
						// statement; for example, ["A", "B"] logs as "A;B;".
						StringBuilder sqlStatement = new StringBuilder();
						for (String orderedStatement : sqlList) {
							sqlStatement.append(orderedStatement);
							sqlStatement.append(";");
						}
						info("Executing SQL Commands: %s",
								sqlStatement.toString());
					}
					session.executeCommands(sqlList);
				}
				return true;

			} else {

				for (String entity : entities) {
					Statement statement = statementPlan.getStatement(entity);
					// Entities with no statement in the plan, or with a null raw statement, are
					// skipped silently.
					if (statement != null) {
						String sqlStatements = statement.getRawStatement();
						List<String> stmtList = new ArrayList<String>();
						if (sqlStatements != null) {
							// The test is > 0, so a semicolon only at index 0 does not trigger
							// splitting. String.split drops trailing empty strings, so "X;Y;"
							// becomes ["X", "Y"].
							if (sqlStatements.indexOf(";") > 0) {
								String statements[] = sqlStatements.split(";");
								for (String sql : statements) {
									stmtList.add(sql);
								}
							} else {
								stmtList.add(sqlStatements);
							}

							info("Executing SQL Commands: %s", sqlStatements);
							// Each entity's statements go to the session in a separate
							// executeCommands call, in entity list order.
							session.executeCommands(stmtList);
						}
					}

				}
			}

			return true;
		} catch (DatastoreException e) {
			e.printStackTrace();
			throw new ActionException(e);
		}

	}

	@Override
	public boolean tearDownAction(OperationContext operationContext)
			throws ActionException {
		// Release the references held by this action
		session = null;
		entities = null;
		statementPlan = null;
		// References are cleared before delegating, so a later doAction without a new setUpAction
		// returns early.
		return super.tearDownAction(operationContext);
	}

}
