package com.ibm.nex.design.dir.ui.wizards.imp;

/**
 * The names under which the physical data model import puts its properties (databases,
 * interesting tables, relationships, program agent) into the wizard context; the property
 * classes implement it.
 */
public interface PhysicalDataModelConstants {

}
