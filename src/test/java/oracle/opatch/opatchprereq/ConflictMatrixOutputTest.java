/*
 * Recording conflicts in a ConflictMatrixOutput and rendering them as text.
 */
package oracle.opatch.opatchprereq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConflictMatrixOutputTest
{
	@Test
	public void addFailsTheResultAndOnlyReportableCellsAreShown()
	{
		ConflictMatrixOutput matrix = new ConflictMatrixOutput(2, 2);
		// A matrix with no conflicts added still reports PASSED.
		assertTrue(matrix.toString().contains("PASSED"));

		matrix.setRowPatchID(0, 0, "P1");
		matrix.setRowPatchID(1, 0, "P2");
		matrix.setColumnPatchID(0, 1, "O2");
		matrix.add(0, 1, new String[] { "10, " }, ConflictMatrixOutput.ConflictType.BUG_CONFLICT);
		// An IDENTICAL_PATCH cell also turns the result to FAILED, yet the details text below
		// shows only P1's bug conflict with O2.
		matrix.add(1, 0, new String[] { "20, " }, ConflictMatrixOutput.ConflictType.IDENTICAL_PATCH);

		assertTrue(matrix.toString().contains("FAILED"));
		assertEquals("\nConflicts/Supersets for each patch are:\n\nPatch : P1"
			+ "\n\n\tBug Conflict with O2\n\tConflicting bugs are:\n\t10, ",
			matrix.getConflictDetailsString());
	}
}
