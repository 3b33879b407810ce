/*
 * Holds the editor input, image, id and title for a form editor, and runs shared work over the
 * pages that getPages returns. createHeaderContents builds an optional bold description label in
 * the header form. validatePages checks each page and sends the result to that page's listeners as
 * a "formPageStatus" event. synchronizePage refreshes pages while reporting progress, and
 * onEditorSave saves each page.
 */
package com.ibm.nex.core.ui.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * This abstract class provides a base implementation for a {@link PropertyContextSharedHeaderFormEditorDetailProvider}
 */
public abstract class AbstractPropertyContextFormEditorDetailProvider
        implements PropertyContextSharedHeaderFormEditorDetailProvider {

    // Static Members

    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2011"; //$NON-NLS-1$

    // Protected Members

    protected IEditorInput editorInput;

    // Private Members

    private Image editorImage;

    private String providerId;

    private String title;

    public Image getEditorImage() {
        return editorImage;
    }

    public IEditorInput getEditorInput() {
        return editorInput;
    }

    public String getEditorTitle() {
        return title;
    }

    public String getId() {
        return providerId;
    }

    public void setEditorInput(IEditorInput editorInput) {
        this.editorInput = editorInput;
    }

    public void setId(String id) {
        this.providerId = id;
    }

    public void setEditorTitle(String title) {
        this.title = title;
    }

    public void setEditorImage(Image icon) {
        this.editorImage = icon;
    }

    @Override
    public void createHeaderContents(FormToolkit toolkit, ScrolledForm headerForm) {
        String descriptionText = getEditorDescription();

        // A null or empty description returns before any layout is set, so the header form stays
        // hidden.
        if (descriptionText == null || descriptionText.isEmpty()) {
            // Hide the header form when editor description is not provided
            return;
        }

        Composite parent = headerForm.getForm().getBody();

        // Setting a layout makes sure the header form shows since it's hidden by default
        parent.setLayout(new GridLayout());

        // SWT.WRAP together with the 500-pixel widthHint set below makes long descriptions wrap
        // instead of widening the header.
        Label editorDescriptionLabel = toolkit.createLabel(parent, descriptionText, SWT.WRAP);
        FontData[] fontData = editorDescriptionLabel.getFont().getFontData();

        if (fontData.length > 0) {
            fontData[0].setStyle(SWT.BOLD);
        }

        // The bold font is created here and owned by this label; the dispose listener below frees
        // it when the label goes, since SWT fonts built with new must be disposed explicitly.
        final Font newFont = new Font(editorDescriptionLabel.getDisplay(), fontData[0]);
        editorDescriptionLabel.setFont(newFont);

        toolkit.getColors().initializeSectionToolBarColors();
        editorDescriptionLabel.setForeground(toolkit.getColors().getColor(IFormColors.TITLE));

        editorDescriptionLabel.addDisposeListener(new DisposeListener() {

            public void widgetDisposed(DisposeEvent e) {
                newFont.dispose();
            }
        });

        // The label fills the width and grabs extra horizontal space but not vertical space.
        GridData labelGD = new GridData(SWT.FILL, SWT.FILL, true, false);
        labelGD.widthHint = 500;
        editorDescriptionLabel.setLayoutData(labelGD);
    }

    /**
     * Every page is validated, even after an error is found, so each page gets its own status
     * event. Only ERROR severity makes the result false, and a null status counts as no error. For
     * example, statuses OK, ERROR and WARNING give three events and a result of false.
     */
    @Override
    public boolean validatePages() {
        boolean noError = true;
        List<AbstractPropertyContextFormPage> pages = getPages();

        if (pages != null) {
            for (AbstractPropertyContextFormPage page : pages) {
                IStatus pageValidate = page.validatePage();

                if (pageValidate != null && pageValidate.getSeverity() == IStatus.ERROR) {
                    noError = false;
                }

                FormPageStatus pageStatus = new FormPageStatus(page.getTitle(), pageValidate);

                // The event has a null old value and the new FormPageStatus as its new value. It
                // is fired through the page's own context, so only listeners on that context
                // receive it.
                PropertyChangeEvent newEvent = new PropertyChangeEvent(page, "formPageStatus", null, pageStatus); //$NON-NLS-1$

                page.firePropertyChangedEvent(newEvent);
            }
        }

        return noError;
    }

    /**
     * Returns one status per page, in page order; when getPages gives null, the list is empty and
     * the task has zero units.
     */
    @Override
    public List<IStatus> synchronizePage(IProgressMonitor monitor) {
        List<IStatus> statusList = new ArrayList<IStatus>();
        List<AbstractPropertyContextFormPage> pages = getPages();

        if (monitor != null) {
            String refreshTaskMessage = Messages.AbstractPropertyContextFormEditorDetailProvider_RefreshTask;
            // The total work equals the page count and each page adds one unit, so four pages call
            // beginTask with 4 and then worked(1) four times.
            monitor.beginTask(refreshTaskMessage, pages != null ? pages.size() : 0);
        }

        if (pages != null) {
            for (AbstractPropertyContextFormPage page : pages) {
                if (monitor != null) {
                    String refreshPageMessage = MessageFormat.format(Messages.AbstractPropertyContextFormEditorDetailProvider_RefreshPage, page.getPartName());

                    monitor.setTaskName(refreshPageMessage);
                }

                // Each page's refreshPage result is added as returned and receives the same
                // monitor.
                statusList.add(page.refreshPage(monitor));

                if (monitor != null) {
                    monitor.worked(1);
                }
            }
        }

        return statusList;
    }

    @Override
    public boolean onEditorSave() {
        List<AbstractPropertyContextFormPage> pages = getPages();

        // Each page is saved with a null progress monitor, and the method returns true whatever
        // the pages do.
        for (AbstractPropertyContextFormPage page : pages) {
            page.doSave(null);
        }

        return true;
    }

}
