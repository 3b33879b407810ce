/*
 * Abstract base for column maps that adds no state; it only reports its own EClass, so EMF's
 * reflective metadata resolves to the column-map type.
 */
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.OIMPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class AbstractColumnMapImpl extends OIMObjectImpl implements
        AbstractColumnMap {
    protected AbstractColumnMapImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return OIMPackage.Literals.ABSTRACT_COLUMN_MAP;
    }
}
