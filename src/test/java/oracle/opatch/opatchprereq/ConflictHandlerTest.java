/*
 * The conflict checks of ConflictHandler, run on one-offs, real patch actions and a temporary home.
 */
package oracle.opatch.opatchprereq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.opatch.InstalledComponent;
import oracle.opatch.OneOffEntry;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * Each test builds its own ConflictHandler, so a check switched on or off in one test never
 * carries into another.
 */
public class ConflictHandlerTest
{
	/**
	 * The rule gives each test a fresh directory that exists, so PatchAction.conflictDetectable
	 * holds for the home, and it is removed after the test.
	 */
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	/**
	 * A one-off without actions is enough for the bug checks, and for the file check it triggers
	 * the no-actions failure.
	 */
	private static OneOffEntry oneOff(String id, String... bugs)
	{
		return new OneOffEntry(id, bugs, new PatchAction[0]);
	}

	@Test
	public void bugConflictFindsOneOffsFixingABeingFixedBug() throws Exception
	{
		ConflictHandler handler = new ConflictHandler();
		OneOffEntry[] ohOneOffs = { oneOff("100", "1", "2"), oneOff("200", "5"), oneOff("300", "20", "30") };
		String[] bugs = { "1", "20" };
		// One detail slot per one-off: the asserts expect slot i filled only when one-off i
		// matches, and left null otherwise.
		String[] details = new String[3];

		assertTrue(handler.isBugConflict(ohOneOffs, bugs, details));
		// Trace: the bugs being fixed are 1 and 20; one-off 100 shares 1, giving "1, "; 200 shares
		// none, giving null; 300 shares 20, giving "20, ". Each shared bug is followed by ", ".
		assertEquals("1, ", details[0]);
		assertNull(details[1]);
		assertEquals("20, ", details[2]);
		// checkBugConflict returns the matching one-offs in array order.
		assertArrayEquals(new OneOffEntry[] { ohOneOffs[0], ohOneOffs[2] },
			handler.checkBugConflict(ohOneOffs, bugs, new String[3]));

		// Once switched off, the check reports false although the bugs still overlap.
		handler.setActiveBugConflict(false);
		assertFalse(handler.isBugConflict(ohOneOffs, bugs, new String[3]));
	}

	@Test
	public void bugSupersetNeedsEveryOneOffToQualify() throws Exception
	{
		ConflictHandler handler = new ConflictHandler();
		String[] bugs = { "1", "2", "3" };
		String[] details = new String[2];

		// Every one-off's bugs must lie within {1, 2, 3}: {1} and {1, 3} both do, and each detail
		// lists that one-off's bugs.
		assertTrue(handler.isBugSuperset(new OneOffEntry[] { oneOff("100", "1"), oneOff("200", "1", "3") },
			bugs, details));
		assertArrayEquals(new String[] { "1, ", "1, 3, " }, details);
		// One-off 200 fixes bug 4, which the patch does not fix, so the whole check is false even
		// though 100 qualifies.
		assertFalse(handler.isBugSuperset(new OneOffEntry[] { oneOff("100", "1"), oneOff("200", "1", "4") },
			bugs, new String[2]));
	}

	@Test
	public void bugSubsetIsOffUntilSwitchedOn() throws Exception
	{
		ConflictHandler handler = new ConflictHandler();
		OneOffEntry[] ohOneOffs = { oneOff("100", "1", "2", "5"), oneOff("200", "2", "1") };
		String[] bugs = { "1", "2" };
		String[] details = new String[2];

		// The subset check is off by default, so it is false although both one-offs hold bugs 1
		// and 2.
		assertFalse(handler.isBugSubset(ohOneOffs, bugs, details));
		handler.setActiveBugSubset(true);
		assertTrue(handler.isBugSubset(ohOneOffs, bugs, details));
		// Both one-offs contain every bug being fixed, and the details follow the patch's bug
		// order: one-off 200 lists 2 before 1 but still gives "1, 2, ".
		assertArrayEquals(new String[] { "1, 2, ", "1, 2, " }, details);
	}

	@Test
	public void identicalPatchFixesTheSameBugs()
	{
		OneOffEntry[] ohOneOffs = { oneOff("100", "1", "2", "3"), oneOff("200", "2", "7"), oneOff("300", "2", "1") };

		// Only 300 fixes exactly {1, 2}, in either order: 100 has the extra bug 3, and 200 has 7
		// and lacks 1.
		assertArrayEquals(new OneOffEntry[] { ohOneOffs[2] },
			new ConflictHandler().checkIdenticalPatch(ohOneOffs, new String[] { "1", "2" }));
	}

	@Test
	public void fileConflictRecordsTheHomeActionFiles() throws Exception
	{
		String oh = home.getRoot().getPath();
		OneOffEntry[] ohOneOffs = {
			new OneOffEntry("100", new String[] { "1" },
				new PatchAction[] { new PatchAction(new String[] { "lib/other.so" }) }),
			new OneOffEntry("200", new String[] { "2" },
				new PatchAction[] { new PatchAction(new String[] { "bin/x", "lib/a.so" }) }) };
		PatchAction[] pActions = { new PatchAction(new String[] { "lib/a.so" }) };
		String[] details = new String[2];

		// One-off 200's action touches lib/a.so, the same file as the patch's action in the same
		// home, while 100 touches only lib/other.so.
		assertTrue(new ConflictHandler().isFileConflict(oh, ohOneOffs, pActions, details));
		assertNull(details[0]);
		// The detail holds every file of the conflicting one-off's action, the non-overlapping
		// bin/x too, each resolved against the home, joined by ':' and ended by ','.
		assertEquals(new File(oh, "bin/x").getPath() + ":" + new File(oh, "lib/a.so").getPath() + ",", details[1]);
	}

	@Test
	public void fileConflictFailsOnAOneOffWithoutActions()
	{
		FileConflictException e = assertThrows(FileConflictException.class,
			() -> new ConflictHandler().isFileConflict(home.getRoot().getPath(),
				new OneOffEntry[] { oneOff("100", "1") }, new PatchAction[0], new String[1]));
		// A one-off with an empty action array makes the file check throw, and the message names
		// that one-off's ID.
		assertEquals("No actions defined for patch: 100", e.getMessage());
	}

	@Test
	public void componentInstallIDMatchesNameAndVersionIgnoringCase()
	{
		// Name and version both match ignoring case, and the first entry, with version 2.0, is
		// passed over.
		OiiiCompInstallID wanted = new OiiiCompInstallID("ABC", new OiiiVersion("1.0a"));
		InstalledComponent[] installed = {
			new InstalledComponent(new OiiiCompInstallID("abc", new OiiiVersion("2.0"))),
			new InstalledComponent(wanted) };
		ConflictHandler handler = new ConflictHandler();

		assertSame(wanted, handler.getComponentInstallID(installed, new PatchComponent("abc", "1.0A")));
		// With no component named xyz installed, the test expects a NullPointerException, not a
		// null result.
		assertThrows(NullPointerException.class,
			() -> handler.getComponentInstallID(installed, new PatchComponent("xyz", "1.0a")));
	}
}
