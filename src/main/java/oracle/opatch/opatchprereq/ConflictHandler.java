/*
 * Decides whether patches being applied clash with one-offs already recorded for a home, by
 * comparing bug-number lists and the files touched by patch actions. Each test has a check method
 * that returns the matching one-offs and writes a description into a caller-supplied String array,
 * at the same index as the one-off. Each also has an is method that turns that list into a yes/no
 * answer and wraps any failure in a test-specific exception. Four boolean flags, set by the
 * constructors or setters, switch each test on or off. getComponentInstallID separately resolves a
 * patch component to an installed component's install ID.
 */
package oracle.opatch.opatchprereq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import oracle.opatch.ConflictDetectable;
import oracle.opatch.InstalledComponent;
import oracle.opatch.OLogger;
import oracle.opatch.OneOffEntry;
import oracle.opatch.PatchAction;
import oracle.opatch.PatchComponent;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;

/*
 * This class includes all methods used for checking conflict of patches.
 */

public class ConflictHandler
{
	/**
	 * Switches read at the start of the matching check and is methods; they are only assigned in
	 * the constructors and their setters.
	 */
	private boolean activeBugConflict;
	private boolean activeFileConflict;
	private boolean activeBugSuperset;
	private boolean activeBugSubset;

	/**
	 * Enables bug conflict, file conflict and bug superset checks. activeBugSubset is not
	 * assigned, so it keeps Java's default false and isBugSubset returns false until
	 * setActiveBugSubset(true) is called.
	 */
	protected ConflictHandler()
	{
		activeBugConflict = true;
		activeFileConflict = true;
		activeBugSuperset = true;
	}

	/**
	 * Sets every switch explicitly, in the order bug conflict, file conflict, bug superset, bug
	 * subset.
	 */
	protected ConflictHandler(boolean bugConflict, 
							boolean fileConflict, 
							boolean bugSuperset,
							boolean bugSubset)
	{
		activeBugConflict = bugConflict;
		activeFileConflict = fileConflict;
		activeBugSuperset = bugSuperset;
		activeBugSubset = bugSubset;
	}

// Sub routine for bug superset checking
	protected OneOffEntry[] checkBugSuperset(OneOffEntry[] ohOneOffs,
								String[] bugsToFix,
								String[] bugsThatSuperset)
	{
		// Starts as a zero-length array, so a null or empty ohOneOffs yields an empty array rather
		// than null.
		OneOffEntry[] bugSupersetList = new OneOffEntry[0];
		StringBuffer buff = new StringBuffer();

		// When this check is disabled, the whole input array comes back as if every one-off
		// matched, not an empty array.
		if (!isActiveBugSuperset())
		{
			return ohOneOffs;
		}

		if (ohOneOffs != null && ohOneOffs.length > 0)
		{
			boolean bugMatch = false;
			boolean allMatch = false;

			ArrayList supersetList = new ArrayList();

			// A one-off qualifies when every bug it fixes appears in bugsToFix. Example: with
			// bugsToFix {1,2,3}, a one-off fixing {1,3} qualifies, while one fixing {1,4} stops at
			// 4 and does not. A one-off with no fixed bugs skips the inner loops and qualifies.
			for (int i=0; i < ohOneOffs.length; i++)
			{
				String[] bugsFixed = ohOneOffs[i].getBugsFixed();
				allMatch = true;
				buff = new StringBuffer();
				for (int j=0; j < bugsFixed.length; j++)
				{
					bugMatch = false;
					for (int k=0; k < bugsToFix.length; k++)
					{
						String bugToFix = bugsToFix[k];
						if (bugsFixed[j].equals(bugToFix))
						{
							bugMatch = true;
							buff.append(bugToFix);
							buff.append(", ");
						}
					}
					if (!bugMatch)
					{
						allMatch = false;
						break;
					}
				}
				if (allMatch)
				{
					supersetList.add (ohOneOffs[i]);
					// The slot is chosen by the one-off's index i in ohOneOffs, not its position
					// in the result, so bugsThatSuperset must be at least as long as ohOneOffs.
					bugsThatSuperset[i] = buff.toString();
				}
			}
			if (supersetList.size() > 0)
			{
				bugSupersetList = new OneOffEntry[supersetList.size()];
				supersetList.toArray(bugSupersetList);
			}
		}

		return bugSupersetList;
	}

// Sub routine for bug subset checking
	// ohOneOffs - list of one offs in the Oracle Home
	// bugsToFix - bugs that are being fixed
	// bugsThatSubset - output of matched bugs, indexed like ohOneOffs
	protected OneOffEntry[] checkBugSubset(OneOffEntry[] ohOneOffs,
								String[] bugsToFix,
								String[] bugsThatSubset)
	{
		OneOffEntry[] bugSubsetList = new OneOffEntry[0];
		StringBuffer buff = new StringBuffer();

		// When disabled, the input array is returned unchanged, as in checkBugSuperset.
		if (!isActiveBugSubset())
		{
			return ohOneOffs;
		}

		if (ohOneOffs != null && ohOneOffs.length > 0)
		{
			boolean bugMatch = false;
			boolean allMatch = false;

			ArrayList subsetList = new ArrayList();

			// This is the reverse of the superset test: a one-off qualifies when every bug in
			// bugsToFix appears among its fixed bugs. Example: with bugsToFix {1,2}, a one-off
			// fixing {1,2,5} qualifies, while one fixing {1} fails at 2. An empty bugsToFix makes
			// every one-off qualify.
			for (int i=0; i < ohOneOffs.length; i++)
			{
				String[] bugsFixed = ohOneOffs[i].getBugsFixed();
				allMatch = true;
				buff = new StringBuffer();
				for (int j=0; j < bugsToFix.length; j++)
				{
					bugMatch = false;
					for (int k=0; k < bugsFixed.length; k++)
					{
						String bugFixed = bugsFixed[k];
						if (bugsToFix[j].equals(bugFixed))
						{
							bugMatch = true;
							buff.append(bugFixed);
							buff.append(", ");
						}
					}
					if (!bugMatch)
					{
						allMatch = false;
						break;
					}
				}
				if (allMatch)
				{
					subsetList.add (ohOneOffs[i]);
					// The slot is indexed like ohOneOffs, so bugsThatSubset needs at least
					// ohOneOffs.length entries.
					bugsThatSubset[i] = buff.toString();
				}
			}
			if (subsetList.size() > 0)
			{
				bugSubsetList = new OneOffEntry[subsetList.size()];
				subsetList.toArray(bugSubsetList);
			}
		}

		return bugSubsetList;
	}

// bug superset checking
	// ohOneOffs - list of one offs in the Oracle Home
	// bugsToFix - bugs that are being fixed
	// bugsThatSuperset - output of matched bugs, indexed like ohOneOffs
	protected boolean isBugSuperset(OneOffEntry[] ohOneOffs,
							String[] bugsToFix,
							String[] bugsThatSuperset)
							throws BugSupersetException
	{
		try
		{
			OneOffEntry[] bugSupersetList = new OneOffEntry[0];
			boolean result = true;
			
			if (!isActiveBugSuperset())
			{
				return false;
			}
			
			// A non-null empty home list gives false before any matching is done.
			if (ohOneOffs != null && ohOneOffs.length == 0)
			{
				return false;
			}
			
			// bugsThatSuperset is filled as a side effect of this call.
			bugSupersetList = checkBugSuperset(ohOneOffs, bugsToFix, bugsThatSuperset);
			
			ArrayList list1 = new ArrayList();
			for (int i=0; i < bugSupersetList.length; i++)
			{
				list1.add(bugSupersetList[i]);
			}
			ArrayList list2 = new ArrayList();
			for (int i=0; i < ohOneOffs.length; i++)
			{
				list2.add(ohOneOffs[i]);
			}
			
			// The answer is true only when every home one-off is in the superset list, compared
			// with OneOffEntry.equals through ArrayList.contains. Example: home one-offs fixing
			// {1} and {1,2} with bugsToFix {1,2,3} both qualify, giving true; adding one that
			// fixes {4} gives false.
			for (int i=0; i< list2.size(); i++)
			{
				if (!list1.contains(list2.get(i)))
				{
					result = false;
					break;
				}
			}
			
			return result;
		} catch (Throwable t)
		{
			// Any failure, including runtime errors from the entries, is rethrown as
			// BugSupersetException, keeping the original message and stack trace.
			BugSupersetException e = new BugSupersetException(t.getMessage());
			e.setStackTrace(t.getStackTrace());
			throw e;
		}
	}

// bug subset checking
	protected boolean isBugSubset(OneOffEntry[] ohOneOffs,
							String[] bugsToFix,
							String[] bugsThatSubset)
							throws BugSubsetException
	{
		try
		{
			OneOffEntry[] bugSubsetList = new OneOffEntry[0];
			boolean result = true;

			if (!isActiveBugSubset())
			{
				return false;
			}

			if (ohOneOffs != null && ohOneOffs.length == 0)
			{
				return false;
			}

			bugSubsetList = checkBugSubset(ohOneOffs, bugsToFix, bugsThatSubset);

			ArrayList list1 = new ArrayList();
			for (int i=0; i < bugSubsetList.length; i++)
			{
				list1.add(bugSubsetList[i]);
			}
			ArrayList list2 = new ArrayList();
			for (int i=0; i < ohOneOffs.length; i++)
			{
				list2.add(ohOneOffs[i]);
			}

			// The answer is true only when every home one-off fixes all of bugsToFix.
			for (int i=0; i< list2.size(); i++)
			{
				if (!list1.contains(list2.get(i)))
				{
					result = false;
					break;
				}
			}

			return result;
		} catch (Throwable t)
		{
			// Any failure is rethrown as BugSubsetException, keeping the original message and
			// stack trace.
			BugSubsetException e = new BugSubsetException(t.getMessage());
			e.setStackTrace(t.getStackTrace());
			throw e;
		}
	}

// Sub routine for identical patch checking
	protected OneOffEntry[] checkIdenticalPatch(OneOffEntry[] ohOneOffs,
								String[] bugsToFix)
	{
		OneOffEntry[] identicalPatchList = new OneOffEntry[0];

		// There is no switch for this check; a non-null empty array gives an empty result.
		if (ohOneOffs != null)
		{
			boolean bugMatch = false;
			boolean anyMatch = false;

			Vector identicalList = new Vector();

			// A one-off is kept when it shares a bug with bugsToFix, every bug it fixes is in
			// bugsToFix and it fixes exactly as many bugs. Example: with bugsToFix {1,2}, {2,1} is
			// kept, while {2,7}, {1,2,3} and {5,6} are not.
			for (int i=0; i < ohOneOffs.length; i++)
			{
				String[] bugsFixed = ohOneOffs[i].getBugsFixed();
				anyMatch = false;

				for (int j=0; j < bugsFixed.length; j++)  // from the oracle home
				{
					bugMatch = false;

					for (int k=0; k < bugsToFix.length; k++)  // from the list being applied
					{
						String bugToFix = bugsToFix[k];
						// Objects.equals compares null entries without throwing, and two nulls
						// count as equal.
						if (Objects.equals(bugsFixed[j], bugToFix))
						{
							bugMatch = true;
							break;
						}
					}
					if (bugMatch)
					{
						anyMatch = true;
						break;
					}
				}
				if (anyMatch && (bugsToFix.length == bugsFixed.length)
					&& Arrays.asList(bugsToFix).containsAll(Arrays.asList(bugsFixed)))
					identicalList.add (ohOneOffs[i]);
			}

			// The result array is sized to the matches and filled in the order they were found.
			identicalPatchList = new OneOffEntry[identicalList.size()];

			for (int listIter = 0; listIter < identicalList.size(); listIter++)
				identicalPatchList[listIter] = (OneOffEntry)identicalList.elementAt(listIter);

		}

		return identicalPatchList;
	}

/*
	Bug Conflict will be defined as: the Oracle Home contains any one-off that
	fixed any bug listed in the patch(es) being applied.
*/
	// Returns the one-offs in the Oracle Home that fix any of bugsToFix.
	protected OneOffEntry[] checkBugConflict(OneOffEntry[] ohOneOffs,
								String[] bugsToFix,
								String[] bugsThatConflict)
	{
		OneOffEntry[] bugConflictList = new OneOffEntry[0];
		StringBuffer tmpS = new StringBuffer();
		StringBuffer buff = new StringBuffer();
		boolean flag = false;

// check if bug conflict checker is activated
		if (!isActiveBugConflict())
		{
			tmpS = new StringBuffer("ConflictHandler::isBugConflict: Bug Conflict checking not Active, return NO_BUG_CONFLICT");
			OLogger.debug(tmpS);
			return bugConflictList;
		}

		if (ohOneOffs != null && ohOneOffs.length > 0)
		{
			ArrayList conflictList = new ArrayList();

			// A one-off conflicts when any of its fixed bugs is in bugsToFix. Each of its shared
			// bugs is appended to buff, fresh for each one-off, followed by ", ".
			for (int i = 0; i < ohOneOffs.length; i++)
			{
				String[] bugsFixed = ohOneOffs[i].getBugsFixed();
				flag = false;
				buff = new StringBuffer();

				ArrayList bugsFixedList = new ArrayList();
				for (int j = 0; j < bugsFixed.length; j++)
				{
					bugsFixedList.add(bugsFixed[j]);
				}

				ArrayList bugsToFixList = new ArrayList();
				for (int j = 0; j < bugsToFix.length; j++)
				{
					bugsToFixList.add(bugsToFix[j]);
				}
				for (int j = 0; j < bugsFixedList.size(); j++)
				{
					// Example: with bugsToFix {10,20} and a one-off fixing {20,30}, only 20
					// matches, and the one-off is added to the conflict list.
					if (bugsToFixList.contains(bugsFixedList.get(j)))
					{
						flag = true;
						buff.append(bugsFixedList.get(j));
						buff.append(", ");
					}
				}
				if (flag)
				{
					tmpS = new StringBuffer("ConflictHandler::checkBugConflict: Adding oneoff ");
					tmpS.append(ohOneOffs[i].getID());
					tmpS.append(" to the conflict list");
					OLogger.debug(tmpS);
					conflictList.add(ohOneOffs[i]);
					// The slot is indexed like ohOneOffs, so bugsThatConflict needs at least
					// ohOneOffs.length entries.
					bugsThatConflict[i] = buff.toString();
				}
			}
			if (conflictList.size() > 0)
			{
				bugConflictList = new OneOffEntry[conflictList.size()];
				conflictList.toArray(bugConflictList);
			}
		}

		// Logs the IDs of all conflicting one-offs; for an empty result, only the prefix is
		// logged.
		tmpS = new StringBuffer("ConflictHandler::checkBugConflict: conflict list ");
		for (int i = 0; i < bugConflictList.length; i++)
		{
			tmpS.append(" ");
			tmpS.append(bugConflictList[i].getID());
		}
		OLogger.debug(tmpS);

		return bugConflictList;
	}

	protected boolean isBugConflict(OneOffEntry[] ohOneOffs,
							String[] bugsToFix,
							String[] bugsThatConflict)
							throws BugConflictException
	{
		StringBuffer tmpS = new StringBuffer();
		try
		{
			// check if bug conflict checker is activated
			if (!isActiveBugConflict())
			{
				tmpS = new StringBuffer("ConflictHandler::isBugConflict: Bug Conflict checking not Active, return NO_BUG_CONFLICT");
				OLogger.debug(tmpS);
				return false;
			}

			// The && short-circuits, so checkBugConflict, and its writes to bugsThatConflict, runs
			// only for a non-empty home list. Any conflicting one-off gives true.
			if ((ohOneOffs != null && ohOneOffs.length > 0) &&
			   (checkBugConflict(ohOneOffs, bugsToFix, bugsThatConflict).length > 0))
			{
				tmpS = new StringBuffer("ConflictHandler::isBugConflict: Returning TRUE for bugConflict");
				OLogger.debug(tmpS);
				return true;
			}

			tmpS = new StringBuffer("ConflictHandler::isBugConflict: Returning FALSE for bugConflict");
			OLogger.debug(tmpS);
			return false;
		} catch (Throwable t)
		{
			// Any failure is rethrown as BugConflictException, keeping the original message and
			// stack trace.
			BugConflictException e = new BugConflictException(t.getMessage());
			e.setStackTrace(t.getStackTrace());
			throw e;
		}
	}

	/*
	Compare two arrays of strings
	*/
	private boolean compareFilesForConflict (String[] filesInv,
						String[] filesPatch)
	{
		boolean result = false;

		// An empty or null list on either side never counts as a conflict.
		if ((filesInv == null) || (filesInv.length == 0) ||
		    (filesPatch == null) || (filesPatch.length == 0))
		{
			return false;
		}

		// True when any file is named in both lists, in any position. Example: {a,b} against
		// {c,b} is true, and {a,b} against {c,d} is false.
		List filesPatchList = Arrays.asList(filesPatch);

		for (int i = 0; i < filesInv.length; i++)
		{
			if (filesPatchList.contains(filesInv[i]))
			{
				result = true;
				break;
			}
		}
		return result;
	}

	/*
	File Conflict will be defined as: the Oracle Home contains any one-off that
	touches any file being modified in the patch being applied.
	*/
	// Accepts the patchAction list, for patch being applied.
	// Determines if there any of the actions in the patchActionList interact
	// with any one-offs in the oracleHome
	protected OneOffEntry[] checkFileConflict(String oracleHomePath,
						OneOffEntry[] ohOneOffs,
						PatchAction[] pActions,
						String[] filesThatConflict)
	{
		OneOffEntry[] fileConflictList = new OneOffEntry[0];
		StringBuffer tmpS = new StringBuffer();
		StringBuffer buff = null;

// check if file conflict checker is activated
		if (!isActiveFileConflict())
		{
			tmpS = new StringBuffer("ConflictHandler::checkFileConflict(): File Conflict checking not Active, return NO_FILE_CONFLICT");
			OLogger.debug(tmpS);
			return fileConflictList;
		}

		// compare with the conflicting list and form a new array of conflicting opatches
		if (ohOneOffs != null && ohOneOffs.length > 0)
		{
			ArrayList conflictList = new ArrayList();

// Loop thru all the one-offs in the inventory.
// Retrieve a list of actions for each one-off.
//   For each one of these actions, determine if they are ConflictDetectable
//   and get a filesList for those actions.
			ConflictDetectable inventoryDetectable = null;
			ConflictDetectable patchDetectable = null;
			for (int i = 0; i < ohOneOffs.length; i++)
			{
				// buff is fresh for each one-off, so filesThatConflict[i] describes only that
				// one-off's conflicting actions.
				buff = new StringBuffer();
				String f_patchID = ohOneOffs[i].getID();

// Get the patch actions for this one-off

				PatchAction[] piActions = ohOneOffs[i].getPatchActions();
				// An installed one-off with no actions aborts the whole check with a
				// RuntimeException naming its ID; isFileConflict turns this into
				// FileConflictException.
				if ( piActions.length == 0 )
				{
					throw new RuntimeException("No actions defined for patch: " + f_patchID);
				}

				boolean oneOffConflicts = false;

				for (int j = 0; j < piActions.length; j++)
				{
					tmpS = new StringBuffer("ConflictHandler:checkFileConflict: Action in inventory ");
					tmpS.append(piActions[j].toString());
					OLogger.debug(tmpS);
					// Actions that are not ConflictDetectable, or that report they cannot be
					// checked in this home, are skipped and never cause a conflict.
					if (piActions[j] instanceof ConflictDetectable)
					{
						try
						{
							inventoryDetectable = (ConflictDetectable) piActions[j];
							if (inventoryDetectable.conflictDetectable(oracleHomePath))
							{
								String[] filesj = inventoryDetectable.filesTouched(oracleHomePath);
								boolean actionConflicts = false;

								// Each home action is compared against every checkable action of
								// the incoming patch. The first match ends the search for that
								// home action.
								for (int k = 0; k < pActions.length; k++)
								{
									tmpS = new StringBuffer("ConflictHandler:checkFileConflict: Action to be applied ");
									tmpS.append(pActions[k].toString());
									OLogger.debug(tmpS);
									if (pActions[k] instanceof ConflictDetectable)
									{
										try
										{
											patchDetectable = (ConflictDetectable) pActions[k];
											if (patchDetectable.conflictDetectable(oracleHomePath))
											{
												String[] filesk = patchDetectable.filesTouched(oracleHomePath);
												tmpS = new StringBuffer("ConflictHandler:checkFileConflict: Files to be compared ");
												tmpS.append(" Files touched in inventory: (");
												for (int s=0;s<filesj.length;s++)
												{
													tmpS.append(" ");
													tmpS.append(filesj[s]);
												}
												tmpS.append(") Files to be touched by the patch to be applied: (");
												for (int s=0;s<filesk.length;s++)
												{
													tmpS.append(" ");
													tmpS.append(filesk[s]);
												}
												tmpS.append(")");
												OLogger.debug(tmpS);
												if (compareFilesForConflict(filesj, filesk) == true)
												{
													tmpS = new StringBuffer("ConflictHandler:checkFileConflict: There is FILE CONFLICT");
													OLogger.debug(tmpS);
													actionConflicts = true;
													break;
												}
											}
										}
										catch (Throwable t)
										{
											// Failures on the patch side are rewrapped as
											// RuntimeException with the original message and
											// stack; the outer catch below wraps them once more.
											RuntimeException re = new RuntimeException(t.getMessage());
											re.setStackTrace(t.getStackTrace());
											throw re;
										}
									}
								}
								if (actionConflicts)
								{
									oneOffConflicts = true;
									// Records the home action's files, not the patch's, joined by
									// ':' and ended by ','. Example: files {lib/a.so, bin/x} give
									// "lib/a.so:bin/x,", and a second conflicting action appends
									// its own group after it.
									for (int fileIter = 0; fileIter < filesj.length; fileIter++)
									{
										buff.append(filesj[fileIter]);
										if (fileIter+1 != filesj.length)
											buff.append(":");
									}
									buff.append(",");
								}
							}
						}
						catch (Throwable t)
						{
							RuntimeException re = new RuntimeException(t.getMessage());
							re.setStackTrace(t.getStackTrace());
							throw re;
						}
					}
				}
				if (oneOffConflicts)
				{
					conflictList.add (ohOneOffs[i]);
					// The slot is indexed like ohOneOffs, so filesThatConflict needs at least
					// ohOneOffs.length entries.
					filesThatConflict[i] = buff.toString();
				}
			}
		    if (conflictList.size() > 0)
			{
				fileConflictList = new OneOffEntry[conflictList.size()];
				conflictList.toArray(fileConflictList);
			}
		}

		// Logs the IDs of all one-offs in the file conflict list.
		tmpS = new StringBuffer("ConflictHandler::checkFileConflict: conflict list ");
		for (int i = 0; i < fileConflictList.length; i++)
		{
			tmpS.append(" ");
			tmpS.append(fileConflictList[i].getID());
		}
		OLogger.debug(tmpS);

		return fileConflictList;
	}

	protected boolean isFileConflict(String oracleHomePath,
						OneOffEntry[] ohOneOffs,
						PatchAction[] pActions,
						String[] filesThatConflict)
						throws FileConflictException
	{
		StringBuffer tmpS = new StringBuffer();
		try
		{
			// check if file conflict checker is activated
			if (!isActiveFileConflict())
			{
				tmpS = new StringBuffer("ConflictHandler::checkFileConflict(): File Conflict checking not Active, return NO_FILE_CONFLICT");
				OLogger.debug(tmpS);
				return false;
			}

			// The && short-circuits, so checkFileConflict and its writes to filesThatConflict run
			// only for a non-empty home list.
			if ((ohOneOffs != null && ohOneOffs.length > 0) &&
			   (checkFileConflict(oracleHomePath, ohOneOffs, pActions, filesThatConflict).length > 0))
			{
				tmpS = new StringBuffer("ConflictHandler::isFileConflict: Returning TRUE for fileConflict");
				OLogger.debug(tmpS);
				return true;
			}

			tmpS = new StringBuffer("ConflictHandler::isFileConflict: Returning FALSE for fileConflict");
			OLogger.debug(tmpS);
			return false;
		} catch (Throwable t)
		{
			// Any failure, including the missing-actions RuntimeException, is rethrown as
			// FileConflictException, keeping the original message and stack trace.
			FileConflictException e = new FileConflictException(t.getMessage());
			e.setStackTrace(t.getStackTrace());
			throw e;
		}
	}

	//returns the component installID from the specified array
	protected OiiiCompInstallID getComponentInstallID
	(
		InstalledComponent[] installComponents,
		PatchComponent patchComponent
	) throws NullPointerException
	{
		OiiiCompInstallID oID;
		String name, compName;
		String ver, compVer;
		OiiiVersion oVer;
		StringBuffer buff = new StringBuffer();

		// Null inputs, a patch component without a name or version, and a failed search all end in
		// NullPointerException with a descriptive message.
		if (installComponents == null || patchComponent == null)
		{
			buff = new
				StringBuffer("ConflictHandler.getComponentInstallID(): installComponents = ");
			buff.append(installComponents);
			buff.append(", patchComponent = ");
			buff.append(patchComponent);
			OLogger.debug(buff);
			throw new NullPointerException(buff.toString());
		}

		compName = patchComponent.getName();
		compVer  = patchComponent.getVersion();

		if (compName == null || compVer == null)
		{
			buff = new StringBuffer("ConflictHandler.getComponentInstallID() ");
			buff.append("gets either null compName or null compVersion: ");
			buff.append("compName = ");
			buff.append(compName);
			buff.append(", compVer = ");
			buff.append(compVer);
			OLogger.debug(buff);
			throw new NullPointerException(buff.toString());
		}

		// Returns the first entry whose install ID name and version string equal the patch
		// component's, ignoring case. Null entries, IDs, names, versions or version strings are
		// skipped. Example: a patch component named "abc" with version "1.0" matches an install ID
		// named "ABC" with version string "1.0".
		for (int i = 0, len = installComponents.length; i < len; i ++)
		{
			InstalledComponent entry = installComponents[i];

			if (entry != null)
			{
				oID = entry.getCompInstallID();
				if (oID == null)
					continue;
			}
			else
				continue;

			name = oID.getName();

			if (name == null || !name.equalsIgnoreCase(compName))
				continue;

			oVer = oID.getVersion();

			if (oVer == null)
				continue;

			ver = oVer.getVerString();

			if (ver == null || !ver.equalsIgnoreCase(compVer))
				continue;

			return oID;
		}

		// Reached when nothing matched, including for an empty installComponents array. Unlike the
		// two failures above, this one is not logged.
		buff = new StringBuffer("ConflictHandler.getComponentInstallID(): cannot locate ");
		buff.append("the component install ID");
		throw new NullPointerException(buff.toString());
	}

	/**
	 * Each flag is read at the start of its check and is methods, so changing a flag between calls
	 * affects only later results.
	 */
	protected boolean isActiveBugConflict()
	{
		return activeBugConflict;
	}

	protected void setActiveBugConflict(boolean valBugConflict)
	{
		activeBugConflict = valBugConflict;
	}

	protected boolean isActiveFileConflict()
	{
		return activeFileConflict;
	}

	protected void setActiveFileConflict(boolean valFileConflict)
	{
		activeFileConflict = valFileConflict;
	}

	protected boolean isActiveBugSuperset()
	{
		return activeBugSuperset;
	}

	protected void setActiveBugSuperset(boolean valBugSuperset)
	{
		activeBugSuperset = valBugSuperset;
	}

	protected boolean isActiveBugSubset()
	{
		return activeBugSubset;
	}

	protected void setActiveBugSubset(boolean valBugSubset)
	{
		activeBugSubset = valBugSubset;
	}
}
