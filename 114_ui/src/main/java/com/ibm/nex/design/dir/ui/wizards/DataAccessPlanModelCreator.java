/*
 * Declares an empty public class with no fields or methods.
 */
package com.ibm.nex.design.dir.ui.wizards;

public class DataAccessPlanModelCreator {
}
