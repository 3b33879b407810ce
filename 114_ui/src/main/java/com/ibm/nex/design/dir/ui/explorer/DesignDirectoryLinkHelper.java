package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.navigator.ILinkHelper;

/**
 * This class provides the link between the explorer selection and the open editors. Whenever 
 * the user selects an element in the Design Directory Navigator, any open editor
 * for that input is brought to the top.
 *
 */
public class DesignDirectoryLinkHelper implements ILinkHelper {
    
    /**
     * A literal copyright String constant.
     */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

    /**
     * Brings an editor that is already open for the selected node to the top; no new editor is
     * ever opened from here.
     */
    @Override
    public void activateEditor(IWorkbenchPage page, IStructuredSelection selection) {
        // Only the first element of a selection is linked.
        if (selection == null || selection.isEmpty()) {
            return;
        }
        Object firstElement = selection.getFirstElement();
        if (firstElement instanceof AbstractEditableElementNode<?>) {
            DesignDirectoryEditorInput editorInput = ((AbstractEditableElementNode<?>) firstElement).getEditorInput();
            String editorId = ((AbstractEditableElementNode<?>) firstElement).getEditorId();
            try {
                IEditorPart editorPart = EditorUtil.findOpenEditor(editorInput, editorId);
                if (editorPart != null) {
                    page.bringToTop(editorPart);
                }
            } catch (PartInitException e) {
                // A failure to find the editor is logged and the selection is left as it is.
                DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
            }    
        }        
    }

    @Override
    public IStructuredSelection findSelection(IEditorInput anInput) {
        // Linking runs one way only: activating an editor never moves the explorer selection.
        return StructuredSelection.EMPTY;
    }
}
