// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmCallManager: local call invitations; one sent to a user logged in in this process is received by them, one to an offline user fails (the invitation's state says which).
package io.agora.rtm;

public class RtmCallManager {
    private final RtmClient client;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.userId() == null) {
            RtmClient.fail(callback, 3, "not logged in");
            return;
        }
        invitation.setState(RtmClient.isOnline(invitation.getCalleeId())
                ? LocalInvitation.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE : LocalInvitation.LOCAL_INVITATION_STATE_FAILURE);
        RtmClient.ok(callback, null);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.userId() == null) {
            RtmClient.fail(callback, 3, "not logged in");
            return;
        }
        invitation.setState(LocalInvitation.LOCAL_INVITATION_STATE_CANCELED);
        RtmClient.ok(callback, null);
    }
}
