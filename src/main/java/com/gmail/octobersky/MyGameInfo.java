/*
 * Holds what the agents gather from talk during a game: coming-out roles, announced vote targets,
 * seer and medium claimants, and each claimant's verdicts per target. The getters return the live
 * collections, so callers such as talkSave and DayStartTemplate change them directly. The put
 * methods are the guarded way to add entries.
 */
package com.gmail.octobersky;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;

/**
 * ゲーム中に更新される情報を保存しています
 */
public class MyGameInfo {
    /** CO情報リスト **/
    private Map<Agent, Role> comingoutMap = new HashMap<Agent, Role>();
    // 発言者ごとの投票予定先
    private Map<Agent, Agent> willVoteMap = new HashMap<Agent, Agent>();

    /** 占い師の判定リスト **/
    private List<Agent> seerName = new ArrayList<Agent>();
    // 占い師ごとの判定結果
    private Map<Agent, Map<Agent, Species>> seerResult = new HashMap<Agent, Map<Agent, Species>>();

    /** 霊能者の判定リスト**/
    private List<Agent> mediumName = new ArrayList<Agent>();
    // 霊能者ごとの判定結果
    private Map<Agent, Map<Agent, Species>> mediumResult = new HashMap<Agent, Map<Agent, Species>>();

    // getter
    public Map<Agent, Role> getComingoutMap() {
        return comingoutMap;
    }

    public Map<Agent, Agent> getWillVoteMap() { return willVoteMap; }

    public List<Agent> getSeerName() {
        return seerName;
    }

    public Map<Agent, Map<Agent, Species>> getSeerResult() {
        return seerResult;
    }

    public List<Agent> getMediumName() {
        return mediumName;
    }

    public Map<Agent, Map<Agent, Species>> getMediumResult() {
        return mediumResult;
    }

    // setter
    public void setComingoutMap(Map<Agent, Role> m) {
        // Setters replace the whole collection, so references taken earlier from a getter still
        // point at the old one.
        this.comingoutMap = m;
    }

    public void setWillVoteMap(Map<Agent, Agent> m){
        this.willVoteMap = m;
    }

    public void setSeerName (List<Agent> m) {
        this.seerName = m;
    }

    public void setSeerResult (Map<Agent, Map<Agent, Species>> m) {
        this.seerResult = m;
    }

    public void setMediumName (List<Agent> m) {
        this.mediumName = m;
    }

    public void setMediumResult (Map<Agent, Map<Agent, Species>> m) {
        this.mediumResult = m;
    }

    /**
     * A second coming-out by the same agent overwrites its earlier role.
     */
    public void putComingoutMap (Agent a, Role r) {
        comingoutMap.put(a, r);
    }

    public void putWillVoteMap (Agent a, Agent b){
        willVoteMap.put(a, b);
    }

    public void rmWillVoteMap (Agent a){
        willVoteMap.remove(a);
    }

    /**
     * Unlike adding through getSeerName(), this skips an agent already listed, which keeps the
     * names unique.
     */
    public void putSeerName (Agent a) {
        if(!seerName.contains(a)){
            seerName.add(a);
        }
    }

    /**
     * Creates the inner map on the first verdict from claimant a; a later verdict by a on target b
     * replaces the earlier one, so HUMAN followed by WEREWOLF leaves WEREWOLF.
     */
    public void putSeerResult (Agent a, Agent b, Species s) {
        if (!seerResult.containsKey(a)) {
            seerResult.put(a, new HashMap<Agent, Species>());
        }
        seerResult.get(a).put(b, s);
    }

    public void putMediumName (Agent a) {
        if (!mediumName.contains(a)) {
            mediumName.add(a);
        }
    }

    /**
     * Uses the same lazy creation and overwrite rule as putSeerResult, for medium verdicts.
     */
    public void putMediumResult (Agent a, Agent b, Species s) {
        if (!mediumResult.containsKey(a)) {
            mediumResult.put(a, new HashMap<Agent, Species>());
        }
        mediumResult.get(a).put(b, s);
    }
}
