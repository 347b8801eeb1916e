/*
 * Single-method listener; implementers receive the earned reward as a bz8 value.
 */
package unnamed;

public interface sf7 {
    void onUserEarnedReward(bz8 reward);
}
