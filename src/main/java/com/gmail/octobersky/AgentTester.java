/*
 * Runs repeated local test games of the own agent against random opponents: for ten rounds and
 * every role except FREEMASON, it builds a fresh game with the own player fixed to that role,
 * fills the other seats with random players, and starts it on a direct-connect server.
 */
package com.gmail.octobersky;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameSetting;
import org.aiwolf.server.AIWolfGame;
import org.aiwolf.server.net.DirectConnectServer;

public class AgentTester {
    public static void main(String[] args) throws InstantiationException, IllegalAccessException {
        // 自分のエージェントをランダムプレイヤーと戦わせてみる

        Class<? extends Player> player = new MyRoleAssignPlayer().getClass(); //自分のプレイヤー
        // 対戦回数指定
        for (int i = 0; i < 10; i++) {
            // 自分の役職指定
            for (Role role : Role.values()) {
                if (role == Role.FREEMASON) continue;

                // 自分がroleになるMapを作成
                Player targetPlayer = player.newInstance();
                Map<Player, Role> playerMap = new HashMap<>();
                playerMap.put(targetPlayer, role);

                // 他のプレイヤーをランダムプレイヤー14体で作成
                for (int j = 0; j < 14; j++) {
                    // A null role leaves the choice to the server; one fixed player plus 14 random
                    // ones gives 15 entries, which also sizes the default setting.
                    playerMap.put(new RandomPlayer(), null);
                }

                DirectConnectServer gameServer = new DirectConnectServer(playerMap);
                GameSetting gameSetting = GameSetting.getDefaultGame(playerMap.size());
                AIWolfGame game = new AIWolfGame(gameSetting, gameServer);
                game.setRand(new Random());

                game.start();
            }
        }
    }
}
