/*
 * Stand-in for the installation agent (com.ibm.cic, not served by any registry): an offering of a repository, with its features and metadata properties.
 */
package com.ibm.cic.agent.core.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IFeatureGroup;
import com.ibm.cic.common.core.model.IIdentity;
import com.ibm.cic.common.core.model.IOffering;

public class Offering implements IOffering {

	private final IIdentity identity;
	private final String name;
	private final List<IFeature> features = new ArrayList<IFeature>();
	private final Map<String, String> properties = new HashMap<String, String>();

	public Offering(String id, String name, String... featureIds) {
		this.identity = new Identity(id);
		this.name = name;
		for (String featureId : featureIds) {
			features.add(new Feature(featureId));
		}
	}

	public IIdentity getIdentity() {
		return identity;
	}

	public IIdentity getAssemblyId() {
		return identity;
	}

	public String getName() {
		return name;
	}

	public IFeatureGroup getFeatureGroup() {
		return new IFeatureGroup() {
			public List<IFeature> getFeatures() {
				return features;
			}
		};
	}

	public List<IFeature> getFeatures() {
		return features;
	}

	public String getProperty(String key) {
		return properties.get(key);
	}

	public Offering setProperty(String key, String value) {
		properties.put(key, value);
		return this;
	}
}
