/*
 * Creates a new EMF object and attaches it to a parent through a given reference by running a
 * DataTools set or add command. Callers must set the viewer, parent and reference before
 * updateEnabledState or run. run uses SetCommand when the upper bound is 1 and AddCommand
 * otherwise. It can also name the child and hand it to a ChildInitializer. It then refreshes the
 * viewer and selects the child later on the display thread.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.popup.actions;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The AddAction class adds an OIM object to an EMF model.
 *       
 */
public class AddAction
        extends Action {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    private CommonViewer viewer;
    private EObject parent;
    private EReference reference;
    private String name;
    /**
     * When false, run leaves the new child's name unset even if the child is a named element.
     */
    private boolean needsName = true;
    private ChildInitializer childInitializer;

    /**
     * The default constructor.
     */
    public AddAction() {
    }

    public CommonViewer getViewer() {
        return viewer;
    }

    public void setViewer(final CommonViewer viewer) {
        this.viewer = viewer;
    }

    public EObject getParent() {
        return parent;
    }

    public void setParent(final EObject parent) {
        this.parent = parent;
    }

    public EReference getReference() {
        return reference;
    }

    public void setReference(final EReference reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }
    
    public boolean isNeedsName() {
        return needsName;
    }

    public void setNeedsName(boolean needsName) {
        this.needsName = needsName;
    }

    public ChildInitializer getChildInitializer() {
        return childInitializer;
    }

    public void setChildInitializer(final ChildInitializer childInitializer) {
        this.childInitializer = childInitializer;
    }

    /**
     * Update the enabled state of the action.
     */
    public void updateEnabledState() {
        // Unbounded references (upper bound -1) return here without calling setEnabled, so the
        // action keeps the enabled state JFace actions start with.
        if (reference.getUpperBound() == -1) {
            return;
        }

        // A single-valued slot is available only while it is empty. A bounded list is available
        // while its size is below the bound: with bound 3, two children keep the action enabled
        // and three disable it.
        if (reference.getUpperBound() == 1) {
            Object child = parent.eGet(reference);
            setEnabled(child == null);
        } else {
            List<?> children = (List<?>) parent.eGet(reference);
            setEnabled(children.size() < reference.getUpperBound());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        EClass eClass = reference.getEReferenceType();

        // Built by the factory of the package that owns the reference's type, so the child's class
        // is exactly that declared type.
        EObject child = eClass.getEPackage().getEFactoryInstance().create(eClass);

        IDataToolsCommand command = null;

        if (reference.getUpperBound() == 1) {
            // Without an explicit name, the action text is used with spaces turned into
            // underscores.
            if (needsName && child instanceof ENamedElement) {
                if (name != null) {
                    ((ENamedElement) child).setName(name);
                } else {
                    ((ENamedElement) child).setName(getText().replace(' ', '_'));
                }
            }
            command = new SetCommand(reference.getName(), parent, reference, child);
        } else {
            // For lists, the default name gets a number one past the current child count: text
            // "Table" with 2 existing children gives "Table_3". Existing child names are not
            // checked.
            if (needsName  && child instanceof ENamedElement) {
                @SuppressWarnings("unchecked")
                List<EObject> children = (List<EObject>) parent.eGet(reference);
                if (name != null) {
                    ((ENamedElement) child).setName(name);
                } else {
                    ((ENamedElement) child).setName(String.format("%s_%d", getText().replace(' ', '_'), children
                            .size() + 1));
                }
            }
            command = new AddCommand(reference.getName(), parent, reference, child);
        }

        // Runs before the command, so the child is already initialized when it enters the model.
        if (childInitializer != null) {
            childInitializer.initializeChild(parent, child);
        }

        try {
            command.execute(null, null);
            // Posted asynchronously so the viewer refresh runs on the display thread after the
            // command has changed the model.
            Display.getDefault().asyncExec(new RefreshRunnable(parent, child));
        } catch (ExecutionException e) {
            // A failing command is only written to the plugin log; no refresh is posted and the
            // user sees nothing.
            OIMUIPlugin.getDefault().getLog().log(
                    new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.oim.extensions", "Error adding new object", e));
        }
    }

    /**
     * Refreshes the parent's subtree, then selects and reveals the new child, using the enclosing
     * action's viewer.
     */
    private class RefreshRunnable
            implements Runnable {
        private Object parent;
        private Object child;

        public RefreshRunnable(final Object parent, final Object child) {
            this.parent = parent;
            this.child = child;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.lang.Runnable#run()
         */
        public void run() {
            viewer.refresh(parent);
            viewer.setSelection(new StructuredSelection(child), true);
        }
    }
}
