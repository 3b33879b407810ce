/*
 * Stand-in for the installation agent's feature group of an offering (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.common.core.model;

import java.util.List;

public interface IFeatureGroup {

	List<IFeature> getFeatures();
}
