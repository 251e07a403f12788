/*
 * Runs one local game with MyRoleAssignPlayer in every seat through a DirectConnectServer, writes
 * the log to a file, and prints "Win!" if the villager team wins.
 */
package com.gmail.octobersky.bin;

import com.gmail.octobersky.MyRoleAssignPlayer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.aiwolf.common.data.Team;
import org.aiwolf.common.net.GameSetting;
import org.aiwolf.server.AIWolfGame;
import org.aiwolf.server.net.DirectConnectServer;

public class TestStarter {
	/**プレイヤー数***/
	protected static int PLAYER_NUM = 12;

	public static void main(String[] args) throws IOException {

		//MyRoleAssignPlayer×Nのエントリリスト
		Map playerMap = new HashMap<>();

		for (int i=0; i<PLAYER_NUM; i++) {
			// Each player is a new instance, and its map value is left null.
			playerMap.put(new MyRoleAssignPlayer(), null);
		}

		//サーバの設定
		DirectConnectServer gameServer = new DirectConnectServer(playerMap);

		// ゲーム設定
		GameSetting gameSetting = GameSetting.getDefaultGame(playerMap.size());
		
		// ゲームスタート
		AIWolfGame game = new AIWolfGame(gameSetting, gameServer);

		game.setLogFile(new File("./log/TestStarter.log"));	// 出力するログファイル名（TestStarter.logに出力する）

		game.start(); //ゲーム開始
		// Read after start returns.
		Team winner = game.getWinner();
		if(winner == Team.VILLAGER){
			System.out.println("Win!");
		}
	}
}
