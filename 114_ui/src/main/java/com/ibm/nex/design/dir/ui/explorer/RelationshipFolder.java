/*
 * Virtual explorer folder typed to Relationship entities, passing its name and Relationship.class
 * to the base folder.
 */
package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.Relationship;

public class RelationshipFolder extends AbstractDesignDirectoryVirtualFolder<Relationship> {

  public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";
  
  public RelationshipFolder(String name) {
    super(name, Relationship.class);
  }

  
}
