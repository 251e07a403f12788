/*
 * Runs GAME_NUM local games with PLAYER_NUM copies of MyRoleAssignPlayer on a direct-connect
 * server with the library's default settings, counting wins per team. Each game gets a fresh
 * player list, a fresh server and a Random seeded from the settings' seed.
 */
package com.gmail.octobersky;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Team;
import org.aiwolf.common.net.GameSetting;
import org.aiwolf.server.AIWolfGame;
import org.aiwolf.server.net.DirectConnectServer;
import org.aiwolf.server.net.GameServer;

public class MyStarter {
	/**
	 * Every seat holds the same role-assigning player, so one strategy plays itself.
	 */
	protected static int PLAYER_NUM=12;
	protected static int GAME_NUM=100;

	public static void main( String[] args ) throws InstantiationException, IllegalAccessException, ClassNotFoundException, IOException{

		int villagerWinNum=0, werewolfWinNum=0;

		for(int i=0; i<GAME_NUM;i++) {
			//プレイヤの設定
			List<Player> playerList = new ArrayList<Player>();
			for(int j=0;j<MyStarter.PLAYER_NUM;j++)
			{// プレイヤを適宜追加
				playerList.add(new MyRoleAssignPlayer());
			}

			// ゲームサーバの設定
			GameServer gameServer = new DirectConnectServer(playerList);

			//ゲーム設定の設定
			GameSetting gameSetting = GameSetting.getDefaultGame(MyStarter.PLAYER_NUM);
			AIWolfGame game = new AIWolfGame(gameSetting, gameServer);	// 新しいゲーム用のオブジェクトを作成
			game.setRand(new Random(gameSetting.getRandomSeed()));	// ランダムシード設定
			game.start();	// ゲームを始める．

			//ゲーム結果の出力
			if(game.getWinner() == Team.VILLAGER) {
				villagerWinNum++;
			} else {
				werewolfWinNum++;
			}
			System.out.println("村人側勝利:" + villagerWinNum + " 人狼側勝利" + werewolfWinNum);
			System.out.println("result of old version");
		}
	}

}
