/*
 * An action that can be checked for file conflicts in a home: whether it can be checked there, and
 * which files it touches.
 */
package oracle.opatch;

public interface ConflictDetectable
{
	boolean conflictDetectable(String oracleHomePath);

	String[] filesTouched(String oracleHomePath);
}
