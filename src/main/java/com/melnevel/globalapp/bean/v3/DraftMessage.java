/*
 * Keeps two independent draft strings, one for friend chat and one for feedback, each with its own
 * getter and setter; both start null.
 */
package com.melnevel.globalapp.bean.v3;

public class DraftMessage {
    private String friendChatDraftMessage;
    private String feedbackDraftMessage;

    public String getFeedbackDraftMessage() {
        return feedbackDraftMessage;
    }

    public String getFriendChatDraftMessage() {
        return friendChatDraftMessage;
    }

    public void setFeedbackDraftMessage(String feedbackDraftMessage) {
        this.feedbackDraftMessage = feedbackDraftMessage;
    }

    public void setFriendChatDraftMessage(String friendChatDraftMessage) {
        this.friendChatDraftMessage = friendChatDraftMessage;
    }

    /**
     * Null drafts print as 'null' inside the quotes, so the output cannot tell a null draft from
     * the literal text null.
     */
    @Override
    public String toString() {
        return "DraftMessage{" +
                "friendChatDraftMessage='" + friendChatDraftMessage + '\'' +
                ", feedbackDraftMessage='" + feedbackDraftMessage + '\'' +
                '}';
    }
}
