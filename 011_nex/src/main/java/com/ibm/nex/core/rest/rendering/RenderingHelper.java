package com.ibm.nex.core.rest.rendering;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Chooses the rendering engine for the value of an HTTP <code>Accept</code>
 * header: the media ranges are tried by falling quality (<code>q</code>,
 * 1 when absent), in list order where equal, and the first one the
 * {@link RenderingEngineFactory} knows wins.
 */
public class RenderingHelper {

	private static final RenderingHelper sharedInstance = new RenderingHelper();

	public static RenderingHelper getSharedInstance() {
		return sharedInstance;
	}

	/**
	 * @return the engine of the most acceptable known media range, or
	 *         <code>null</code> if none is known
	 */
	public RenderingEngine getEngine(String accept) {
		if (accept == null) {
			throw new IllegalArgumentException("The argument 'accept' is null"); //$NON-NLS-1$
		}
		if (accept.trim().length() == 0) {
			throw new IllegalArgumentException("The argument 'accept' is empty"); //$NON-NLS-1$
		}
		List<String> mediaRanges = new ArrayList<String>();
		final List<Float> qualities = new ArrayList<Float>();
		// Example: "text/html;q=0.5, application/xml" gives application/xml a quality of 1 and
		// text/html 0.5, so the XML engine is tried first.
		for (String element : accept.split(",")) { //$NON-NLS-1$
			String[] parts = element.split(";"); //$NON-NLS-1$
			String mediaRange = parts[0].trim();
			// Empty elements, such as those from a trailing comma, are skipped.
			if (mediaRange.length() == 0) {
				continue;
			}
			float quality = 1.0f;
			for (int i = 1; i < parts.length; i++) {
				String parameter = parts[i].trim();
				// Only a lower-case "q=" with no blank before the "=" is read, and the last one
				// given wins. Values are not range-checked, so q=2 sorts ahead of q=1.
				if (parameter.startsWith("q=")) { //$NON-NLS-1$
					try {
						quality = Float.parseFloat(parameter.substring(2).trim());
					} catch (NumberFormatException e) {
						// An unreadable quality counts as 0, which drops the media range below.
						quality = 0.0f;
					}
				}
			}
			// A quality of zero marks the media range as not acceptable.
			if (quality > 0.0f) {
				mediaRanges.add(mediaRange);
				qualities.add(quality);
			}
		}
		// Indexes are sorted rather than the ranges themselves, so the two parallel lists stay
		// aligned.
		List<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < mediaRanges.size(); i++) {
			order.add(i);
		}
		// The sort is stable, so media ranges of equal quality keep their order.
		Collections.sort(order, new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				return Float.compare(qualities.get(b), qualities.get(a));
			}
		});
		for (int index : order) {
			RenderingEngine engine = RenderingEngineFactory.getSharedInstance().getEngine(mediaRanges.get(index));
			if (engine != null) {
				return engine;
			}
		}
		return null;
	}
}
