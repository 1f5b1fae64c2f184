/*
 * Records pairwise conflict results between two sets of patches in a grid, one cell per row/column
 * pair, and renders the non-trivial cells as text. Callers size the grid in the constructor, then
 * fill cells by index with add, the type setter and the patch-ID setters. Any call to add marks
 * the inherited result FAILED. getConflictDetailsString walks the grid row by row and prints only
 * superset, subset, bug-conflict and file-conflict cells, grouping them under the row's patch ID.
 */
package oracle.opatch.opatchprereq;

public class ConflictMatrixOutput extends ConflictOutput
{
    /**
     * Conflict kinds held as shared singleton instances that callers compare by reference with ==,
     * so a separately built ConflictType(1) does not match BUG_SUPERSET even though its state is
     * the same.
     */
    public static class ConflictType
    {
        int state;
        private ConflictType(){}
        public ConflictType(int state)
        {
            this.state = state;
        }
        public static ConflictType NO_CONFLICT =   new ConflictType(0);
        public static ConflictType BUG_SUPERSET=   new ConflictType(1);
        public static ConflictType BUG_SUBSET  =   new ConflictType(2);
        public static ConflictType BUG_CONFLICT = new ConflictType(3);
        public static ConflictType FILE_CONFLICT = new ConflictType(4);
        public static ConflictType IDENTICAL_PATCH = new ConflictType(5);
    }

    /**
     * One grid cell holding the conflict kind, its detail strings and the IDs of the row and
     * column patches; a new cell starts as NO_CONFLICT with empty details and empty IDs.
     */
    class ConflictedPatch
    {
        String[] details = {};
        String rowID = "";
        String colID = "";
        ConflictType typeOfConflict = null;
        ConflictedPatch(){typeOfConflict = ConflictType.NO_CONFLICT;}
        /**
         * Replaces the details and the kind together but leaves both patch IDs as they were.
         */
        protected void set(String[] conflictDetail, ConflictType type)
        {
            this.details = conflictDetail;
            this.typeOfConflict = type;
        }
        protected String[] getDetails()
        {
            return this.details;
        }
        protected ConflictType getConflictType()
        {
            return this.typeOfConflict;
        }
        protected void setConflictType(ConflictType type)
        {
            this.typeOfConflict = type;
        }
        protected String getRowID(){return this.rowID;}
        protected String getColID(){return this.colID;}
        protected void setRowID(String id){this.rowID = id;}
        protected void setColID(String id){this.colID = id;}
    }

    /**
     * Indexed [row][column] and replaced in the constructor, where every cell gets a fresh object,
     * so accessors never meet a null cell within range.
     */
    ConflictedPatch[][] oneOffMatrix = new ConflictedPatch[0][0];

    protected ConflictMatrixOutput(int row, int column)
    {
        this.oneOffMatrix = new ConflictedPatch[row][column];
        for(int i=0;i<row;i++)
        {
            for(int j=0; j<column;j++)
            {
                oneOffMatrix[i][j] = new ConflictedPatch();
            }
        }
    }

    /**
     * Any recorded cell, even a superset or subset, sets the whole output to FAILED; out-of-range
     * indices throw ArrayIndexOutOfBoundsException.
     */
    protected void add(int row, int column, String[] details, ConflictType type)
    {
        oneOffMatrix[row][column].set(details, type);
        setResult(PrereqResult.ExecuteStatus.FAILED);
    }

    public ConflictType getConflictType(int row, int column)
    {
        return oneOffMatrix[row][column].getConflictType();
    }

    protected void setConflictType(int row, int column, ConflictType type)
    {
        oneOffMatrix[row][column].setConflictType(type);
    }

    public String[] getDetails(int row, int column)
    {
        return oneOffMatrix[row][column].getDetails();
    }

    public String getRowPatchID(int row, int column)
    {
        return this.oneOffMatrix[row][column].getRowID();
    }

    public String getColumnPatchID(int row, int column)
    {
        return this.oneOffMatrix[row][column].getColID();
    }

    protected void setRowPatchID(int row, int column, String rowPID)
    {
        this.oneOffMatrix[row][column].setRowID(rowPID);
    }

    protected void setColumnPatchID(int row, int column, String colPID)
    {
        this.oneOffMatrix[row][column].setColID(colPID);
    }

    public int getRowLength(){ return this.oneOffMatrix.length;}
    /**
     * Reads the width from row 0, which matches every row because the constructor builds a
     * rectangular grid; a grid with no rows has width 0.
     */
    public int getColumnLength(){ return (this.oneOffMatrix.length == 0) ? 0 : this.oneOffMatrix[0].length; }

    public String toString()
    {
        StringBuffer buff = new StringBuffer(super.toString());
        buff.append(getConflictDetailsString());
        return buff.toString();
    }

    public String getConflictDetailsString()
    {
        StringBuffer buff = new StringBuffer("\nConflicts/Supersets for each patch are:");
        int rowLength = getRowLength();
        int colLength = getColumnLength();
        for(int i=0;i<rowLength;i++)
        {
            int j=0;
            // The row header uses the row ID stored in column 0, so setRowPatchID must have been
            // called on cell (i, 0) for the header to name the patch.
            StringBuffer tBuf = new StringBuffer("\n\nPatch : "+getRowPatchID(i, j));
            // Rows with no reportable cell are dropped entirely rather than printed as a bare
            // header.
            boolean hasSomething = false;
            for(j=0; j<colLength;j++)
            {
                // NO_CONFLICT and IDENTICAL_PATCH cells match none of these branches and are left
                // out of the text.
                if (getConflictType(i,j) == ConflictType.BUG_SUPERSET)
                {                    
                    tBuf.append("\n\n\tBug Superset of "+getColumnPatchID(i, j));

                    tBuf.append("\n\tSuper set bugs are:\n");
                    String[] detail = getDetails(i,j);
                    // Each detail entry is prefixed with a tab and no line break is added, so
                    // details {"a","b"} give "\ta\tb" after the heading line.
                    for(int k=0;k<detail.length;k++)
                    {
                        tBuf.append("\t"+detail[k]);
                    }
                    hasSomething = true;

                }
                else if (getConflictType(i,j) == ConflictType.BUG_SUBSET)
                {                    
                    tBuf.append("\n\n\tBug SubSet of "+getColumnPatchID(i, j));

                    tBuf.append("\n\tSubset bugs are:\n");
                    String[] detail = getDetails(i,j);
                    for(int k=0;k<detail.length;k++)
                    {
                        tBuf.append("\t"+detail[k]);
                    }
                    hasSomething = true;

                }
                else if (getConflictType(i,j) == ConflictType.BUG_CONFLICT)
                {                    
                    tBuf.append("\n\n\tBug Conflict with "+getColumnPatchID(i, j));

                    tBuf.append("\n\tConflicting bugs are:\n");
                    String[] detail = getDetails(i,j);
                    for(int k=0;k<detail.length;k++)
                    {
                        tBuf.append("\t"+detail[k]);
                    }
                    hasSomething = true;

                }
                else if (getConflictType(i,j) == ConflictType.FILE_CONFLICT)
                {
                    tBuf.append("\n\n\tFile Conflict with "+getColumnPatchID(i, j));

                    tBuf.append("\n\tConflicting Files are:\n");
                    String[] detail = getDetails(i,j);
                    for(int k=0;k<detail.length;k++)
                    {
                        tBuf.append("\t"+detail[k]);
                    }
                    hasSomething = true;

                }
            }
            if (hasSomething)
            {
                buff.append(tBuf.toString());
            }
        }
        return buff.toString();
    }
}
