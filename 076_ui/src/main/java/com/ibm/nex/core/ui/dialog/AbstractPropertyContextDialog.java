package com.ibm.nex.core.ui.dialog;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
 * The abstract parent dialog from which all dialogs used within the console
 * should be based. This class provides basic functionality that should be
 * common across all dialogs used throughout the console.
 * 
 *
 */
public abstract class AbstractPropertyContextDialog extends AbstractTitleAreaDialog {

    // Static Members

    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2010"; //$NON-NLS-1$

    // Protected Members

    protected PropertyContext propertyContext;

    /**
     * Create a new instance.
     * 
     * @param parentShell
     *            The parent shell
     * @param name
     *            The name of the dialog.
     */
    public AbstractPropertyContextDialog(Shell parentShell, String name, String title, String message) {
        // Delegates with a null image, so both constructors share the context creation and resize
        // style below.
        this(parentShell, name, title, message, null);		
    }

    /**
     * Create a new instance.
     * 
     * @param parentShell
     *            The parent shell
     * @param name
     *            The name of the dialog.
     * @param image
     *            The image.
     */
    public AbstractPropertyContextDialog(Shell parentShell, String name, String title, String message, Image image) {
        super(parentShell, name, title, message, image);
        // Every dialog starts with its own empty context, so getPropertyContext never returns null
        // unless a caller passes null to the setter.
        propertyContext = new PropertyContext();

        // The shell style is read back and OR-ed with SWT.RESIZE so any style bits set by the
        // superclass are kept; setting SWT.RESIZE alone would drop them. It must be done before
        // the shell is created to take effect.
        int shellStyle = getShellStyle();
        shellStyle = shellStyle | SWT.RESIZE;
        setShellStyle(shellStyle);
    }

    public PropertyContext getPropertyContext() {
        return propertyContext;
    }

    /**
     * Replaces the context; null is stored as given.
     */
    public void setPropertyContext(PropertyContext propertyContext) {
        this.propertyContext = propertyContext;
    }

}
