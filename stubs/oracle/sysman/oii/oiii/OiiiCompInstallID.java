/*
 * Stand-in for the installer inventory library's component install ID, which no registry serves:
 * a component's name and version, as far as the conflict checks use them.
 */
package oracle.sysman.oii.oiii;

public class OiiiCompInstallID
{
	private String name;
	private OiiiVersion version;

	public OiiiCompInstallID(String name, OiiiVersion version)
	{
		this.name = name;
		this.version = version;
	}

	public String getName()
	{
		return name;
	}

	public OiiiVersion getVersion()
	{
		return version;
	}
}
