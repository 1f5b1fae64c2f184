/*
 * Stand-in for the installer inventory library's version, which no registry serves: it holds the
 * version string, as far as the conflict checks use it.
 */
package oracle.sysman.oii.oiii;

public class OiiiVersion
{
	private String verString;

	public OiiiVersion(String verString)
	{
		this.verString = verString;
	}

	public String getVerString()
	{
		return verString;
	}
}
