package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts table patterns, keeping the default entry first and the clear-history
 * entry last.
 */
public class TablePatternSorter extends ViewerSorter {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2010";
    private String defaultSorterString;

    public TablePatternSorter(String defaultSorterString) {
        this.defaultSorterString = defaultSorterString;
    }

    /**
     * The default entry always sorts first and the clear-history entry always sorts last. Equal
     * strings return 0 before these checks. Non-strings and all other strings use the base
     * ViewerSorter order.
     */
    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        if (e1 instanceof String && e2 instanceof String) {
            String string1 = (String) e1;
            String string2 = (String) e2;
            if (string1.equals(string2)) {
                return 0;
            }
            if (string1.equals(defaultSorterString)) {
                return -1;
            }
            if (string2.equals(defaultSorterString)) {
                return 1;
            }
            if (string1.equals(Messages.CommonMessage_ClearHistory)) {
                return 1;
            }
            if (string2.equals(Messages.CommonMessage_ClearHistory)) {
                return -1;
            }
        }
        return super.compare(viewer, e1, e2);
    }

    public String getDefaultSorterString() {
        return defaultSorterString;
    }

    public void setDefaultSorterString(String defaultSorterString) {
        this.defaultSorterString = defaultSorterString;
    }

}
