/*
 * Plays the medium. Each day it queues the inquest result and reads the day's talk to record
 * claims and divinations and to mark liars. It comes out as medium once a trigger fires, then
 * reports one queued inquest per talk turn. talk calls talkSave before deciding what to say, so a
 * claim made earlier that day can trigger the coming-out in the same turn.
 */
package com.gmail.octobersky;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractMedium;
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

public class MyMedium extends AbstractMedium {

	private List<Agent> distrust_person =  new ArrayList<Agent>();
	private List<Agent> attackedGuys =  new ArrayList<Agent>();
	private List<Agent> executedGuys =  new ArrayList<Agent>();
	/**
	 * One-element array so talkSave can raise the coming-out trigger through its parameter; only
	 * initialize sets it back to false.
	 */
	private boolean[] flag_co = new boolean[1];
	private boolean flag_co_done = false;
	/**
	 * Index of the next unread talk in today's list, held in an array so talkSave can advance it;
	 * reset to 0 each dayStart.
	 */
	private int readTalkNum[] = new int[1];
	private MyGameInfo myGameInfo =  new MyGameInfo();
	private DayStartTemplate dayStartTemplate = new DayStartTemplate();
	private boolean flag_talk_done = false;
	private List<Judge> myToldJudgeList = new ArrayList<Judge>();
	/**
	 * Inquest results not yet spoken, one added per day; entries can be null, which talk skips.
	 */
	private List<Judge> myUntoldJudgeList = new ArrayList<Judge>();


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
		myToldJudgeList.clear();
		myUntoldJudgeList.clear();
	}


	@Override
	public void dayStart() {
		readTalkNum[0] = 0;
		flag_talk_done = false;

		GameInfo gameInfo = getLatestDayGameInfo();

		dayStartTemplate.doThings(gameInfo, myGameInfo, attackedGuys,executedGuys,distrust_person);


		myUntoldJudgeList.add(getLatestDayGameInfo().getMediumResult());

		if(flag_co[0] == false)
		{
			Judge judge = getLatestDayGameInfo().getMediumResult();

			if(judge != null)
			{
				if(judge.getResult()==Species.WEREWOLF) flag_co[0] = true;
			}
		}
	}

	@Override
	public void finish() {
	}


	private Agent randomSelect(List<Agent> agentList)
	{
		// nextInt rejects a bound of 0, so callers must pass a non-empty list.
		int num = new Random().nextInt(agentList.size());
		return agentList.get(num);
	}


	@Override
	public Agent vote() {
		List<Agent> voteCandidates = getLatestDayGameInfo().getAliveAgentList();
		//自分は除外する．
		voteCandidates.remove(getMe());

		List<Agent> seerName = new ArrayList<Agent>();
		List<Agent> aliveDistrust = new ArrayList<Agent>(distrust_person);
		aliveDistrust.retainAll(voteCandidates);

		// Priority: a distrusted agent who claimed seer, then any living distrusted agent, then
		// anyone alive but me; e.g. if both B (seer claimer) and C are distrusted, B gets the
		// vote.
		for(Agent agent:voteCandidates)
		{

			if(distrust_person.contains(agent) && myGameInfo.getComingoutMap().get(agent) == Role.SEER)
			{
				seerName.add(agent);
			}
		}

		if(seerName.size() > 0)
		{
			Collections.shuffle(seerName);
			return seerName.get(0);
		}
		else if(aliveDistrust.size() > 0)
		{
			return randomSelect(aliveDistrust);
		}
		else
		{
			return randomSelect(voteCandidates);
		}
	}


	@Override
	public String talk() {
		talkSave(readTalkNum,myGameInfo,distrust_person,flag_co);

		if(flag_co[0] && !flag_co_done)
		{
			flag_co_done = true;
			return TemplateTalkFactory.comingout(getMe(), Role.MEDIUM);
		}

		if(flag_co_done)
		{
			for(Judge judge:myUntoldJudgeList)
			{
				if(!myToldJudgeList.contains(judge) && judge!=null)
				{
					String resultTalk = TemplateTalkFactory.inquested(judge.getTarget(),judge.getResult());
					myToldJudgeList.add(judge);
					// The method returns right after the removal, so the loop never steps past the
					// changed list; each turn tells at most one result.
					myUntoldJudgeList.remove(judge);
					return resultTalk;
				}
			}
		}

		return null;
	}

	public void talkSave(int readTalkNum[],MyGameInfo myGameInfo,List<Agent> distrust_person,boolean[] flag_co)
	{
		//1日目は聞けないが，２日目以降に遅刻読み込みを行う．
		if(getDay() == 0)
		{
			return;
		}

		GameInfo gameInfo = getLatestDayGameInfo();
		List<Talk> talkList = gameInfo.getTalkList();
		// Starting at the saved index means repeated calls in one day handle each talk once; the
		// counter advances whatever the topic.
		for(int i = readTalkNum[0]; i < talkList.size(); i++)
		{
			Talk talk = talkList.get(i);
			Agent agent = talk.getAgent();  //処理している発言の話者

			Utterance utterance = new Utterance(talk.getContent());
			Topic topic = utterance.getTopic();


			if(topic==Topic.COMINGOUT)
			{
				Role role = utterance.getRole();


				//カミングアウトマップへの記録
				myGameInfo.putComingoutMap(agent, role);

				Role myRole= getMyRole();


				// Another agent claiming my own seer or medium role makes me come out to contest
				// it.
				if(agent!=getMe() && role==myRole && (myRole == Role.SEER || myRole == Role.MEDIUM)){
					flag_co[0] = true;
				}


				if(agent!=getMe())
				{
					if(role == Role.SEER)
					{
						myGameInfo.getSeerName().add(agent);
						myGameInfo.putSeerResult(agent,agent, Species.HUMAN);
					}
					if(role == Role.MEDIUM)
					{
						myGameInfo.getMediumName().add(agent);
					}

				}
			}

			if(topic==Topic.DIVINED)
			{
				Agent target = utterance.getTarget();
				Species species = utterance.getResult();


				//結果の突き合わせ系
				if(distrust_person.contains(agent) == false)
				{
					//過去記録につじつまが合わないのなら，嘘つき候補決定
					if(myGameInfo.getSeerResult().containsKey(agent)
							&& myGameInfo.getSeerResult().get(agent).containsKey(target)
							&& myGameInfo.getSeerResult().get(agent).get(target) != species)
					{
						distrust_person.add(agent);
					}

				}
				// Stored after the check, so the comparison uses the earlier claim; example: A
				// claimed seer (entry A→HUMAN), then says it divined A as WEREWOLF, so A is
				// distrusted.
				myGameInfo.putSeerResult(agent,target,species);



				// Being called a werewolf marks the speaker a liar, and for a medium, seer or
				// villager raises the coming-out flag.
				if(target == getMe())
				{
					if(species == Species.WEREWOLF)
					{
						if(!distrust_person.contains(agent)) distrust_person.add(agent);

						if(getMyRole() == Role.MEDIUM
								|| getMyRole() == Role.SEER
								|| getMyRole() == Role.VILLAGER) flag_co[0] = true;
					}
				}



			}


			if(topic==Topic.INQUESTED)
			{
				Agent target = utterance.getTarget();
				Species species = utterance.getResult();

				myGameInfo.putMediumResult(agent,target,species);

			}

			readTalkNum[0]++;
		}
	}
}
