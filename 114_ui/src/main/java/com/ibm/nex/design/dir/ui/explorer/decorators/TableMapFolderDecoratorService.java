package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.DesignDirectoryContentProvider;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PSTObjectNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.ois.repository.ObjectType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * This is the TableMap folder decorator service, this service contributes the count of all TableMap definitions in the
 * <target> directory.
 */
@SuppressWarnings("restriction")
public class TableMapFolderDecoratorService extends AbstractDecorationService {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2013"; //$NON-NLS-1$ 

    /**
     * Format for the folder label suffix; seven table maps render as " (7)".
     */
    private static final String SUFFIX_TMF_NUM = " (%d)"; //$NON-NLS-1$ 

    /**
     * Gets the suffix decoration.
     * 
     * @param tableMapFolderNode
     *        the table map folder node
     * @return the suffix decoration
     */
    private String getSuffixDecoration(final TableMapFolderNode tableMapFolderNode) {

        // The freshly created provider is never null, so the check always passes; only the
        // children list decides the result.
        final DesignDirectoryContentProvider contentProvider = new DesignDirectoryContentProvider();
        if (contentProvider != null) {
            try {
                final List<String> children = getChildrenList(tableMapFolderNode);

                // The list built below is never null, so this guard does not trigger for the shown
                // code.
                if (children == null) {
                    return "";
                }
                return String.format(SUFFIX_TMF_NUM, children.size());
            } catch (final SQLException e) {
                DesignDirectoryUI.getDefault().logException(e);
            }
        }
        return "";
    }

    /**
     * 
     * Retrieve the list of TMs that has been deleted locally but not in the oim yet so that user can not see them in
     * the explorer but will be removed at sync in.
     * 
     * @param entityService
     *        the entity service
     * @param folderId
     *        the folder id
     * @return the names of the deleted table maps, empty if they cannot be retrieved
     */
    private List<String> getDeletedTMs(final DesignDirectoryEntityService entityService, final String folderId) {

        // Deleted names come from the default connection's transform statements. Without a
        // connected default connection or entity service, an empty list is returned, so nothing is
        // filtered out.
        DatabaseConnectionManager dcm = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
        if (dcm != null) {
            final DatabaseConnection dcon = dcm.getDefaultDatabaseConnection();
            try {
                if ((dcon != null) && (dcon.isConnected()) && (entityService != null)) {

                    final OIMTransformService oimTransformService =
                            DesignDirectoryUI.getDefault().getEntityServiceManager()
                                    .getDirectoryEntityService(dcon,
                                            "com.ibm.nex.design.dir.model.OIMTransformService",
                                            OIMTransformService.class);

                    if ((oimTransformService != null) && (dcon != null)) {
                        // The transform source is rebound whenever it is not the same connection
                        // object as the default connection, compared by reference.
                        if ((oimTransformService.getTransformSource() == null)
                                || (oimTransformService.getTransformSource() != dcon.getConnection())) {
                            oimTransformService.setTransformSource(dcon.getConnectionInformation(), dcon.getConnection());
                        }
                        try {
                            // Failures fetching the deleted list are logged and fall through to an
                            // empty list.
                            return oimTransformService.getSourceStatements().getDeletedTableMapsForFolder(folderId);
                        } catch (Exception e) {
                            DesignDirectoryUI.getDefault().logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                DesignDirectoryUI.getDefault().logException(e);
            }
        }
        return new ArrayList<String>();
    }

    /**
     * Gets the upper-case names of the table maps shown under the given folder node.
     * 
     * @param parentFolderNode
     *        the parent folder node
     * @return the children list
     * @throws SQLException
     *         the SQL exception
     */

    private List<String> getChildrenList(final TableMapFolderNode parentFolderNode) throws SQLException {

        @SuppressWarnings("rawtypes")
        final DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
        final List<String> tmNames = new ArrayList<String>();
        // Only a folder under a FolderNode has children; otherwise an empty list is returned,
        // which renders as " (0)".
        if (parentFolderNode.getParent() instanceof FolderNode) {
            final FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
            final String folderId = folderNode.getElement().getId();
            final List<String> deletedTMs = this.getDeletedTMs(entityService, folderId);
            // The deleted list is fetched before the table maps so that each stored map can be
            // filtered against it.
            final List<TableMap> tableMaps = entityService.getTableMaps(folderId);

            for (final TableMap tableMap : tableMaps) {
                // Local table maps are skipped here. Non-local ones are kept unless their
                // upper-cased name is in the deleted list, so the deleted names must be upper-case
                // too.
                if (!tableMap.isLocal()) {
                    if (!deletedTMs.contains(tableMap.getName().toUpperCase())) {
                        tmNames.add(tableMap.getName().toUpperCase());
                    }
                }

            }
            // New objects are passed the names collected so far and then appended; names are
            // upper-cased to match.
            final List<PSTObjectNode> newObjectList =
                    DesignDirectoryContentProvider.getNewPSTObjects(parentFolderNode, folderNode.getElement().getName()
                            .toUpperCase(), ObjectType.TABLE_MAP, tmNames);
            for (final PSTObjectNode tm : newObjectList) {
                tmNames.add(tm.getText().toUpperCase());
            }
            return tmNames;
        }
        return tmNames;
    }

    /**
     * Describes the decoration to be applied to the given element.
     * 
     * @param element
     *        the element for which to provide the label decoration
     * @param decoration
     *        a decoration object to accumulate the result
     * @see org.eclipse.jface.viewers.ILabelDecorator#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
     */

    public void decorate(final Object element, final IDecoration decoration) {
        if (element instanceof TableMapFolderNode) {
            final TableMapFolderNode tableMapFolderNode = (TableMapFolderNode) element;
            // Only table map folders inside a FolderNode get a count.
            if (tableMapFolderNode.getParent() instanceof FolderNode) {
                decoration.addSuffix(getSuffixDecoration(tableMapFolderNode));
            }
        }
    }
}
