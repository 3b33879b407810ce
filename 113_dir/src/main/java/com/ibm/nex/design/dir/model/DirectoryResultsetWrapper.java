package com.ibm.nex.design.dir.model;

import com.ibm.nex.core.models.BuildContext;
import com.ibm.nex.core.models.sql.util.MapResultsetWrapper;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * The rows of a query on the tables of an Optim directory, each a map of column name to value;
 * the column definition, whose enum names the columns, types the wrapper by its query. SQL errors
 * go to the build context.
 *
 * @param <D> the column definition of the query
 */
public class DirectoryResultsetWrapper<D> extends MapResultsetWrapper<DirectoryResultsetWrapper<D>> {

	/**
	 * The column definition only fixes the type parameter of the wrapper; it is not stored.
	 */
	public DirectoryResultsetWrapper(D columnDefinition, ResultSet resultset, final BuildContext context) {
		// Without a context the wrapper gets no diagnostic chain. Otherwise add, addAll and merge
		// all hand the diagnostic itself to context.add.
		super(resultset, context == null ? null : new DiagnosticChain() {
			public void add(Diagnostic diagnostic) {
				context.add(diagnostic);
			}

			public void addAll(Diagnostic diagnostic) {
				context.add(diagnostic);
			}

			public void merge(Diagnostic diagnostic) {
				context.add(diagnostic);
			}
		});
	}
}
