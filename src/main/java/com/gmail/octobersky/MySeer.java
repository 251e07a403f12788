/*
 * Plays the seer. divine picks a random living agent it has not yet judged, and dayStart raises
 * the coming-out flag when today's result is a werewolf. talk first reads new talk, distrusting
 * rival seer claimers and mediums whose reports contradict their own earlier reports or this
 * seer's divinations. It then comes out once and afterwards reports one untold judgment per turn.
 * vote relies on its own judgments before the distrust list.
 */
package com.gmail.octobersky;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractSeer;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public class MySeer extends AbstractSeer {


	/**
	 * Set when a werewolf is divined or another agent claims seer; talk then comes out once.
	 */
	private boolean flag_co = false;
	private boolean flag_co_done = false;
	private boolean flag_talk_done = false;
	/**
	 * Index of the next unread talk today, reset each dayStart so each talk is handled once.
	 */
	private int readTalkNum = 0;
	private List<Judge> myToldJudgeList = new ArrayList<Judge>();
	private List<Agent> mediumName = new ArrayList<Agent>();
	private Map<Agent, Map<Agent, Species>> mediumResult = new HashMap<Agent, Map<Agent,Species>>();
	private List<Agent> distrust_person =  new ArrayList<Agent>();


	@Override
	public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
		super.initialize(gameInfo, gameSetting);
		flag_co = false;
		flag_co_done = false;
		myToldJudgeList.clear();
		mediumName.clear();
		mediumResult.clear();
		distrust_person.clear();
	}

	@Override
	public void dayStart() {
		super.dayStart();
		flag_talk_done = false;
		readTalkNum = 0;
		if(getDay() > 0 && flag_co == false)
		{
			Judge judge = getLatestDayGameInfo().getDivineResult();

			if(judge != null)
			{
				// A werewolf result makes the seer come out.
				if(judge.getResult()==Species.WEREWOLF) flag_co = true;
			}


		}
	}



	@Override
	public Agent divine() {
		List<Agent> divineCandidates = new ArrayList<Agent>();
		divineCandidates.addAll(getLatestDayGameInfo().getAliveAgentList());
		//自分は除外する．
		divineCandidates.remove(getMe());
		//判定済みのやつは省く．
		for(Judge judge:getMyJudgeList())
		{
			if(divineCandidates.contains(judge.getTarget())) divineCandidates.remove(judge.getTarget());
		}

		if(divineCandidates.size()>0)
		{
			return randomSelect(divineCandidates);
		}
		else
		{
			return getMe();	//こんなことはありえないが，は．。
		}

	}

	@Override
	public void finish() {
	}

	@Override
	public String talk() {
		GameInfo gameInfo = getLatestDayGameInfo();
		List<Talk> talkList = gameInfo.getTalkList();
		for(int i = readTalkNum; i < talkList.size(); i++)
		{
			Talk talk = talkList.get(i);
			Agent agent = talk.getAgent();  //処理している発言の話者

			Utterance utterance = new Utterance(talk.getContent());
			Topic topic = utterance.getTopic();


			//カミングアウトされたときの処理
			if(topic==Topic.COMINGOUT)
			{
				Role role = utterance.getRole();

				// A rival seer claim marks that agent a liar from my view and pushes me to come
				// out to contest it.
				if(agent!=getMe() && role==Role.SEER)
				{
					flag_co = true;
					distrust_person.add(agent);
				}
				if(agent!=getMe() && role==Role.MEDIUM)
				{
					mediumName.add(agent);
				}
			}


			//霊媒をされたときの処理
			if(topic==Topic.INQUESTED)
			{
				Agent target = utterance.getTarget();
				Species species = utterance.getResult();



				//結果の突き合わせ系
				if(mediumResult.containsKey(agent) && mediumResult.get(agent).containsKey(target)
						&& mediumResult.get(agent).get(target) != species)
				{
					// Example: medium M said X was HUMAN and now says WEREWOLF; the stored HUMAN
					// differs, so M is distrusted before the new result replaces it.
					distrust_person.add(agent);
				}
				if(!mediumResult.containsKey(agent)) mediumResult.put(agent,new HashMap<Agent, Species>());
				mediumResult.get(agent).put(target, species);


				//自分の判定と突き合わせて，もし異なるなら偽霊媒
				for(Judge judge : getMyJudgeList())
				{
					if(judge.getTarget() == target && judge.getResult() != species)
					{
						distrust_person.add(agent);
					}
				}
			}

			readTalkNum++;
		}




		//カミングアウトしていなければ，カミングアウトする
		if(flag_co && !flag_co_done)
		{
			flag_co_done = true;
			return TemplateTalkFactory.comingout(getMe(), Role.SEER);
		}

		//カミングアウトしており，新しい占い結果を持っていれば，それを報告する．
		Judge judge_new = getLatestDayGameInfo().getDivineResult();
		// One untold judgment goes out per turn in getMyJudgeList order; once none remain,
		// flag_talk_done stops the scan for the rest of the day.
		if(!flag_talk_done && flag_co_done && judge_new != null)
		{
			for(Judge judge : getMyJudgeList())
			{
				if(!myToldJudgeList.contains(judge))
				{
					String resultTalk = TemplateTalkFactory.divined(judge.getTarget(),judge.getResult());
					myToldJudgeList.add(judge);
					return resultTalk;
				}
			}
			flag_talk_done = true;
		}




		return null;
	}


	private Agent randomSelect(List<Agent> agentList)
	{
		int num = new Random().nextInt(agentList.size());
		return agentList.get(num);
	}


	@Override
	public Agent vote() {
		List<Agent> whiteAgent = new ArrayList<Agent>();
		List<Agent> blackAgent = new ArrayList<Agent>();

		for(Judge judge:getMyJudgeList())
		{

			if(getLatestDayGameInfo().getAliveAgentList().contains(judge.getTarget()))
			{
				switch(judge.getResult())
				{
				case HUMAN:
					whiteAgent.add(judge.getTarget());
					break;
				case WEREWOLF:
					blackAgent.add(judge.getTarget());
					break;
				}
			}
		}
		List<Agent> aliveDistrust = new ArrayList<Agent>(distrust_person);
		aliveDistrust.retainAll(getLatestDayGameInfo().getAliveAgentList());
		if(blackAgent.size() > 0)
		{
			return randomSelect(blackAgent);
		}
		else if(aliveDistrust.size() > 0)
		{
			return randomSelect(aliveDistrust);
		}
		else
		{
			List<Agent> voteCandidates = new ArrayList<Agent>();
			voteCandidates.addAll(getLatestDayGameInfo().getAliveAgentList());
			//自分は除外する．
			voteCandidates.remove(getMe());

			voteCandidates.removeAll(whiteAgent);
			return randomSelect(voteCandidates);
		}
	}
}
