package com.ibm.nex.installer.web.common;

/**
 * This enum lists the repository actions known to the installer.
 */
public enum CPActions
{
  /**
   * Repository operations that the installer can perform.
   */
  EXPORT_REPOSITORY_DATA,
  IMPORT_REPOSITORY_DATA,
  SHUTDOWN_REPOSITORY,
  START_REPOSITORY,
  VALIDATE_REPOSITORY_ACTIVE,
  VALIDATE_REPOSITORY_INACTIVE,
  /**
   * Neither action marker is a real repository operation.
   */
  NO_ACTION,
  INVALID_ACTION;

}
