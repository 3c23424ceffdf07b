/*
 * Realm treats id as the primary key, so no two stored avatars share an id. path and buy have both
 * a getter and a setter, while costsDiamonds can only be set through this class.
 */
package pl.weldevo.chatbot.models;

import io.realm.annotations.PrimaryKey;

public class Avatar {
    @PrimaryKey
    private long id;
    private String path;
    private boolean buy;
    private long costsDiamonds;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setCostsDiamonds(long costsDiamonds) {
        this.costsDiamonds = costsDiamonds;
    }
}
