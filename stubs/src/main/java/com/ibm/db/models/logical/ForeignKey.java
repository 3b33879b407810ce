/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical;


public interface ForeignKey extends Key {
}
