package com.ibm.nex.odpp.rds;

import com.ibm.nex.odpp.Field;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.RowSet;
import com.ibm.nex.odpp.annotation.ConfigurationValue;

import java.util.Random;

/**
 * Swaps field values between rows within each selected column, using a shared Random so a fixed
 * SEED reproduces the same swaps.
 */
public class RDSProvider extends Provider {
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
	
	@ConfigurationValue(name = "SEED")
	private Long seed;
	
	@ConfigurationValue(name = "ORDERED", defaultValue = "false")
	private Boolean ordered;
	
	@ConfigurationValue(name = "LOCKED", defaultValue = "false")
	private Boolean locked;
	
	@ConfigurationValue(name = "SWAP_RATE", defaultValue = "50")
	private Integer swapRate;
	
	private Random random;
	
	public Long getSeed() {
		return seed;
	}

	public void setSeed(Long seed) {
		this.seed = seed;
	}

	public Boolean isOrdered() {
		return ordered;
	}

	public void setOrdered(Boolean ordered) {
		this.ordered = ordered;
	}

	public Boolean isLocked() {
		return locked;
	}

	public void setLocked(Boolean locked) {
		this.locked = locked;
	}

	public Integer getSwapRate() {
		return swapRate;
	}

	public void setSwapRate(Integer swapRate) {
		this.swapRate = swapRate;
	}

	@Override
	public boolean validateProvider(RowSet rowSet) {
		// We don't have to do anything special since this isn't a 
		// real dependency.  (we don't use any field from another
		// provider or paramater.
		return true;
	}

	@Override
	protected void doInit() {
		// A fixed seed gives a repeatable sequence across runs; without one each run differs.
		if(seed != null) {
			random = new Random(seed);
		} else {
			random = new Random();
		}
	}
	
	@Override
	protected void doService(RowSet rowSet) {
		// Determine which columns need to be swapped

		int[] fieldIndexes = getFieldIndexes(rowSet);
		
		int rowCount = rowSet.getRowCount();
		// Integer division rounds down, e.g. 7 rows at 50 gives 3 rows marked for swapping; 0 rows
		// gives 0.
		int rate = (rowCount * swapRate)/100;
		// The swap list is drawn from random before the first permutation, so the call order fixes
		// the sequence for a given seed.
		boolean[] swapList = createSwapList(rowCount, rate);

		// Fisher-Yates shuffle
		int[] permutation = fisherYatesShuffle(rowCount);
		
		// For each column to be swapped
		for (int i = 0; i < fieldIndexes.length; i++) {
			// If data in the columns are not locked
			// i.e. susequent columns swap like the original
			// Or if atleast first column is complete then regenerate
			// a new permutation
			if (!locked && i > 0) {
				// generate new permutation 
				permutation = fisherYatesShuffle(rowCount);
			}
			// get the column index for this iteration
			int j = fieldIndexes[i];
			// for each row
			for (int k = rowCount - 1; k > 0; k--) {
				// If this row should be swapped
				if (swapList[k]){
					// Get the field for the current row
					Field field1 = rowSet.getRow(k).getField(j);
					
					// Get the randomized field to swap with
					Field field2 = rowSet.getRow(permutation[k]).getField(j);
					
					// Swap ...
					Object temp = field1.getSource();
					// Swapping source values keeps each column's multiset of values unchanged.
					field1.setSource(field2.getSource());
					field2.setSource(temp);
				}
				
			}
		}
	}

	@Override
	protected void doDestroy() {
		// doInit() must run again before doService(), which dereferences random.
		random = null;
	}

	/**
	 * Create a shuffled list marking the rows to be swapped.
	 * 
	 * @param rowCount the number of rows
	 * @param rate the number of rows to be swapped
	 * @return one flag per row, true if the row is to be swapped
	 */
	private boolean[] createSwapList(int rowCount, int rate) {
		// create row swap list
		boolean [] swapList = new boolean[rowCount];

		// initialize swap list boolean array based on swapping rate considering 
		// boolean = true for rows to be swapped 
		// boolean = false otherwise
		for(int i=0; i < rowCount; i++){
			// The first rate entries are true before shuffling, so exactly rate rows end up
			// marked.
			swapList[i] = i < rate;
		}
		
		// shuffle swap list with the same random used in permutation 
		// generation to be consistant with swap list
		for (int i = rowCount - 1; i > 0; i--) {
			// nextInt(i) picks from 0 to i-1, so an element never stays at its own index in one
			// step; this is Sattolo-style rather than a uniform shuffle.
			int j = random.nextInt(i);
			boolean temp = swapList[i];
			swapList[i] = swapList[j];
			swapList[j] = temp;
			}
		return swapList;
		}

	/**
	 * Returns a rearrangement of 0 to rowCount-1; an empty array for zero rows.
	 */
	private int[] fisherYatesShuffle(int rowCount) {
		// Initialize an array of ints (range 0 - n-1)
		int[] values = new int[rowCount];
		for (int i = 0; i < rowCount; i++) {
			values[i] = i;
		}

		// Fisher-Yates shuffle
		for (int i = rowCount - 1; i > 0; i--) {
			// As above, j is never equal to i, so the result is a single cycle and no index maps
			// to itself when rowCount exceeds 1.
			int j = random.nextInt(i);
			int temp = values[i];
			values[i] = values[j];
			values[j] = temp;
		}
		
		return values;
	}
	
}
