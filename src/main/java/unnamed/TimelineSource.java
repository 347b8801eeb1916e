/*
 * Pairs an identity object with the Timeline it supplies.
 */
package unnamed;

public interface TimelineSource
{
    Object getUid();
    
    Timeline getTimeline();
}
