/*
 * Supplies the image, text and tooltip for one column of a JFace table whose rows are
 * StartRelatedSectionRelationshipTableNode objects, each wrapping a Relationship. The column kind
 * is not passed in per call. It is read from the data stored on the SWT column, which this
 * provider reaches through the viewer column saved in initialize, so initialize must run before
 * any row is drawn. Parent and child columns show an entity name and an icon that depends on
 * whether the context's entity map marks that entity as type 2. The relationship column shows the
 * relationship name, and some relationships get a decorated icon that is cached and released in
 * dispose.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.ImageDescription;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Image;

public class StartRelatedSectionRelationshipLabelProvider extends
        ColumnLabelProvider {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    /**
     * Column this provider draws; its SWT column's data holds the
     * StartRelatedSectionRelationshipTableEnum constant that decides what getImage and getText
     * return for every row. Set only in initialize.
     */
    private TableViewerColumn viewerColumn;
    private TableViewer viewer;
    /**
     * Source of the entity map used by isReferenceEntity; when null, no entity is treated as a
     * reference entity and the plain entity icon is used.
     */
    private SelectionSectionContext context;
    /**
     * Decorated relationship icon, created lazily and shared by every row of the relationship
     * column; this provider owns the SWT image and frees it in dispose.
     */
    private Image optimRelImage;

    /**
     * The context may be null; it is only read inside isReferenceEntity, which checks for null
     * first.
     */
    public StartRelatedSectionRelationshipLabelProvider(
            SelectionSectionContext context) {

        this.context = context;

    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ColumnLabelProvider#getImage(java.lang.Object)
     */
    @Override
    public Image getImage(Object element) {

        if (element instanceof StartRelatedSectionRelationshipTableNode) {
            StartRelatedSectionRelationshipTableNode tableNode = (StartRelatedSectionRelationshipTableNode) element;
            // The column's data must hold one of the enum constants before rows are drawn, because
            // a switch on a null enum value throws NullPointerException.
            StartRelatedSectionRelationshipTableEnum tableEunm = ((StartRelatedSectionRelationshipTableEnum) viewerColumn
                    .getColumn().getData());
            switch (tableEunm) {

                // The select column has no image, and getText gives it an empty string.
                case SELECT: {

                    return null;
                }

                case PARENT: {

                    // get the parent end of the relationship
                    RelationshipEnd p = tableNode.getRelationship()
                            .getParentEnd();

                    // return the entity icon
                    if (p != null) {
                        // check if entity is a reference type
                        if (isReferenceEntity(p.getEntity())) {
                            // An entity registered in the context as type 2 gets the reference
                            // entity image; entities of other types, or missing from the map, get
                            // the generic entity icon from the DataTools label service.
                            return DAPUIPlugin
                                    .getImage(ImageDescription.REFERENCE_ENTITY);
                        } else {
                            // return the entity icon
                            return DataToolsUIServiceManager.INSTANCE
                                    .getLabelService(Entity.class).getIcon();
                        }
                    }
                    // A relationship with no parent end shows no image in this cell.
                    return null;
                }

                // Same rule as the parent column, applied to the child end of the relationship.
                case CHILD: {

                    // get the child end of the relationship
                    RelationshipEnd c = tableNode.getRelationship()
                            .getChildEnd();

                    // return the entity icon
                    if (c != null) {
                        // check if entity is a reference type
                        if (isReferenceEntity(c.getEntity())) {
                            return DAPUIPlugin
                                    .getImage(ImageDescription.REFERENCE_ENTITY);
                        } else {
                            // return the entity icon
                            return DataToolsUIServiceManager.INSTANCE
                                    .getLabelService(Entity.class).getIcon();
                        }
                    }
                    return null;
                }

                case RELATIONSHIP: {

                    Relationship rel = tableNode.getRelationship();

                    // Relationships that ModelUIHelper.isOptimRelationship accepts get the plain
                    // relationship icon overlaid with the OPTIM_REL_DECORATOR image in the
                    // top-left corner; all others get the plain icon.
                    if (ModelUIHelper.isOptimRelationship(rel)) {
                        // decorate the relationship image and return a new
                        // image
                        if (optimRelImage == null) {
                            // Built only for the first such row; later rows reuse the same Image,
                            // so one SWT image is allocated per provider rather than one per cell.
                            Image relImage = DataToolsUIServiceManager.INSTANCE
                                    .getLabelService(Relationship.class).getIcon();

                            DecorationOverlayIcon decor = new DecorationOverlayIcon(
                                    relImage,
                                    DAPUIPlugin
                                            .getImageDescriptor(ImageDescription.OPTIM_REL_DECORATOR),
                                    IDecoration.TOP_LEFT);

                            // The decorated image is created once, kept, and disposed in dispose.
                            optimRelImage = decor.createImage();
                        }
                        return optimRelImage;
                    }

                    // return the relationship icon
                    return DataToolsUIServiceManager.INSTANCE.getLabelService(
                            Relationship.class).getIcon();
                }
            }
        }

        // Elements that are not row nodes fall back to the default ColumnLabelProvider image.
        return super.getImage(element);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object element) {
        if (element instanceof StartRelatedSectionRelationshipTableNode) {
            StartRelatedSectionRelationshipTableNode tableNode = (StartRelatedSectionRelationshipTableNode) element;
            StartRelatedSectionRelationshipTableEnum tableEunm = ((StartRelatedSectionRelationshipTableEnum) viewerColumn
                    .getColumn().getData());
            switch (tableEunm) {

                case SELECT: {
                    // An empty string rather than null keeps the select column blank.
                    return ""; //$NON-NLS-1$
                }

                case PARENT: {

                    // get the parent end of the relationship
                    RelationshipEnd p = tableNode.getRelationship()
                            .getParentEnd();
                    // Shows the parent entity's name; a missing end or a missing entity gives null
                    // text.
                    return ((p != null) && (p.getEntity() != null)) ? p
                            .getEntity().getName() : null;
                }

                case CHILD: {

                    // get the child end of the relationship
                    RelationshipEnd c = tableNode.getRelationship()
                            .getChildEnd();
                    return ((c != null) && (c.getEntity() != null)) ? c
                            .getEntity().getName() : null;
                }

                case RELATIONSHIP: {
                    // The relationship column shows the relationship's own name.
                    return tableNode.getRelationship().getName();
                }

            }
        }
        // Elements that are not row nodes get no text.
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ColumnLabelProvider#getToolTipText(java.lang.Object)
     */
    @Override
    public String getToolTipText(Object element) {
        if (element instanceof StartRelatedSectionRelationshipTableNode) {
            // Row nodes reuse getText, so the tooltip shows the same name as the cell, and null
            // where the cell text is null.
            return getText(element);
        }
        return super.getToolTipText(element);
    }

    @Override
    public void dispose() {
        // Setting the field to null after disposing lets a later getImage build a new image
        // instead of returning a disposed one.
        if (optimRelImage != null) {
            optimRelImage.dispose();
            optimRelImage = null;
        }
        super.dispose();
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ColumnLabelProvider#initialize(org.eclipse.jface.viewers.ColumnViewer, org.eclipse.jface.viewers.ViewerColumn)
     */
    @Override
    protected void initialize(ColumnViewer viewer, ViewerColumn column) {
        // The base class is called first; the casts then require this provider to be attached to a
        // TableViewer column, otherwise they throw ClassCastException.
        super.initialize(viewer, column);
        // save the viewer and the column
        this.viewer = (TableViewer) viewer;
        this.viewerColumn = (TableViewerColumn) column;
    }

    /**
     * Return true if this entity is of type reference entity using the
     * StartRelatedTableTree.
     * 
     * @param entity
     * @return
     */
    private boolean isReferenceEntity(Entity entity) {
        // Looks up the entity by its SQL object path in the context's entity map and answers true
        // only when the mapped tree node has type 2. For example, a path mapped to a node of type
        // 0 or 1, a path with no node, a null entity or a null context all give false.
        boolean reference = false;
        if (entity != null) {
            String entityPath = ModelUIHelper.getSQLObjectPath(entity);
            if (context != null) {
                StartRelatedTableTreeEntityNode node = this.context
                        .getEntityMap().get(entityPath);
                // Only a mapped node can change the answer; an unmapped path keeps the default
                // false.
                if (node != null) {
                    // type 2 designates a reference entity
                    if (node.getType() == 2) {
                        reference = true;
                    } else {
                        reference = false;
                    }
                }
            }
        }
        return reference;
    }

}
