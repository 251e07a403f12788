/*
 * Registers MyVillager and MySeer as the per-role players of a role-assigning player, and reports
 * its own simple class name as the agent name.
 */
package com.gmail.octobersky;

import org.aiwolf.client.base.player.AbstractRoleAssignPlayer;

/**
 * 役職ごとのプレイヤーを割り当てるプレイヤーです
 */

public class BasePlayer extends AbstractRoleAssignPlayer {
    /**
     * 各役職別インスタンス作成
     */
    public BasePlayer() {
        setVillagerPlayer(new MyVillager());
        setSeerPlayer(new MySeer());
    }

    /**
     * 自分の名前を返すメンバです
     */
    @Override
    public String getName() {
        return BasePlayer.class.getSimpleName();
    }
}
