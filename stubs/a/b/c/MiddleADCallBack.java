/*
 * Stand-in for the game's ad layer: the callback that middleClass calls when a video ends.
 */
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean hasReward);
}
