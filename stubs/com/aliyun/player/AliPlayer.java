// Stand-in for Aliyun player SDK's com.aliyun.player.AliPlayer (AliyunPlayer), which no registry serves:
// the player made by AliPlayerFactory.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
