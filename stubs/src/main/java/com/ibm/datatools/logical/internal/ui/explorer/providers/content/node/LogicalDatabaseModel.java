/*
 * Stand-in for com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel
 * (the explorer node of a logical data model file), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;

public class LogicalDatabaseModel extends Model {
}
