/*
 * Reads the current day's public talk to track other players' claims and reports, and marks agents
 * whose claims appear to help the wolves. It also reads the wolves' whispers to collect vote
 * targets. The single-element arrays readTalkNum and flag_co act as caller-owned state:
 * readTalkNum[0] is a read cursor that lets repeated calls resume where they stopped, and
 * flag_co[0] is set to true when a new claim is seen.
 */
package com.gmail.octobersky;

import java.util.List;

import org.aiwolf.client.base.player.AbstractWerewolf;
import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

abstract public class WolfSidePlayer extends AbstractWerewolf {

	/**
	 * 挙動2 人狼を守るためのトークを比較
	 * 
	 */
	public void talkSaveWolf(int[] readTalkNum, MyGameInfo myGameInfo, List<Agent> fakePerson, boolean[] flag_co, List<Agent> wolfName, List<Agent> wolfSideName) {

		// 0日目は処理しない
		if (getDay() == 0) {
			return;
		}

		GameInfo gameInfo = getLatestDayGameInfo();
		List<Talk> talkList = gameInfo.getTalkList();

		// Starting at the cursor means each talk is processed only once, as long as the cursor
		// refers to this same talk list; MyWolf resets it to 0 in dayStart.
		for (int i = readTalkNum[0]; i < talkList.size(); i++) {
			Talk talk = talkList.get(i);
			Utterance utterance = new Utterance(talk.getContent());
			Topic topic = utterance.getTopic();
			Agent agent = talk.getAgent();

			if (topic == Topic.COMINGOUT) {
				Role co_role = utterance.getRole();
				myGameInfo.putComingoutMap(agent, co_role); // マップに発言者のCOを登録
				if (agent != getMe() && co_role == Role.SEER) { // 自身以外の占いCO
					myGameInfo.getSeerName().add(agent); // CO占い師の名前をリストに入れる
					myGameInfo.putSeerResult(agent, agent, Species.HUMAN); //自己申告占いも登録しとかないと「人間判定数8」になれない
					flag_co[0] = true; // CO報告
				}
				if (agent != getMe() && co_role == Role.MEDIUM) { // 自身以外の霊能のCO
					myGameInfo.getMediumName().add(agent); // CO霊能の名前をリストに入れる
					flag_co[0] = true; // CO報告
				}
			}

			if (topic == Topic.DIVINED) {
				Agent dv_agent = utterance.getTarget();
				Species dv_result = utterance.getResult();
				myGameInfo.putSeerResult(agent, dv_agent, dv_result); // 占い報告の登録
				// The contains check keeps fakePerson free of duplicates when the same accusation
				// is repeated.
				if (dv_agent == getMe() && dv_result == Species.WEREWOLF && !fakePerson.contains(agent)) { // 自分が人狼と報告された
					fakePerson.add(agent);
					flag_co[0] = true;
				}
				// An agent is marked as wolf side if it calls me human, or calls a non-wolf a
				// werewolf. For example, if agent 3 reports non-wolf agent 5 as WEREWOLF, agent 3
				// is added, unless it is already a known wolf or already listed.
				if (((dv_agent == getMe() && dv_result == Species.HUMAN)
								|| (!wolfName.contains(dv_agent) && dv_result == Species.WEREWOLF))
						&& !wolfName.contains(agent) && !wolfSideName.contains(agent))
					wolfSideName.add(agent); // 人狼陣営/
			}

			if (topic == Topic.INQUESTED) {
				Agent inq_agent = utterance.getTarget();
				Species inq_result = utterance.getResult();
				myGameInfo.putMediumResult(agent, inq_agent, inq_result);
				if (wolfName.contains(inq_agent) && inq_result == Species.HUMAN && !wolfName.contains(agent) && !wolfSideName.contains(agent)) {
					wolfSideName.add(agent); // 人狼陣営/
				}
			}
			// Advancing after each talk keeps the cursor equal to the number of talks read, so the
			// next call starts at the first unread one.
			readTalkNum[0]++;
		}
	}

	/**
	 * 挙動2 whisperから新しい投票を比較
	 */
	public void whisperSaveWolf(List<Agent> todayVictim) {

		GameInfo gameInfo = getLatestDayGameInfo();
		List<Talk> whisperList = gameInfo.getWhisperList();
		// The whisper list is scanned from the start on every call, so the contains check below is
		// what prevents duplicate targets.
		for (int i = 0; i < whisperList.size(); i++) {
			Talk whisper = whisperList.get(i);
			Utterance utterance = new Utterance(whisper.getContent());
			Topic topic = utterance.getTopic();
			Agent agent = whisper.getAgent();
			Agent target = utterance.getTarget();
			if (agent != getMe() && topic == Topic.VOTE && !todayVictim.contains(target)) {
				todayVictim.add(target);
			}
		}
	}
}
