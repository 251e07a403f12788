/*
 * Runs the start-of-day bookkeeping: it appends the previous night's attacked and executed agents
 * to caller-owned lists, then checks every seer claimant's verdicts and adds those judged false to
 * the caller's fakePerson list. All three lists and readInfo belong to the caller and are changed
 * in place, so results build up across days. Each check skips or dedupes seers already listed, and
 * the printed messages only log the reason.
 */
package com.gmail.octobersky;

import java.util.List;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.net.GameInfo;

public class DayStartTemplate {
    public void doThings(GameInfo gameInfo, MyGameInfo readInfo, List<Agent> attackedGuys, List<Agent> executedGuys, List<Agent> fakePerson) {
        //日にちの初めにdayStartではなくこっちで実装
        //襲われたエージェントと吊人のエージェントを取得
        Agent poorGuy = gameInfo.getAttackedAgent();
        Agent hangedGuy = gameInfo.getExecutedAgent();
        //襲われた人、処刑された人を記録
        if (poorGuy != null) {
            attackedGuys.add(poorGuy);
        }
        if (hangedGuy != null) {
            executedGuys.add(hangedGuy);
        }

        //噛まれたものが誰かに占われて人狼だという場合のパターン　占い師が偽と仮定する
        for (Agent getBitten : attackedGuys) {
            // A seer who called an agent werewolf is marked false once that agent appears among
            // the attacked. Lookups through getSeerResult().get(seer) rely on talkSave storing a
            // result for every seer name when the claim is read.
            for (Agent seer : readInfo.getSeerName()) {
                if (fakePerson.contains(seer)) continue;
                if (readInfo.getSeerResult().get(seer).containsKey(getBitten) &&
                        readInfo.getSeerResult().get(seer).get(getBitten) == Species.WEREWOLF) {
                    fakePerson.add(seer);
                    System.out.println(seer.toString() + "は噛まれた人に●を出していた");
                }

            }
        }

        //占い師の人狼判定の数が人外全体の内訳と合わない場合は偽と仮定する
        for (Agent seer : readInfo.getSeerName()) {
            // nonHum counts this seer's werewolf verdicts on agents with no coming-out; nWolf
            // counts all of its werewolf verdicts.
            int nonHum = 0;
            int nWolf = 0;
            for (Agent agent : gameInfo.getAgentList()) {
                if (readInfo.getSeerResult().get(seer).containsKey(agent)) {
                    if (readInfo.getSeerResult().get(seer).get(agent) == Species.WEREWOLF &&
                            !readInfo.getComingoutMap().containsKey(agent)) {
                        nonHum++;
                    }
                    if (readInfo.getSeerResult().get(seer).get(agent) == Species.WEREWOLF) {
                        nWolf++;
                    }
                }
            }

            int nbody = 0;
            int nseer = 0;
            int nmed = 0;

            for (Agent agent : readInfo.getComingoutMap().keySet()) {
                if (readInfo.getComingoutMap().get(agent) == Role.BODYGUARD) {
                    nbody++;
                }
                if (readInfo.getComingoutMap().get(agent) == Role.SEER) {
                    nseer++;
                }
                if (readInfo.getComingoutMap().get(agent) == Role.MEDIUM) {
                    nmed++;
                }
            }

            // Each role claimed by more than one agent adds its surplus claimants. For example,
            // two SEER and three MEDIUM claims add 1 + 2 = 3, so two verdicts on agents without a
            // coming-out give nonHum 5, above the limit of 4.
            nonHum += Math.max((nbody - 1), 0) + Math.max((nseer - 1), 0) + Math.max((nmed - 1), 0);
            if (nWolf > 3 || nonHum > 4) {
                if (!fakePerson.contains(seer)) {
                    fakePerson.add(seer);
                    System.out.println(seer.toString() + "は人外全体の内訳が合わない。");
                }
            }

            // 死んだ人外の合計が3名以上いる場合
            int nWolfAlive = 0;
            for(Agent agent : gameInfo.getAliveAgentList()) {
                if (readInfo.getSeerResult().get(seer).containsKey(agent) &&
                        readInfo.getSeerResult().get(seer).get(agent) == Species.WEREWOLF) {
                    nWolfAlive++;
                }
            }

            // These are werewolf verdicts on agents no longer alive. Four verdicts with one target
            // still alive gives 3, which marks the seer false.
            int nWolfDead = nWolf - nWolfAlive;
            if(nWolfDead >= 3) {
                if (!fakePerson.contains(seer)) {
                    fakePerson.add(seer);
                    System.out.println(seer.toString() + "は死んだ人外の内訳が合わない。");
                }
            }
        }
    }
}
