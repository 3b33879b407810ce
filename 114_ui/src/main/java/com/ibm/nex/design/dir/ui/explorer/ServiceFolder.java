/*
 * Virtual explorer folder typed to Service entities, passing its name and Service.class to the
 * base folder.
 */
package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.Service;

public class ServiceFolder extends AbstractDesignDirectoryVirtualFolder<Service> {

  public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";
  
  public ServiceFolder(String name) {
    super(name, Service.class);
  }

  
}
