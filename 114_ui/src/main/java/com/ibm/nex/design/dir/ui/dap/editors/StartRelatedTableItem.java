package com.ibm.nex.design.dir.ui.dap.editors;

public class StartRelatedTableItem extends com.ibm.nex.core.ui.tree.AbstractTableNode<Object> {
}
