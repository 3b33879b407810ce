/*
 * Abstract base for primary keys that adds no state; it only reports its own EClass, so EMF's
 * reflective metadata resolves to the primary-key type.
 */
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.AbstractPrimaryKey;
import com.ibm.nex.model.oim.OIMPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class AbstractPrimaryKeyImpl extends OIMObjectImpl implements
        AbstractPrimaryKey {
    protected AbstractPrimaryKeyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OIMPackage.Literals.ABSTRACT_PRIMARY_KEY;
    }
}
