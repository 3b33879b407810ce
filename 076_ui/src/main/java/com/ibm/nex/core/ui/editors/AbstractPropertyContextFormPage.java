package com.ibm.nex.core.ui.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.BaseContextPage;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * This abstract class provides a common base implementation that allows a {@code PropertyContext} to be set
 * on a {@link org.eclipse.ui.forms.editor.FormPage}.
 */
public abstract class AbstractPropertyContextFormPage extends FormPage implements BaseContextPage<PropertyContext>, Comparable<FormPage> {

    // Static Members

    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2011"; //$NON-NLS-1$

    // Private Members

    private PropertyContext context;

    private boolean dirty;

    /**
     * @param id
     * @param title
     */
    public AbstractPropertyContextFormPage(String id, String title) {
        super(id, title);
        // The no-context constructor creates an empty context; the other stores the given one,
        // which may be null, so the listener methods check for null.
        this.context = new PropertyContext();
    }

    /**
     * @param id
     * @param title
     * @param context
     */
    public AbstractPropertyContextFormPage(String id, String title, PropertyContext context) {
        super(id, title);
        this.context = context;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.ui.properties.BaseContextPage#setContext(java.lang.Object)
     */
    public void setContext(PropertyContext context) {
        this.context = context;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.ui.properties.BaseContextPage#getContext()
     */
    public PropertyContext getContext() {
        return context;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.ui.properties.BaseContextPage#addPropertyChangeListener(org.eclipse.jface.util.IPropertyChangeListener)
     */
    public void addPropertyChangeListener(IPropertyChangeListener proxy) {
        if (context != null) {
            context.addPropertyChangeListener(proxy);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.nex.core.ui.properties.BaseContextPage#firePropertyChangedEvent(org.eclipse.jface.util.PropertyChangeEvent)
     */
    public void firePropertyChangedEvent(PropertyChangeEvent changeEvent) {
        if (context != null) {
            context.firePropertyChangedEvent(changeEvent);
        }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(FormPage otherPage) {
        if (otherPage != null) {
            int otherIndex = otherPage.getIndex();

            // Ordered by page index first, then by title; a null other page compares as equal.
            if (getIndex() == otherIndex) {
                // If form page indexes are equal, check page titles for an alphabetical position

                String otherTitle = otherPage.getTitle();
                return this.getTitle().compareTo(otherTitle);
            } else {
                // Index subtraction is used as the ordering; it assumes indexes are small enough
                // not to overflow.
                return getIndex() - otherIndex;
            }
        }

        return 0;
    }

    public void setPageTitle(String pageTitle) {
        // A null title is ignored so the existing part name is kept.
        if (pageTitle != null) {
            setPartName(pageTitle);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.forms.editor.FormPage#isDirty()
     */
    @Override
    public boolean isDirty() {
        // If dirty is set by the page, mark it accordingly
        if (!dirty) {
            // The flag set through setDirty can only make the page dirtier: when it is false the
            // FormPage state is used, so clearing it does not hide dirty form parts.
            return super.isDirty();
        } else {
            return dirty;
        }
    }

    /**
     * Sets the dirty state of the page and notifies the managed form.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;

        IManagedForm form = getManagedForm();

        // The managed form is null before the page content is created, so the form is only told
        // once it exists.
        if (form != null) {
            form.dirtyStateChanged();
        }
    }

    public abstract IStatus validatePage();

    /**
     * Subclasses override this to reload content; the default reports success without doing
     * anything.
     */
    public IStatus refreshPage(IProgressMonitor monitor) {
        // Default to successful refresh
        return Status.OK_STATUS;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
     */
    @Override
    protected void createFormContent(IManagedForm managedForm) {
        Composite body = managedForm.getForm().getBody();
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        body.setLayout(layout);
    }

}
