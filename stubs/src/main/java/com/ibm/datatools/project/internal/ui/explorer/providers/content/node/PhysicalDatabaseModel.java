/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel
 * (the explorer node of a physical data model file), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

public class PhysicalDatabaseModel extends Model {
}
