/*
 * Describes the properties of a load request for the Eclipse properties view as an array of text
 * descriptors, each pairing an attribute-name constant from LoadRequestProperties with a display
 * label.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The LoadRequestPropertySource manages the properties of an LoadRequest that are
 * shown in the properties view.
 *
 */
public class LoadRequestPropertySource extends AbstractDefinitionPropertySource implements
        LoadRequestProperties {
    
    /**
     * The copyright statement
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Builds a new array of thirteen descriptors on each call, one per constant in
     * LoadRequestProperties, in the same order LoadRequestSection lays out its widgets. Every
     * entry is a TextPropertyDescriptor, so each value is edited as text here even where the
     * section offers a combo. The labels are literal strings, not Messages entries.
     */
    @Override
    protected IPropertyDescriptor[] createPropertyDescriptors() {
        return new IPropertyDescriptor[] {
                new TextPropertyDescriptor(NAME, "Name"),
                new TextPropertyDescriptor(DISTRIBUTED_SERVER, "Server"),
                new TextPropertyDescriptor(DESCRIPTION, "Description"),
                new TextPropertyDescriptor(SOURCE_FILE_NAME, "Source File Name"),
                new TextPropertyDescriptor(CONTROL_FILE_NAME, "Control File Name"),
                new TextPropertyDescriptor(TABLE_MAP_NAME, "Table Map Name"),
                new TextPropertyDescriptor(ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION, "Always show table map before execution"),
                new TextPropertyDescriptor(STOP_ON_ERROR_IN_LOADER, "Stop on Error in Loader"),
                new TextPropertyDescriptor(STOP_ON_FIRST_CONVERT_ERROR, "Stop on First Convert Error"),
                new TextPropertyDescriptor(PROCESSING_MODE, "Processing Mode"),
                new TextPropertyDescriptor(ALWAYS_SHOW_CREATE_BEFORE_EXECUTION, "Always show create before execution"),
                new TextPropertyDescriptor(DELETE_CONTROL_FILE_IF_SUCCESSFUL, "Delete Control File if Successful"),
                new TextPropertyDescriptor(PROCESS_FILE_ATTACHMENTS, "Process File Attachements")
            };
    }

}
