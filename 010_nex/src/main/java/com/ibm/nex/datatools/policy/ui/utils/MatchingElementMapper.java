package com.ibm.nex.datatools.policy.ui.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is an abstract parent class for any element mappers
 */

public abstract class MatchingElementMapper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * A simple class for storing an element name and its match score
	 *
	 */
	public class MatchedElement {

		public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

		public String elementName = null;
		public int matchScore = 0;

		public MatchedElement(String name, int score) {
			this.elementName = name;
			this.matchScore = score;
		}
	}

	/**
	 * Keys are lower-cased element names, so lookups must lower-case their input the same way.
	 */
	protected Map<String, Object> matchingElementMap = null;

	/**
	 * Holds, for each target, the one name currently mapped to it and its score; a target is never
	 * mapped from two names at once.
	 */
	protected Map<Object, MatchedElement> reverseMatchingElementMap = null;

	/**
	 * Given the name of an existing element, return the target element that has
	 * the best match.
	 * @param objectString the given initial element name
	 * @return the target element matched to the initial element name
	 */
	public Object findMatchingElement(String objectString) {
		// Builds the map lazily on first lookup, and again after nullifyMaps has cleared it.
		if(matchingElementMap == null) {
			createMatchingElementMap();
		}
		if(objectString == null || objectString == "") {
			return null;
		} else {
			// Lookup is case-insensitive: "Name" and "NAME" both find the entry stored under
			// "name".
			String elementString = objectString.toLowerCase();

			return matchingElementMap.get(elementString);
		}
	}

	/**
	 * Creates a map of existing elements to target elements
	 */
	abstract protected void createMatchingElementMap();

	/**
	 * if there is no existing match for the target, or the new matching score is lower than
	 * the existing matching score in the reverse map, remove the old element name and edit
	 * the elementMap and reverse map to create the match
	 */
	protected void manipulateMaps(String elementString, Object right,
			int loopScore) {
		MatchedElement matchedElement = reverseMatchingElementMap.get(right);
		// A lower score wins; on a tie the first name to claim the target keeps it. Example:
		// target held at score 3, new score 2 replaces it, new score 3 does not.
		if(matchedElement == null || matchedElement.matchScore > loopScore) {
			if(matchedElement != null) {
				// Drops the losing name so it no longer resolves to this target.
				matchingElementMap.remove(matchedElement.elementName);
			}
			matchingElementMap.put(elementString, right);
			reverseMatchingElementMap.put(right, new MatchedElement(elementString, loopScore));
		}
	}

	/**
	 * De-initialize the object maps so that the memory can be freed
	 */
	public void nullifyMaps() {
		// Both maps must be cleared together; the next lookup rebuilds them.
		matchingElementMap = null;
		reverseMatchingElementMap = null;
	}

	/**
	 * initialize the object maps
	 */
	protected void initializeMaps() {
		// Subclasses must call this before manipulateMaps, which dereferences both maps.
		matchingElementMap = (Map<String, Object>) new HashMap<String, Object>();
		reverseMatchingElementMap = (Map<Object, MatchedElement>) new HashMap<Object, MatchedElement>();
	}
}
