package pool;

// The recycled flag FactoryPools sets on release and clears on acquire.
public final class StateHolder {
    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public boolean isRecycled() {
        return recycled;
    }
}
