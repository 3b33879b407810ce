/*
 * Wizard page where the user picks one start entity from the schema package the wizard supplies
 * and, on Apply or double-click, collects every entity reachable from it through relationships in
 * either direction. The page owns a StartRelatedSetPanel and drives its two table viewers. The
 * start list is reloaded from the package each time the page becomes visible. The related list is
 * bound directly to relatedEntities, so results are shown by changing that list in place and
 * refreshing the viewer. Choosing a different start entity discards earlier results and flags the
 * wizard's entity selector page for reset, and onWizardNext tells that page to skip itself when
 * the start set already covers the whole package.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datatools.models.ui.LogicalModelLabelProvider;
import com.ibm.nex.datatools.models.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class StartRelatedSetPage extends AbstractWizardPage {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    private StartRelatedSetPanel panel;
    private TableViewer entityList;
    private TableViewer relatedEntityList;
    /**
     * Currently chosen start entity; null until the user selects one, and set back to null by
     * initDisplay or when the start list selection becomes empty.
     */
    Entity startEntity = null;
    /**
     * Entities found by the last Apply, not including the start entity; this same list object is
     * the related viewer's input, so it must be changed in place, never replaced.
     */
    private ArrayList<Entity> relatedEntities = new ArrayList<Entity>();
    /**
     * Entities of the schema package as of the last onVisible; onWizardNext compares its size with
     * the size of the start set.
     */
    private List<Entity> entityCache;

    boolean keysRetrieved = false;
    /**
     * When true, the next onVisible reinitializes the page instead of restoring the previous start
     * selection; getNextPage and onVisible clear it.
     */
    boolean reset = false;

    protected final static int TBL_RELATION_BOTH = 2;
    protected final static int TBL_RELATION_CHILD = 4;
    protected final static int TBL_RELATION_PARENT = 8;

    private String primaryPageMessage;

    /**
     * Creates a new StartRelatedSetPage object
     * 
     * @param pageName
     * @param title
     * @param titleImage
     */
    public StartRelatedSetPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
        // The primary message is the prompt shown when the page is built and restored after every
        // start selection change.
        setPrimaryPageMessage(Messages.StartRelatedSetPage_selectStartTable);
    }

    /**
     * Creates a new StartRelatedSetPage object
     * 
     * @param name
     */
    public StartRelatedSetPage(String name) {
        super(name);
        super.setTitle(Messages.StartRelatedSetPage_title);
        setPrimaryPageMessage(Messages.StartRelatedSetPage_selectStartTable);
    }

    @Override
    public void createControl(Composite parent) {
        // A grid with no spacing or margins holds a FillLayout composite, so the panel fills the
        // whole page area.
        Composite container = new Composite(parent, SWT.NULL);
        GridLayout gridLayout = new GridLayout();
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;

        container.setLayout(gridLayout);
        setControl(container);

        Composite composite = new Composite(container, SWT.NONE);
        composite.setLayout(new FillLayout());
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        panel = new StartRelatedSetPanel(composite, SWT.NONE);
        setMessage(getPrimaryPageMessage());
        setErrorMessage(null);
        entityList = panel.getStartTableListViewer();
        entityList.setContentProvider(new ArrayContentProvider());
        entityList.setLabelProvider(new LogicalModelLabelProvider());
        // ViewerSorter orders the start entities by their label text.
        entityList.setSorter(new ViewerSorter());
        entityList.addDoubleClickListener(new StartEntityDoubleClickListener());

        relatedEntityList = panel.getRelatedListViewer();
        relatedEntityList.setContentProvider(new ArrayContentProvider());
        relatedEntityList.setLabelProvider(new LogicalModelLabelProvider());
        // Because the live list is the input, later code only has to clear or fill relatedEntities
        // and call refresh to update the table.
        relatedEntityList.setInput(relatedEntities);

        entityList.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                StructuredSelection selection = (StructuredSelection) entityList.getSelection();
                if (selection != null && selection.getFirstElement() != null) {
                    Entity selectedEntity = (Entity) selection.getFirstElement();
                    // Identity check: reselecting the current start entity, as onVisible does when
                    // restoring it, keeps the related list; only a different entity discards it.
                    if (startEntity != selectedEntity) {
                        startEntity = selectedEntity;
                        relatedEntities.clear();
                        relatedEntityList.refresh();
                        panel.getApplyButton().setEnabled(true);
                        // Flags the wizard's entity selector page for reset because the start set
                        // has changed.
                        resetReferencePage();
                        // The page counts as complete with only a start entity chosen; pressing
                        // Apply is not required before Next.
                        setPageComplete(true);
                    }
                } else { // there is no selection
                    startEntity = null;
                    panel.getApplyButton().setEnabled(false);
                    setPageComplete(false);
                }
                setErrorMessage(null);
                setMessage(getPrimaryPageMessage());
            }

        });

        // Clicking the button and its default selection both run the same relationship walk.
        panel.getApplyButton().addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                populateRelatedEntities();
            }

            public void widgetSelected(SelectionEvent e) {
                widgetDefaultSelected(e);
            }

        });
        // The page starts with no start entity, Apply disabled and the page incomplete.
        initDisplay();
    }

    /**
     * Depth-first walk over the referencing relationships and then the entity's own relationships,
     * handing each end entity other than this one to addRelatedEntity, which recurses; the result
     * is every entity transitively connected to the start. Example with relationships A-B and B-C,
     * starting at A: B is added, the walk from B adds A, the walk from A finds B already present,
     * then C is added, giving B, A, C.
     */
    private void populateRelatedEntities(Entity table, int style) {

        // Entities at the other ends of the referencing relationships
        List<Relationship> referencingRels = table.getReferencingRelationships();
        for (Relationship rel : referencingRels) {
            List<RelationshipEnd> ends = rel.getRelationshipEnds();
            for (RelationshipEnd end : ends) {
                if (!end.getEntity().equals(table)) {
                    addRelatedEntity(end.getEntity());
                }
            }
        }

        // Entities at the other ends of this entity's own relationships
        List<Relationship> rels = table.getRelationships();
        for (Relationship rel : rels) {
            List<RelationshipEnd> ends = rel.getRelationshipEnds();
            for (RelationshipEnd end : ends) {
                if (!end.getEntity().equals(table)) {
                    addRelatedEntity(end.getEntity());
                }
            }
        }
    }

    /**
     * The linear equality scan is what stops the mutual recursion: an entity already in the list
     * is neither added again nor walked again, so cycles end.
     */
    private void addRelatedEntity(Entity entity) {
        for (Entity related : relatedEntities) {
            if (related.equals(entity)) {
                return;
            }
        }
        relatedEntities.add(entity);
        populateRelatedEntities(entity, TBL_RELATION_BOTH);
    }

    /**
     * Does nothing unless the wizard provides an entity selector page and that page exists.
     */
    private void resetReferencePage() {

        Object wizard = this.getWizard();
        IWizardPage wizardPage = null;
        if (wizard instanceof EntitySelectorPageProvider) {
            EntitySelectorPage entitySelectorPage = ((EntitySelectorPageProvider) wizard).getEntitySelectorPage();
            if (entitySelectorPage != null) {
                entitySelectorPage.setReset(true);
            }
        }

    }

    @Override
    protected void onVisible() {
        com.ibm.db.models.logical.Package schemaPackage = getSchemaPackage();
        if (schemaPackage != null) {

            entityCache = schemaPackage.getEntitiesRecursively();
            keysRetrieved = false;

            // The column is packed to its longest name and then widened to at least the table's
            // visible width.
            entityList.setInput(entityCache.toArray());
            entityList.getTable().getColumn(0).pack();
            panel.adjustColumnSize(entityList);

            if (reset) {
                initDisplay();
                reset = false;
            } else if (startEntity != null) {
                // Restores the previous start entity and its related list after the user comes
                // back to this page.
                entityList.setSelection(new StructuredSelection(startEntity));
                if (panel != null && relatedEntities.size() > 0) {
                    relatedEntityList.refresh();
                }
                setPageComplete(true);
            }
        }
    }

    /**
     * Returns null when the wizard is not a SchemaPackageProvider.
     */
    private com.ibm.db.models.logical.Package getSchemaPackage() {
        Object wizard = getWizard();
        com.ibm.db.models.logical.Package schemaPackage = null;
        if (wizard instanceof SchemaPackageProvider) {
            schemaPackage = ((SchemaPackageProvider) wizard).getSchemaPackage();
        }
        return schemaPackage;
    }

    /**
     * Clears the start entity and related results, disables Apply and marks the page incomplete;
     * called when the page is built and on a pending reset.
     */
    public void initDisplay() {
        startEntity = null;
        entityList.setSelection(null);

        relatedEntities.clear();

        panel.getApplyButton().setEnabled(false);
        relatedEntityList.refresh();

        setPageComplete(false);
        setMessage(getPrimaryPageMessage());

    }

    @Override
    public IWizardPage getNextPage() {
        // Clears the reset flag whenever the wizard asks for the next page, so the next onVisible
        // restores the selection instead of reinitializing.
        reset = false;
        return super.getNextPage();
    }

    @Override
    public IWizardPage getPreviousPage() {
        return super.getPreviousPage();
    }

    /**
     * Rows are label/value pairs: the start table name, the related count, then one numbered,
     * three-space-indented row per related entity, so related X and Y give "   1","   X" and "
     * 2","   Y". The list is empty when no start entity is chosen.
     */
    public List<String[]> getSummaryData() {
        ArrayList<String[]> sData = new ArrayList<String[]>();

        String indent = new String("   ");
        if (startEntity != null) {
            String[] startEntityProperty = {
                    Messages.StartRelatedSetPage_startTable,
                    startEntity.getName() };
            sData.add(startEntityProperty);
            String[] relatedProperty = {
                    Messages.StartRelatedSetPanel_relatedEntities,
                    new Integer(relatedEntities.size()).toString() };
            sData.add(relatedProperty);
            int i = 1;
            for (Entity entity : relatedEntities) {
                String[] relatedEntityProperty = {
                        indent + String.valueOf(i++), indent + entity.getName() };
                sData.add(relatedEntityProperty);
            }
            return sData;
        }
        return sData;
    }

    /**
     * Listener that, when a start entity is selected, clears the related table rows, enables Apply
     * and prompts to press it; with nothing selected it disables Apply and prompts to select a
     * start table first.
     */
    protected class RelTypeSelListener implements SelectionListener {

        public void widgetSelected(SelectionEvent e) {
            StructuredSelection selection = (StructuredSelection) entityList.getSelection();
            if (!selection.isEmpty()) {
                relatedEntityList.getTable().clearAll();

                panel.getApplyButton().setEnabled(true);
                setErrorMessage(null);
                setMessage(Messages.StartRelatedSetPage_pressApplyToRetrieveTables);
            } else {
                panel.getApplyButton().setEnabled(false);
                setErrorMessage(null);
                setMessage(Messages.StartRelatedSetPage_selectStartTablePressApply);
            }
        }

        public void widgetDefaultSelected(SelectionEvent e) {
            widgetSelected(e);
        }

    }

    /**
     * Start entity first, followed by the related entities in walk order.
     */
    public List<Entity> getStartRelated() {
        List<Entity> entities = new ArrayList<Entity>(relatedEntities.size() + 1);
        entities.add(startEntity);
        entities.addAll(relatedEntities);
        return entities;
    }

    /**
     * Returns the page's own list, so changes made by a caller change the page state and the
     * related table.
     */
    public List<Entity> getRelatedEntities() {
        return relatedEntities;
    }

    public Entity getStartEntity() {
        return startEntity;
    }

    /**
     * Example: a package of 5 entities with a start entity and 4 related gives 5 == 5, so the
     * entity selector page is told to skip.
     */
    public boolean onWizardNext() {
        // if all model objects are in the selected set, don't show the selection page
        if (getWizard() instanceof EntitySelectorPageProvider) {
            ((EntitySelectorPageProvider) getWizard()).getEntitySelectorPage().setSkip(getStartRelated().size() == entityCache.size());
        }

        return super.onWizardNext();
    }

    /**
     * Apply and double-click handler: with a start entity chosen it reruns the full walk from
     * scratch; without one it shows an error and marks the page incomplete.
     */
    private void populateRelatedEntities() {

        if (startEntity != null) {
            // Wait cursor and a disabled button while the walk runs; in the success branch Apply
            // stays disabled until the start selection changes.
            panel.getApplyButton().setCursor(new Cursor(panel.getApplyButton().getDisplay(), SWT.CURSOR_WAIT));
            panel.getApplyButton().setEnabled(false);

            relatedEntityList.getTable().removeAll();

            relatedEntities.clear();

            populateRelatedEntities(startEntity, TBL_RELATION_BOTH);

            if (relatedEntities.size() > 0) {
                // The walk reaches the start entity again through any neighbour, so it is removed
                // here to leave only the other entities.
                relatedEntities.remove(startEntity);
                relatedEntityList.refresh();
                relatedEntityList.getTable().getColumn(0).pack();
                panel.adjustColumnSize(relatedEntityList);
                setErrorMessage(null);
                setMessage(Messages.StartRelatedSetPage_pressNext);
            } else {
                // No relationships found: Apply is re-enabled so the user can retry, and the page
                // still completes below.
                setErrorMessage(Messages.StartRelatedSetPage_unableToFindRelatedTables);
                panel.getApplyButton().setEnabled(true);
            }
            resetReferencePage();

            setPageComplete(true);
            panel.getApplyButton().setCursor(null);

        } else {
            setErrorMessage(Messages.StartRelatedSetPage_youMustSelectStartTable);
            setPageComplete(false);
        }

    }

    /**
     * Double-clicking a start entity runs the same walk as Apply.
     */
    private class StartEntityDoubleClickListener implements
            IDoubleClickListener {

        public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2008";
        public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.rdb.ui/src/main/java/com/ibm/nex/core/rdb/ui/wizard/StartRelatedSetPage.java,v 1.10 2009/01/08 21:39:22 devuser Exp $";

        /**
         * Creates a new StartEntityDoubleClickListener object
         */
        public StartEntityDoubleClickListener() {

        }

        public void doubleClick(DoubleClickEvent event) {
            populateRelatedEntities();
        }

    }

    /**
     * Get the primaryPageMessage.
     * 
     * @return the primaryPageMessage.
     */
    public String getPrimaryPageMessage() {
        return primaryPageMessage;
    }

    /**
     * Set the primaryPageMessage.
     * 
     * @param primaryPageMessage
     *            the primaryPageMessage to set.
     */
    public void setPrimaryPageMessage(String primaryPageMessage) {
        this.primaryPageMessage = primaryPageMessage;
    }

}
