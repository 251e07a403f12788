/*
 * Bodyguard agent that reads the day's talk into a MyGameInfo, keeps a list of agents it
 * distrusts, and uses both to guard, talk and vote. dayStart resets the talk index, runs
 * DayStartTemplate so that seers with contradictory results join the distrust list, and drops the
 * vote intentions of distrusted speakers. talk parses new talk and then sometimes proposes a vote.
 * guard protects a random trusted living seer, and vote works down a fixed order of preferences.
 * Its own talkSave matches HumanSidePlayer's but also records the announced vote targets of
 * trusted speakers.
 */
package com.gmail.octobersky;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractBodyguard;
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

/**
 * 狩人のエージェントです
 */
public class MyBodyguard extends AbstractBodyguard {
    /**
     * Filled by DayStartTemplate and talkSave; initialize empties it for a new game.
     */
    private List<Agent> distrust_person = new ArrayList<Agent>();
    private List<Agent> attackedGuys = new ArrayList<Agent>();
    private List<Agent> executedGuys = new ArrayList<Agent>();
    /**
     * A one-element array, so talkSave can set the flag through its parameter.
     */
    private boolean[] flag_co = new boolean[1];
    private boolean flag_co_done = false;

    // 会話読み込み番号
    private int[] readTalkNum = new int[1];
    // ゲーム情報等をMapで保存します
    private MyGameInfo myGameInfo = new MyGameInfo();
    private DayStartTemplate dayStartTemplate = new DayStartTemplate();

    private Random randomGenerator;

    @Override
    public void initialize(GameInfo gameinfo, GameSetting gamesetting) {
        super.initialize(gameinfo, gamesetting);

        // Replacing MyGameInfo drops coming-outs, verdicts and vote intentions from earlier use of
        // this instance.
        randomGenerator = new Random();
        // 各種データクリア
        myGameInfo = new MyGameInfo();
        flag_co[0] = false;
        dayStartTemplate = new DayStartTemplate();
        distrust_person.clear();
        attackedGuys.clear();
        executedGuys.clear();
        flag_co_done = false;
    }

    /**
     * 日の初めに前日の結果を反映するメンバです
     */
    @Override
    public void dayStart() {
        // Each day has a fresh talk list, so reading must restart from its first talk.
        readTalkNum[0] = 0;
        GameInfo gameinfo = getLatestDayGameInfo();

        dayStartTemplate.doThings(gameinfo, myGameInfo, attackedGuys, executedGuys, distrust_person);

        // Vote intentions announced by agents now distrusted are discarded, so vote() only weighs
        // trusted announcements.
        for(Agent ag : distrust_person){
            if (myGameInfo.getWillVoteMap().containsKey(ag)) {
                myGameInfo.rmWillVoteMap(ag);
            }
        }
        if (!flag_co[0]) {

            // A werewolf medium result for the day sets the coming-out flag, unless the flag is
            // already set.
            Judge judge = getLatestDayGameInfo().getMediumResult();
            if (judge != null && judge.getResult() == Species.WEREWOLF) {
                flag_co[0] = true;
            }
        }
    }

    /**
     * ゲーム終了時には何もしません
     */
    @Override
    public void finish() {
    }

    /**
     * 守る相手を決めるメンバです。信用できる生存中の占い師からランダムに選びます。
     */
    @Override
    public Agent guard() {
        List<Agent> trustSeerAlive = new ArrayList<Agent>();
        GameInfo gameinfo = getLatestDayGameInfo();
        List<Agent> aliveAgent = gameinfo.getAliveAgentList();

        // 占いをやってる人リストの更新
        for (Agent agent : aliveAgent) {
            // Only agents with a seer-result entry count; talkSave creates that entry when an
            // agent claims seer or announces a divination.
            if (myGameInfo.getSeerResult().containsKey(agent)) {
                trustSeerAlive.add(agent);
            }
        }

        for (Agent distrustAgent : distrust_person) {
            if(trustSeerAlive.contains(distrustAgent)){
                trustSeerAlive.remove(distrustAgent);
            }
        }

        // Shuffling picks evenly among the candidates; with none, no agent is returned.
        if(trustSeerAlive.size() > 0){
            Collections.shuffle(trustSeerAlive);
            return trustSeerAlive.get(0);
        }else{
            return null;
        }
    }

    /**
     * 会話の分析，リストの更新，発言
     */
    @Override
    public String talk() {
        talkSave(readTalkNum, myGameInfo, distrust_person, flag_co);
        // With n distrusted agents the index ranges over n + 3 values, so a vote proposal on a
        // random distrusted agent has chance n / (n + 3). For example, two distrusted agents give
        // 2 in 5, and an empty list always skips.
        int skipWeight = 3;

        int index = randomGenerator.nextInt(distrust_person.size() + skipWeight);
        if(!distrust_person.isEmpty() && index < distrust_person.size()){
            return TemplateTalkFactory.vote(distrust_person.get(index));
        }

        return TemplateTalkFactory.skip();
    }

    /**
     * 投票先を選択するメンバです
     **/
    @Override
    public Agent vote() {
        GameInfo gameinfo = getLatestDayGameInfo();
        Agent myself = gameinfo.getAgent();

        // The shuffle makes each first-match loop below pick at random among the agents that
        // qualify.
        List<Agent> aliveAgentRandom = gameinfo.getAliveAgentList();
        aliveAgentRandom.remove(myself); // 自分以外の生存者リスト
        Collections.shuffle(aliveAgentRandom); // ランダムに並べ替え

        // This repeats the pruning from dayStart, because talk may have added distrusted speakers
        // since then.
        for(Agent distrust : distrust_person){
            if (myGameInfo.getWillVoteMap().containsKey(distrust)) {
                myGameInfo.rmWillVoteMap(distrust);
            }
        }

        // 信用できず、誰かの投票予定先になっている人を吊り対象にする
        for (Agent a : aliveAgentRandom) {
            if (distrust_person.contains(a)) {
                if (myGameInfo.getWillVoteMap().values().contains(a)) {
                    return a;
                }
            }
        }

        // 信用できない占い師COを吊り対象にする
        for (Agent a : aliveAgentRandom) {
            if (distrust_person.contains(a)) {
                if (myGameInfo.getComingoutMap().get(a) == Role.SEER) {
                    return a;
                }
            }
        }
        // 信用できない人に投票
        for (Agent a : aliveAgentRandom) {
            if (distrust_person.contains(a)) {
                return a;
            }
        }

        // When no distrusted agent is alive, from day 2 the vote follows one randomly chosen
        // trusted seer claimant; on day 1 it goes to a random agent who is not a seer claimant.
        if(getDay() > 1){
            List<Agent> trustSeer = new ArrayList<Agent>(myGameInfo.getSeerName());

            for(Agent distrustAgent : distrust_person){
                if (trustSeer.contains(distrustAgent)) {
                    trustSeer.remove(distrustAgent);
                }
            }

            if(trustSeer.size() != 0){
                Collections.shuffle(trustSeer);
                Agent trustedSeer = trustSeer.get(0);

                for (Agent agent : aliveAgentRandom) {
                    // get(trustedSeer) is present because every seer name got a self-verdict when
                    // its claim was read; an alive agent this seer called werewolf is chosen
                    // first.
                    if (myGameInfo.getSeerResult().get(trustedSeer).containsKey(agent)
                            && myGameInfo.getSeerResult().get(trustedSeer).get(agent) == Species.WEREWOLF) {
                        return agent;
                    }
                }

                for (Agent agent : aliveAgentRandom) {
                    // Otherwise the first agent the seer has not divined is chosen; the seer
                    // itself is passed over here because its own entry records HUMAN.
                    if (!myGameInfo.getSeerResult().get(trustedSeer).containsKey(agent)) {
                        return agent;
                    }
                }
                return aliveAgentRandom.get(0);
            } else {
                return aliveAgentRandom.get(0);
            }

        } else {
            // 占い師COを除いた上でランダムに投票
            List<Agent> aliveAgent = aliveAgentRandom;
            // aliveAgent is the same list object as aliveAgentRandom, so seer claimants are
            // removed from the shuffled list and the first agent left is chosen.
            for (Agent seer : myGameInfo.getSeerName()) {
                aliveAgent.remove(seer);
            }
            return aliveAgent.get(0);
        }
    }

    /**
     * Same talk parsing as HumanSidePlayer.talkSave, plus the VOTE branch below; dayStart resets
     * readTalkNum for each new day.
     */
    public void talkSave(int[] readTalkNum, MyGameInfo readinfo, List<Agent> distrust_person, boolean[] flag_co){
        if(getDay() == 0){
            return;
        }

        GameInfo gameinfo = getLatestDayGameInfo();

        List<Talk> talkList = gameinfo.getTalkList();
        // 新たに読み込んだ会話を読み込み処理
        for(int i = readTalkNum[0]; i < talkList.size(); i++){
            Talk talk = talkList.get(i);
            Utterance utterance = new Utterance(talk.getContent());
            Topic topic = utterance.getTopic();
            Agent talkedAgent = talk.getAgent();

            /**
             * CO読取
             */
            if(topic == Topic.COMINGOUT){
                Role coRole = utterance.getRole(); // CO役職
                readinfo.putComingoutMap(talkedAgent, coRole);
                Role myRole = getMyRole();

                //自分以外が自分と同じ役職(占い師・霊能者)をCO
                if(talkedAgent != getMe() && coRole == myRole &&
                        (myRole == Role.SEER || myRole == Role.MEDIUM)){
                    flag_co[0] = true;
                }

                //自分以外が占い師CO
                if (talkedAgent != getMe() && coRole == Role.SEER) {
                    readinfo.getSeerName().add(talkedAgent);
                    // 占い師は自分自身を人間と判定したものとして扱う
                    readinfo.putSeerResult(talkedAgent, talkedAgent, Species.HUMAN);
                }
                if (talkedAgent != getMe() && coRole == Role.MEDIUM) {
                    readinfo.getMediumName().add(talkedAgent);
                }

            }

            /**
             * 占い結果読取
             */
            if(topic == Topic.DIVINED){
                Agent div_target = utterance.getTarget();
                Species identif = utterance.getResult();
                // Distrust comes from a verdict that differs from this agent's earlier verdict on
                // the same target.
                if (!distrust_person.contains(talkedAgent) &&
                        readinfo.getSeerResult().containsKey(talkedAgent) &&
                        readinfo.getSeerResult().get(talkedAgent).containsKey(div_target) &&
                        readinfo.getSeerResult().get(talkedAgent).get(div_target) != identif) {
                    distrust_person.add(talkedAgent);
                }
                //発言と会話を整理して格納
                readinfo.putSeerResult(talkedAgent, div_target, identif);

                // 自分に人狼判定を出した人は信用せず、役職によってはCOする
                if(div_target == getMe() && identif == Species.WEREWOLF){
                    if (!distrust_person.contains(talkedAgent)) {
                        distrust_person.add(talkedAgent);
                    }
                    if (getMyRole() == Role.MEDIUM || getMyRole() == Role.SEER || getMyRole() == Role.VILLAGER){
                        flag_co[0] = true;
                    }
                }
            }

            if(topic == Topic.INQUESTED){
                Agent med_target = utterance.getTarget();
                Species identif = utterance.getResult();
                readinfo.putMediumResult(talkedAgent, med_target, identif);
            }

            // A later announcement by the same speaker replaces the earlier target, so the map
            // holds each trusted speaker's latest vote intention.
            if (topic == Topic.VOTE) {
                // 信用できるプレイヤーの投票予定を保存
                if (!distrust_person.contains(talkedAgent)) {
                    Agent target = utterance.getTarget();
                    readinfo.putWillVoteMap(talkedAgent, target);
                }
            }
            // 読んだ番号を保存
            readTalkNum[0]++;
        }
    }

}
