package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * The property names of a distributed extract request; its property source and section name
 * them literally.
 */
public interface ExtractRequestProperties {

}
