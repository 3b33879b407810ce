/*
 * Virtual folder that carries only the display name given to its constructor.
 */
package com.ibm.nex.design.dir.ui.explorer;

public class FileAccessDefinitionFolder extends VirtualFolder {

    public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
    
    public FileAccessDefinitionFolder(String name) {
        super(name);
    }
}
