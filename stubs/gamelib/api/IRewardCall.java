/*
 * Stand-in for the game's ad layer: the reward listener that GameApi calls back.
 */
package gamelib.api;

public interface IRewardCall {
    void onReward(boolean rewarded, String tag);
}
