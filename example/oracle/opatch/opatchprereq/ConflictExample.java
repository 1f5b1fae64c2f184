/*
 * Example of the conflict checks, playing the caller's part for one home: checks one patch against
 * the one-offs recorded there, prints the conflict matrix, looks up a component's install ID and
 * runs one command in the home. Usage: ConflictExample [home], the current directory by default.
 */
package oracle.opatch.opatchprereq;

import oracle.opatch.InstalledComponent;
import oracle.opatch.OLogger;
import oracle.opatch.OneOffEntry;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;

public class ConflictExample
{
	public static void main(String[] args) throws Exception
	{
		String home = (args.length > 0) ? args[0] : ".";

		// The one-offs recorded for the home, and the patch being applied.
		OneOffEntry[] oneOffs = {
			new OneOffEntry("1001", new String[] {"11", "12"}, new PatchAction[] {new PatchAction(new String[] {"bin/tool"})}),
			new OneOffEntry("1002", new String[] {"21"}, new PatchAction[] {new PatchAction(new String[] {"lib/libcore.so"})}),
			new OneOffEntry("1003", new String[] {"13"}, new PatchAction[] {new PatchAction(new String[] {"jlib/tools.jar"})})
		};
		String patchID = "2001";
		String[] bugsToFix = {"12", "13", "14"};
		PatchAction[] patchActions = {
			new PatchAction(new String[] {"lib/libcore.so", "lib/libnet.so"}),
			new PatchAction(new String[] {"jlib/app.jar"})
		};

		// One row for the patch, one column a one-off; a superset outranks a bug conflict, which
		// outranks a file conflict.
		ConflictHandler handler = new ConflictHandler();
		ConflictMatrixOutput matrix = new ConflictMatrixOutput(1, oneOffs.length);
		for (int j = 0; j < oneOffs.length; j++)
		{
			OneOffEntry[] pair = {oneOffs[j]};
			String[] bugDetails = new String[1];
			String[] fileDetails = new String[1];
			String[] supersetDetails = new String[1];
			boolean bugConflict = handler.isBugConflict(pair, bugsToFix, bugDetails);
			boolean fileConflict = handler.isFileConflict(home, pair, patchActions, fileDetails);
			boolean superset = handler.isBugSuperset(pair, bugsToFix, supersetDetails);

			matrix.setRowPatchID(0, j, patchID);
			matrix.setColumnPatchID(0, j, oneOffs[j].getID());
			if (superset)
				matrix.add(0, j, supersetDetails, ConflictMatrixOutput.ConflictType.BUG_SUPERSET);
			else if (bugConflict)
				matrix.add(0, j, bugDetails, ConflictMatrixOutput.ConflictType.BUG_CONFLICT);
			else if (fileConflict)
				matrix.add(0, j, fileDetails, ConflictMatrixOutput.ConflictType.FILE_CONFLICT);
		}
		OLogger.println(matrix.toString());

		// The install ID of one of the patch's components.
		InstalledComponent[] installed = {
			new InstalledComponent(new OiiiCompInstallID("server.core", new OiiiVersion("9.2.0.8"))),
			new InstalledComponent(new OiiiCompInstallID("client.tools", new OiiiVersion("10.2.0.1"))),
			new InstalledComponent(new OiiiCompInstallID("server.core", new OiiiVersion("10.2.0.1")))
		};
		OiiiCompInstallID id = handler.getComponentInstallID(installed, new PatchComponent("server.core", "10.2.0.1"));
		StringBuffer buff = new StringBuffer("\nInstall ID found: ");
		buff.append(id.getName());
		buff.append(" ");
		buff.append(id.getVersion().getVerString());
		OLogger.println(buff.toString());

		// One command run in the home.
		SystemCall.ExecReturn ret = SystemCall.runtimeExec(new String[] {"ls"}, null, home);
		buff = new StringBuffer("\nCommand 'ls' in ");
		buff.append(home);
		buff.append(" returned ");
		buff.append(ret.getReturnCode());
		buff.append(":\n");
		buff.append(ret.getNormalMessage());
		OLogger.println(buff.toString());
	}
}
