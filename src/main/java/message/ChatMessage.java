/*
 * Holds one chat line. The id and the sender flag are set only by the constructor, while the text
 * and the avatar path can change later; avatarPath is null until setAvatarPath is called.
 */
package message;

public class ChatMessage {
    private int id;
    private String text;
    private boolean fromBot;
    private String avatarPath;

    public ChatMessage(int id, String text, boolean fromBot) {
        this.id = id;
        this.text = text;
        this.fromBot = fromBot;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public boolean isFromBot() {
        return fromBot;
    }
}
