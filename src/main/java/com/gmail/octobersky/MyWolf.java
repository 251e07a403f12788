/*
 * Plays a werewolf. dayStart refreshes the wolf list, passes the day's info to
 * DayStartTemplate.doThings and clears yesterday's vote target. talk only reads talk through
 * talkSaveWolf and says nothing. whisper reads teammates' whispers and sets todayVote, either from
 * those whispers or when the living count is at most two more than twice the living wolves. vote
 * then follows that target while it lives, and otherwise picks at random among living non-wolves.
 * attack also picks at random among living non-wolves, first avoiding role claimers.
 */
package com.gmail.octobersky;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aiwolf.client.lib.TemplateWhisperFactory;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public class MyWolf extends WolfSidePlayer {

	private List<Agent> wolfName = new ArrayList<Agent>();
	private List<Agent> wolfSideName = new ArrayList<Agent>();
	private List<Agent> attackedGuys =  new ArrayList<Agent>();
	private List<Agent> executedGuys =  new ArrayList<Agent>();
	/**
	 * Passed to DayStartTemplate and talkSaveWolf; attack passes over these agents in its first
	 * choice.
	 */
	private List<Agent> fakePerson =  new ArrayList<Agent>();
	private DayStartTemplate dayStartTemplate = new DayStartTemplate();
	private MyGameInfo myGameInfo = new MyGameInfo();
	private int readTalkNum[] = new int[1];
	private boolean[] flag_co = new boolean[1];
	/**
	 * Target agreed in whisper; set by whisper, reused by vote while alive, cleared each dayStart.
	 */
	private Agent todayVote;


	@Override
	public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
		super.initialize(gameInfo, gameSetting);
		myGameInfo = new MyGameInfo();
		flag_co[0] = false;
		dayStartTemplate = new DayStartTemplate();
		wolfSideName.clear();
		attackedGuys.clear();
		executedGuys.clear();
		fakePerson.clear();
	}

	@Override
	public Agent attack() {

		GameInfo gameInfo = getLatestDayGameInfo();

		List<Agent> attackList = gameInfo.getAliveAgentList(); //生存者リストを取得


		// First choice: a living agent who is not a wolf, has not claimed seer or medium and is
		// not in fakePerson.
		attackList.removeAll(wolfName); //人狼を除外
		List<Agent> seerList = myGameInfo.getSeerName();
		List<Agent> medList = myGameInfo.getMediumName();
		attackList.removeAll(seerList);
		attackList.removeAll(medList);
		attackList.removeAll(fakePerson);

		if(attackList.size() > 0) //村人候補がいたら
		{
			Collections.shuffle(attackList); //シャッフルして
			return attackList.get(0); //先頭を選ぶ
		}
		else { //いなかったら
			// Next: a living non-wolf seer or medium claimer; if none, any living non-wolf.
			List<Agent> anotherList = new ArrayList<Agent>();
			anotherList.addAll(seerList);
			anotherList.addAll(medList);
			anotherList.retainAll(gameInfo.getAliveAgentList());
			anotherList.removeAll(wolfName);
			// With no living claimer left, the living fakes are all that remain to attack.
			if(anotherList.isEmpty()) {
				anotherList = gameInfo.getAliveAgentList();
				anotherList.removeAll(wolfName);
			}
			Collections.shuffle(anotherList);
			return anotherList.get(0);
		}
	}

	@Override
	public void dayStart() {
		readTalkNum[0] = 0;
		// Refreshed each morning from getWolfList so attack, vote and whisper exclude the current
		// wolves.
		wolfName = getWolfList();

		GameInfo gameInfo = getLatestDayGameInfo();
		dayStartTemplate.doThings(gameInfo, myGameInfo, attackedGuys,executedGuys,fakePerson);

		//投票候補リセット
		todayVote = null;
	}

	@Override
	public void finish() {
	}



	@Override
	public String talk() {
		talkSaveWolf(readTalkNum,myGameInfo,fakePerson,flag_co,wolfName,wolfSideName);

		return null;
	}

	@Override
	public Agent vote() {

		GameInfo gameInfo = getLatestDayGameInfo();

		List<Agent> voteList = gameInfo.getAliveAgentList();
		if(todayVote != null && voteList.contains(todayVote))
		{
			return todayVote;
		}
		else
		{
			voteList.removeAll(wolfName); //自分と人狼を除去
			voteList.removeAll(wolfSideName);

			if(voteList.size() > 0)	//投票候補が生きていたら
			{

				Collections.shuffle(voteList);

				return voteList.get(0);	//ランダムに選んで投票
			}
			else //いない = 2人信頼されてる人しかいない時
			{
				// The first listed who is still alive; the list is empty only when only werewolves remain.
				List<Agent> sideList = new ArrayList<Agent>(wolfSideName);
				sideList.retainAll(gameInfo.getAliveAgentList());
				return sideList.get(0);
			}
		}
	}

	@Override
	public String whisper() {
		GameInfo gameInfo = getLatestDayGameInfo();
		int nAlive = gameInfo.getAliveAgentList().size();
		int nWolf = 0;
		List<Agent> voteChoice = gameInfo.getAliveAgentList();
		List<Agent> todayVictim = new ArrayList<Agent>();

		//囁き交換
		whisperSaveWolf(todayVictim);

		//囁きで各々の候補がある場合，囁きから選択
		if(todayVictim.size() > 0){
			// A target taken from teammates' whispers takes precedence over the count below.
			todayVote = todayVictim.get(0);
			return TemplateWhisperFactory.vote(todayVote);
		}

		//生存している人狼数カウント
		for(Agent wolf : wolfName)
		{
			if(gameInfo.getAliveAgentList().contains(wolf)) ++nWolf;		}

		//生存者数から人狼数の2倍を引いた差
		int nDiff = nAlive - 2 * nWolf;

		//差が2以下なら
		if( nDiff <= 2 )
		{
			voteChoice.removeAll(wolfName);	//人狼を除外
			voteChoice.removeAll(wolfSideName);	//人狼側の人外を除外
			if(voteChoice.size() > 0)	//候補が残っていたら
			{
				Collections.shuffle(voteChoice);
				todayVote = voteChoice.get(0);
				return TemplateWhisperFactory.vote(todayVote);
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}
}
