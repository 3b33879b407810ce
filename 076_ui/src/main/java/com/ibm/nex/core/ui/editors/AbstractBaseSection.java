package com.ibm.nex.core.ui.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Base class for a MWB editor UI section. <p> Must implement createSectionControl()
 * 
 *
 */
public abstract class AbstractBaseSection extends SectionPart implements SectionContextProvider {

    // Static Members

    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2010"; //$NON-NLS-1$

    private EditorFormContext editorContext;

    /**
     * Construct the section
     * 
     */
    public AbstractBaseSection(EditorFormContext editorContext, Composite parent, IManagedForm mform, int style) {
        // Only this constructor stores a context and sets title and description; the other two
        // leave the context null until setEditorContext is called.
        super(parent, mform.getToolkit(), style);
        this.editorContext = editorContext;

        // initialize runs before the title and description are read, so subclasses can have state
        // ready by the time getTitle and getDescription are called.
        initialize(mform);
        getSection().setText(getTitle());
        getSection().setDescription(getDescription());
    }

    /**
     * Construct the section
     * 
     */
    public AbstractBaseSection(Composite parent, FormToolkit toolkit, int style) {
        super(parent, toolkit, style);
    }

    /**
     * Construct the section
     * 
     */
    public AbstractBaseSection(Section section) {
        super(section);
    }

    public void init() {
        // override this method to perform any additional initialization
    }

    /**
     * Always reporting stale makes the managed form refresh this part on each refresh pass unless
     * a subclass narrows it.
     */
    @Override
    public boolean isStale() {
        // override this method as needed
        return true;
    }

    public abstract void createSectionControl();

    public EditorFormContext getEditorContext() {
        return editorContext;
    }

    public void setEditorContext(EditorFormContext editorContext) {
        this.editorContext = editorContext;
    }

    /**
     * Returns a fresh single-element list on each call; adding to it does not change the section.
     */
    public List<IFormPart> getParts() {
        List<IFormPart> parts = new ArrayList<IFormPart>();
        parts.add(this);

        return parts;
    }

    public abstract String getTitle();

    protected abstract String getDescription();

    /**
     * Method to handle the result of changes by the user
     * 
     * @param dirty True to specify that the section is dirty 
     */
    public void setDirty(boolean dirty) {
        // mark the section dirty, or commit the data when clean
        if (dirty) {
            markDirty();
        } else {
            commit(false);
        }
        getManagedForm().dirtyStateChanged();
    }
}
