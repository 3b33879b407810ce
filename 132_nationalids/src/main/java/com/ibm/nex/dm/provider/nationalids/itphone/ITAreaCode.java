package com.ibm.nex.dm.provider.nationalids.itphone;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The prefixes of the Italian numbering plan: the geographic area codes, which
 * start with 0, and the codes that do not (mobile, freephone, shared cost and
 * premium rate). They are read from <code>areacodes.txt</code> beside this
 * class, one code a line as it is dialled ("02", "0471", "333").
 */
public class ITAreaCode {

	/**
	 * The codes that start with 0, without it, in ascending order.
	 */
	public static final int[] VALID_ZERO_CODES;

	/**
	 * The codes that do not start with 0, in ascending order.
	 */
	public static final int[] VALID_NONZERO_CODES;

	static {
		List<Integer> zeroCodes = new ArrayList<Integer>();
		List<Integer> nonzeroCodes = new ArrayList<Integer>();
		String resource = "areacodes.txt";
		try {
			InputStream stream = ITAreaCode.class.getResourceAsStream(resource);
			if (stream == null) {
				throw new IOException("not found");
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "US-ASCII"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					String code = line.trim();
					if (code.startsWith("0")) {
						// "02" is stored as 2; zero codes are kept apart because "0333" and "333"
						// both parse to 333.
						zeroCodes.add(Integer.valueOf(code));
					} else if (code.length() > 0) {
						nonzeroCodes.add(Integer.valueOf(code));
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the Italian area codes " + resource, e);
		}
		VALID_ZERO_CODES = toSortedArray(zeroCodes);
		VALID_NONZERO_CODES = toSortedArray(nonzeroCodes);
	}

	private ITAreaCode() {
	}

	/**
	 * Whether the given code, as dialled, is an Italian area code.
	 */
	public static boolean isValid(String areaCode) {
		// An empty code throws NumberFormatException.
		if (areaCode.startsWith("0")) {
			return Arrays.binarySearch(VALID_ZERO_CODES, Integer.parseInt(areaCode)) >= 0;
		}
		return Arrays.binarySearch(VALID_NONZERO_CODES, Integer.parseInt(areaCode)) >= 0;
	}

	/**
	 * The index in {@link #VALID_NONZERO_CODES} of the first code of the same
	 * kind as the given one: as many digits and the same first digit.
	 */
	public static int findNonzeroRangeStart(String areaCode) {
		// Returns the array length when no code is of that kind.
		int index = 0;
		while (index < VALID_NONZERO_CODES.length && !isSameKind(VALID_NONZERO_CODES[index], areaCode)) {
			index++;
		}
		return index;
	}

	/**
	 * The index in {@link #VALID_NONZERO_CODES} of the last code of the same
	 * kind as the given one: as many digits and the same first digit.
	 */
	public static int findNonzeroRangeEnd(String areaCode) {
		// Returns -1 when no code is of that kind.
		int index = VALID_NONZERO_CODES.length - 1;
		while (index >= 0 && !isSameKind(VALID_NONZERO_CODES[index], areaCode)) {
			index--;
		}
		return index;
	}

	/**
	 * Codes with the same length and first digit form one block of the sorted array, e.g. "3xx" is
	 * 300 to 399.
	 */
	private static boolean isSameKind(int code, String areaCode) {
		String digits = Integer.toString(code);
		return digits.length() == areaCode.length() && digits.charAt(0) == areaCode.charAt(0);
	}

	private static int[] toSortedArray(List<Integer> codes) {
		int[] table = new int[codes.size()];
		for (int i = 0; i < table.length; i++) {
			table[i] = codes.get(i);
		}
		Arrays.sort(table);
		return table;
	}
}
