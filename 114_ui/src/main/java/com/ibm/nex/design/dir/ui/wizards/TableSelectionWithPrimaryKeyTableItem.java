package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * Table item that shows whether a table has a physical and a logical primary key.
 */
public class TableSelectionWithPrimaryKeyTableItem extends ReferenceTableItem {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";
    
    private boolean physicalPrimaryKey = false;
    private boolean logicalPrimaryKey = false;
    
    public TableSelectionWithPrimaryKeyTableItem(RawTable rawTable, boolean physicalPrimaryKey, boolean logicalPrimaryKey) {
        super(rawTable);
        this.physicalPrimaryKey = physicalPrimaryKey;
        this.logicalPrimaryKey = logicalPrimaryKey;
    }

    /**
     * Column 0 is the base table text, column 1 the physical key and column 2 the logical key,
     * shown as localized Yes or No. Any other index yields null.
     */
    @Override
    public String getText(int columnIndx) {
        switch (columnIndx) {
        case 0:
            return super.getText(columnIndx);
        case 1:
            if(physicalPrimaryKey)
                return Messages.CommonMessage_Yes;
            else
                return Messages.CommonMessage_No;
        case 2:
            if(logicalPrimaryKey)
                return Messages.CommonMessage_Yes;
            else
                return Messages.CommonMessage_No;
        default:
            return null;
        }

    }
}
