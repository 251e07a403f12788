/*
 * Plays a villager. Each talk turn it reads new talk through talkSave, passing its liar list,
 * claim records and coming-out flag, comes out as villager once the flag is raised, and otherwise
 * says Over. dayStart resets the read counter and hands the day's info to
 * DayStartTemplate.doThings. vote works from the distrust list and the recorded divinations of
 * claimed seers.
 */
package com.gmail.octobersky;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public class MyVillager extends HumanSidePlayer {

	private List<Agent> distrust_person =  new ArrayList<Agent>();
	private List<Agent> attackedGuys =  new ArrayList<Agent>();
	private List<Agent> executedGuys =  new ArrayList<Agent>();
	/**
	 * One-element holder so talkSave can raise the coming-out flag through its parameter.
	 */
	private boolean[] flag_co = new boolean[1];
	private boolean flag_co_done = false;
	private int readTalkNum[] = new int[1];
	private MyGameInfo myGameInfo =  new MyGameInfo();
	private DayStartTemplate dayStartTemplate = new DayStartTemplate();



	@Override
	public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
		super.initialize(gameInfo, gameSetting);
		myGameInfo = new MyGameInfo();
		flag_co[0] = false;
		dayStartTemplate = new DayStartTemplate();
		distrust_person.clear();
		attackedGuys.clear();
		executedGuys.clear();
		flag_co_done = false;
	}
	@Override
	public Agent attack() {
		return null;
	}

	@Override
	public void dayStart() {
		readTalkNum[0] = 0;
		GameInfo gameInfo = getLatestDayGameInfo();

		dayStartTemplate.doThings(gameInfo, myGameInfo, attackedGuys,executedGuys,distrust_person);

	}

	@Override
	public Agent divine() {
		return null;
	}

	@Override
	public void finish() {
	}

	@Override
	public Agent guard() {
		return null;
	}

	@Override
	public String talk() {

		talkSave(readTalkNum,myGameInfo,distrust_person,flag_co);


		if (! flag_co_done) {
			if(flag_co[0]) {
				flag_co_done = true;
				return TemplateTalkFactory.comingout(getMe(), Role.VILLAGER);
			}

		}
		return TemplateTalkFactory.over();
	}



	@Override
	public Agent vote() {


		GameInfo gameInfo = getLatestDayGameInfo();

		Agent myself = gameInfo.getAgent();
		List<Agent> agentList = gameInfo.getAliveAgentList();
		agentList.remove(myself);
		// Shuffling makes each first match below a random pick among the matches.
		Collections.shuffle(agentList);





		for(Agent guy:agentList)
		{
			if(distrust_person.contains(guy) && myGameInfo.getComingoutMap().get(guy) == Role.SEER)
			{
				return guy;
			}
		}

		for(Agent agent:agentList){
			if(distrust_person.contains(agent))
			{
				return agent;
			}
		}


		// Days 0 and 1: vote for the first shuffled agent who has not claimed seer.
		if(getDay() <= 1)
		{
			List<Agent> voteCandidates = agentList;
			for(Agent agent:myGameInfo.getSeerName())
			{
				voteCandidates.remove(agent);
			}

			return voteCandidates.get(0);
		}
		else
		{


			//信頼できる占い師結果の対象を探す．
			List<Agent> trustSeer = new ArrayList<Agent>(myGameInfo.getSeerName());



			// A trusted seer is any seer claimer not on the distrust list.
			for(Agent guy:distrust_person) trustSeer.remove(guy);


			//信頼できる占い師がいないなら，１番目のAgentに投票する
			if(trustSeer.size() == 0)
			{
				//１番目のAgentはリストに残っていることが保障される．死亡者を弾いたはずなので．
				return agentList.get(0);
			}



			//信頼できる占い師がいるなら，ランダムに一人選んで，その人視点で人狼を探して投票する.
			Collections.shuffle(trustSeer);
			Agent trustguy = trustSeer.get(0);



			//占い師視点の人狼を一人見つけて，投票する．
			for(Agent target:agentList)
			{
				// Example: trusted seer S said D was WEREWOLF and D is alive, so D gets the vote;
				// failing that, the first agent S has no result for.
				if(myGameInfo.getSeerResult().get(trustguy).containsKey(target) && myGameInfo.getSeerResult().get(trustguy).get(target) == Species.WEREWOLF)
				{
					return target;
				}
			}




			//占い師視点の未判定の人を一人見つけて，投票する．

			for(Agent target:agentList)
			{
				if(!myGameInfo.getSeerResult().get(trustguy).containsKey(target))
				{
					return target;
				}
			}


		}

		// Reached only when the trusted seer has judged every living agent human.
		return agentList.get(0);
	}
	@Override
	public String whisper() {
		return null;
	}

}
