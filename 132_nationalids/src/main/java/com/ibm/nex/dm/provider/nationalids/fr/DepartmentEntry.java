package com.ibm.nex.dm.provider.nationalids.fr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A French department and the commune numbers of the INSEE code in it. The
 * departments are read from <code>departments.txt</code> beside this class, one
 * a line: the department code and its highest commune number ("01 457"); every
 * commune number from 1 to the highest counts as valid. The overseas
 * departments 971 to 974 stand in the INSEE code as department 97 with the
 * third digit leading the commune number, so their lines ("971 34") give the
 * communes 101 to 134 of department 97.
 */
public class DepartmentEntry {

	/**
	 * The departments by number: 1 to 95 and 97 as numbered in the INSEE code,
	 * Corse-du-Sud (2A) at 0 and Haute-Corse (2B) at 20, the number of Corsica
	 * before it was split. 96 is no department.
	 */
	public static final DepartmentEntry[] departmentTable = new DepartmentEntry[98];

	private final String code;

	/**
	 * The ranges of valid commune numbers, { first, last }, in ascending order.
	 */
	private final List<int[]> communeRanges = new ArrayList<int[]>();

	static {
		String resource = "departments.txt";
		try {
			InputStream stream = DepartmentEntry.class.getResourceAsStream(resource);
			if (stream == null) {
				throw new IOException("not found");
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "US-ASCII"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					String[] fields = line.trim().split("\\s+");
					// Lines without exactly two fields are skipped; a non-numeric number fails
					// class initialization.
					if (fields.length == 2) {
						String department = fields[0];
						int first = 1;
						int last = Integer.parseInt(fields[1]);
						if (department.length() == 3) {
							// overseas: 971 becomes department 97, communes 101 on
							first = (department.charAt(2) - '0') * 100 + 1;
							last += first - 1;
							department = department.substring(0, 2);
						}
						// "2A" goes to 0 and "2B" to 20.
						int index = getDepartmentCodeInteger(department);
						if (departmentTable[index] == null) {
							departmentTable[index] = new DepartmentEntry(department);
						}
						// Ranges keep the file's order; the lookups below need them ascending.
						departmentTable[index].communeRanges.add(new int[] { first, last });
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the French departments " + resource, e);
		}
	}

	private DepartmentEntry(String code) {
		this.code = code;
	}

	/**
	 * The highest commune number of this department.
	 */
	public int getMaxCommuneCode() {
		// Every entry has at least one range, since one is made only when a range is added.
		return communeRanges.get(communeRanges.size() - 1)[1];
	}

	/**
	 * Whether the commune number is one of the given department.
	 */
	public static boolean isCommuneValid(int department, int commune) {
		if (department < 0 || department >= departmentTable.length || departmentTable[department] == null) {
			return false;
		}
		for (int[] range : departmentTable[department].communeRanges) {
			if (commune >= range[0] && commune <= range[1]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The valid commune number of the department that follows the given one;
	 * after the highest comes the first again.
	 */
	public static int getNextCommune(int department, int commune) {
		// With ranges {101,134} and {201,...}, 134 gives 201; with {1,457} only, 457 gives 1.
		List<int[]> ranges = getEntry(department).communeRanges;
		int next = commune + 1;
		for (int[] range : ranges) {
			if (next < range[0]) {
				return range[0];
			}
			if (next <= range[1]) {
				return next;
			}
		}
		return ranges.get(0)[0];
	}

	/**
	 * The valid commune number of the department that comes before the given
	 * one; before the first comes the highest.
	 */
	public static int getPreviousCommune(int department, int commune) {
		List<int[]> ranges = getEntry(department).communeRanges;
		// With ranges {101,134} and {201,...}, 201 gives 134; with {1,457} only, 1 gives 457.
		int previous = commune - 1;
		for (int i = ranges.size() - 1; i >= 0; i--) {
			int[] range = ranges.get(i);
			if (previous > range[1]) {
				return range[1];
			}
			if (previous >= range[0]) {
				return previous;
			}
		}
		return ranges.get(ranges.size() - 1)[1];
	}

	/**
	 * The two characters of the department in the INSEE code ("01", "2A", "97").
	 */
	public static String getDepartmentCodeString(int department) {
		return getEntry(department).code;
	}

	/**
	 * The number of the department of the INSEE code ("01", "2A", "97") in
	 * {@link #departmentTable}.
	 */
	public static int getDepartmentCodeInteger(String department) {
		if (department.equals("2A")) {
			return 0;
		}
		if (department.equals("2B")) {
			return 20;
		}
		// Other codes must be numeric; a non-numeric one throws NumberFormatException.
		return Integer.parseInt(department);
	}

	/**
	 * Unknown numbers throw here, while isCommuneValid answers false for them.
	 */
	private static DepartmentEntry getEntry(int department) {
		if (department < 0 || department >= departmentTable.length || departmentTable[department] == null) {
			throw new IllegalArgumentException("No French department " + department);
		}
		return departmentTable[department];
	}
}
