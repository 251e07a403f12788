/*
 * Parses talk for human-side role agents: talkSave walks the current day's talk list from a stored
 * index, records coming-outs, seer divinations and medium inquests into a MyGameInfo, and updates
 * a distrust list and a coming-out flag. The one-element int and boolean arrays let the caller
 * keep the read position and the flag across calls. The index must be reset to 0 when a new day's
 * talk list starts, or talks would be skipped.
 */
package com.gmail.octobersky;

import java.util.List;

import org.aiwolf.client.base.player.AbstractRole;
import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

/**
 * 人間側プレイヤーに共通のプレイヤーです 会話の読み込みなどは共通のため、ここで制御します
 */
public abstract class HumanSidePlayer extends AbstractRole {
    /**
     * 会話の読み込みを行うメンバです
     * @param readTalkNum 読み込んだ会話の番号です これを使って次何番目の会話から読み込むか決めます
     * @param readinfo COや占い結果を保存したMAP達です 渡したオブジェクトが書き換えられるので注意してください
     * @param distrust_person 信用できないと判断した人達です 渡したリストが書き換えられるので注意してください
     * @param flag_co CO時に操作するための変数です
     */
    public void talkSave(int[] readTalkNum, MyGameInfo readinfo, List<Agent> distrust_person, boolean[] flag_co){
        // Day 0 has no talk to read, so nothing is recorded.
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
                // A repeat coming-out by the same agent replaces the earlier role in the map.
                readinfo.putComingoutMap(talkedAgent, coRole);
                Role myRole = getMyRole();

                //自分以外が自分と同じ役職(占い師・霊能者)をCO
                if(talkedAgent != getMe() && coRole == myRole &&
                        (myRole == Role.SEER || myRole == Role.MEDIUM)){
                    flag_co[0] = true;
                }
                //自分以外が占い師CO
                if (talkedAgent != getMe() && coRole == Role.SEER) {
                    // Adding the self-verdict at the same moment guarantees that every listed seer
                    // has an entry in seerResult, which later lookups by seer name depend on.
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
                // 同じ対象に前と違う判定を出した占い師は信用しない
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
                    // Only these roles set the flag; any other role still adds the distrust but
                    // leaves the flag unchanged.
                    if (getMyRole() == Role.MEDIUM || getMyRole() == Role.SEER || getMyRole() == Role.VILLAGER){
                        flag_co[0] = true;
                    }
                }
            }

            /**
             * 霊能結果読取
             */
            if(topic == Topic.INQUESTED){
                Agent med_target = utterance.getTarget();
                Species identif = utterance.getResult();
                readinfo.putMediumResult(talkedAgent, med_target, identif);
            }
            // 読んだ番号を保存
            readTalkNum[0]++;
        }
    }
}
