/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLEditorDocumentProvider
 * (the provider of the documents of SQL source viewers), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.views.source;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.texteditor.AbstractDocumentProvider;

public class SQLEditorDocumentProvider extends AbstractDocumentProvider {

	/**
	 * Returns the SQL text of an input: the SQL of a statement, the text itself, or "".
	 */
	public String inputToStringHelper(Object input) {
		if (input instanceof QueryStatement) {
			return ((QueryStatement) input).getSQL();
		}
		return input instanceof String ? (String) input : "";
	}

	@Override
	protected IDocument createDocument(Object element) throws CoreException {
		return new Document(inputToStringHelper(element));
	}

	@Override
	protected IAnnotationModel createAnnotationModel(Object element) throws CoreException {
		return new AnnotationModel();
	}

	@Override
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
	}

	@Override
	protected org.eclipse.jface.operation.IRunnableContext getOperationRunner(IProgressMonitor monitor) {
		return null;
	}
}
