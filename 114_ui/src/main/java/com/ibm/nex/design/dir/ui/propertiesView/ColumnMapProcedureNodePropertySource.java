package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.model.optim.entity.GlobalPolicyModelEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureNode;

import java.sql.SQLException;
import java.util.List;

/**
 * This class provides the properties of a procedure node.
 */
public class ColumnMapProcedureNodePropertySource extends
        DesignDirecotryNodePropertySource {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

    private ProcedureNode node;

    /**
     * Throws ClassCastException unless given a ProcedureNode, which is the only type the adapter
     * factory passes here. The base class keeps the same node untyped.
     */
    public ColumnMapProcedureNodePropertySource(DesignDirectoryNode node) {
        super(node);
        this.node = (ProcedureNode)node;
    }

    /**
     * The method searches for the column maps that reference the procedure.
     * 
     * @return the referencing column maps, or null if the node has no element
     * @throws SQLException
     */
    public List<ColumnMap> getReferencedColumnMaps() throws SQLException {
        GlobalPolicy globalPolicyEntity = node.getElement();

        // A node without an element yields null rather than a list, so callers must check before
        // iterating.
        if (globalPolicyEntity != null) {
            // The global policy id is the key that referencing column maps are matched on.
            String columnMapProcedureId = globalPolicyEntity.getId();

            return GlobalPolicyModelEntity.getReferencedColumnMaps(node
                    .getDesignDirecotryEntityService(), columnMapProcedureId);
        } else {
            return null;
        }
    }
}
