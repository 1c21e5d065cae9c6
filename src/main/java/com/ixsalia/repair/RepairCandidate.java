package com.ixsalia.repair;

/**
 * A repair that a code found (CandidateRepairHandler.findCandidates), run by CandidateRepairHandler.
 */
public class RepairCandidate extends RepairInfo {

	public RepairCandidate(int id, String title, String content) {
		super(id, title, content);
	}
}
