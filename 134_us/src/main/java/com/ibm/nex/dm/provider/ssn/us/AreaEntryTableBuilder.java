package com.ibm.nex.dm.provider.ssn.us;

import com.ibm.nex.datamask.DataMaskException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the SSN area table from a high group list: a text of "AAA GG" pairs,
 * a three-digit area followed by the highest group issued in it (the layout of
 * the Social Security Administration's highgroup.txt). An area the list does not
 * name keeps its entry of the fail-safe table, which also gives each area its
 * geographic code.
 */
public class AreaEntryTableBuilder {

	private static final Pattern AREA_GROUP = Pattern.compile("(?<!\\d)(\\d{3})\\s+(\\d{2})(?!\\d)");

	private AreaEntryTableBuilder() {
	}

	/**
	 * @param uri the location of the high group list
	 * @return the area table, indexed by area number minus one
	 * @throws DataMaskException if the list cannot be read or names no area
	 */
	public static AreaEntry[] buildAreaEntryTable(String uri) throws DataMaskException {
		AreaEntry[] failsafe = AreaEntry.failsafeAreaTable;
		AreaEntry[] table = new AreaEntry[failsafe.length];
		int found = 0;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(URI.create(uri).toURL().openStream(), "US-ASCII"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					Matcher matcher = AREA_GROUP.matcher(line);
					while (matcher.find()) {
						int area = Integer.parseInt(matcher.group(1));
						int group = Integer.parseInt(matcher.group(2));
						if (area >= 1 && area <= table.length) {
							table[area - 1] = new AreaEntry(failsafe[area - 1].getGeoCode(), group);
							found++;
						}
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new DataMaskException(4578, new String[] { uri }, "Cannot read the SSN high group list {0}.", e);
		}
		if (found == 0) {
			throw new DataMaskException(4578, new String[] { uri }, "The SSN high group list {0} names no area.");
		}
		for (int i = 0; i < table.length; i++) {
			if (table[i] == null) {
				table[i] = failsafe[i];
			}
		}
		return table;
	}
}
