package com.ibm.nex.dm.provider.nationalids.ukphone;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The area codes of the UK numbering plan, without their leading 0: the
 * geographic codes, the mobile codes and the non-geographic ones (freephone,
 * special services, premium rate, corporate and VoIP numbers). They are read
 * from <code>areacodes.txt</code> beside this class, one code a line as it is
 * dialled ("020", "01332").
 */
public class UKAreaCode {

	/**
	 * The area codes, in ascending order.
	 */
	public static final int[] VALID_CODES = readCodes("areacodes.txt");

	/**
	 * The index in {@link #VALID_CODES} of the last four-digit code that
	 * starts with 1.
	 */
	public static final int LAST_1xxx_CODE_INDEX = findRangeEnd("1000");

	private UKAreaCode() {
	}

	/**
	 * Whether the given number is a UK area code.
	 */
	public static boolean isValid(int areaCode) {
		// The code without its leading 0: "020" is 20, "01332" is 1332.
		return Arrays.binarySearch(VALID_CODES, areaCode) >= 0;
	}

	/**
	 * The index in {@link #VALID_CODES} of the first code of the same kind as
	 * the given one: as many digits and the same first digit.
	 */
	public static int findRangeStart(String areaCode) {
		// Returns the array length when no code is of that kind.
		int index = 0;
		while (index < VALID_CODES.length && !isSameKind(VALID_CODES[index], areaCode)) {
			index++;
		}
		return index;
	}

	/**
	 * The index in {@link #VALID_CODES} of the last code of the same kind as
	 * the given one: as many digits and the same first digit.
	 */
	public static int findRangeEnd(String areaCode) {
		// Returns -1 when no code is of that kind, e.g. for "1000" when there is no 1xxx code.
		int index = VALID_CODES.length - 1;
		while (index >= 0 && !isSameKind(VALID_CODES[index], areaCode)) {
			index--;
		}
		return index;
	}

	/**
	 * E.g. "1000" matches 1000 to 1999.
	 */
	private static boolean isSameKind(int code, String areaCode) {
		String digits = Integer.toString(code);
		return digits.length() == areaCode.length() && digits.charAt(0) == areaCode.charAt(0);
	}

	private static int[] readCodes(String resource) {
		List<Integer> codes = new ArrayList<Integer>();
		try {
			InputStream stream = UKAreaCode.class.getResourceAsStream(resource);
			if (stream == null) {
				throw new IOException("not found");
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "US-ASCII"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.trim().length() > 0) {
						codes.add(Integer.valueOf(line.trim()));
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the UK area codes " + resource, e);
		}
		int[] table = new int[codes.size()];
		for (int i = 0; i < table.length; i++) {
			table[i] = codes.get(i);
		}
		Arrays.sort(table);
		return table;
	}
}
