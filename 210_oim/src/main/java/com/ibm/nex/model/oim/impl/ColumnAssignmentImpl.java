/*
 * Concrete assignment that keeps the inherited left and right strings unchanged and only reports
 * its own EClass; the factory builds it in createColumnAssignment.
 */
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.OIMPackage;

import org.eclipse.emf.ecore.EClass;

public class ColumnAssignmentImpl extends AbstractAssignmentImpl implements
        ColumnAssignment {
    protected ColumnAssignmentImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OIMPackage.Literals.COLUMN_ASSIGNMENT;
    }
}
