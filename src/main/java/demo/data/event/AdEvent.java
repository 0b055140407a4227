package demo.data.event;

/**
 * Posted by JSBridge for each ad call of the game script; MainActivity.onAdEvent switches on
 * adType. isReward is true only for the rewarded video.
 */
public class AdEvent {

    public int adType;
    public boolean isReward;

    public AdEvent(int adType, boolean isReward) {
        this.adType = adType;
        this.isReward = isReward;
    }
}
