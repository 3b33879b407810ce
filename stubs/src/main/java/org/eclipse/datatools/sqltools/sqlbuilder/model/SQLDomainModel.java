/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel
 * (the model of the statement an SQL builder edits, parsed with the served DTP SQL query parser), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.IContentProvider;

public class SQLDomainModel {

	private static final String[] TEMPLATES = { "SELECT FROM", "INSERT INTO", "UPDATE SET", "DELETE FROM" };

	private final SQLQuerySourceFormat sqlSourceFormat = SQLQuerySourceFormat.copyDefaultFormat();

	private QueryStatement statement;

	private String initialSource;

	private String improperStatement;

	private boolean unmatchedSource;

	private boolean dirty;

	private Database database;

	private ISQLEditorConnectionInfo connectionInfo;

	private IOmitSchemaInfo omitSchemaInfo;

	private AdapterFactoryEditingDomain editingDomain;

	private int statementType = StatementHelper.STATEMENT_TYPE_SELECT;

	public SQLQuerySourceFormat getSqlSourceFormat() {
		return sqlSourceFormat;
	}

	public QueryStatement getSQLStatement() {
		return statement;
	}

	public String getInitialSource() {
		return initialSource;
	}

	/**
	 * Parses the SQL; the errors of a parse that still gives a statement are added to the list.
	 */
	public QueryStatement parse(String sql, ArrayList errorList) throws SQLParserException, SQLParserInternalException {
		SQLQueryParserManager manager = new SQLQueryParserManager(sqlSourceFormat, null);
		SQLQueryParseResult result = manager.parseQuery(sql);
		List errors = result.getErrorList();
		if (errorList != null && errors != null) {
			errorList.addAll(errors);
		}
		return result.getQueryStatement();
	}

	/**
	 * Takes the statement from the SQL; tells whether it parsed. Unparsable SQL is kept as the
	 * improper statement and marks the source as unmatched.
	 */
	public boolean initializeFromString(String sql, Object dialectInfo) {
		initialSource = sql;
		try {
			QueryStatement parsed = parse(sql, new ArrayList());
			if (parsed != null) {
				statement = parsed;
				statementType = StatementHelper.getStatementType(parsed);
				improperStatement = null;
				unmatchedSource = false;
				return true;
			}
		} catch (SQLParserException e) {
			// kept as improper below
		} catch (SQLParserInternalException e) {
			// kept as improper below
		}
		improperStatement = sql;
		unmatchedSource = true;
		return false;
	}

	/**
	 * Starts an empty statement of the type (StatementHelper.STATEMENT_TYPE_...).
	 */
	public void initializeFromType(int type) {
		statementType = type;
		clearStatementToTemplate();
	}

	/**
	 * Sets the statement back to the empty statement of its type.
	 */
	public void clearStatementToTemplate() {
		String name = statement == null ? null : statement.getName();
		switch (statementType) {
		case StatementHelper.STATEMENT_TYPE_INSERT:
			statement = StatementHelper.createInsertStatement(name);
			break;
		case StatementHelper.STATEMENT_TYPE_UPDATE:
			statement = StatementHelper.createUpdateStatement(name);
			break;
		case StatementHelper.STATEMENT_TYPE_DELETE:
			statement = StatementHelper.createDeleteStatement(name);
			break;
		default:
			statement = StatementHelper.createQuerySelectStatement(name);
		}
		initialSource = TEMPLATES[Math.max(0, typeIndex())];
		improperStatement = null;
		unmatchedSource = false;
	}

	private int typeIndex() {
		switch (statementType) {
		case StatementHelper.STATEMENT_TYPE_INSERT:
			return 1;
		case StatementHelper.STATEMENT_TYPE_UPDATE:
			return 2;
		case StatementHelper.STATEMENT_TYPE_DELETE:
			return 3;
		default:
			return 0;
		}
	}

	/**
	 * Tells whether statements of the type can replace the one edited: only one of its own type.
	 */
	public boolean getIsStatementTypeSupported(int type) {
		return type == statementType;
	}

	/**
	 * Puts the parsed statement in place of the edited one, keeping its identity.
	 */
	public void replaceStatementContents(QueryStatement parsed) {
		if (statement == null || statement.eClass() != parsed.eClass()) {
			statement = parsed;
		} else {
			String name = statement.getName();
			for (org.eclipse.emf.ecore.EStructuralFeature feature : statement.eClass().getEAllStructuralFeatures()) {
				if (feature.isChangeable() && !feature.isDerived()) {
					statement.eSet(feature, parsed.eGet(feature));
				}
			}
			statement.setName(name);
		}
		dirty = true;
	}

	public String getImproperStatement() {
		return improperStatement;
	}

	public void setImproperStatement(String improperStatement) {
		this.improperStatement = improperStatement;
	}

	public boolean isUnmatchedSource() {
		return unmatchedSource;
	}

	public void setUnmatchedSource(boolean unmatchedSource) {
		this.unmatchedSource = unmatchedSource;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public Database getDatabase() {
		return database;
	}

	public void setDatabase(Database database) {
		this.database = database;
	}

	public ISQLEditorConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public void setConnectionInfo(ISQLEditorConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	public IOmitSchemaInfo getOmitSchemaInfo() {
		return omitSchemaInfo;
	}

	public void setOmitSchemaInfo(IOmitSchemaInfo omitSchemaInfo) {
		this.omitSchemaInfo = omitSchemaInfo;
	}

	public AdapterFactoryEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public void setEditingDomain(AdapterFactoryEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public AdapterFactory getAdapterFactory() {
		return editingDomain != null ? editingDomain.getAdapterFactory() : SQLBuilderPlugin.getAdapterFactory();
	}

	/**
	 * Returns the provider of the tree of the query model objects.
	 */
	public IContentProvider createContentProvider() {
		return new ITreeContentProvider() {
			public Object[] getElements(Object inputElement) {
				return getChildren(inputElement);
			}

			public Object[] getChildren(Object parentElement) {
				return parentElement instanceof EObject ? ((EObject) parentElement).eContents().toArray() : new Object[0];
			}

			public Object getParent(Object element) {
				return element instanceof EObject ? ((EObject) element).eContainer() : null;
			}

			public boolean hasChildren(Object element) {
				return getChildren(element).length > 0;
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		};
	}
}
