/*
 * Abstract holder of a string value and a running flag; the string setter rejects null.
 */
package unnamed;

public abstract class TableWaterState
{
    public String tableWater;
    public boolean syncRunning;
    
    public final String getTableWater() {
        return this.tableWater;
    }
    
    public final void setSyncNeeded(final boolean b) {
    }
    
    public final void setSyncRunning(final boolean syncRunning) {
        this.syncRunning = syncRunning;
    }
    
    public final void setTableWater(final String s) {
        // getClass on a null argument throws NullPointerException, so null is never stored.
        s.getClass();
        this.tableWater = s;
    }
}
