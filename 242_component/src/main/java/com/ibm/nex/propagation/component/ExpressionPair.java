/*
 * Holds two key names as an unordered pair: equals accepts the same two parts in either order. As
 * a result, ArrayList.contains in the relationship search treats (A, B) and (B, A) as one pair.
 */
package com.ibm.nex.propagation.component;

/**
 * 
 * This is ExpressionPair
 *  
 */
public class ExpressionPair {

    private String partOne;
    private String partTwo;

    public ExpressionPair(String partOne, String partTwo) {
        this.partOne = partOne;
        this.partTwo = partTwo;
    }

    public String getPartOne() {
        return partOne;
    }

    public String getPartTwo() {
        return partTwo;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ExpressionPair)) {
            return false;
        }
        ExpressionPair that = (ExpressionPair) obj;
        if ((this.partOne.equals(that.getPartOne()) && this.partTwo.equals(that.getPartTwo())) 
            || (this.partOne.equals(that.getPartTwo()) && this.partTwo.equals(that.getPartOne()))) {
            return true;
        }
        return false;
    }

}
