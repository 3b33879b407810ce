package com.ibm.nex.design.dir.ui.dap.editors;

public class RelationshipTableItem extends com.ibm.nex.core.ui.tree.AbstractTableNode<Object> {
}
