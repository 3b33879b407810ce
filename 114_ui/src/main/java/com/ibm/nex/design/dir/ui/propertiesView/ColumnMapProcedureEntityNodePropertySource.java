package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.model.optim.entity.EntityPolicyModelEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;

import java.sql.SQLException;
import java.util.List;

/**
 * This class provides the properties of a procedure entity node.
 */
public class ColumnMapProcedureEntityNodePropertySource extends
        DesignDirecotryNodePropertySource {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

    private ProcedureEntityNode node;

    /**
     * Throws ClassCastException unless given a ProcedureEntityNode, which is the only type the
     * adapter factory passes here. The base class keeps the same node untyped.
     */
    public ColumnMapProcedureEntityNodePropertySource(DesignDirectoryNode node) {
        super(node);
        this.node = (ProcedureEntityNode)node;
    }

    /**
     * The method searches for the column maps that reference the procedure entity.
     * 
     * @return the referencing column maps, or null if the node has no element
     * @throws SQLException
     */
    public List<ColumnMap> getReferencedColumnMaps() throws SQLException {
        EntityPolicy entityPolicy = node.getElement();

        // A node without an element yields null rather than a list, so callers must check before
        // iterating.
        if (entityPolicy != null) {
            // The policy id is the key that referencing column maps are matched on.
            String columnMapProcedureId = entityPolicy.getId();

            return EntityPolicyModelEntity.getReferencedColumnMaps(node
                    .getDesignDirecotryEntityService(), columnMapProcedureId);
        } else {
            return null;
        }
    }
}
