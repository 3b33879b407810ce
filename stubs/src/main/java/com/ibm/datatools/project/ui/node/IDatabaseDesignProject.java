/*
 * Stand-in for com.ibm.datatools.project.ui.node.IDatabaseDesignProject
 * (the explorer node of a data design project), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.node;

public interface IDatabaseDesignProject extends IDatabaseProject {
}
