/*
 * Pairs a product version id with a policy id, both checked non-null at construction so the later
 * methods can call methods on them without null checks. Equality and hash both use the two fields,
 * which lets list lookups match a freshly built entry against stored ones.
 */
package com.ibm.nex.ois.runtime.internal;

public class PolicyMapEntry {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Holdings 2008, 2009";

	private String productVersionId;
	private String policyId;

	public PolicyMapEntry(String productVersionId, String policyId) {
		super();
		if (productVersionId == null) {
			throw new IllegalArgumentException("The argument 'productVersionId' is null");
		}
		if (policyId == null) {
			throw new IllegalArgumentException("The argument 'policyId' is null");
		}
		this.productVersionId = productVersionId;
		this.policyId = policyId;
	}

	public String getProductVersionId() {
		return productVersionId;
	}

	public String getPolicyId() {
		return policyId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PolicyMapEntry)) {
			return false;
		}
		PolicyMapEntry other = (PolicyMapEntry) obj;
		// Both ids must match; a shared version with a different policy is not equal.
		if (productVersionId.equals(other.productVersionId)) {
			if (policyId.equals(other.policyId)) {
				return true;
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Combines the two hashes as 31 times the version hash plus the policy hash: with hashes 2
		// and 5 the result is 67. Int overflow simply wraps, which Java hash codes allow.
		int result = 31 * this.productVersionId.hashCode();
		result += policyId.hashCode();
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Produces text like PolicyMapEntry's full class name followed by [productVersionId=v1,
		// policyId=p1].
		return new StringBuilder(this.getClass().getName())
				.append("[productVersionId=").append(this.productVersionId)
				.append(", policyId=").append(policyId)
				.append("]")
				.toString();
	}

}
