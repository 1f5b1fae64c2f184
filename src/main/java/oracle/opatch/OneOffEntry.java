/*
 * A one-off recorded for a home: its ID, the bugs it fixes and its patch actions. equals is not
 * overridden, so entries are compared as objects.
 */
package oracle.opatch;

public class OneOffEntry
{
	private String id;
	private String[] bugsFixed;
	private PatchAction[] patchActions;

	public OneOffEntry(String id, String[] bugsFixed, PatchAction[] patchActions)
	{
		this.id = id;
		this.bugsFixed = bugsFixed;
		this.patchActions = patchActions;
	}

	public String getID()
	{
		return id;
	}

	public String[] getBugsFixed()
	{
		return bugsFixed;
	}

	public PatchAction[] getPatchActions()
	{
		return patchActions;
	}
}
