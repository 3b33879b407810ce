/*
 * Base for context-menu providers that each offer one add action. fillContextMenu asks the
 * subclass for a newly configured AddAction, places it in the shared add-data submenu, then sets
 * its enabled state. The helpers give subclasses the viewer, the parent taken from the selection,
 * and icons from this bundle.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This is base class for action providers that add an element to an OIM model.
 *
 */
public abstract class AbstractAddActionProvider
        extends CommonActionProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Identifier of the submenu looked up in the context menu; the action goes there, not into the
     * top-level menu.
     */
    public static final String ADD_DATA_MENU = "com.ibm.datatools.project.ui.commonexplorer.addDataMenu";

    /**
     * The constructor.
     */
    public AbstractAddActionProvider() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.
     * action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu) {
        AddAction action = getAction();
        IMenuManager subMenu = (IMenuManager) menu.find(ADD_DATA_MENU);
        subMenu.add(action);
        // Runs after the action is placed, because updateEnabledState reads the parent and
        // reference that getAction set.
        action.updateEnabledState();
    }
    
    abstract protected AddAction getAction();

    protected CommonViewer getViewer() {
        return (CommonViewer)getActionSite().getStructuredViewer();
    }

    /**
     * Uses only the first selected element, cast to EObject; this becomes the object the new child
     * is attached to.
     */
    protected EObject getParent() {
        IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
        return (EObject) selection.getFirstElement();
    }

    protected ImageDescriptor getImageDescriptor(String imageFilePath) {
        return OIMUIPlugin.imageDescriptorFromPlugin("com.ibm.nex.datatools.project.ui.oim.extensions", imageFilePath);
    }
}
