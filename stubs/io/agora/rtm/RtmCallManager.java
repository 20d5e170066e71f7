// Stand-in for Agora RTM 1.x's io.agora.rtm.RtmCallManager: local call invitations, sent and cancelled while this client is logged in.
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
        RtmClient.ok(callback, null);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        if (client.userId() == null) {
            RtmClient.fail(callback, 3, "not logged in");
            return;
        }
        RtmClient.ok(callback, null);
    }
}
