/*
 * Holds a snapshot of a position's action state: when the last action happened, which action it
 * was, the actions still allowed, and earlier history entries. It only has getters and setters and
 * does no checks, so every field stays null until set. Lists are stored and returned by reference,
 * not copied.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import java.util.ArrayList;

public class PositionInformation {
    private String LastActionTime;

    /**
     * The field shares its name with its type; Java resolves each use by context, so both still
     * compile.
     */
    private LastActionTypeItem LastActionTypeItem;

    private ArrayList<UseableActionTypes> UseableActionTypes;

    private ArrayList<PositionHistory> PositionHistory;

    public String getLastActionTime() {
        return LastActionTime;
    }

    public void setLastActionTime(String LastActionTime) {
        this.LastActionTime = LastActionTime;
    }

    public LastActionTypeItem getLastActionTypeItem() {
        return LastActionTypeItem;
    }

    public void setLastActionTypeItem(LastActionTypeItem LastActionTypeItem) {
        this.LastActionTypeItem = LastActionTypeItem;
    }

    public ArrayList<PositionHistory> getPositionHistory() {
        return PositionHistory;
    }

    public void setPositionHistory(ArrayList<PositionHistory> PositionHistory) {
        this.PositionHistory = PositionHistory;
    }

    public ArrayList<UseableActionTypes> getUseableActionTypes() {
        return UseableActionTypes;
    }

    public void setUseableActionTypes(ArrayList<UseableActionTypes> UseableActionTypes) {
        this.UseableActionTypes = UseableActionTypes;
    }
}
