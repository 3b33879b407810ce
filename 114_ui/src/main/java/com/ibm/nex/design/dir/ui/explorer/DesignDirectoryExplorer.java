/*
 * Builds the explorer view as a two-column grid: a labelled solution combo on the first row and
 * the common navigator tree spanning both columns below it. The combo lists every
 * OptimSolutionType; picking one sets the solution on a DesignDirectoryFilter attached to the
 * tree, saves the choice as a preference, refreshes the tree, and closes the archive files list
 * view when test data management is chosen. At startup the saved preference chooses the first
 * selection. The tree's input is the database connection manager, and DesignDirectoryNodeComparer
 * matches its nodes. The view also supplies a tabbed property sheet and adds a Save All action to
 * the workbench file toolbar.
 */
package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.listView.DesignDirectoryListViewUtility;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This extension of the CommonNavigator class uses navigatorContent
 * {@link org.eclipse.core.runtime.IConfigurationElement}s to dynamically
 * populate its view. A solution combo above the viewer filters its content.
 */
@SuppressWarnings("restriction")
public class DesignDirectoryExplorer extends CommonNavigator implements
        ITabbedPropertySheetPageContributor {

    /**
     * The copyright statement.
     */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$
    
    /**
     * The explorer id.
     */
    public static final String ID = "com.ibm.nex.design.dir.ui.explorer.DesignDirectoryExplorer"; //$NON-NLS-1$

    @Override
    protected IAdaptable getInitialInput() {
        // The connection manager is the tree root that the navigator content extensions expand;
        // the label provider shows it with the explorer title text.
        return DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
    }

    @Override
    public void createPartControl(Composite parent) {
        // Two columns let the label and combo share the first row, so the tree can take a full row
        // of its own later.
        parent.setLayout(new GridLayout(2, false));
        Label solutionComboLabel = new Label(parent, SWT.NONE);
        solutionComboLabel.setText(Messages.SolutionCombo_Label);
        ComboViewer solutionComboViewer = new ComboViewer(parent); 
        solutionComboViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        // The superclass creates the tree in the same parent, so it has to run after the label and
        // combo are added for the tree to land on the second row.
        super.createPartControl(parent);
        // Spanning both columns and grabbing vertical space makes the tree fill the area under the
        // combo row.
        getCommonViewer().getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        // With this comparer the viewer matches newly built node objects to its existing items by
        // their wrapped entity rather than by object identity.
        getCommonViewer().setComparer(new DesignDirectoryNodeComparer());
        solutionComboViewer.setContentProvider(new ArrayContentProvider());
        solutionComboViewer.setLabelProvider(new StringLabelProvider() { 
            @Override
            public String getText(Object element) {
                // Any solution value not handled by this switch falls back to the default text
                // from StringLabelProvider.
                if (element instanceof OptimSolutionType) {
                    switch ((OptimSolutionType)element) {
                        case ALL:
                            return Messages.All_Solutions;
                        case TEST_DATA_MANAGEMENT:
                            return Messages.TestDataManagement_Solution;
                        case DATA_GROWTH:
                            return Messages.DataGrowth_Solution;
                    }
                }
                
                return super.getText(element);
            }
        });
        
        solutionComboViewer.setInput(OptimSolutionType.values());
        final DesignDirectoryFilter filter = new DesignDirectoryFilter();
        getCommonViewer().addFilter(filter);
        // If the preference is missing or empty, the default stays ALL and the tree is unfiltered.
        String value = UIUtilities.getPreferenceValue(
                "com.ibm.nex.design.dir.ui", //$NON-NLS-1$
                "DESIGNDIRECTORYUI.DEFAULT_SOLUTION"); //$NON-NLS-1$
        OptimSolutionType defaultSelection = OptimSolutionType.ALL;
        if (value != null && !value.isEmpty()) {
            defaultSelection = OptimSolutionType.getByName(value);
        }
        // The filter gets its solution before the first selection is applied, so it is never left
        // without one once the view is built.
        filter.setSolution(defaultSelection);
        
        // The listener is added before the setSelection call below, because that programmatic
        // selection also fires it and applies the startup state.
        solutionComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // The cast holds because the combo's input is only the OptimSolutionType values.
                OptimSolutionType selectedSolution = (OptimSolutionType) ((IStructuredSelection) event.getSelection()).getFirstElement();
                filter.setSolution(selectedSolution);
                UIUtilities.setPreferenceValue(
                        "com.ibm.nex.design.dir.ui", //$NON-NLS-1$
                        "DESIGNDIRECTORYUI.DEFAULT_SOLUTION", //$NON-NLS-1$
                        selectedSolution.getName());

                // The viewer does not re-run its filters when the filter's solution changes, so a
                // refresh is needed to show the new set.
                getCommonViewer().refresh();
                
                if (selectedSolution == OptimSolutionType.TEST_DATA_MANAGEMENT) {
                    DesignDirectoryListViewUtility.closeArchiveFilesListView();
                }
            }
        });
        
        // This fires the listener once, which applies the filter, writes the same value back to
        // the preference and refreshes the tree.
        solutionComboViewer.setSelection(new StructuredSelection(defaultSelection));

        createSaveAllButton() ;
    }
    
    /**
     * Create the "save all" button in the workbench toolbar
     */
    private void createSaveAllButton() {
        // Any failure while finding or changing the toolbar is swallowed, so view creation still
        // finishes, just without the extra button.
        try {
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            // Only an ApplicationWindow exposes its cool bar manager; for any other window type no
            // button is added.
            if (window instanceof ApplicationWindow) {
                ICoolBarManager coolManager = ((ApplicationWindow)window).getCoolBarManager();
                IContributionItem item = coolManager.find("org.eclipse.ui.workbench.file"); //$NON-NLS-1$
                
                if (item instanceof ToolBarContributionItem) {
                    IToolBarManager manager = ((ToolBarContributionItem)item).getToolBarManager();
                    ActionFactory.IWorkbenchAction saveAllAction = ActionFactory.SAVE_ALL.create(window);
                    // Checking for an existing item stops a second Save All from appearing when
                    // the view is opened again.
                    if (manager.find(saveAllAction.getId()) == null) {
                        manager.insertAfter(ActionFactory.SAVE.getId(), saveAllAction);
                    }
                    
                    // Passing true forces the cool bar to rebuild, so the inserted action appears
                    // at once.
                    coolManager.update(true);
                }
            }
        } catch (Throwable e) {
            /* The org.eclipse.ui.workbench.file id refers to a internal eclipse IDE contribution item*/                       
        }
    }

    @Override
    public String getContributorId() {
        // The contributor id is the view's site id, so tabbed property contributions must name
        // that id to add tabs for this explorer.
        return getSite().getId();
    }

    @Override
    public Object getAdapter(Class adapter) {
        if (adapter == IPropertySheetPage.class) {
            // Each request gets a new tabbed page, with this explorer as its contributor.
            return new TabbedPropertySheetPage(this);
        }
        return super.getAdapter(adapter);
    }
}
