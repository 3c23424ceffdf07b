/*
 * Realm model keyed by id. The constructor sets all five fields, and afterwards only the open flag
 * changes, through setOpen. The constructor's open parameter is stored in the field isOpen, which
 * isOpen() returns.
 */
package pl.weldevo.chatbot.models;

import io.realm.annotations.PrimaryKey;

public class BackgroundImage {
    @PrimaryKey
    private long id;
    private String path;
    private long cost;
    private boolean buy;
    private boolean isOpen;

    public BackgroundImage(long id, String path, long cost, boolean buy, boolean open) {
        this.id = id;
        this.path = path;
        this.cost = cost;
        this.buy = buy;
        this.isOpen = open;
    }

    public long getId() {
        return id;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
