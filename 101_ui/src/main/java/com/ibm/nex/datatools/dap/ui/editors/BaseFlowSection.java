package com.ibm.nex.datatools.dap.ui.editors;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;

/**
 * BaseFlowSection.java
 * 
 * This is a base class for Flow Sections ( SectionPanels that are a component of a
 * larger flow)
 *
 */
public abstract class BaseFlowSection implements SectionContextProvider {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
    
    private EditorFormContext editorConext;
    
    /**
     * Constructor
     */
    public BaseFlowSection() {
    }

    
    /**
     * Constructor
     * @param context
     */
    public BaseFlowSection(EditorFormContext context) {
        this.editorConext = context;
    }
    
    /**
     * Create the sections
     * @param managedForm
     * @param parent
     */
    public void createContent(IManagedForm managedForm, Composite parent) {
        addSections(managedForm, parent);
    }
    
    /**
     * This is the sub-class specific method for adding sections to
     * its page
     * @param managedForm
     * @param sectionPanel
     */
    public abstract void addSections(IManagedForm managedForm, Composite sectionPanel);

    /* (non-Javadoc)
     * @see com.ibm.nex.datatools.dap.ui.editors.SectionContextProvider#getParts()
     */
    @Override
    public List<IFormPart> getParts() { 
        // Returns null here, so commit and dispose throw NullPointerException unless a subclass
        // overrides getParts.
        return null;
    }

    
    /**
     * @return the EditorFormContext
     */
    public EditorFormContext getEditorConext() {
        return editorConext;
    }

    
    /**
     * @param editorConext the EditorFormContext to set
     */
    public void setEditorConext(EditorFormContext editorConext) {
        this.editorConext = editorConext;
    }
    
    /**
     * Return all the sections for this FlowSection
     * @return
     */
    public abstract List<SectionPart> getSections ();

    /**
     * Refresh all panels
     */
    public void refresh () {
        // Refresh the sections
        List<SectionPart> sections = getSections();
        // A null section list means there is nothing to refresh.
        if (sections == null) return;
        for (SectionPart section : sections) {
            section.refresh();
        }
    }
    
    /**
     * Commit all
     * @param onSave
     */
    public void commit(boolean onSave) {
        List<IFormPart> parts = getParts();
        // Every part is committed, whether or not it is dirty.
        for (IFormPart part : parts) {
            part.commit(onSave);
        }
    }
    
    /**
     * Dispose all parts
     */
    public void dispose() {
        List<IFormPart> parts = getParts();
        for (IFormPart part : parts) {
            part.dispose();
        }
    }
    

}
