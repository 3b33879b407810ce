package com.ibm.nex.core.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * A wizard page used to obtain a name.
 * 
 */
public class NamePage extends AbstractPropertyContextWizardPage implements ModifyListener {

    /**
     * The copyright.
     */
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    private NamePanel panel;

    private String nameLabel;

    private String nameText;

    private NameModifyListener nameModifyListener;

    /**
     * Creates a new NamePage object.
     * 
     * @param pageName
     *            the page name
     * @param title
     *            the title
     * @param titleImage
     *            the title image
     */
    public NamePage(String pageName, String title, ImageDescriptor titleImage) {

        super(pageName, title, titleImage);
    }

    /**
     * Creates a new NamePage object.
     * 
     * @param pageName
     *            the page name
     */
    public NamePage(String pageName) {

        super(pageName);
    }

    /**
     * Gets the name label.
     * 
     * @return the name label
     */
    public String getNameLabel() {

        // Once the control exists, the widget holds the current value and the field may be out of
        // date.
        if (panel != null) {
            return panel.getNameLabel().getText();
        }

        return nameLabel;
    }

    /**
     * Sets the name label.
     * 
     * @param nameLabel
     *            the nameLabel to set
     */
    public void setNameLabel(String nameLabel) {

        this.nameLabel = nameLabel;

        if (panel != null) {
            panel.getNameLabel().setText(nameLabel);
        }
    }

    /**
     * Gets the name text.
     * 
     * @return the name text
     */
    public String getNameText() {

        if (panel != null) {
            // The text is trimmed, so a name of only whitespace counts as empty.
            return panel.getNameText().getText().trim();
        }

        return nameText;
    }

    /**
     * Sets the name text.
     * 
     * @param nameText
     *            the name text
     */
    public void setNameText(String nameText) {

        this.nameText = nameText;

        if (panel != null) {
            panel.getNameText().setText(nameText);
        }
    }

    /**
     * Gets the name modify listener.
     * 
     * @return the name modify listener
     */
    public NameModifyListener getNameModifyListener() {

        return nameModifyListener;
    }

    /**
     * Sets the name modify listener.
     * 
     * @param nameModifyListener
     *            the name modify listener
     */
    public void setNameModifyListener(NameModifyListener nameModifyListener) {

        this.nameModifyListener = nameModifyListener;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControl(Composite parent) {

        panel = new NamePanel(parent, SWT.NONE);

        // Values set before the control existed are applied to the new widgets here.
        if (nameLabel != null) {
            panel.getNameLabel().setText(nameLabel);
        }

        if (nameText != null) {
            panel.getNameText().setText(nameText);
        }

        // The listener is added after the initial text is set, so that text does not start a
        // validation.
        panel.getNameText().addModifyListener(this);

        setControl(panel);
        // The page starts incomplete even with preset text, until the user edits the name.
        setPageComplete(false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#getSummaryData()
     */
    @Override
    public List<String[]> getSummaryData() {

        List<String[]> summaryData = new ArrayList<String[]>();

        summaryData.add(new String[] { Messages.NamePage_nameLabel, getNameText() });

        return summaryData;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    @Override
    public void modifyText(ModifyEvent event) {

        validatePage();
    }

    // Helper methods

    /**
     * Validates the page.
     */
    private void validatePage() {

        boolean complete = true;

        // Validate the name

        String name = getNameText();

        if (name == null || name.length() == 0) {
            complete = false;
            setErrorMessage(Messages.NamePage_nameRequired);
        } else {
            if (nameModifyListener != null) {
                // Uniqueness is checked only when a listener is set and the name is not empty.
                if (!nameModifyListener.isNameUnique(name)) {
                    complete = false;
                    setErrorMessage(MessageFormat.format(Messages.NamePage_nonUniqueNameError, new Object[] { name }));
                }
            }
        }

        // Update the page status if necessary
        if (isPageComplete() != complete) {
            // The completion state is changed only when it differs from the current one.
            setPageComplete(complete);
        }

        // Clear the page message
        if (isPageComplete()) {
            // The error message is cleared only when the page is complete, so a failing check
            // keeps its message.
            setErrorMessage(null);
        }
    }

}
