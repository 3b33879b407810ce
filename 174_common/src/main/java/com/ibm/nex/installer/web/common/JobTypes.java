/*
 * Enumerates six installer job kinds as plain constants without fields.
 */
package com.ibm.nex.installer.web.common;

public enum JobTypes
{
  JOB_INSTALL, 
  JOB_MODIFY,
  JOB_ROLLBACK,
  JOB_UNINSTALL,
  JOB_UPDATE,
  JOB_NONE;
}
