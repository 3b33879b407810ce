/*
 * Runs the Optim directory request that is selected in the tree by scheduling a Pr0cmndJob. The
 * delegate keeps the latest structured selection. On run it walks up from the request node through
 * its id, object type and directory ancestors. It then fills a RequestProcessingContext with the
 * RUN action, the launch configuration type, the executable from preferences, the directory name,
 * a request type word and a qualified request name.
 */
package com.ibm.nex.ois.pr0cmnd.ui.popup.actions;

import com.ibm.nex.datatools.project.ui.dir.extensions.node.AbstractRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.IdNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ObjectTypeNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndJob;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.repository.ObjectType;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This class implements an action delegate for executing an Optim Directory request
 * (extract, archive, etc.).
 */
public class RunOptimDirectoryRequestActionDelegate implements IObjectActionDelegate {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	/**
	 * Set by selectionChanged, and null whenever the workbench passes a selection that is not
	 * structured.
	 */
	private IStructuredSelection selection;

	/**
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		// nothing to do here.
	}

	/**
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		} else {
			this.selection = null;
		}
	}

	/**
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		// The first selected element is expected to be an AbstractRequestNode; the casts and
		// ancestor lookups below assume that tree shape.
		AbstractRequestNode requestNode = (AbstractRequestNode) selection.getFirstElement();
		IdNode idNode = requestNode.getAncestor(IdNode.class);
		ObjectTypeNode objectTypeNode = idNode.getAncestor(ObjectTypeNode.class);
		OptimDirectoryNode directoryNode = 
			objectTypeNode.getAncestor(OptimDirectoryNode.class);
		OptimDirectoryProjectNode parent =
			(OptimDirectoryProjectNode) directoryNode.getParent();
		
		RequestProcessingContext context = new RequestProcessingContext();
		context.setAction(Action.RUN);
		context.setLaunchConfigurationTypeId("com.ibm.nex.ois.pr0cmnd.optimPr0cmnd");
		// Read from the plugin preference store under "executable"; an unset key gives the store's
		// default, which is an empty string.
		context.setExecutable(Pr0cmndUIPlugin.getDefault().getPreferenceStore().getString("executable"));
		context.setOptimDirectoryName(directoryNode.getOptimDirectoryName());
		// The request type comes from the object type node, not from the request node.
		context.setType(getRequestType(objectTypeNode.getObjectType()));
		// The name joins the id node and the request with a dot, for example id "ABC" and request
		// "REQ1" give "ABC.REQ1".
		context.setName(String.format("%s.%s", idNode.getName(), requestNode.getName()));

		// The job is titled with the bare request name, while the context carries the qualified
		// one.
		Pr0cmndJob job = new Pr0cmndJob(requestNode.getName(), context);
		
		job.schedule();
		
	}
	
	/**
	 * Maps the seven request object types to their command words. Any other ObjectType gives null,
	 * which is passed on into the context as is.
	 */
	private String getRequestType(ObjectType objectType) {
		switch (objectType) {
		case DELETE_REQUEST:
			return "DELETE"; //$NON-NLS-1$
		case EXTRACT_REQUEST:
			return "EXTRACT"; //$NON-NLS-1$
		case INSERT_REQUEST:
			return "INSERT"; //$NON-NLS-1$
		case LOAD_REQUEST:
			return "LOAD"; //$NON-NLS-1$
		case CONVERT_REQUEST:
			return "CONVERT"; //$NON-NLS-1$
		case ARCHIVE_REQUEST:
			return "ARCHIVE"; //$NON-NLS-1$
		case RESTORE_REQUEST:
			return "RESTORE"; //$NON-NLS-1$
		default:
			return null;
		}
	}

}
