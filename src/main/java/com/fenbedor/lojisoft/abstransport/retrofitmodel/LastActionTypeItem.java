/*
 * Pairs an action type with its display text, the same two fields that PositionHistory carries for
 * each entry.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class LastActionTypeItem {

    private String ActionType;
    private String ActionTypeDisplay;

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        this.ActionType = actionType;
    }

    public String getActionTypeDisplay() {
        return ActionTypeDisplay;
    }

    public void setActionTypeDisplay(String actionTypeDisplay) {
        this.ActionTypeDisplay = actionTypeDisplay;
    }
}
