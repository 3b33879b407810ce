package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

/**
 * Marks the classes that show the data sampling of the entities of an extract service in a
 * table: the entity, its sampling rate and its row limit.
 */
public interface DataSamplingColumns {
}
