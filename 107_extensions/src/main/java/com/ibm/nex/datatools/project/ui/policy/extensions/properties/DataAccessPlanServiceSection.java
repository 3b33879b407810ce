package com.ibm.nex.datatools.project.ui.policy.extensions.properties;

import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tabbed property section that lists, in a single-column table, the names held by the selected
 * data access plan's service reference. setInput adapts the first selected element to an
 * IPropertySource through the platform adapter manager and stores it. refresh then reads the plan
 * from that source and hands the names to the viewer. createControls must run before refresh
 * because it builds the viewer that refresh writes to. Empty pre and post hooks let subclasses add
 * steps without overriding the fixed sequence.
 */
public class DataAccessPlanServiceSection extends AbstractPropertySection {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Grows only through addWidget; getWidgets hands out a read-only view of it.
	 */
	private List<Widget> widgets = new ArrayList<Widget>();
	private int standardLabelWidth = 85;
    private IPropertySource propertySource;
    private TableViewer viewer;
	
	public DataAccessPlanServiceSection() {
		super();
    	setLabelWidthFactor(2.40);
	}

	/**
     * Returns the standard label width
     * 
	 * @return The standard label width
	 */
    public int getStandardLabelWidth() {
		return standardLabelWidth;
	}

	/**
	 * Sets the standard label width
	 * 
	 * @param standardLabelWidth
	 *            The label width in pixels
	 */
	public void setStandardLabelWidth(int standardLabelWidth) {
		this.standardLabelWidth = standardLabelWidth;
	}	
	
	/**
	 * Sets the standard label width to a factor of the default label width
	 * 
	 * @param factor
	 */
	public void setLabelWidthFactor( double factor ) {
		if( factor < 0.0 ) {
			throw new IllegalArgumentException("The argument 'factor' is negative");
		}
		// The base 85 is fixed rather than read from standardLabelWidth, so factors never
		// compound: 2.40 gives (int)(85 * 2.40) = 204, and a later 1.0 resets the width to 85. The
		// cast truncates, and a factor of zero is allowed.
		standardLabelWidth = (int)( 85 * factor );
	}
    
    /**
     * Adds a widget to the list of widgets
     * 
     * @param widget
     */
	public void addWidget( Widget widget ) {
    	widgets.add( widget );
    }
    
    /**
     * Returns a list of widgets
     * 
     * @return A widget used on this section
     */
    public List<Widget> getWidgets() {
    	return Collections.unmodifiableList( widgets );
    }

    // ------------------------------------------------------------------------
    // Users of this class may override these methods
    // ------------------------------------------------------------------------
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The pre hook runs before the superclass creates anything and the post hook runs after
		// the table viewer exists, so only postCreateControls can use getViewer.
		preCreateControls();
		
		super.createControls( parent, aTabbedPropertySheetPage );
		parent.setLayoutData( new GridData(GridData.FILL_BOTH));
		
		// The flat form composite gives createTreePart a FormLayout parent, which the FormData
		// attachments set there rely on.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
	    createTreePart( composite );
	    
		postCreateControls();
	}

    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
     */
    public void setInput(IWorkbenchPart part, ISelection selection) {
    	preSetInput(part, selection);
    	
        doSetInput(part, selection);

        postSetInput(part, selection);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.views.properties.tabbed.AbstractPropertySection#refresh()
     */
    public void refresh() {
    	// Both propertySource and viewer are null until setInput and createControls have run, and
    	// the cast assumes the adapter produced a DataAccessPlanPropertySource.
    	DataAccessPlanPropertySource properties = (DataAccessPlanPropertySource)propertySource;
    	DataAccessPlan accessPlan = properties.getDataAccessPlan();
    	List<String> svcNames = new ArrayList<String>();
    	if( accessPlan != null ) {
    		// A plan without a service reference, or no plan at all, leaves the list empty, so the
    		// viewer shows no rows instead of the previous plan's names.
    		NamedReference svcReference = ServiceModelHelper.getServiceReference(accessPlan);
    		if (svcReference != null) {
    			svcNames.addAll(svcReference.getReferences());
    		}
    	}

    	viewer.setInput(svcNames);
    	viewer.refresh();
    }
    
    protected void preCreateControls() {
    	
    }
    
    protected void postCreateControls() {
    	
    }
    
    protected void preSetInput(IWorkbenchPart part, ISelection selection) {
    	
    }
    
    protected void doSetInput(IWorkbenchPart part, ISelection selection) {
        super.setInput(part, selection);
        // Only the first element of a multi-selection is shown, and the cast requires the
        // selection to be an IStructuredSelection.
        Object input = ((IStructuredSelection) selection).getFirstElement();
        // The adapter manager maps the selected explorer element to its property source; the
        // result is null when no adapter is registered for it.
        propertySource = (IPropertySource) Platform.getAdapterManager().getAdapter( input, IPropertySource.class );
    }
    
    protected void postSetInput(IWorkbenchPart part, ISelection selection) {
    	
    }
    
    protected void preRefresh() {
    	
    }
    
    protected void postRefresh() {
    	
    }

    /**
     * Returns the property source for this section
     * 
     * @return the propertySource
     */
    protected IPropertySource getPropertySource() {
		return propertySource;
	}
    
    protected <T extends IPropertySource> T getPropertySource(Class<T> type) {
		if (this.propertySource == null) {
			return null;
		}
    	// This uses the same type check as AbstractAccessPlanPropertySource.getObject(Class): a
    	// source of another type, or none at all, yields null rather than a failed cast.
    	if (type.isAssignableFrom(this.propertySource.getClass())) {
    		return (T)this.propertySource;
    	}
    	return null;
	}    

	protected void createTreePart(Composite parent) { 
		Composite treeComposite = new Composite(parent, SWT.NONE);		
		FormData data = new FormData();
		// Top and left attach at 0% plus 5 pixels, and right and bottom at 100% minus 5, so the
		// inner composite follows the parent's size with a 5-pixel margin.
		data.top = new FormAttachment(0, 5);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.bottom = new FormAttachment(100, -5);
		treeComposite.setLayoutData( data );		
		
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		treeComposite.setLayout(gridLayout);
		Table itemTable = new Table(treeComposite, SWT.BORDER);
		itemTable.setHeaderVisible(false);
		itemTable.setLinesVisible(false);

		TableLayout tableLayout = new TableLayout();
		// The only column has weight 100, so it receives the full table width.
		tableLayout.addColumnData(new ColumnWeightData(100, true));
		
		GridData itemTableLData = new GridData(GridData.FILL_BOTH);
		itemTableLData.grabExcessHorizontalSpace = true;
		itemTableLData.grabExcessVerticalSpace = true;
		itemTableLData.verticalAlignment = SWT.FILL;
		itemTableLData.horizontalAlignment = SWT.FILL;
		itemTable.setLayoutData(itemTableLData);
		
		new TableColumn(itemTable, SWT.LEFT);
		itemTable.setLayout(tableLayout);
		
		// refresh fills the viewer built here; subclasses such as the policy section replace its
		// StringLabelProvider after calling this method.
		viewer = new TableViewer(itemTable);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new StringLabelProvider());
	}
	
	/**
	 * @return the viewer
	 */
	public TableViewer getViewer() {
		return viewer;
	}

	/**
	 * @param viewer the viewer to set
	 */
	public void setViewer(TableViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * @param propertySource the propertySource to set
	 */
	public void setPropertySource(IPropertySource propertySource) {
		this.propertySource = propertySource;
	}
	
}
