/*
 * Realm model with userId as its primary key, unique among stored profiles. idAvatar,
 * backgroundChat and diamont each pair a getter with a setter. Every long field starts at 0 until
 * its setter runs.
 */
package pl.weldevo.chatbot.models;

import io.realm.annotations.PrimaryKey;

public class UserProfile {
    @PrimaryKey
    private long userId;
    private long idAvatar;
    private long backgroundChat;
    private long diamont;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getIdAvatar() {
        return idAvatar;
    }

    public void setIdAvatar(long idAvatar) {
        this.idAvatar = idAvatar;
    }

    public long getBackgroundChat() {
        return backgroundChat;
    }

    public void setBackgroundChat(long backgroundChat) {
        this.backgroundChat = backgroundChat;
    }

    public long getDiamont() {
        return diamont;
    }

    public void setDiamont(long diamont) {
        this.diamont = diamont;
    }
}
