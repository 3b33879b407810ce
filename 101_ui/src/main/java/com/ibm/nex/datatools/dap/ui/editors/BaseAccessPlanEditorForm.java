package com.ibm.nex.datatools.dap.ui.editors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.ScrolledPageBook;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * BaseAccessPlanEditorForm.java
 * 
 * Base Access Plan Editor Form that sets up the managed form layout
 * and when the (case specific) FlowSections are added to the form
 * delegates to the sections when an update is required
 */
public abstract class BaseAccessPlanEditorForm extends ManagedForm {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
    
    private String title;
    private String description;
    /**
     * @param parent Parent Composite
     */
    public BaseAccessPlanEditorForm(Composite parent, String title, String description) {
        super(parent);
        this.title = title;
        this.description = description;
    }
    
    /**
     * @param toolkit toolkit
     * @param form form
     */
    public BaseAccessPlanEditorForm(FormToolkit toolkit, ScrolledForm form, String title, String description) {
        super(toolkit, form);
        this.title = title;
        this.description = description;
    }

	/**
	 * Layout order is fixed: the title, then the optional description label, then the diagram flow
	 * section, then the scrolled page of sections.
	 */
	public void createFormContent() {
		getForm().setText(getTitle());
		Composite client = getForm().getBody();
        GridLayout layout = new GridLayout();
        layout.makeColumnsEqualWidth = true;
        client.setLayout(layout);

        // Throws NullPointerException if the description is null; an empty description adds no
        // label.
        if (!getDescription().isEmpty()) {
        getToolkit().createLabel(client, getDescription(), SWT.WRAP);
        }
        // Subclasses that return no context get only the title and description.
        if (getAccessPlanEditorContext() != null) {
		// add diagram flow section (top section)
		getAccessPlanEditorContext().addDiagramFlowSection(client);

		// create main section panel
		ScrolledPageBook scrolledPageBook = new ScrolledPageBook(client);
		scrolledPageBook
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		getToolkit().adapt(scrolledPageBook);
		// The page key "parent" must match the key passed to showPage below.
		Composite parentPage = scrolledPageBook.createPage("parent"); //$NON-NLS-1$
		parentPage.setLayout(new TableWrapLayout());
		scrolledPageBook.showPage("parent"); //$NON-NLS-1$

		getAccessPlanEditorContext().addSections(parentPage);
        }
        getToolkit().paintBordersFor(client);
	}

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *  refresh
     */
    public void refresh() {
        // Refreshes only the parts registered with addPart, not sections held elsewhere.
        IFormPart[] parts = getParts();
        for (int i = 0; i < parts.length; i++) {
            parts[i].refresh();
        }
    }
    
    public abstract AccessPlanEditorContext getAccessPlanEditorContext();
}
