/*
 * The base of the conflict checks' outputs: a prerequisite result with nothing added.
 */
package oracle.opatch.opatchprereq;

public class ConflictOutput extends PrereqResult
{
}
