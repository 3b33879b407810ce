package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.datatools.project.ui.dir.extensions.node.ConvertRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ExtractRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.InsertRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.LoadRequestNode;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.optimdir.actions.TransformToServiceAction;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Contributes the action that transforms a request into a service to the
 * context menu of request nodes.
 * 
 */
public class TransformRequestToServiceActionProvider extends CommonActionProvider {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";

    private static final String TRANSFORM_REQUEST_TO_SERVICE_ACTION_ID = "com.ibm.nex.design.dir.ui.optimdir.actions.transformRequestToServiceAction"; //$NON-NLS-1$
    private static final String TRANSFORM_REQUEST_TO_SERVICE_ACTION_ICON_PATH = "icons/small/transformRec.png"; //$NON-NLS-1$

    private StructuredViewer viewer;
    /**
     * A single instance is shared by the context menu and the global handler. It is created before
     * init stores the viewer.
     */
    private IAction transformAction = new TransformRequestToServiceDelegateAction();

    private class TransformRequestToServiceDelegateAction extends Action {

        public TransformRequestToServiceDelegateAction() {
            setText(Messages.TransformRequestToServiceActionProvider_transformRequestToServiceActionLabel);
            setId(TRANSFORM_REQUEST_TO_SERVICE_ACTION_ID);
            setImageDescriptor(DesignDirectoryUI.getImageDescriptor(TRANSFORM_REQUEST_TO_SERVICE_ACTION_ICON_PATH));
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.action.Action#run()
         */
        @Override
        public void run() {

            // A new action is built on each run and fed the viewer's selection at run time, not
            // the selection from when the menu was filled. This relies on init having set the
            // viewer.
            TransformToServiceAction action = new TransformToServiceAction();

            action.selectionChanged(this, viewer.getSelection());
            action.run(this);
        }

    }

    @Override
    public void init(ICommonActionExtensionSite site) {
        super.init(site);
        viewer = site.getStructuredViewer();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.actions.ActionGroup#fillActionBars(org.eclipse.ui.IActionBars
     * )
     */
    @Override
    public void fillActionBars(IActionBars actionBars) {

        ActionContext context = getContext();

        if (context == null) {
            return;
        }

        // The context selection is assumed to be an IStructuredSelection.
        IStructuredSelection selection = (IStructuredSelection) context.getSelection();

        if (selection == null) {
            return;
        }

        // Registered under the action id whenever a selection exists, whatever node type is
        // selected.
        actionBars.setGlobalActionHandler(TRANSFORM_REQUEST_TO_SERVICE_ACTION_ID, transformAction);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action
     * .IMenuManager)
     */
    @Override
    public void fillContextMenu(IMenuManager menu) {
        ActionContext context = getContext();

        if (context == null) {
            return;
        }

        IStructuredSelection selection = (IStructuredSelection) context.getSelection();

        if (selection == null) {
            return;
        }

        // Only the first selected element decides, so a mixed selection shows the action if a
        // request node comes first.
        Object firstElement = selection.getFirstElement();

        if (firstElement instanceof ExtractRequestNode || firstElement instanceof InsertRequestNode
                || firstElement instanceof ConvertRequestNode || firstElement instanceof LoadRequestNode) {
            menu.add(transformAction);
            // The shared action is re-enabled each time it is added to a menu.
            transformAction.setEnabled(true);
            
        }
    }

}
