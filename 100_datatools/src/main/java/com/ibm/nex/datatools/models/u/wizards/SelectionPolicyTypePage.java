/*
 * Presents a choice between a start-related option and a reference option, taken from the two
 * buttons of a SelectionPolicyTypePanel, and uses that choice to steer which later wizard pages
 * are shown. Each click on either button runs enableStartRelatedOrReferenceOnlyPages, which sets
 * the skip flag of the wizard's start-related-set page and un-skips the entity selector page.
 * These effects only happen when the wizard implements the matching provider interface and the
 * supplied page is a SkippableWizardPage. The page is always complete. The buttons exist only
 * after createControl, so the query methods must not run before it.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datatools.models.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SelectionPolicyTypePage extends AbstractWizardPage implements SelectionListener {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Set in createControl and null until then; every method that reads the buttons depends on
	 * that call.
	 */
	private SelectionPolicyTypePanel selectionPolicyTypePanel;
	private Button startRelatedButton;
	private Button referenceButton;
	
	/**
	 * The constructor.
	 */
	public SelectionPolicyTypePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
    /**
     * @param name
     */
    public SelectionPolicyTypePage(String name) {
        // Unlike the three-argument constructor, this one fills in the title and message from
        // Messages.
        super(name);
        setTitle(Messages.SelectionPolicyTypePage_entitySelectorTitle);
        setMessage(Messages.SelectionPolicyTypePage_entitySelectorMessage);
    }

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NULL);
        GridLayout gridLayout = new GridLayout();
        gridLayout.horizontalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        container.setLayout(gridLayout);
        setControl(container);

        Composite composite = new Composite(container, SWT.NONE);
        composite.setLayout(new FillLayout());
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // The panel fills the whole composite through its FillLayout and owns the two buttons used
        // below.
        selectionPolicyTypePanel = new SelectionPolicyTypePanel(composite, SWT.NULL);

        startRelatedButton = selectionPolicyTypePanel.getStartEntityButton();
        startRelatedButton.addSelectionListener(this);
        referenceButton = selectionPolicyTypePanel.getRandomButton();
        referenceButton.addSelectionListener(this);

        // Start-related is the default choice. SWT does not fire selection events for
        // setSelection, so the skip flags of other pages stay unchanged until the user clicks a
        // button.
        setPageComplete(true);
        startRelatedButton.setSelection(true);
        referenceButton.setSelection(false);
        setTitle(getTitle());
        setMessage(getMessage());
        setErrorMessage(null);
    }

	/**
	 * Sets the skip flag on the entity selector page and sets reset to the opposite value. For
	 * example, skip=false gives setSkip(false) and setReset(true). Nothing happens if the wizard
	 * is not an EntitySelectorPageProvider or its page is null or not skippable.
	 */
	private void skipEntitySelectorPage(boolean skip) {
        Object wizard = getWizard();
        EntitySelectorPage entitySelectorPage = null;
        if (wizard instanceof EntitySelectorPageProvider) {
            entitySelectorPage = ((EntitySelectorPageProvider) wizard).getEntitySelectorPage();
            if (entitySelectorPage != null) {
                if (entitySelectorPage instanceof SkippableWizardPage) {
                    ((SkippableWizardPage) entitySelectorPage).setSkip(skip);
                    entitySelectorPage.setReset(!skip);
                }
            }
        }
    }

	/**
	 * Like skipEntitySelectorPage but with no reset flag. It is a no-op unless the wizard provides
	 * a skippable start-related-set page.
	 */
	private void skipStartRelatedSetPage(boolean skip) {
        Object wizard = getWizard();
        StartRelatedSetPage startRelatedSetPage = null;
        if (wizard instanceof StartRelatedSetPageProvider) {
            startRelatedSetPage = ((StartRelatedSetPageProvider) wizard).getStartRelatedSetPage();
        }
        if (startRelatedSetPage != null) {
            if (startRelatedSetPage instanceof SkippableWizardPage) {
                ((SkippableWizardPage) startRelatedSetPage).setSkip(skip);
            }
        }
    }

    /**
     * If the start-related button is selected, skip is false and that page is shown. If the
     * reference button is selected, the start-related-set page is skipped. The entity selector
     * page stays enabled in both cases.
     */
    private void enableStartRelatedOrReferenceOnlyPages() {
        skipStartRelatedSetPage(!startRelatedButton.getSelection());
        skipEntitySelectorPage(false);
        setPageComplete(true);
    }

	@Override
	public List<String[]> getSummaryData() {
		// A new empty list each call, so this page contributes no summary rows.
		return new ArrayList<String[]>();
	}

    /**
     * Reads the live button state, so it reflects the user's latest click.
     */
    public boolean isRelatedEntities() {
        return startRelatedButton.getSelection();
    }

    public boolean isSelectedEntities() {
        return referenceButton.getSelection();
    }

    /**
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        // Default selection is treated the same as a normal selection.
        widgetSelected(e);
    }

    /**
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {
        // Only the two policy buttons update the page flags; events from any other source are
        // ignored.
        if ((e.getSource() == startRelatedButton)||(e.getSource() == referenceButton)) {
            enableStartRelatedOrReferenceOnlyPages();
        }
    }
}
