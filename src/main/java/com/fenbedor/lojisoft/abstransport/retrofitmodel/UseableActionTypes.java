/*
 * Pairs an action type code with its display text, forming one entry of the usable action list
 * held by PositionInformation.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

public class UseableActionTypes {
    private String ActionType;

    private String ActionTypeDisplay;

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String ActionType) {
        this.ActionType = ActionType;
    }

    public String getActionTypeDisplay() {
        return ActionTypeDisplay;
    }

    public void setActionTypeDisplay(String ActionTypeDisplay) {
        this.ActionTypeDisplay = ActionTypeDisplay;
    }

    /**
     * Prints both fields under a fixed ClassPojo label; unset fields appear as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [ActionType = " + ActionType + ", ActionTypeDisplay = " + ActionTypeDisplay + "]";
    }
}
