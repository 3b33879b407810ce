/*
 * Gives a selection criteria editor a content assistant whose only processor and completion
 * listener is this object. Proposals are schema names, taken from the proposal service of every
 * database context that has been added. A proposal is kept when its name starts with the
 * identifier typed before the caret, compared without case. The session callbacks switch a flag on
 * and off, so callers can tell whether a proposal popup is open.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.sqltools.sqlbuilder.views.source.ConnectionContext;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLBuilderDBProposalsService;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ContentAssistEvent;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ICompletionListener;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

/**
 * Configures the source viewer of a selection criteria: content assist proposes the schema names
 * of the database contexts added, matching the word before the caret. While its proposals are
 * showing, {@link #getIsContentAssistActive()} is true, so the viewer keeps its edit state when
 * the focus moves to the proposal popup.
 */
public class SelectionCriteriaSourceViewerConfiguration extends SourceViewerConfiguration implements IContentAssistProcessor,
		ICompletionListener {

	/**
	 * Grows only through addDBContext; nothing removes a context, and the same schema offered by
	 * two contexts is proposed twice.
	 */
	private List<ConnectionContext> dbContexts = new ArrayList<ConnectionContext>();

	private boolean contentAssistActive;

	public void addDBContext(ConnectionContext connectionContext) {
		dbContexts.add(connectionContext);
	}

	public boolean getIsContentAssistActive() {
		return contentAssistActive;
	}

	@Override
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		// A new assistant is made on each call, and each one registers this same processor and
		// listener.
		ContentAssistant assistant = new ContentAssistant();
		assistant.setContentAssistProcessor(this, IDocument.DEFAULT_CONTENT_TYPE);
		assistant.addCompletionListener(this);
		return assistant;
	}

	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {
		String text = viewer.getDocument().get();
		int start = offset;
		// Walks back over identifier characters; a dot or space stops it. With "SELECT * FROM my"
		// and offset 16, start ends at 14 and the prefix is "MY". "MYSCHEMA" then matches and
		// replaces the 2 characters at 14, leaving the caret at 22. At an empty prefix every
		// schema matches.
		while (start > 0 && Character.isJavaIdentifierPart(text.charAt(start - 1))) {
			start--;
		}
		String prefix = text.substring(start, offset).toUpperCase();
		List<ICompletionProposal> proposals = new ArrayList<ICompletionProposal>();
		for (ConnectionContext context : dbContexts) {
			SQLBuilderDBProposalsService proposalsService = context.getDBProposalsService();
			// A context without a proposals service is skipped, not treated as an error.
			if (proposalsService == null) {
				continue;
			}
			for (String name : proposalsService.getSchemaNames()) {
				if (name.toUpperCase().startsWith(prefix)) {
					proposals.add(new CompletionProposal(name, start, offset - start, name.length()));
				}
			}
		}
		return proposals.toArray(new ICompletionProposal[proposals.size()]);
	}

	public IContextInformation[] computeContextInformation(ITextViewer viewer, int offset) {
		return null;
	}

	/**
	 * These null returns mean no automatic activation and no context information; proposals come
	 * only when assist is invoked.
	 */
	public char[] getCompletionProposalAutoActivationCharacters() {
		return null;
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	public String getErrorMessage() {
		return null;
	}

	public IContextInformationValidator getContextInformationValidator() {
		return null;
	}

	public void assistSessionStarted(ContentAssistEvent event) {
		// Stays true until the session ends.
		contentAssistActive = true;
	}

	public void assistSessionEnded(ContentAssistEvent event) {
		contentAssistActive = false;
	}

	/**
	 * A change of the highlighted proposal changes nothing here.
	 */
	public void selectionChanged(ICompletionProposal proposal, boolean smartToggle) {
	}
}
