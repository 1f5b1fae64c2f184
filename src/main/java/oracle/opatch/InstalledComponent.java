/*
 * A component installed in a home, known by its install ID.
 */
package oracle.opatch;

import oracle.sysman.oii.oiii.OiiiCompInstallID;

public class InstalledComponent
{
	private OiiiCompInstallID compInstallID;

	public InstalledComponent(OiiiCompInstallID compInstallID)
	{
		this.compInstallID = compInstallID;
	}

	public OiiiCompInstallID getCompInstallID()
	{
		return compInstallID;
	}
}
